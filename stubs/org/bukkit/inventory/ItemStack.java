// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Only a type id; no amount or damage.
 */
public class ItemStack {
	final int typeId;

	public ItemStack(int typeId) { this.typeId = typeId; }

	public int getTypeId() { return typeId; }
}
