/*
 * Holds a reward tier: a weighted list of registered items, plus lists of console commands keyed
 * by item id string. The section constructor reads item weights under items, skipping ids the
 * SacrificeManager does not know, and reads string lists under commands. saveInto writes the same
 * layout plus an id key, but loading takes the id from the section name. getRandomItem draws from
 * the weighted list, or returns null when it is empty.
 */
package me.mylogo.extremeitem.sacrifice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.mylogo.extremeitem.ExtremeItem;

import org.bukkit.configuration.ConfigurationSection;

public class Tier {

    private ExtremeItem plugin;
    private int id;
    private WeightedList<RegisteredItem> items;
    private Map<String, List<String>> commands;

    public Tier(ExtremeItem plugin, int id){
        this.plugin = plugin;
        this.id = id;
        this.items = new WeightedList<>();
        this.commands = new HashMap<>();
    }

    public Tier(ExtremeItem plugin, ConfigurationSection section){
        this.plugin = plugin;
        // The section name must be an integer string, or NumberFormatException is thrown.
        this.id = Integer.parseInt(section.getName());

        this.items = new WeightedList<>();
        this.commands = new HashMap<>();

        if(section.isSet("items")){

            ConfigurationSection itemsSection = section.getConfigurationSection("items");
            Set<String> keys = itemsSection.getKeys(false);
            SacrificeManager sacrificeManager = plugin.getSacrificeManager();

            for(String key : keys){
                int id = Integer.parseInt(key);
                RegisteredItem registeredItem = sacrificeManager.getRegisteredItem(id);
                // Unknown ids are dropped without notice, so the next save leaves them out.
                if(registeredItem != null)
                    items.add(itemsSection.getDouble(key), registeredItem);
            }



        }

        if(section.isSet("commands")){

            ConfigurationSection commandsSection = section.getConfigurationSection("commands");
            for(String key : commandsSection.getKeys(false)){
                // getStringList yields an empty list for a value that is not a list, so such keys
                // add no commands.
                for(String cmd : commandsSection.getStringList(key))
                    addCommand(key, cmd);
            }

        }

    }

    public void saveInto(ConfigurationSection section){
        section.set("id", id);

        if(items.size() > 0){
            ConfigurationSection itemsSection = section.createSection("items");
            for(WeightedList.WeightedItem<RegisteredItem> registeredItemWeightedItem : items.getItems()){
                RegisteredItem item = registeredItemWeightedItem.getItem();
                double weight = registeredItemWeightedItem.getWeight();
                itemsSection.set(String.valueOf(item.getId()), weight);
            }
        }

        if(commands.size() > 0){
            ConfigurationSection commandsSection = section.createSection("commands");
            // Writes each item id key with its command list as a YAML list.
            commands.forEach(commandsSection::set);
        }
    }

    public void addCommand(String itemId, String command){
        // Creates the list on first use; a command added twice is kept twice and runs twice.
        List<String> cmds = commands.computeIfAbsent(itemId, s -> new ArrayList<>());
        cmds.add(command);
    }

    /**
     * One shared list is returned for every id without commands, so callers must not add to it.
     */
    private static final List<String> EMPTY_LIST = new ArrayList<>();
    public List<String> getCommands(String itemid){
        return commands.getOrDefault(itemid, EMPTY_LIST);
    }

    public int getId() {
        return id;
    }

    public void addItem(int chance, RegisteredItem registeredItem){
        items.add(chance, registeredItem);
    }

    public RegisteredItem getRandomItem() {
        // The size check returns null on an empty list instead of calling get.
        return items.size() > 0 ? items.get() : null;
    }

}
