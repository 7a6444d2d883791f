// Stand-in for a block: its material, and a chest's inventory while it is a chest.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	Material type = Material.AIR;
	Chest chest;
	public Material getType(){ return type; }
	public void setType(Material type){ this.type = type; }
	public void setData(byte data){}
	public boolean isEmpty(){ return type == Material.AIR; }
	public Chest getState(){
		if(type != Material.CHEST){
			return null;
		}
		if(chest == null){
			chest = new Chest();
		}
		return chest;
	}
}
