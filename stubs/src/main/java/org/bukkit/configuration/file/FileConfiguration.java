// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	private boolean copyDefaults;

	protected FileConfiguration() {super(new LinkedHashMap<>());}

	public FileConfiguration options() {return this;}

	/** With true, save first copies in every default that the file lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void setDefaults(ConfigurationSection defaults) {this.defaults = defaults;}

	public void save(File file) throws IOException {
		if (copyDefaults) {addDefaults();}
		// Unlike Bukkit, parent folders are not created here.
		Files.writeString(file.toPath(), saveToString());
	}

	public abstract String saveToString();
}
