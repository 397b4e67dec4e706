/*
 * Cancels a set of player actions for players held in Main.Drin, and filters damage using the
 * arena and spawn regions kept in Main. Each handler reads the shared static collections in Main
 * and only cancels or adjusts its own event. The damage handlers apply to every entity, not only
 * to players in Drin. The command handler turns /stats into the plugin's ko stats command or
 * prints another player's stats, and blocks other commands for Drin players.
 */
package dalnorel.knockout.events;

import java.util.ArrayList;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

import dalnorel.knockout.Main;
import dalnorel.knockout.imports.Cuboid;
import dalnorel.knockout.imports.Methoden;

public class Abbrechen implements Listener {
	
	private Main plugin;
	
	/**
	 * Registers this listener with the server as soon as it is built, so constructing it once
	 * activates every handler below.
	 */
	public Abbrechen(Main main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void Egg(PlayerEggThrowEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		// For players in Drin, thrown eggs hatch no chicks; the egg is still thrown.
		e.setHatching(false);
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void Interact(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void InteractAt(PlayerInteractAtEntityEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void Achievement(PlayerAchievementAwardedEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		e.setCancelled(true);
	}
	
	/**
	 * Non-player entities inside any arena region take no damage of any kind. Players are checked
	 * against each spawn region: damage inside a spawn region is cancelled, and outside one
	 * anything other than a direct entity attack is cancelled. With no spawn regions stored,
	 * player damage passes unchanged.
	 */
	@EventHandler
	public void Damage(EntityDamageEvent e){
		Entity ent = e.getEntity();
		if(!(ent instanceof Player)){
			int i = Main.fArenaRegion.size();
			ArrayList<Cuboid> Regionen = new ArrayList<Cuboid>();
			Regionen.addAll(Main.fArenaRegion.values());
			// Walks the copied list from the last index down to 0. One matching region is enough,
			// since later iterations never clear the cancel flag.
			while(i > 0){
				Cuboid reg = Regionen.get(i - 1);
				if(reg.contains(ent.getLocation())){
					e.setCancelled(true);
				}
				i--;
			}
			Regionen.clear();
			return;
		}
		Player p = (Player) ent;
		ArrayList<Cuboid> Regionen = new ArrayList<Cuboid>();
		Regionen.addAll(Main.fSpawnRegion.values());
		int i = Regionen.size();
		while(i > 0){
			Cuboid reg = Regionen.get(i - 1);
			if(reg.contains(p.getLocation())){
				e.setCancelled(true);
			}else{
				if(!e.getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
					e.setCancelled(true);
				}
			}
			i--;
		}
		Regionen.clear();
	}
	
	/**
	 * Any entity-on-entity hit on a non-player is cancelled. For a player victim, a hit inside a
	 * spawn region is cancelled, and otherwise the victim's last-damage value is set to 0 once per
	 * region the player is outside of.
	 */
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			ArrayList<Cuboid> Regionen = new ArrayList<Cuboid>();
			Regionen.addAll(Main.fSpawnRegion.values());
			int i = Regionen.size();
			while(i > 0){
				Cuboid reg = Regionen.get(i - 1);
				if(reg.contains(p.getLocation())){
					e.setCancelled(true);
				}else{
					p.setLastDamage(0);
				}
				i--;
			}
			Regionen.clear();
			return;
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void click(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(!Main.Drin.contains(p)){
			return;
		}
		// Every inventory click by a player in Drin is cancelled here, whatever slot or hotbar key
		// is used.
		e.setCancelled(true);
		if(!(e.getHotbarButton() == 0 || e.getHotbarButton() == 1 || e.getHotbarButton() == 2  || e.getHotbarButton() == 3 || e.getHotbarButton() == 4 || e.getHotbarButton() == 5 || e.getHotbarButton() == 6 || e.getHotbarButton() == 7 || e.getHotbarButton() == 8)){
			return;
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void food(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(!Main.Drin.contains(p)){
				return;
			}
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void pickup(PlayerPickupItemEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void drop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		e.setCancelled(true);
	}
	
	@EventHandler
	public void cmd(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		if(!Main.Drin.contains(p)){
			return;
		}
		// Only the first space-separated token is compared, ignoring case, so /STATS and /stats
		// with arguments both reach the stats branch.
		String msg = e.getMessage();
		String[] msg2 = msg.split(" ");
		msg = msg2[0];
		if(msg.equalsIgnoreCase("/stats")){
			if(msg2.length == 1){
				e.setCancelled(true);
				p.performCommand("ko stats");
			}else{
				// Three or more words after /stats match neither length check, so the event stays
				// uncancelled and the command runs as typed.
				if(msg2.length == 2){
					e.setCancelled(true);
					if(p.hasPermission(Main.Perm.get("Statsa"))){
						// The UUID is looked up by the name exactly as typed. Players is filled
						// from player names in StatsCreation, so a name never stored there gets
						// StatsANotFound.
						String uuid = Main.Players.get(msg2[1]);
						if(uuid == null){
							p.sendMessage(Main.Nachrichten.get("StatsANotFound"));
						}else{
							int Points = Main.Points.get(uuid);
							int Kills = Main.Kills.get(uuid);
							int Deaths = Main.Deaths.get(uuid);
							double Kd = 0;
							double kdkill = Kills;
							double kddeath = Deaths;
							// K/D rules are as follows. No kills gives 0, and kills without deaths
							// gives the kill count. Otherwise kills are divided by deaths and
							// passed to Methoden.round with 2. For example, 5 kills and 0 deaths
							// shows 5.0, and 7 kills and 2 deaths gives 3.5.
							if((Kills == 0) && (Deaths == 0)){
								Kd = 0;
							}else{
								if(Kills == 0){
									Kd = 0;
								}else{
									if(Deaths == 0){
										Kd = Kills;
									}else{
										Kd = kdkill / kddeath;
										Kd = Methoden.round(Kd, 2);
									}
								}
							}
							int Rang = Main.Rang.get(uuid);
							// Each template comes from Nachrichten and has its placeholder, such
							// as [RANK], replaced before sending. A template without the
							// placeholder is sent unchanged.
							msg = Main.Nachrichten.get("StatsAStart");
							msg = msg.replace("[PLAYER]", msg2[1]);
							p.sendMessage(msg);
							msg = Main.Nachrichten.get("StatsARank");
							msg = msg.replace("[RANK]", Rang+"");
							p.sendMessage(msg);
							msg = Main.Nachrichten.get("StatsAPoints");
							msg = msg.replace("[POINTS]", Points+"");
							p.sendMessage(msg);
							msg = Main.Nachrichten.get("StatsAKills");
							msg = msg.replace("[KILLS]", Kills+"");
							p.sendMessage(msg);
							msg = Main.Nachrichten.get("StatsADeaths");
							msg = msg.replace("[DEATHS]", Deaths+"");
							p.sendMessage(msg);
							msg = Main.Nachrichten.get("StatsAKD");
							msg = msg.replace("[KD]", Kd+"");
							p.sendMessage(msg);
							msg = Main.Nachrichten.get("StatsAEnd");
							msg = msg.replace("[PLAYER]", msg2[1]);
							p.sendMessage(msg);
						}
					}else{
						p.sendMessage(Main.Nachrichten.get("noperm"));
					}
				}
			}
		}else{
			// Other commands are blocked unless the player holds the UseCommand node or the whole
			// message is one of the three ko subcommands, ignoring case. Extra words or spaces
			// prevent a match.
			if(!(p.hasPermission(Main.Perm.get("UseCommand")) || e.getMessage().equalsIgnoreCase("/ko stats") || e.getMessage().equalsIgnoreCase("/ko leave") || e.getMessage().equalsIgnoreCase("/ko help"))){
				p.sendMessage(Main.Nachrichten.get("Commandblock"));
				e.setCancelled(true);
			}
		}
	}

}
