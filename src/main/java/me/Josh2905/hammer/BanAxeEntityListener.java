/*
 * Turns lightning damage to a player near the plugin's recorded strike point into a punishment by
 * the plugin's last recorded player: a KickEvent if that player's kick mode is on, else a ban
 * command if MCBans is active, else a built-in ban and kick, then resets the recorded location.
 */
package me.Josh2905.hammer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityListener;

public class BanAxeEntityListener extends EntityListener {
	public BanAxe plugin;
	
	public BanAxeEntityListener(BanAxe plugin) {
		this.plugin = plugin;
	}
	
	public void onEntityDamage(EntityDamageEvent event) {
		// Lightning within 3 blocks of the last strike; getLocation is null when none is recorded.
		if(event.getCause() == DamageCause.LIGHTNING && event.getEntity() instanceof Player && plugin.getLocation() != null
				&& event.getEntity().getLocation().distance(plugin.getLocation()) <= 3){
			// Distance is straight-line: an offset of (2,2,1) gives exactly 3 and passes, while
			// (2,2,2) gives about 3.46 and is ignored.
			Player user = (Player) event.getEntity();
			Player admin = plugin.getLastPlayer();
			String message = plugin.getConfig().getString("BanAxe.Message.Ban");
			if (plugin.getKickActive(admin)) {
				new KickEvent(admin, user, plugin).run();
			} else if (plugin.getMCBanActive()) {
				plugin.getServer().dispatchCommand(admin, "ban " + user.getName() + " g " + message);
			} else {
				user.setBanned(true);
				user.kickPlayer(message);
				admin.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "You banned " + user.getName());
				System.out.println("[BanAxe] " + admin.getName() + " banned " + user.getName());
			}
			plugin.resetLocation();
		}
	}
}
