// Stand-in for kinds of blocks and items.
package org.bukkit;

public enum Material {
	AIR, STONE, NETHERRACK, CHEST, EMERALD_ORE, QUARTZ_ORE, STORAGE_MINECART, RAILS, POWERED_RAIL, ACTIVATOR_RAIL, DETECTOR_RAIL
}
