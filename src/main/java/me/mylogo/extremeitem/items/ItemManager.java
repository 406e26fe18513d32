package me.mylogo.extremeitem.items;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.mylogo.extremeitem.ExtremeItem;

import org.bukkit.enchantments.Enchantment;

/**
 * Looks up enchantments by their names, in any case.
 */
public class ItemManager {

    private ExtremeItem plugin;

    public ItemManager(ExtremeItem plugin) {
        this.plugin = plugin;
    }

    /**
     * Null when no enchantment has that name.
     */
    public Enchantment getEnchantment(String name) {
        return Arrays.stream(Enchantment.values()).filter(e -> e.getName().equalsIgnoreCase(name)).findFirst()
                .orElse(null);
    }

    public List<String> getEnchantmentsName() {
        return Arrays.stream(Enchantment.values()).map(e -> e.getName().toLowerCase()).collect(Collectors.toList());
    }

}
