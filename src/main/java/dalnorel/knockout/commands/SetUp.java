/*
 * Runs the /knockout command for players. It shows help, gives setup items, prints stats and
 * rankings, leaves or deletes arenas, places a ranking hologram, and steps through building an
 * arena. It first branches on the number of arguments and then on the words given. Arena setup is
 * built from per-player maps (loc1, loc2, name, spawn1, spawn2, spawn, death, leave, schild), and
 * each setup step checks the entry made by the step before it. "set finish" copies those entries
 * into maps keyed by arena name and clears the player's entries. Input that matches no branch
 * reruns the help, and console senders get only an error line.
 */
package dalnorel.knockout.commands;

import static dalnorel.knockout.Main.*;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import dalnorel.knockout.Main;
import dalnorel.knockout.imports.Cuboid;
import dalnorel.knockout.imports.Hologram;
import dalnorel.knockout.imports.Items;
import dalnorel.knockout.imports.Methoden;

public class SetUp implements CommandExecutor {
	/**
	 * Set to "ja" or "nein". It is reset to "nein" at the start of each knockout command, and any
	 * branch that recognises the arguments sets it to "ja". The final == comparison works because
	 * both values are string literals, which Java interns.
	 */
	String erkannt = "nein";
	
	/**
	 * The Main instance is not kept, because all shared arena and stats state is reached through
	 * the static import of Main.
	 */
	public SetUp(Main main) {
	}

