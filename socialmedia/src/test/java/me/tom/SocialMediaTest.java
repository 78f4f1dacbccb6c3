/*
 * Each test wipes the plugins folder, starts a fresh StandInServer and takes the plug-in's first
 * declared command from plugin.yml. It then works the plug-in through dispatch, click, tick and
 * stop. Results are read from the player's open inventory, the messages each sender keeps and
 * config.yml as parsed by snakeyaml. Menu items are checked only after a tick, which is why
 * openMenu ticks once after dispatching.
 */
package me.tom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Loads the plug-in as the stand-in server does (plugin.yml, main class, onEnable) and checks each job by
 * what the player, the console and config.yml see. Runs in target/server, where the plug-in's relative
 * paths lead.
 */
public class SocialMediaTest {
    /**
     * StandInServer.load reads plugin.yml and the classes from here; if plugin.location is unset,
     * the File constructor gets null and the class fails to initialise.
     */
    private static final File PLUGIN = new File(System.getProperty("plugin.location"));
    /**
     * This matches the data folder plugins/<name> that load sets only while plugin.yml names the
     * plug-in SocialMedia.
     */
    private static final File CONFIG = new File("plugins/SocialMedia/config.yml");

    private StandInServer server;
    private String command;

    @Before
    public void newServer() throws IOException {
        if (new File("plugins").exists()) {
            try (Stream<Path> paths = Files.walk(new File("plugins").toPath())) {
                // Deepest paths go first, because File.delete fails on a folder that still holds
                // entries.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        // The constructor also points Bukkit's static server here, so no two tests share a
        // scheduler or listeners.
        server = new StandInServer();
        // snakeyaml keeps mapping order, so this is the first command listed.
        command = load(new File(PLUGIN, "plugin.yml")).get("commands").keySet().iterator().next();
    }

    @Test
    public void enableWritesDefaultsAndKeepsExistingValues() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // Only youtube is set before enable, and the test then checks that this value survives.
        Files.write(CONFIG.toPath(), "Config:\n  youtube: https://videos.test/tom\n".getBytes(StandardCharsets.UTF_8));
        server.load(PLUGIN);

        Map<String, Object> config = load(CONFIG).get("Config");
        assertEquals(new HashSet<>(Arrays.asList("youtube", "webseite", "shop", "bewerben", "instagram", "teamspeak",
                "prefix", "prefix1")), config.keySet());
        assertEquals("https://videos.test/tom", config.get("youtube"));
        for (Object value : config.values()) {
            // The cast throws ClassCastException for any value that is not a string.
            assertFalse(((String) value).isEmpty());
        }
    }

    @Test
    public void playerCommandOpensMenuThatFillsOnTick() throws Exception {
        server.load(PLUGIN);
        server.dispatch(server.getConsole(), command);
        assertNull("the console has no menu to open", server.getPlayer().getOpenInventory());

        server.dispatch(server.getPlayer(), command);
        Inventory menu = server.getPlayer().getOpenInventory();
        assertEquals(45, menu.getSize());
        // This click comes before any tick, and no message may follow it while the menu stays
        // open.
        assertTrue("a click in the menu is ClickEvent's to cancel, even on an empty slot", server.click(0));
        assertTrue(server.getPlayer().getMessages().isEmpty());
        assertSame(menu, server.getPlayer().getOpenInventory());

        server.tick(1);
        List<Material> entries = new ArrayList<>();
        for (int slot = 0; slot < 45; slot++) {
            ItemStack item = menu.getItem(slot);
            // The stub's hasItemMeta is true only when a display name is set, so every slot must
            // be named.
            assertTrue(item.hasItemMeta());
            // Slots 0 to 18 and 26 to 44 are panes; for example, slot 18 is a pane and slot 19 is
            // an entry.
            if (slot < 19 || slot > 25) {
                assertEquals(Material.STAINED_GLASS_PANE, item.getType());
            } else {
                entries.add(item.getType());
            }
        }
        assertEquals(Arrays.asList(Material.DIAMOND, Material.APPLE, Material.BOOK, Material.BANNER, Material.CAKE,
                Material.PAPER, Material.BARRIER), entries);
    }

    @Test
    public void borderAndFillerSwapColoursAsTheServerTicks() throws Exception {
        server.load(PLUGIN);
        server.dispatch(server.getPlayer(), command);
        Inventory menu = server.getPlayer().getOpenInventory();
        server.tick(1);
        short filler = menu.getItem(0).getDurability();
        short border = menu.getItem(10).getDurability();
        // Slots 0 and 10 are both panes but differ in data value, one being filler and the other
        // border.
        assertNotEquals(filler, border);

        // By tick 31 the two colours must have traded slots.
        server.tick(30);
        assertEquals(border, menu.getItem(0).getDurability());
        assertEquals(filler, menu.getItem(10).getDurability());

        // A second dispatch opens a new menu, so the one held here is no longer the open one.
        server.dispatch(server.getPlayer(), command);
        menu.setItem(0, null);
        server.tick(60);
        assertNull("the refresh tasks of a menu no longer open are cancelled", menu.getItem(0));
    }

    @Test
    public void clicksInTheMenu() throws Exception {
        server.load(PLUGIN);
        Map<String, Object> config = load(CONFIG).get("Config");
        // The expected chat prefix is both configured prefixes with their & codes translated, then
        // gray and a space.
        String prefix = ChatColor.translateAlternateColorCodes('&', (String) config.get("prefix"))
                + ChatColor.translateAlternateColorCodes('&', (String) config.get("prefix1")) + ChatColor.GRAY + " ";
        List<String> messages = server.getPlayer().getMessages();
        // These are config keys in slot order, and slot minus 19 indexes them, so slot 21 expects
        // webseite.
        String[] links = {"instagram", "youtube", "webseite", "bewerben", "shop", "teamspeak"};
        for (int slot = 19; slot <= 24; slot++) {
            openMenu();
            assertTrue(server.click(slot));
            assertEquals(prefix + config.get(links[slot - 19]), messages.get(messages.size() - 1));
            assertNull("the menu closes", server.getPlayer().getOpenInventory());
        }

        openMenu();
        assertTrue("a glass pane does not move", server.click(0));
        // Six messages means one per link; the pane click added none.
        assertEquals(6, messages.size());
        assertNotNull(server.getPlayer().getOpenInventory());
        assertTrue(server.click(25));
        assertNull("Close closes the menu", server.getPlayer().getOpenInventory());
        assertEquals(6, messages.size());

        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(0, new ItemStack(Material.APPLE));
        server.getPlayer().openInventory(chest);
        assertFalse("another inventory is left alone", server.click(0));
    }

    @Test
    public void disablePrintsTheConsoleLinesOfEnable() throws Exception {
        server.load(PLUGIN);
        List<String> console = server.getConsole().getMessages();
        List<String> enabled = new ArrayList<>(console);
        assertEquals(5, enabled.size());
        server.stop();
        // After the five enable lines, stop must print the same five lines in the same order.
        assertEquals(enabled, console.subList(5, console.size()));
    }

    private void openMenu() {
        server.dispatch(server.getPlayer(), command);
        // One tick makes the menu items exist before a click.
        server.tick(1);
    }

    private static Map<String, Map<String, Object>> load(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The result is cast unchecked to the declared type, so a file whose top level is not
            // a mapping throws ClassCastException.
            return new Yaml().load(in);
        }
    }
}
