/*
 * Sets the display name of the held item to the command arguments, with '&' colour codes
 * translated, for a configured price under a cooldown keyed "r" that extremeitem.cooldown.bypass
 * skips. Like the lore command, it checks cooldown, argument count, balance and hand contents in
 * that order, and records usage and withdraws money only after all of them pass.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;
import me.mylogo.extremeitem.user.ExtremeUser;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@Perm("extremeitem.rename")
public class RenameCommand extends PlayerCommand {

    private ExtremeConfig config;

    private ExtremeItem plugin;

    public RenameCommand() {
        super("rename");
    }

    @Override
    protected void execute(Player player, ArgumentParser args) {

        ExtremeUser user = plugin.getUserManager().getUser(player);
        // Only the cooldown check can be bypassed by permission; the price is still charged on the
        // success path.
        if (user.needsToWait("r", config.getCooldownRename()) && !player.hasPermission("extremeitem.cooldown.bypass")) {
            player.sendMessage(config.getCooldownMustWait(config.getCooldownRename() - user.getDeltaTime("r")));
            return;
        }

        if (args.hasAtLeast(1)) {
            int required = config.getRenameMoney();
            double having = plugin.getEconomy().getBalance(player);
            if (having >= required) {
                ItemStack hand = player.getItemInHand();
                if (hand != null && hand.getType() != Material.AIR) {

                    user.updateUsage("r");
                    plugin.getEconomy().withdrawPlayer(player, required);

                    String name = args.getFrom(0);
                    name = ChatColor.translateAlternateColorCodes('&', name);

                    // The meta is a working copy: the name only takes effect once setItemMeta
                    // stores it back on the stack.
                    ItemMeta meta = hand.getItemMeta();
                    meta.setDisplayName(name);
                    hand.setItemMeta(meta);

                    // Putting the stack back in hand makes the renamed item the one the player
                    // holds.
                    player.setItemInHand(hand);

                    player.sendMessage(config.getRenamed());
                } else {
                    player.sendMessage(config.getPrefix() + " There's nothing in your hand!");
                    return;
                }
            } else {
                player.sendMessage(config.getNotEnoughMoney(required));
                return;
            }
        } else {
            player.sendMessage(config.getRenameUsage());
            return;
        }
    }

}
