// Stand-in for a plugin's base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public class JavaPlugin {
	PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	FileConfiguration config;
	public void onEnable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }
	public Server getServer(){ return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription(){ return description; }
	public Logger getLogger(){ return Logger.getLogger(description.getName()); }
	public File getDataFolder(){ return new File("plugins", description.getName()); }
	public FileConfiguration getConfig(){
		if(config == null){
			// This writes config.yml to disk on the first getConfig; Bukkit's getConfig only reads
			// it and takes defaults from the jar without saving.
			saveDefaultConfig();
			config = new YamlConfiguration();
			try{
				config.load(new File(getDataFolder(), "config.yml"));
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
	public void saveDefaultConfig(){
		getDataFolder().mkdirs();
		try{
			Files.copy(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml").toPath());
		}catch(IOException present){
		}
	}
}
