// Stand-in for a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class PluginDescriptionFile {
	Map<String, Object> values;
	/**
	 * There is no check of name, main or version here; Bukkit throws InvalidDescriptionException.
	 */
	public PluginDescriptionFile(InputStream stream){ values = new Yaml().load(stream); }
	public String getName(){ return (String)values.get("name"); }
	public String getVersion(){ return String.valueOf(values.get("version")); }
	public String getMain(){ return (String)values.get("main"); }
}
