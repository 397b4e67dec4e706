// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.inventory;

import java.util.HashMap;

/**
 * 36 slots, 0 to 8 being the hotbar, and 4 armour slots.
 */
public interface PlayerInventory {
	/**
	 * A new array of the 36 slots, null for an empty one.
	 */
	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	/**
	 * A new array of the 4 armour slots.
	 */
	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);

	void setItem(int slot, ItemStack item);

	/**
	 * Puts each item into the first empty slot; the items that found none are returned by index.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/**
	 * Empties the slots and the armour.
	 */
	void clear();

	int getHeldItemSlot();

	void setHeldItemSlot(int slot);

	ItemStack getItemInHand();
}
