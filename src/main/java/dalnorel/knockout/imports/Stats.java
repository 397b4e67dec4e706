/*
 * Tracks kills, deaths and points for players inside knockout arenas. The damage handler records
 * who last hit a player while both are outside their arena's spawn region. The move handler calls
 * setDeath once a player drops below the arena's death height. setDeath either rewards that
 * recorded attacker and penalises the victim, or only penalises the victim, then teleports them to
 * spawn and refreshes rankings, scoreboards and holograms. All of this expects the Main maps to
 * already hold entries for the player, their arena and the settings it reads.
 */
package dalnorel.knockout.imports;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import dalnorel.knockout.Main;

public class Stats implements Listener {

	/**
	 * Maps a victim to the player who last hit them. Every death path in setDeath clears the
	 * victim's entry, so a later fall is not credited to an old attacker.
	 */
	public static HashMap<Player, Player> lastDamager = new HashMap<>();

	/**
	 * Holds "name;N" entries. Damager always adds N as 10, and Removeremove deletes one entry
	 * whose N is between 10 and 0.
	 */
	public static ArrayList<String> remove = new ArrayList<String>();

	/**
	 * Running bonus per killer that is added to every kill reward and raised each time a streak
	 * completes. For example, with NeedKills 3, HighPoints 5 and PointsAdd 2, the third kill lifts
	 * it to 5, so each following kill pays 7 until the killer dies.
	 */
	public static HashMap<Player, Integer> ZuPoints = new HashMap<>();

	/**
	 * Counts kills toward the next bonus and restarts at 0 when NeedKills is reached.
	 * Main.KillStreak instead keeps the full run for the message.
	 */
	public static HashMap<Player, Integer> Streak = new HashMap<>();

	private Main plugin;
	public  Stats(Main main) {
		this.plugin = main;
		// Registration makes both @EventHandler methods live as soon as the object is built.
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}

