package me.mylogo.extremeitem.sacrifice;

import org.bukkit.inventory.ItemStack;

/**
 * An item staff registered as a reward, under the id SacrificeManager gave it.
 */
public class RegisteredItem {

    private final int id;
    private final ItemStack item;

    public RegisteredItem(int id, ItemStack item) {
        this.id = id;
        this.item = item;
    }

    public int getId() {
        return id;
    }

    public ItemStack getItem() {
        return item;
    }

}
