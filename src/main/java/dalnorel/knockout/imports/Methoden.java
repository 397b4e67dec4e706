/*
 * Puts players into knockout arenas and takes them out again, and keeps the arena signs, sidebar
 * scoreboards and point ranking in step with that. All state lives in static maps on Main, keyed
 * by player, arena name or UUID string. ArenaJoin saves a player's inventory, armor, health, level
 * and hunger and ArenaLeave restores them, so the two must be called as a pair. Both update the
 * SpielerDrin count and then redraw the sign. When an arena is full, kickRandomPlayer can swap out
 * a lower-status player and then retry the join.
 */
package dalnorel.knockout.imports;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

import dalnorel.knockout.Main;

public class Methoden {
	@SuppressWarnings("deprecation")
	public static void ArenaJoin(Player p, String Arena) {
		if (Main.Drin.contains(p)==false) {
			// Capacity check. With Max 10 and 9 players inside, the join goes ahead and the count
			// becomes 10. At 10, control passes to kickRandomPlayer instead.
			if (Main.SpielerDrin.get(Arena)<Main.einstellungenI.get("Max")) {
			// KillStreak and WelcheArena must be filled before setNewScoreboard, which unboxes
			// KillStreak.get(p) into an int and reads WelcheArena. A missing entry would throw
			// there.
			Main.KillStreak.put(p, 0);
			Main.WelcheArena.put(p, Arena);
			Main.Drin.add(p);
			// The saved inventory, armor, health, level and hunger stay in Main's maps until
			// ArenaLeave puts them back and removes them.
			ItemStack[] inv = p.getInventory().getContents();
			ItemStack[] armor = p.getInventory().getArmorContents();
			Main.Armor.put(p, armor);
			Main.Inv.put(p, inv);
			double leben = p.getHealth();
			int level = p.getLevel();
			int hunger = p.getFoodLevel();
			Main.Leben.put(p, leben);
			Main.Level.put(p, level);
			Main.Hunger.put(p, hunger);
			p.teleport(Main.fspawn.get(Arena));
			p.setLevel(0);
			p.setHealth(20);
			p.setGameMode(GameMode.ADVENTURE);
			p.setFoodLevel(20);
			p.getInventory().clear();
			
			p.getInventory().setItem(0, Items.stick);
			if (Main.einstellungenB.get("LeaveItem")==true) {
			p.getInventory().setItem(8, Items.leave);}

			// The count rises before reloadSign, so the sign already shows the new total.
			int anzahl = Main.SpielerDrin.get(Arena);
			anzahl = anzahl + 1;
			Main.SpielerDrin.put(Arena, anzahl);
			setNewScoreboard(p);
			
			reloadSign(Arena);
			// Drin already holds the joiner, so the joiner also receives the join message. The
			// loop walks from the last index down to 0.
			int i = Main.Drin.size()-1;
			if (Main.einstellungenB.get("JoinMSG")==true) {
				while (i>=0) {
						Player spieler =  Main.Drin.get(i);
						if (Main.WelcheArena.get(spieler).equals(Arena)) {
							String msg = Main.Nachrichten.get("PlayerJoinArena");
							msg = msg.replace("[PLAYER]", p.getName());
							spieler.sendMessage(msg);
							i--;
						} else {
							i--;
						}
				  }
				}
			
			}
			else {
				kickRandomPlayer(p, Arena);
			}
		} else {
			p.sendMessage(Main.Nachrichten.get("GameAlreadyInArena"));
		}
		}
	@SuppressWarnings("deprecation")
	public static void ArenaLeave(Player p) {
			if (Main.Drin.contains(p)==true) {
				// While a last damager is recorded, the leave counts as a death through
				// Stats.setDeath, and then the method calls itself again. That second call reaches
				// the restore branch only once lastDamager no longer holds p.
				if (Stats.lastDamager.containsKey(p)) {
					Stats.setDeath(p);
					ArenaLeave(p);
			} else {
				
			Main.KillStreak.remove(p);
			Stats.Streak.remove(p);
			Stats.remove.remove(p);
			p.getInventory().clear();
			ItemStack[] inv = Main.Inv.get(p);
			ItemStack[] armor = Main.Armor.get(p);
			// WelcheArena is read here for the leave location and again below before it is
			// removed. Removing it earlier would make both lookups return null.
			p.teleport(Main.fleave.get(Main.WelcheArena.get(p)));
			p.getInventory().setContents(inv);
			p.getInventory().setArmorContents(armor);
			p.updateInventory();
			p.setHealth(Main.Leben.get(p));
			Main.Leben.remove(p);
			p.setLevel(Main.Level.get(p));
			Main.Level.remove(p);
			p.setFoodLevel(Main.Hunger.get(p));
			Main.Hunger.remove(p);

			setOldScoreboard(p);
			
			String Arena = Main.WelcheArena.get(p);
			Main.WelcheArena.remove(p);
			// The player is removed from Drin before the message loop, so the leaver does not get
			// their own leave message.
			Main.Drin.remove(p);
			p.setGameMode(GameMode.SURVIVAL);
			// Decrementing before reloadSign lets the sign show the lower count. A player kicked
			// by kickRandomPlayer frees the slot this way before the replacement joins.
			int anzahl = Main.SpielerDrin.get(Arena);
			anzahl = anzahl - 1;
			Main.SpielerDrin.put(Arena, anzahl);
			
			reloadSign(Arena);
			
			int i = Main.Drin.size()-1;
			if (Main.einstellungenB.get("JoinMSG")==true) {
				while (i>=0) {
						Player spieler =  Main.Drin.get(i);
						if (Main.WelcheArena.get(spieler).equals(Arena)) {
							String msg = Main.Nachrichten.get("PlayerLeaveArena");
							msg = msg.replace("[PLAYER]", p.getName());
							spieler.sendMessage(msg);
							i--;
						} else {
							i--;
						}
				  }
				}
			}
			}
			
		else {
				p.sendMessage(Main.Nachrichten.get("GameNotInArena"));
			}
		}
		
 

	
	/**
	 * Writes the arena sign. An empty SpielerDrin map shows zero players and a count below Max the
	 * same way, on the Snot lines; any other count uses the Sfull lines.
	 */
	public static void reloadSign(String Arena) {
		// SpielerDrin being empty means no arena has a count entry, so "0" is written directly
		// rather than looking up a missing value.
		if (Main.SpielerDrin.isEmpty()==true) {
			Location loc = Main.fschild.get(Arena);
			World welt = loc.getWorld();
			Block block = welt.getBlockAt(loc);
			// The block is forced to a wall sign first, so getState can be cast to Sign.
			block.setType(Material.WALL_SIGN);
			if (block.getType()==Material.WALL_SIGN) {
				Sign schild = (Sign) block.getState();
				String s = Main.einstellungenS.get("Snot1");
				s = s.replace("[PLAYERS]", "0");
				s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
				s = s.replace("[ARENANAME]", Arena);
				schild.setLine(0, s);
				s = Main.einstellungenS.get("Snot2");
				s = s.replace("[PLAYERS]", "0");
				s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
				s = s.replace("[ARENANAME]", Arena);
				schild.setLine(1, s);
				s = Main.einstellungenS.get("Snot3");
				s = s.replace("[PLAYERS]", "0");
				s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
				s = s.replace("[ARENANAME]", Arena);
				schild.setLine(2, s);
				s = Main.einstellungenS.get("Snot4");
				s = s.replace("[PLAYERS]", "0");
				s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
				s = s.replace("[ARENANAME]", Arena);
				// The stored face is copied onto the sign data. Any face other than the four
				// compass directions leaves the sign data at its default facing.
				BlockFace v = Main.fschildface.get(Arena);
				org.bukkit.material.Sign signData = new org.bukkit.material.Sign(Material.WALL_SIGN);
		        if (v == BlockFace.EAST) {
		        	signData.setFacingDirection(BlockFace.EAST);
		        } else if (v == BlockFace.SOUTH) {
		        	signData.setFacingDirection(BlockFace.SOUTH);
		        } else if (v == BlockFace.NORTH) {
		        	signData.setFacingDirection(BlockFace.NORTH);
		        } else if (v == BlockFace.WEST) {
		        	signData.setFacingDirection(BlockFace.WEST);
		        }
		        schild.setData(signData);
				schild.setLine(3, s);
				// update(true) forces the state onto the block even if its type changed in the
				// meantime.
				schild.update(true);
			}
		} else {
			// With Max 10, counts 0 to 9 use the Snot lines and 10 or more use the Sfull lines.
			if (Main.SpielerDrin.get(Arena)<Main.einstellungenI.get("Max")) {
				Location loc = Main.fschild.get(Arena);
				World welt = loc.getWorld();
				Block block = welt.getBlockAt(loc);
				block.setType(Material.WALL_SIGN);
				if (block.getType()==Material.WALL_SIGN) {
					Sign schild = (Sign) block.getState();
					String s = Main.einstellungenS.get("Snot1");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					schild.setLine(0, s);
					s = Main.einstellungenS.get("Snot2");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					schild.setLine(1, s);
					s = Main.einstellungenS.get("Snot3");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					schild.setLine(2, s);
					s = Main.einstellungenS.get("Snot4");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					BlockFace v = Main.fschildface.get(Arena);
					org.bukkit.material.Sign signData = new org.bukkit.material.Sign(Material.WALL_SIGN);
			        if (v == BlockFace.EAST) {
			        	signData.setFacingDirection(BlockFace.EAST);
			        } else if (v == BlockFace.SOUTH) {
			        	signData.setFacingDirection(BlockFace.SOUTH);
			        } else if (v == BlockFace.NORTH) {
			        	signData.setFacingDirection(BlockFace.NORTH);
			        } else if (v == BlockFace.WEST) {
			        	signData.setFacingDirection(BlockFace.WEST);
			        }
			        schild.setData(signData);
					schild.setLine(3, s);
					schild.update(true);
				}
			} else {
				Location loc = Main.fschild.get(Arena);
				World welt = loc.getWorld();
				Block block = welt.getBlockAt(loc);
				block.setType(Material.WALL_SIGN);
				if (block.getType()==Material.SIGN_POST || block.getType()==Material.WALL_SIGN) {
					Sign schild = (Sign) block.getState();
					String s = Main.einstellungenS.get("Sfull1");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					schild.setLine(0, s);
					s = Main.einstellungenS.get("Sfull2");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					schild.setLine(1, s);
					s = Main.einstellungenS.get("Sfull3");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					schild.setLine(2, s);
					s = Main.einstellungenS.get("Sfull4");
					s = s.replace("[PLAYERS]", ""+Main.SpielerDrin.get(Arena));
					s = s.replace("[MAXPLAYERS]", ""+Main.einstellungenI.get("Max"));
					s = s.replace("[ARENANAME]", Arena);
					BlockFace v = Main.fschildface.get(Arena);
					org.bukkit.material.Sign signData = new org.bukkit.material.Sign(Material.WALL_SIGN);
			        if (v == BlockFace.EAST) {
			        	signData.setFacingDirection(BlockFace.EAST);
			        } else if (v == BlockFace.SOUTH) {
			        	signData.setFacingDirection(BlockFace.SOUTH);
			        } else if (v == BlockFace.NORTH) {
			        	signData.setFacingDirection(BlockFace.NORTH);
			        } else if (v == BlockFace.WEST) {
			        	signData.setFacingDirection(BlockFace.WEST);
			        }
			        schild.setData(signData);
					schild.setLine(3, s);
					schild.update(true);
				}
			}
		}

	}
	
