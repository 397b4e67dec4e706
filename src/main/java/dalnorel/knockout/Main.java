/*
 * Bootstraps the KnockOut plugin: on enable it loads six YAML files through FileManager into
 * static maps that the rest of the plugin reads, and on disable it writes arena, stats and
 * hologram data back. Arena definitions go from Arena.yml into name-keyed maps ordered by fnames.
 * Player statistics go from Stats.yml into UUID-keyed maps plus the paired Rang/Ranking index.
 * Settings, messages and permissions are color-translated and copied into short-keyed lookup maps.
 * Load order matters: arenas are read before signs and player counts, and stats before online
 * players are added and before the leaderboard hologram is rebuilt, while a repeating task counts
 * down the entries in Stats.remove once per second.
 */
package dalnorel.knockout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;

import dalnorel.knockout.commands.SetUp;
import dalnorel.knockout.events.Abbrechen;
import dalnorel.knockout.events.RegionSet;
import dalnorel.knockout.events.SignJoin;
import dalnorel.knockout.events.StatsCreation;
import dalnorel.knockout.imports.Cuboid;
import dalnorel.knockout.imports.FileManager;
import dalnorel.knockout.imports.Hologram;
import dalnorel.knockout.imports.Methoden;
import dalnorel.knockout.imports.Stats;

public class Main extends JavaPlugin {
	
	public FileConfiguration config = getConfig();
	/**
	 * Each FileManager.Config below wraps one YAML file in the plugin folder. The create, save and
	 * load methods of this class call copyDefaults, addDefault, get, set and save on them.
	 */
	FileManager fileManager = new FileManager(this);
	public FileManager.Config permissions = fileManager.getConfig("Permissions.yml");
	public FileManager.Config messages = fileManager.getConfig("Messages.yml");
	public FileManager.Config arena = fileManager.getConfig("Arena.yml");
	public FileManager.Config stats = fileManager.getConfig("Stats.yml");
	public FileManager.Config settings = fileManager.getConfig("Settings.yml");
	public FileManager.Config save = fileManager.getConfig("save.yml");
	/**
	 * Points at the same save.yml that the save wrapper uses; loadHolo deletes that file through
	 * this handle when no hologram is recorded.
	 */
	public File del = new File(getDataFolder(), "save.yml");
	
	/**
	 * One scoreboard, created once when the class loads and shared by every class that reads
	 * Main.sb.
	 */
	public static Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
	
	/**
	 * Filled by createPermissions with a short key mapped to a permission node, for example
	 * "Create" to "knockout.create" under the default file.
	 */
	public static HashMap<String, String> Perm = new HashMap<String, String>();
	/**
	 * Filled by createMessages with color-translated texts under short keys. Most chat texts
	 * already carry the prefix, while list, stats and help lines do not.
	 */
	public static HashMap<String, String> Nachrichten = new HashMap<String, String>();
	
	/**
	 * Typed copies of Settings.yml values made by createSettings, so callers read a map instead of
	 * the file.
	 */
	public static HashMap<String, Boolean> einstellungenB = new HashMap<String, Boolean>();
	public static HashMap<String, String> einstellungenS = new HashMap<String, String>();
	public static HashMap<String, Integer> einstellungenI = new HashMap<String, Integer>();
	
	public static HashMap<Player, Location> loc1 = new HashMap<Player, Location>();
	public static HashMap<Player, Location> loc2 = new HashMap<Player, Location>();
	public static HashMap<Player, String> name = new HashMap<Player, String>();
	public static HashMap<Player, Location> spawn1 = new HashMap<Player, Location>();
	public static HashMap<Player, Location> spawn2 = new HashMap<Player, Location>();
	public static HashMap<Player, Location> spawn = new HashMap<Player, Location>();
	public static HashMap<Player, Double> death = new HashMap<Player, Double>();
	public static HashMap<Player, Location> leave = new HashMap<Player, Location>();
	public static HashMap<Player, Location> schild = new HashMap<Player, Location>();
	public static HashMap<Player, BlockFace> schildface = new HashMap<Player, BlockFace>();
	
	/**
	 * Arena data keyed by arena name. fnames fixes the order: createArena appends names in file
	 * order, and saveArena writes fnames index n-1 as entry "Arena n", so the numbering survives a
	 * save and reload.
	 */
	public static ArrayList<String> fnames = new ArrayList<String>();
	public static HashMap<String, Location> floc1 = new HashMap<String, Location>();
	public static HashMap<String, Location> floc2 = new HashMap<String, Location>();
	public static HashMap<String, Location> fspawn1 = new HashMap<String, Location>();
	public static HashMap<String, Location> fspawn2 = new HashMap<String, Location>();
	public static HashMap<String, Location> fspawn = new HashMap<String, Location>();
	public static HashMap<String, Double> fdeath = new HashMap<String, Double>();
	public static HashMap<String, Location> fleave = new HashMap<String, Location>();
	/**
	 * Cuboids built from the loc1/loc2 and spawn1/spawn2 corner pairs when arenas load.
	 */
	public static HashMap<String, Cuboid> fArenaRegion = new HashMap<String, Cuboid>();
	public static HashMap<String, Cuboid> fSpawnRegion = new HashMap<String, Cuboid>();
	public static HashMap<String, Location> fschild = new HashMap<String, Location>();
	public static HashMap<String, BlockFace> fschildface = new HashMap<String, BlockFace>();
	/**
	 * Inverse of fschild, mapping a sign location to its arena name, so the arena can be found
	 * from the sign's position.
	 */
	public static HashMap<Location, String> fschild2 = new HashMap<Location, String>();
	
	/**
	 * Statistics keyed by UUID string. Ids keeps file order, and Rang (UUID to rank) and Ranking
	 * (rank to UUID) are inverse maps that are always filled together here. Players maps a player
	 * name to a UUID.
	 */
	public static ArrayList<String> Ids = new ArrayList<String>();
	public static HashMap<String, Integer> Kills = new HashMap<String, Integer>();
	public static HashMap<String, Integer> Deaths = new HashMap<String, Integer>();
	public static HashMap<String, Integer> Points = new HashMap<String, Integer>();
	public static HashMap<String, Integer> Rang = new HashMap<String, Integer>();
	public static HashMap<Integer, String> Ranking = new HashMap<Integer, String>();
	public static HashMap<String, String> Players = new HashMap<String, String>();
	public static HashMap<Player, Integer> KillStreak = new HashMap<Player, Integer>();
	
	/**
	 * Players currently inside an arena; onDisable sends each online player found here through
	 * Methoden.ArenaLeave.
	 */
	public static ArrayList<Player> Drin = new ArrayList<Player>();
	
	public static HashMap<Player, ItemStack[]> Inv = new HashMap<Player, ItemStack[]>();
	public static HashMap<Player, ItemStack[]> Armor = new HashMap<Player, ItemStack[]>();
	public static HashMap<Player, Double> Leben = new HashMap<Player, Double>();
	public static HashMap<Player, Integer> Hunger = new HashMap<Player, Integer>();
	public static HashMap<Player, Integer> Level = new HashMap<Player, Integer>();
	public static HashMap<Player, String> WelcheArena = new HashMap<Player, String>(); 
	/**
	 * Player count per arena name, set to 0 for every loaded arena by loadSpielerDrin.
	 */
	public static HashMap<String, Integer> SpielerDrin = new HashMap<String, Integer>();
	public static HashMap<Player, Scoreboard> altesBoard = new HashMap<Player, Scoreboard>();
	public static HashMap<Player, String> ArenaName = new HashMap<Player, String>();
	public static HashMap<Player, Location> altesschild = new HashMap<Player, Location>();
	
