/*
 * Repairs the item in the player's hand for a configured price, guarded by a cooldown under the
 * key "h" that extremeitem.cooldown.bypass skips.
 */
package me.mylogo.extremeitem.cmd;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;
import me.mylogo.extremeitem.user.ExtremeUser;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@Perm("extremeitem.fixhand")
public class FixHandCommand extends PlayerCommand {

    private ExtremeItem plugin;

    private ExtremeConfig config;

    public FixHandCommand() {
        super("fixhand");
    }

    @Override
    protected void execute(Player player, ArgumentParser ap) {

        ExtremeUser user = plugin.getUserManager().getUser(player);
        if (user.needsToWait("h", config.getCooldownFixHand()) && !player.hasPermission("extremeitem.cooldown.bypass")) {
            player.sendMessage(config.getCooldownMustWait(config.getCooldownFixHand() - user.getDeltaTime("h")));
            return;
        }

        int required = config.getFixHandMoney();
        double bal = plugin.getEconomy().getBalance(player);

        // The int price is widened to double for the comparison; a balance equal to the price is
        // enough.
        if (bal >= required) {
            // Usage is recorded before the repairability check, so the cooldown restarts even when
            // the item cannot be fixed, while the money is only withdrawn in the repair branch.
            user.updateUsage("h");

            ItemStack hand = player.getItemInHand();
            if (hand != null && plugin.isRepairable(hand)) {
                plugin.getEconomy().withdrawPlayer(player, required);
                hand.setDurability((short) 0);
                player.sendMessage(config.getHandFixed());
            } else {
                player.sendMessage(config.getNotRepairable());
                return;
            }
        } else {
            player.sendMessage(config.getNotEnoughMoney(required));
            return;
        }
    }
}
