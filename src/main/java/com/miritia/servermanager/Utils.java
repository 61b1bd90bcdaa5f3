/*
 * Static helpers that build chat strings: one turns & color codes into Bukkit color codes, and the
 * others return tagged prefixes, two of which append the given text after a reset.
 */
package com.miritia.servermanager;

import org.bukkit.ChatColor;

public class Utils {

public static String color(String str) {
		// Only a & followed by a valid color or format code is converted, so "&aHi" becomes green
		// Hi while other ampersands stay.
		return ChatColor.translateAlternateColorCodes('&', str);
	}
	

public static String smprefix(String str) { //server manager prefix(nice)
	// The RESET before str stops the bold yellow from carrying into the message.
	return ChatColor.AQUA + "Server" + ChatColor.DARK_AQUA +"Manager " + ChatColor.BOLD.toString() + ChatColor.YELLOW +">> " + ChatColor.RESET + str;
}

public static String alertprefix() {
	return ChatColor.GRAY + "[" + ChatColor.RED + ChatColor.BOLD.toString() + "Alert" + ChatColor.RESET + ChatColor.GRAY + "]" + ChatColor.RESET;
}
public static String errorprefix() {
	return ChatColor.GRAY + "[" + ChatColor.DARK_RED + ChatColor.BOLD.toString() + "Error" + ChatColor.RESET + ChatColor.GRAY + "]" + ChatColor.RESET;
}
public static String infoprefix() {
	return ChatColor.GRAY + "[" + ChatColor.YELLOW + ChatColor.BOLD.toString() + "Info" + ChatColor.RESET + ChatColor.GRAY + "]" + ChatColor.RESET;
}

public static String infoprefix2(String str) {
	return ChatColor.GRAY + "[" + ChatColor.YELLOW + ChatColor.BOLD.toString() + "Info" + ChatColor.RESET + ChatColor.GRAY + "]" + ChatColor.RESET + str;
}
}
