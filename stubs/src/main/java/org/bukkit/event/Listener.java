// Stand-in for what receives a server's events.
package org.bukkit.event;

public interface Listener {}
