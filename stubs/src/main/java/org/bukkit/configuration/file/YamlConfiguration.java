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
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration kept as YAML. A {@link Vector} is written as a section tagged "==: Vector" and
 * read back as a Vector.
 */
public class YamlConfiguration extends FileConfiguration {

	/**
	 * Reads the file; a missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				Object geladen = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				if (geladen instanceof Map) {
					config.werte.putAll(lesen((Map<?, ?>) geladen));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	protected String saveToString(Map<String, Object> alles) {
		DumperOptions opt = new DumperOptions();
		opt.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(opt).dump(schreiben(alles));
	}

	private static Map<String, Object> lesen(Map<?, ?> map) {
		Map<String, Object> aus = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			Object v = e.getValue();
			if (v instanceof Map) {
				Map<?, ?> m = (Map<?, ?>) v;
				if ("Vector".equals(m.get("=="))) {
					v = new Vector(((Number) m.get("x")).doubleValue(), ((Number) m.get("y")).doubleValue(), ((Number) m.get("z")).doubleValue());
				} else {
					v = lesen(m);
				}
			}
			aus.put(String.valueOf(e.getKey()), v);
		}
		return aus;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> schreiben(Map<String, Object> map) {
		Map<String, Object> aus = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			if (v instanceof Map) {
				v = schreiben((Map<String, Object>) v);
			} else if (v instanceof Vector) {
				Vector vec = (Vector) v;
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("==", "Vector");
				m.put("x", vec.getX());
				m.put("y", vec.getY());
				m.put("z", vec.getZ());
				v = m;
			}
			aus.put(e.getKey(), v);
		}
		return aus;
	}
}
