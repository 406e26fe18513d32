/*
 * Builds a 9-slot sacrifice inventory with tier buttons in slots 0, 2 and 4, white panes as
 * filler, and slots 6 and 7 kept free for rewards. A tier click first checks the player's level
 * against that tier's price, then checks that both reward slots are empty. If both checks pass, it
 * draws one or two items from the SacrificeManager's Tier, takes the levels and shows copies of
 * the items. One tick later it runs each drawn item's console commands with %player% replaced by
 * the player's name.
 */
package me.mylogo.extremeitem.sacrifice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.gui.Gui;
import me.mylogo.extremeitem.items.ItemBuilder;
import me.mylogo.extremeitem.items.NBTItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SacrificeGui extends Gui {

    /**
     * Filler slots; 0, 2 and 4 hold tier buttons and 6 and 7 stay free for rewards.
     */
    private static final int[] WHITE = new int[]{1, 3, 5, 8};
    /**
     * Level cost by tier id: 1 costs 30, 2 costs 60 and 3 costs 90; the button names repeat these
     * numbers, so change both together.
     */
    private static final Map<Integer, Integer> PRICES = new HashMap<>();
    /**
     * Maps the id strings used with applyId and addConsumer to tier ids.
     */
    private static final Map<String, Integer> CORRESPONDING_TIER = new HashMap<>();

    static {
        PRICES.put(1, 30);
        PRICES.put(2, 60);
        PRICES.put(3, 90);

        CORRESPONDING_TIER.put("tier1", 1);
        CORRESPONDING_TIER.put("tier2", 2);
        CORRESPONDING_TIER.put("tier3", 3);

    }

    private Player player;

    public SacrificeGui(ExtremeItem plugin, Player player){
        super(plugin);

        this.player = player;

        inv = Bukkit.createInventory(null, 9, "§0§lSacrifice");

        // Uses the same id string as the addConsumer call for tier1 below.
        NBTItem nbt = applyId(new ItemBuilder(Material.GREEN_RECORD)
                .setName(getItemName(1, 30)),
                "tier1");
        inv.setItem(0, nbt.build());

        nbt = applyId(new ItemBuilder(Material.GOLD_RECORD)
                .setName(getItemName(2, 60)),
                "tier2");
        inv.setItem(2, nbt.build());

        nbt = applyId(new ItemBuilder(Material.RECORD_4)
                .setName(getItemName(3, 90)),
                "tier3");
        inv.setItem(4, nbt.build());

        // Durability 0 selects the white pane colour.
        for(int i : WHITE) inv.setItem(i,
                new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (short) 0)
                .setName(" ").build());

        addConsumer("tier1", () -> onTierClick("tier1"));
        addConsumer("tier2", () -> onTierClick("tier2"));
        addConsumer("tier3", () -> onTierClick("tier3"));

    }

    /**
     * Sends a message when the player has too few levels, and does nothing when slot 6 or 7 is
     * occupied.
     */
    private void onTierClick(String tierName){
        // We have clicked on tier item.
        int tierId = CORRESPONDING_TIER.get(tierName);
        int price = PRICES.get(tierId);
        if(player.getLevel() >= price){
            // Player has enough levels.

            if(areSlotsFree()){
                List<RegisteredItem> result = new ArrayList<>();
                // Math.random() is in [0, 1), so 2 * random truncates to 0 or 1 and times is 1 or
                // 2; e.g. 0.7 gives 1 + 1 = 2.
                int times = (int) (2 * Math.random()) + 1;
                System.out.println("TIMES:" + times);
                // For an id with no stored tier, getTier adds an empty one, and every draw from it
                // is null.
                Tier tier = plugin.getSacrificeManager().getTier(tierId);

                for(int i = 0; i < times; i++) {
                    result.add(tier.getRandomItem());
                }
                // Only the first draw decides whether levels are taken; draws fill slots 6 and 7,
                // which is enough because times is at most 2.
                if(result.get(0) != null) {
                    player.setLevel(player.getLevel() - price);
                    for(int i = 0; i < result.size(); i++)
                        inv.setItem(i + 6, result.get(i).getItem().clone());
                }

                // Commands run one tick later and are looked up by the item's id as a string.
                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    for(RegisteredItem registeredItem : result){
                        // An empty tier yields no items
                        if(registeredItem == null) continue;
                        for(String command : tier.getCommands(String.valueOf(registeredItem.getId()))){
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
                                    command.replace("%player%", player.getName()));
                        }
                    }

                    result.clear();
                }, 1L);

            }

        } else {
            player.sendMessage(plugin.getExtremeConfig().getNotEnoughLevel(price));
        }
    }

    /**
     * A missing stack or an AIR stack counts as empty; both reward slots must be empty before a
     * draw.
     */
    private boolean areSlotsFree(){
        ItemStack slot1 = inv.getItem(6);
        ItemStack slot2 = inv.getItem(7);
        return (slot1 == null || slot1.getType() == Material.AIR)
            && (slot2 == null || slot2.getType() == Material.AIR);
    }

    @Override
    public void onClick(InventoryClickEvent e) {
        int slot = e.getRawSlot();
        // Forwards only clicks in the top 9-slot inventory other than reward slots 6 and 7; raw
        // slots 9 and up belong to the player's own inventory.
        if(slot != 6 && slot != 7 && slot < 9)
        super.onClick(e);
    }

    private String getItemName(int tier, int level){
        // E.g. tier 2 with level 60 gives "Tier, 2 (60 Levels)" after the white bold codes.
        return "§f§lTier, " + tier + " (" + level  +" Levels)";
    }

}
