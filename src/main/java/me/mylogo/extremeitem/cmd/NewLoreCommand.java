/*
 * Appends one lore line, built from the command arguments with '&' colour codes translated, to the
 * item held in hand. It charges a configured price and applies a cooldown under the key "n" unless
 * the player has extremeitem.cooldown.bypass. Checks run in the order cooldown, argument count,
 * balance, non-empty hand; each failure sends its own message and stops before any charge.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;
import me.mylogo.extremeitem.items.ItemBuilder;
import me.mylogo.extremeitem.user.ExtremeUser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Perm("extremeitem.newlore")
public class NewLoreCommand extends PlayerCommand {

    private ExtremeItem plugin;

    private ExtremeConfig config;

    public NewLoreCommand() {
        super("newlore");
    }

    @Override
    protected void execute(Player player, ArgumentParser ap) {

        ExtremeUser user = plugin.getUserManager().getUser(player);
        if (user.needsToWait("n", config.getCooldownNewLore()) && !player.hasPermission("extremeitem.cooldown.bypass")) {
            player.sendMessage(config.getCooldownMustWait(config.getCooldownNewLore() - user.getDeltaTime("n")));
            return;
        }

        if (ap.hasAtLeast(1)) {
            int required = config.getNewLoreMoney();
            double having = plugin.getEconomy().getBalance(player);

            if (having >= required) {
                ItemStack hand = player.getItemInHand();
                if (hand != null && hand.getType() != Material.AIR) {
                    // Cooldown and payment are only taken once a non-air item is confirmed in
                    // hand.
                    user.updateUsage("n");

                    plugin.getEconomy().withdrawPlayer(player, required);

                    // translateAlternateColorCodes turns '&' followed by a colour code into the
                    // section-sign form, e.g. "&cHot" becomes a red "Hot".
                    String line = ChatColor.translateAlternateColorCodes('&', ap.getFrom(0));

                    ItemStack newHand = new ItemBuilder(hand).addLore(line).buildCloned();

                    // The built copy replaces the held stack, so the lore change reaches the
                    // player's inventory.
                    player.setItemInHand(newHand);
                    player.sendMessage(config.getLoreLineAdded());
                } else {
                    player.sendMessage(config.getPrefix() + " There's nothing in your hand!");
                    return;
                }
            } else {
                player.sendMessage(config.getNotEnoughMoney(required));
                return;
            }
        } else {
            player.sendMessage(config.getNewLoreUsage());
            return;
        }
    }
}
