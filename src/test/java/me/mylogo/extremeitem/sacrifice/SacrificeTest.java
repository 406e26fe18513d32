/*
 * Checks sacrifice tiers from end to end. A reward is registered with a weight and a command, and
 * both survive a restart in tiers_data.yml. The menu takes levels and gives a reward, and
 * WeightedList draws each entry by its weight. The menu tests click slots of the open inventory by
 * number.
 */
package me.mylogo.extremeitem.sacrifice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.ServerTest;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SacrificeTest extends ServerTest {

  @Test
  void rewardItsWeightAndCommandSurviveARestart() throws Exception {
    run("perm extremeitem.eie", "perm extremeitem.addsacrifice", "perm extremeitem.addsacrificecommand",
        "give diamond_sword 1 9", "/eie mending 1");
    // The held sword goes into tier 2 with weight 4 and gets id 1.
    assertTrue(run("/addsac 2 4").contains("Registered item with the ID: 1"));
    run("/addsaccmd 2 1 give %player% diamond 1");

    // Only the saved file carries the reward over, so the checks below read it back with its
    // durability and enchantment.
    restart();
    ItemStack reward = ExtremeItem.getInstance().getSacrificeManager().getTier(2).getRandomItem().getItem();
    assertEquals(Material.DIAMOND_SWORD, reward.getType());
    assertEquals(9, reward.getDurability());
    assertEquals(Collections.singletonMap(Enchantment.MENDING, 1), reward.getEnchantments());
    // Saving the tiers again writes what was read back.
    run("perm extremeitem.addsacrificecommand", "/addsaccmd 2 1 say %player%");
    YamlConfiguration tiers = YamlConfiguration.loadConfiguration(new File(root, "plugins/ExtremeItem/tiers_data.yml"));
    // The path runs through tier id, items and item id to the weight.
    assertEquals(4.0, tiers.getDouble("tiers.2.items.1"));
    assertEquals(Arrays.asList("give %player% diamond 1", "say %player%"), tiers.getStringList("tiers.2.commands.1"));
  }

  @Test
  void tierClickTakesLevelsGivesTheRewardAndRunsItsCommand() throws Exception {
    run("perm extremeitem.addsacrifice", "perm extremeitem.addsacrificecommand", "perm extremeitem.sacrifice",
        "give diamond", "/addsac 1 4", "/addsaccmd 1 1 give %player% diamond 1", "level 65", "/sacrifice");
    Inventory menu = steve.getOpenInventory();

    // 65 levels less 30 leaves 35, and %player% became the player's name before the console ran
    // the line.
    assertTrue(run("click 0").contains("CONSOLE ran: give Steve diamond 1"));
    assertEquals(35, steve.getLevel());
    assertEquals(Material.DIAMOND, menu.getItem(6).getType());
    // While a reward waits in the menu no tier can be rolled.
    run("click 0");
    assertEquals(35, steve.getLevel());

    run("click 6", "click 7");
    assertNull(menu.getItem(6));
    assertEquals(Material.DIAMOND, steve.getInventory().getItem(1).getType());
    run("close");
    assertNull(ExtremeItem.getInstance().getGuiManager().getGui(steve));
  }

  @Test
  void tooFewLevelsRollNothing() throws Exception {
    run("perm extremeitem.sacrifice", "level 89", "/sacrifice");
    // Slot 4 is a tier that needs 90 levels, and 89 is one short, so the levels and the reward
    // slot stay unchanged.
    assertTrue(run("click 4").contains("You need 90 levels for that."));
    assertEquals(89, steve.getLevel());
    assertNull(steve.getOpenInventory().getItem(6));
  }

  @Test
  void drawsEachEntryByItsShareOfTheWeight() {
    WeightedList<String> list = new WeightedList<>();
    list.add(3, "a");
    list.add(1, "b");
    int drawnA = 0;
    for (int i = 0; i < 4000; i++)
      if (list.get().equals("a"))
        drawnA++;
    // The expected share of a is 3 / 4, or 3000 of 4000 draws, and the 300 on each side leaves
    // room for chance.
    assertTrue(drawnA > 2700 && drawnA < 3300, drawnA + " of 4000");
  }
}
