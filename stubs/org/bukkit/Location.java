// Bukkit stand-in: a block's spot.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final Block block;

    /**
     * Built from a block, unlike Bukkit's, which takes a world and coordinates.
     */
    public Location(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
