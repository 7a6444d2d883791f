// Stand-in for Bukkit's YAML settings.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {}
