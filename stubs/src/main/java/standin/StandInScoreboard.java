// Stand-in for the scoreboards of a Minecraft server, which no registry serves.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

class StandInScoreboard implements Scoreboard {
	private final List<Ziel> ziele = new ArrayList<Ziel>();

	@Override
	public Objective getObjective(DisplaySlot slot) {
		for (Ziel z : ziele) {
			if (z.slot == slot) {
				return z;
			}
		}
		return null;
	}

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria are ignored, so duplicate names are accepted where Bukkit throws.
		Ziel z = new Ziel();
		ziele.add(z);
		return z;
	}

	/**
	 * The sidebar's title and its entries, highest score first, or "none".
	 */
	String sidebar() {
		final Ziel z = (Ziel) getObjective(DisplaySlot.SIDEBAR);
		if (z == null) {
			return "none";
		}
		List<String> entries = new ArrayList<String>(z.scores.keySet());
		Collections.sort(entries, new Comparator<String>() {
			public int compare(String a, String b) {
				return z.scores.get(b) - z.scores.get(a);
			}
		});
		return z.titel + " | " + String.join(" | ", entries);
	}

	private class Ziel implements Objective {
		String titel = "";
		DisplaySlot slot;
		final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

		@Override
		public void setDisplayName(String name) {
			titel = name;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			// Bukkit gives a slot to one objective at a time; here several may hold it, and
			// getObjective returns the first registered.
			this.slot = slot;
		}

		@Override
		public Score getScore(final String entry) {
			return new Score() {
				public void setScore(int score) {
					scores.put(entry, score);
				}
			};
		}

		@Override
		public void unregister() {
			ziele.remove(this);
		}
	}
}
