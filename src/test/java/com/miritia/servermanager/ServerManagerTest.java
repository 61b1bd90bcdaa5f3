/*
 * Checks the plug-in end to end: each test types console lines into a StandInServer rooted in a
 * temporary folder, then inspects the printed lines and the YAML files under
 * plugins/ServerManager. Lines for a sender start with its name in brackets, and titles print as
 * "title T / S (fadeIn, stay, fadeOut)".
 */
package com.miritia.servermanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** The jobs of shared/JOBS.md, each through the stand-in server as its console drives it. */
class ServerManagerTest {

	/**
	 * The prefix the plug-in puts before its chat messages, written with section signs as players
	 * receive it.
	 */
	static final String SM = "\u00a7bServer\u00a73Manager \u00a7l\u00a7e>> \u00a7r";
	static final String NO_PERMS = SM + "\u00a7cYou do not have permission to use this command.";

	@TempDir
	File dir;
	StandInServer server;

	/** Starts the server (again) in dir and types the console lines. */
	void run(String... lines) throws Exception {
		// A new server on the same folder acts as a restart: files written in between are loaded,
		// and out starts empty, so count and saw see only this run's lines.
		server = new StandInServer(dir);
		for (String line : lines) {server.console(line);}
	}

	File file(String name) {return new File(dir, "plugins/ServerManager/" + name);}
	String read(String name) throws Exception {return Files.readString(file(name).toPath());}
	void write(String name, String text) throws Exception {Files.writeString(file(name).toPath(), text);}
	long count(String line) {return server.out.stream().filter(line::equals).count();}
	boolean saw(String part) {return server.out.stream().anyMatch(line -> line.contains(part));}

	@Test
	void enableWritesTheFilesAndKeepsTheOwnersEdits() throws Exception {
		run();
		for (String name : new String[] {"config.yml", "title.yml", "language/language.yml", "language/es.yml", "data/spawn.yml"}) {
			assertTrue(file(name).isFile(), name);
		}
		// The test below expects FadeIn 1 and Stay 3 as 20 and 60, so the file's times are
		// multiplied by 20, and &a must come out as §a.
		write("title.yml", "JoinMessage: {Title: Edited, Subtitle: '&aSub', FadeIn: 1, Stay: 3, FadeOut: 1}");
		write("config.yml", "Join: {TpSpawn: false}");
		run("join ana 0 64 0 op");
		assertEquals(1, count("[ana] title Edited / \u00a7aSub (20, 60, 20)"));
		assertTrue(saw("The teleport to spawn on join is disabled.") && !saw("teleported"));
		// Saving keeps the owner's TpSpawn: false and adds the missing default TpSpawnMessage:
		// true.
		assertTrue(read("config.yml").contains("TpSpawn: false") && read("config.yml").contains("TpSpawnMessage: true"));
	}

	@Test
	void helpInEnglishAndSpanish() throws Exception {
		run("join ana 0 64 0 op", "ana /sm", "ana /sm help", "ana /sm help 1", "ana /sm spawn");
		assertEquals(1, count("[ana] \u00a76/sm \u00a77-> Genearl Command"));
		assertEquals(1, count("[ana] \u00a76/sm help 1 \u00a77-> Spawn help"));
		assertEquals(2, count("[ana] \u00a76/sm spawn set \u00a77-> To set the spawn"));
		write("language/language.yml", read("language/language.yml").replace("Language: en", "Language: es"));
		run("join ana 0 64 0 op", "ana /sm");
		assertEquals(1, count("[ana] \u00a76/sm \u00a77-> Comando general"));
	}

