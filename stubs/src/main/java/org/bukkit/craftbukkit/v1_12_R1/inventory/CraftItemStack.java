// Stand-in (stubs/) for CraftBukkit's CraftItemStack: copies between Bukkit's item stacks and the server's own.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        return new net.minecraft.server.v1_12_R1.ItemStack(original.clone());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack original) {
        return original.getBukkitItem().clone();
    }
}
