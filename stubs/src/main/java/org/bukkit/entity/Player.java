// Stand-in for a player holding an item.
package org.bukkit.entity;

import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	ItemStack item;
	public Player(ItemStack item){ this.item = item; }
	public ItemStack getItemInHand(){ return item; }
}