	@Test
	void spawnSetThenTpFromAnotherPlace() throws Exception {
		// ana sets the spawn at 10 64 -5 while luis stands elsewhere, so his teleport shows the
		// stored point; the console cannot set a spawn.
		run("join ana 10 64 -5 op", "join luis 0 70 0 op", "ana /sm spawn set", "luis /sm spawn tp", "console /sm spawn set");
		assertEquals(1, count("[ana] " + SM + "\u00a7aSpawn set."));
		assertTrue(read("data/spawn.yml").contains("world: world") && read("data/spawn.yml").contains("z: -5.0"));
		assertEquals(1, count("[luis] teleported to world 10.0 64.0 -5.0"));
		assertEquals(1, count("[luis] " + SM + "\u00a7aWelcome to the spawn!"));
		assertEquals(1, count("[console] \u00a7cOnly players can use /sm spawn set."));
	}

	@Test
	void tpWithNoSpawnStoredDoesNotMove() throws Exception {
		run("join ana 0 64 0 op", "ana /sm spawn tp");
		// once on join, once for the command
		assertEquals(2, count("[ana] " + SM + "\u00a7cThe spawn is not set: use /sm spawn set."));
		assertFalse(saw("teleported"));
	}

	@Test
	void noPermission() throws Exception {
		// ana holds no permission and bea only sm.bct, which does not cover /sm spawn tp; refused
		// commands must send no title.
		run("join ana 0 64 0", "join bea 0 64 0 sm.bct", "ana /sm", "ana /bct A B", "bea /sm spawn tp");
		assertEquals(2, count("[ana] " + NO_PERMS));
		assertEquals(1, count("[bea] " + NO_PERMS));
		assertFalse(saw("title A") || saw("title spawn"));
	}

	@Test
	void broadcastTitleAndItsAliasReachEveryPlayer() throws Exception {
		// The words split into title and subtitle, &a is translated, a lone word gets the usage
		// line, and the console may broadcast to the players too.
		run("join ana 0 64 0", "join luis 0 64 0 sm.admin", "luis /broadcasttitle &aHola Mundo", "luis /bct A B", "luis /bct Hola", "console /bct C D");
		for (String name : new String[] {"ana", "luis"}) {
			assertEquals(1, count("[" + name + "] title \u00a7aHola / Mundo (40, 100, 40)"));
			assertEquals(1, count("[" + name + "] title A / B (40, 100, 40)"));
			assertEquals(1, count("[" + name + "] title C / D (40, 100, 40)"));
		}
		assertEquals(1, count("[luis] \u00a7c/bct or /broadcasttitle <title> <subtitle>"));
	}

	@Test
	void joinShowsTheTitleAndTeleportsToSpawn() throws Exception {
		run("join ana 10 64 -5 op", "ana /sm spawn set", "join cris 5 70 5");
		assertEquals(1, count("[cris] title \u00a7bWelcome / \u00a7eto the server (40, 100, 40)"));
		assertEquals(1, count("[cris] teleported to world 10.0 64.0 -5.0"));
		assertEquals(1, count("[cris] " + SM + "\u00a7aWelcome to the spawn!"));
		// With Join.Title false no title goes out on join; "] title " would match any player's
		// title line.
		write("config.yml", "Join: {Title: false}");
		run("join ana 0 64 0 op");
		assertTrue(saw("The join title is disabled.") && !saw("] title "));
	}

	@Test
	void aFileThatCannotBeSavedIsReported() throws Exception {
		// A directory where config.yml should be makes saving fail; the error must be the first
		// line printed, and /sm must still answer.
		file("config.yml").mkdirs();
		run("join ana 0 64 0 op", "ana /sm");
		assertTrue(server.out.get(0).startsWith("[console] ") && server.out.get(0).endsWith("\u00a7cCould not save config.yml!"));
		assertTrue(saw("Genearl Command"));
		// The same trick on spawn.yml: the save fails, yet the command still reports Spawn set.
		file("data/spawn.yml").delete();
		file("data/spawn.yml").mkdir();
		run("join ana 0 64 0 op", "ana /sm spawn set");
		assertTrue(saw("\u00a7cCould not save spawn.yml!"));
		assertTrue(saw("Spawn set."));
	}
}
