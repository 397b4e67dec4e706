// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
	/**
	 * A copy: changing it does not move the entity.
	 */
	Location getLocation();

	boolean teleport(Location loc);

	UUID getUniqueId();

	int getEntityId();

	void remove();

	void setCustomName(String name);

	void setCustomNameVisible(boolean visible);
}
