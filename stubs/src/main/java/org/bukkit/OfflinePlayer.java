// Stand-in (stubs/) for the Bukkit API's OfflinePlayer, as Vault's economy takes it.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
