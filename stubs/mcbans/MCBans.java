// Stand-in for the MCBans plug-in: "ban NAME g REASON" bans and kicks NAME on this server alone.
package mcbans;

import org.bukkit.command.*;
import org.bukkit.entity.Player;

public class MCBans extends org.bukkit.plugin.java.JavaPlugin {
	public static final String DESCRIPTION = "{name: MCBans, main: mcbans.MCBans, commands: {ban: {usage: /ban NAME g REASON}}}";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = args.length > 2 && args[1].equals("g") ? getServer().players.get(args[0]) : null;
		if (player == null) return false;
		player.setBanned(true);
		player.kickPlayer(String.join(" ", java.util.Arrays.copyOfRange(args, 2, args.length)));
		System.out.println("[MCBans] " + player.getName() + " was banned globally by " + sender.getName());
		return true;
	}
}
