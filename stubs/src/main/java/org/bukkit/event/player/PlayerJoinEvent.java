// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

	private final Player player;

	public PlayerJoinEvent(Player playerJoined) {this.player = playerJoined;}

	public Player getPlayer() {return player;}
}
