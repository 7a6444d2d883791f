// Stand-in for a scheduled task.
package org.bukkit.scheduler;

/**
 * Lacks Bukkit's scheduling methods such as runTaskTimer.
 */
public abstract class BukkitRunnable implements Runnable {}
