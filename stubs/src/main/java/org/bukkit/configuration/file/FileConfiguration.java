// Stand-in for Bukkit's settings: values on dotted paths, read and written as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<String, Object>();
	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean copyDefaults){}
	Object get(String path){
		Object value = values;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map)value).get(key) : null;
		}
		return value;
	}
	public String getString(String path){ return get(path) == null ? null : get(path).toString(); }
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path){ return get(path) instanceof Number ? ((Number)get(path)).intValue() : 0; }
	public List<String> getStringList(String path){ return get(path) instanceof List ? (List<String>)get(path) : new ArrayList<String>(); }
	public void set(String path, Object value){ values.put(path, value); }
	public void load(File file) throws IOException { values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")); }
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
	}
}
