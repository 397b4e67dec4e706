package dalnorel.knockout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of shared/JOBS.md, through the plug-in as the stand-in server loads it.
 */
class JobsTest extends KnockOutTest {
	
	@Test
	void j01EnableWritesTheFilesAndDisableSavesAndSendsPlayersOut() throws Exception {
		start();
		has(act(), "[Server] §7[§eKnockOut§7] Aktiviert!");
		has(read("Messages.yml"), "Position 1 &7gesetzt");
		has(read("Permissions.yml"), "Arena create: knockout.create");
		has(read("Settings.yml"), "Max Players: 10");
		has(read("Arena.yml"), "Arena Anzahl: 0");
		has(read("Stats.yml"), "Players: 0");
		act(ARENA);
		has(act("join Bob", "chat Bob /ko help", "click Bob right 30 64 30"), "[Bob] §e/ko help §7Zeigt die Hilfe an");
		has(stop(), "[Bob] §7[§bKnockOut§7] §aArena restart", "Deaktiviert!");
		has(read("Arena.yml"), "Name: Insel");
		has(read("Stats.yml"), "Players: 2");
		has(read("save.yml"), "Holo: false");
		// The arena's world is not loaded yet when the plug-in starts.
		write("Arena.yml", read("Arena.yml").replace("world: world", "world: Inselwelt"));
		start();
		act("join Cleo");
		stop();
		has(read("Arena.yml"), "world: Inselwelt");
		has(read("Stats.yml"), "Players: 3");
	}
	
	@Test
	void j02HelpShowsTheLinesOfTheHeldNodes() throws Exception {
		start();
		String out = act("join Bob", "chat Bob /ko");
		has(out, "[Bob] §e/ko help");
		lacks(out, "/ko give", "/ko stats");
		out = act("grant Bob knockout.stats.self", "chat Bob /ko foo");
		has(out, "[Bob] §e/ko stats §7Zeigt dir deine Stats an");
		lacks(out, "/ko give");
		has(act("console ko help"), "[Server] §4This Command can not used by Console");
	}
	
	@Test
	void j03GiveHandsOutTheSetupTool() throws Exception {
		start();
		String out = act("join Alex op", "join Bob", "chat Alex /ko give", "chat Bob /ko give", "show Bob", "show Alex");
		has(out, "[Bob] §7[§bKnockOut§7] §7Du hast keine Berechtigung", "slot 0: WOOD_SPADE \"§7Position Set\" DURABILITY 1");
		assertEquals(1, out.split("slot 0:").length - 1);
	}
	
	@Test
	void j04SetupBuildsALiveArena() throws Exception {
		start();
		has(act(ARENA), "§ePosition 1 §7gesetzt", "die Arena §eInsel §7erstellt", "die Spawn §ePosition 2 §7gesetzt",
				"den §eSpawn Punkt §7gesetzt", "den §eDeath Punkt §7gesetzt", "den §eLeave Point §7gesetzt",
				"den §eSign Punkt §7markiert", "den §eSign Punkt §7gesetzt", "die Arena §eInsel §7fertig erstellt",
				"sign 30 64 30 EAST: §a§m----------- | §0Insel | §80/10 | §a§m-----------");
		// A plain spade and plain redstone are no setup tools.
		server.getOnline("Alex").getInventory().setItem(2, new ItemStack(Material.WOOD_SPADE, 1));
		server.getOnline("Alex").getInventory().setItem(3, new ItemStack(Material.REDSTONE, 1));
		lacks(act("slot Alex 2", "click Alex left 40 60 40", "slot Alex 3", "click Alex left 30 64 30"), "Position 1", "Join Schild");
		has(act("join Bob", "click Bob right 30 64 30"), "sign 30 64 30 EAST: §a§m----------- | §0Insel | §81/10");
	}
	
