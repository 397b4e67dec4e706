// Stand-in for the Bukkit API (no registry serves it): only the members that the plug-in, the
// stand-in console and the tests call.
package org.bukkit.scoreboard;

public interface Objective {
	void setDisplayName(String name);

	void setDisplaySlot(DisplaySlot slot);

	/**
	 * The score of an entry, one for each entry text.
	 */
	Score getScore(String entry);

	void unregister();
}
