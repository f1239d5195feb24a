// Bukkit API stand-in.
package org.bukkit.event;

public abstract class Event {
	public enum Type { PLAYER_INTERACT, ENTITY_DAMAGE }

	/**
	 * Only Normal, unlike Bukkit's several priorities.
	 */
	public enum Priority { Normal }
}
