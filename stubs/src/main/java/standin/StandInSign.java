// Stand-in for the state of a sign block in a Minecraft world, which no registry serves.
package standin;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.material.MaterialData;

/**
 * A copy of the sign's lines and facing; update writes them to the block and shows them.
 */
class StandInSign implements Sign {
	private final StandInBlock block;
	private final StandInWorld.Daten stand;
	private final String[] lines;
	private MaterialData data;

	StandInSign(StandInBlock block, StandInWorld.Daten stand) {
		this.block = block;
		this.stand = stand;
		lines = stand.lines.clone();
		org.bukkit.material.Sign sign = new org.bukkit.material.Sign(stand.type);
		sign.setFacingDirection(stand.facing);
		data = sign;
	}

	@Override
	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public Location getLocation() {
		return block.getLocation();
	}

	@Override
	public MaterialData getData() {
		return data;
	}

	@Override
	public void setData(MaterialData data) {
		this.data = data;
	}

	@Override
	public boolean update(boolean force) {
		if (block.getType() != stand.type) {
			if (!force) {
				return false;
			}
			block.setType(stand.type);
		}
		StandInWorld.Daten d = block.welt.daten(block.x, block.y, block.z);
		d.lines = lines.clone();
		if (data instanceof org.bukkit.material.Sign) {
			d.facing = ((org.bukkit.material.Sign) data).getFacing();
		}
		BlockFace f = d.facing;
		block.welt.server.out.println("sign " + block.x + " " + block.y + " " + block.z + " " + f + ": " + String.join(" | ", lines));
		return true;
	}
}