	@Test
	void j05DeleteRemovesTheArenaAndItsSign() throws Exception {
		start();
		act(ARENA);
		act("join Cleo", "click Cleo right 30 64 30");
		String out = act("chat Alex /ko delete Nix", "chat Alex /ko remove Insel", "show Cleo", "join Bob", "click Bob right 30 64 30");
		has(out, "Diese Arena existiert nicht", "[Alex] §7Die Arena §eInsel §7wurde gelöscht", "block 30 64 30: AIR",
				"Cleo at 100.00 64.00 100.00");
		lacks(out, "§81/10");
		stop();
		assertFalse(file("Arena.yml").exists());
	}
	
	@Test
	void j06ChangeSignMovesTheJoinSign() throws Exception {
		start();
		act(ARENA);
		String out = act("chat Alex /ko change sign", "slot Alex 1", "click Alex left 30 64 30", "sign 31 64 30 south",
				"click Alex right 31 64 30 south", "join Bob", "click Bob right 31 64 30");
		has(out, "Markiere das neue §eJoin Schild", "Neues §eJoin Schild §7wurde gesetzt", "block 30 64 30: AIR",
				"sign 31 64 30 SOUTH: §a§m----------- | §0Insel | §80/10", "sign 31 64 30 SOUTH: §a§m----------- | §0Insel | §81/10");
	}
	
	@Test
	void j07ChangeLeaveMovesTheLeavePoint() throws Exception {
		start();
		act(ARENA);
		String out = act("move Alex 50 64 50", "chat Alex /ko change leave Insel", "chat Alex /ko change leave Nix", "join Bob",
				"click Bob right 30 64 30", "chat Bob /ko leave", "show Bob");
		has(out, "den §eLeave Point §7gesetzt", "Diese Arena existiert nicht", "Bob at 50.00 64.00 50.00");
	}
	
	@Test
	void j08JoinKeepsThePlayerAndEquipsHim() throws Exception {
		write("Settings.yml", "Arena:\n  Scoreboard: true\n  Join/Leave Messages: true\n");
		start();
		act(ARENA);
		act("join Bob", "grant Bob knockout.create", "chat Bob /ko give", "hunger Bob", "slot Bob 3");
		String out = act("click Bob right 30 64 30", "show Bob", "click Bob right 30 64 30");
		has(out, "[Bob] sidebar: §8« §bKnockOut §8» |", "§8» §w1 Spieler", "sign 30 64 30 EAST: §a§m----------- | §0Insel | §81/10",
				"[Bob] §7[§bKnockOut§7] §eBob §7Ist der Arena beigetreten",
				"Bob at 2.00 65.00 2.00 yaw 90.0 pitch 0.0, health 20.0, food 20, level 0, ADVENTURE",
				"slot 0: STICK \"§7Knockback Stick\" KNOCKBACK 2", "slot 8: SLIME_BALL \"§7Spiel verlassen\"",
				"Du bist bereits in einer Arena");
		lacks(out, "WOOD_SPADE");
	}
	
	@Test
	void j09AFullArenaLetsOnlyAHigherStatusIn() throws Exception {
		write("Settings.yml", "Arena:\n  Max Players: 1\n");
		start();
		act(ARENA);
		act("slot Alex 5", "join Bob", "join Kai", "join Pia", "join Udo", "join Tom", "grant Pia knockout.join.premium",
				"grant Udo knockout.join.premium", "grant Tom knockout.join.premium", "grant Tom knockout.join.team",
				"click Bob right 30 64 30");
		has(act("click Kai right 30 64 30"), "[Kai] §7[§bKnockOut§7] §7Die Arena ist voll");
		has(act("click Pia right 30 64 30"), "[Bob] §7[§bKnockOut§7] §7Du wurdest von einem §ePremium §7gekickt");
		has(act("click Udo right 30 64 30"), "[Udo] §7[§bKnockOut§7] §7Die Arena ist mit §ePremiums");
		has(act("click Tom right 30 64 30"), "[Pia] §7[§bKnockOut§7] §7Du wurdest von einem §4Team Mitglied §7gekickt");
		has(act("click Alex right 30 64 30"), "[Alex] §7[§bKnockOut§7] §7Die Arena ist mit §eTeam Mitgliedern");
	}
	
