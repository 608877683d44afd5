/*
 * Turns each server the proxy has configured into a command of the same name, registered when the
 * plugin is enabled; the log lines on enable and disable only announce the plugin.
 */
package Eldatix.SlashServer.swe;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class SlashServer extends Plugin {

    ProxyServer proxy;

    @Override
    public void onEnable() {
        // Assigned first because registerCommands reads it.
        proxy = ProxyServer.getInstance();

        this.registerCommands();

        getLogger().info("§8§l» §a§lPlugin: SlashServer");
        getLogger().info("§8§l» §a§lVersion: 1.0.0");
        getLogger().info("§8§l» §a§lSkapare: PluginMakare!");
        getLogger().info("§8§l» §a§lÄr nu startat!");
    }

    private void registerCommands() {
        // Only servers known at enable time get a command; this loop does not run again for
        // servers added later.
        for (String serverName : proxy.getServers().keySet()) {
            ProxyServer.getInstance().getPluginManager().registerCommand(this, new ServerCommand(serverName));
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("§8§l» §a§lPlugin: SlashServer");
        getLogger().info("§8§l» §a§lVersion: 1.0.0");
        getLogger().info("§8§l» §a§lSkapare: PluginMakare!");
        getLogger().info("§8§l» §a§lÄr nu avslutat!");
    }
}
