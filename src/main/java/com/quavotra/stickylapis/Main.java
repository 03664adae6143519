package com.quavotra.stickylapis;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Each enable creates a fresh listener, so stored piston state does not survive a disable and
 * re-enable.
 */
public final class Main extends JavaPlugin {
    // Fired when plugin is first enabled
    @Override
    public void onEnable() {
        // Register Sticky Lapis Block handler
        getServer().getPluginManager().registerEvents(new StickyLapisListener(this), this);
    }

        @Override
    public void onDisable() {
                // Unregister all of the events by this plugin
        HandlerList.unregisterAll(this);
   }
}
