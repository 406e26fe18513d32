// Stand-in (stubs/) for the Bukkit API's Inventory: a titled row of slots.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /**
     * Bukkit rejects a longer array and clears slots past a shorter one. This stub does neither.
     */
    public void setContents(ItemStack[] items) {
        System.arraycopy(items, 0, this.items, 0, Math.min(items.length, this.items.length));
    }
}
