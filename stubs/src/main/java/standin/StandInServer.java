// Stand-in for a Bukkit server's host (see README): loads a plug-in jar from its plugin.yml, then reads console lines:
// "/<command>" typed by the player, "<command>" by the console, "click <slot>", "tick <n>", "inventory", "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final StandInSender console = new StandInSender("console");
    private final StandInPlayer player = new StandInPlayer("Player");
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();

    public StandInServer() {
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.console(line.trim());
        }
        server.stop();
    }

    // loads the plug-in as a server does: plugin.yml names it, its main class and its commands
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", (String) description.get("name")));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        for (Object name : declared == null ? Collections.emptySet() : declared.keySet()) {
            commands.put(String.valueOf(name).toLowerCase(), plugin);
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void console(String line) {
        String[] words = line.split("\\s+");
        if (words[0].equals("click")) {
            System.out.println(click(Integer.parseInt(words[1])) ? "click cancelled" : "click not cancelled");
        } else if (words[0].equals("tick")) {
            tick(Integer.parseInt(words[1]));
        } else if (words[0].equals("inventory")) {
            printOpenInventory();
        } else if (line.startsWith("/")) {
            dispatch(player, line.substring(1));
        } else if (!line.isEmpty()) {
            dispatch(console, line);
        }
    }

    // hands a typed command to the plug-in that declares it
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        String label = words[0].toLowerCase();
        JavaPlugin plugin = commands.get(label);
        if (plugin == null) {
            sender.sendMessage("Unknown command: " + label);
            return;
        }
        // onCommand's result is dropped here, whereas Bukkit sends the command's usage message to
        // the sender when onCommand returns false.
        plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
    }

    // the player clicks a slot of the inventory open before them; true when a handler cancelled the click
    public boolean click(int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            System.out.println("no inventory is open");
            return false;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
        pluginManager.callEvent(event);
        return event.isCancelled();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            // Only onDisable runs here, whereas Bukkit's disabling also cancels the plug-in's
            // scheduled tasks and unregisters its listeners.
            plugin.onDisable();
        }
    }

    private void printOpenInventory() {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            System.out.println("no inventory is open");
            return;
        }
        System.out.println(inventory.getName() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println(slot + ": " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
            }
        }
    }

    public StandInSender getConsole() {
        return console;
    }

    public StandInPlayer getPlayer() {
        return player;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.singletonList(player);
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }
}
