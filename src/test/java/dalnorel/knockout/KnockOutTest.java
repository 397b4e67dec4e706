package dalnorel.knockout;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.io.TempDir;

import standin.Konsole;
import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in from target/classes on a fresh folder and acts
 * through its console, as a person would.
 */
abstract class KnockOutTest {
	
	/**
	 * Builds the arena "Insel": region 0 60 0 to 20 80 20, spawn region 0 60 0 to 4 70 4, spawn
	 * 2 65 2 looking west (yaw 90), death height 50, leave point 100 64 100 and the join sign at
	 * 30 64 30 facing east. Alex is an op and holds the setup tool.
	 */
	static final String[] ARENA = { "join Alex op", "chat Alex /ko give", "click Alex left 0 60 0", "click Alex right 20 80 20",
			"chat Alex /ko create Insel", "click Alex left 0 60 0", "click Alex right 4 70 4", "move Alex 2 65 2 90 0",
			"chat Alex /ko set spawn", "move Alex 10 50 10", "chat Alex /ko set death", "move Alex 100 64 100",
			"chat Alex /ko set leave", "sign 30 64 30 east", "click Alex left 30 64 30", "chat Alex /ko set sign",
			"chat Alex /ko set finish" };
	
	/**
	 * After ARENA: Alex, with an empty hand, and Bob join Insel and stand outside its spawn region.
	 */
	static final String[] KAMPF = { "slot Alex 5", "join Bob", "click Bob right 30 64 30", "click Alex right 30 64 30",
			"move Alex 10 64 10", "move Bob 12 64 12" };
	
	@TempDir
	File dir;
	StandInServer server;
	Konsole konsole;
	ByteArrayOutputStream buf;
	int gelesen;
	
	void start() throws Exception {
		buf = new ByteArrayOutputStream();
		gelesen = 0;
		server = new StandInServer(dir, new PrintStream(buf, true, "UTF-8"));
		server.load(new File("target/classes"));
		konsole = new Konsole(server);
	}
	
	/**
	 * Runs the lines and returns what the server showed since the last call.
	 */
	String act(String... lines) throws Exception {
		for (String line : lines) {
			konsole.line(line);
		}
		return neu();
	}
	
	String stop() throws Exception {
		server.disable();
		return neu();
	}
	
	private String neu() throws IOException {
		String alles = new String(buf.toByteArray(), StandardCharsets.UTF_8);
		String s = alles.substring(gelesen);
		gelesen = alles.length();
		assertFalse(s.contains("error:") || s.contains("cannot do"), s);
		return s;
	}
	
	File file(String name) {
		return new File(dir, "plugins/KnockOut/" + name);
	}
	
	String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}
	
	void write(String name, String text) throws IOException {
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	static void has(String out, String... teile) {
		for (String t : teile) {
			assertTrue(out.contains(t), "missing \"" + t + "\" in:\n" + out);
		}
	}
	
	static void lacks(String out, String... teile) {
		for (String t : teile) {
			assertFalse(out.contains(t), "unwanted \"" + t + "\" in:\n" + out);
		}
	}
}
