// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.util.Vector;

/**
 * Values under dotted paths ("Arena.Max Players") in nested sections, with defaults below them: a
 * value set here wins over its default.
 */
public abstract class FileConfiguration {
	protected final Map<String, Object> werte = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void set(String path, Object value) {
		put(werte, path, value);
	}

	private Object get(String path) {
		Object v = find(werte, path);
		return v != null ? v : find(defaults, path);
	}

	public String getString(String path) {
		Object v = get(path);
		return v != null ? v.toString() : null;
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public Vector getVector(String path) {
		Object v = get(path);
		return v instanceof Vector ? (Vector) v : null;
	}

	/**
	 * Writes the configuration, with the missing defaults when copyDefaults is set, creating the
	 * file's folder.
	 */
	public void save(File file) throws IOException {
		Map<String, Object> alles = werte;
		if (options.copyDefaults()) {
			alles = new LinkedHashMap<String, Object>();
			merge(alles, werte);
			merge(alles, defaults);
		}
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		Files.write(file.toPath(), saveToString(alles).getBytes(StandardCharsets.UTF_8));
	}

	protected abstract String saveToString(Map<String, Object> alles);

	@SuppressWarnings("unchecked")
	private static Object find(Map<String, Object> map, String path) {
		String[] teile = path.split("\\.");
		Object v = map;
		for (String teil : teile) {
			if (!(v instanceof Map)) {
				return null;
			}
			v = ((Map<String, Object>) v).get(teil);
		}
		return v;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> map, String path, Object value) {
		String[] teile = path.split("\\.");
		for (int i = 0; i < teile.length - 1; i++) {
			Object v = map.get(teile[i]);
			if (!(v instanceof Map)) {
				v = new LinkedHashMap<String, Object>();
				map.put(teile[i], v);
			}
			map = (Map<String, Object>) v;
		}
		if (value == null) {
			map.remove(teile[teile.length - 1]);
		} else {
			map.put(teile[teile.length - 1], value);
		}
	}

	/**
	 * Copies into ziel every entry of quelle that ziel does not hold yet, section by section.
	 */
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> ziel, Map<String, Object> quelle) {
		for (Map.Entry<String, Object> e : quelle.entrySet()) {
			Object da = ziel.get(e.getKey());
			if (e.getValue() instanceof Map) {
				if (!(da instanceof Map)) {
					if (da != null) {
						continue;
					}
					da = new LinkedHashMap<String, Object>();
					ziel.put(e.getKey(), da);
				}
				merge((Map<String, Object>) da, (Map<String, Object>) e.getValue());
			} else if (da == null) {
				ziel.put(e.getKey(), e.getValue());
			}
		}
	}
}
