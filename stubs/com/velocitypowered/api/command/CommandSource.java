// Stand-in for Velocity: one who types commands, the console or a player.
package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

public class CommandSource {
	protected final String name;

	public CommandSource(String name) {
		this.name = name;
	}

	/**
	 * Non-text components throw here.
	 */
	public void sendMessage(Component message) {
		System.out.println(name + " is told: " + ((TextComponent) message).content());
	}
}
