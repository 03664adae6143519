// Bukkit stand-in: a plain server for the plug-in.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Block> world = new LinkedHashMap<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long tick;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Block getBlockAt(int x, int y, int z) {
        return world.computeIfAbsent(x + " " + y + " " + z, spot -> new Block(this, x, y, z));
    }

    // plugin.yml's plain "key: value" lines read as properties
    public JavaPlugin enablePlugin() throws Exception {
        Properties description = new Properties();
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin(JavaPlugin plugin) {
        // This only calls onDisable, while Bukkit's plugin manager also drops the plug-in's
        // listeners and cancels its scheduled tasks when it disables a plug-in.
        plugin.onDisable();
    }

    public void runTaskLater(Runnable task, long delay) {
        tasks.put(task, tick + delay);
    }

    public void tick() {
        tick++;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= tick && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }

    public void extend(Block piston, BlockFace face) {
        List<Block> row = new ArrayList<>();
        // This pushes every block up to the first air, with no limit and no unmovable blocks,
        // whereas a Minecraft piston pushes at most twelve.
        for (Block block = piston.getRelative(face); block.getType() != Material.AIR; block = block.getRelative(face)) {
            row.add(block);
        }
        pluginManager.callEvent(new BlockPistonExtendEvent(piston, face, row));
        for (int i = row.size() - 1; i >= 0; i--) {
            move(row.get(i), row.get(i).getRelative(face));
        }
    }

    public void retract(Block piston, BlockFace face) {
        pluginManager.callEvent(new BlockPistonRetractEvent(piston, face));
        if (piston.getType() == Material.PISTON_STICKY_BASE) {
            Block head = piston.getRelative(face);
            move(head.getRelative(face), head);
        }
    }

    public void breakBlock(Block block) {
        pluginManager.callEvent(new BlockBreakEvent(block));
        block.setType(Material.AIR);
    }

    private void move(Block from, Block to) {
        to.setType(from.getType());
        to.setData(from.getData());
        from.setType(Material.AIR);
    }

    // A sticky piston at 0,0,0 facing east, the named blocks in front of it
    public Block place(String... names) {
        for (int x = 0; x < names.length; x++) {
            getBlockAt(x + 1, 0, 0).setType(Material.valueOf(names[x]));
        }
        Block piston = getBlockAt(0, 0, 0);
        piston.setType(Material.PISTON_STICKY_BASE);
        return piston;
    }

    // The types from the piston to where its row's last block goes
    public String row(int length) {
        String types = "";
        for (int x = 0; x <= length + 1; x++) {
            types += " " + getBlockAt(x, 0, 0).getType();
        }
        return types.trim();
    }

    public static void main(String[] names) throws Exception {
        Server server = new Server();
        Block piston = server.place(names);
        server.enablePlugin();
        server.extend(piston, BlockFace.EAST);
        System.out.println("extended:  " + server.row(names.length));
        server.retract(piston, BlockFace.EAST);
        System.out.println("retracted: " + server.row(names.length));
        for (int i = 1; i <= 2; i++) {
            server.tick();
            System.out.println("tick " + i + ":    " + server.row(names.length));
        }
    }
}
