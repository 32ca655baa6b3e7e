// Stand-in for Velocity: marks an event handler.
package com.velocitypowered.api.event;

public @interface Subscribe {
}
