// Stand-in (stubs/) for the Bukkit API's ItemStack: type, amount, damage, enchantments, meta and the host's item tag.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack implements Cloneable {

    private Material type;
    private int amount;
    private short durability;
    private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta;
    /** The server's own data of the item (its NBT tag), which CraftItemStack copies in and out. */
    public NBTTagCompound tag;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
        // For AIR, Bukkit's item has no meta (null), but this stub gives it an empty one.
        this.meta = type == Material.POTION || type == Material.SPLASH_POTION ? new PotionMeta() : new ItemMeta();
    }

    /** By legacy numeric id. */
    @Deprecated
    public ItemStack(int type, int amount) {
        this(Material.getMaterial(type), amount);
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy: changes reach the item only through setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // A null meta throws here, where Bukkit clears the meta. Bukkit also returns false for
        // meta that doesn't fit the type.
        meta = itemMeta.clone();
        return true;
    }

    /** Any enchantment at any level, on any item. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return new LinkedHashMap<>(enchantments);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.enchantments = new LinkedHashMap<>(enchantments);
            copy.meta = meta.clone();
            copy.tag = tag == null ? null : tag.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The form a configuration file keeps: type, amount, damage, name, lore and enchantments. */
    public Map<String, Object> serialize() {
        // Bukkit leaves out amount 1 and damage 0, nests name and lore under "meta", and adds "=="
        // only when dumping.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "org.bukkit.inventory.ItemStack");
        map.put("type", type.name());
        map.put("amount", amount);
        map.put("damage", (int) durability);
        if (meta.hasDisplayName())
            map.put("name", meta.getDisplayName());
        if (meta.hasLore())
            map.put("lore", meta.getLore());
        if (!enchantments.isEmpty()) {
            Map<String, Object> enchants = new LinkedHashMap<>();
            enchantments.forEach((enchantment, level) -> enchants.put(enchantment.getName(), level));
            map.put("enchantments", enchants);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> args) {
        // A missing amount or damage throws here. Bukkit takes 1 and 0 instead.
        ItemStack item = new ItemStack(Material.valueOf((String) args.get("type")), (Integer) args.get("amount"),
                ((Integer) args.get("damage")).shortValue());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName((String) args.get("name"));
        meta.setLore((List<String>) args.get("lore"));
        item.setItemMeta(meta);
        Map<String, Integer> enchants = (Map<String, Integer>) args.get("enchantments");
        if (enchants != null)
            enchants.forEach((name, level) -> item.addUnsafeEnchantment(Enchantment.valueOf(name), level));
        return item;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (durability != 0 ? " damage " + durability : "")
                + (enchantments.isEmpty() ? "" : " enchantments " + enchantments) + meta;
    }
}
