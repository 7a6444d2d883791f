// Stand-in for a receiver of events.
package org.bukkit.event;

public interface Listener {}
