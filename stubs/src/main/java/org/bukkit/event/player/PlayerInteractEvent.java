// Stand-in for a player using a block.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;

public class PlayerInteractEvent {
	Player player;
	Action action;
	Block block;
	/**
	 * This takes no item or block face, unlike Bukkit's constructor.
	 */
	public PlayerInteractEvent(Player player, Action action, Block block){ this.player = player; this.action = action; this.block = block; }
	public Player getPlayer(){ return player; }
	public Action getAction(){ return action; }
	public Block getClickedBlock(){ return block; }
}
