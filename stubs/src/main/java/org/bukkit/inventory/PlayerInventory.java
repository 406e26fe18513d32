// Stand-in (stubs/) for the Bukkit API's PlayerInventory: 36 slots, armour, and the held slot 0.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private static final int HELD_SLOT = 0;

    private final ItemStack[] armor = new ItemStack[4];

    public PlayerInventory() {
        super(36, "Player");
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        System.arraycopy(items, 0, armor, 0, Math.min(items.length, armor.length));
    }

    public ItemStack getItemInHand() {
        return getItem(HELD_SLOT);
    }

    public void setItemInHand(ItemStack item) {
        setItem(HELD_SLOT, item);
    }

    /** Puts the item into the first empty slot, the held slot 0 first; false when all are full. */
    public boolean addItem(ItemStack item) {
        for (int i = HELD_SLOT; i < getSize(); i++) {
            if (getItem(i) == null) {
                setItem(i, item);
                return true;
            }
        }
        return false;
    }
}
