// Stand-in for the Bukkit API's ChatColor: each colour is Minecraft's colour code.
package org.bukkit;

public final class ChatColor {
	public static final String DARK_AQUA = "\u00a73";
	public static final String DARK_PURPLE = "\u00a75";
	public static final String AQUA = "\u00a7b";
	public static final String YELLOW = "\u00a7e";
}
