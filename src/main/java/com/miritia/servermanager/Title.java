/*
 * Sends a coloured title and subtitle to one player, and broadcast repeats that for each online
 * player.
 */
package com.miritia.servermanager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Title {

/**
 * The boxed Integer times are unboxed here, so a null one throws NullPointerException.
 */
public static void sendTitle(Player p, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
	// Times are in ticks; & colour codes are translated.
	p.sendTitle(Utils.color(title), Utils.color(subtitle), fadeIn, stay, fadeOut);
}

public static void broadcast(int fadeIn, int stay, int fadeOut, String title, String subtitle) {
	for (Player p : Bukkit.getOnlinePlayers()) {sendTitle(p, fadeIn, stay, fadeOut, title, subtitle);}
}
}
