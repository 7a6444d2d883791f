// Stand-in for who sends a command; ops have all permissions.
package org.bukkit.command;

public class CommandSender {
	public boolean op;
	public boolean isOp(){ return op; }
	public boolean hasPermission(String permission){ return op; }
	public void sendMessage(String message){ System.out.println(message); }
}
