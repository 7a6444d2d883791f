// Stand-in for Bukkit's settings, in YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean copyDefaults){}
	Object get(String path){
		Object value = values;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map)value).get(key) : null;
		}
		return value;
	}
	public String getString(String path){ return Objects.toString(get(path), null); }
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path){ return (Integer)get(path); }
	public List<String> getStringList(String path){ return get(path) == null ? new ArrayList<>() : (List<String>)get(path); }
	/**
	 * The whole dotted path is stored as one top-level key, so get("a.b") misses it; Bukkit's set
	 * creates nested sections.
	 */
	public void set(String path, Object value){ values.put(path, value); }
	public void load(File file) throws IOException { values = new Yaml().load(new String(Files.readAllBytes(file.toPath()))); }
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes());
	}
}
