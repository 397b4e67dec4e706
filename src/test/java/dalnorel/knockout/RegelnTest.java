package dalnorel.knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on.
 */
class RegelnTest extends KnockOutTest {
	
	@Test
	void setupStepsOutOfOrderAreRefused() throws Exception {
		start();
		act("join Alex op", "chat Alex /ko give");
		has(act("chat Alex /ko create Insel"), "Du hast noch nicht alle Positionen gesetzt");
		act("click Alex left 0 60 0", "click Alex right 20 80 20");
		has(act("chat Alex /ko set spawn"), "noch nicht alle §eSpawn Positionen");
		has(act("chat Alex /ko create Erst", "chat Alex /ko create Insel"), "die Arena §eErst §7erstellt", "den Namen zu §eInsel §7geändert");
		has(act("chat Alex /ko set death"), "den §eSpawn Punkt §7noch nicht gesetzt");
		act("click Alex left 0 60 0", "click Alex right 4 70 4", "chat Alex /ko set spawn");
		has(act("chat Alex /ko set leave"), "den §eDeath Point §7noch nicht gesetzt");
		act("chat Alex /ko set death");
		has(act("chat Alex /ko set sign"), "den §eSign Punkt §7noch nicht markiert");
		has(act("chat Alex /ko set finish"), "den §eSign Punkt §7noch nicht gesetzt");
		act("chat Alex /ko set leave", "sign 30 64 30 east");
		has(act("click Alex left 31 64 31"), "Dies ist kein Schild");
		act("click Alex left 30 64 30", "chat Alex /ko set finish", "click Alex left 0 60 0", "click Alex right 20 80 20");
		has(act("chat Alex /ko create Insel"), "Die Arena §eInsel §7existiert bereits");
		act("chat Alex /ko create Zwei", "click Alex left 0 60 0", "click Alex right 4 70 4", "chat Alex /ko set spawn",
				"chat Alex /ko set death", "chat Alex /ko set leave");
		has(act("click Alex left 30 64 30"), "Dieses Schild wird bereits benutzt");
	}
	
	@Test
	void aKillMovesTheKillerUpTheRanking() throws Exception {
		start();
		act(ARENA);
		act(KAMPF);
		act("join Cleo", "click Cleo right 30 64 30", "move Cleo 14 64 14", "hit Cleo Bob", "move Bob 12 40 12");
		has(act("chat Alex /ko rank top 3", "chat Alex /ko stats Cleo"), "§71. §eCleo §7Punkte: §e8", "§72. §eAlex", "§73. §eBob",
				"Sein Rang: §e1");
	}
	
	@Test
	void theStreakBonusGrowsUntilTheKillerDiesAndPointsStayAtLeastZero() throws Exception {
		write("Settings.yml", "Arena:\n  Needed Kills for Killstreak: 2\n  Killstreak Message: true\n");
		start();
		act(ARENA);
		act(KAMPF);
		String out = "";
		for (int i = 0; i < 4; i++) {
			out += act("hit Alex Bob", "move Bob 12 40 12", "move Bob 12 64 12");
		}
		has(act("chat Alex /ko stats Bob"), "Seine Punkte: §e0");
		out += act("hit Bob Alex", "move Alex 10 40 10", "move Alex 10 64 10", "hit Alex Bob", "move Bob 12 40 12");
		assertEquals("[8, 10, 10, 12, 8]", titles(out, "Alex").toString());
		has(out, "[Bob] §7[§bKnockOut§7] §eAlex §7erreicht ein §e2er Killstreak", "§eAlex §7erreicht ein §e4er Killstreak");
	}
	
	@Test
	void theLastDamagerCountsForTenSeconds() throws Exception {
		start();
		act(ARENA);
		act(KAMPF);
		has(act("hit Alex Bob", "wait 9", "move Bob 12 40 12"), "[Alex] title:  / §a+ 8 Punkte");
		String out = act("move Bob 12 64 12", "hit Alex Bob", "wait 10", "move Bob 12 40 12");
		has(out, "[Bob] title:  / §4- 5 Punkte");
		lacks(out, "[Alex] title");
	}
	
	@Test
	void aFallWithoutDamagerCostsOnlyAndLeavingWithOneIsHisKill() throws Exception {
		start();
		act(ARENA);
		act(KAMPF);
		String out = act("move Bob 12 40 12", "chat Alex /ko stats Bob");
		has(out, "[Bob] title:  / §4- 5 Punkte", "Seine Punkte: §e0", "Seine Deaths: §e1");
		lacks(out, "[Alex] title");
		out = act("move Bob 12 64 12", "hit Alex Bob", "chat Bob /ko leave", "show Bob", "chat Alex /ko stats");
		has(out, "[Alex] title:  / §a+ 8 Punkte", "Deine Kills: §e1", "Bob at 100.00 64.00 100.00");
	}
	
