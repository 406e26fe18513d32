/*
 * Repairs every repairable item in a player's inventory and armour slots for a configured price,
 * after a per-user cooldown stored under the key "f" that players with extremeitem.cooldown.bypass
 * skip. The cooldown is checked first, then the balance. On success the usage time is recorded and
 * the money withdrawn before any repair, so the charge applies even when nothing turns out to be
 * repairable.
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
import org.bukkit.inventory.PlayerInventory;

@Perm("extremeitem.fixall")
public class FixAllCommand extends PlayerCommand {

    private ExtremeItem plugin;

    private ExtremeConfig config;

    public FixAllCommand() {
        super("fixall");
    }

    @Override
    protected void execute(Player player, ArgumentParser ap) {

        ExtremeUser user = plugin.getUserManager().getUser(player);
        if (user.needsToWait("f", config.getCooldownFixAll()) && !player.hasPermission("extremeitem.cooldown.bypass")) {
            // The wait shown is the configured cooldown minus the time since last use, e.g. a
            // cooldown of 60 and a delta of 45 give 15.
            player.sendMessage(config.getCooldownMustWait(config.getCooldownFixAll() - user.getDeltaTime("f")));
            return;
        }

        double bal = plugin.getEconomy().getBalance(player);

        if (bal >= config.getFixAllMoney()) {
            user.updateUsage("f");

            plugin.getEconomy().withdrawPlayer(player, config.getFixAllMoney());

            PlayerInventory inv = player.getInventory();

            {
                ItemStack[] contents = inv.getContents();
                for (int i = 0; i < contents.length; i++) {
                    ItemStack content = contents[i];
                    if (content != null && plugin.isRepairable(content)) {
                        // Durability here is damage taken, so 0 restores the item to full.
                        content.setDurability((short) 0);
                        contents[i] = content;
                    }
                }
                // The edited array is written back so the inventory holds the repaired stacks;
                // armour goes through its own getter and setter the same way.
                inv.setContents(contents);
                contents = inv.getArmorContents();
                for (int i = 0; i < contents.length; i++) {
                    ItemStack content = contents[i];
                    if (content != null && plugin.isRepairable(content)) {
                        content.setDurability((short) 0);
                        contents[i] = content;
                    }
                }
                inv.setArmorContents(contents);
            }

            player.sendMessage(config.getAllItemsFixed());
        } else {
            player.sendMessage(config.getNotEnoughMoney(config.getFixAllMoney()));
            return;
        }
    }
}
