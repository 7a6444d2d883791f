// Stand-in for a task that a plugin hands the scheduler.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {}
