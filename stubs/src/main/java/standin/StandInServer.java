// Stand-in for a Minecraft server, which no registry serves: worlds in memory, the players
// that the console lets in, and one plug-in, loaded the way a server loads it.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Everything the server shows a person goes to out, one line each. The names of all players who
 * ever joined are kept in players.properties in the server's folder.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
	final PrintStream out;
	private final File folder;
	private final File namenDatei;
	private final Properties namen = new Properties();
	private final StandInWorld welt = new StandInWorld(this, "world");
	private final Map<String, StandInWorld> welten = new LinkedHashMap<String, StandInWorld>(Collections.singletonMap("world", welt));
	private final Map<String, StandInPlayer> online = new LinkedHashMap<String, StandInPlayer>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Scoreboard mainBoard = new StandInScoreboard();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			StandInServer.this.out.println("[Server] " + message);
		}
	};
	private File pluginFile;
	private PluginClassLoader loader;
	private JavaPlugin plugin;
	private long tick;
	private int nextId = 1;

	public StandInServer(File folder, PrintStream out) throws IOException {
		this.folder = folder;
		this.out = out;
		namenDatei = new File(folder, "players.properties");
		if (namenDatei.isFile()) {
			try (InputStream in = new FileInputStream(namenDatei)) {
				namen.load(in);
			}
		}
		Bukkit.setServer(this);
	}

	/**
	 * Loads the plug-in from its jar or classes folder: reads its plugin.yml, creates its main class
	 * in a class loader of its own, registers its commands with their aliases and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		pluginFile = file;
		URL url = file.toURI().toURL();
		Map<String, Object> desc;
		try (URLClassLoader leser = new URLClassLoader(new URL[] { url }, null)) {
			URL yml = leser.findResource("plugin.yml");
			if (yml == null) {
				throw new IOException("no plugin.yml in " + file);
			}
			try (InputStream in = yml.openStream()) {
				desc = new Yaml().load(in);
			}
		}
		Map<String, PluginCommand> eigene = new HashMap<String, PluginCommand>();
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) desc.get("commands");
		if (cmds != null) {
			for (Map.Entry<String, Map<String, Object>> e : cmds.entrySet()) {
				PluginCommand cmd = new PluginCommand(e.getKey());
				eigene.put(e.getKey().toLowerCase(), cmd);
				// Bukkit also registers each command under the plug-in's name as a prefix, as in
				// name:command, which is not done here.
				commands.put(e.getKey().toLowerCase(), cmd);
				if (e.getValue() != null && e.getValue().get("aliases") != null) {
					for (Object alias : (List<Object>) e.getValue().get("aliases")) {
						commands.put(alias.toString().toLowerCase(), cmd);
					}
				}
			}
		}
		File data = new File(new File(folder, "plugins"), String.valueOf(desc.get("name")));
		loader = new PluginClassLoader(url, getClass().getClassLoader(), this, data, eigene);
		plugin = (JavaPlugin) loader.loadClass(String.valueOf(desc.get("main"))).getDeclaredConstructor().newInstance();
		try {
			// Bukkit calls onLoad before onEnable, but only onEnable is called here.
			plugin.onEnable();
		} catch (RuntimeException e) {
			error(e);
		}
	}

	/**
	 * Disables the plug-in and forgets its listeners, tasks and commands.
	 */
	public void disable() throws IOException {
		if (plugin == null) {
			return;
		}
		try {
			plugin.onDisable();
		} catch (RuntimeException e) {
			error(e);
		}
		handlers.clear();
		tasks.clear();
		commands.clear();
		loader.close();
		plugin = null;
	}

	/**
	 * Loads the plug-in that the last load named, anew.
	 */
	public void enable() throws Exception {
		if (plugin == null) {
			load(pluginFile);
		}
	}

	public StandInPlayer join(String name, boolean op) throws IOException {
		if (online.containsKey(name.toLowerCase())) {
			out.println(name + " is already online");
			return online.get(name.toLowerCase());
		}
		StandInPlayer p = new StandInPlayer(this, name, op, welt);
		namen.setProperty(p.getUniqueId().toString(), name);
		try (OutputStream o = new FileOutputStream(namenDatei)) {
			namen.store(o, "names of every player who joined");
		}
		online.put(name.toLowerCase(), p);
		callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void quit(StandInPlayer p) {
		callEvent(new PlayerQuitEvent(p));
		online.remove(p.getName().toLowerCase());
	}

	/**
	 * A chat line of a player: a command fires PlayerCommandPreprocessEvent and runs unless that
	 * ends cancelled.
	 */
	public void chat(StandInPlayer p, String message) {
		PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, message);
		callEvent(e);
		if (!e.isCancelled()) {
			dispatch(p, message.substring(1));
		}
	}

	/**
	 * Runs a command line without its slash, as the sender.
	 */
	public boolean dispatch(CommandSender sender, String line) {
		String[] teile = line.trim().split(" +");
		PluginCommand cmd = commands.get(teile[0].toLowerCase());
		if (cmd == null) {
			sender.sendMessage("Unknown command: " + teile[0]);
			return false;
		}
		String[] args = new String[teile.length - 1];
		System.arraycopy(teile, 1, args, 0, args.length);
		try {
			return cmd.execute(sender, teile[0], args);
		} catch (RuntimeException e) {
			error(e);
			return false;
		}
	}

	/**
	 * Lets the given number of ticks pass, running the tasks that fall due.
	 */
	public void advance(long ticks) {
		for (long i = 0; i < ticks; i++) {
			tick++;
			for (Task t : new ArrayList<Task>(tasks)) {
				if (t.naechster == tick) {
					t.naechster += t.periode;
					try {
						t.runnable.run();
					} catch (RuntimeException e) {
						error(e);
					}
				}
			}
		}
	}

	void error(Throwable e) {
		out.print("error: ");
		e.printStackTrace(out);
	}

	int nextEntityId() {
		return nextId++;
	}

	public StandInWorld getWorld() {
		return welt;
	}

	public StandInPlayer getOnline(String name) {
		return online.get(name.toLowerCase());
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only methods declared in the listener's own class are read, so public handlers inherited
		// from a superclass are missed, where Bukkit registers them too.
		for (Method m : listener.getClass().getDeclaredMethods()) {
			EventHandler an = m.getAnnotation(EventHandler.class);
			if (an != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				m.setAccessible(true);
				handlers.add(new Handler(listener, m, an.priority()));
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		List<Handler> passend = new ArrayList<Handler>();
		for (Handler h : handlers) {
			if (h.methode.getParameterTypes()[0].isInstance(event)) {
				passend.add(h);
			}
		}
		Collections.sort(passend, new Comparator<Handler>() {
			public int compare(Handler a, Handler b) {
				return a.priority.compareTo(b.priority);
			}
		});
		// The ignoreCancelled setting of the annotation is not read, so every matching handler
		// runs even after the event was cancelled, unlike Bukkit.
		for (Handler h : passend) {
			try {
				h.methode.invoke(h.listener, event);
			} catch (InvocationTargetException e) {
				error(e.getCause());
			} catch (IllegalAccessException e) {
				error(e);
			}
		}
		if (event instanceof Cancellable && event.isCancelled()) {
			out.println("cancelled: " + event.getEventName());
		}
	}

	@Override
	public BukkitTask runTaskTimer(Plugin owner, Runnable task, long delay, long period) {
		// With delay 0 the due tick equals the current one, which advance never matches, so the
		// task never runs, while Bukkit runs it on the next tick; a period of 0 runs it once,
		// where Bukkit treats 0 as 1.
		Task t = new Task(task, tick + delay, period);
		tasks.add(t);
		return t;
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new StandInScoreboard();
	}

	Scoreboard getMainScoreboard() {
		return mainBoard;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<StandInPlayer>(online.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact, case-insensitive name matches; Bukkit's getPlayer also finds a player
		// whose name starts with the given text.
		return online.get(name.toLowerCase());
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<World>(welten.values());
	}

	/**
	 * A world other than "world" is loaded empty; the console acts in "world" only.
	 */
	@Override
	public World createWorld(WorldCreator creator) {
		if (!welten.containsKey(creator.name())) {
			welten.put(creator.name(), new StandInWorld(this, creator.name()));
		}
		return welten.get(creator.name());
	}

	@Override
	public OfflinePlayer getOfflinePlayer(final UUID id) {
		return new OfflinePlayer() {
			public String getName() {
				return namen.getProperty(id.toString());
			}
		};
	}

	private static class Handler {
		final Listener listener;
		final Method methode;
		final EventPriority priority;

		Handler(Listener listener, Method methode, EventPriority priority) {
			this.listener = listener;
			this.methode = methode;
			this.priority = priority;
		}
	}

	private static class Task implements BukkitTask {
		final Runnable runnable;
		long naechster;
		final long periode;

		Task(Runnable runnable, long naechster, long periode) {
			this.runnable = runnable;
			this.naechster = naechster;
			this.periode = periode;
		}
	}
}
