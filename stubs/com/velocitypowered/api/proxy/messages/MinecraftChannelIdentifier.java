// Stand-in for Velocity: a channel named namespace:name.
package com.velocitypowered.api.proxy.messages;

public record MinecraftChannelIdentifier(String namespace, String name) implements ChannelIdentifier {
	/**
	 * Skips Velocity's validation of namespace and name.
	 */
	public static MinecraftChannelIdentifier create(String namespace, String name) {
		return new MinecraftChannelIdentifier(namespace, name);
	}

	public String toString() {
		return namespace + ":" + name;
	}
}
