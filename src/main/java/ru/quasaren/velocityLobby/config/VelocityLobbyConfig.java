/*
 * Holds the lobby server names and command aliases that Gson fills from config.json.
 */
package ru.quasaren.velocityLobby.config;

import java.util.List;

public class VelocityLobbyConfig {
	private List<String> lobbyServers;
	private List<String> lobbyAliases;

	public List<String> getLobbyServers() {
		return lobbyServers;
	}

	public List<String> getLobbyAliases() {
		return lobbyAliases;
	}

}
