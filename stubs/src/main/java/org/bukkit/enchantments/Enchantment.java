// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.enchantments;

public final class Enchantment {
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
