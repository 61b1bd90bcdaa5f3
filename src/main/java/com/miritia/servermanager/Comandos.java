/*
 * Handles the /sm admin command and the title broadcast command, replying in Spanish or English
 * according to the Language key of the language file. /sm with no arguments prints the main help;
 * with arguments, the spawn and help handlers both run and each acts only if args[0] is its
 * keyword, so an unknown first word prints nothing. The spawn handler writes the player's position
 * into the spawn file through ArchivosManager and reads it back for teleports. onCommand always
 * returns true, so Bukkit never shows the plugin.yml usage text.
 */
package com.miritia.servermanager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One instance handles both /sm and /broadcasttitle; /broadcasttitle is checked by the command's
 * name, so its alias /bct matches too.
 */
public class Comandos implements CommandExecutor{
	
	/**
	 * Read when the object is built, so Main.plugin must already be set; Main creates these
	 * executors in onEnable after assigning it.
	 */
	private Main plugin = Main.getPlugin();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Null for the console or command blocks, which cannot set or tp to the spawn.
		Player p = sender instanceof Player ? (Player)sender : null;
		
		// Matched against the typed label, so only /sm itself enters here; a sender lacking
		// sm.admin falls through to the final else and gets the no-permission message.
		if (label.equalsIgnoreCase("sm") && sender.hasPermission("sm.admin")) {
			
			if (args.length == 0) {
				smhelp(sender);
			}
			
			if (args.length > 0) {
				spawn(sender, args, p);
				help(sender, args);
			}
		}else if(cmd.getName().equalsIgnoreCase("broadcasttitle") && (sender.hasPermission("sm.admin") || sender.hasPermission("sm.bct") || sender.isOp())) {
			
			// Arguments are split on spaces, so title and subtitle are one word each, and any
			// after the second are ignored.
			if(args.length <= 1) {
				sender.sendMessage(ChatColor.RED + "/bct or /broadcasttitle <title> <subtitle>");
			}
			if (args.length > 1) {
				// Timings are fixed here, unlike the join title, which reads them from title.yml.
				Title.broadcast(40,100,40, args[0], args[1]);
			}
		}else {noperms(sender);}
		return true;
	}
	
	public void noperms(CommandSender sender) {
		sender.sendMessage(Utils.smprefix(Utils.color(plugin.getArchivos().getLanguage().getString("CommandNoPerms"))));
	}
	
	public void smhelp(CommandSender sender) {
		
		// Spanish text when Language is "es" in any letter case; every other value gets English.
		if (plugin.getArchivos().getLanguage().getString("Language").equalsIgnoreCase("es")) {
			sender.sendMessage(Utils.smprefix(""));
			sender.sendMessage(ChatColor.AQUA + "==================" + ChatColor.YELLOW +"Help"+ ChatColor.AQUA + "==================");
			sender.sendMessage(ChatColor.GOLD + "/sm " + ChatColor.GRAY + "-> Comando general");
			sender.sendMessage(ChatColor.GOLD + "/sm help <#> " + ChatColor.GRAY + "-> Comando de ayuda, # numero de ayuda");
			sender.sendMessage(ChatColor.AQUA + "===============" + ChatColor.YELLOW +"Main  Help"+ ChatColor.AQUA + "===============");
		
		
		}else {
			sender.sendMessage(Utils.smprefix(""));
			sender.sendMessage(ChatColor.AQUA + "==================" + ChatColor.YELLOW +"Help"+ ChatColor.AQUA + "==================");
			sender.sendMessage(ChatColor.GOLD + "/sm " + ChatColor.GRAY + "-> Genearl Command");
			sender.sendMessage(ChatColor.GOLD + "/sm help <#> " + ChatColor.GRAY + "-> Help Command, # Number of help");
			sender.sendMessage(ChatColor.AQUA + "===============" + ChatColor.YELLOW +"Main  Help"+ ChatColor.AQUA + "===============");
	
		} 
		
	}
	
