/*
 * Opens a new sacrifice GUI for the player whenever the command runs, with no cooldown, price or
 * arguments involved.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;
import me.mylogo.extremeitem.sacrifice.SacrificeGui;

import org.bukkit.entity.Player;

@Perm("extremeitem.sacrifice")
public class SacrificeCommand extends PlayerCommand {

    private ExtremeItem plugin;

    public SacrificeCommand() {
        super("sacrifice");
    }

    @Override
    protected void execute(Player player, ArgumentParser ap) {
        // A fresh GUI instance is built per call; openFor either registers it with the GUI manager
        // or switches to it from a GUI already open.
        new SacrificeGui(plugin, player).openFor(player);
    }
}
