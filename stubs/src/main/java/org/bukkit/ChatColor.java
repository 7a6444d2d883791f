// Stand-in for Minecraft's chat colour codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GRAY('7'), WHITE('f');
	char code;
	ChatColor(char code){ this.code = code; }
	public String toString(){ return "\u00a7" + code; }
}
