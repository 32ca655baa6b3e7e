// Stand-in for Velocity: a backend server that the proxy knows by name.
package com.velocitypowered.api.proxy.server;

public record RegisteredServer(ServerInfo getServerInfo) {
	public record ServerInfo(String getName) {
	}
}
