// Bukkit API stand-in: values loaded or set win over defaults, which copyDefaults saves too.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	/**
	 * Keys are whole dotted paths kept flat, not Bukkit's nested sections.
	 */
	final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;
	File file;

	public class Options {
		public void copyDefaults(boolean value) { copyDefaults = value; }
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public void set(String path, Object value) { values.put(path, value); }

	public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

	public Options options() { return new Options(); }

	public void load(File file) throws IOException {
		this.file = file;
		// A missing file is skipped, where Bukkit's load(File) throws FileNotFoundException.
		if (file.exists()) try (Reader in = new FileReader(file)) {
			values.putAll(new Yaml().<Map<String, Object>>load(in));
		}
	}

	public void save() {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : values);
		all.putAll(values);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(all, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
