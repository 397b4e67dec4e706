// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action action;
	private final ItemStack item;
	private final Block clicked;
	private final BlockFace face;

	/**
	 * item is null for an empty hand, clicked and face are null for a click into the air.
	 */
	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clicked, BlockFace face) {
		super(player);
		this.action = action;
		this.item = item;
		this.clicked = clicked;
		this.face = face;
	}

	public Action getAction() {
		return action;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clicked;
	}

	public BlockFace getBlockFace() {
		return face;
	}
}
