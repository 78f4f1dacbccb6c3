package me.tom;

import java.io.File;

import me.tom.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryMenuListener implements Listener{

	File configFile = new File(lookupStrings[6], lookupStrings[5]);
	
	YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
	
	String appleMessage = (String) config.get(lookupStrings[18]);
	String bookMessage = (String) config.get(lookupStrings[9]);
	String cakeMessage = (String) config.get(lookupStrings[1]);
	String bannerMessage = (String) config.get(lookupStrings[4]);
	String diamondMessage = (String) config.get(lookupStrings[19]);
	String paperMessage = (String) config.get(lookupStrings[14]);
		
	/**
	 * These always get displayed on the chat.
	 */
	String messagePrefix = (String) config.get(lookupStrings[11]);
	String messageSuffix = (String) config.get(lookupStrings[2]);
	
	public InventoryMenuListener() {
		if (Main.loadGuard != 0)
			clickGuard++;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		
		/**
		 * Getting the Player who clicked the slots.
		 */
		Player p = (Player) e.getWhoClicked();
		
		/**
		 * Building the menu items.
		 */
		ItemStack appleItem = new ItemStack(Material.APPLE);
		ItemMeta appleItemMeta = appleItem.getItemMeta();
		appleItemMeta.setDisplayName(lookupStrings[8]);
		appleItem.setItemMeta(appleItemMeta);
		
		ItemStack bookItem = new ItemStack(Material.BOOK);
		ItemMeta bookItemMeta = bookItem.getItemMeta();
		bookItemMeta.setDisplayName(lookupStrings[12]);
		bookItem.setItemMeta(bookItemMeta);
		
		ItemStack bannerItem = new ItemStack(Material.BANNER);
		ItemMeta bannerItemMeta = bannerItem.getItemMeta();
		bannerItemMeta.setDisplayName(lookupStrings[17]);
		bannerItem.setItemMeta(bannerItemMeta);
		
		ItemStack cakeItem = new ItemStack(Material.CAKE);
		ItemMeta cakeItemMeta = cakeItem.getItemMeta();
		cakeItemMeta.setDisplayName(lookupStrings[3]);
		cakeItem.setItemMeta(cakeItemMeta);
		
		ItemStack paperItem = new ItemStack(Material.PAPER);
		ItemMeta paperItemMeta = paperItem.getItemMeta();
		paperItemMeta.setDisplayName(lookupStrings[16]);
		paperItem.setItemMeta(paperItemMeta);
		
		ItemStack diamondItem = new ItemStack(Material.DIAMOND);
		ItemMeta diamondItemMeta = diamondItem.getItemMeta();
		diamondItemMeta.setDisplayName(lookupStrings[13]);
		diamondItem.setItemMeta(diamondItemMeta);
		
		ItemStack stainedGlassPane = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
		ItemMeta stainedGlassPaneMeta = stainedGlassPane.getItemMeta();
		stainedGlassPaneMeta.setDisplayName(lookupStrings[15]);
		stainedGlassPane.setItemMeta(stainedGlassPaneMeta);
		
		if (clickGuard == 0) {
			if (!e.getInventory().getName().equals(lookupStrings[10]))
				return;
			e.setCancelled(true);
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR
					|| !e.getCurrentItem().getItemMeta().hasDisplayName())
				return;
		}
	    if (clickGuard == 0) {
	    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
	    	                .equals(lookupStrings[8])) {
	    	      e.setCancelled(true);
	    	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagePrefix) + ChatColor.translateAlternateColorCodes('&', messageSuffix)+ lookupStrings[7]+ appleMessage);
	    	      p.closeInventory();
	    	      return;
	    	  }
    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
    	                .equals(lookupStrings[12])) {
    	      e.setCancelled(true);
    	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagePrefix) + ChatColor.translateAlternateColorCodes('&', messageSuffix)+ lookupStrings[7]+ bookMessage);
    	      p.closeInventory();
    	      return;
    	  }
	    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
	    	                .equals(lookupStrings[17])) {
	    	      e.setCancelled(true);
	    	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagePrefix) + ChatColor.translateAlternateColorCodes('&', messageSuffix) + lookupStrings[7]+ bannerMessage);
	    	      p.closeInventory();
	    	      return;
	    	  }
	    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
	    	                .equals(lookupStrings[3])) {
	    	      e.setCancelled(true);
	    	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagePrefix) + ChatColor.translateAlternateColorCodes('&', messageSuffix) + lookupStrings[7]+ cakeMessage);
	    	      p.closeInventory();
	    	      return;
	    	  }
	    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
	    	                .equals(lookupStrings[16])) {
	    	      e.setCancelled(true);
	    	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagePrefix) + ChatColor.translateAlternateColorCodes('&', messageSuffix) + lookupStrings[7]+ paperMessage);
	    	      p.closeInventory();
	    	      return;
	    	  }
	    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
	    	                .equals(lookupStrings[13])) {
	    	      e.setCancelled(true);
	    	      p.sendMessage(ChatColor.translateAlternateColorCodes('&', messagePrefix) + ChatColor.translateAlternateColorCodes('&', messageSuffix) + lookupStrings[7]+ diamondMessage);
	    	      p.closeInventory();
	    	      return;
	    	  }
	    	  if (e.getCurrentItem().getItemMeta().getDisplayName()
	    	                .equals(lookupStrings[15])) {
	    	      e.setCancelled(true);
	    	      return;
	    	  }
	    if (!e.getCurrentItem().getItemMeta().getDisplayName()
	                .equals(lookupStrings[0]))
	        return;
	    } else if (!e.getCurrentItem().getItemMeta().getDisplayName()
	                .equals(lookupStrings[8])) {
	        return;
	    }
	    p.closeInventory();
		e.setCancelled(true);
	}
	public static int clickGuard;
	private static final String[] lookupStrings;
	static {
	    // Decodes the string table: each segment is XORed with a 7-step key.
	    String[] strings = new String[20];
	    int index = 0;
	    String encoded = "";
	    int length = "".length();
	    char step = '\u0007';
	    int pos = -1;
	    outer: while (true) {
	        pos++;
	        String segment = encoded.substring(pos, pos + step);
	        int mode = -1;
	        while (true) {
	            char[] chars = segment.toCharArray();
	            for (int k = 0; k < chars.length; k++) {
	                int key;
	                switch (k % 7) {
	                case 0:
	                    key = 30;
	                    break;
	                case 1:
	                    key = 49;
	                    break;
	                case 2:
	                    key = 95;
	                    break;
	                case 3:
	                    key = 63;
	                    break;
	                case 4:
	                    key = 1;
	                    break;
	                case 5:
	                    key = 60;
	                    break;
	                default:
	                    key = 43;
	                    break;
	                }
	                chars[k] = (char) (chars[k] ^ key);
	            }
	            String decoded = new String(chars).intern();
	            switch (mode) {
	            case 0:
	                strings[index++] = decoded;
	                if ((pos += step) < length) {
	                    step = encoded.charAt(pos);
	                    break;
	                }
	                lookupStrings = strings;
	                break outer;
	            default:
	                strings[index++] = decoded;
	                if ((pos += step) < length) {
	                    step = encoded.charAt(pos);
	                    continue outer;
	                }
	                encoded = "";
	                length = "".length();
	                step = '\u000e';
	                pos = -1;
	                break;
	            }
	            pos++;
	            segment = encoded.substring(pos, pos + step);
	            mode = 0;
	        }
	    }
	}
}
