// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity whoClicked;
	private final int hotbarButton;

	/**
	 * hotbarButton is the number key 0 to 8 pressed with the click, or -1 for none.
	 */
	public InventoryClickEvent(HumanEntity whoClicked, int hotbarButton) {
		this.whoClicked = whoClicked;
		this.hotbarButton = hotbarButton;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public int getHotbarButton() {
		return hotbarButton;
	}
}
