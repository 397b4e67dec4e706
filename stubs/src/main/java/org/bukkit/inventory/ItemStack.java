// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta = new StandInItemMeta();

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * The stand-in keeps the type and the item data (ItemMeta) only.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/**
	 * A copy; it reaches the item only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}
}
