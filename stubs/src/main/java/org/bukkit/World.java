// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location loc);

	Entity spawnEntity(Location loc, EntityType type);

	List<Entity> getEntities();
}
