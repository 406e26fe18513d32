/*
 * Drives the plug-in's commands as the player of the server that ServerTest starts. It checks
 * their effects on items, balance and cooldowns, as well as the permission, player-only and alias
 * handling. Each test first grants nodes, money and items with the server's own lines, then reads
 * the item in hand and the balance.
 */
package me.mylogo.extremeitem.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.ServerTest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

  /**
   * Read through the plug-in's Economy, the same one the commands charge.
   */
  private double balance() {
    return ExtremeItem.getInstance().getEconomy().getBalance(steve);
  }

  @Test
  void fixAllRepairsInventoryAndArmourOnceCharged() throws Exception {
    run("perm extremeitem.fixall", "money 1500", "give diamond_sword 1 700", "give carrot_stick 1 10");
    // Armour is set directly so that worn items are checked alongside the inventory.
    steve.getInventory().setArmorContents(new ItemStack[] {new ItemStack(Material.IRON_CHESTPLATE, 1, (short) 99)});

    assertTrue(run("/fixall").contains("All your items have been repaired."));
    assertEquals(0, steve.getItemInHand().getDurability());
    assertEquals(0, steve.getInventory().getArmorContents()[0].getDurability());
    // 25 durability is not over 30, so the carrot on a stick is left as it was.
    assertEquals(10, steve.getInventory().getItem(1).getDurability());
    // 1500 given and 500 left means one fixall costs 1000, the same step the cooldown test sees.
    assertEquals(500, balance());
  }

  @Test
  void fixHandRepairsOnlyRepairableItemsAndChargesOnlyThen() throws Exception {
    // The bypass node lets /fixhand run again at once, so the last refusal is about money, not the
    // cooldown.
    run("perm extremeitem.fixhand", "perm extremeitem.cooldown.bypass", "money 300", "give carrot_stick 1 10");
    assertTrue(run("/fixhand").contains("can't be repaired"));
    assertEquals(300, balance());

    steve.setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 1, (short) 300));
    assertTrue(run("/fixhand").contains("The item in your hand has been repaired."));
    assertEquals(0, steve.getItemInHand().getDurability());
    // 300 given and 50 left is 250 per repair, the sum the next refusal asks for.
    assertEquals(50, balance());
    assertTrue(run("/fixhand").contains("You need 250 money for that."));
  }

  @Test
  void renameColoursTheWholeName() throws Exception {
    run("perm extremeitem.rename", "money 100", "give diamond_sword");
    assertTrue(run("/rename &6Big &lBlade").contains("Your item has been renamed."));
    // Both & codes become section signs in place, so the name keeps each of them in order.
    assertEquals("\u00a76Big \u00a7lBlade", steve.getItemInHand().getItemMeta().getDisplayName());
    assertEquals(0, balance());
    assertTrue(run("/rename Other").contains("You must wait"));
  }

  @Test
  void unbreakableFollowsTheArgument() throws Exception {
    run("perm extremeitem.eiu", "give diamond_sword");
    assertTrue(run("/eiu TRUE").contains("Changed unbreakable to true"));
    assertTrue(steve.getItemInHand().getItemMeta().spigot().isUnbreakable());
    // An argument that is neither true nor false leaves the flag as the earlier call set it.
    assertTrue(run("/eiu maybe").contains("It was neither true nor false"));
    assertTrue(steve.getItemInHand().getItemMeta().spigot().isUnbreakable());
    run("/eiu false");
    assertFalse(steve.getItemInHand().getItemMeta().spigot().isUnbreakable());
  }

  @Test
  void potionGetsTheEffectAndEffectNamesComplete() throws Exception {
    run("perm extremeitem.eip");
    run("/eip splash speed 10 1");
    ItemStack potion = steve.getItemInHand();
    assertEquals(Material.SPLASH_POTION, potion.getType());
    // 10 seconds shows as 200 ticks at 20 ticks a second, and the last 1 is the amplifier.
    assertEquals("[SPEED:200t:1]", ((PotionMeta) potion.getItemMeta()).getCustomEffects().toString());
    assertTrue(run("/eip drink nothing 10 1").contains("That effect does not exist"));
    assertEquals("[SPEED, SLOW, SLOW_DIGGING, SATURATION]" + System.lineSeparator(), run("tab /eip drink s"));
  }

  @Test
  void withoutTheNodeNothingRuns() throws Exception {
    run("money 5000", "give diamond_sword 1 700");
    assertTrue(run("/fixall").contains("You don't have permission"));
    // Unchanged durability and balance show that the refused command ran none of its body.
    assertEquals(700, steve.getItemInHand().getDurability());
    assertEquals(5000, balance());
  }

  @Test
  void aliasRunsItsCommand() throws Exception {
    run("perm extremeitem.addsacrifice");
    // The usage line shows the alias that was typed, not the command's own name.
    assertTrue(run("/addsac").contains("Correct usage: /\u00a7aaddsac <tier id> <chance>"));
  }

  @Test
  void consoleIsRefusedByPlayerCommands() throws Exception {
    run("perm extremeitem.fixall", "money 5000");
    // The console is not a Player, so PlayerCommand refuses it before execute and no money is
    // taken.
    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "fixall");
    assertTrue(run().contains("Only players can use this command."));
    assertEquals(5000, balance());
  }

  @Test
  void cooldownRefusesTheSecondUseUnlessBypassed() throws Exception {
    run("perm extremeitem.fixall", "money 5000", "/fixall");
    assertTrue(run("/fixall").contains("You must wait"));
    assertEquals(4000, balance());
    assertTrue(run("perm extremeitem.cooldown.bypass", "/fixall").contains("All your items have been repaired."));
    assertEquals(3000, balance());
    // The hand is empty, yet the bypassed fixall still charged its 1000.
    assertNull(steve.getItemInHand());
  }
}
