// Bukkit API stand-in.
package org.bukkit.plugin;

/**
 * Holds only the name, unlike Bukkit's full description.
 */
public class PluginDescriptionFile {
	final String name;

	public PluginDescriptionFile(String name) { this.name = name; }

	public String getName() { return name; }
}
