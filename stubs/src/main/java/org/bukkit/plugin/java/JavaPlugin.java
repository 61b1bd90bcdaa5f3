// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {}

	/**
	 * Looks the name up exactly as given, unlike Bukkit, which lowercases it, also tries the
	 * plugin-prefixed name and gives null for another plugin's command.
	 */
	public PluginCommand getCommand(String name) {return server.getPluginCommand(name);}

	public Server getServer() {return server;}

	@Override
	public File getDataFolder() {return dataFolder;}

	@Override
	public PluginDescriptionFile getDescription() {return description;}

	@Override
	public InputStream getResource(String filename) {return getClass().getClassLoader().getResourceAsStream(filename);}

	/** The data folder's config.yml, with the jar's config.yml as its defaults. */
	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream defaults = getResource("config.yml");
			if (defaults != null) {config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));}
		}
		return config;
	}
}
