/*
 * Tests the lobby plug-in against the stub proxy classes. Each test can write a config.json into a
 * temporary folder, then builds a fresh proxy with the servers lobby and survival and initializes
 * the plug-in. It then checks the registered aliases and channel, or the printed output of a
 * command. The stubs report every action by printing, so run captures standard output to read the
 * result.
 */
package ru.quasaren.velocityLobby;

import static org.junit.jupiter.api.Assertions.*;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.proxy.*;
import com.velocitypowered.api.proxy.messages.MinecraftChannelIdentifier;

import java.io.*;
import java.nio.file.*;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.helpers.NOPLogger;

class VelocityLobbyTest {
	@TempDir
	Path folder;
	ProxyServer proxy;

	/**
	 * With a null config nothing is written, so a fresh folder has no config.json; each call also
	 * replaces proxy, so earlier registrations are dropped.
	 */
	void start(String config) throws IOException {
		if (config != null)
			Files.writeString(folder.resolve("config.json"), config);
		proxy = new ProxyServer("lobby", "survival");
		new VelocityLobby(proxy, NOPLogger.NOP_LOGGER, folder).onProxyInitialization(new ProxyInitializeEvent());
	}

	/**
	 * A null server gives a player on no backend; errorPaths uses this to check that the lobby
	 * command then prints nothing.
	 */
	Player on(String server) {
		return new Player("alex", server == null ? null : new ServerConnection(proxy.getServer(server).get()));
	}

	String run(CommandSource source, String alias) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Swapping System.out lets the stubs' printed lines be returned, and the finally restores
		// it even when the command throws, as errorPaths expects.
		System.setOut(new PrintStream(out));
		try {
			proxy.getCommandManager().execute(source, alias);
		} finally {
			System.setOut(old);
		}
		return out.toString().trim();
	}

	@Test
	void firstStartWritesDefaultConfigAndLaterStartKeepsEdits() throws IOException {
		start(null);
		assertEquals(Set.of("lobby", "hub"), proxy.getCommandManager().keySet());
		assertEquals(Set.of(MinecraftChannelIdentifier.create("quickfire", "lobby")), proxy.getChannelRegistrar());
		start("{\"lobbyServers\": [\"lobby\"], \"lobbyAliases\": [\"spawn\"]}");
		assertEquals(Set.of("lobby", "spawn"), proxy.getCommandManager().keySet());
	}

	@Test
	void playerLeavesForLobbyOrIsSentToSpawnThere() throws IOException {
		start(null);
		Player player = on("survival");
		assertEquals("alex is sent to lobby", run(player, "hub"));
		assertEquals("lobby gets on quickfire:lobby: go_to_spawn", run(player, "lobby"));
	}

	@Test
	void consoleIsRefused() throws IOException {
		start(null);
		assertEquals("console is told: This command only for players!", run(new CommandSource("console"), "lobby"));
	}

	@Test
	void errorPaths() throws IOException {
		start("{\"lobbyServers\": [\"nowhere\"], \"lobbyAliases\": []}");
		assertEquals("", run(on(null), "lobby"));
		// Expects a throw when the configured lobby name is not a server the proxy knows.
		assertEquals("Invalid lobby servers", assertThrows(RuntimeException.class, () -> run(on("survival"), "lobby")).getMessage());
		start("{\"lobbyServers\": [\"lobby\"]}");
		assertTrue(proxy.getCommandManager().isEmpty());
		assertTrue(proxy.getChannelRegistrar().isEmpty());
	}
}
