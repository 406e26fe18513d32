/*
 * Player command /eie that puts an enchantment at any integer level on the held item, and
 * tab-completes enchantment names. ItemManager supplies both the name lookup and the completion
 * list, and the config is used only for message prefixes.
 */
package me.mylogo.extremeitem.cmd;

import java.util.List;
import java.util.stream.Collectors;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Perm("extremeitem.eie")
public class EieCommand extends PlayerCommand {

  /**
   * Neither field is assigned in this class. ExtremeItem registers injectors for both types with
   * Commands before this command is registered.
   */
  private ExtremeItem plugin;
  private ExtremeConfig config;

  public EieCommand() {
    super("eie");
  }

  @Override
  protected void execute(Player player, ArgumentParser ap) {
    if (ap.hasExactly(2)) {
      String enchName = ap.get(1);
      Enchantment enchantment = plugin.getItemManager().getEnchantment(enchName);
      if (enchantment != null) {
        Integer level = ap.getInt(2);
        if (level != null) {
          ItemStack hand = player.getItemInHand();
          if (hand != null && hand.getType() != Material.AIR) {
            // addUnsafeEnchantment skips Bukkit's level and item-type checks, so levels above the
            // normal maximum and enchantments that don't fit the item are accepted. The stack is
            // then written back to the hand.
            hand.addUnsafeEnchantment(enchantment, level);
            player.setItemInHand(hand);
          } else
            player.sendMessage(config.getPrefix() + " There's nothing in your hand!");
        } else
          player.sendMessage(config.getPrefix() + " Level is not a number!");
      } else
        player.sendMessage(config.getPrefix() + " Enchantment does not exist.");
    } else
      player.sendMessage(config.getPrefix() + " Usage: /eie <enchantment> <level>");
  }

  @Override
  protected List<String> completeTab(CommandSender sender, Command cmd, ArgumentParser ap) {
    // With an empty last argument the whole list is offered. Otherwise only names starting with
    // the lowercased last argument are kept.
    List<String> sub = plugin.getItemManager().getEnchantmentsName();

    if (ap.hasAtLeast(1) && sub.size() > 0) {
      String val = ap.get(ap.size()).toLowerCase();
      if (!val.isEmpty())
        sub = sub.stream().filter(str -> str.startsWith(val)).collect(Collectors.toList());
    }

    return sub;
  }
}
