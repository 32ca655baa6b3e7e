/*
 * Velocity plugin entry point. On proxy initialization it loads config.json from the plugin data
 * directory, registers the lobby command under the configured aliases, and registers the
 * plugin-message channel. The command reads the proxy, config and channel back through the
 * getters.
 */
package ru.quasaren.velocityLobby;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.proxy.ProxyInitializeEvent;
import com.velocitypowered.api.plugin.Plugin;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.messages.ChannelIdentifier;
import com.velocitypowered.api.proxy.messages.MinecraftChannelIdentifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import org.slf4j.Logger;

import ru.quasaren.velocityLobby.command.LobbyCommand;
import ru.quasaren.velocityLobby.config.VelocityLobbyConfig;

@Plugin(id = "velocitylobby", name = "VelocityLobby", version = "1.0")
public class VelocityLobby {
    private final Gson gson = new Gson();
    private final Logger logger;
    private final ProxyServer server;
    private final File parentDir;
    private VelocityLobbyConfig config;
	private ChannelIdentifier channel;

	public ProxyServer getServer() {
		return server;
	}
	public VelocityLobbyConfig getConfig() {
		return config;
	}

	public ChannelIdentifier getChannel() {
		return channel;
	}

	@Inject
    public VelocityLobby(ProxyServer server, Logger logger, @DataDirectory Path folder) {
        this.logger = logger;
        this.server = server;
        parentDir = folder.toFile();
    }
    @Subscribe
    public void onProxyInitialization(ProxyInitializeEvent event)
    {
        try {
            // The config must load before registerCommand because the aliases come from it; an
            // exception at any step is printed and the later steps are skipped.
            loadConfig();
            registerCommand();
			// Registering this channel lets the proxy send go_to_spawn messages to lobby backends.
			this.channel = MinecraftChannelIdentifier.create("quickfire", "lobby");
			getServer().getChannelRegistrar().register(channel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void registerCommand() {
        // The aliases are passed as a varargs array, so an empty list registers only the lobby
        // name.
        server.getCommandManager().register("lobby", new LobbyCommand(this), config.getLobbyAliases().toArray(new String[0]));
    }
    private void loadConfig() throws IOException {
        File configFile = new File(parentDir, "config.json");
        // An existing file is never overwritten, so edits survive restarts; only a missing file
        // gets the bundled default.
        if (!configFile.exists()) {
            // copy the bundled default config on first start
            parentDir.mkdirs();
            configFile.createNewFile();

            InputStream is = VelocityLobby.class.getClassLoader().getResource("config.json").openStream();
            FileOutputStream fs = new FileOutputStream(configFile);
            fs.write(is.readAllBytes());
            fs.close();
            is.close();
        }
        // Gson maps JSON keys onto the config's field names, so the keys must be lobbyServers and
        // lobbyAliases.
        try (FileReader reader = new FileReader(configFile)) {
            this.config = gson.fromJson(reader, VelocityLobbyConfig.class);
        }
    }
}
