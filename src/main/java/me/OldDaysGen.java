/*
 * Bukkit plugin that rewrites chunks to suit its config: it turns emerald ore into stone and
 * nether quartz ore into netherrack, and swaps storage minecarts for chests that keep their
 * contents. Chunks are queued as ChunkPos, both at enable time for chunks already loaded and on
 * each ChunkLoadEvent. A repeating task drains a few queue entries per run into filterChunk. The
 * fields file and alreadyChecked are shared scratch state: each method points them at the chunk's
 * world cache and reloads it before checking whether that chunk's key is already marked done.
 */
package me;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class OldDaysGen extends JavaPlugin implements Listener {
	
	/**
	 * Pending chunks, shared by every scheduled task; they are stored by world name and
	 * coordinates, not as live Chunk objects.
	 */
	private Queue<ChunkPos> chunkQueue = new LinkedList<>();
	File file;
	/**
	 * Per-world cache of processed chunks, keyed by the chunk's toString with the value "ok"; it
	 * is reloaded from file whenever the target world may change.
	 */
	FileConfiguration alreadyChecked = new YamlConfiguration();
	Random rand = new Random ();
	
	public void onEnable(){
		
		long oldtime = System.currentTimeMillis();
		
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		
		this.getServer().getPluginManager().registerEvents(this, this);

		// Nothing is queued or scheduled unless at least one of the three rewrite features is
		// enabled.
		if((this.getConfig().getBoolean("world.remove-emeralds") == true
			|| this.getConfig().getBoolean("world.remove-nether-quartz") == true
			|| this.getConfig().getBoolean("world.replace-minecart-with-chest") == true)){
			
			for(World world : this.getServer().getWorlds()){
				if(this.getConfig().getStringList("disabled-worlds").contains(world.getName())){
					continue;
				}
				for(Chunk c : world.getLoadedChunks()){
					// Chunks of one world share one cache file, so this file is reloaded for each
					// loaded chunk.
					file = new File(this.getDataFolder(),"/cache/"+c.getWorld().getName()+"/generator-cache");
					if(file.exists()){
						try{
							alreadyChecked.load(file);
						}catch(Exception ex){
							ex.printStackTrace();
						}
						
						this.sendDebug("Loading cache ... (May take a while)");
					}else{
						// Creates an empty cache file the first time a world is seen.
						alreadyChecked = new YamlConfiguration();
						try{
							alreadyChecked.save(file);
						}catch(Exception ex){
							ex.printStackTrace();
						}
					}
					if(alreadyChecked.getString(c+"") == null){
						this.chunkQueue.add(new ChunkPos(c));
					}
				}

				// Both branches use scheduleSyncRepeatingTask; this one differs only in catching
				// any exception and printing a debug notice.
				if(this.getConfig().getBoolean("advanced.use-asynchronous-processing") == true){
					
					this.sendDebug("Now using asynchronous processing.");
				
					// One task is scheduled per enabled world, and all of them drain the same
					// shared queue.
					this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable(){
			
						@Override
						public void run() {
							try{
								int chunksPerCheck = getConfig().getInt("advanced.replace-speed");
								// With replace-speed 5, the pre-decrement loop below runs for 4,
								// 3, 2, 1 and 0, so five polls; values under 2 are raised to 2.
								if(chunksPerCheck < 2) chunksPerCheck = 2;
								while(--chunksPerCheck >= 0){
									ChunkPos poll = chunkQueue.poll();
									if(poll != null){
										Chunk c = poll.toChunk();
										// toChunk gives null for unloaded chunks, and those
										// entries are dropped rather than requeued.
										if(c != null){
											filterChunk(c);
										}
									}
								}
							}catch(Exception ex){ sendDebug("\u00a7cException occured while using asynchronous processing! This may not affect the map, but switching to synchronous processing is recommended."); }
						}
					}, 20, 3);
					// Skips scheduling the second task for this world.
					continue;
				}
				
				this.sendDebug("Now using standard synchronous processing.");
				
				this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new BukkitRunnable(){
					
					@Override
					public void run() {
						int chunksPerCheck = getConfig().getInt("advanced.replace-speed");
						if(chunksPerCheck < 2) chunksPerCheck = 2;
						while(--chunksPerCheck >= 0){
							ChunkPos poll = chunkQueue.poll();
							if(poll != null){
								Chunk c = poll.toChunk();
								if(c != null){
									filterChunk(c);
								}
							}
						}
					}
				}, 20, 3);
			}
		}
		this.getLogger().info("Plugin successfully loaded! ("+(System.currentTimeMillis()-oldtime)+"ms)");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getLabel().startsWith("olddaysgen")){
			
			if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
				if(sender.hasPermission("olddaysgen.reload") || sender.isOp()){
					
					// Reloading is done by disabling and then re-enabling the plugin, which runs
					// onEnable again.
					Bukkit.getPluginManager().disablePlugin(this);
					Bukkit.getPluginManager().enablePlugin(this);
					
					try{
						// Errors from this fixed config path are ignored, and the success message
						// is still sent.
						this.getConfig().load(new File("plugins/OldDays/config.yml"));
					}catch(Exception e){
						
					}
					sender.sendMessage(ChatColor.AQUA + "OldDaysGen // " + ChatColor.GRAY + "Config was reloaded successfully.");
				}
			}else{
				sender.sendMessage(ChatColor.AQUA + "OldDaysGen // " + ChatColor.WHITE + "Running version v" + ChatColor.GRAY + this.getDescription().getVersion());
			}
		}
		// Always returning true means Bukkit never shows the command's usage text.
		return true;
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// Only warns the player; the event is not cancelled, so the minecart is still placed.
		if(this.getConfig().getBoolean("world.replace-minecart-with-chest") == false){
			return;
		}
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			Material m = e.getPlayer().getItemInHand().getType();
			
			if(!m.equals(Material.STORAGE_MINECART)){
				return;
			}
			m = e.getClickedBlock().getType();
			
			if(m.equals(Material.RAILS)
				|| m.equals(Material.POWERED_RAIL)
				|| m.equals(Material.ACTIVATOR_RAIL)
				|| m.equals(Material.DETECTOR_RAIL)){
				
				// Setting the message to "none" turns the warning off; "&" is turned into the
				// colour-code prefix.
				if(this.getConfig().getString("messages.storage-minecart").equals("none")==false){
					e.getPlayer().sendMessage(this.getConfig().getString("messages.storage-minecart").replace("&","\u00a7"));
				}
			}
		}
	}
	/**
	 * Used for debug of OldDaysGen changes.
	 */
	public void sendDebug(String string){
		
		// Compares the setting as a string ignoring case, so "TRUE" also enables output to
		// standard out.
		if(this.getConfig().getString("advanced.debug").equalsIgnoreCase("true")){
			System.out.println(string.replace("&", "\u00a7"));
		}
		
	}
	@EventHandler
	public void chunkLoad(ChunkLoadEvent e){
		file = new File(this.getDataFolder(),"/cache/"+e.getWorld().getName()+"/generator-cache");
		try{
			alreadyChecked.load(file);
		}catch(Exception ex){
			// A missing or unreadable cache counts as empty, so the chunk is queued.
			alreadyChecked = new YamlConfiguration();
		}
		if(alreadyChecked.getString(e.getChunk()+"") != null){
			return;
		}
		this.chunkQueue.add(new ChunkPos(e.getChunk()));
	}
	public void filterChunk(Chunk c){
		// Runs from the queue tasks, which pass only chunks that are still loaded.
		if(c == null){
			return;
		}
		
		this.file = new File(this.getDataFolder(),"/cache/"+c.getWorld().getName()+"/generator-cache");
		
		try{
			// Reloads the chunk's own world cache, since the previous call may have left another
			// world's data in this field.
			this.alreadyChecked.load(this.file);
		}catch(Exception e){
			this.alreadyChecked = new YamlConfiguration();
		}
		
		// Chunks in disabled worlds return before being marked, so they are never written to the
		// cache.
		if(this.getConfig().getStringList("disabled-worlds").contains(c.getWorld().getName())){
			return;
		}
		
		if(this.alreadyChecked.getString(c+"") != null){
			return;
		}
		
		if(this.getConfig().getString("world.replace-minecart-with-chest").equalsIgnoreCase("true")){
			for(Entity e : c.getEntities()){
				if(e instanceof StorageMinecart){
					StorageMinecart m = (StorageMinecart)e;
					
					// The cart's block becomes a chest; the cart is removed only if that block's
					// state is a Chest, after its items are copied.
					m.getLocation().getBlock().setType(Material.CHEST);
					m.getLocation().getBlock().setData((byte)0);
					if(m.getLocation().getBlock().getState() instanceof Chest){
						Chest chest = (Chest)(m.getLocation().getBlock().getState());
						chest.getInventory().setContents(m.getInventory().getContents());
						
						m.remove();
						sendDebug("&eWorld: &f" + c.getWorld().getName() + " &aReplaced&f \u00a7bMinecart\u00a7f at "+m.getLocation().toVector());
					}
				}
			}
		}
		
		if(this.getConfig().getBoolean("world.remove-emeralds")){
			int maxY = c.getWorld().getMaxHeight();
			// Scans the full column height of all 16 by 16 positions; for a max height of 256 that
			// is 65,536 block reads per pass.
			for(int x = 0; x < 16; x++)for(int z = 0; z < 16; z++)for(int y = 0; y < maxY; y++){
				Block b = c.getBlock(x, y, z);
				if(b.isEmpty() || !b.getType().equals(Material.EMERALD_ORE)){
					continue;
				}
				b.setType(Material.STONE);
			}
			// The debug line is printed for about one chunk in three, when nextInt(3) returns 0.
			if(rand.nextInt(3) == 0){
				sendDebug("&eWorld: &f" + c.getWorld().getName() + " &eReplaced&f " + c.toString());
			}
		}
		if(this.getConfig().getBoolean("world.remove-nether-quartz")){
			int maxY = c.getWorld().getMaxHeight();
			for(int x = 0; x < 16; x++)for(int z = 0; z < 16; z++)for(int y = 0; y < maxY; y++){
				Block b = c.getBlock(x, y, z);
				if(b.isEmpty() || !b.getType().equals(Material.QUARTZ_ORE)){
					continue;
				}
				b.setType(Material.NETHERRACK);
			}
			if(rand.nextInt(3) == 0){
				sendDebug("&eWorld: &f" + c.getWorld().getName() + " &eReplaced&f " + c.toString());
			}
		}
		// Marks the chunk even if nothing changed, so it is skipped on every later load.
		this.alreadyChecked.set(c+"", "ok");
		
		try{
			// Save errors are ignored, so a chunk whose mark is not saved can be processed again.
			this.alreadyChecked.save(this.file);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Holds a world name and chunk coordinates so queued entries do not keep Chunk objects alive.
	 */
	public class ChunkPos {
		private String world;
		private int ChunkX;
		private int ChunkZ;
		
		public ChunkPos(Chunk chunk) {
			this.world = chunk.getWorld().getName();
			
			this.ChunkX = chunk.getX();
			this.ChunkZ = chunk.getZ();
		}
		/**
		 * Returns null if the world is no longer known or the chunk is not loaded.
		 */
		public Chunk toChunk(){
			World world = Bukkit.getWorld(this.world);
			if(world == null){
				return null;
			}
			Chunk chunk = world.getChunkAt(this.ChunkX, this.ChunkZ);
			if(chunk == null || !chunk.isLoaded()){
				return null;
			}
			return chunk;
		}
		
		@Override
		public int hashCode() {
	    	return new HashCodeBuilder().append(this.world)
	    		.append(this.ChunkX)
	    		.append(this.ChunkZ)
	    		.toHashCode();
	    }
	    @Override
		public boolean equals(Object obj) {
	    	if (this == obj) return true;
			if (obj == null) return false;
			
			if (!(obj instanceof ChunkPos)) return false;
			
			ChunkPos c = (ChunkPos) obj;
			
			if (!(c.ChunkX == this.ChunkX && c.ChunkZ == this.ChunkZ && c.world.equals(this.world))) return false;
			
			return true;
	    }
	}
}
