// Bukkit API stand-in.
package org.bukkit;

/**
 * Only five of Bukkit's colours exist in this stub.
 */
public enum ChatColor {
	DARK_BLUE, GOLD, GREEN, RED, WHITE;

	@Override
	public String toString() { return "\u00a7" + "16acf".charAt(ordinal()); }
}
