// Bukkit stand-in: a face with its x/y/z step.
package org.bukkit.block;

public enum BlockFace {
    EAST(1, 0, 0);

    final int x, y, z;

    BlockFace(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
