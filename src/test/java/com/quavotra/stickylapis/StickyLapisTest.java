/*
 * Tests a plug-in that brings a sticky piston's pushed row back two ticks after the piston pulls
 * back the row's first block. Each test starts with lapis, lapis, stone and dirt east of a sticky
 * piston at x 0, with the stone's data set to 1 and the plug-in enabled, and the row then pushed
 * out to x 2 to 5. The later cases check a plain piston, a changed block, a broken piston and a
 * disabled plug-in.
 */
package com.quavotra.stickylapis;

import static org.junit.Assert.assertEquals;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class StickyLapisTest {
    // The sticky piston pulled the first lapis back; the plug-in moved nothing yet
    private static final String PULLED = "PISTON_STICKY_BASE LAPIS_BLOCK AIR LAPIS_BLOCK STONE DIRT";
    private Server server = new Server();
    private Block piston = server.place("LAPIS_BLOCK", "LAPIS_BLOCK", "STONE", "DIRT");
    private JavaPlugin plugin;

    @Before
    public void extend() throws Exception {
        // The stone's data byte lets the first test see that data travels with the row back to x
        // 3.
        server.getBlockAt(3, 0, 0).setData((byte) 1);
        plugin = server.enablePlugin();
        server.extend(piston, BlockFace.EAST);
    }

    private String retractAndTick(int ticks) {
        server.retract(piston, BlockFace.EAST);
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        return server.row(4);
    }

    @Test
    public void lapisRowComesBackTwoTicksAfterRetract() {
        assertEquals(PULLED, retractAndTick(1));
        server.tick();
        assertEquals("PISTON_STICKY_BASE LAPIS_BLOCK LAPIS_BLOCK STONE AIR DIRT", server.row(4));
        assertEquals(1, server.getBlockAt(3, 0, 0).getData());
        // Not for a normal piston
        piston = server.getBlockAt(4, 0, 0);
        piston.setType(Material.PISTON_BASE);
        server.extend(piston, BlockFace.EAST);
        assertEquals("PISTON_STICKY_BASE LAPIS_BLOCK LAPIS_BLOCK STONE PISTON_BASE AIR", retractAndTick(2));
    }

    @Test
    public void nothingComesBackWhenPushedBlockChanged() {
        server.getBlockAt(3, 0, 0).setType(Material.DIRT);
        // After the push, the lapis from x 2 sits at x 3, so dirt there no longer matches the
        // pushed row.
        assertEquals("PISTON_STICKY_BASE LAPIS_BLOCK AIR DIRT STONE DIRT", retractAndTick(2));
    }

    @Test
    public void breakingStickyPistonForgetsItsRow() {
        server.breakBlock(piston);
        assertEquals("AIR AIR LAPIS_BLOCK LAPIS_BLOCK STONE DIRT", retractAndTick(2));
    }

    @Test
    public void disablingPluginStopsIt() {
        server.disablePlugin(plugin);
        assertEquals(PULLED, retractAndTick(2));
    }
}
