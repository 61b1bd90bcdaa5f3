// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	Location getLocation();

	boolean teleport(Location location);

	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
}
