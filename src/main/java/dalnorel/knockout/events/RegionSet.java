/*
 * Handles two setup tools for players with the Create permission: a wooden shovel named Position
 * Set and a redstone item named Sign Change, each matched by gray display name ignoring case. The
 * shovel stores per-player selections in Main's maps. It fills arena corners in loc1/loc2, spawn
 * corners in spawn1/spawn2 once Main.name holds an entry for the player, or a join-sign location
 * and facing once Main.leave holds one. The redstone tool moves an existing join sign. A left
 * click picks the registered sign, then a right click on a free wall sign moves the arena's
 * registration there, so the clicks must come in that order.
 */
package dalnorel.knockout.events;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import dalnorel.knockout.Main;
import dalnorel.knockout.imports.Farben;
import dalnorel.knockout.imports.Methoden;

public class RegionSet implements Listener {
	
	private Main plugin;
	
	public RegionSet(Main main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void RegionSetPos(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(!p.hasPermission(Main.Perm.get("Create"))){
			return;
		}
		// Stops on an empty hand, so the later getItem calls always have an item to read.
		if(e.getItem() == null || e.getItem().getType() == null){
			return;
		}
		if(e.getItem().getType() == Material.WOOD_SPADE){
			if((Farben.grau + "Position Set").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
				if(e.getAction() == Action.LEFT_CLICK_BLOCK){
					e.setCancelled(true);
					// The player's setup stage picks the map. An entry in leave means sign
					// selection; otherwise an entry in name means spawn corners; otherwise the
					// click sets arena corners.
					if(Main.leave.get(p) == null){
						if(Main.name.get(p) == null){
							Main.loc1.put(p, e.getClickedBlock().getLocation());
							p.sendMessage(Main.Nachrichten.get("Pos1"));
						}else{
							Main.spawn1.put(p, e.getClickedBlock().getLocation());
							p.sendMessage(Main.Nachrichten.get("Spos1"));
						}
					}else{
						// Standing, post and wall sign materials are all accepted here, while the
						// Sign Change tool below takes only wall signs.
						if(!((e.getClickedBlock().getType() == Material.SIGN) || (e.getClickedBlock().getType() == Material.SIGN_POST) || (e.getClickedBlock().getType() == Material.WALL_SIGN))){
							p.sendMessage(Main.Nachrichten.get("IsNotSign"));
						}else{
							Main.schild.put(p, e.getClickedBlock().getLocation());
							// A location already present in fschild2 belongs to an arena's join
							// sign and cannot be picked again.
							if(Main.fschild2.get(e.getClickedBlock().getLocation()) == null){
								Sign schild = (Sign) e.getClickedBlock().getState();
					            // Facing is read from the sign's material data and stored per
					            // player next to the location.
					            org.bukkit.material.Sign signData = (org.bukkit.material.Sign) schild.getData();
					            Main.schildface.put(p, signData.getFacing());
					            Main.schild.put(p, schild.getLocation());
					            Main.schildface.put(p, signData.getFacing());
					            p.sendMessage(Main.Nachrichten.get("SignMark"));
					            p.sendMessage(Main.Nachrichten.get("SetSign"));
							}else{
								p.sendMessage(Main.Nachrichten.get("SignAlreadyUse"));
							}
						}
					}
				}else{
					if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
						e.setCancelled(true);
						if(Main.leave.get(p) == null){
							if(Main.name.get(p) == null){
								Main.loc2.put(p, e.getClickedBlock().getLocation());
								p.sendMessage(Main.Nachrichten.get("Pos2"));
								// The next-step hint is sent on the right click only, and only
								// once the first corner already exists; a left click never sends
								// it.
								if(Main.loc1.get(p) != null){
									p.sendMessage(Main.Nachrichten.get("Hcreate"));
								}
							}else{
								Main.spawn2.put(p, e.getClickedBlock().getLocation());
								p.sendMessage(Main.Nachrichten.get("Spos2"));
								if(Main.spawn1.get(p) != null){
									p.sendMessage(Main.Nachrichten.get("help2"));
								}
							}
						}else{
							if(!((e.getClickedBlock().getType() == Material.SIGN) || (e.getClickedBlock().getType() == Material.SIGN_POST) || (e.getClickedBlock().getType() == Material.WALL_SIGN))){
								p.sendMessage(Main.Nachrichten.get("IsNotSign"));
							}else{
							if(Main.fschild2.get(e.getClickedBlock().getLocation()) == null){
								Sign schild = (Sign) e.getClickedBlock().getState();
					            org.bukkit.material.Sign signData = (org.bukkit.material.Sign) schild.getData();
					            Main.schildface.put(p, signData.getFacing());
					            Main.schild.put(p, schild.getLocation());
					            Main.schildface.put(p, signData.getFacing());
					            p.sendMessage(Main.Nachrichten.get("SignMark"));
					            p.sendMessage(Main.Nachrichten.get("SetSign"));
							}else{
								p.sendMessage(Main.Nachrichten.get("SignAlreadyUse"));
							}
						}
						}
					}
				}
			}
		}else{
		if(e.getItem().getType() == Material.REDSTONE){
			if((Farben.grau + "Sign Change").equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
				if(e.getAction() == Action.LEFT_CLICK_BLOCK){
					e.setCancelled(true);
					if(e.getClickedBlock().getType() == Material.WALL_SIGN){
						if(Main.fschild2.get(e.getClickedBlock().getLocation()) != null){
						p.sendMessage(Main.Nachrichten.get("HelpsChangeSign2"));
						Main.ArenaName.put(p, Main.fschild2.get(e.getClickedBlock().getLocation()));
						Main.altesschild.put(p, e.getClickedBlock().getLocation());
						}else{
							p.sendMessage(Main.Nachrichten.get("SetupIsNotJoinSign"));
						}
					}else{
						p.sendMessage(Main.Nachrichten.get("IsNotSign"));
					}
				}else{
					if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
						e.setCancelled(true);
						if(e.getClickedBlock().getType() == Material.WALL_SIGN){
							// Without a sign picked by an earlier left click, a right click does
							// nothing and sends no message.
							if(Main.ArenaName.get(p) != null){
							if(!(Main.fschild2.containsKey(e.getClickedBlock().getLocation()))){
								p.sendMessage(Main.Nachrichten.get("SetUpChangeSign"));
								// The arena's old sign block, found through fschild by arena name,
								// is set to air before the arena is pointed at the new location.
								Location loc = Main.fschild.get(Main.ArenaName.get(p));
					    		World welt = loc.getWorld();
					    		Block block = welt.getBlockAt(loc);
					    		block.setType(Material.AIR);
					    		Main.fschild.put(Main.ArenaName.get(p), e.getClickedBlock().getLocation());
					    		Main.fschild2.put(e.getClickedBlock().getLocation(), Main.ArenaName.get(p));
					    		// The stored facing is the clicked block face, not the sign's own
					    		// data as in the shovel path.
					    		Main.fschildface.put(Main.ArenaName.get(p), e.getBlockFace());
					    		Methoden.reloadSign(Main.ArenaName.get(p));
					    		// The old location is removed from fschild2 only after the new
					    		// entry is added. The containsKey check above guarantees the new
					    		// location differs from the old one, so this removal never drops
					    		// the new entry.
					    		Main.fschild2.remove(Main.altesschild.get(p));
					    		Main.altesschild.remove(p);
								Main.ArenaName.remove(p);
								}else{
									p.sendMessage(Main.Nachrichten.get("SignAlreadyUse"));
								}
							}
						}else{
							p.sendMessage(Main.Nachrichten.get("IsNotSign"));
						}
					}
				}
			}
		}
		}
	}

}
