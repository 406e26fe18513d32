// Stand-in (stubs/) for the Bukkit API's HumanEntity: only what ExtremeItem calls.
package org.bukkit.entity;

import java.util.UUID;

public interface HumanEntity {

    UUID getUniqueId();

    void closeInventory();
}
