/*
 * Handles clicks in a chest menu titled "SocialMedia" in gray. Any click in it is cancelled, so
 * nothing can be taken out. When the clicked item's display name matches a known entry, the player
 * gets a chat line made of two configured prefixes and the matching configured value, and the menu
 * closes. The texts come from the SocialMedia config file, which is read once when the listener is
 * created.
 */
package me.tom.clickevent;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Every field is set up when an instance is built, so edits to config.yml only take effect in a
 * new instance.
 */
public class ClickEvent implements Listener {
	
	/**
	 * The relative path resolves against the server's working directory, giving
	 * plugins/SocialMedia/config.yml.
	 */
	File file = new File("plugins/SocialMedia", "config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * Each value is read once here, and a key missing from the config gives null.
	 */
	String youtube  = (String) cfg.get("Config.youtube");
	String webseite = (String) cfg.get("Config.webseite");
	String shop = (String) cfg.get("Config.shop");
	String bewerben = (String) cfg.get("Config.bewerben");
	String instagram = (String) cfg.get("Config.instagram");
	String teamspeak = (String) cfg.get("Config.teamspeak");
	String prefix = (String) cfg.get("Config.prefix");
	String prefix1 = (String) cfg.get("Config.prefix1");
	String iyoutube = (String) cfg.get("Config.itemyoutube");
	String iwebseite = (String) cfg.get("Config.itemwebseite");
	String ishop = (String) cfg.get("Config.itemshop");
	String ibewerben = (String) cfg.get("Config.itembewerben");
	String iinstagram = (String) cfg.get("Config.iteminstagram");
	String iteamspeak = (String) cfg.get("Config.itemteamspeak");
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(final InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		ItemStack itemyoutube = new ItemStack(Material.APPLE);
		ItemMeta meta2 = itemyoutube.getItemMeta();
		meta2.setDisplayName(ChatColor.DARK_PURPLE + "YouTube");
		itemyoutube.setItemMeta(meta2);
		
		ItemStack itemwebseite = new ItemStack(Material.BOOK);
		ItemMeta meta3 = itemwebseite.getItemMeta();
		meta3.setDisplayName(ChatColor.GREEN + "Webseite");
		itemwebseite.setItemMeta(meta3);
		
		ItemStack itembewerben = new ItemStack(Material.BANNER);
		ItemMeta meta4 = itembewerben.getItemMeta();
		meta4.setDisplayName(ChatColor.RED + "Bewerben");
		itembewerben.setItemMeta(meta4);
		
		ItemStack itemshop = new ItemStack(Material.CAKE);
		ItemMeta meta5 = itemshop.getItemMeta();
		meta5.setDisplayName(ChatColor.GOLD + "Shop");
		itemshop.setItemMeta(meta5);
		
		ItemStack itemteamspeak = new ItemStack(Material.PAPER);
		ItemMeta meta6 = itemteamspeak.getItemMeta();
		meta6.setDisplayName(ChatColor.AQUA + "TeamSpeak");
		itemteamspeak.setItemMeta(meta6);
		
		ItemStack iteminstagram = new ItemStack(Material.DIAMOND);
		ItemMeta meta7 = iteminstagram.getItemMeta();
		meta7.setDisplayName(ChatColor.YELLOW + "Instagram");
		iteminstagram.setItemMeta(meta7);
		
		ItemStack itemglas = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta meta8 = itemglas.getItemMeta();
		meta8.setDisplayName("  ");
		itemglas.setItemMeta(meta8);
		
				// The menu is found by its exact title, colour code included, and every other
				// inventory is left alone.
				if(e.getInventory().getName().equals(ChatColor.GRAY + "SocialMedia")) {
					// Cancelling first blocks every click in the menu, including empty slots and
					// items that are not menu entries.
					e.setCancelled(true);
					// Clicks on an empty slot leave here with the click already cancelled.
					if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
					// items without a display name (e.g. from the player's own inventory) are not menu entries
					if(!e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
					
					// The match includes the colour prefix, so DARK_PURPLE + "YouTube" becomes
					// "§5YouTube", and the same text in another colour matches nothing.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.DARK_PURPLE + "YouTube")) {
						e.setCancelled(true);
						// Both prefixes have their & codes translated, so "&7[SM]" becomes
						// "§7[SM]", but the configured value is appended as is.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor. translateAlternateColorCodes('&', prefix1) + ChatColor.GRAY + " " + youtube);
						// The menu closes after the message is sent, so one click gives exactly
						// one message.
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Webseite")) {
						e.setCancelled(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor. translateAlternateColorCodes('&', prefix1) + ChatColor.GRAY + " " + webseite);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.RED + "Bewerben")) {
						e.setCancelled(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor. translateAlternateColorCodes('&', prefix1) + ChatColor.GRAY + " " + bewerben);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.GOLD + "Shop")) {
						e.setCancelled(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor. translateAlternateColorCodes('&', prefix1) + ChatColor.GRAY + " " + shop);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.AQUA + "TeamSpeak")) {
						e.setCancelled(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor. translateAlternateColorCodes('&', prefix1) + ChatColor.GRAY + " " + teamspeak);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Instagram")) {
						e.setCancelled(true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor. translateAlternateColorCodes('&', prefix1) + ChatColor.GRAY + " " + instagram);
						p.closeInventory();
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals("  ")) {
						e.setCancelled(true);
					}
					else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.RED + "Close")) {
						p.closeInventory();
						e.setCancelled(true);
					};
				};
	};
};
