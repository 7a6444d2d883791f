// Stand-in for a Minecraft server: its worlds, and its plugin manager and scheduler in one.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	List<World> worlds = new ArrayList<World>();
	Map<Listener, JavaPlugin> listeners = new LinkedHashMap<Listener, JavaPlugin>();
	Map<Runnable, JavaPlugin> tasks = new LinkedHashMap<Runnable, JavaPlugin>();
	public Server(){ Bukkit.server = this; }
	public List<World> getWorlds(){ return worlds; }
	public World getWorld(String name){ return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null); }
	public Server getPluginManager(){ return this; }
	public Server getScheduler(){ return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.put(listener, plugin); }
	public void callEvent(Object event) throws Exception {
		for(Listener listener : new ArrayList<Listener>(listeners.keySet())){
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
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){ tasks.put(task, plugin); }
	public void scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){ tasks.put(task, plugin); }
	public void tick(){
		for(Runnable task : new ArrayList<Runnable>(tasks.keySet())){
			task.run();
		}
	}
}
