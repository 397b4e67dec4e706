// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ScoreboardManager getScoreboardManager();

	ConsoleCommandSender getConsoleSender();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	List<World> getWorlds();

	/**
	 * Loads the world of the creator's name, or returns it when it is loaded.
	 */
	World createWorld(WorldCreator creator);

	OfflinePlayer getOfflinePlayer(UUID id);
}
