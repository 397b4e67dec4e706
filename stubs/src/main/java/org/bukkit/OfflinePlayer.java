// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit;

/**
 * A player who has joined at some time; the name is null for a player the server never saw.
 */
public interface OfflinePlayer {
	String getName();
}
