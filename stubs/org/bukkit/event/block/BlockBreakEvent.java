// Bukkit stand-in: fired before a block is broken.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent extends BlockEvent {
    public BlockBreakEvent(Block block) {
        super(block);
    }
}
