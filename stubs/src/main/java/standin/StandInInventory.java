// Stand-in for a player's inventory on a Minecraft server, which no registry serves.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
	private ItemStack[] slots = new ItemStack[36];
	private ItemStack[] armor = new ItemStack[4];
	private int held;

	@Override
	public ItemStack[] getContents() {
		return slots.clone();
	}

	@Override
	public void setContents(ItemStack[] items) {
		slots = items.clone();
	}

	@Override
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	@Override
	public void setArmorContents(ItemStack[] items) {
		armor = items.clone();
	}

	@Override
	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> rest = new HashMap<Integer, ItemStack>();
		// Bukkit first tops up matching stacks, but here each item takes the first empty slot
		// whole and nothing stacks.
		for (int i = 0; i < items.length; i++) {
			int frei = 0;
			while (frei < slots.length && slots[frei] != null) {
				frei++;
			}
			if (frei < slots.length) {
				slots[frei] = items[i];
			} else {
				rest.put(i, items[i]);
			}
		}
		return rest;
	}

	@Override
	public void clear() {
		slots = new ItemStack[36];
		armor = new ItemStack[4];
	}

	@Override
	public int getHeldItemSlot() {
		return held;
	}

	@Override
	public void setHeldItemSlot(int slot) {
		// Bukkit rejects slots outside 0 to 8, while any number is kept here.
		held = slot;
	}

	@Override
	public ItemStack getItemInHand() {
		return slots[held];
	}
}
