// Stand-in (stubs/) for the Bukkit API's InventoryDragEvent; the stand-in's player never drags.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryDragEvent {

    private final HumanEntity whoClicked;
    private boolean cancelled;

    public InventoryDragEvent(HumanEntity whoClicked) {
        this.whoClicked = whoClicked;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
