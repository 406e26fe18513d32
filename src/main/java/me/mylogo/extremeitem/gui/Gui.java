/*
 * Base for chest-style menus: subclasses fill the inventory in initInventory and tag each item
 * with an id under the NBT key "gid", registering a click handler for that id. Every click and
 * drag is cancelled, and a click on a tagged item runs the handler registered for its id. The
 * GuiManager holds the GUI each player has open: openFor records it and onClose clears it. goToGui
 * switches between GUIs by closing one tick later and opening the target a tick after that.
 */
package me.mylogo.extremeitem.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.items.ItemBuilder;
import me.mylogo.extremeitem.items.NBTItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Gui {

    protected static final String ITEM_ID = "gid";

    protected ExtremeItem plugin;

    protected Inventory inv;

    private Map<String, BiConsumer<InventoryClickEvent, NBTItem>> clickHandler;

    public Gui(ExtremeItem plugin) {
        this.plugin = plugin;

        // Created before initInventory runs so subclasses can register handlers from it; because
        // it is called from this constructor, initInventory runs before any subclass field
        // initializers.
        clickHandler = new HashMap<>();

        initInventory();
    }

    protected void initInventory() {
    }

    public void openFor(Player p) {
        Gui gui = plugin.getGuiManager().getGui(p.getUniqueId());
        if (gui != null && gui != this) {
            gui.goToGui(this, p);
        } else {
            //DEBUG
            System.out.println("SETTHING THIS BULLSHIT");
            plugin.getGuiManager().setGui(p.getUniqueId(), this);
            p.openInventory(inv);
        }
    }

    public void goToGui(Gui gui, Player p) {
        Bukkit.getScheduler().runTaskLater(plugin, p::closeInventory, 1L);
        // At tick 2 the manager already maps the player to the target, so its openFor takes the
        // direct branch and opens the inventory instead of switching again.
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            plugin.getGuiManager().setGui(p.getUniqueId(), gui);
            gui.openFor(p);
        }, 2L);
    }

    public void onClick(InventoryClickEvent e) {
        handleRegularClick(e);
    }

    protected void addConsumer(String id, BiConsumer<InventoryClickEvent, NBTItem> handler) {
        // A second handler for the same id replaces the first.
        clickHandler.put(id, handler);
    }

    public void insert(int slot, String id, ItemStack item) {
        inv.setItem(slot, applyId(item, id).build());
    }

    protected void addConsumer(String id, Runnable onClick) {
        addConsumer(id, (e, n) -> onClick.run());
    }

    protected NBTItem applyId(ItemBuilder builder, String id) {
        return applyId(builder.buildCloned(), id);
    }

    protected NBTItem applyId(ItemStack item, String id) {
        return applyId(new NBTItem(item), id);
    }

    public void closeInventory(HumanEntity entity) {
        Bukkit.getScheduler().runTaskLater(plugin, entity::closeInventory, 1L);
    }

    protected NBTItem applyId(NBTItem nbt, String id) {
        return nbt.setString(ITEM_ID, id);
    }

    protected void handleRegularClick(InventoryClickEvent e) {
        // Cancelled first so no item can be moved out, even when no handler matches.
        e.setCancelled(true);
        ItemStack current = e.getCurrentItem();
        if (current != null && current.getType() != Material.AIR) {
            NBTItem nbt = new NBTItem(current);
            if (nbt.hasKey(ITEM_ID)) {
                String id = nbt.getString(ITEM_ID);
                BiConsumer<InventoryClickEvent, NBTItem> clicker = clickHandler.get(id);
                if (clicker != null) {
                    clicker.accept(e, nbt);
                }
            }
        }
    }

    public void onClose(InventoryCloseEvent e) {
        plugin.getGuiManager().removeGuiFrom(e.getPlayer().getUniqueId());
    }

    public void onDrag(InventoryDragEvent e) {
        e.setCancelled(true);
    }
}
