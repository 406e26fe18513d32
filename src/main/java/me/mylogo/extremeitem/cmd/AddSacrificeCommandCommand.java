/*
 * Player command /addsacrificecommand (alias addsaccmd) that attaches a command string to an item
 * ID within tier 1, 2 or 3 and saves the tiers. It needs at least three arguments, so the command
 * text can span several words.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;
import me.mylogo.extremeitem.sacrifice.Tier;

import org.bukkit.entity.Player;

@Perm("extremeitem.addsacrificecommand")
public class AddSacrificeCommandCommand extends PlayerCommand {

  /**
   * No constructor here assigns this field. ExtremeItem adds an ExtremeItem injector to the
   * Commands registry before registering this command.
   */
  private ExtremeItem plugin;

  public AddSacrificeCommandCommand() {
    super("addsacrificecommand", "addsaccmd");
  }

  @Override
  protected void execute(Player player, ArgumentParser ap) {
    if (ap.hasAtLeast(3)) {
      Integer tierId = ap.getInt(1);
      if (tierId != null) {
        if (1 <= tierId && tierId <= 3) {
          String itemId = ap.get(2);
          String command = ap.getFrom(2);
          Tier tier = plugin.getSacrificeManager().getTier(tierId);
          tier.addCommand(itemId, command);
          // Only the tiers are saved, since the item registry is not touched.
          plugin.getSacrificeManager().saveTiers();
          player.sendMessage(PREFIX + "Successfully added command: " + command);
        } else
          player.sendMessage(PREFIX + "Tier is out of range");
      } else
        player.sendMessage(PREFIX + "Tier id not a number");
    } else
      player.sendMessage(USAGE + "addsaccmd <tier id> <item id> <command>");
  }
}