	@Test
	void j10LeaveGivesEverythingBack() throws Exception {
		write("Settings.yml", "Arena:\n  Scoreboard: true\n  Join/Leave Messages: true\n");
		start();
		act(ARENA);
		has(act("join Bob", "grant Bob knockout.create", "chat Bob /ko give", "hunger Bob", "chat Bob /ko leave"),
				"[Bob] §7[§bKnockOut§7] §7Du befindest dich in keiner Arena");
		// Other values than the ones the join sets, so that the leave must give them back.
		server.getOnline("Bob").setLevel(7);
		server.getOnline("Bob").setHealth(12);
		act("join Cleo", "click Cleo right 30 64 30", "slot Bob 3", "click Bob right 30 64 30", "slot Bob 8");
		String out = act("click Bob air", "show Bob");
		has(out, "[Cleo] §7[§bKnockOut§7] §eBob §7Hat die Arena verlassen", "[Bob] sidebar: none", "§81/10",
				"Bob at 100.00 64.00 100.00 yaw 90.0 pitch 0.0, health 12.0, food 19, level 7, SURVIVAL", "slot 0: WOOD_SPADE");
		lacks(out, "STICK");
		has(act("quit Cleo"), "§80/10");
		// A plain slime ball is no leave item.
		server.getOnline("Bob").getInventory().setItem(8, new ItemStack(Material.SLIME_BALL, 1));
		lacks(act("click Bob air"), "keiner Arena");
	}
	
	@Test
	void j11AKnockoutScoresForTheLastDamager() throws Exception {
		start();
		act(ARENA);
		act(KAMPF);
		lacks(act("hit Alex Bob", "move Bob 12 50 12"), "title");
		String out = act("move Bob 12 40 12", "show Bob", "chat Alex /ko stats");
		has(out, "[Alex] sound: LEVEL_UP", "[Alex] title:  / §a+ 8 Punkte", "[Bob] title:  / §4- 5 Punkte", "Bob at 2.00 65.00 2.00",
				"Deine Punkte: §e8", "Deine Kills: §e1");
	}
	
	@Test
	void j12StatsShowsOwnAndOtherStats() throws Exception {
		start();
		act(ARENA);
		act(KAMPF);
		act("grant Bob knockout.stats.self", "grant Bob knockout.stats.other", "hit Alex Bob", "move Bob 12 40 12");
		has(act("chat Bob /stats"), "[Bob] §7Dein Rang: §e2", "Deine Deaths: §e1", "Deine KD: §e0.0");
		has(act("chat Bob /stats Alex"), "[Bob] §7-------§eAlex§7-------", "Sein Rang: §e1", "Seine Punkte: §e8", "Seine KD: §e1.0");
		has(act("chat Bob /stats Niemand"), "Dieser Spieler existiert nicht");
		has(act("chat Alex /ko stats Bob"), "[Alex] §7Seine Deaths: §e1");
		has(act("chat Alex /ko stats Niemand"), "[Alex] §7[§bKnockOut§7] §7Dieser Spieler existiert nicht");
	}
	
	@Test
	void j13RankingListsShowEveryRank() throws Exception {
		start();
		has(act("join Alex op", "join Bob", "chat Alex /ko rank top 3"), "§71. §eAlex §7Punkte: §e0", "§72. §eBob §7Punkte: §e0",
				"§73. §e- §7Punkte: §e-");
		String out = act("chat Alex /ko rank list 2-4");
		has(out, "§72. §eBob", "§74. §e- ");
		lacks(out, "§71. ");
	}
	
