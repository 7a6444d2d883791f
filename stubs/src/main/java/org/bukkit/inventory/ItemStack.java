// Stand-in for a stack of items.
package org.bukkit.inventory;

import org.bukkit.*;

public class ItemStack {
	Material type;
	public ItemStack(Material type){ this.type = type; }
	public Material getType(){ return type; }
}
