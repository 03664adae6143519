/*
 * Moves pushed blocks back after a sticky piston retracts: for each index of four parallel lists
 * it restores the stored type and data at the old location, then sets the pushed-to location to
 * air. The listener fills the lists on extension and schedules this task two ticks after
 * retraction.
 */
package com.quavotra.stickylapis;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.scheduler.BukkitRunnable;

public class MoveTask extends BukkitRunnable {
        
    /**
     * Parallel lists where entry i of each describes one block; the constructor replaces these
     * empty defaults.
     */
    private List<Location> o_blocks = new ArrayList();
    private List<Material> o_types = new ArrayList();
    private List<Byte> o_data = new ArrayList();
    private List<Location> n_blocks = new ArrayList();
    private BlockFace direction;

    public MoveTask(List<Location> o_bl, List<Material> o_t, List<Byte> o_d, List<Location> n_bl, BlockFace bf) {
        direction = bf;
        o_blocks = o_bl;
        o_types = o_t;
        o_data = o_d;
        n_blocks = n_bl;
    }
    
        @Override
        public void run() {
            doMoveBlocks(o_blocks, o_types, o_data, n_blocks, direction);
        }

        /**
         * Entries are handled in list order, so where one entry's new location equals another's
         * old location, the later entry decides what remains there.
         */
        private void doMoveBlocks(List<Location> o_bl, List<Material> o_t, List<Byte> o_d, List<Location> n_bl, BlockFace bf) {
            // Block Lists
            for (int i = 0; i < o_bl.size(); i++) {
                // Get the info we need
                Block block = o_bl.get(i).getBlock();
                Material type = o_t.get(i);
                byte data = o_d.get(i);
                Block newBlock = n_bl.get(i).getBlock();
                // Restore the original block at its old location
                block.setType(type);
                block.setData(data);
                // Set the pushed-to block to air
                newBlock.setType(Material.AIR);
            }
    }
}
