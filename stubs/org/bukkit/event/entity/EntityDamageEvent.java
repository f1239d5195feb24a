// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * No damage amount or cancelling, unlike Bukkit's.
 */
public class EntityDamageEvent {
	public enum DamageCause { LIGHTNING }

	final Player entity;
	final DamageCause cause;

	public EntityDamageEvent(Player entity, DamageCause cause) { this.entity = entity; this.cause = cause; }

	public Player getEntity() { return entity; }

	public DamageCause getCause() { return cause; }
}