	/**
	 * Rounds half up to the given number of decimal places. For example, round(2.345, 2) gives
	 * 2.35, because BigDecimal.valueOf works from the decimal string form of the double. A
	 * negative place count throws IllegalArgumentException.
	 */
	public static double round(double value, int stellen) {
	    if (stellen < 0) {
	        throw new IllegalArgumentException();
	    }
	 
	    BigDecimal bd = BigDecimal.valueOf(value);
	    bd = bd.setScale(stellen, RoundingMode.HALF_UP);
	    return bd.doubleValue();	
	    }
	
	/**
	 * Returns true only for text that Integer.parseInt accepts, so "12" and "-3" are true while
	 * "1.5", "" and null all end in NumberFormatException and give false.
	 */
	public static boolean istZahl(String string) {
		try {
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
		}
		return false;
	}
	
	// a premium or team player joining a full arena replaces a random player of lower status
	public static void kickRandomPlayer(Player Joiner, String Arena) {
		
		// Only JoinPremium holders may displace anyone; everyone else just gets ArenaFull.
		if (Joiner.hasPermission(Main.Perm.get("JoinPremium"))) {
		int i = Main.Drin.size()-1;
		ArrayList<Player> inArena = new ArrayList<Player>();
		while (i>=0) {
			Player opfer =  Main.Drin.get(i);
			if (Main.WelcheArena.get(opfer).equals(Arena)) {
				// Victims without JoinPremium are candidates for any premium joiner. Victims with
				// JoinPremium but not JoinTeam are candidates only when the joiner has JoinTeam.
				// Victims holding both permissions are never picked.
				if (!opfer.hasPermission(Main.Perm.get("JoinPremium"))) {
					if (Joiner.hasPermission(Main.Perm.get("JoinTeam"))) {
						inArena.add(opfer);
					} else if (Joiner.hasPermission(Main.Perm.get("JoinPremium"))) {
						inArena.add(opfer);
					}
				} else {
					if (!opfer.hasPermission(Main.Perm.get("JoinTeam"))) {
						if (Joiner.hasPermission(Main.Perm.get("JoinTeam"))) {
							inArena.add(opfer);
							}
						}
					}
				} 
			i--;
			}
		int anzahl = inArena.size();
		if (anzahl !=0) {
			// nextInt(anzahl) picks an index from 0 to anzahl-1, so with 3 candidates each one has
			// the same chance.
			int zufall = new Random().nextInt(anzahl);
			Player gekickt = inArena.get(zufall);
			// ArenaLeave lowers the count first, so the following ArenaJoin passes its capacity
			// check. The victim is told after the swap has happened.
			ArenaLeave(gekickt);
			ArenaJoin(Joiner, Arena);
			// A joiner with JoinTeam triggers the Gekickt2 text. Otherwise Gekickt is used.
			if (Joiner.hasPermission(Main.Perm.get("JoinTeam"))) {
				gekickt.sendMessage(Main.Nachrichten.get("Gekickt2"));
			} else if (Joiner.hasPermission(Main.Perm.get("JoinPremium"))) {
				gekickt.sendMessage(Main.Nachrichten.get("Gekickt"));
			}
		} else {
			if (Joiner.hasPermission(Main.Perm.get("JoinTeam"))) {
				Joiner.sendMessage(Main.Nachrichten.get("ArenaTeamFull"));
			} else if (Joiner.hasPermission(Main.Perm.get("JoinPremium"))) {
				Joiner.sendMessage(Main.Nachrichten.get("ArenaPremiumFull"));
			}
		}
		} else {
			Joiner.sendMessage(Main.Nachrichten.get("ArenaFull"));
		}
	}

	
	/**
	 * Scans every entity in every loaded world until the UUID matches. Returns null when none
	 * matches.
	 */
	public static Entity getEntity(UUID uuid) {
	    for (World welt : Bukkit.getWorlds()) {
	        for (Entity ent : welt.getEntities()) {
	            if (ent.getUniqueId().equals(uuid))
	                return ent;
	        }
	    }
	    return null;
	}
	
