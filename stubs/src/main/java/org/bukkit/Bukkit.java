// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {return server;}

	/**
	 * Bukkit throws on a second call; this one replaces the server.
	 */
	public static void setServer(Server server) {Bukkit.server = server;}

	public static Collection<? extends Player> getOnlinePlayers() {return server.getOnlinePlayers();}
}
