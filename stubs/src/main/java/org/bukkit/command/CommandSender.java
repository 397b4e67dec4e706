// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
