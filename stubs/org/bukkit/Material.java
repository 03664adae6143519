// Bukkit stand-in: the block types used here.
package org.bukkit;

public enum Material {
    AIR, LAPIS_BLOCK, PISTON_BASE, PISTON_STICKY_BASE, STONE, DIRT
}
