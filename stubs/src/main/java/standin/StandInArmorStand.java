// Stand-in for an armour stand of a Minecraft world, which no registry serves.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;

class StandInArmorStand extends StandInEntity implements ArmorStand {
	StandInArmorStand(StandInServer server, Location location) {
		super(server, UUID.randomUUID(), location);
	}

	@Override
	public void setVisible(boolean visible) {
	}

	@Override
	public void setBasePlate(boolean basePlate) {
	}

	@Override
	public void setGravity(boolean gravity) {
	}

	@Override
	public void setSmall(boolean small) {
	}
}
