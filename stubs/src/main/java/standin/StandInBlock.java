// Stand-in for a block of a Minecraft world, which no registry serves.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

class StandInBlock implements Block {
	final StandInWorld welt;
	final int x;
	final int y;
	final int z;

	StandInBlock(StandInWorld welt, int x, int y, int z) {
		this.welt = welt;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		StandInWorld.Daten d = welt.daten(x, y, z);
		return d == null ? Material.AIR : d.type;
	}

	@Override
	public void setType(Material type) {
		welt.setType(x, y, z, type);
	}

	/**
	 * Only sign blocks have a state here.
	 */
	@Override
	public BlockState getState() {
		Material type = getType();
		// Bukkit gives a plain BlockState for any block, whereas here every type but a sign
		// throws.
		if (type != Material.WALL_SIGN && type != Material.SIGN_POST && type != Material.SIGN) {
			throw new UnsupportedOperationException("the stand-in has states for signs only");
		}
		return new StandInSign(this, welt.daten(x, y, z));
	}

	@Override
	public Location getLocation() {
		return new Location(welt, x, y, z);
	}
}
