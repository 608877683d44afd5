package Eldatix.SlashServer.swe;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

/**
 * One command per configured backend server; the command name doubles as the server name, so both
 * must match the proxy's server key exactly.
 */
public class ServerCommand extends Command {

    String server;

    public ServerCommand(String name) {
        super(name);
        this.server = name;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The console is no player: it can neither be sent to a server nor pass the command on.
        if(!(sender instanceof ProxiedPlayer)) {
            return;
        }
        ProxiedPlayer player = (ProxiedPlayer) sender;
        // Needs the permission "server.<name>" and no arguments; otherwise the typed command goes
        // on to the backend unchanged.
        if(player.hasPermission("server." + server) && args.length==0) {
            sender.sendMessage(new TextComponent(ChatColor.RED + "Teleportarar till " + server));
            player.connect(ProxyServer.getInstance().getServerInfo(server));
        }else {
            // Pass the command on to the backend server instead
            player.chat("/" + server + (args.length == 0 ? "" : " " + String.join(" ", args)));
        }
    }
}
