// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	File getDataFolder();

	FileConfiguration getConfig();

	InputStream getResource(String filename);

	PluginDescriptionFile getDescription();
}
