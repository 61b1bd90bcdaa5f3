/*
 * Bukkit entry point: onEnable publishes the instance in the static field, loads the files, then
 * registers the command executors and the join listener. That order matters because Comandos and
 * Listeners read Main.getPlugin() and the loaded files in their field initializers.
 */
package com.miritia.servermanager;

import java.util.ArrayList;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Main plugin;
	
	private ArchivosManager archivos = new ArchivosManager();

	ArrayList<String> list = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		plugin = this;
		
		getArchivos().setup(this);
		registrarCmds();
		registrarListener();
	} 

	
	///////////////--------------------- REGISTRAR---------------------///////////////
	
	private void registrarCmds() {
		getCommand("sm").setExecutor(new Comandos());
		getCommand("broadcasttitle").setExecutor(new Comandos());
	}
	
	private void registrarListener() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Listeners(), this);
	}
	
	
	///////////////--------------------- GET---------------------///////////////
	
	public static Main getPlugin() {
		return plugin;
	}
	
	public ArchivosManager getArchivos() {
		return archivos;
	}
}
