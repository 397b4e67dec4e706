// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.scoreboard;

public interface Scoreboard {
	/**
	 * The objective shown in the slot, or null.
	 */
	Objective getObjective(DisplaySlot slot);

	Objective registerNewObjective(String name, String criteria);
}
