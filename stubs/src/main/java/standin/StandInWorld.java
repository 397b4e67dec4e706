// Stand-in for a Minecraft world, which no registry serves: blocks and entities in memory.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * A block that was never set is AIR. A sign block keeps four lines and the side it faces.
 */
public class StandInWorld implements World {
	final StandInServer server;
	private final String name;
	private final Map<String, Daten> bloecke = new HashMap<String, Daten>();
	final List<Entity> entities = new ArrayList<Entity>();

	StandInWorld(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	static class Daten {
		Material type;
		String[] lines = { "", "", "", "" };
		BlockFace facing = BlockFace.NORTH;

		Daten(Material type) {
			this.type = type;
		}
	}

	Daten daten(int x, int y, int z) {
		return bloecke.get(x + " " + y + " " + z);
	}

	/**
	 * A new type clears the sign lines and facing; AIR removes the block and is shown.
	 */
	void setType(int x, int y, int z, Material type) {
		Daten d = daten(x, y, z);
		if (d != null && d.type == type) {
			return;
		}
		if (type == Material.AIR) {
			bloecke.remove(x + " " + y + " " + z);
			server.out.println("block " + x + " " + y + " " + z + ": AIR");
		} else {
			bloecke.put(x + " " + y + " " + z, new Daten(type));
		}
	}

	/**
	 * Puts up a wall sign with empty lines, facing the given side.
	 */
	public void placeSign(int x, int y, int z, BlockFace facing) {
		Daten d = new Daten(Material.WALL_SIGN);
		d.facing = facing;
		bloecke.put(x + " " + y + " " + z, d);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new StandInBlock(this, x, y, z);
	}

	@Override
	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	@Override
	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = new StandInArmorStand(server, loc);
		entities.add(e);
		return e;
	}

	@Override
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	/**
	 * The entity with this id, or null.
	 */
	public Entity getEntity(int id) {
		for (Entity e : entities) {
			if (e.getEntityId() == id) {
				return e;
			}
		}
		return null;
	}
}
