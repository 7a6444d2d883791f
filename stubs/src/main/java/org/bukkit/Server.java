// Stand-in for a server, as its plugin manager and scheduler.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class Server {
	List<World> worlds = new ArrayList<>();
	Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
	Map<Runnable, JavaPlugin> tasks = new LinkedHashMap<>();
	public Server(){ Bukkit.server = this; }
	public List<World> getWorlds(){ return worlds; }
	public Server getPluginManager(){ return this; }
	public Server getScheduler(){ return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.put(listener, plugin); }
	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners.keySet()){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}
	public void enablePlugin(JavaPlugin plugin){ plugin.onEnable(); }
	public void disablePlugin(JavaPlugin plugin){
		listeners.values().removeIf(plugin::equals);
		tasks.values().removeIf(plugin::equals);
	}
	/**
	 * Delay and period are ignored here, and each tick() runs every task once, whereas Bukkit
	 * waits delay ticks and then repeats every period.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){ tasks.put(task, plugin); }
	public void tick(){ tasks.keySet().forEach(Runnable::run); }
}
