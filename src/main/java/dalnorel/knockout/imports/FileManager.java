package dalnorel.knockout.imports;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import dalnorel.knockout.Main;

/**
 * Gives each YAML file directly in the plug-in's data folder a Config, read when it is created.
 */
public class FileManager {
	
	private Main plugin;
	
	public FileManager(Main main) {
		plugin = main;
	}
	
	public Config getConfig(String fileName) {
		return new Config(new File(plugin.getDataFolder(), fileName));
	}
	
	public class Config {
		
		private File file;
		private FileConfiguration config;
		
		Config(File file) {
			this.file = file;
			config = YamlConfiguration.loadConfiguration(file);
		}
		
		public FileConfiguration get() {
			return config;
		}
		
		/**
		 * With true, save also writes the defaults that the file does not set.
		 */
		public void copyDefaults(boolean copy) {
			config.options().copyDefaults(copy);
		}
		
		/**
		 * Writes the file, creating the data folder when needed.
		 */
		public void save() {
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		public String getString(String path) {
			return config.getString(path);
		}
		
		public double getDouble(String path) {
			return config.getDouble(path);
		}
		
		public void set(String path, Object value) {
			config.set(path, value);
		}
	}
}
