// Stand-in for a Minecraft server's console, which no registry serves: it loads the plug-in and
// lets a person act as players, one action a line (the words are listed in the README).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class Konsole {
	private final StandInServer server;

	public Konsole(StandInServer server) {
		this.server = server;
	}

	/**
	 * Arguments: the server folder (default "server") and the plug-in's jar or classes folder
	 * (default "plugin/target/KnockOut.jar").
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "server"), out);
		server.load(new File(args.length > 1 ? args[1] : "plugin/target/KnockOut.jar"));
		new Konsole(server).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.console() == null);
	}

	/**
	 * Acts on each line until "stop" or the end of the input, then disables the plug-in.
	 */
	public void run(BufferedReader in, boolean echo) throws Exception {
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (echo && !line.trim().isEmpty()) {
				server.out.println("> " + line.trim());
			}
			line(line);
		}
		server.disable();
	}

	/**
	 * Does what one line says; empty lines and lines starting with # are skipped.
	 */
	public void line(String line) throws Exception {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		try {
			act(line.split(" +"));
		} catch (RuntimeException e) {
			server.out.println("cannot do \"" + line + "\": " + e);
		}
	}

	private void act(String[] w) throws Exception {
		String rest = String.join(" ", Arrays.copyOfRange(w, Math.min(2, w.length), w.length));
		switch (w[0]) {
		case "join":
			server.join(w[1], w.length > 2 && w[2].equals("op"));
			break;
		case "quit":
			server.quit(player(w[1]));
			break;
		case "grant":
			player(w[1]).nodes.add(w[2]);
			break;
		case "chat":
			// A real server would send a line without a slash as plain chat and fire a chat event;
			// this console accepts commands only.
			if (!rest.startsWith("/")) {
				throw new IllegalArgumentException("a command starts with /");
			}
			server.chat(player(w[1]), rest);
			break;
		case "console":
			server.dispatch(server.getConsoleSender(), String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
			break;
		case "slot":
			player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "click":
			click(player(w[1]), w);
			break;
		case "sign":
			server.getWorld().placeSign(zahl(w[1]), zahl(w[2]), zahl(w[3]), BlockFace.valueOf(w[4].toUpperCase()));
			break;
		case "move":
			move(player(w[1]), w);
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(player(w[1]), entity(w[2]), DamageCause.ENTITY_ATTACK));
			break;
		case "damage":
			damage(new EntityDamageEvent(entity(w[1]), DamageCause.valueOf(w[2].toUpperCase())));
			break;
		case "egg":
			PlayerEggThrowEvent egg = new PlayerEggThrowEvent(player(w[1]));
			server.callEvent(egg);
			server.out.println("egg hatching: " + egg.isHatching());
			break;
		case "invclick":
			server.callEvent(new InventoryClickEvent(player(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : -1));
			break;
		case "hunger":
			StandInPlayer p = player(w[1]);
			// Food falls by one per line whatever the handlers did to the event, while a server
			// applies the food level that the event ends with.
			if (!fire(new FoodLevelChangeEvent(p))) {
				p.setFoodLevel(p.getFoodLevel() - 1);
			}
			break;
		case "pickup":
			server.callEvent(new PlayerPickupItemEvent(player(w[1])));
			break;
		case "drop":
			server.callEvent(new PlayerDropItemEvent(player(w[1])));
			break;
		case "achievement":
			server.callEvent(new PlayerAchievementAwardedEvent(player(w[1])));
			break;
		case "interact":
			server.callEvent(new PlayerInteractAtEntityEvent(player(w[1])));
			break;
		case "wait":
			server.advance(Long.parseLong(w[1]) * 20);
			break;
		case "show":
			show(player(w[1]));
			break;
		case "disable":
			server.disable();
			break;
		case "enable":
			server.enable();
			break;
		default:
			throw new IllegalArgumentException("unknown word " + w[0]);
		}
	}

	/**
	 * click NAME left|right X Y Z [FACE], or click NAME air, with the held item.
	 */
	private void click(StandInPlayer p, String[] w) {
		ItemStack item = p.getInventory().getItemInHand();
		if (w[2].equals("air")) {
			server.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, item, null, null));
			return;
		}
		Action action = w[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
		Block block = server.getWorld().getBlockAt(zahl(w[3]), zahl(w[4]), zahl(w[5]));
		BlockFace face = w.length > 6 ? BlockFace.valueOf(w[6].toUpperCase()) : BlockFace.UP;
		server.callEvent(new PlayerInteractEvent(p, action, item, block, face));
	}

	/**
	 * move NAME X Y Z [YAW PITCH]: the player stands there, then PlayerMoveEvent fires.
	 */
	private void move(StandInPlayer p, String[] w) {
		Location alt = p.getLocation();
		float yaw = w.length > 6 ? Float.parseFloat(w[5]) : alt.getYaw();
		float pitch = w.length > 6 ? Float.parseFloat(w[6]) : alt.getPitch();
		// A real server fires PlayerMoveEvent before moving the player and puts them back when the
		// event is cancelled, whereas here the player is moved first and a cancelled event leaves
		// them at the new spot.
		p.teleport(new Location(server.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), yaw, pitch));
		server.callEvent(new PlayerMoveEvent(p));
	}

	private void damage(EntityDamageEvent e) {
		// Health is never lowered here; an uncancelled event only prints its cause, where a server
		// would take the damage from the target's health.
		if (!fire(e)) {
			Entity ziel = e.getEntity();
			String wer = ziel instanceof StandInPlayer ? "[" + ((StandInPlayer) ziel).getName() + "]" : "entity " + ziel.getEntityId();
			server.out.println(wer + " damage: " + e.getCause());
		}
	}

	/**
	 * Fires the event and tells whether it ended cancelled.
	 */
	private boolean fire(Event e) {
		server.callEvent(e);
		return e.isCancelled();
	}

	private void show(StandInPlayer p) {
		Location l = p.getLocation();
		server.out.println(String.format("%s at %.2f %.2f %.2f yaw %.1f pitch %.1f, health %.1f, food %d, level %d, %s, holding slot %d", p.getName(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch(), p.getHealth(), p.getFoodLevel(), p.getLevel(), p.getGameMode(), p.getInventory().getHeldItemSlot()));
		ItemStack[] slots = p.getInventory().getContents();
		for (int i = 0; i < slots.length; i++) {
			item("slot " + i, slots[i]);
		}
		ItemStack[] armor = p.getInventory().getArmorContents();
		for (int i = 0; i < armor.length; i++) {
			item("armor " + i, armor[i]);
		}
	}

	private void item(String wo, ItemStack item) {
		if (item == null) {
			return;
		}
		StringBuilder s = new StringBuilder("  " + wo + ": " + item.getType());
		if (item.getItemMeta().getDisplayName() != null) {
			s.append(" \"").append(item.getItemMeta().getDisplayName()).append('"');
		}
		for (Map.Entry<Enchantment, Integer> e : item.getItemMeta().getEnchants().entrySet()) {
			s.append(' ').append(e.getKey().getName()).append(' ').append(e.getValue());
		}
		server.out.println(s);
	}

	private StandInPlayer player(String name) {
		StandInPlayer p = server.getOnline(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/**
	 * An online player of that name, else the world's entity of that number.
	 */
	private Entity entity(String wer) {
		Entity e = server.getOnline(wer);
		if (e == null) {
			e = server.getWorld().getEntity(zahl(wer));
		}
		if (e == null) {
			throw new IllegalArgumentException("no player or entity " + wer);
		}
		return e;
	}

	private static int zahl(String s) {
		return Integer.parseInt(s);
	}
}
