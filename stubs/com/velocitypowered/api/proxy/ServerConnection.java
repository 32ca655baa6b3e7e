// Stand-in for Velocity: a player's link to a backend server.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.nio.charset.StandardCharsets;

public record ServerConnection(RegisteredServer getServer) {
	public void sendPluginMessage(ChannelIdentifier channel, byte[] data) {
		System.out.println(getServer.getServerInfo().getName() + " gets on " + channel + ": " + new String(data, StandardCharsets.UTF_8));
	}
}
