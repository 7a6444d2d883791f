// Stand-in for a chest block's state.
package org.bukkit.block;

import org.bukkit.inventory.*;

public class Chest {
	Inventory inventory = new Inventory();
	public Inventory getInventory(){ return inventory; }
}
