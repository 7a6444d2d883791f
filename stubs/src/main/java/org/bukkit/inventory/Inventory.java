// Stand-in for an inventory of items.
package org.bukkit.inventory;

public class Inventory {
	ItemStack[] contents = {};
	public ItemStack[] getContents(){ return contents; }
	public void setContents(ItemStack[] contents){ this.contents = contents; }
}
