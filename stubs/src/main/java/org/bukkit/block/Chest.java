// Stand-in for the state of a chest block: its inventory.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest {
	Inventory inventory = new Inventory();
	public Inventory getInventory(){ return inventory; }
}
