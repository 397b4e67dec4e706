// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/**
 * The data of a sign block: the side it faces, NORTH until set.
 */
public class Sign extends MaterialData {
	private BlockFace facing = BlockFace.NORTH;

	public Sign(Material type) {
		super(type);
	}

	public BlockFace getFacing() {
		return facing;
	}

	public void setFacingDirection(BlockFace face) {
		facing = face;
	}
}
