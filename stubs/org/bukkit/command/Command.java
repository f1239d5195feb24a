// Bukkit API stand-in.
package org.bukkit.command;

/**
 * Concrete here; Bukkit's is abstract.
 */
public class Command {
	final String name, usage;

	public Command(String name, String usage) { this.name = name; this.usage = usage; }

	public String getName() { return name; }

	public String getUsage() { return usage; }
}
