/*
 * Stores registered items in items_storage.yml and reward tiers in tiers_data.yml, both in the
 * plugin data folder. Items load in the constructor, each under an integer id taken from a saved
 * counter. registerItem increments that counter and writes the items file straight away. Tiers
 * load only when initTiers is called. Tier's loader resolves item ids through
 * plugin.getSacrificeManager(), so that call must already return a manager with its items loaded.
 * getTier returns a stored tier or adds an empty one, which saveTiers then writes.
 */
package me.mylogo.extremeitem.sacrifice;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.mylogo.extremeitem.ExtremeItem;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class SacrificeManager {

    /**
     * Highest id handed out so far; ids start at 1 because registerItem pre-increments it.
     */
    private int counter;
    private ExtremeItem plugin;
    private List<Tier> tiers;
    private List<RegisteredItem> items;

    public SacrificeManager(ExtremeItem plugin){
        this.plugin = plugin;

        items = new ArrayList<>();
        tiers = new ArrayList<>();

        loadItems();
    }

    private void loadItems(){
        File file = getItemsFile();
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

        // A missing file or a missing key gives 0.
        counter = config.getInt("counter", 0);

        if(config.isSet("items")){
            ConfigurationSection itemsSection = config.getConfigurationSection("items");
            Set<String> keys = itemsSection.getKeys(false);
            for(String key : keys){

                ItemStack itemStack = itemsSection.getItemStack(key);
                // Keys must be integer strings; Integer.valueOf throws NumberFormatException
                // otherwise, which aborts construction.
                items.add(new RegisteredItem(Integer.valueOf(key), itemStack));

            }
        }
    }

    public void saveItems(){
        File file = getItemsFile();
        // Built from scratch, so the file holds exactly the counter and the current items.
        YamlConfiguration conf = new YamlConfiguration();
        conf.set("counter", counter);
        ConfigurationSection itemsSection = conf.createSection("items");
        for(RegisteredItem item : items){
            itemsSection.set(String.valueOf(item.getId()), item.getItem());
        }

        try {
            conf.save(file);
        } catch (IOException e) {
            // A failed write is only printed; the items in memory are kept.
            e.printStackTrace();
        }
    }

    public RegisteredItem registerItem(ItemStack item){
        // Null or AIR items are rejected with null and do not advance the counter.
        if(item == null || item.getType() == Material.AIR) return null;
        // E.g. counter 4 gives id 5, and 5 is saved at once, so the id is not handed out again
        // after a restart.
        RegisteredItem registeredItem = new RegisteredItem(++counter, item);
        items.add(registeredItem);

        saveItems();
        return registeredItem;
    }

    private File getItemsFile(){
        return new File(plugin.getDataFolder(), "items_storage.yml");
    }

    public RegisteredItem getRegisteredItem(int id){
        // Linear scan; returns null when no item has the id.
        return items.stream().filter(i -> i.getId() == id).findFirst().orElse(null);
    }

    public ItemStack getItem(int id){
        RegisteredItem registeredItem = getRegisteredItem(id);
        return registeredItem != null ? registeredItem.getItem() : null;
    }

    public ItemStack getItem(String id){
        // Text that is not a number throws NumberFormatException.
        return getItem(Integer.parseInt(id));
    }

    public void initTiers(){
        File file = getTiersFile();
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        if(config.isSet("tiers")){
            ConfigurationSection tiersSection = config.getConfigurationSection("tiers");
            // Tier's constructor takes each child section's name as the tier id.
            for(String key : tiersSection.getKeys(false)){
                ConfigurationSection tierSection = tiersSection.getConfigurationSection(key);
                tiers.add(new Tier(plugin, tierSection));
            }

        }
    }

    public void saveTiers(){
        // With no tiers the file is left as it was rather than emptied.
        if(tiers.size() > 0){
            File file = getTiersFile();
            YamlConfiguration config = new YamlConfiguration();
            ConfigurationSection tiersSection = config.createSection("tiers");
            for(Tier tier : tiers){
                int id = tier.getId();
                ConfigurationSection tierSection = tiersSection.createSection(String.valueOf(id));
                tier.saveInto(tierSection);
            }
            try {
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private File getTiersFile(){
        return new File(plugin.getDataFolder(), "tiers_data.yml");
    }

    private Tier getAbsoluteTier(int id){
        return tiers.stream().filter(tier -> tier.getId() == id)
                .findFirst().orElse(null);
    }

    /**
     * Never returns null: an unknown id adds a new empty tier to the list, and saveTiers will then
     * write it out.
     */
    public Tier getTier(int tierId) {
        Tier tier = getAbsoluteTier(tierId);
        if(tier == null){
            tiers.add(tier = new Tier(plugin, tierId));
        }
        return tier;
    }
}
