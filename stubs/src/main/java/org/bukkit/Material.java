// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit;

/**
 * The materials that the plug-in names, with their numeric ids, and the default leave item (341).
 */
public enum Material {
	AIR(0), SIGN_POST(63), WALL_SIGN(68), WOOD_SPADE(269), STICK(280), SIGN(323), REDSTONE(331), SLIME_BALL(341);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * Null for an id that no material here has.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
