/*
 * Handles the lobby command for players. A player on a configured lobby server gets a go_to_spawn
 * plugin message sent to that backend, and anyone else is connected to a randomly chosen lobby.
 */
package ru.quasaren.velocityLobby.command;

import com.velocitypowered.api.command.SimpleCommand;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ServerConnection;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import net.kyori.adventure.text.Component;

import ru.quasaren.velocityLobby.VelocityLobby;

public class LobbyCommand implements SimpleCommand {
	private final VelocityLobby plugin;
	public LobbyCommand(VelocityLobby plugin) {
		this.plugin = plugin;
	}

	@Override
	public void execute(Invocation invocation) {
		if (!(invocation.source() instanceof Player)) {
			invocation.source().sendMessage(Component.text("This command only for players!"));
			return;
		}
		Player player = (Player) invocation.source();
		Optional<ServerConnection> connection = player.getCurrentServer();
		// A player not yet connected to any backend has no current server, so nothing happens.
		if (connection.isEmpty())
			return;
		ServerConnection conn = connection.get();
		// already in a lobby: ask the backend to teleport the player to spawn
		if (plugin.getConfig().getLobbyServers().contains(conn.getServer().getServerInfo().getName()))
			conn.sendPluginMessage(plugin.getChannel(), "go_to_spawn".getBytes(StandardCharsets.UTF_8));
		else {
			// The pick is uniform: with three names, nextInt(3) yields 0, 1 or 2; an empty list
			// makes nextInt throw.
			Optional<RegisteredServer> to = plugin.getServer().getServer(plugin.getConfig().getLobbyServers().get(ThreadLocalRandom.current().nextInt(plugin.getConfig().getLobbyServers().size())));
			// A configured name the proxy does not know aborts with an exception instead of
			// connecting.
			if (to.isEmpty())
				throw new RuntimeException("Invalid lobby servers");
			player.createConnectionRequest(to.get()).connect();
		}
	}
}
