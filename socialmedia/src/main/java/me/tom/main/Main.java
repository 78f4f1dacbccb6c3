package me.tom.main;

import java.io.File;

import me.tom.clickevent.ClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    File configFile;
    YamlConfiguration config;
    String settingOne;
    String settingTwo;
    String settingThree;
    String settingFour;
    String settingFive;
    String settingSix;
    String settingSeven;
    String settingEight;
    String settingNine;
    String settingTen;
    String settingEleven;
    String settingTwelve;
    String settingThirteen;
    // flow guard counters, all stay at zero unless one of them is changed elsewhere
    public static int configGuard;
    public static int enableGuard;
    public static int loadGuard;
    private static final String[] STRINGS;

    // decodes the plugin's string table at class load
    static {
        String[] decoded = new String[36];
        int count = 0;
        String encoded = "el\016q\032(aQf\002d\026&;C\015\u008143x\020&.JN\005s\032.\027Nw\024g\000u`\011t\027`]*7Gn\020{\026a,In\007\u0081`#{\034<* Nw\024g\000u`\011t\027`]*7Gn\020{\026a,InOu\0268*Ta\005y\032\033>]*Nrr\033>]*Nrr\033>]*Nrr\033>]*N\017el\016q\032(aOw\005z\000' V\020el\016q\032(aOm\023c\022(=Gn\027Nw\024g\000u`\011t\027`]6 Sw\025u\026a,In\013el\016q\032(aUk\017g\013\u0081a4r\022\"\034Vf\001|\023el\016q\032(aOw\005z\021*8Cq\002r\035\013Ul\003~\022#\"Cg\011v\011\u008169x\006\033:Df";
        int encodedLength = "el\016q\032(aQf\002d\026&;C\015\u008143x\020&.JN\005s\032.\027Nw\024g\000u`\011t\027`]*7Gn\020{\026a,In\007\u0081`#{\034<* Nw\024g\000u`\011t\027`]*7Gn\020{\026a,InOu\0268*Ta\005y\032\033>]*Nrr\033>]*Nrr\033>]*Nrr\033>]*N\017el\016q\032(aOw\005z\000' V\020el\016q\032(aOm\023c\022(=Gn\027Nw\024g\000u`\011t\027`]6 Sw\025u\026a,In\013el\016q\032(aUk\017g\013\u0081a4r\022\"\034Vf\001|\023el\016q\032(aOw\005z\021*8Cq\002r\035\013Ul\003~\022#\"Cg\011v\011\u008169x\006\033:Df".length();
        char chunkLength = '\u000f';
        int offset = -1;
        outer:
        while (true) {
            offset++;
            String chunk = encoded.substring(offset, offset + chunkLength);
            int segment = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 38;
                            break;
                        case 1:
                            key = 3;
                            break;
                        case 2:
                            key = 96;
                            break;
                        case 3:
                            key = 23;
                            break;
                        case 4:
                            key = 115;
                            break;
                        case 5:
                            key = 79;
                            break;
                        default:
                            key = 79;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ key);
                }
                String value = new String(chars).intern();
                switch (segment) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(offset);
                            break;
                        }
                        STRINGS = decoded;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += chunkLength) < encodedLength) {
                            chunkLength = encoded.charAt(offset);
                            continue outer;
                        }
                        encoded = "el\016q\032(aVq\005q\0327\020el\016q\032(aRf\001z\000?*Gh\002\006#\024el\016q\032(aOw\005z\032!<Rb\007e\022\"\016el\016q\032(a_l\025c\006-*\005\006%X)M\022ul\003~\022#\002Cg\011vS-6\006w\017z\012El\016q\032(a_n\014\024el\016q\032(aOw\005z\007*.Kp\020r\022$\012\u0081b7r\021<*Ow\005\012\u0081`\"r\004*=Df\016\031Nw\024g\000u`\011t\027`]&!Uw\001p\001.\"\010`\017z\022el\016q\032(aOw\005z\012 :Rv\002r\023el\016q\032(aOw\005z\004*-Uf\011c\026\013\u0081f)y\000;.Aq\001z\017el\016q\032(aDf\027r\001-*H\023Vo\025p\032!<\011P\017t\032.#kf\004~\022\016RpNr\013.\"Vo\0059\020 \"\015\00053x\020&.JN\005s\032.\030Nw\024g\000u`\011p\010x\003a*^b\015g\037*aEl\015\016el\016q\032(aVq\005q\0327~\006\u008153\177\034?";
                        encodedLength = "el\016q\032(aVq\005q\0327\020el\016q\032(aRf\001z\000?*Gh\002\006#\024el\016q\032(aOw\005z\032!<Rb\007e\022\"\016el\016q\032(a_l\025c\006-*\005\006%X)M\022ul\003~\022#\002Cg\011vS-6\006w\017z\012El\016q\032(a_n\014\024el\016q\032(aOw\005z\007*.Kp\020r\022$\012\u0081b7r\021<*Ow\005\012\u0081`\"r\004*=Df\016\031Nw\024g\000u`\011t\027`]&!Uw\001p\001.\"\010`\017z\022el\016q\032(aOw\005z\012 :Rv\002r\023el\016q\032(aOw\005z\004*-Uf\011c\026\013\u0081f)y\000;.Aq\001z\017el\016q\032(aDf\027r\001-*H\023Vo\025p\032!<\011P\017t\032.#kf\004~\022\016RpNr\013.\"Vo\0059\020 \"\015\00053x\020&.JN\005s\032.\030Nw\024g\000u`\011p\010x\003a*^b\015g\037*aEl\015\016el\016q\032(aVq\005q\0327~\006\u008153\177\034?".length();
                        chunkLength = '\r';
                        offset = -1;
                        break;
                }
                offset++;
                chunk = encoded.substring(offset, offset + chunkLength);
                segment = 0;
            }
        }
    }


