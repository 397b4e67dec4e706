// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in's main class; it must be loaded by a {@link PluginClassLoader}, which gives it its
 * server and data folder from the constructor on.
 */
public abstract class JavaPlugin implements Plugin {
	private final PluginClassLoader loader;
	private FileConfiguration config;

	public JavaPlugin() {
		loader = (PluginClassLoader) getClass().getClassLoader();
	}

	public Server getServer() {
		return loader.server;
	}

	/**
	 * plugins/<name> in the server's folder.
	 */
	public File getDataFolder() {
		return loader.dataFolder;
	}

	/**
	 * config.yml in the data folder.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	/**
	 * A command of plugin.yml, by its name.
	 */
	public PluginCommand getCommand(String name) {
		return loader.commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
