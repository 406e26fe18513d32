// Stand-in (stubs/) for Vault's Economy service: only what ExtremeItem calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

    double getBalance(OfflinePlayer player);

    /** Takes the amount when the player has it; false, taking nothing, when not. */
    boolean withdrawPlayer(OfflinePlayer player, double amount);
}
