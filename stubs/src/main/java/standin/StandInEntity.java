// Stand-in for an entity of a Minecraft world, which no registry serves.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * An entity has a number, shown with its name, and a position; it keeps copies of the locations
 * given to it and hands out copies.
 */
class StandInEntity implements Entity {
	final StandInServer server;
	private final int id;
	private final UUID uuid;
	private Location location;

	StandInEntity(StandInServer server, UUID uuid, Location location) {
		this.server = server;
		this.id = server.nextEntityId();
		this.uuid = uuid;
		this.location = location.clone();
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location loc) {
		location = loc.clone();
		return true;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public int getEntityId() {
		return id;
	}

	@Override
	public void remove() {
		((StandInWorld) location.getWorld()).entities.remove(this);
	}

	@Override
	public void setCustomName(String name) {
		server.out.println("entity " + id + " name: " + name);
	}

	@Override
	public void setCustomNameVisible(boolean visible) {
	}
}