	/**
	 * Returns true for every knockout call, matched or not. It returns false only for other
	 * command names, so Bukkit can then show that command's usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("knockout")) {
		erkannt = "nein";

		if ((sender instanceof Player)) {
			Player p = (Player) sender;


				// performCommand dispatches back into this method with the single argument "help".
				if (args.length == 0) {
					p.performCommand("knockout help");
					erkannt = "ja";
				  } else if (args.length == 1) {
				  	if (args[0].equalsIgnoreCase("help")) {
				  		erkannt = "ja";
				  		// Hstart, Hhelp and Hend are always sent. Every other help line appears
				  		// only if the player holds the permission tied to that group.
				  		p.sendMessage(Nachrichten.get("Hstart"));
						if (p.hasPermission(Perm.get("Create"))) {
							p.sendMessage(Nachrichten.get("Hgive"));
							p.sendMessage(Nachrichten.get("Hacreate"));
							p.sendMessage(Nachrichten.get("Hspointset"));
							p.sendMessage(Nachrichten.get("Hdpointset"));
							p.sendMessage(Nachrichten.get("Hlpointset"));
							p.sendMessage(Nachrichten.get("HelpSign"));
							p.sendMessage(Nachrichten.get("Hafinish"));
							p.sendMessage(Nachrichten.get("HelpSignChange"));
							p.sendMessage(Nachrichten.get("HelpLeaveChange"));
							p.sendMessage(Nachrichten.get("HelpArenaDelete"));
						}
						if (p.hasPermission(Perm.get("Stats"))) {
							p.sendMessage(Nachrichten.get("Hstats"));
						}
						if (p.hasPermission(Perm.get("Statsa"))) {
							p.sendMessage(Nachrichten.get("Hstatsa"));
						}
						if (p.hasPermission(Perm.get("ShowRanking"))) {
							p.sendMessage(Nachrichten.get("RankTop"));
							p.sendMessage(Nachrichten.get("RankList"));
						}
						p.sendMessage(Nachrichten.get("Hhelp"));
						p.sendMessage(Nachrichten.get("Hend"));
				  	} else if (args[0].equalsIgnoreCase("give")) {
				  		erkannt = "ja";
				  		if (p.hasPermission(Perm.get("Create"))) {
				  			// Items.pos is the item handed out for setup. The create step below
				  			// refuses until both loc1 and loc2 are filled for the player.
				  			p.getInventory().addItem(Items.pos);
				  		} else {
				  			p.sendMessage(Nachrichten.get("noperm"));
				  		}
				  	} else if (args[0].equalsIgnoreCase("stats")) {
				  		erkannt = "ja";
				  		if (p.hasPermission(Perm.get("Stats"))) {
				  			// Stats maps are keyed by the UUID string, not by the Player object.
				  			String uuid = p.getUniqueId().toString();
				  			int Points = Main.Points.get(uuid);
				  			int Kills = Main.Kills.get(uuid);
				  			int Deaths = Main.Deaths.get(uuid);
				  			double Kd = 0;
				  			double kdkill = Kills;
				  			double kddeath = Deaths;
				  			// Worked K/D values: 0 kills gives 0 whatever the deaths are, and 5
				  			// kills with 0 deaths gives 5.0. 7 kills with 3 deaths gives 2.333...,
				  			// which is then passed to Methoden.round with 2. Dividing the double
				  			// copies avoids integer division.
				  			if (Kills == 0 && Deaths == 0) {
								Kd = 0;
							} else if (Kills == 0) {
								Kd = 0;
							} else if (Deaths == 0) {
								Kd = Kills;
							} else {
								Kd = kdkill / kddeath;
								Kd = Methoden.round(Kd, 2);
							}
				  			int Rang = Main.Rang.get(uuid);

				  			// Each line comes from a message template, and its placeholder (for
				  			// example [RANK]) is replaced by the value.
				  			String msg = Nachrichten.get("Sstart");
				  			p.sendMessage(msg);
				  			msg = Nachrichten.get("Srank");
				  			msg = msg.replace("[RANK]", Rang + "");
				  			p.sendMessage(msg);
				  			msg = Nachrichten.get("Spoints");
				  			msg = msg.replace("[POINTS]", Points + "");
				  			p.sendMessage(msg);
				  			msg = Nachrichten.get("Skills");
				  			msg = msg.replace("[KILLS]", Kills + "");
				  			p.sendMessage(msg);
				  			msg = Nachrichten.get("Sdeaths");
				  			msg = msg.replace("[DEATHS]", Deaths + "");
				  			p.sendMessage(msg);
				  			msg = Nachrichten.get("Skd");
				  			msg = msg.replace("[KD]", Kd + "");
				  			p.sendMessage(msg);
				  			msg = Nachrichten.get("Send");
				  			p.sendMessage(msg);
				  		} else {
				  			p.sendMessage(Nachrichten.get("noperm"));
				  		}
				  	} else if (args[0].equalsIgnoreCase("leave")) {
				  		erkannt = "ja";
						// Leaving needs no permission check.
						Methoden.ArenaLeave(p);
					}
				  } else if (args.length == 2) {
				  	// /knockout create name
				  	if (args[0].equalsIgnoreCase("create")) {
				  		erkannt = "ja";
				  		if (p.hasPermission(Perm.get("Create"))) {
				  		// Both region corners must exist before a name can be chosen. The name is
				  		// checked only against finished arenas in fnames. If the player already
				  		// has a pending name it is replaced, and Achange is sent instead of
				  		// Acreate.
				  		if (loc1.get(p) == null || loc2.get(p) == null) {
				  			p.sendMessage(Nachrichten.get("Rnot"));
				  		} else {
				  			if (name.get(p) == null) {
				  				if (!(fnames.contains(args[1]))) {
				  					String msg = Nachrichten.get("Acreate");
				  					msg = msg.replace("[NAME]", args[1]);
				  					p.sendMessage(msg);
				  					p.sendMessage(Nachrichten.get("help1"));
				  					name.put(p, args[1]);
				  				} else {
				  					String msg = Nachrichten.get("Aalready");
				  					msg = msg.replace("[NAME]", args[1]);
				  					p.sendMessage(msg);
				  				}
				  			} else {
				  				if (!(fnames.contains(args[1]))) {
				  					String msg = Nachrichten.get("Achange");
				  					msg = msg.replace("[NAME]", args[1]);
				  					p.sendMessage(msg);
				  					p.sendMessage(Nachrichten.get("help2"));
				  					name.put(p, args[1]);
				  				} else {
				  					String msg = Nachrichten.get("Aalready");
				  					msg = msg.replace("[NAME]", args[1]);
				  					p.sendMessage(msg);
				  				}
				  			}
				  		}
				  	} else {
						  p.sendMessage(Nachrichten.get("noperm"));
					  }
				  	} else if (args[0].equalsIgnoreCase("delete") || args[0].equalsIgnoreCase("remove")) {
				  		erkannt = "ja";
				  		if (p.hasPermission(Perm.get("Create"))) {
				  			// Only finished arenas can be deleted. A pending setup of another
				  			// player is not touched.
				  			if (fnames.contains(args[1])) {

				  				String msg = Nachrichten.get("SetupArenaDelete");
				  				msg = msg.replace("[ARENANAME]", args[1]);
				  				p.sendMessage(msg);
				  				// Players still in the arena leave it while its leave point and sign exist.
				  				for (Player drin : new ArrayList<Player>(Drin)) {
				  					if (args[1].equals(WelcheArena.get(drin))) {
				  						Methoden.ArenaLeave(drin);
				  					}
				  				}

				  				// Every arena map keyed by name loses this arena's entry, so the
				  				// arena disappears from all lookups.
				  				fnames.remove(args[1]);
				  				fArenaRegion.remove(args[1]);
				  				fdeath.remove(args[1]);
				  				fleave.remove(args[1]);
				  				floc1.remove(args[1]);
				  				floc2.remove(args[1]);

				  				// The sign location is read from fschild before that entry is
				  				// removed. It is needed both to clear the sign block and to remove
				  				// the fschild2 entry keyed by that location.
				  				Location loc = fschild.get(args[1]);
				  				World welt = loc.getWorld();
								Block block = welt.getBlockAt(loc);
								block.setType(Material.AIR);
				  				
				  				fschild.remove(args[1]);
				  				// fschild2 is keyed by the sign location
				  				fschild2.remove(loc);
				  				fschildface.remove(args[1]);
				  				fspawn.remove(args[1]);
				  				fspawn1.remove(args[1]);
				  				fspawn2.remove(args[1]);
				  				fSpawnRegion.remove(args[1]);
				  				
				  			} else {
				  				p.sendMessage(Nachrichten.get("SetupArenaNotExist"));
				  			}
				  		} else {
				  			p.sendMessage(Nachrichten.get("noperm"));
				  		}
				  	} else {
					// The set steps must run in order. "spawn" needs spawn1 and spawn2, "death"
					// needs spawn, "leave" needs death, and "sign" and "finish" need schild. Each
					// step only records the player's current position for that step.
					if (args[0].equalsIgnoreCase("set")) {
						if (args[1].equalsIgnoreCase("spawn")) {
							erkannt = "ja";
							if (p.hasPermission(Perm.get("Create"))) {
							if (spawn1.get(p) == null || spawn2.get(p) == null) {
								p.sendMessage(Nachrichten.get("Sposnot"));
							} else {
								// The spawn point is the player's full current location, which
								// includes facing.
								spawn.put(p, p.getLocation());
								p.sendMessage(Nachrichten.get("Spoint"));
								p.sendMessage(Nachrichten.get("help3"));
							}
						} else {
							p.sendMessage(Nachrichten.get("noperm"));
						}
					  } else if (args[1].equalsIgnoreCase("death")) {
					  	erkannt = "ja";
						if (p.hasPermission(Perm.get("Create"))) {
						if (spawn.get(p) == null) {
							p.sendMessage(Nachrichten.get("Spointnot"));
						} else {
							// Only the Y height is stored for the death point.
							death.put(p, p.getLocation().getY());
							p.sendMessage(Nachrichten.get("Dpoint"));
							p.sendMessage(Nachrichten.get("help4"));
						}
					} else {
						p.sendMessage(Nachrichten.get("noperm"));
					}
				} else 	if (args[1].equalsIgnoreCase("leave")) {
					erkannt = "ja";
					if (p.hasPermission(Perm.get("Create"))) {
					if (death.get(p) == null) {
						p.sendMessage(Nachrichten.get("Dpointnot"));
					} else {
						leave.put(p,p.getLocation());
						p.sendMessage(Nachrichten.get("Lpoint"));
						p.sendMessage(Nachrichten.get("MarkSign"));
					}
				} else {
					p.sendMessage(Nachrichten.get("noperm"));
				}
			} else if (args[1].equalsIgnoreCase("sign")) {
				erkannt = "ja";
				if (p.hasPermission(Perm.get("Create"))) {
				// Nothing is stored here. The command only confirms that a sign location was
				// already marked into schild.
				if (schild.get(p) == null) {
					p.sendMessage(Nachrichten.get("SignNotMark"));
				} else {
					p.sendMessage(Nachrichten.get("SignSet"));
					p.sendMessage(Nachrichten.get("help5"));
				}
			} else {
				p.sendMessage(Nachrichten.get("noperm"));
			}

		} else if (args[1].equalsIgnoreCase("finish")) {
			erkannt = "ja";
			if (p.hasPermission(Perm.get("Create"))) {
				// Finish checks only schild. The other per-player entries are copied as they are.
				if (schild.get(p) == null) {
				p.sendMessage(Nachrichten.get("SignNot"));
			} else {
				// Each value is stored under the pending arena name. fschild2 is the reverse map
				// from sign location to arena name.
				fdeath.put(name.get(p), death.get(p));
				fleave.put(name.get(p), leave.get(p));
				floc1.put(name.get(p), loc1.get(p));
				floc2.put(name.get(p), loc2.get(p));
				fspawn.put(name.get(p), spawn.get(p));
				fspawn1.put(name.get(p), spawn1.get(p));
				fspawn2.put(name.get(p), spawn2.get(p));
				fschild.put(name.get(p), schild.get(p));
				fschild2.put(schild.get(p), name.get(p));
				fschildface.put(name.get(p), schildface.get(p));
				// The two Cuboid regions are built from the corner pairs, one for the whole arena
				// and one for the spawn area.
				Cuboid RegionArena = new Cuboid(loc1.get(p), loc2.get(p));
				Cuboid RegionSpawn = new Cuboid(spawn1.get(p), spawn2.get(p));
				fArenaRegion.put(name.get(p), RegionArena);
				fSpawnRegion.put(name.get(p), RegionSpawn);
				fnames.add(name.get(p));
				// A new arena starts with zero players inside.
				SpielerDrin.put(name.get(p), 0);
				String msg = Nachrichten.get("Afinish");
				msg = msg.replace("[NAME]", name.get(p));
				p.sendMessage(msg);
				// The name is saved before name.remove clears it, so reloadSign still receives the
				// arena name after the player's setup entries are gone.
				String Arena = name.get(p);
				death.remove(p);
				leave.remove(p);
				loc1.remove(p);
				loc2.remove(p);
				name.remove(p);
				spawn.remove(p);
				spawn1.remove(p);
				spawn2.remove(p);
				schild.remove(p);
				Methoden.reloadSign(Arena);
			}
		} else {
			p.sendMessage(Nachrichten.get("noperm"));
		}
	} else if (args[1].equalsIgnoreCase("ranking")) {
					erkannt = "ja";
						if (p.hasPermission(Perm.get("Create"))) {
							// Ranking is keyed by position 1 to 5. An empty position keeps the "-"
							// name and 0 points in the hologram.
							String uuid1 = Ranking.get(1);
							String uuid2 = Ranking.get(2);
							String uuid3 = Ranking.get(3);
							String uuid4 = Ranking.get(4);
							String uuid5 = Ranking.get(5);


							String name1 = "-";
							String name2 = "-";
							String name3 = "-";
							String name4 = "-";
							String name5 = "-";
							int points1 = 0;
							int points2 = 0;
							int points3 = 0;
							int points4 = 0;
							int points5 = 0;



							if (uuid1 != null) {
							UUID id1 = UUID.fromString(uuid1);
							name1 = Bukkit.getOfflinePlayer(id1).getName();
							points1 = Points.get(uuid1);
						    }

						    if (uuid2 != null) {
							UUID id2 = UUID.fromString(uuid2);
							name2 = Bukkit.getOfflinePlayer(id2).getName();
							points2 = Points.get(uuid2);
						}

							if (uuid3 != null) {
							UUID id3 = UUID.fromString(uuid3);
							name3 = Bukkit.getOfflinePlayer(id3).getName();
							points3 = Points.get(uuid3);
						}

							if (uuid4 != null) {
							UUID id4 = UUID.fromString(uuid4);
							name4 = Bukkit.getOfflinePlayer(id4).getName();
							points4 = Points.get(uuid4);
						}

							if (uuid5 != null) {
							UUID id5 = UUID.fromString(uuid5);
							name5 = Bukkit.getOfflinePlayer(id5).getName();
							points5 = Points.get(uuid5);
						}

						// The player's location is stored under the fixed key "loc" in
						// Hologram.Hololoc. The hologram is then created with a title line and
						// five rank lines. The & codes are colour codes passed to Hologram.
						Hologram.Hololoc.put("loc", p.getLocation());
						Hologram.createHologram(p.getLocation(), "&8« &eKnockOut &8»","&e#1 &b" + name1 + ": &e" + points1,"&e#2 &b" + name2 + ": &e" + points2,"&e#3 &b" + name3 + ": &e" + points3,"&e#4 &b" + name4 + ": &e" + points4,"&e#5 &b" + name5 + ": &e" + points5);


						} else {
							p.sendMessage(Nachrichten.get("noperm"));
						}
	}
} else if (args[0].equalsIgnoreCase("Stats")) {


				erkannt = "ja";
				if (p.hasPermission(Perm.get("Statsa"))) {


					// Players maps a player name to a UUID string. Only names present in that map
					// produce stats, and all others get StatsANotFound.
					String uuid = Players.get(args[1]);

					if (uuid != null) {
						int Points = Main.Points.get(uuid);
		  			int Kills = Main.Kills.get(uuid);
		  			int Deaths = Main.Deaths.get(uuid);
		  			double Kd = 0;
		  			double kdkill = Kills;
		  			double kddeath = Deaths;
		  			if (Kills == 0 && Deaths == 0) {
						Kd = 0;
					} else if (Kills == 0) {
						Kd = 0;
					} else if (Deaths == 0) {
						Kd = Kills;
					} else {
						Kd = kdkill / kddeath;
						Kd = Methoden.round(Kd, 2);
					}
		  			int Rang = Main.Rang.get(uuid);

		  			String msg = Nachrichten.get("StatsAStart");
	  				msg = msg.replace("[PLAYER]", args[1]);
		  			p.sendMessage(msg);
		  			msg = Nachrichten.get("StatsARank");
		  			msg = msg.replace("[RANK]", Rang + "");
		  			p.sendMessage(msg);
		  			msg = Nachrichten.get("StatsAPoints");
		  			msg = msg.replace("[POINTS]", Points + "");
		  			p.sendMessage(msg);
		  			msg = Nachrichten.get("StatsAKills");
		  			msg = msg.replace("[KILLS]", Kills + "");
		  			p.sendMessage(msg);
		  			msg = Nachrichten.get("StatsADeaths");
		  			msg = msg.replace("[DEATHS]", Deaths + "");
		  			p.sendMessage(msg);
		  			msg = Nachrichten.get("StatsAKD");
		  			msg = msg.replace("[KD]", Kd + "");
		  			p.sendMessage(msg);
		  			msg = Nachrichten.get("StatsAEnd");
	  				msg = msg.replace("[PLAYER]", args[1]);
		  			p.sendMessage(msg);
		  		} else {
		  			p.sendMessage(Nachrichten.get("StatsANotFound"));
		  		}

			} else {
					p.sendMessage(Nachrichten.get("noperm"));
				}


} else if (args[0].equalsIgnoreCase("change") && args[1].equalsIgnoreCase("sign")) {
			erkannt = "ja";
			if (p.hasPermission(Perm.get("Create"))) {
				// The redstone item from Items is handed out to change a sign. Only the item and
				// the help message are given here.
				p.sendMessage(Nachrichten.get("HelpsChangeSign"));

				p.getInventory().addItem(Items.redstone);

			} else {
				p.sendMessage(Nachrichten.get("noperm"));
			}
}
}
} else if (args.length == 3) {
	// Any third-level "change" other than "leave" leaves erkannt at "nein", so the help is shown.
	if (args[0].equalsIgnoreCase("change")) {
		if (args[1].equalsIgnoreCase("leave")) {
			erkannt = "ja";
			if (p.hasPermission(Perm.get("Create"))) {
				if (fnames.contains(args[2])) {
					p.sendMessage(Nachrichten.get("Lpoint"));
			// This overwrites the leave point of an existing arena with the player's current
			// location.
			fleave.put(args[2], p.getLocation());
				} else {
					p.sendMessage(Nachrichten.get("SetupArenaNotExist"));
				}
			} else {
				p.sendMessage(Nachrichten.get("noperm"));
			}
		}
	} else if (args[0].equalsIgnoreCase("rank")) {
		if (args[1].equalsIgnoreCase("top")) {
			erkannt = "ja";
			if (p.hasPermission(Perm.get("ShowRanking"))) {
				// Methoden.istZahl must accept the text before Integer.valueOf parses it.
				if (!(Methoden.istZahl(args[2]))) {
					p.sendMessage(Nachrichten.get("RankNoNumber"));
				} else {
					int top = Integer.valueOf(args[2]);


// Only 1 to 50 is allowed. For example, "rank top 3" with two ranked players prints two RankPlayer
// lines and then a RankPlayerMiss line for rank 3.
if (top < 51 && top > 0) {
					int i = 1;
					p.sendMessage(Nachrichten.get("RankStart"));
					while (top >= i) {
						String uuid = Ranking.get(i);
						if (uuid != null) {
						UUID id = UUID.fromString(uuid);
						String name = Bukkit.getOfflinePlayer(id).getName();
						// The printed rank comes from the Rang map, not from the loop counter.
						int rang = Rang.get(uuid);
						int points = Points.get(uuid);
						String msg = Nachrichten.get("RankPlayer");
						msg = msg.replace("[RANK]", rang + "");
						msg = msg.replace("[PLAYER]", name);
						msg = msg.replace("[POINTS]", points + "");
						p.sendMessage(msg);
					} else {
						String msg = Nachrichten.get("RankPlayerMiss");
						msg = msg.replace("[RANK]", i + "");
						p.sendMessage(msg);
					}
						i++;
					}
					p.sendMessage(Nachrichten.get("RankEnd"));
				} else {
					p.sendMessage(Nachrichten.get("RankWrongNumber"));
				}


					
				}
				} else {
					p.sendMessage(Nachrichten.get("noperm"));
				}
	} else if (args[1].equalsIgnoreCase("list")) {
		erkannt = "ja";
			if (p.hasPermission(Perm.get("ShowRanking"))) {
				// The text must have the form "a-b". For example, "5-20" splits into "5" and "20".
				// "-5-10" splits into "", "5" and "10", and with three parts it is rejected as
				// RankIllegal.
				String arg = args[2];
				String[] argis = arg.split("-");
				if (argis.length != 2) {
					p.sendMessage(Nachrichten.get("RankIllegal"));
				} else {
				if (!(Methoden.istZahl(argis[0]))) {
						p.sendMessage(Nachrichten.get("RankIllegal"));
					} else {
					if (!(Methoden.istZahl(argis[1]))) {
						p.sendMessage(Nachrichten.get("RankIllegal"));
					} else {
						int zahl1 = Integer.valueOf(argis[0]);
						int zahl2 = Integer.valueOf(argis[1]);
						// Both numbers must be positive (RankWrongNumbers) and the start strictly
						// smaller (RankWrongNumbers2). The gap must be below 51
						// (RankWrongNumbers3), so "1-51" prints 51 entries and "1-52" is refused.
						if (zahl1 > 0 && zahl2 > 0) {
						if (zahl1 < zahl2) {
							if (zahl2 - zahl1 < 51) {
								p.sendMessage(Nachrichten.get("RankStart"));
								while (zahl1 <= zahl2) {
						String uuid = Ranking.get(zahl1);
						if (uuid != null) {
						UUID id = UUID.fromString(uuid);
						String name = Bukkit.getOfflinePlayer(id).getName();
						int rang = Rang.get(uuid);
						int points = Points.get(uuid);
						String msg = Nachrichten.get("RankPlayer");
						msg = msg.replace("[RANK]", rang + "");
						msg = msg.replace("[PLAYER]", name);
						msg = msg.replace("[POINTS]", points + "");
						p.sendMessage(msg);
					} else {
						String msg = Nachrichten.get("RankPlayerMiss");
						msg = msg.replace("[RANK]", zahl1 + "");
						p.sendMessage(msg);
					}
						zahl1++;
					}
					p.sendMessage(Nachrichten.get("RankEnd"));
					} else {
						p.sendMessage(Nachrichten.get("RankWrongNumbers3"));
					}
						} else {
							p.sendMessage(Nachrichten.get("RankWrongNumbers2"));
						}


						} else {
							p.sendMessage(Nachrichten.get("RankWrongNumbers"));
						}



					}
				  }
			}
		} else {
			p.sendMessage(Nachrichten.get("noperm"));
		}
	}
}
}
				  	// Input that reached no branch, such as an unknown word, reruns the help. The
				  	// player never gets a silent reply.
				  	if (erkannt == "nein") {
				  	p.performCommand("knockout help");
				}

		} else {
			// Only players can use this command, because every branch needs a Player for
			// locations, inventory and permissions.
			Bukkit.getConsoleSender().sendMessage("§4This Command can not used by Console");
		}
		return true;
		}
		return false;
	}
}
