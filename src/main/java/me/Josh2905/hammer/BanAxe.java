/*
 * Toggles a per-player strike mode by command and holds the state that the listeners read and
 * write. onEnable loads configuration defaults, then registers the interact and damage listeners.
 * onCommand flips each player's active and kick flags and a single server-wide global flag. The
 * accessors at the end expose this state. The maps and flags are static, so every instance shares
 * them.
 */
package me.Josh2905.hammer;

import java.io.File;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BanAxe extends JavaPlugin {
	/**
	 * active is whether BanAxe is on for a player, kick is whether kick mode is on, and loc is the
	 * last block that player struck.
	 */
	static HashMap<Player, Boolean> active = new HashMap<Player, Boolean>();
	static HashMap<Player, Boolean> kick = new HashMap<Player, Boolean>();
	static HashMap<Player, Location> loc = new HashMap<Player, Location>();
	
	private final BanAxePlayerListener playerListener = new BanAxePlayerListener(this);
	private final BanAxeEntityListener entityListener = new BanAxeEntityListener(this);
	/**
	 * The most recent striker, set by the interact listener; getLocation reads the location map
	 * through it, so it only ever returns this player's last strike.
	 */
	static Player lastPlayer = null;
	/**
	 * One flag for the whole server, not per player: any permitted player's "global" command flips
	 * it for everyone.
	 */
	static boolean mcBan = false;
	File configFile;
	FileConfiguration config;
	
	public void onDisable() {
		// Writes the current configuration back to config.yml so that values set during the
		// session are kept.
		saveConfig();
		System.out.println("[BanAxe] disabled");
	}
	
	public void onEnable() {
		System.out.println("[BanAxe] enabled");
		// Runs before the listeners are registered, so the BanItem key already has a default when
		// the first interact event reads it.
		this.loadConfiguration();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener, Event.Priority.Normal, this);
	}
	
	public void loadConfiguration() {
    	config = this.getConfig();
    	this.addNode("BanAxe.BanItem", 258);
    	this.addNode("BanAxe.Message.Ban", "You've got banned from this server");
    	this.addNode("BanAxe.Message.Kick", "You've got kicked from this server");
    	// With copyDefaults on, the defaults added above are written out by the following
    	// saveConfig, so a fresh config.yml lists all three keys.
    	config.options().copyDefaults(true);
    	this.saveConfig();
    }
    
    /**
     * Always registers the default. It also sets the value explicitly only when plugins/<plugin
     * name>/config.yml is not yet on disk, so edits in an existing file are not overwritten.
     */
    private void addNode(final String path, final Object value)
    {
        File configFile = new File("plugins" + File.separator + this.getDescription().getName() + File.separator + "config.yml");
        this.config.addDefault(path, value);
        if (!configFile.exists())
        {
            this.config.set(path, value);
        }
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	boolean succeed = false;
    Player player = null;
    if (sender instanceof Player) {
        player = (Player) sender;
        if (player.hasPermission("BanAxe.use") || player.isOp()) {
	      	// Both flags are seeded to false together if either is missing, so the get calls below
	      	// always find an entry for this player.
	      	if (!active.containsKey(player) || !kick.containsKey(player)) {
	      		active.put(player, false);
	      		kick.put(player, false);
	      	}
	      	if (cmd.getName().equalsIgnoreCase("banaxe")) {
	      		// A bare /banaxe flips the active flag, for example false to true on first use.
	      		if (args.length == 0) {
	      			if (active.get(player)) {
	      				active.put(player, false);
	      				player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "disabled");
	      			} else {
	      				active.put(player, true);
	      				player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "enabled");
	      			}
	      			succeed = true;
	      		} else if (args.length == 1) {
	      			// The kick toggle needs the active flag on; otherwise the player gets only a
	      			// notice and the kick flag stays as it was.
	      			if (args[0].equalsIgnoreCase("kick") || args[0].equalsIgnoreCase("k")) {
	      				if (active.get(player)) {
	      					if (kick.get(player)) {
	      						kick.put(player, false);
	      						player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "kick function disabled");
	      					} else {
	      						kick.put(player, true);
	      						player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "kick function enabled");
	      					}
	      				} else {
	      					player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "needs to be enabled!");
	      				}
	      				succeed = true;
	      			} else if (args[0].equalsIgnoreCase("global") || args[0].equalsIgnoreCase("g")) {
	      				if (active.get(player)) {
	      					// Toggles only when a plugin registered under that name is installed,
	      					// and the flip affects every player because mcBan is shared.
	      					if (getServer().getPluginManager().getPlugin("MCBans") != null) {
	      						mcBan = !mcBan;
	      						if (mcBan) {
	      							player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "MCBans global ban mode enabled");
	      						} else {
	      							player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.WHITE + "MCBans global ban mode disabled");
	      						}
	      					} else
	      						player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.RED + "No MCBans was detected!");
	      				} else {
	      					player.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.RED + "needs to be enabled!");
	      				}
	      				succeed = true;
	      			} else if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("h")) {
	      				player.sendMessage(ChatColor.GOLD + "----------------" + ChatColor.DARK_BLUE + "[BanAxe]" + ChatColor.GOLD + "----------------");
	      				player.sendMessage(ChatColor.GOLD + "-----" + ChatColor.GREEN + " /banaxe " + ChatColor.WHITE + "[/ba] to enable/disable BanAxe "); 
	      				player.sendMessage(ChatColor.GOLD + "----" + ChatColor.GREEN + " /banaxe kick " + ChatColor.WHITE + "[/ba k] to enable/disable kick mode"); 
	      				player.sendMessage(ChatColor.GOLD + "---" + ChatColor.GREEN + " /banaxe global " + ChatColor.WHITE + "[/ba g] to enable/disable MCbans global banning"); 
	      				succeed = true;
	      			}
	      		} else {
	      			// Reached for two or more arguments; it still counts as handled, so the server
	      			// shows no usage text.
	      			sender.sendMessage(ChatColor.DARK_BLUE + "[BanAxe] " + ChatColor.RED + "Wrong input! /banaxe help");
	      			succeed = true;
	      		}
	      	}
        } else {
        	player.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
        	succeed = true;
        }
    }
    // False for console senders, other command names, or an unknown single argument, which lets
    // the server print the command's usage.
    return succeed;
  }
	
	/**
	 * Expects an entry for p; the interact listener calls hasEntry first.
	 */
	public boolean isActive(Player p) {
		return active.get(p);
	}
	
	public boolean hasEntry(Player p) {
		return active.containsKey(p);
	}
	
	public Location getLocation() {
		// Null when the last striker has no stored location, for example after resetLocation.
		return loc.get(lastPlayer);
	}
	
	public void setLastPlayer(Player p) {
		lastPlayer = p;
	}
	
	public Player getLastPlayer() {
		return lastPlayer;
	}
	
	public void setLocation(Player p, Location l) {
		loc.put(p, l);
	}
	
	public void resetLocation() {
		// Drops every player's stored location, not only the last striker's.
		loc.clear();
	}
	
	public boolean getMCBanActive() {
		return mcBan;
	}
	
	public boolean getKickActive(Player p) {
		return kick.get(p);
	}
}
