// Bukkit stand-in: a spot's one block, with a type and data byte.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;

public class Block {
    private final Server server;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;

    public Block(Server server, int x, int y, int z) {
        this.server = server;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public Location getLocation() {
        return new Location(this);
    }

    public Block getRelative(BlockFace face) {
        return server.getBlockAt(x + face.x, y + face.y, z + face.z);
    }
}