	public static void setNewScoreboard(Player p) {
		if (Main.einstellungenB.get("Scoreboard")==true) {
		// The previous board is saved so setOldScoreboard can put it back when the player leaves.
		Main.altesBoard.put(p, p.getScoreboard());
		String uuid = p.getUniqueId().toString();
		// Rang, Points, Kills and Deaths are unboxed into ints, so they need entries for this UUID
		// string.
		int rang = Main.Rang.get(uuid);
		int punkte = Main.Points.get(uuid);
		int Kills = Main.Kills.get(uuid);
		int Deaths = Main.Deaths.get(uuid);
		double kdkill = Kills;
		double kddeath = Deaths;
		double Kd = 0;
		// KD is 0 without kills, equals the kill count without deaths, and is otherwise rounded to
		// two places. For example, 7 kills and 3 deaths give 2.33, and 4 kills and 0 deaths give
		// 4.0.
		if (Kills==0&&Deaths==0) {
			Kd=0;
		} else if (Kills==0) {
			Kd=0;
		} else if (Deaths==0) {
			Kd=Kills;
		} else {
			Kd = kdkill/kddeath;
			Kd = round(Kd, 2);
		}
		int KillStreak = Main.KillStreak.get(p);
		String Arena = Main.WelcheArena.get(p);
		// The online line counts Drin entries for this arena through getPlayerInt, not the stored
		// SpielerDrin value.
		int INGAME = getPlayerInt(Arena);
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		// Any objective already shown in the sidebar is unregistered before "knockout" is
		// registered in its place.
		Objective ob2 = sb.getObjective(DisplaySlot.SIDEBAR);
		if (ob2!=null) {
		ob2.unregister();
		}
		Objective ob = sb.registerNewObjective("knockout", "dummy");
		ob.setDisplayName("§8« §bKnockOut §8»");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		// The sidebar lists higher scores first, so the values 14 down to 0 fix the line order.
		// Each line text must be distinct, because getScore keys by entry text.
		Score leer = ob.getScore("");
		Score online = ob.getScore("§bOnline:");
		Score inGame = ob.getScore("§8» §w"+INGAME+" Spieler");
		Score oRang = ob.getScore("§bRang:");
		Score Rang = ob.getScore("§8» §w"+rang);
		Score oPunkte = ob.getScore("§bPunkte:");
		Score Punkte = ob.getScore("§8» §w"+punkte+" Punkte");
		Score okills = ob.getScore("§bKills:");
		Score kills = ob.getScore("§8» §w"+Kills+" Kills");
		Score odeaths = ob.getScore("§bDeaths:");
		Score deaths = ob.getScore("§8» §w"+Deaths+" Deaths");
		Score oKD = ob.getScore("§bKD:");
		Score KD = ob.getScore("§8» §w"+Kd+" KD");
		Score okillStreak = ob.getScore("§bKillstreak:");
		Score killStreak = ob.getScore("§8» §w"+KillStreak+" Kills§8");
		leer.setScore(14);
		online.setScore(13);
		inGame.setScore(12);
		oRang.setScore(11);
		Rang.setScore(10);
		oPunkte.setScore(9);
		Punkte.setScore(8);
		okills.setScore(7);
		kills.setScore(6);
		odeaths.setScore(5);
		deaths.setScore(4);
		oKD.setScore(3);
		KD.setScore(2);
		okillStreak.setScore(1);
		killStreak.setScore(0);
		p.setScoreboard(sb);
		}
		
		
	}
	
