/*
 * Player command /eip for servers whose version string contains 8. It adds a custom potion effect
 * to the held potion, or to a new legacy potion stack if the hand holds none, and tab-completes
 * effect names. It takes exactly four arguments: a type starting with s (splash) or d (drink), an
 * effect name, a duration in seconds and an amplifier. Checks run in that order, and the first
 * failure sends its message and stops.
 */
package me.mylogo.extremeitem.cmd;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import me.mylogo.extremeitem.ExtremeConfig;
import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.command.ArgumentParser;
import me.mylogo.extremeitem.command.Perm;
import me.mylogo.extremeitem.command.PlayerCommand;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@Perm("extremeitem.eip")
public class EipCommand1_8 extends PlayerCommand {

  /**
   * Neither field is assigned in this class. ExtremeItem registers injectors for both types with
   * Commands.
   */
  private ExtremeItem plugin;
  private ExtremeConfig config;

  public EipCommand1_8() {
    super("eip");
  }

  @Override
  protected void execute(Player player, ArgumentParser ap) {
    if (ap.hasExactly(4)) {
      String type = ap.get(1).toLowerCase();
      // Only the first letter is checked, so splash, s, drink and d are all accepted.
      if (type.startsWith("s") || type.startsWith("d")) {
        String effectName = ap.get(2);
        PotionEffectType effect = getType(effectName);
        if (effect != null) {
          Integer durationSeconds = ap.getInt(3);
          if (durationSeconds != null) {
            Integer amplifier = ap.getInt(4);
            if (amplifier != null) {
              ItemStack hand = player.getItemInHand();
              // Any held POTION is kept as it is, and the splash or drink choice is applied only
              // when a new stack is created.
              if (hand == null || hand.getType() != Material.POTION) {
                // legacy potion item id; the data value selects splash or drinkable
                hand = new ItemStack(373, 1);
                if (type.startsWith("s"))
                  hand.setDurability((short) 16396);
                else
                  hand.setDurability((short) 8236);
              }
              // Potion durations are in ticks, 20 per second, so 30 seconds becomes 600 ticks.
              PotionEffect potionEffect =
                  new PotionEffect(effect, durationSeconds * 20, amplifier);
              PotionMeta itemMeta = (PotionMeta) hand.getItemMeta();
              // Passing true replaces any effect of the same type already on the potion.
              itemMeta.addCustomEffect(potionEffect, true);
              hand.setItemMeta(itemMeta);
              player.getInventory().setItemInHand(hand);
            } else
              player.sendMessage(config.getPrefix() + " What? Not a number for amplifier!");
          } else
            player.sendMessage(config.getPrefix() + " Definitely not a number for duration");
        } else
          player.sendMessage(config.getPrefix() + " That effect does not exist");
      } else
        player.sendMessage(config.getPrefix() + " Incorrect potion type");
    } else
      player.sendMessage(
          config.getPrefix() + " Usage: /eip <splash/drink> <effect> <duration in seconds> <amplifier=0>");
  }

  private PotionEffectType getType(String byName) {
    // Matches names case-insensitively and returns the first hit, or null if none matches. Null
    // entries in the values array are skipped before getName is called.
    return Arrays.stream(PotionEffectType.values()).filter(Objects::nonNull)
        .filter(type -> type.getName().equalsIgnoreCase(byName)).findFirst().orElse(null);
  }

  @Override
  protected List<String> completeTab(CommandSender sender, Command cmd, ArgumentParser ap) {
    // Both the names and the typed last argument are lowercased before prefix matching. An empty
    // last argument returns every name.
    List<String> sub = Arrays.stream(PotionEffectType.values()).filter(Objects::nonNull).map(PotionEffectType::getName)
        .collect(Collectors.toList());

    if (ap.hasAtLeast(1) && sub.size() > 0) {
      String val = ap.get(ap.size()).toLowerCase();
      if (!val.isEmpty())
        sub = sub.stream().filter(str -> str.toLowerCase().startsWith(val)).collect(Collectors.toList());
    }

    return sub;
  }
}