	@Test
	void rankListArgumentsAreChecked() throws Exception {
		start();
		act("join Alex op");
		String[][] falsch = { { "list 3-1", "Zahl 1 muss kleiner als Zahl 2 sein" }, { "list 2-2", "Zahl 1 muss kleiner als Zahl 2 sein" },
				{ "list 0-3", "Die Zahlen müssen grösser als 0 sein" }, { "list 1-52", "Die Zahlen Differenz darf nicht über 50 sein" },
				{ "list a-3", "Ungültiges Argument" }, { "list 1-2-3", "Ungültiges Argument" }, { "list 5", "Ungültiges Argument" },
				{ "top 0", "Die Zahl muss zwischen 1 und 50 sein" }, { "top 51", "Die Zahl muss zwischen 1 und 50 sein" },
				{ "top x", "Gib eine natürliche Zahl ein" } };
		// Each input on its own, so one that is still refused can't hide one that no longer is.
		for (String[] f : falsch) {
			has(act("chat Alex /ko rank " + f[0]), f[1]);
		}
		has(act("chat Alex /ko rank list 1-51"), "§751. §e- ");
	}
	
	@Test
	void kdIsRoundedToTwoPlaces() throws Exception {
		write("Settings.yml", "Arena:\n  Scoreboard: true\n");
		start();
		act(ARENA);
		act(KAMPF);
		act("grant Bob knockout.stats.self");
		for (int i = 0; i < 2; i++) {
			act("hit Bob Alex", "move Alex 10 40 10", "move Alex 10 64 10");
		}
		has(act("chat Bob /ko stats", "chat Alex /ko stats"), "[Bob] §7Deine KD: §e2.0", "[Alex] §7Deine KD: §e0.0");
		// Bob ends at 2 kills to 3 deaths; each path that shows his K/D must show 0.67.
		act("hit Alex Bob", "move Bob 12 40 12", "move Bob 12 64 12", "hit Alex Bob", "move Bob 12 40 12", "move Bob 12 64 12", "hit Alex Bob");
		has(act("move Bob 12 40 12"), "§8» §w0.67 KD");
		has(act("chat Bob /ko stats"), "[Bob] §7Deine KD: §e0.67");
		has(act("chat Alex /ko stats Bob"), "[Alex] §7Seine KD: §e0.67");
		has(act("chat Alex /stats Bob"), "[Alex] §7Seine KD: §e0.67");
		has(act("chat Bob /ko leave", "click Bob right 30 64 30"), "§8» §w0.67 KD");
	}
	
	@Test
	void spawnRegionsKeepPlayersFromDamage() throws Exception {
		start();
		act(ARENA);
		String stand = act("chat Alex /ko set ranking");
		act("slot Alex 5", "join Bob", "click Bob right 30 64 30", "click Alex right 30 64 30");
		// The spawn region's corner blocks belong to it.
		has(act("move Bob 0 60 0", "hit Alex Bob"), "cancelled: EntityDamageByEntityEvent");
		has(act("move Bob 4 70 4", "hit Alex Bob"), "cancelled: EntityDamageByEntityEvent");
		lacks(act("move Bob 12 40 12"), "[Alex] title");
		act("move Bob 12 64 12", "move Alex 10 64 10");
		has(act("hit Alex Bob"), "[Bob] damage: ENTITY_ATTACK");
		has(act("damage Bob fall"), "cancelled: EntityDamageEvent");
		act("join Cleo", "move Cleo 200 64 200");
		has(act("damage Cleo lava"), "cancelled: EntityDamageEvent");
		has(act("hit Alex Cleo"), "[Cleo] damage: ENTITY_ATTACK");
		has(act("hit Alex " + nummer(stand)), "cancelled: EntityDamageByEntityEvent");
		// A stand outside the arena region takes damage, one inside it none.
		has(act("damage " + nummer(stand) + " fall"), "entity " + nummer(stand) + " damage: FALL");
		stand = act("chat Alex /ko set ranking");
		has(act("damage " + nummer(stand) + " fall"), "cancelled: EntityDamageEvent");
	}
	
	private static String nummer(String out) {
		Matcher m = Pattern.compile("entity (\\d+) name").matcher(out);
		m.find();
		return m.group(1);
	}
	
	@Test
	void anArenaSurvivesAStopAndStart() throws Exception {
		start();
		act(ARENA);
		stop();
		has(read("Arena.yml"), "v: EAST");
		start();
		has(act(), "sign 30 64 30 EAST: §a§m----------- | §0Insel | §80/10");
		has(act("join Bob", "click Bob right 30 64 30", "show Bob", "damage Bob fall", "move Bob 12 40 12"), "§81/10",
				"Bob at 2.00 65.00 2.00 yaw 90.0 pitch 0.0", "cancelled: EntityDamageEvent", "[Bob] title:  / §4- 5 Punkte");
	}
	
	private static List<String> titles(String out, String name) {
		List<String> punkte = new ArrayList<String>();
		Matcher m = Pattern.compile("\\[" + name + "\\] title:  / §a\\+ (\\d+) Punkte").matcher(out);
		while (m.find()) {
			punkte.add(m.group(1));
		}
		return punkte;
	}
}
