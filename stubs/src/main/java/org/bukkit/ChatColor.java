// Stand-in for the Bukkit API (no registry here serves it): only what ServerManager calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'), AQUA('b'), RED('c'), YELLOW('e'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {this.code = code;}

	@Override
	public String toString() {return "\u00a7" + code;}

	/** Turns altColorChar into the section sign wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the letter's case, which Bukkit lowercases.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
