// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.event;

/**
 * Handlers run from LOW to HIGH.
 */
public enum EventPriority {
	LOW, NORMAL, HIGH
}
