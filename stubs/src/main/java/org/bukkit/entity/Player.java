// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
	String getName();

	/**
	 * True for an op and for a node granted to the player.
	 */
	boolean hasPermission(String node);

	PlayerInventory getInventory();

	void updateInventory();

	double getHealth();

	void setHealth(double health);

	void setLastDamage(double damage);

	int getFoodLevel();

	void setFoodLevel(int food);

	int getLevel();

	void setLevel(int level);

	void setGameMode(GameMode mode);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard board);

	void sendTitle(String title, String subtitle);

	void playSound(Location loc, Sound sound, float volume, float pitch);

	/**
	 * Runs the command as this player, without a PlayerCommandPreprocessEvent.
	 */
	boolean performCommand(String command);
}