public void helpm(CommandSender sender) {
		
		if (plugin.getArchivos().getLanguage().getString("Language").equalsIgnoreCase("es")) {
			sender.sendMessage(Utils.smprefix(""));
			sender.sendMessage(ChatColor.AQUA + "==================" + ChatColor.YELLOW +"Help"+ ChatColor.AQUA + "==================");
			sender.sendMessage(ChatColor.GOLD + "/sm help 1 " + ChatColor.GRAY + "-> Ayuda de Spawn");
			sender.sendMessage(ChatColor.GOLD + "/sm help 2 " + ChatColor.GRAY + "-> Comando de ayuda, # numero de ayuda");
			sender.sendMessage(ChatColor.AQUA + "===============" + ChatColor.YELLOW +"Main  Help"+ ChatColor.AQUA + "===============");
		
		
		}else {
			sender.sendMessage(Utils.smprefix(""));
			sender.sendMessage(ChatColor.AQUA + "==================" + ChatColor.YELLOW +"Help"+ ChatColor.AQUA + "==================");
			sender.sendMessage(ChatColor.GOLD + "/sm help 1 " + ChatColor.GRAY + "-> Spawn help");
			sender.sendMessage(ChatColor.GOLD + "/sm help 2 " + ChatColor.GRAY + "-> Comando de ayuda, # numero de ayuda");
			sender.sendMessage(ChatColor.AQUA + "===============" + ChatColor.YELLOW +"Main  Help"+ ChatColor.AQUA + "===============");
	
		}
	}
	
	public void help1(CommandSender sender) {
		
		if (plugin.getArchivos().getLanguage().getString("Language").equalsIgnoreCase("es")) {
			sender.sendMessage(Utils.smprefix(""));
			sender.sendMessage(ChatColor.AQUA + "================" + ChatColor.YELLOW +"Help 1/2"+ ChatColor.AQUA + "================");
			sender.sendMessage(ChatColor.GOLD + "/sm spawn set " + ChatColor.GRAY + "-> Para setear");
			sender.sendMessage(ChatColor.GOLD + "/sm spawn tp " + ChatColor.GRAY + "-> Tepearse al spawn");
			sender.sendMessage(ChatColor.AQUA + "===============" + ChatColor.YELLOW +"Spawn Help"+ ChatColor.AQUA + "===============");
		
		}else {
			sender.sendMessage(Utils.smprefix(""));
			sender.sendMessage(ChatColor.AQUA + "================" + ChatColor.YELLOW +"Help 1/2"+ ChatColor.AQUA + "================");
			sender.sendMessage(ChatColor.GOLD + "/sm spawn set " + ChatColor.GRAY + "-> To set the spawn");
			sender.sendMessage(ChatColor.GOLD + "/sm spawn tp " + ChatColor.GRAY + "-> Teleport to the spawn");
			sender.sendMessage(ChatColor.AQUA + "===============" + ChatColor.YELLOW +"Spawn Help"+ ChatColor.AQUA + "===============");
	
		} 
		
	}
	
	/**
	 * help alone shows the help index and help 1 the spawn help; help 2 and any other number
	 * produce no output. onCommand ignores the returned boolean.
	 */
	public boolean help(CommandSender sender, String[] args) {
		
		if (args[0].equalsIgnoreCase("help")){
			
			if(args.length == 1) {
				    helpm(sender);
			}
			if(args.length > 1) {
				if(args[1].equalsIgnoreCase("1")) {
					help1(sender);
					return true;
				}else if (args[1].equalsIgnoreCase("2")) {
					return true;
				}
			}
		}
		
		return true;
	}
	
	
	
	/**
	 * Does nothing unless args[0] is spawn; set and tp need a player, while any other subcommand
	 * shows the spawn help.
	 */
	public boolean spawn(CommandSender sender, String[] args, Player p) {
				
		if (args[0].equalsIgnoreCase("spawn")){
			
			if(args.length == 1) {
				help1(sender);
			}
			
			if(args.length > 1) {
				
				if (p == null && (args[1].equalsIgnoreCase("set") || args[1].equalsIgnoreCase("tp"))) {sender.sendMessage(ChatColor.RED + "Only players can use /sm spawn " + args[1] + ".");
				}else if (args[1].equalsIgnoreCase("set")) {
				
					// Only the world name and x, y, z are stored, so yaw and pitch are lost and a
					// later teleport faces yaw 0, pitch 0.
					plugin.getArchivos().getSpawn().set("spawn.world", p.getLocation().getWorld().getName());
					plugin.getArchivos().getSpawn().set("spawn.x", p.getLocation().getX());
					plugin.getArchivos().getSpawn().set("spawn.y", p.getLocation().getY());
					plugin.getArchivos().getSpawn().set("spawn.z", p.getLocation().getZ());
					// Saved at once so the spawn survives a restart and the join listener, which
					// reads the same object, sees it immediately.
					plugin.getArchivos().saveSpawn();
					
					p.sendMessage(Utils.smprefix(Utils.color(plugin.getArchivos().getLanguage().getString("SpawnMessage.Set"))));
				
				}else if (args[1].equalsIgnoreCase("tp")) {
					
					// A spawn whose world no longer exists counts as not set.
					if (plugin.getArchivos().getSpawn().getConfigurationSection("spawn") == null || Bukkit.getServer().getWorld(plugin.getArchivos().getSpawn().getString("spawn.world")) == null){
						p.sendMessage(Utils.smprefix(Utils.color(plugin.getArchivos().getLanguage().getString("SpawnMessage.SpawnNoSet"))));
						return true;
					}
					
					// The world is looked up again by name; the check above guarantees it is
					// loaded. A missing coordinate reads as 0.0.
					World w = Bukkit.getServer().getWorld(plugin.getArchivos().getSpawn().getString("spawn.world"));
					double x = plugin.getArchivos().getSpawn().getDouble("spawn.x");
					double y = plugin.getArchivos().getSpawn().getDouble("spawn.y");
					double z = plugin.getArchivos().getSpawn().getDouble("spawn.z");
					p.teleport(new Location(w, x, y, z));
					p.sendMessage(Utils.smprefix(Utils.color(plugin.getArchivos().getLanguage().getString("SpawnMessage.WelcomeToSpawn"))));

				}else {help1(sender);}
				
			}
		}
		
	return true;
	}
	
	
	
}
