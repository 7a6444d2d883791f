// Stand-in for a minecart with a chest.
package org.bukkit.entity.minecart;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class StorageMinecart extends Entity {
	Inventory inventory = new Inventory();
	public StorageMinecart(Location location){ super(location); }
	public Inventory getInventory(){ return inventory; }
}
