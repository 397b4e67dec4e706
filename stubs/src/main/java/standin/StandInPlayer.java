// Stand-in for a player on a Minecraft server, which no registry serves.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.entity.Player;

/**
 * A player's UUID follows from the name, so it stays the same across restarts. What the player
 * would see is shown with the name in brackets.
 */
public class StandInPlayer extends StandInEntity implements Player {
	private final String name;
	private final boolean op;
	final Set<String> nodes = new HashSet<String>();
	private final StandInInventory inventory = new StandInInventory();
	private double health = 20;
	private int food = 20;
	private int level;
	private GameMode mode = GameMode.SURVIVAL;
	private Scoreboard board;

	StandInPlayer(StandInServer server, String name, boolean op, StandInWorld welt) {
		super(server, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), new Location(welt, 0.5, 64, 0.5));
		this.name = name;
		this.op = op;
		board = server.getMainScoreboard();
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String node) {
		// Permission defaults from plugin.yml are not read: an op has every node, and anyone else
		// only the nodes granted by the console.
		return op || nodes.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		server.out.println("[" + name + "] title: " + title + " / " + subtitle);
	}

	@Override
	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		server.out.println("[" + name + "] sound: " + sound);
	}

	@Override
	public boolean performCommand(String command) {
		return server.dispatch(this, command);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void updateInventory() {
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// Bukkit throws for health outside 0 to the maximum; any value is kept here, and 0 does
		// not kill.
		this.health = health;
	}

	@Override
	public void setLastDamage(double damage) {
	}

	@Override
	public int getFoodLevel() {
		return food;
	}

	@Override
	public void setFoodLevel(int food) {
		this.food = food;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	public GameMode getGameMode() {
		return mode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	@Override
	public Scoreboard getScoreboard() {
		return board;
	}

	/**
	 * Shows the board's sidebar.
	 */
	@Override
	public void setScoreboard(Scoreboard board) {
		this.board = board;
		// The sidebar is printed only at this moment, so scores changed later stay unseen until a
		// board is set again.
		server.out.println("[" + name + "] sidebar: " + ((StandInScoreboard) board).sidebar());
	}
}
