// Stand-in for a block.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	Material type = Material.AIR;
	Chest chest = new Chest();
	public Material getType(){ return type; }
	public void setType(Material type){ this.type = type; }
	public void setData(byte data){}
	public boolean isEmpty(){ return type == Material.AIR; }
	/**
	 * This is null unless the block is a chest, whereas Bukkit's getState returns a BlockState for
	 * every block.
	 */
	public Chest getState(){ return type == Material.CHEST ? chest : null; }
}