	/**
	 * Builds the same fresh sidebar as setNewScoreboard, but does not save the current board. It
	 * is meant for refreshing a player who is already in an arena.
	 */
	public static void reloadScoreBoard(Player p) {
		if (Main.einstellungenB.get("Scoreboard")==true) {
		String uuid = p.getUniqueId().toString();
		int rang = Main.Rang.get(uuid);
		int punkte = Main.Points.get(uuid);
		int Kills = Main.Kills.get(uuid);
		int Deaths = Main.Deaths.get(uuid);
		double Kd = 0;
		double kdkill = Kills;
		double kddeath = Deaths;
		if (Kills==0&&Deaths==0) {
			Kd=0;
		} else if (Kills==0) {
			Kd=0;
		} else if (Deaths==0) {
			Kd=Kills;
		} else {
			Kd = kdkill/kddeath;
			Kd = round(Kd, 2);
		}
		int KillStreak = Main.KillStreak.get(p);
		String Arena = Main.WelcheArena.get(p);
		int INGAME = getPlayerInt(Arena);
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective ob2 = sb.getObjective(DisplaySlot.SIDEBAR);
		if (ob2!=null) {
		ob2.unregister();
		}
		Objective ob = sb.registerNewObjective("knockout", "dummy");
		ob.setDisplayName("§8« §bKnockOut §8»");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		Score leer = ob.getScore("");
		Score online = ob.getScore("§bOnline:");
		Score inGame = ob.getScore("§8» §w"+INGAME+" Spieler");
		Score oRang = ob.getScore("§bRang:");
		Score Rang = ob.getScore("§8» §w"+rang);
		Score oPunkte = ob.getScore("§bPunkte:");
		Score Punkte = ob.getScore("§8» §w"+punkte+" Punkte");
		Score okills = ob.getScore("§bKills:");
		Score kills = ob.getScore("§8» §w"+Kills+" Kills");
		Score odeaths = ob.getScore("§bDeaths:");
		Score deaths = ob.getScore("§8» §w"+Deaths+" Deaths");
		Score oKD = ob.getScore("§bKD:");
		Score KD = ob.getScore("§8» §w"+Kd+" KD");
		Score okillStreak = ob.getScore("§bKillstreak:");
		Score killStreak = ob.getScore("§8» §w"+KillStreak+" Kills§8");
		leer.setScore(14);
		online.setScore(13);
		inGame.setScore(12);
		oRang.setScore(11);
		Rang.setScore(10);
		oPunkte.setScore(9);
		Punkte.setScore(8);
		okills.setScore(7);
		kills.setScore(6);
		odeaths.setScore(5);
		deaths.setScore(4);
		oKD.setScore(3);
		KD.setScore(2);
		okillStreak.setScore(1);
		killStreak.setScore(0);
		p.setScoreboard(sb);
		}
		
		
	}
	
