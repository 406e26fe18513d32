/*
 * Player command /eiu that sets or clears the unbreakable flag on the held item through the Spigot
 * item meta, then reports the resulting value.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Perm("extremeitem.eiu")
public class EiuCommand extends PlayerCommand {

  /**
   * This field is never assigned in this class. ExtremeItem registers an ExtremeConfig injector
   * with Commands before this command is registered.
   */
  private ExtremeConfig config;

  public EiuCommand() {
    super("eiu");
  }

  @Override
  protected void execute(Player player, ArgumentParser ap) {
    if (ap.hasExactly(1)) {
      ItemStack hand = player.getItemInHand();
      if (hand != null && hand.getType() != Material.AIR) {
        String toDo = ap.get(1);
        ItemMeta meta = hand.getItemMeta();
        if ("true".equalsIgnoreCase(toDo))
          meta.spigot().setUnbreakable(true);
        else if ("false".equalsIgnoreCase(toDo))
          meta.spigot().setUnbreakable(false);
        else {
          player.sendMessage(config.getPrefix() + "It was neither true nor false");
          // Clearing meta marks the argument as invalid, so the write-back and confirmation below
          // are skipped.
          meta = null;
        }
        if (meta != null) {
          hand.setItemMeta(meta);
          player.setItemInHand(hand);
          // The message reads the flag back from meta rather than echoing the argument.
          player.sendMessage(config.getPrefix() + "Changed unbreakable to " + meta.spigot().isUnbreakable());
        }
      } else
        player.sendMessage(config.getPrefix() + "There's nothing in your hand!");
    } else
      player.sendMessage(config.getPrefix() + " Usage: /eiu [true/false]");
  }
}
