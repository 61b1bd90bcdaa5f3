// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values under dotted paths ("a.b.c"); a path missing here is looked up in the defaults. */
public class ConfigurationSection {

	protected final Map<String, Object> map;
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) {this.map = map;}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {value = value instanceof Map<?, ?> m ? m.get(key) : null;}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {return get(path) instanceof Number n ? n.intValue() : 0;}
	public double getDouble(String path) {return get(path) instanceof Number n ? n.doubleValue() : 0;}
	public boolean getBoolean(String path) {return Boolean.TRUE.equals(get(path));}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		// The new section gets no defaults here; in Bukkit its missing paths fall back to the
		// root's defaults.
		return get(path) instanceof Map m ? new ConfigurationSection(m) : null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());}
		if (value == null) {section.remove(keys[keys.length - 1]);} else {section.put(keys[keys.length - 1], value);}
	}

	/** Copies in every default value that this section lacks. */
	protected void addDefaults() {if (defaults != null) {merge(map, defaults.map);}}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		from.forEach((key, value) -> {
			if (into.get(key) instanceof Map m && value instanceof Map d) {merge(m, d);} else {into.putIfAbsent(key, value);}
		});
	}
}
