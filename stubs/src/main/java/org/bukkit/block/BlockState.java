// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.material.MaterialData;

public interface BlockState {
	Location getLocation();

	MaterialData getData();

	void setData(MaterialData data);

	/**
	 * Writes this state into the block; force puts the state's type there first.
	 */
	boolean update(boolean force);
}
