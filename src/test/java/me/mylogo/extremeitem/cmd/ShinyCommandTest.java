/*
 * Runs /shiny for the player and checks that the held item ends up with the hidden-enchantments
 * flag alone. It also checks that the item gains one enchantment only when it had none, and that
 * an empty hand gets a message and stays empty.
 */
package me.mylogo.extremeitem.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import me.mylogo.extremeitem.ServerTest;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ShinyCommandTest extends ServerTest {

  @Test
  void heldItemGlintsWithTheEnchantmentHidden() throws Exception {
    run("perm extremeitem.shiny", "give diamond_sword");
    assertTrue(run("/shiny").contains("shiny"));
    ItemStack hand = steve.getItemInHand();
    assertEquals(Collections.singleton(ItemFlag.HIDE_ENCHANTS), hand.getItemMeta().getItemFlags());
    assertEquals(1, hand.getEnchantments().size());
  }

  @Test
  void anEnchantedItemKeepsItsEnchantment() throws Exception {
    run("perm extremeitem.shiny", "give diamond_sword");
    // Level 3 is set here, so the command finds an enchantment already present and must not
    // replace it with its own level 1.
    steve.getItemInHand().addUnsafeEnchantment(Enchantment.DURABILITY, 3);
    run("/shiny");
    assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 3), steve.getItemInHand().getEnchantments());
  }

  @Test
  void emptyHandIsTold() throws Exception {
    assertTrue(run("perm extremeitem.shiny", "/shiny").contains("There's nothing in your hand!"));
    assertNull(steve.getItemInHand());
  }
}
