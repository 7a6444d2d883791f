// Stand-in for a player's actions.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_BLOCK }
