// Stand-in for a Minecraft server (not rebuilt here): loads the plug-in that plugin.yml names, lets
// players join and type commands, and prints every message, title and teleport that anyone gets.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {

	/** Every line printed, in order. */
	public final List<String> out = new ArrayList<>();
	private final Map<String, Person> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = () -> "world";
	private final Sender console = new Sender("console", true, List.of());

	/** Loads the plug-in into folder/plugins/<name> and enables it. */
	public StandInServer(File folder) throws ReflectiveOperationException {
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		description.getCommands().forEach((name, values) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name, command);
			if (values != null && values.get("aliases") instanceof List<?> aliases) {aliases.forEach(alias -> commands.put(alias.toString(), command));}
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName()));
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	/** One console line: "join <name> <x> <y> <z> [op] [<permission>...]" or "<name> /<command> [args...]", where the name "console" is the console. */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		Sender sender = words[0].equals(console.name) ? console : players.get(words[0]);
		if (words[0].equals("join") && words.length >= 5) {
			List<String> permissions = new ArrayList<>(Arrays.asList(words).subList(5, words.length));
			Person player = new Person(words[1], permissions.remove("op"), permissions, new Location(world,
					Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			players.put(player.name, player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
			String label = words[1].substring(1);
			PluginCommand command = commands.get(label.toLowerCase());
			if (command == null) {sender.sendMessage("Unknown command.");}
			else {command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));}
		} else {
			print("usage: join <name> <x> <y> <z> [op] [<permission>...] | <name or console> /<command> [args...] | stop");
		}
	}

	void print(String line) {
		out.add(line);
		System.out.println(line);
	}

	@Override
	public CommandSender getConsoleSender() {return console;}

	@Override
	public World getWorld(String name) {return world.getName().equals(name) ? world : null;}

	@Override
	public PluginManager getPluginManager() {return pluginManager;}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {return players.values();}

	@Override
	public PluginCommand getPluginCommand(String name) {return commands.get(name);}

	/** Its one argument is the server folder; console lines come from stdin until "stop". */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {server.console(line);}
			catch (RuntimeException e) {server.print("error: " + e);}
		}
	}

	private class Sender implements CommandSender {

		final String name;
		final boolean op;
		final List<String> permissions;

		Sender(String name, boolean op, List<String> permissions) {
			this.name = name;
			this.op = op;
			this.permissions = permissions;
		}

		@Override
		public void sendMessage(String message) {print("[" + name + "] " + message);}

		/**
		 * An op passes every check here, unlike Bukkit, where ops lack permissions whose default
		 * is false and everyone gets those whose default is true.
		 */
		@Override
		public boolean hasPermission(String permission) {return op || permissions.contains(permission);}

		@Override
		public boolean isOp() {return op;}
	}

	private class Person extends Sender implements Player {

		private Location location;

		Person(String name, boolean op, List<String> permissions, Location location) {
			super(name, op, permissions);
			this.location = location;
		}

		@Override
		public Location getLocation() {return location;}

		@Override
		public boolean teleport(Location to) {
			location = to;
			print("[" + name + "] teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
			return true;
		}

		@Override
		public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
			print("[" + name + "] title " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
		}
	}
}
