package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Perm("extremeitem.shiny")
public class ShinyCommand extends PlayerCommand {

  private ExtremeConfig config;

  public ShinyCommand() {
    super("shiny");
  }

  @Override
  protected void execute(Player player, ArgumentParser ap) {
    ItemStack hand = player.getItemInHand();
    if (hand != null && hand.getType() != Material.AIR) {
      // Any enchantment gives the glint; an item that has one already keeps its own.
      if (hand.getEnchantments().isEmpty())
        hand.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
      // The meta is read after the enchantment is added, so setting it back keeps the enchantment.
      ItemMeta meta = hand.getItemMeta();
      meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      hand.setItemMeta(meta);
      player.setItemInHand(hand);
      player.sendMessage(config.getPrefix() + " Your item is shiny now!");
    } else
      player.sendMessage(config.getPrefix() + " There's nothing in your hand!");
  }
}
