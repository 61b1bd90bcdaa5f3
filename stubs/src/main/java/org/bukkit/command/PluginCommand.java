// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {super(name);}

	public void setExecutor(CommandExecutor executor) {this.executor = executor;}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Unlike Bukkit, no permission check or usage reply on false.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
