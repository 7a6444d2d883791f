// Stand-in for a world; a chunk is made when first asked for.
package org.bukkit;

import java.util.*;

public class World {
	String name;
	Map<String, Chunk> chunks = new LinkedHashMap<>();
	public World(String name){ this.name = name; }
	public String getName(){ return name; }
	public int getMaxHeight(){ return 256; }
	public Chunk getChunkAt(int x, int z){ return chunks.computeIfAbsent(x + "," + z, key -> new Chunk(this, x, z)); }
	/**
	 * Gives every chunk ever asked for, not only the loaded ones as Bukkit does.
	 */
	public Chunk[] getLoadedChunks(){ return chunks.values().toArray(new Chunk[0]); }
}
