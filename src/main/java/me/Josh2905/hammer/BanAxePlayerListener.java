/*
 * On each interaction by a player who has an entry with BanAxe active and who holds the configured
 * item type id, strikes lightning at the targeted block and records that location and player in
 * the plugin as the latest strike. Any other interaction is left untouched.
 */
package me.Josh2905.hammer;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class BanAxePlayerListener extends PlayerListener {
	public BanAxe plugin;
	private static Player player;
	
	public BanAxePlayerListener(BanAxe plugin) {
		this.plugin = plugin;
	}
	
	public void onPlayerInteract(PlayerInteractEvent event ) {
		player = event.getPlayer();
		// hasEntry is checked first so isActive is only asked about players who have used the
		// command.
		if(plugin.hasEntry(player)==true && plugin.isActive(player)==true && player.getItemInHand().getTypeId() == this.plugin.getConfig().getInt("BanAxe.BanItem")){
			// The target lookup reaches at most 50 blocks away.
			player.getWorld().strikeLightning(player.getTargetBlock(null, 50).getLocation());
			plugin.setLocation(player, player.getTargetBlock(null, 50).getLocation());
			plugin.setLastPlayer(player);
			// Cancelled only in creative mode; in other modes the interaction continues normally.
			if (player.getGameMode().equals(GameMode.CREATIVE)) event.setCancelled(true);
		}
	}
}
