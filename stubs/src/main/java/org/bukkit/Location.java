// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit;

import java.util.Objects;

import org.bukkit.util.Vector;

/**
 * A position with yaw and pitch in degrees: yaw 0 looks towards +z, 90 towards -x; pitch 90 looks
 * down.
 */
public class Location implements Cloneable {
	private World world;
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	/**
	 * The unit vector that yaw and pitch look along.
	 */
	public Vector getDirection() {
		double r = Math.toRadians(yaw);
		double p = Math.toRadians(pitch);
		return new Vector(-Math.cos(p) * Math.sin(r), -Math.sin(p), Math.cos(p) * Math.cos(r));
	}

	/**
	 * Sets yaw and pitch so that this location looks along the vector.
	 */
	public Location setDirection(Vector v) {
		double flach = Math.sqrt(v.getX() * v.getX() + v.getZ() * v.getZ());
		if (flach == 0) {
			pitch = v.getY() > 0 ? -90 : 90;
			return this;
		}
		double grad = Math.toDegrees(Math.atan2(-v.getX(), v.getZ()));
		yaw = (float) ((grad + 360) % 360);
		pitch = (float) Math.toDegrees(Math.atan(-v.getY() / flach));
		return this;
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) {
			return false;
		}
		Location l = (Location) o;
		return Objects.equals(world, l.world) && Double.compare(x, l.x) == 0 && Double.compare(y, l.y) == 0
				&& Double.compare(z, l.z) == 0 && Float.compare(yaw, l.yaw) == 0 && Float.compare(pitch, l.pitch) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch);
	}
}
