// Stand-in for a Minecraft server with one world and a scheduler, run by console lines (shared/JOBS.md).
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server extends PluginManager implements CommandSender {
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final Set<String> banned = new HashSet<>();
	final Map<String, JavaPlugin> owners = new HashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final TreeMap<Long, List<Runnable>> due = new TreeMap<>();
	long tick;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		if (Arrays.asList(args).contains("mcbans")) server.load(new Yaml().load(mcbans.MCBans.DESCRIPTION));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			server.console(in.nextLine().trim());
			server.tick();
		}
		while (!server.due.isEmpty()) server.tick();
		for (JavaPlugin plugin : server.plugins.values()) plugin.onDisable();
	}

	void load(Map<String, Object> description) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.initialize(this, new PluginDescriptionFile((String) description.get("name")));
		plugins.put(plugin.getDescription().getName(), plugin);
		for (Map.Entry<String, Map<String, Object>> e : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			List<Object> labels = new ArrayList<>((List<Object>) e.getValue().getOrDefault("aliases", new ArrayList<>()));
			labels.add(e.getKey());
			Command command = new Command(e.getKey(), (String) e.getValue().get("usage"));
			for (Object label : labels) {
				commands.put(label.toString(), command);
				owners.put(label.toString(), plugin);
			}
		}
		plugin.onEnable();
	}

	void console(String line) {
		String[] w = line.split(" +");
		Player player = players.get(w[0]);
		if (w[0].startsWith("/")) dispatchCommand(this, line.substring(1));
		else if (w[0].equals("join") && banned.contains(w[1])) System.out.println(w[1] + " is banned from this server");
		else if (w[0].equals("join")) players.put(w[1], new Player(this, w[1], location(w), line.endsWith(" op")));
		else if (w[1].startsWith("/")) dispatchCommand(player, line.substring(line.indexOf('/') + 1));
		else if (w[1].equals("hold")) player.item = new ItemStack(Integer.parseInt(w[2]));
		else if (w[1].equals("look")) player.target = location(w);
		else if (w[1].equals("mode")) player.mode = GameMode.valueOf(w[2].toUpperCase());
		else if (w[1].equals("click")) {
			PlayerInteractEvent event = new PlayerInteractEvent(player);
			for (Object listener : listeners.getOrDefault(Event.Type.PLAYER_INTERACT, new ArrayList<>())) ((PlayerListener) listener).onPlayerInteract(event);
			if (event.isCancelled()) System.out.println(w[0] + "'s click is cancelled");
		}
	}

	static Location location(String[] w) {
		return new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
	}

	public PluginManager getPluginManager() { return this; }

	/**
	 * Bukkit returns a separate BukkitScheduler; this stub hands back the server, which keeps the
	 * task queue itself.
	 */
	public Server getScheduler() { return this; }

	/**
	 * Returns nothing, unlike Bukkit's boolean, and a label no plugin registered has no owner
	 * here, so this throws.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (!owners.get(words[0].toLowerCase()).onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage(command.getUsage());
	}

	/**
	 * The plugin argument is ignored, and no task id comes back as Bukkit's int return gives.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { due.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task); }

	/** A console line is a tick; the tasks due then run on this thread. */
	void tick() {
		for (tick++; !due.headMap(tick, true).isEmpty();) due.pollFirstEntry().getValue().forEach(Runnable::run);
	}

	/** A tick later the bolt hurts all within 3 blocks on each axis. */
	public void strikeLightning(Location loc) {
		// Bukkit has this on World and returns the strike entity; here it lives on the server and
		// returns nothing.
		System.out.println("Lightning strikes " + loc);
		scheduleSyncDelayedTask(null, () -> {
			for (Player player : new ArrayList<>(players.values())) {
				Location at = player.getLocation();
				if (Math.max(Math.abs(at.x - loc.x), Math.max(Math.abs(at.y - loc.y), Math.abs(at.z - loc.z))) > 3) continue;
				EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.LIGHTNING);
				for (Object listener : listeners.getOrDefault(Event.Type.ENTITY_DAMAGE, new ArrayList<>())) ((EntityListener) listener).onEntityDamage(event);
			}
		}, 1);
	}

	public String getName() { return "CONSOLE"; }

	public void sendMessage(String message) { System.out.println(message.replaceAll("\u00a7.", "")); }
}
