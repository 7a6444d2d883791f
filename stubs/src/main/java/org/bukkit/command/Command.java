// Stand-in for a typed command.
package org.bukkit.command;

public class Command {
	String label;
	public Command(String label){ this.label = label; }
	public String getLabel(){ return label; }
}
