// Stand-in for chat colour codes.
package org.bukkit;

/**
 * Only three colours here; Bukkit's ChatColor has many more.
 */
public enum ChatColor {
	AQUA, GRAY, WHITE;
	public String toString(){ return "\u00a7" + "b7f".charAt(ordinal()); }
}
