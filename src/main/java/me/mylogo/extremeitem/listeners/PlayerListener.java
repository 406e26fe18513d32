/*
 * Routes Bukkit inventory click, close and drag events to the Gui that the plugin's GuiManager
 * holds for the acting player. When no Gui is found for that player, the event is left untouched.
 */
package me.mylogo.extremeitem.listeners;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.gui.Gui;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class PlayerListener implements Listener {

    private ExtremeItem plugin;

    public PlayerListener(ExtremeItem plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        Gui gui = plugin.getGuiManager().getGui(e.getWhoClicked().getUniqueId());
        if(gui != null)
            gui.onClick(e);
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent e){
        // Unlike the click and drag handlers, this looks up the Gui by the player entity rather
        // than by its UUID.
        Gui gui = plugin.getGuiManager().getGui(e.getPlayer());
        if(gui != null)
            gui.onClose(e);
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent e){
        Gui gui = plugin.getGuiManager().getGui(e.getWhoClicked().getUniqueId());
        if(gui != null)
            gui.onDrag(e);
    }

}
