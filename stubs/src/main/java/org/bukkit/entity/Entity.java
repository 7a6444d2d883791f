// Stand-in for an entity in its chunk.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	Location location;
	public Entity(Location location){ this.location = location; location.getChunk().entities.add(this); }
	public Location getLocation(){ return location; }
	public void remove(){ location.getChunk().entities.remove(this); }
}
