/*
 * Player command /addsacrifice (alias addsac) that registers the held item with the sacrifice
 * manager and adds it to tier 1, 2 or 3 with a chance, then saves both items and tiers. Arguments
 * are checked in this order: count, chance, tier number, tier range, held item. The first failure
 * sends its own message and stops.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;
import me.mylogo.extremeitem.sacrifice.RegisteredItem;
import me.mylogo.extremeitem.sacrifice.Tier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Perm("extremeitem.addsacrifice")
public class AddSacrificeCommand extends PlayerCommand {

  private ExtremeItem plugin;

  public AddSacrificeCommand(ExtremeItem plugin) {
    super("addsacrifice", "addsac");
    this.plugin = plugin;
  }

  @Override
  protected void execute(Player player, ArgumentParser ap) {
    if (ap.hasExactly(2)) {
      Integer chance = ap.getInt(2);
      // The chance is the second argument and must be positive, so /addsac 2 50 adds the held item
      // to tier 2 with chance 50.
      if (chance != null && chance > 0) {
        Integer tierId = ap.getInt(1);
        if (tierId != null) {
          if (1 <= tierId && tierId <= 3) {
            ItemStack hand = player.getItemInHand();
            if (hand != null && hand.getType() != Material.AIR) {
              Tier tier = plugin.getSacrificeManager().getTier(tierId);
              RegisteredItem registeredItem = plugin.getSacrificeManager().registerItem(hand);
              // A null result from registerItem ends the command with no message and nothing
              // saved.
              if (registeredItem != null) {
                tier.addItem(chance, registeredItem);
                // Both the item registry and the tiers are written, since each was changed above.
                plugin.getSacrificeManager().saveItems();
                plugin.getSacrificeManager().saveTiers();
                player.sendMessage(PREFIX + "Registered item with the ID: " + registeredItem.getId());
              }
            } else
              player.sendMessage(PREFIX + "Nothing in your hand");
          } else
            player.sendMessage(PREFIX + "Tier is out of range");
        } else
          player.sendMessage(PREFIX + "The tier ID is not a number");
      } else
        player.sendMessage(PREFIX + "The chance is invalid");
    } else
      player.sendMessage(USAGE + "addsac <tier id> <chance>");
  }
}
