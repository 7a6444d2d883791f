// Stand-in for a place in a world.
package org.bukkit;

import org.bukkit.block.*;

public class Location {
	World world;
	int x, y, z;
	public Location(World world, int x, int y, int z){ this.world = world; this.x = x; this.y = y; this.z = z; }
	public Chunk getChunk(){ return world.getChunkAt(x >> 4, z >> 4); }
	public Block getBlock(){ return getChunk().getBlock(x & 15, y, z & 15); }
	/**
	 * This stub gives an "x,y,z" string, whereas Bukkit's Location.toVector returns a Vector.
	 */
	public String toVector(){ return x + "," + y + "," + z; }
}
