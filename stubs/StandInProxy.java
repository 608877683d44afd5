// Stand-in for the BungeeCord proxy, which no registry serves: loads the built plug-in and lets one player type commands (a line without "/" comes from the console).
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.*;

public class StandInProxy {
    public static void main(String[] servers) throws IOException {
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
        Map<String, ServerInfo> infos = new LinkedHashMap<>();
        for (String server : servers) infos.put(server, mock(ServerInfo.class, server));
        when(proxy.getServers()).thenReturn(infos);
        when(proxy.getServerInfo(anyString())).thenAnswer(i -> infos.get(i.getArgument(0)));
        when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
        PluginManager plugins = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(plugins);
        ProxyServer.setInstance(proxy);
        plugins.detectPlugins(new File("target"));
        plugins.loadPlugins();
        plugins.enablePlugins();

        List<String> permissions = Arrays.asList(System.getProperty("permissions", "").split(","));
        // Every call is printed, and all but hasPermission, which checks the permissions property,
        // return Mockito defaults, so getName() gives null, unlike a real BungeeCord player.
        ProxiedPlayer player = mock(ProxiedPlayer.class, i -> {
            System.out.println(i);
            return i.getMethod().getName().equals("hasPermission") ? permissions.contains(i.getArgument(0)) : RETURNS_DEFAULTS.answer(i);
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) plugins.dispatchCommand(line.startsWith("/") ? player : proxy.getConsole(), line.replaceFirst("^/", ""));
        plugins.getPlugins().forEach(Plugin::onDisable);
    }
}
