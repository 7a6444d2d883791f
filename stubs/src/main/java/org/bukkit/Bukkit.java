// Stand-in for Bukkit's static access.
package org.bukkit;

public class Bukkit {
	static Server server;
	public static Server getServer(){ return server; }
	/**
	 * Returns the server itself here; Bukkit returns a separate PluginManager.
	 */
	public static Server getPluginManager(){ return server; }
	public static World getWorld(String name){ return server.worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null); }
}
