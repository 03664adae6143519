package com.quavotra.stickylapis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;

/**
 * Remembers, per sticky piston, the blocks it last pushed and moves them back on retraction. All
 * maps are keyed by the piston block; the three list maps hold parallel lists of equal length.
 */
public class StickyLapisListener implements Listener {
    public Main parent;
    private Map<Block, List<Location>> o_blocks = new HashMap<Block, List<Location>>();
    private Map<Block, List<Material>> o_types = new HashMap<Block, List<Material>>();
    private Map<Block, List<Byte>> o_data = new HashMap<Block, List<Byte>>();
    private Map<Block, List<Location>> n_blocks = new HashMap<Block, List<Location>>();
    /**
     * Set to false on every push and never to true here; a retraction only acts while it is false.
     */
    private Map<Block, Boolean> pistonmoved = new HashMap<Block, Boolean>();

    public StickyLapisListener(Main instance) {
        parent = instance;
    }

    // Handlers for events
    @EventHandler
    public void onStickyPistonDestroy(BlockBreakEvent event) {
        // Check for destruction of Sticky Piston
        if (event.getBlock().getType() == Material.PISTON_STICKY_BASE) {
            // Clear everything mapped to that piston to prevent memory leaks from permanently mapped blocks.
            if (o_blocks.containsKey(event.getBlock())) {
                o_blocks.remove(event.getBlock());
            }
            if (o_types.containsKey(event.getBlock())) {
                o_types.remove(event.getBlock());
            }
            if (o_data.containsKey(event.getBlock())) {
                o_data.remove(event.getBlock());
            }
            if (n_blocks.containsKey(event.getBlock())) {
                n_blocks.remove(event.getBlock());
            }
            if (pistonmoved.containsKey(event.getBlock())) {
                pistonmoved.remove(event.getBlock());
            }
        }
    }

    @EventHandler
    public void onStickyPistonPush(BlockPistonExtendEvent event) {
        // Only for a sticky piston
        if (event.getBlock().getType() != Material.PISTON_STICKY_BASE) {
            return;
        }
        // Local lists
        List<Location> o_bl = new ArrayList();
        List<Material> o_t = new ArrayList();
        List<Byte> o_d = new ArrayList();
        List<Location> n_bl = new ArrayList();
        BlockFace bf = event.getDirection();
        // Get blocks
        for (Block block : event.getBlocks()) {
            // Add original location & type
            if (block.getType() == Material.LAPIS_BLOCK || block.getType() == Material.PISTON_STICKY_BASE) {
                o_bl.add(block.getLocation());
                o_t.add(block.getType());
                o_d.add(block.getData());
                n_bl.add(block.getRelative(bf).getLocation());
            } else {
                o_bl.add(block.getLocation());
                o_t.add(block.getType());
                o_d.add(block.getData());
                n_bl.add(block.getRelative(bf).getLocation());
                break;
            }
        }
        // Map the list
        if (o_bl.size() > 0 && n_bl.size() > 0) {
            o_blocks.put(event.getBlock(), o_bl);
            o_types.put(event.getBlock(), o_t);
            o_data.put(event.getBlock(), o_d);
            n_blocks.put(event.getBlock(), n_bl);
        }
        if (!pistonmoved.containsKey(event.getBlock())) {
            // Mark this piston's blocks as not moved back yet
            pistonmoved.put(event.getBlock(), false);
        } else {
            // Reset it to say we need to move it
            pistonmoved.remove(event.getBlock());
            pistonmoved.put(event.getBlock(), false);
        }
    }

    @EventHandler
    public void onStickyPistonPull(BlockPistonRetractEvent event) {
        // Only act if this piston has stored blocks that were not moved back yet
        if (o_blocks.containsKey(event.getBlock()) && !pistonmoved.get(event.getBlock())) {
            // Get the lists
            List<Location> o_bl = o_blocks.get(event.getBlock());
            List<Material> o_t = o_types.get(event.getBlock());
            List<Byte> o_d = o_data.get(event.getBlock());
            List<Location> n_bl = n_blocks.get(event.getBlock());
            BlockFace bf = event.getDirection();
            if (!pistonmoved.containsKey(event.getBlock())) {
                // Mark this piston's blocks as not moved back
                pistonmoved.put(event.getBlock(), false);
            } else {
                // Reset the flag
                pistonmoved.remove(event.getBlock());
                pistonmoved.put(event.getBlock(), false);
            }
            // Only move back if every pushed block is still where it was pushed to
            boolean stillPushed = true;
            // Compares material only, not data; a single mismatch cancels the whole move.
            for (int i = 0; i < n_bl.size(); i++) {
                Material material = n_bl.get(i).getBlock().getType();
                if (material != o_t.get(i)) {
                    stillPushed = false;
                }
            }
            // Schedule moving the blocks back
            if (stillPushed) {
                // Runs two server ticks later rather than inside this event.
                new MoveTask(o_bl, o_t, o_d, n_bl, bf).runTaskLater(parent, 2);
            }
        }
    }
}
