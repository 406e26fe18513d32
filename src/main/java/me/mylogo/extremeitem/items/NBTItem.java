package me.mylogo.extremeitem.items;

import org.bukkit.inventory.ItemStack;

/**
 * The tag of a copy of an item; build gives a new stack carrying the tag as it is then.
 */
public class NBTItem extends NBTObject<NBTItem> {

    private static final Class<?> CRAFT_ITEM_STACK = Ref.getCraftClass("inventory.CraftItemStack");

    private final Object nmsItem;

    public NBTItem(ItemStack item) {
        nmsItem = Ref.invoke(CRAFT_ITEM_STACK, "asNMSCopy", item);
        compound = Ref.invoke(nmsItem, "getTag");
        // An item without a tag gets a new one.
        if (compound == null) {
            compound = Ref.NBT.newCompound();
            Ref.invoke(nmsItem, "setTag", compound);
        }
    }

    public ItemStack build() {
        return (ItemStack) Ref.invoke(CRAFT_ITEM_STACK, "asBukkitCopy", nmsItem);
    }

}