	/**
	 * When no board was saved for p, for example because the Scoreboard setting was off at join,
	 * the player's current board stays.
	 */
	public static void setOldScoreboard(Player p) {
		Scoreboard old = Main.altesBoard.get(p);
		if (old!=null) {
		p.setScoreboard(old);
		} 
	}
	
	/**
	 * Counts players whose stored arena equals the given name. Every player in Drin needs a
	 * WelcheArena entry, or the equals call throws.
	 */
	public static Integer getPlayerInt(String Arena) {
		int i = 0;
		for (Player p : Main.Drin) {
			if (Main.WelcheArena.get(p).equals(Arena)) {
				i = i + 1;
			}
		}
		return i;
	}
	
	/**
	 * Sends the text unchanged to each player whose stored arena equals the given name.
	 */
	public static void sendMsgAll(String Arena, String Message) {
		for (Player p : Main.Drin) {
			if (Main.WelcheArena.get(p).equals(Arena)) {
				p.sendMessage(Message);
			}
		}
	}
	
	// swaps neighbouring ranks whenever the lower-ranked player has more points
	public static void reloadRanking() {
		// Runs one pass per entry in Ranking, which is as many passes as a bubble sort needs.
		// Ranking is read with keys 1 to size.
		int i = Main.Ranking.size();
		while (i>0) {
			int index = Main.Ranking.size();
			// Each pass walks from the bottom rank upward and compares each position with the one
			// above it. A player who swaps is compared again at the next step, so a high scorer
			// can climb several places in one pass.
			while (index>1) {
				String name = Main.Ranking.get(index);
				int punkte = Main.Points.get(name);
				int rang = Main.Rang.get(name);
				
				String name2  = Main.Ranking.get(index-1);
				int punkte2 = Main.Points.get(name2);
				int rang2 = Main.Rang.get(name2);
				
				if (name != name2) {
					if (punkte>punkte2) {
						// A swap updates both Ranking and Rang so the two maps stay consistent.
						// For example, with 1 holding A at 10 points and 2 holding B at 30 points,
						// B becomes rank 1 and A becomes rank 2.
						if (rang>rang2) {
							Main.Ranking.put(rang, name2);
							Main.Ranking.put(rang2, name);
							Main.Rang.put(name, rang2);
							Main.Rang.put(name2, rang);
					}
					
				}
				}
				
				index = index -1;
			}
			i = i-1;
		}
	}
	

}
