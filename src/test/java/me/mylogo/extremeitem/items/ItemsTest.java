/*
 * Checks the lore and enchant commands on the held item: colour codes, appended lines, the charge
 * for each use, and how enchantment names are matched and completed.
 */
package me.mylogo.extremeitem.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.ServerTest;

import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class ItemsTest extends ServerTest {

  @Test
  void newLoreAppendsAColouredLineAndCharges() throws Exception {
    run("perm extremeitem.newlore", "perm extremeitem.cooldown.bypass", "money 250", "give diamond_sword");
    assertTrue(run("/newlore &cHot stuff").contains("The lore line has been added."));
    run("/newlore second");
    assertEquals(Arrays.asList("\u00a7cHot stuff", "second"), steve.getItemInHand().getItemMeta().getLore());
    // 250 given and 50 left is 100 for each of the two lines.
    assertEquals(50, ExtremeItem.getInstance().getEconomy().getBalance(steve));
    assertTrue(run("/newlore").contains("Usage: /newlore"));
  }

  @Test
  void enchantAtAnyLevelRefusesUnknownNamesAndCompletes() throws Exception {
    run("perm extremeitem.eie", "give stone");
    run("/eie Damage_All 12");
    // Mixed case matches, as ItemManager compares names with equalsIgnoreCase.
    assertEquals(Collections.singletonMap(Enchantment.DAMAGE_ALL, 12), steve.getItemInHand().getEnchantments());
    // sharpness is not one of Enchantment's own names, so it is refused.
    assertTrue(run("/eie sharpness 5").contains("Enchantment does not exist."));
    assertTrue(run("/eie durability x").contains("Level is not a number!"));
    // The typed F matches lowercase names, so the prefix test ignores case.
    assertEquals("[frost_walker, fire_aspect]" + System.lineSeparator(), run("tab /eie F"));
  }
}
