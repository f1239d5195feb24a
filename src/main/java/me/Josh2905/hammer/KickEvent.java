/*
 * Kicks one player with the configured kick message after a short delay, tells the admin, and logs
 * the kick to the console. The constructor only stores the admin, the user and the plugin; nothing
 * happens until run schedules the task.
 */
package me.Josh2905.hammer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class KickEvent {
	
	private Player admin;
	private Player user;
	private BanAxe plugin;
	
	public KickEvent(Player admin, Player user, BanAxe plugin) {
		this.admin = admin;
		this.user = user;
		this.plugin = plugin;
	}
	
	public void run() {
		// Runs after 10 ticks, about half a second at 20 ticks per second, on the main thread.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin,
			new Runnable() {
				@Override
				public void run() {
					admin.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "You kicked " + user.getName());
					// The message is read when the task fires, so a configuration change made
					// before then is used.
					user.kickPlayer(plugin.getConfig().getString("BanAxe.Message.Kick")); 
					System.out.println("[BanAxe] " + admin.getName() + " kicked " + user.getName());	
				}
			}, 10L);
	}
}
