// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	CommandSender getConsoleSender();

	World getWorld(String name);

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	PluginCommand getPluginCommand(String name);
}
