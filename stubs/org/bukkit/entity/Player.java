// Bukkit API stand-in: a player moved by console lines.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class Player implements org.bukkit.command.CommandSender {
	final Server server;
	final String name;
	final Location location;
	final boolean op;
	public ItemStack item = new ItemStack(0);
	public Location target;
	public GameMode mode = GameMode.SURVIVAL;

	public Player(Server server, String name, Location location, boolean op) {
		this.server = server;
		this.name = name;
		this.location = target = location;
		this.op = op;
	}

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println(name + ": " + message.replaceAll("\u00a7.", "")); }

	public boolean isOp() { return op; }

	/** Every permission defaults to op, as plugin.yml declares BanAxe.use. */
	public boolean hasPermission(String permission) { return op; }

	public ItemStack getItemInHand() { return item; }

	/**
	 * Bukkit returns a World; the server stands in for it.
	 */
	public Server getWorld() { return server; }

	public Location getLocation() { return location; }

	/**
	 * Both arguments are ignored; the block is wherever the last look line pointed.
	 */
	public Block getTargetBlock(java.util.HashSet<Byte> transparent, int maxDistance) { return () -> target; }

	public GameMode getGameMode() { return mode; }

	public void kickPlayer(String message) {
		server.players.remove(name);
		System.out.println(name + " was kicked: " + message);
	}

	public void setBanned(boolean banned) {
		if (banned) server.banned.add(name);
		else server.banned.remove(name);
	}
}
