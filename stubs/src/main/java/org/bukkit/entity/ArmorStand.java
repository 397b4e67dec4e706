// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.entity;

public interface ArmorStand extends Entity {
	void setVisible(boolean visible);

	void setBasePlate(boolean basePlate);

	void setGravity(boolean gravity);

	void setSmall(boolean small);
}
