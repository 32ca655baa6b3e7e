// Stand-in for Velocity: a plugin message channel.
package com.velocitypowered.api.proxy.messages;

public interface ChannelIdentifier {
}
