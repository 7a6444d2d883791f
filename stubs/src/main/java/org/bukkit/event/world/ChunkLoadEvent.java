// Stand-in for a chunk being loaded.
package org.bukkit.event.world;

import org.bukkit.*;

public class ChunkLoadEvent {
	Chunk chunk;
	public ChunkLoadEvent(Chunk chunk){ this.chunk = chunk; }
	public Chunk getChunk(){ return chunk; }
	public World getWorld(){ return chunk.getWorld(); }
}
