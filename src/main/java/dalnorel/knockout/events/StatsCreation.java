/*
 * Creates zeroed stats when a player joins for the first time. When a player quits, it removes
 * them from their arena through Methoden.ArenaLeave.
 */
package dalnorel.knockout.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import dalnorel.knockout.Main;
import dalnorel.knockout.imports.Methoden;

public class StatsCreation implements Listener {
	
	private Main plugin;
	
	public StatsCreation(Main main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void createStats(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String uuid = p.getUniqueId().toString();
		if (Main.Ids.contains(uuid) == false) {
			Main.Ids.add(uuid);
			Main.Points.put(uuid, 0);
			Main.Kills.put(uuid, 0);
			Main.Deaths.put(uuid, 0);
			// New players are ranked last. With 3 ranked players, the newcomer gets rank 4, stored
			// both as UUID to rank and as rank to UUID.
			int rang = Main.Rang.size();
			rang++;
			Main.Rang.put(uuid, rang);
			Main.Ranking.put(rang, uuid);
			// The name mapping is only written on first join, so a later name change is never
			// added to Players.
			String name = p.getName();
			Main.Players.put(name, uuid);
		}
	}
	
	@EventHandler
	public void deleteArenaData(PlayerQuitEvent e){
		Player p = e.getPlayer();
		Methoden.ArenaLeave(p);
	}

}