	@Test
	void j14TheHologramShowsTheTopFiveAndSurvivesARestart() throws Exception {
		start();
		act(ARENA);
		String out = act("move Alex 40 64 40", "chat Alex /ko set ranking");
		has(out, "name:    §8« §eKnockOut §8»   ", "name:    §e#1 §bAlex: §e0   ", "name:    §e#5 §b-: §e0   ");
		assertEquals(6, out.split("entity ").length - 1);
		act(KAMPF);
		has(act("hit Alex Bob", "move Bob 12 40 12"), "name: §e#1 §bAlex: §e8");
		stop();
		start();
		has(act(), "name:    §e#1 §bAlex: §e8   ");
		assertEquals(6, server.getWorld().getEntities().size());
		Location loc = server.getWorld().getEntities().get(0).getLocation();
		assertEquals("40.0 66.0 40.0", loc.getX() + " " + loc.getY() + " " + loc.getZ());
	}
	
	@Test
	void j15APlayerInAnArenaIsKeptFromOtherActs() throws Exception {
		start();
		act(ARENA);
		act("slot Alex 5", "join Bob", "click Bob right 30 64 30");
		String out = act("egg Bob", "invclick Bob 3", "hunger Bob", "pickup Bob", "drop Bob", "achievement Bob", "interact Bob",
				"click Bob left 7 64 7", "chat Bob /spawn", "chat Bob /ko stats", "chat Bob /ko help");
		has(out, "[Bob] §e/ko help §7Zeigt die Hilfe an", "egg hatching: false", "cancelled: InventoryClickEvent", "cancelled: FoodLevelChangeEvent",
				"cancelled: PlayerPickupItemEvent", "cancelled: PlayerDropItemEvent", "cancelled: PlayerAchievementAwardedEvent",
				"cancelled: PlayerInteractAtEntityEvent", "cancelled: PlayerInteractEvent",
				"[Bob] §7[§bKnockOut§7] §7Dieser Befehl kann in der Arena nicht genutzt werden", "§7Du hast keine Berechtigung");
		assertEquals(1, out.split("cancelled: PlayerCommandPreprocessEvent").length - 1);
		out = act("grant Bob knockout.command", "grant Bob knockout.ranking", "chat Bob /ko rank top 1");
		has(out, "[Bob] §71. §eAlex");
		lacks(out, "cancelled");
		out = act("egg Alex", "hunger Alex");
		has(out, "egg hatching: true");
		lacks(out, "cancelled");
	}
	
	@Test
	void j16AJoinSignCannotBeHit() throws Exception {
		start();
		act(ARENA);
		has(act("join Bob", "click Bob left 30 64 30"), "cancelled: PlayerInteractEvent");
		lacks(act("click Bob left 31 64 31"), "cancelled");
	}
	
	@Test
	void j17StatsRecordsLastAcrossRestartsAndReloads() throws Exception {
		start();
		act("join Alex op", "join Bob", "quit Bob");
		stop();
		start();
		has(act("join Alex op", "chat Alex /ko stats Bob", "chat Alex /ko rank top 2"), "Sein Rang: §e2", "Seine Punkte: §e0", "§72. §eBob");
		has(act("disable", "join Neo", "enable", "grant Neo knockout.stats.self", "chat Neo /ko stats", "chat Alex /ko rank top 3"),
				"[Neo] §7Dein Rang: §e3", "§73. §eNeo");
	}
	
	@Test
	void j18TheFilesReplaceTheDefaults() throws Exception {
		write("Settings.yml", "Arena:\n  Max Players: 3\n");
		write("Messages.yml", "Game:\n  you're not in Arena: '&7Nope'\n");
		write("Permissions.yml", "Show Stats: my.stats\n");
		start();
		has(act(ARENA), "§80/3");
		has(act("join Bob", "chat Bob /ko leave", "grant Bob my.stats", "chat Bob /ko stats"), "[Bob] §7[§bKnockOut§7] §7Nope",
				"[Bob] §7Dein Rang: §e2");
		has(read("Settings.yml"), "Max Players: 3", "Kill Points add: 8");
	}
}