	@EventHandler
	public void Damager(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player opfer = (Player) e.getEntity();
			Player täter = (Player) e.getDamager();
			// Only hits where both players are in an arena are recorded.
			if(Main.Drin.contains(opfer) && Main.Drin.contains(täter)) {
				Cuboid regopfer = Main.fSpawnRegion.get(Main.WelcheArena.get(opfer));
				Cuboid regtäter = Main.fSpawnRegion.get(Main.WelcheArena.get(täter));
				// Hits taken or dealt inside a spawn region give no kill credit.
				if(!regopfer.contains(opfer.getLocation()) && !regtäter.contains(täter.getLocation())) {
					lastDamager.put(opfer, täter);
					// Clears any older entry first, so the victim keeps only the fresh "name;10".
					Removeremove(opfer);
					remove.add(opfer.getName() + ";" + 10);
				}
			}
		}
	}
	@EventHandler
	public void move(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(Main.Drin.contains(p)) {
			String Arena = Main.WelcheArena.get(p);
			// Unboxing here needs a death height for the player's arena.
			double death = Main.fdeath.get(Arena);
			double y = p.getLocation().getY();
			if(death > y) {
				setDeath(p);
			}
		}
	}
	public static void setDeath(Player p) {
		if(Main.Drin.contains(p)) {
			Removeremove(p);
			String Arena = Main.WelcheArena.get(p);
			String uuid = p.getUniqueId().toString();
			if(lastDamager.containsKey(p)) {
				Player killer = lastDamager.get(p);
				// The credited attacker must still be in an arena to be rewarded.
				if(Main.Drin.contains(killer)) {
					killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
					String killeruuid = killer.getUniqueId().toString();
					int streak = 0;
					if(Streak.get(killer) != null)
						streak = Streak.get(killer);
					int killerstreak = 0;
					int killerpoints = Main.Points.get(killeruuid);
					int killerkills = Main.Kills.get(killeruuid);
					if(Main.KillStreak.get(killer) != null)
						killerstreak = Main.KillStreak.get(killer);
					int needkills = Main.einstellungenI.get("NeedKills");
					int moorePoints = Main.einstellungenI.get("HighPoints");	
					int addPoints = Main.einstellungenI.get("PointsAdd");	
					if(ZuPoints.get(killer) == null) {
						ZuPoints.put(killer, 0);
					}
					int zupoints = ZuPoints.get(killer);
					int pTode = Main.Deaths.get(uuid);
					int pPoints = Main.Points.get(uuid);
					int abzug = Main.einstellungenI.get("PointsLoose");
					streak++;
					killerstreak++;
					Main.KillStreak.put(killer, killerstreak);
					String msg2;
					// The streak is reset to 0 on a match, so the bonus fires every NeedKills
					// kills. A NeedKills below 1 never matches, because streak is at least 1 here.
					if(needkills == streak) {
						zupoints = zupoints + moorePoints;
						ZuPoints.put(killer, zupoints);
						Streak.put(killer, 0);
						if(Main.einstellungenB.get("KillstreakMsg")) {
							String msg = Main.Nachrichten.get("Killstreak");
							msg = msg.replace("[PLAYER]", killer.getName());
							msg = msg.replace("[KILLSTREAK]", ""+killerstreak);
							Methoden.sendMsgAll(Arena, msg);
						}
					}
					else {
						Streak.put(killer, streak);
					}

						// The reward is the base PointsAdd plus the accumulated bonus, and the
						// title shows that same sum.
						killerpoints = killerpoints + addPoints + zupoints;
						Main.Points.put(killeruuid, killerpoints);
						killerkills++;
						Main.Kills.put(killeruuid, killerkills);
						int pointmsg = addPoints + zupoints;
						String msg = Main.Nachrichten.get("PointsAdd");
						msg = msg.replace("[POINTS]", "" + pointmsg);
						killer.sendTitle("", msg);
						pTode++;
						pPoints = pPoints - abzug;
						Main.KillStreak.put(p, 0);
						ZuPoints.put(p, 0);
						Streak.put(p, 0);
						Main.Deaths.put(uuid, pTode);
						// Points never go below zero: 3 points with PointsLoose 5 are stored as 0.
						if(pPoints > 0) {
							Main.Points.put(uuid, pPoints);
						} else {
							Main.Points.put(uuid, 0);
						}
						lastDamager.remove(p);
						p.teleport(Main.fspawn.get(Arena));
						Methoden.reloadRanking();
						Methoden.reloadScoreBoard(p);
						Methoden.reloadScoreBoard(killer);
						Hologram.refresh();
						msg2 = Main.Nachrichten.get("DeathPointsLoose");
						msg2 = msg2.replace("[POINTS]", "" + abzug);
						p.sendTitle("", msg2);
					} else {
						// Dropping the entry before recursing sends the second call into the
						// no-killer branch.
						lastDamager.remove(p);
						setDeath(p);
					}

				} else {
				// The fall is not credited to anyone: the victim only loses points and has all
				// streak counters reset.
				int Tode = Main.Deaths.get(p.getUniqueId().toString());
				int Points = Main.Points.get(p.getUniqueId().toString());
				int abzug = Main.einstellungenI.get("PointsLoose");
				Points = Points - abzug;
				if(Points > 0) {
					Main.Points.put(uuid, Points);
				} else {
					Main.Points.put(uuid, 0);
				}
				Tode++;
				Main.Deaths.put(uuid, Tode);
				Main.KillStreak.put(p, 0);
				ZuPoints.put(p, 0);
				Streak.put(p, 0);
				lastDamager.remove(p);
				p.teleport(Main.fspawn.get(Arena));
				Methoden.reloadRanking();
				Methoden.reloadScoreBoard(p);
				Hologram.refresh();
				String msg = Main.Nachrichten.get("DeathPointsLoose");
				msg = msg.replace("[POINTS]", "" + abzug);
				p.sendTitle("", msg);

			}

		}
	}
	/**
	 * Removes at most one entry, checking suffixes from 10 down to 0.
	 */
	public static void Removeremove(Player opfer) {
		if(remove.contains(opfer.getName() + ";" + 10) || remove.contains(opfer.getName() + ";" + 9 )
				|| remove.contains(opfer.getName() + ";" + 8) || remove.contains(opfer.getName() + ";" + 7) 
				|| remove.contains(opfer.getName() + ";" + 6) || remove.contains(opfer.getName() + ";" + 5)
				|| remove.contains(opfer.getName() + ";" + 4) || remove.contains(opfer.getName() + ";" + 3) 
				|| remove.contains(opfer.getName() + ";" + 2) || remove.contains(opfer.getName() + ";" + 1)
				|| remove.contains(opfer.getName() + ";" + 0)) {
			if(remove.contains(opfer.getName() + ";" + 10))
				remove.remove(opfer.getName() + ";" + 10);
			else if (remove.contains(opfer.getName() + ";" + 9))
				remove.remove(opfer.getName() + ";" + 9);
			else if (remove.contains(opfer.getName() + ";" + 8))
				remove.remove(opfer.getName() + ";" + 8);
			else if (remove.contains(opfer.getName() + ";" + 7))
				remove.remove(opfer.getName() + ";" + 7);
			else if (remove.contains(opfer.getName() + ";" + 6))
				remove.remove(opfer.getName() + ";" + 6);
			else if (remove.contains(opfer.getName() + ";" + 5))
				remove.remove(opfer.getName() + ";" + 5);
			else if (remove.contains(opfer.getName() + ";" + 4))
				remove.remove(opfer.getName() + ";" + 4);
			else if (remove.contains(opfer.getName() + ";" + 3))
				remove.remove(opfer.getName() + ";" + 3);
			else if (remove.contains(opfer.getName() + ";" + 2))
				remove.remove(opfer.getName() + ";" + 2);
			else if (remove.contains(opfer.getName() + ";" + 1))
				remove.remove(opfer.getName() + ";" + 1);
			else if (remove.contains(opfer.getName() + ";" + 0))
				remove.remove(opfer.getName() + ";" + 0);
		}
	}
}
