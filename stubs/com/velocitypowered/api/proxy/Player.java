// Stand-in for Velocity: a player, on a backend server or on none yet.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Optional;

public class Player extends CommandSource {
	private ServerConnection current;

	public Player(String name, ServerConnection current) {
		super(name);
		this.current = current;
	}

	public Optional<ServerConnection> getCurrentServer() {
		return Optional.ofNullable(current);
	}

	public ConnectionRequest createConnectionRequest(RegisteredServer server) {
		// Connects at once and prints, unlike Velocity, whose connect() returns a future.
		return () -> {
			current = new ServerConnection(server);
			System.out.println(name + " is sent to " + server.getServerInfo().getName());
		};
	}

	public interface ConnectionRequest {
		void connect();
	}
}