	int maxwert = -1;
	String maxuuid = "";
	int Rank = 0;
	
	/**
	 * Order matters where one loader reads what another filled. createArena fills fnames before
	 * loadSpielerDrin and loadSigns iterate it. createStats fills Ids, Rang and Points before
	 * reloadSave gives online newcomers the ranks after Rang.size(), and before loadHolo reads
	 * ranks 1 to 5.
	 */
	public void onEnable() {
		registerEvents();
		getCommands();
		createMessages();
		createPermissions();
		createArena();
		createStats();
		reloadSave();
		loadSpielerDrin();
		createSettings();
		loadSigns();
		loadHolo();
		
		startTimer();
		
		Bukkit.getConsoleSender().sendMessage("§7[§eKnockOut§7] Aktiviert!");
	}
	
	/**
	 * Writes arena, stats and hologram data first, then takes every online player who is in Drin
	 * out of the arena and tells them the arena restarts.
	 */
	public void onDisable() {
		saveArena();
		saveStats();
		saveHolo();
		
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (Drin.contains(p)) {
				Methoden.ArenaLeave(p);
				p.sendMessage("§7[§bKnockOut§7] §aArena restart");
			}
		}
		
		Bukkit.getConsoleSender().sendMessage("§7[§eKnockOut§7] Deaktiviert!");
	}
	
	/**
	 * Each listener object is built with this plugin and is not kept in a field here.
	 */
	public void registerEvents() {
		new RegionSet(this);
		new StatsCreation(this);
		new SignJoin(this);
		new Abbrechen(this);
		new Stats(this);
	}
	
    /**
     * Requires plugin.yml to declare the knockout command: getCommand returns null for an
     * undeclared name, and setExecutor would then throw.
     */
    public void getCommands() {
    	getCommand("knockout").setExecutor(new SetUp(this));
    }
	
    /**
     * Calls Methoden.reloadSign once per loaded arena name, starting with the last arena; with no
     * arenas nothing runs.
     */
    public void loadSigns() {
    	for (int i = fnames.size() - 1; i >= 0; i--) {
    		Methoden.reloadSign(fnames.get(i));
    	}
    }
    
    /**
     * Counts down from fnames.size() to 1 and uses i-1 as the index. With three arenas it touches
     * indices 2, 1 and 0 and sets each arena's player count to 0.
     */
    public void loadSpielerDrin() {
    	for (int i = fnames.size(); i > 0; i--) {
    		SpielerDrin.put(fnames.get(i-1), 0);
    	}
    }
    
    /**
     * copyDefaults plus addDefault, followed by save, writes any missing key into Settings.yml
     * with its default and keeps values already there. The values are then read back into the
     * einstellungen maps under short keys.
     */
    public void createSettings() {
    	/*
    	 * Scoreboard, Join/Leave Message, MaxPlayers, Leave Item, Item ID, Item Name, PointsLoose, PointsAdd, HighPoints, NeedForKillstreak
    	 */
    	settings.copyDefaults(true);
    	
    	settings.get().addDefault("Arena.Max Players", 10);
    	settings.get().addDefault("Arena.Scoreboard", false);
    	settings.get().addDefault("Arena.Join/Leave Messages", false);
    	settings.get().addDefault("Arena.Death Points loose", 5);
    	settings.get().addDefault("Arena.Kill Points add", 8);
    	settings.get().addDefault("Arena.Killstreak moore Points", 2);
    	settings.get().addDefault("Arena.Needed Kills for Killstreak", 5);
    	settings.get().addDefault("Arena.Killstreak Message", false);
    	
    	settings.get().addDefault("Leave Item.Enable", true);
    	settings.get().addDefault("Leave Item.Name", "&7Spiel verlassen");
    	settings.get().addDefault("Leave Item.Item ID", 341);
    	
    	// Sign templates for the two states of an arena. Each line may use '&' color codes, which
    	// are translated further down.
    	settings.get().addDefault("Sign.not full.Line 1", "&a&m-----------");
    	settings.get().addDefault("Sign.not full.Line 2", "&0[ARENANAME]");
    	settings.get().addDefault("Sign.not full.Line 3", "&8[PLAYERS]/[MAXPLAYERS]");
    	settings.get().addDefault("Sign.not full.Line 4", "&a&m-----------");
    	
    	settings.get().addDefault("Sign.full.Line 1", "&6&m-----------");
    	settings.get().addDefault("Sign.full.Line 2", "&0[ARENANAME]");
    	settings.get().addDefault("Sign.full.Line 3", "&8[PLAYERS]/[MAXPLAYERS]");
    	settings.get().addDefault("Sign.full.Line 4", "&6&m-----------");
    	
    	settings.save();
    	
    	// Integer settings go to einstellungenI. With the defaults, PointsLoose is 5, PointsAdd is
    	// 8, HighPoints is 2 and NeedKills is 5.
    	einstellungenI.put("PointsLoose", settings.get().getInt("Arena.Death Points loose"));
    	einstellungenI.put("PointsAdd", settings.get().getInt("Arena.Kill Points add"));
    	einstellungenI.put("HighPoints", settings.get().getInt("Arena.Killstreak moore Points"));
    	einstellungenI.put("NeedKills", settings.get().getInt("Arena.Needed Kills for Killstreak"));
    	
    	// Each if/else stores exactly the boolean it reads, so KillstreakMsg stays false unless
    	// the file sets Arena.Killstreak Message to true.
    	if (settings.get().getBoolean("Arena.Killstreak Message")) {
    		einstellungenB.put("KillstreakMsg", true);
    	} else {
    		einstellungenB.put("KillstreakMsg", false);
    	}
    	
    	if (settings.get().getBoolean("Leave Item.Enable")) {
    		einstellungenB.put("LeaveItem", true);
    	} else {
    		einstellungenB.put("LeaveItem", false);
    	}
    	
    	if (settings.get().getBoolean("Arena.Scoreboard")) {
    		einstellungenB.put("Scoreboard", true);
    	} else {
    		einstellungenB.put("Scoreboard", false);
    	}
    	
    	if (settings.get().getBoolean("Arena.Join/Leave Messages")) {
    		einstellungenB.put("JoinMSG", true);
    	} else {
    		einstellungenB.put("JoinMSG", false);
    	}
    	
    	// translateAlternateColorCodes turns '&' followed by a color or format code into the
    	// section-sign form, so the default "&7Spiel verlassen" becomes "§7Spiel verlassen". An
    	// '&' that is not followed by such a code stays as it is.
    	String s = settings.getString("Leave Item.Name");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("LeaveName", s);
    	
    	// Sign lines are stored as Snot1 to Snot4 for an arena that is not full and Sfull1 to
    	// Sfull4 for a full one. Placeholders such as [ARENANAME], [PLAYERS] and [MAXPLAYERS] stay
    	// in the text; this method does not replace them.
    	s = settings.getString("Sign.not full.Line 1");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Snot1", s);
    	s = settings.getString("Sign.not full.Line 2");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Snot2", s);
    	s = settings.getString("Sign.not full.Line 3");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Snot3", s);
    	s = settings.getString("Sign.not full.Line 4");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Snot4", s);
    	
    	s = settings.getString("Sign.full.Line 1");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Sfull1", s);
    	s = settings.getString("Sign.full.Line 2");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Sfull2", s);
    	s = settings.getString("Sign.full.Line 3");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Sfull3", s);
    	s = settings.getString("Sign.full.Line 4");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	einstellungenS.put("Sfull4", s);
    	
    	// Max holds the per-arena player limit, 10 by default, and LeaveID holds the configured
    	// leave item number; both are read as ints.
    	einstellungenI.put("Max", settings.get().getInt("Arena.Max Players"));
    	einstellungenI.put("LeaveID", settings.get().getInt("Leave Item.Item ID"));
    }
    
    /**
     * Adds every online player who is not yet in Ids with zero points, kills and deaths, the next
     * free rank and a name-to-UUID entry; players already known are left untouched. It relies on
     * createStats having run, since new ranks continue from Rang.size().
     */
    public void reloadSave() {
    	for (Player p : Bukkit.getOnlinePlayers()) {
			String uuid = p.getUniqueId().toString();
			
			if (!Ids.contains(uuid)) {
				Ids.add(uuid);
				Points.put(uuid, 0);
				Kills.put(uuid, 0);
				Deaths.put(uuid, 0);
				// A new player ranks after everyone known so far. With 12 stored players, the
				// first new one gets rank 13 and the next gets 14, in Rang and Ranking alike.
				int rang = Rang.size() + 1;
				Rang.put(uuid, rang);
				Ranking.put(rang, uuid);
				
				// Players is keyed by the current name, so a name already mapped to another UUID
				// is overwritten by this put.
				String name = p.getName();
				Players.put(name, uuid);
			}
		}
    }
    
    /**
     * Reads the player count stored under "Players", then the entries "Player 1" to "Player n",
     * each holding UUID, Points, Kills and Deaths. The entry number becomes the player's rank in
     * both Rang and Ranking before Methoden.reloadRanking is called. With Players at its default
     * of 0, the loop is skipped and only reloadRanking runs.
     */
    public void createStats() {
    	stats.copyDefaults(true);
    	stats.get().addDefault("Players", 0);
    	stats.save();
    	
    	int zahl = stats.get().getInt("Players");
    	
    	// With zahl 3, the loop reads Player 1, Player 2 and Player 3 in that order.
    	for (int i = 0; zahl > i; i++) {
    		// Ids.get(i) reads back the UUID just appended only while Ids was empty before the
    		// loop. onEnable calls this method before reloadSave adds anyone.
    		Ids.add(stats.getString("Player " + (i + 1) + "." + "UUID"));
    		Points.put(Ids.get(i), stats.get().getInt("Player " + (i + 1) + "." + "Points"));
    		Kills.put(Ids.get(i), stats.get().getInt("Player " + (i + 1) + "." + "Kills"));
    		Deaths.put(Ids.get(i), stats.get().getInt("Player " + (i + 1) + "." + "Deaths"));
    		
    		String uuid = Ids.get(i);
    		// UUID.fromString throws on a malformed or null string, so every stored entry must
    		// hold a valid UUID.
    		UUID pid = UUID.fromString(uuid);
    		// getOfflinePlayer gives a name for the UUID. Bukkit may return a null name for a
    		// player the server has never seen, and that null then becomes the key in Players.
    		String name = Bukkit.getOfflinePlayer(pid).getName();
    		Players.put(name, uuid);
    		
    		Ranking.put((i + 1), stats.getString("Player " + (i + 1) + "." + "UUID"));
    		Rang.put(stats.getString("Player " + (i + 1) + "." + "UUID"), (i + 1));
    	}
    	
    	Methoden.reloadRanking();
    }
    
    /**
     * Writes the player count, then the entries from "Player n" down to "Player 1", taking entry n
     * from Ids index n-1, which is the numbering createStats reads. Ranks are not written; on the
     * next load, createStats sets each rank from the entry's position. With two ids it writes
     * Players=2, then Player 2 from Ids[1] and Player 1 from Ids[0], and the pass with i at 0
     * fails the guard and writes nothing.
     */
    public void saveStats() {
    	int i = Ids.size();
    
    	stats.set("Players", i);
    	
    	for(; i >= 0; i--) {
    		if ((i - 1) >= 0) {
    			stats.set("Player " + i + "." + "UUID", Ids.get(i - 1));
    			stats.set("Player " + i + "." + "Points", Points.get(Ids.get(i - 1)));
    			stats.set("Player " + i + "." + "Kills", Kills.get(Ids.get(i - 1)));
    			stats.set("Player " + i + "." + "Deaths", Deaths.get(Ids.get(i - 1)));
    		
    			// The file is saved after each entry, so saving n players writes it n times.
    			stats.save();
    		}
    	}
    }
    
    /**
     * Reads the arena count stored under "Arena Anzahl" and, for each "Arena n", its name, both
     * corner pairs, the spawn, the single death value, the leave point and the join sign. It fills
     * the name-keyed maps in fnames order.
     */
    public void createArena() {
    	arena.copyDefaults(true);
    	arena.get().addDefault("Arena Anzahl", 0);
    	arena.save();
    	
    	int zahl = arena.get().getInt("Arena Anzahl");
    	
    	// With an arena count of 2, the loop reads Arena 1 and then Arena 2, and their names land
    	// at fnames index 0 and 1.
    	for (int i = 0; zahl > i; i++) {
    		fnames.add(arena.getString("Arena " + (i + 1) + "." + "Name"));
    		
    		// createWorld loads a world that is not loaded yet and returns one that is, so no
    		// Location is built with a null world.
    		World welt = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "loc1." + "world")));
    		double x = arena.getDouble("Arena " + (i + 1) + "." + "loc1." + "x");
    		double y = arena.getDouble("Arena " + (i + 1) + "." + "loc1." + "y");
    		double z = arena.getDouble("Arena " + (i + 1) + "." + "loc1." + "z");
    		Location location1 = new Location(welt, x, y, z);
    		floc1.put(fnames.get(i), location1);
    		
    		World welt2 = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "loc2." + "world")));
    		double x2 = arena.getDouble("Arena " + (i + 1) + "." + "loc2." + "x");
    		double y2 = arena.getDouble("Arena " + (i + 1) + "." + "loc2." + "y");
    		double z2 = arena.getDouble("Arena " + (i + 1) + "." + "loc2." + "z");
    		Location location2 = new Location(welt2, x2, y2, z2);
    		floc2.put(fnames.get(i), location2);
    		
    		// Region cuboids are built straight from the loaded corners: the arena region spans
    		// loc1 and loc2, and the spawn region spans spawn1 and spawn2.
    		Cuboid cub = new Cuboid(location1, location2);
    		fArenaRegion.put(fnames.get(i), cub);
    		
    		World welt3 = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "spawn1." + "world")));
    		double x3 = arena.getDouble("Arena " + (i + 1) + "." + "spawn1." + "x");
    		double y3 = arena.getDouble("Arena " + (i + 1) + "." + "spawn1." + "y");
    		double z3 = arena.getDouble("Arena " + (i + 1) + "." + "spawn1." + "z");
    		Location location3 = new Location(welt3, x3, y3, z3);
    		fspawn1.put(fnames.get(i), location3);
    		
    		World welt4 = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "spawn2." + "world")));
    		double x4 = arena.getDouble("Arena " + (i + 1) + "." + "spawn2." + "x");
    		double y4 = arena.getDouble("Arena " + (i + 1) + "." + "spawn2." + "y");
    		double z4 = arena.getDouble("Arena " + (i + 1) + "." + "spawn2." + "z");
    		Location location4 = new Location(welt4, x4, y4, z4);
    		fspawn2.put(fnames.get(i), location4);
    		
    		Cuboid cub2 = new Cuboid(location3, location4);
    		fSpawnRegion.put(fnames.get(i), cub2);
    		
    		World spawn = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "spawn." + "world")));
    		double xspawn = arena.getDouble("Arena " + (i + 1) + "." + "spawn." + "x");
    		double yspawn = arena.getDouble("Arena " + (i + 1) + "." + "spawn." + "y");
    		double zspawn = arena.getDouble("Arena " + (i + 1) + "." + "spawn." + "z");
    		Location locspawn = new Location(spawn, xspawn, yspawn, zspawn);
    		// getVector reads the saved direction, so the spawn keeps the facing that saveArena
    		// recorded. The corner points and the sign carry no direction.
    		locspawn.setDirection(arena.get().getVector("Arena " + (i + 1) + "." + "spawn." + "v"));
    		fspawn.put(fnames.get(i), locspawn);
    		
    		// The death entry is a single double rather than a location, and it is kept in fdeath.
    		double ydeath = arena.getDouble("Arena " + (i + 1) + "." + "death");
    		fdeath.put(fnames.get(i), ydeath);
    		
    		World leave = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "leave." + "world")));
    		double xleave = arena.getDouble("Arena " + (i + 1) + "." + "leave." + "x");
    		double yleave = arena.getDouble("Arena " + (i + 1) + "." + "leave." + "y");
    		double zleave = arena.getDouble("Arena " + (i + 1) + "." + "leave." + "z");
    		Location locleave = new Location(leave, xleave, yleave, zleave);
    		locleave.setDirection(arena.get().getVector("Arena " + (i + 1) + "." + "leave." + "v"));
    		fleave.put(fnames.get(i), locleave);
    		
    		World sign = Bukkit.createWorld(new WorldCreator(arena.getString("Arena " + (i + 1) + "." + "sign." + "world")));
    		double xsign = arena.getDouble("Arena " + (i + 1) + "." + "sign." + "x");
    		double ysign = arena.getDouble("Arena " + (i + 1) + "." + "sign." + "y");
    		double zsign = arena.getDouble("Arena " + (i + 1) + "." + "sign." + "z");
    		Location locsign = new Location(sign, xsign, ysign, zsign);
    		// The sign face is stored as the enum constant's name. valueOf throws if the text
    		// names no BlockFace, and the exception leaves createArena, so later arenas are not
    		// loaded.
    		BlockFace v = BlockFace.valueOf(arena.getString("Arena " + (i + 1) + "." + "sign." + "v"));
    		fschildface.put(fnames.get(i), v);
    		fschild.put(fnames.get(i), locsign);
    		// The sign is stored in both directions, so the arena can be found from the sign
    		// location and the sign from the arena.
    		fschild2.put(locsign, fnames.get(i));
    	}
    }
    
    /**
     * Deletes Arena.yml on disk, then sets the count and the entries "Arena n" down to "Arena 1"
     * from fnames index n-1. It saves after each entry, which writes the file again from the
     * in-memory config. With no arenas the loop does not run and nothing is saved, so the file
     * stays deleted until createArena writes its defaults on the next enable.
     */
    public void saveArena() {
    	int i = fnames.size();
    	int index = i - 1;
    	
    	new File(getDataFolder(), "Arena.yml").delete();
    	
    	arena.set("Arena Anzahl", i);
    	
    	for(; i > 0; i--) {
    		index = i - 1;
    		if (index >= 0) {
    			arena.set("Arena " + i + "." + "Name", fnames.get(i - 1));
    			// The corners, the spawn region corners and the sign are saved as block
    			// coordinates; getBlockX floors, so 10.7 is written as 10 and -0.5 as -1.
    			arena.set("Arena " + i + "." + "loc1." + "x", floc1.get(fnames.get(i - 1)).getBlockX());
    			arena.set("Arena " + i + "." + "loc1." + "y", floc1.get(fnames.get(i - 1)).getBlockY());
    			arena.set("Arena " + i + "." + "loc1." + "z", floc1.get(fnames.get(i - 1)).getBlockZ());
    			arena.set("Arena " + i + "." + "loc1." + "world", floc1.get(fnames.get(i - 1)).getWorld().getName());
    			
    			arena.set("Arena " + i + "." + "loc2." + "x", floc2.get(fnames.get(i - 1)).getBlockX());
    			arena.set("Arena " + i + "." + "loc2." + "y", floc2.get(fnames.get(i - 1)).getBlockY());
    			arena.set("Arena " + i + "." + "loc2." + "z", floc2.get(fnames.get(i - 1)).getBlockZ());
    			arena.set("Arena " + i + "." + "loc2." + "world", floc2.get(fnames.get(i - 1)).getWorld().getName());
    			
    			arena.set("Arena " + i + "." + "spawn1." + "x", fspawn1.get(fnames.get(i - 1)).getBlockX());
    			arena.set("Arena " + i + "." + "spawn1." + "y", fspawn1.get(fnames.get(i - 1)).getBlockY());
    			arena.set("Arena " + i + "." + "spawn1." + "z", fspawn1.get(fnames.get(i - 1)).getBlockZ());
    			arena.set("Arena " + i + "." + "spawn1." + "world", fspawn1.get(fnames.get(i - 1)).getWorld().getName());
    			
    			arena.set("Arena " + i + "." + "spawn2." + "x", fspawn2.get(fnames.get(i - 1)).getBlockX());
    			arena.set("Arena " + i + "." + "spawn2." + "y", fspawn2.get(fnames.get(i - 1)).getBlockY());
    			arena.set("Arena " + i + "." + "spawn2." + "z", fspawn2.get(fnames.get(i - 1)).getBlockZ());
    			arena.set("Arena " + i + "." + "spawn2." + "world", fspawn2.get(fnames.get(i - 1)).getWorld().getName());
    			
    			// Spawn and leave use getX rather than getBlockX, so a fraction such as 100.5 is
    			// kept, together with a direction vector.
    			arena.set("Arena " + i + "." + "spawn." + "x", fspawn.get(fnames.get(i - 1)).getX());
    			arena.set("Arena " + i + "." + "spawn." + "y", fspawn.get(fnames.get(i - 1)).getY());
    			arena.set("Arena " + i + "." + "spawn." + "z", fspawn.get(fnames.get(i - 1)).getZ());
    			// getDirection gives a unit vector built from yaw and pitch; createArena passes it
    			// back to setDirection to restore the facing.
    			arena.set("Arena " + i + "." + "spawn." + "v", fspawn.get(fnames.get(i - 1)).getDirection());
    			arena.set("Arena " + i + "." + "spawn." + "world", fspawn.get(fnames.get(i - 1)).getWorld().getName());
    			
    			arena.set("Arena " + i + "." + "death", fdeath.get(fnames.get(i - 1)));
     			
    			arena.set("Arena " + i + "." + "leave." + "x", fleave.get(fnames.get(i - 1)).getX());
    			arena.set("Arena " + i + "." + "leave." + "y", fleave.get(fnames.get(i - 1)).getY());
    			arena.set("Arena " + i + "." + "leave." + "z", fleave.get(fnames.get(i - 1)).getZ());
    			arena.set("Arena " + i + "." + "leave." + "v", fleave.get(fnames.get(i - 1)).getDirection());
    			arena.set("Arena " + i + "." + "leave." + "world", fleave.get(fnames.get(i - 1)).getWorld().getName());
    			    			
    			arena.set("Arena " + i + "." + "sign." + "x", fschild.get(fnames.get(i - 1)).getBlockX());
    			arena.set("Arena " + i + "." + "sign." + "y", fschild.get(fnames.get(i - 1)).getBlockY());
    			arena.set("Arena " + i + "." + "sign." + "z", fschild.get(fnames.get(i - 1)).getBlockZ());
    			arena.set("Arena " + i + "." + "sign." + "world", fschild.get(fnames.get(i - 1)).getWorld().getName());
    			// A BlockFace's toString gives its constant name, the form that BlockFace.valueOf
    			// expects on load.
    			arena.set("Arena " + i + "." + "sign." + "v", fschildface.get(fnames.get(i - 1)).toString());
    			
    			arena.save();
    		}
    	} 
    	
    }
    
    /**
     * Writes default permission nodes to Permissions.yml, then copies the configured node for each
     * action into Perm under a short key.
     */
    public void createPermissions() {
    	permissions.copyDefaults(true);
    	
    	permissions.get().addDefault("Arena create", "knockout.create");
    	permissions.get().addDefault("Show Stats", "knockout.stats.self");
    	permissions.get().addDefault("Stats from another", "knockout.stats.other");
    	permissions.get().addDefault("Show Ranking", "knockout.ranking");
    	permissions.get().addDefault("Join Full Arena", "knockout.join.premium");
    	permissions.get().addDefault("Join Full Premium Arena", "knockout.join.team");
    	permissions.get().addDefault("Use Commands ingame", "knockout.command");
    	
    	permissions.save();
    	
    	Perm.put("UseCommand", permissions.getString("Use Commands ingame"));
    	
    	// The short keys differ from the file wording: JoinPremium takes "Join Full Arena", and
    	// JoinTeam takes "Join Full Premium Arena".
    	Perm.put("JoinPremium", permissions.getString("Join Full Arena"));
    	Perm.put("JoinTeam", permissions.getString("Join Full Premium Arena"));
    	
    	Perm.put("Create", permissions.getString("Arena create"));
    	
    	Perm.put("Stats", permissions.getString("Show Stats"));
    	Perm.put("Statsa", permissions.getString("Stats from another"));
    	
    	Perm.put("ShowRanking", permissions.getString("Show Ranking"));
    }

    /**
     * Adds a default German text for every message key and saves, so the file lists them all. Each
     * text is then stored color-translated in Nachrichten under a short key. Placeholders such as
     * [NAME], [PLAYER], [POINTS] or [RANK] stay in the strings for the code that sends them.
     */
    public void createMessages() {
    	messages.copyDefaults(true);
    	
    	messages.get().addDefault("Permissions.No Permission", "&7Du hast keine Berechtigung um diesen Befehl zu benutzen");
    	messages.get().addDefault("Setup.Pos 1 set", "&ePosition 1 &7gesetzt");
    	messages.get().addDefault("Setup.Pos 2 set", "&ePosition 2 &7gesetzt");
    	messages.get().addDefault("Setup.Region not set", "&7Du hast noch nicht alle Positionen gesetzt");
    	messages.get().addDefault("Setup.Arena create", "&7Du hast die Arena &e[NAME] &7erstellt");
    	messages.get().addDefault("Setup.Arena already exist", "&7 Die Arena &e[NAME] &7existiert bereits");
    	messages.get().addDefault("Setup.Arena not exist", "&7Diese Arena existiert nicht");
    	messages.get().addDefault("Setup.Arena change name", "&7Du hast den Namen zu &e[NAME] &7geändert");
    	messages.get().addDefault("Setup.Spawn Pos 1 set", "&7Du hast die Spawn &ePosition 1 &7gesetzt");
    	messages.get().addDefault("Setup.Spawn Pos 2 set", "&7Du hast die Spawn &ePosition 2 &7gesetzt");
    	messages.get().addDefault("Setup.Spawn Point set", "&7Du hast den &eSpawn Punkt &7gesetzt");
    	messages.get().addDefault("Setup.Spawn Pos not set", "&7Du hast noch nicht alle &eSpawn Positionen &7gesetzt");
    	messages.get().addDefault("Setup.Spawn Point not set", "&7Du hast den &eSpawn Punkt &7noch nicht gesetzt");
    	messages.get().addDefault("Setup.Death Point set", "&7Du hast den &eDeath Punkt &7gesetzt");
    	messages.get().addDefault("Setup.Death Point not set", "&7Du hast den &eDeath Point &7noch nicht gesetzt");
    	messages.get().addDefault("Setup.Leave Point set", "&7Du hast den &eLeave Point &7gesetzt");
    	messages.get().addDefault("Setup.Leave Point not set", "&7Du hast den &eLeave Point &7noch nicht gesetzt");
    	messages.get().addDefault("Setup.Sign mark", "&7Du hast den &eSign Punkt &7markiert");
    	messages.get().addDefault("Setup.Sign set", "&7Du hast den &eSign Punkt &7gesetzt");
    	messages.get().addDefault("Setup.Sign not mark", "Du hast den &eSign Punkt &7noch nicht markiert");
    	messages.get().addDefault("Setup.Sign not set", "&7Du hast den &eSign Punkt &7noch nicht gesetzt");
    	messages.get().addDefault("Setup.Is not Sign", "&7Dies ist kein Schild");
    	messages.get().addDefault("Setup.Sign already use", "&7Dieses Schild wird bereits benutzt");
    	messages.get().addDefault("Setup.Arena finish", "&7Du hast die Arena &e[NAME] &7fertig erstellt");
    	messages.get().addDefault("Setup.Change Sign", "&7Neues &eJoin Schild &7wurde gesetzt");
    	messages.get().addDefault("Setup.Is not Join Sign", "&7Dies ist kein &eJoin Schild");
    	messages.get().addDefault("Setup.Arena deleted", "&7Die Arena &e[ARENANAME] &7wurde gelöscht");
    	
    	messages.get().addDefault("helps.Create Arena", "&aErstelle nun die Arena mit &e/ko create &7<Name>");
    	messages.get().addDefault("helps.Set Spawn Pos", "&aSetze nun die Spawn Positionen mit dem Position Tool");
    	messages.get().addDefault("helps.Set Spawn Point", "&aSetze nun den Spawn-Punkt mit &e/ko set spawn");
    	messages.get().addDefault("helps.Set Death", "&aSetze nun den Death Point mit &e/ko set death");
    	messages.get().addDefault("helps.Set Leave", "&aSetze nun den Leave Point mit &e/ko set leave");
    	messages.get().addDefault("helps.Mark Sign Point", "&aSetze nun den Sign Point mit dem Positionen Tool (Linksklick)");
    	messages.get().addDefault("helps.Set Sign Point", "&aSetze nun den Sign Point mit &e/ko set sign");
    	messages.get().addDefault("helps.Finish", "&aStelle die Arena jetzt fertig mit &e/ko set finish");
    	messages.get().addDefault("helps.Change Sign", "&7Markiere das alte &eJoin Schild &7mit dem Redstone (Links Klick)");
    	messages.get().addDefault("helps.Change Sign 2", "&7Markiere das neue &eJoin Schild &7mit dem Redstone (Rechts Klick)");
    	
    	messages.get().addDefault("help.Start", "&7-------------------------");
    	messages.get().addDefault("help.Give Tool", "&e/ko give &7Gibt dir das Positionen-Tool");
    	messages.get().addDefault("help.Arena Create", "&e/ko create &a<Name> &7Erstellt eine Arena");
    	messages.get().addDefault("help.Spawn Point Set", "&e/ko set spawn &7Setzt den Spawn Punkt einer Arena");
    	messages.get().addDefault("help.Death Point Set", "&e/ko set death &7Setzt den Death Punkt einer Arena");
    	messages.get().addDefault("help.Leave Point Set", "&e/ko set leave &7Setzt den Leave Punkt einer Arena");
    	messages.get().addDefault("help.Arena Finish", "&e/ko set finish &7Stellt die Arena fertig");
    	messages.get().addDefault("help.Set Sign", "&e/ko set sign &7Setzt das Join Schild");
    	messages.get().addDefault("help.Sign Change", "&e/ko change sign &7Wechsle das Join Schild");
    	messages.get().addDefault("help.Leave Point Change", "&e/ko change leave &a<Name> &7Wechselt den Leave Punkt");
    	messages.get().addDefault("help.Arena delete", "&e/ko delete &a<Name> &7entfernt die Arena");
    	messages.get().addDefault("help.Help", "&e/ko help &7Zeigt die Hilfe an");
    	messages.get().addDefault("help.Stats", "&e/ko stats &7Zeigt dir deine Stats an");
    	messages.get().addDefault("help.Stats from another", "&e/ko stats &a<Name> &7Zeigt die Stats eines Spielers");
    	messages.get().addDefault("help.Rank Top", "&e/ko rank top &a<Zahl> &7Zeigt dir eine Rangliste");
    	messages.get().addDefault("help.Rank List", "&e/ko rank list &a<Zahl&7-&aZahl> &7Zeigt dir eine Rangliste");
    	messages.get().addDefault("help.End", "&7-------------------------");
    	
    	messages.get().addDefault("stats.Start", "&7-------------------------");
    	messages.get().addDefault("stats.Ranking", "&7Dein Rang: &e[RANK]");
    	messages.get().addDefault("stats.Points", "&7Deine Punkte: &e[POINTS]");
    	messages.get().addDefault("stats.Kills", "&7Deine Kills: &e[KILLS]");
    	messages.get().addDefault("stats.Deaths", "&7Deine Deaths: &e[DEATHS]");
    	messages.get().addDefault("stats.KD", "&7Deine KD: &e[KD]");
    	messages.get().addDefault("stats.End", "&7-------------------------");
    	
    	messages.get().addDefault("stats from another.Player not found", "&7Dieser Spieler existiert nicht");
    	messages.get().addDefault("stats from another.Start", "&7-------&e[PLAYER]&7-------");
    	messages.get().addDefault("stats from another.Ranking", "&7Sein Rang: &e[RANK]");
    	messages.get().addDefault("stats from another.Points", "&7Seine Punkte: &e[POINTS]");
    	messages.get().addDefault("stats from another.Kills", "&7Seine Kills: &e[KILLS]");
    	messages.get().addDefault("stats from another.Deaths", "&7Seine Deaths: &e[DEATHS]");
    	messages.get().addDefault("stats from another.KD", "&7Seine KD: &e[KD]");
    	messages.get().addDefault("stats from another.End", "&7-------&e[PLAYER]-&7-------");
    	
    	messages.get().addDefault("rank.No Number", "&7Gib eine natürliche Zahl ein");
    	messages.get().addDefault("rank.Wrong Number", "&7Die Zahl muss zwischen 1 und 50 sein");
    	messages.get().addDefault("rank.Wrong Numbers", "&7Die Zahlen müssen grösser als 0 sein");
    	messages.get().addDefault("rank.Wrong Numbers 2", "&7Zahl 1 muss kleiner als Zahl 2 sein");
    	messages.get().addDefault("rank.Wrong Numbers 3", "&7Die Zahlen Differenz darf nicht über 50 sein");
    	messages.get().addDefault("rank.illegal argument", "&7Ungültiges Argument");
    	messages.get().addDefault("rank.Start", "&7-------------------------");
    	messages.get().addDefault("rank.Player", "&7[RANK]. &e[PLAYER] &7Punkte: &e[POINTS]");
    	messages.get().addDefault("rank.Player miss replace", "&7[RANK]. &e- &7Punkte: &e-");
    	messages.get().addDefault("rank.End", "&7-------------------------");
    	
    	messages.get().addDefault("Game.Already in Arena", "&7Du bist bereits in einer Arena &e/ko leave");
    	messages.get().addDefault("Game.Arena full", "&7Die Arena ist voll. Kaufe dir &ePremium &7um volle Arenas joinen zu können");
    	messages.get().addDefault("Game.Arena Premium full", "&7Die Arena ist mit &ePremiums &7und/oder &4Team Mitgliedern &7besetzt");
    	messages.get().addDefault("Game.Arena Team full", "&7Die Arena ist mit &eTeam Mitgliedern &7gefüllt");
    	messages.get().addDefault("Game.You was kick", "&7Du wurdest von einem &ePremium &7gekickt");
    	messages.get().addDefault("Game.You was kick from Team Member", "&7Du wurdest von einem &4Team Mitglied &7gekickt");
    	messages.get().addDefault("Game.you're not in Arena", "&7Du befindest dich in keiner Arena");
    	messages.get().addDefault("Game.Arena Join Message", "&e[PLAYER] &7Ist der Arena beigetreten");
    	messages.get().addDefault("Game.Arena Leave Message", "&e[PLAYER] &7Hat die Arena verlassen");
    	messages.get().addDefault("Game.Command block", "&7Dieser Befehl kann in der Arena nicht genutzt werden");
    	messages.get().addDefault("Game.Points loose", "&4- [POINTS] Punkte");
    	messages.get().addDefault("Game.Killstreak", "&e[PLAYER] &7erreicht ein &e[KILLSTREAK]er Killstreak");
    	messages.get().addDefault("Game.Points add", "&a+ [POINTS] Punkte");
    	
    	messages.save();
    	
    	// The prefix is fixed here and is not read from Messages.yml. It gets a trailing space so
    	// that prefix + s puts one space between the bracketed tag and the message.
    	String s = "", prefix = "&7[&bKnockOut&7]";
    	
    	prefix = ChatColor.translateAlternateColorCodes('&', prefix);
    	prefix = prefix + " ";
    	Nachrichten.put("Prefix", prefix);
    	
    	s = messages.getString("Game.Command block");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	// Most texts are stored with the prefix. Texts from the help. and stats sections, the rank
    	// list lines, the two points texts and the arena-deleted text are stored without it.
    	Nachrichten.put("Commandblock", prefix + s);
    	
    	s = messages.getString("Game.Points loose");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("DeathPointsLoose", s);
    	
    	s = messages.getString("Game.Points add");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("PointsAdd", s);
    	
    	s = messages.getString("Game.Killstreak");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Killstreak", prefix + s);
    	
    	s = messages.getString("Game.Arena Join Message");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("PlayerJoinArena", prefix + s);
    	
    	s = messages.getString("Game.Arena Leave Message");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("PlayerLeaveArena", prefix + s);
    	
    	s = messages.getString("Game.you're not in Arena");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("GameNotInArena", prefix + s);
    	
    	s = messages.getString("Game.You was kick");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Gekickt", prefix + s);
    	
    	s = messages.getString("Game.You was kick from Team Member");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Gekickt2", prefix + s);
    	
    	s = messages.getString("Game.Arena Team full");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("ArenaTeamFull", prefix + s);
    	
    	s = messages.getString("Game.Arena Premium full");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("ArenaPremiumFull", prefix + s);
    	
    	s = messages.getString("Game.Arena full");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("ArenaFull", prefix + s);
    	
    	s = messages.getString("Game.Already in Arena");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("GameAlreadyInArena", prefix + s);
    	
    	s = messages.getString("rank.Player miss replace");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankPlayerMiss", s);
    	
    	s = messages.getString("rank.Wrong Numbers 3");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankWrongNumbers3", prefix + s);
    	
    	s = messages.getString("rank.Wrong Numbers 2");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankWrongNumbers2", prefix + s);
    	
    	s = messages.getString("rank.Wrong Numbers");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankWrongNumbers", prefix + s);
    	
    	s = messages.getString("rank.illegal argument");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankIllegal", prefix + s);
    	
    	s = messages.getString("help.Rank List");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	// RankList and RankTop hold the help texts for the rank commands, not rank output.
    	Nachrichten.put("RankList", s);
    	
    	s = messages.getString("help.Rank Top");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankTop", s);
    	
    	s = messages.getString("rank.Player");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankPlayer", s);
    	
    	s = messages.getString("rank.End");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankEnd", s);
    	
    	s = messages.getString("rank.Start");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankStart", s);
    	
    	s = messages.getString("rank.Wrong Number");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankWrongNumber", prefix + s);
    	
    	s = messages.getString("rank.No Number");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("RankNoNumber", prefix + s);
    	
    	s = messages.getString("Setup.Arena deleted");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SetupArenaDelete", s);
    	
    	s = messages.getString("help.Arena delete");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("HelpArenaDelete", s);
    	
    	s = messages.getString("help.Leave Point Change");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("HelpLeaveChange", s);
    	
    	s = messages.getString("help.Sign Change");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("HelpSignChange", s);
    	
    	s = messages.getString("Setup.Is not Join Sign");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SetupIsNotJoinSign", prefix + s);
    	
    	s = messages.getString("Setup.Arena not exist");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SetupArenaNotExist", prefix + s);
    	
    	s = messages.getString("helps.Change Sign 2");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("HelpsChangeSign2", prefix + s);
    	
    	s = messages.getString("helps.Change Sign");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("HelpsChangeSign", prefix + s);
    	
    	s = messages.getString("Setup.Change Sign");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SetUpChangeSign", prefix + s);
    	
    	s = messages.getString("stats from another.Player not found");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsANotFound", prefix + s);
    	
    	s = messages.getString("stats from another.Start");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsAStart", s);
    	
    	s = messages.getString("stats from another.Ranking");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsARank", s);
    	
    	s = messages.getString("stats from another.Points");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsAPoints", s);
    	
    	s = messages.getString("stats from another.Kills");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsAKills", s);
    	
    	s = messages.getString("stats from another.Deaths");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsADeaths", s);
    	
    	s = messages.getString("stats from another.KD");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsAKD", s);
    	
    	s = messages.getString("stats from another.End");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("StatsAEnd", s);
    	
    	s = messages.getString("help.Set Sign");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("HelpSign", s);
    	
    	s = messages.getString("Setup.Sign already use");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SignAlreadyUse", prefix + s);
    	
    	s = messages.getString("Setup.Pos 1 set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Pos1", prefix + s);
    	
    	s = messages.getString("Setup.Pos 2 set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Pos2", prefix  + s);
    	
    	s = messages.getString("Setup.Region not set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Rnot", prefix + s);
    	
    	s = messages.getString("Setup.Arena create");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Acreate", prefix + s);
    	
    	s = messages.getString("Setup.Arena change name");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Achange", prefix + s);
    	
    	s = messages.getString("Setup.Spawn Pos 1 set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Spos1", prefix + s);
    	
    	s = messages.getString("Setup.Spawn Pos 2 set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Spos2", prefix + s);
    	
    	s = messages.getString("Setup.Spawn Point set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Spoint", prefix + s);
    	
    	s = messages.getString("Setup.Spawn Pos not set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Sposnot", prefix + s);
    	
    	s = messages.getString("Setup.Death Point set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Dpoint", prefix + s);
    	
    	s = messages.getString("Setup.Spawn Point not set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Spointnot", prefix + s);
    	
    	s = messages.getString("Setup.Death Point not set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Dpointnot", prefix + s);
    	
    	s = messages.getString("Setup.Leave Point set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Lpoint", prefix + s);
    	
    	s = messages.getString("Setup.Leave Point not set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Lpointnot", prefix + s);
    	
    	s = messages.getString("Setup.Arena finish");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Afinish", prefix + s);
    	
    	s = messages.getString("Permissions.No Permission");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("noperm", prefix + s);
    	
    	s = messages.getString("helps.Set Spawn Pos");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("help1", prefix + s);
    	
    	s = messages.getString("helps.Set Spawn Point");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("help2", prefix + s);
    	
    	s = messages.getString("helps.Set Death");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("help3", prefix + s);
    	
    	s = messages.getString("helps.Set Leave");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("help4", prefix + s);
    	
    	s = messages.getString("helps.Finish");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("help5", prefix + s);
    	
    	s = messages.getString("helps.Create Arena");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hcreate", prefix + s);
    	
    	s = messages.getString("Setup.Arena already exist");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Aalready", prefix + s);
    	
    	s = messages.getString("help.Arena Create");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hacreate", s);
    	
    	s = messages.getString("help.Start");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hstart", s);
    	
    	s = messages.getString("help.End");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hend", s);
    	
    	s = messages.getString("help.Spawn Point Set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hspointset", s);
    	
    	s = messages.getString("help.Death Point Set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hdpointset", s);
    	
    	s = messages.getString("help.Leave Point Set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hlpointset", s);
    	
    	s = messages.getString("help.Arena Finish");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hafinish", s);
    	
    	s = messages.getString("help.Give Tool");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hgive", s);
    	
    	s = messages.getString("stats.Start");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Sstart", s);

    	s = messages.getString("stats.Ranking");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Srank", s);
    	
    	s = messages.getString("stats.Points");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Spoints", s);
    	
    	s = messages.getString("stats.Kills");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Skills", s);
    	
    	s = messages.getString("stats.Deaths");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Sdeaths", s);
    	
    	s = messages.getString("stats.KD");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Skd", s);
    	
    	s = messages.getString("stats.End");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Send", s);
    	
    	s = messages.getString("help.Help");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hhelp", s);
    	
    	s = messages.getString("help.Stats");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hstats", s);
    	
    	s = messages.getString("help.Stats from another");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("Hstatsa", s);
    	
    	s = messages.getString("Setup.Sign set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SignSet", prefix + s);
    	
    	s = messages.getString("Setup.Sign not set");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SignNot", prefix + s);
    	
    	s = messages.getString("helps.Mark Sign Point");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("MarkSign", prefix + s);
    	
    	s = messages.getString("Setup.Sign mark");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SignMark", prefix + s);
    	
    	s = messages.getString("Setup.Sign not mark");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SignNotMark", prefix + s);
    	
    	s = messages.getString("helps.Set Sign Point");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("SetSign", prefix + s);
    	
    	s = messages.getString("Setup.Is not Sign");
    	s = ChatColor.translateAlternateColorCodes('&', s);
    	Nachrichten.put("IsNotSign", prefix + s);
    }

    public void saveHolo() {
    	if (Hologram.Holo.get("line1") != null) {
    		save.set("line1", Hologram.Holo.get("line1").getUniqueId().toString());
    		save.set("Holo", true);
    	} else {
    		save.set("Holo", false);
    	}
    	
    	if (Hologram.Holo.get("line2") != null) {
    		save.set("line2", Hologram.Holo.get("line2").getUniqueId().toString());
    	}
    	
    	if (Hologram.Holo.get("line3") != null) {
    		save.set("line3", Hologram.Holo.get("line3").getUniqueId().toString());
    	}
    	
    	if (Hologram.Holo.get("line4") != null) {
    		save.set("line4", Hologram.Holo.get("line4").getUniqueId().toString());
    	}
    	
    	if (Hologram.Holo.get("line5") != null) {
    		save.set("line5", Hologram.Holo.get("line5").getUniqueId().toString());
    	}
    	
    	if (Hologram.Holo.get("line6") != null) {
    		save.set("line6", Hologram.Holo.get("line6").getUniqueId().toString());
    	}
    	
    	// Only the world name and the coordinates are saved; loadHolo loads the world again by
    	// that name.
    	if (Hologram.Hololoc.get("loc") != null) {
    		Location loc = Hologram.Hololoc.get("loc");
    		save.set("loc.x", loc.getX());
    		save.set("loc.y", loc.getY());
    		save.set("loc.z", loc.getZ());
    		save.set("loc.w", loc.getWorld().getName());
    	}
    	
    	save.save();
    }
    
    /**
     * When save.yml marks a hologram, this finds the six saved armor stands by UUID through
     * Methoden.getEntity and stores them in Hologram.Holo. It restores Hologram.Hololoc and calls
     * Hologram.createHologram with a title and the top five of Ranking; otherwise it deletes
     * save.yml. Ranking and Points must already be filled, which is why onEnable runs createStats
     * first.
     */
    public void loadHolo() {
    	save.save();
    	// When the Holo key is absent, getBoolean gives false, so a fresh save.yml takes the
    	// delete branch.
    	if (save.get().getBoolean("Holo")) {
    		UUID id1 = UUID.fromString(save.getString("line1"));
    		UUID id2 = UUID.fromString(save.getString("line2"));
    		UUID id3 = UUID.fromString(save.getString("line3"));
    		UUID id4 = UUID.fromString(save.getString("line4"));
    		UUID id5 = UUID.fromString(save.getString("line5"));
    		UUID id6 = UUID.fromString(save.getString("line6"));
    		
    		// Each entity is cast to ArmorStand. An entity of another type makes the cast throw
    		// ClassCastException, while a null result passes the cast unchanged.
    		ArmorStand stand1 = (ArmorStand) Methoden.getEntity(id1);
    		ArmorStand stand2 = (ArmorStand) Methoden.getEntity(id2);
    		ArmorStand stand3 = (ArmorStand) Methoden.getEntity(id3);
    		ArmorStand stand4 = (ArmorStand) Methoden.getEntity(id4);
    		ArmorStand stand5 = (ArmorStand) Methoden.getEntity(id5);
    		ArmorStand stand6 = (ArmorStand) Methoden.getEntity(id6);
    		
    		Hologram.Holo.put("line1", stand1);
    		Hologram.Holo.put("line2", stand2);
    		Hologram.Holo.put("line3", stand3);
    		Hologram.Holo.put("line4", stand4);
    		Hologram.Holo.put("line5", stand5);
    		Hologram.Holo.put("line6", stand6);
    		
    		World welt = Bukkit.createWorld(new WorldCreator(save.getString("loc.w")));
    		double x = save.getDouble("loc.x");
    		double y = save.getDouble("loc.y");
    		double z = save.getDouble("loc.z");
    		
    		Location loc = new Location(welt, x, y, z);
    		
    		Hologram.Hololoc.put("loc", loc);
    		
    		// Ranks 1 to 5 are looked up directly, and a rank with no entry keeps "-" and 0. With
    		// three known players, line #4 becomes "&e#4 &b-: &e0".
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
        		UUID ids1 = UUID.fromString(uuid1);
        		
        		name1 = Bukkit.getOfflinePlayer(ids1).getName();
        		// Points.get is unboxed to int. Every UUID that createStats or reloadSave puts
        		// into Ranking also gets a Points entry, so the value is there for those ranks.
        		points1 = Points.get(uuid1);
    		}
    		
    		if (uuid2 != null) {
    			UUID ids2 = UUID.fromString(uuid2);
    			
    			name2 = Bukkit.getOfflinePlayer(ids2).getName();
    			points2 = Points.get(uuid2);
    		}
    		
    		if (uuid3 != null) {
    			UUID ids3 = UUID.fromString(uuid3);
    			
    			name3 = Bukkit.getOfflinePlayer(ids3).getName();
    			points3 = Points.get(uuid3);
    		}
    		
    		if (uuid4 != null) {
    			UUID ids4 = UUID.fromString(uuid4);
    			
    			name4 = Bukkit.getOfflinePlayer(ids4).getName();
    			points4 = Points.get(uuid4);
    		}
    		
    		if (uuid5 != null) {
    			UUID ids5 = UUID.fromString(uuid5);
    			
    			name5 = Bukkit.getOfflinePlayer(ids5).getName();
    			points5 = Points.get(uuid5);
    		}
    		
    		// Names and points are inserted as plain text, and the '&' codes are passed unchanged
    		// to Hologram.createHologram.
    		Hologram.createHologram(loc, "&8« &eKnockOut &8»", "&e#1 &b" + name1 + ": &e" + points1, "&e#2 &b" + name2 + ": &e" + points2, "&e#3 &b" + name3 + ": &e" + points3, "&e#4 &b" + name4 + ": &e" + points4, "&e#5 &b" + name5 + ": &e" + points5);
    	} else {
    		// del refers to the same file as save.yml, so when no hologram is recorded the file is
    		// removed from disk.
    		del.delete();
    	}
    }
    
    /**
     * Runs on the main server thread every 20 ticks, about once a second, starting 20 ticks after
     * enable. Each entry of Stats.remove is a "name;count" string, and each run lowers the count
     * by one. When the count reaches 0 for an online player, that player's Stats.lastDamager entry
     * and the remove entry are dropped.
     */
    public void startTimer() {
    	new BukkitRunnable() {
			
			@Override
			public void run() {
		    	// Walks the list from the end, so removing index i never shifts an entry that has
		    	// not been visited yet. An entry added again at the end lands after the current
		    	// position and is not counted twice in the same run.
		    	for (int i = Stats.remove.size() - 1; i >= 0; i--) {
		    		String s = Stats.remove.get(i);
		    		String[] split = s.split(";");
		    		String name = split[0];
		    		// Integer.valueOf throws NumberFormatException if the part after ';' is not a
		    		// number, and split[1] requires the ';' to be present.
		    		int zeit = Integer.valueOf(split[1]);
		    		zeit = zeit - 1;
		    		// Trace for "Alex;3": the first run stores "Alex;2", the next stores "Alex;1",
		    		// and the third computes 0 and, if Alex is online, removes both the entry and
		    		// Alex's lastDamager record.
		    		if (zeit == 0) {
		    			// If the named player is offline when the count reaches 0, the entry is
		    			// left as "name;1", so the same check repeats every second until the
		    			// player is online.
		    			if (Bukkit.getPlayer(name) != null) {
		    				Player p = Bukkit.getPlayer(name);
		    				Stats.lastDamager.remove(p);
		    				Stats.remove.remove(i);
		    			}
		    		} else {
		    			Stats.remove.remove(i);
		    			// The stored string cannot be changed in place, so the old entry is
		    			// removed and the lowered count is added as a new string at the end of the
		    			// list.
		    			Stats.remove.add(name + ";" + zeit);
		    		}
		    	}
			}
		}.runTaskTimer(this, 20L, 20L);
    }
    
}
