// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/**
	 * Registers the listener's @EventHandler methods.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	/**
	 * Calls every handler whose parameter type the event is an instance of, by priority, whether an
	 * earlier one cancelled it or not.
	 */
	void callEvent(Event event);
}
