// Stand-in (stubs/) for the Minecraft 1.12 server's own item stack, as CraftItemStack makes it: an item and its tag.
package net.minecraft.server.v1_12_R1;

public final class ItemStack {

    private final org.bukkit.inventory.ItemStack item;

    public ItemStack(org.bukkit.inventory.ItemStack item) {
        this.item = item;
    }

    public org.bukkit.inventory.ItemStack getBukkitItem() {
        return item;
    }

    /** Null when the item has none. */
    public NBTTagCompound getTag() {
        return item.tag;
    }

    public void setTag(NBTTagCompound tag) {
        item.tag = tag;
    }
}
