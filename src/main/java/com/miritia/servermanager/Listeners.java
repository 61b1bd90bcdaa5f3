/*
 * Reacts to player joins by sending a configured title and, when enabled, teleporting the player
 * to the saved spawn. Every setting is read once, when the listener is built, from title.yml and
 * config.yml, so those files must be loaded before construction and later reloads do not change
 * them. Admins and ops are told on join when either feature is off.
 */
package com.miritia.servermanager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listeners implements Listener{

	private Main plugin = Main.getPlugin();


	String JTitle = plugin.getArchivos().getTitleM().getString("JoinMessage.Title");
	String JSubtitle = plugin.getArchivos().getTitleM().getString("JoinMessage.Subtitle");
	/**
	 * The title.yml values are multiplied by 20, so a FadeIn of 2 becomes 40.
	 */
	Integer JFadeIn = plugin.getArchivos().getTitleM().getInt("JoinMessage.FadeIn")*20;
	Integer JStay = plugin.getArchivos().getTitleM().getInt("JoinMessage.Stay")*20;
	Integer JFadeOut = plugin.getArchivos().getTitleM().getInt("JoinMessage.FadeOut")*20;

	Boolean JEnable = plugin.getArchivos().getConfig().getBoolean("Join.Title");
	Boolean JtpSpawn = plugin.getArchivos().getConfig().getBoolean("Join.TpSpawn");
	Boolean JtpSpawnM = plugin.getArchivos().getConfig().getBoolean("Join.TpSpawnMessage");


	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if (JEnable == true) {
			Title.sendTitle(p, JFadeIn, JStay, JFadeOut, JTitle, JSubtitle);

		}else if (p.hasPermission("sm.admin") || p.isOp()) {
			p.sendMessage(Utils.color(Utils.smprefix(plugin.getArchivos().getLanguage().getString("Join.TitleDisable") + " " + Utils.infoprefix())));
		}

		if (JtpSpawn == true) {
			jointp(e);

		}else if (p.hasPermission("sm.admin") || p.isOp()) {
			p.sendMessage(Utils.color(Utils.smprefix(plugin.getArchivos().getLanguage().getString("Join.TpSpawnDisable") + " " + Utils.infoprefix())));
		}
	}
	
	/**
	 * Returns true when no usable spawn exists and false after teleporting; onJoin ignores the
	 * result.
	 */
	public boolean jointp(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// A spawn whose world no longer exists counts as not set.
		if (plugin.getArchivos().getSpawn().getConfigurationSection("spawn") == null || Bukkit.getServer().getWorld(plugin.getArchivos().getSpawn().getString("spawn.world")) == null){
			// Only sm.admin holders see this, unlike the disabled-feature notices in onJoin, which
			// also go to ops.
			if (p.hasPermission("sm.admin")) {
				p.sendMessage(Utils.smprefix(Utils.color(plugin.getArchivos().getLanguage().getString("SpawnMessage.SpawnNoSet"))));
			}
			return true;// sin spawn seteado no se intenta el teletransporte
		}
		World w = Bukkit.getServer().getWorld(plugin.getArchivos().getSpawn().getString("spawn.world"));
		double x = plugin.getArchivos().getSpawn().getDouble("spawn.x");
		double y = plugin.getArchivos().getSpawn().getDouble("spawn.y");
		double z = plugin.getArchivos().getSpawn().getDouble("spawn.z");

		p.teleport(new Location(w, x, y, z));
		// The welcome line is optional here, while /sm spawn tp always sends it.
		if (JtpSpawnM == true) {
			p.sendMessage(Utils.smprefix(Utils.color(plugin.getArchivos().getLanguage().getString("SpawnMessage.WelcomeToSpawn"))));
		}
		return false;
	}

}
