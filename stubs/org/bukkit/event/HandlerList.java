// Bukkit stand-in: drops a plug-in's listeners from its server.
package org.bukkit.event;

import org.bukkit.plugin.java.JavaPlugin;

public class HandlerList {
    public static void unregisterAll(JavaPlugin plugin) {
        plugin.getServer().getPluginManager().unregisterAll(plugin);
    }
}
