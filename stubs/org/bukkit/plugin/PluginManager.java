// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	protected final Map<String, JavaPlugin> plugins = new HashMap<>();
	protected final Map<Event.Type, List<Object>> listeners = new EnumMap<>(Event.Type.class);

	/**
	 * Priority and plugin are ignored; Bukkit orders listeners by priority.
	 */
	public void registerEvent(Event.Type type, Object listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
	}

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
}
