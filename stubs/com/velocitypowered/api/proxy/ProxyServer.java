// Stand-in for the Velocity proxy: knows its servers by name, starts the plug-in, runs typed commands.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.nio.file.Path;
import java.util.*;

import org.slf4j.helpers.NOPLogger;

import ru.quasaren.velocityLobby.VelocityLobby;

public class ProxyServer {
	private final HashMap<String, RegisteredServer> servers = new HashMap<>();
	private final CommandManager commandManager = new CommandManager();
	private final ChannelRegistrar channelRegistrar = new ChannelRegistrar();

	/**
	 * Servers come only from the constructor's names, unlike Velocity, where ProxyServer is an
	 * interface.
	 */
	public ProxyServer(String... names) {
		for (String name : names)
			servers.put(name, new RegisteredServer(new RegisteredServer.ServerInfo(name)));
	}

	public Optional<RegisteredServer> getServer(String name) {
		return Optional.ofNullable(servers.get(name));
	}

	public CommandManager getCommandManager() {
		return commandManager;
	}

	public ChannelRegistrar getChannelRegistrar() {
		return channelRegistrar;
	}

	// Lines: "console <alias>", "<player>@<server> <alias>" or "<player> <alias>".
	public static void main(String[] args) {
		ProxyServer proxy = new ProxyServer(args);
		new VelocityLobby(proxy, NOPLogger.NOP_LOGGER, Path.of("plugins/velocitylobby")).onProxyInitialization(new ProxyInitializeEvent());
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				String[] line = in.nextLine().trim().split("\\s+"), who = line[0].split("@");
				proxy.commandManager.execute(who[0].equals("console") ? new CommandSource("console")
						: new Player(who[0], who.length > 1 ? new ServerConnection(proxy.servers.get(who[1])) : null), line[1]);
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

	/**
	 * A plain map keyed by alias, so tests can read keySet; Velocity's CommandManager is an
	 * interface, not a map.
	 */
	public static class CommandManager extends HashMap<String, SimpleCommand> {
		public void register(String alias, SimpleCommand command, String... otherAliases) {
			put(alias, command);
			for (String other : otherAliases)
				put(other, command);
		}

		public void execute(CommandSource source, String alias) {
			if (containsKey(alias))
				get(alias).execute(new SimpleCommand.Invocation(source));
			else
				System.out.println("Unknown command: " + alias);
		}
	}

	/**
	 * A plain set, so tests can compare it with Set.of; Velocity's ChannelRegistrar is an
	 * interface.
	 */
	public static class ChannelRegistrar extends HashSet<ChannelIdentifier> {
		public void register(ChannelIdentifier channel) {
			add(channel);
		}
	}
}
