// Bukkit API stand-in; its config is plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	final FileConfiguration config = new FileConfiguration();

	public final void initialize(Server server, PluginDescriptionFile description) throws IOException {
		this.server = server;
		this.description = description;
		// Loads the config right away, where Bukkit reads it on first getConfig.
		config.load(new File("plugins/" + description.getName(), "config.yml"));
	}

	public Server getServer() { return server; }

	public PluginDescriptionFile getDescription() { return description; }

	public FileConfiguration getConfig() { return config; }

	public void saveConfig() { config.save(); }

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
