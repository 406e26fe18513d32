/*
 * Wraps one item stack and edits its meta in chained calls, each setter reading the meta, changing
 * it and setting it back before returning the builder. build hands out that same stack, so later
 * setter calls still change it, while buildCloned hands out a copy.
 */
package me.mylogo.extremeitem.items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Changes the stack it was built with; buildCloned gives a copy of it.
 */
public class ItemBuilder {

    private final ItemStack item;

    public ItemBuilder(Material material) {
        this(new ItemStack(material));
    }

    public ItemBuilder(Material material, int amount, short data) {
        this(new ItemStack(material, amount, data));
    }

    public ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemBuilder setName(String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return this;
    }

    /**
     * Appends one line after any lore the item has.
     */
    public ItemBuilder addLore(String line) {
        ItemMeta meta = item.getItemMeta();
        // Without lore a new list is started, so the first call makes a one-line lore.
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
        lore.add(line);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item;
    }

    public ItemStack buildCloned() {
        return item.clone();
    }

}
