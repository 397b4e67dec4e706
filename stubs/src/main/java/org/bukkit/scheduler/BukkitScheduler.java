// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/**
	 * Runs the task after delay ticks and then every period ticks; a second has 20 ticks.
	 */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
