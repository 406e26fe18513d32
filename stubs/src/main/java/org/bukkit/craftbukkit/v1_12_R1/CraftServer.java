/*
 * Stand-in (stubs/) for the Minecraft 1.12 server that runs the plug-in; not the real server. It reads
 * plugin.yml, creates and enables the main class with its data folder under plugins/, registers a small
 * in-memory economy as Vault would, and joins one player, Steve, with no permissions, no money and level 0.
 * Each line of standard input is then one action (see README.md), after which the server ticks 20 times;
 * at the end of the input it disables the plug-in.
 */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

    private final File root;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final CommandMap commandMap = new CommandMap();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<UUID, Double> balances = new HashMap<>();
    private final Player player = new Player("Steve");
    private JavaPlugin plugin;

    public CraftServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
        servicesManager.register(Economy.class, new Economy() {
            @Override
            public double getBalance(OfflinePlayer player) {
                return balances.getOrDefault(player.getUniqueId(), 0.0);
            }

            @Override
            public boolean withdrawPlayer(OfflinePlayer player, double amount) {
                if (getBalance(player) < amount)
                    return false;
                balances.put(player.getUniqueId(), getBalance(player) - amount);
                return true;
            }
        });
    }

    public static void main(String[] args) throws IOException {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; )
            server.handle(line);
        server.disable();
    }

    /** Loads the plug-in that plugin.yml on the class path names and enables it. */
    public void enable() throws IOException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor()
                    .newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + description.get("main"), e);
        }
        plugin.init(this, name, new File(root, "plugins/" + name));
        plugin.onEnable();
        print("[" + name + "] enabled");
    }

    public void disable() {
        plugin.onDisable();
        print("[" + plugin.getName() + "] disabled");
    }

    /** One line of input, then 20 ticks. */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "give":
                    player.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase()),
                            words.length > 2 ? Integer.parseInt(words[2]) : 1,
                            words.length > 3 ? Short.parseShort(words[3]) : 0));
                    break;
                case "money":
                    balances.put(player.getUniqueId(), Double.parseDouble(words[1]));
                    break;
                case "level":
                    player.setLevel(Integer.parseInt(words[1]));
                    break;
                case "perm":
                    player.addPermission(words[1]);
                    break;
                case "click":
                    click(Integer.parseInt(words[1]));
                    break;
                case "close":
                    player.closeInventory();
                    break;
                case "look":
                    look();
                    break;
                case "tab":
                    print(commandMap.tabComplete(player, line.substring(line.indexOf('/') + 1)));
                    break;
                default:
                    if (!line.startsWith("/"))
                        print("Unknown line: " + line);
                    else if (!commandMap.dispatch(player, line.substring(1)))
                        print("Unknown command: " + line);
            }
        } catch (RuntimeException e) {
            print("Error: " + e);
            e.printStackTrace();
        }
        for (int i = 0; i < 20; i++) {
            try {
                scheduler.tick();
            } catch (RuntimeException e) {
                print("Error in a task: " + e);
                e.printStackTrace();
            }
        }
    }

    /** A click on a raw slot of the open menu; the slots after the menu's are the player's own. */
    private void click(int slot) {
        Inventory menu = player.getOpenInventory();
        if (menu == null) {
            print("No menu is open");
            return;
        }
        boolean inMenu = slot < menu.getSize();
        ItemStack current = inMenu ? menu.getItem(slot) : player.getInventory().getItem(slot - menu.getSize());
        InventoryClickEvent event = new InventoryClickEvent(player, slot, current);
        pluginManager.callEvent(event);
        // A click nothing cancelled takes the menu's item into the player's inventory, as a shift-click does.
        if (!event.isCancelled() && inMenu && current != null && menu == player.getOpenInventory()
                && player.getInventory().addItem(current))
            menu.setItem(slot, null);
    }

    private void look() {
        ItemStack hand = player.getItemInHand();
        print("hand: " + (hand == null ? "empty" : hand));
        Inventory menu = player.getOpenInventory();
        if (menu != null) {
            print("menu: " + menu.getTitle());
            for (int i = 0; i < menu.getSize(); i++)
                if (menu.getItem(i) != null)
                    print("  " + i + ": " + menu.getItem(i));
        }
    }

    public void print(Object line) {
        out.println(line);
    }

    /** A console command that no plug-in registered is printed as it was run. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (!commandMap.dispatch(sender, commandLine))
            print(sender.getName() + " ran: " + commandLine);
        return true;
    }

    public Player getPlayer() {
        return player;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** Not in the Bukkit API: plug-ins reach it by reflection to register their commands. */
    public CommandMap getCommandMap() {
        return commandMap;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
