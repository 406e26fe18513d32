// Stand-in (stubs/) for the Bukkit API's item types: those ExtremeItem names and a few to try it with.
package org.bukkit;

public enum Material {
    AIR(0, 0), STONE(1, 0), DIRT(3, 0), STAINED_GLASS_PANE(160, 0), BOW(261, 384), DIAMOND(264, 0),
    DIAMOND_SWORD(276, 1561), DIAMOND_PICKAXE(278, 1561), GOLD_SWORD(283, 32), IRON_CHESTPLATE(307, 240),
    DIAMOND_HELMET(310, 363), POTION(373, 0), CARROT_STICK(398, 25), SPLASH_POTION(438, 0),
    GOLD_RECORD(2256, 0), GREEN_RECORD(2257, 0), RECORD_4(2259, 0);

    private final int id;
    private final short maxDurability;

    Material(int id, int maxDurability) {
        this.id = id;
        this.maxDurability = (short) maxDurability;
    }

    /** 0 for types that take no damage. */
    public short getMaxDurability() {
        return maxDurability;
    }

    /** The legacy numeric id, as in new ItemStack(373, 1). */
    public static Material getMaterial(int id) {
        for (Material material : values())
            if (material.id == id)
                return material;
        return null;
    }
}
