// Stand-in for Velocity: a command run with the one who typed it.
package com.velocitypowered.api.command;

public interface SimpleCommand {
	void execute(Invocation invocation);

	/**
	 * Carries no arguments or alias, unlike Velocity's.
	 */
	record Invocation(CommandSource source) {
	}
}