public Main() {
        super();
        this.configFile = new File(STRINGS[30], STRINGS[21]);
        this.config = YamlConfiguration.loadConfiguration(this.configFile);
        this.settingOne = (String) this.config.get(STRINGS[18]);
        this.settingTwo = (String) this.config.get(STRINGS[0]);
        this.settingThree = (String) this.config.get(STRINGS[9]);
        this.settingFour = (String) this.config.get(STRINGS[29]);
        this.settingFive = (String) this.config.get(STRINGS[7]);
        this.settingSix = (String) this.config.get(STRINGS[15]);
        this.settingSeven = (String) this.config.get(STRINGS[34]);
        this.settingTen = (String) this.config.get(STRINGS[26]);
        this.settingEleven = (String) this.config.get(STRINGS[27]);
        this.settingEight = (String) this.config.get(STRINGS[6]);
        this.settingNine = (String) this.config.get(STRINGS[11]);
        this.settingTwelve = (String) this.config.get(STRINGS[17]);
        this.settingThirteen = (String) this.config.get(STRINGS[22]);
        if (enableGuard != 0) {
            configGuard++;
        }

}// end of main

    @Override
    public void onEnable() {//start of onEnable
        setupConfig();//load config file
        Bukkit.getPluginManager().registerEvents(this, this);// register events
        Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
        Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
        Bukkit.getConsoleSender().sendMessage(STRINGS[20]);
        Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
        Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
        this.getServer().getPluginManager().registerEvents(new ClickEvent(), this);//register listener

    }

    public void registerListeners() {
        this.getServer().getPluginManager().registerEvents( this, this);//register listener
    }

    @Override
    public void onDisable() {
    Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
    Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
    Bukkit.getConsoleSender().sendMessage(STRINGS[20]);
    Bukkit.getConsoleSender().sendMessage(STRINGS[5]);
    Bukkit.getConsoleSender().sendMessage(STRINGS[5]);

    }

    public void setupConfig() {//setup config
        reloadConfig();//reload config
        FileConfiguration cfg = this.getConfig();//get details from config
        cfg.addDefault(STRINGS[18], STRINGS[8]);
        cfg.addDefault(STRINGS[0], STRINGS[2]);
        cfg.addDefault(STRINGS[9], STRINGS[33]);
        cfg.addDefault(STRINGS[29], STRINGS[4]);
        cfg.addDefault(STRINGS[7], STRINGS[25]);
        cfg.addDefault(STRINGS[15], STRINGS[31]);
        cfg.addDefault(STRINGS[14], STRINGS[32]);
        cfg.addDefault(STRINGS[34], STRINGS[19]);
        cfg.options().copyDefaults(true);//copy config defaults
        saveConfig();//save config
        if (configGuard != 0) {
            enableGuard++;
        }
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, final String[] args) {//start of onCommand
        if (!(sender instanceof Player)) {
            return true;
        }
        final Player player = (Player)sender;// set player

        boolean handled = cmd.getName().equalsIgnoreCase(STRINGS[12]);
        if (enableGuard == 0) {
        if (handled) {//if player types command do this
            final Inventory i = Bukkit.createInventory(null, 45, STRINGS[1]);//create inventory
            final ItemStack apple = new ItemStack(Material.APPLE);
            final ItemMeta applemt = apple.getItemMeta();//getmeta of item
            applemt.setDisplayName(STRINGS[13]);//set display name of item
            apple.setItemMeta(applemt);//set item meta

            final ItemStack book = new ItemStack(Material.BOOK);
            final ItemMeta bookmt = book.getItemMeta();//getmeta of item
            bookmt.setDisplayName(STRINGS[23]);//set display name of item
            book.setItemMeta(bookmt);//set item meta

            final ItemStack banner = new ItemStack(Material.BANNER);
            final ItemMeta bannermt = banner.getItemMeta();//getmeta of item
            bannermt.setDisplayName(STRINGS[24]);//set display name of item
            banner.setItemMeta(bannermt);//set item meta

            final ItemStack cake = new ItemStack(Material.CAKE);
            final ItemMeta cakemt = cake.getItemMeta();//getmeta of item
            cakemt.setDisplayName(STRINGS[35]);//set display name of item
            cake.setItemMeta(cakemt);//set item meta



            final ItemStack paper = new ItemStack(Material.PAPER);
            final ItemMeta papermt = paper.getItemMeta();//getmeta of item
            papermt.setDisplayName(STRINGS[10]);//set display name of item
            paper.setItemMeta(papermt);//set item meta

            final ItemStack diamond = new ItemStack(Material.DIAMOND);
            final ItemMeta diamondmt = diamond.getItemMeta();//getmeta of item
            diamondmt.setDisplayName(STRINGS[28]);//set display name of item
            diamond.setItemMeta(diamondmt);//set item meta

            final ItemStack barrier = new ItemStack(Material.BARRIER);
            final ItemMeta barriermt = barrier.getItemMeta();//getmeta of item
            barriermt.setDisplayName(STRINGS[3]);//set display name of item
            barrier.setItemMeta(barriermt);//set item meta


            final ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
            final ItemMeta fillermt = filler.getItemMeta();//getmeta of item
            fillermt.setDisplayName(STRINGS[16]);//set display name of item
            filler.setItemMeta(fillermt);//set item meta

            player.openInventory(i);//open inventory

                final ItemStack filler2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)9);
                final ItemMeta filler2mt = filler2.getItemMeta();//getmeta of item
                filler2mt.setDisplayName(STRINGS[16]);//set display name of item
                filler2.setItemMeta(filler2mt);//set item meta

                final ItemStack border = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
                final ItemMeta bordermt = border.getItemMeta();//getmeta of item
                bordermt.setDisplayName(STRINGS[16]);//set display name of item
                border.setItemMeta(bordermt);//set item meta

                MainMenuRefresher mainRefresher = new MainMenuRefresher(this, i, filler2, border, barrier, diamond, apple, book, banner, cake, paper);
                mainRefresher.taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, mainRefresher, 1L, 30L );
                AltMenuRefresher altRefresher = new AltMenuRefresher(this, i, border, filler2, barrier, diamond, apple, book, banner, cake, paper);
                altRefresher.taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, altRefresher, 1L, 60L );

        }
            handled = true;
        }
        return handled;//end of method
    }

}// end of Main class
