// Stand-in for a chunk of blocks and entities.
package org.bukkit;

import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;

public class Chunk {
	World world;
	int x, z;
	Map<Integer, Block> blocks = new HashMap<>();
	public List<Entity> entities = new ArrayList<>();
	Chunk(World world, int x, int z){ this.world = world; this.x = x; this.z = z; }
	public World getWorld(){ return world; }
	public int getX(){ return x; }
	public int getZ(){ return z; }
	/**
	 * This is always true in this stub, even for a chunk never loaded; Bukkit reports whether the
	 * chunk really is loaded.
	 */
	public boolean isLoaded(){ return true; }
	public Block getBlock(int x, int y, int z){ return blocks.computeIfAbsent((y * 16 + z) * 16 + x, index -> new Block()); }
	public Entity[] getEntities(){ return entities.toArray(new Entity[0]); }
	public String toString(){ return "Chunk{x=" + x + ",z=" + z + "}"; }
}
