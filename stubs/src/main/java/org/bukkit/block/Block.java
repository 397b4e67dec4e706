// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
	Material getType();

	void setType(Material type);

	/**
	 * A copy of the block's state; for a sign it is a {@link Sign} that reaches the block on update.
	 */
	BlockState getState();

	Location getLocation();
}
