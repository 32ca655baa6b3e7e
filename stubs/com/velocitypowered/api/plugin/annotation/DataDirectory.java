// Stand-in for Velocity: marks the plug-in's data folder.
package com.velocitypowered.api.plugin.annotation;

public @interface DataDirectory {
}
