// Stand-in for Velocity: the event of the proxy's start.
package com.velocitypowered.api.event.proxy;

public class ProxyInitializeEvent {
}
