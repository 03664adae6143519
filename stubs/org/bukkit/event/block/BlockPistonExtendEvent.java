// Bukkit stand-in: fired before a piston pushes its row, nearest first.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class BlockPistonExtendEvent extends BlockPistonEvent {
    private final List<Block> blocks;

    public BlockPistonExtendEvent(Block piston, BlockFace direction, List<Block> blocks) {
        super(piston, direction);
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return blocks;
    }
}
