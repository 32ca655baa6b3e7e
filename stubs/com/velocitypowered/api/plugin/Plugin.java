// Stand-in for Velocity: names a plug-in's main class.
package com.velocitypowered.api.plugin;

public @interface Plugin {
	String id();

	String name();

	String version();
}
