// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

	boolean isOp();
}
