/*
 * Lets players use registered join signs and the leave item, with fschild2 mapping each join-sign
 * location to its arena name. Right-clicking such a wall sign calls Methoden.ArenaJoin, and
 * right-clicking with the leave item runs the ko leave command. Left-clicks on join signs are
 * cancelled.
 */
package dalnorel.knockout.events;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import dalnorel.knockout.Main;
import dalnorel.knockout.imports.Farben;
import dalnorel.knockout.imports.Items;
import dalnorel.knockout.imports.Methoden;

public class SignJoin implements Listener {
	
	private Main plugin;
	
	public SignJoin(Main main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void JoinSign(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// An empty hand and most held items lead to the same join. Holding redstone never joins
		// here, which leaves these signs to the Sign Change tool in RegionSet.
		if ((e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			if (e.getItem() == null) {
				if (e.getClickedBlock().getType() == Material.WALL_SIGN) {
					if (Main.fschild2.get(e.getClickedBlock().getLocation()) != null) {
						e.setCancelled(true);
						String Arena = Main.fschild2.get(e.getClickedBlock().getLocation());
						Methoden.ArenaJoin(p, Arena);
					}
				}
			} else {
				if ((e.getItem().getType() != Material.REDSTONE) && (e.getItem().getItemMeta().getDisplayName() != Farben.grau + "Sign Change")) {
					if (e.getClickedBlock().getType() == Material.WALL_SIGN) {
						if (Main.fschild2.get(e.getClickedBlock().getLocation()) != null) {
							e.setCancelled(true);
							String Arena = Main.fschild2.get(e.getClickedBlock().getLocation());
							Methoden.ArenaJoin(p, Arena);
						}
					}
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void leaveItem(PlayerInteractEvent e){
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getItem() != null){
			// Matches on material and on display name ignoring case against the Items.leave
			// template, so any item with that type and name triggers the leave.
			if(e.getItem().getType() == Items.leave.getType() && (Items.leave.getItemMeta().getDisplayName().equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName()))){
				Player p = e.getPlayer();
				e.setCancelled(true);
				p.performCommand("ko leave");
			}
		}
	}
	
	@EventHandler
	public void JoinSignBreak(PlayerInteractEvent e) {
		// The action test comes first, so getClickedBlock is only read for block clicks, where a
		// block is present.
		if ((e.getAction() == Action.LEFT_CLICK_BLOCK) && 
				(Main.fschild2.get(e.getClickedBlock().getLocation()) != null)) {
			e.setCancelled(true);
		}
	}

}
