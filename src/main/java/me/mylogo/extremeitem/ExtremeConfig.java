/*
 * Loads the plugin's YAML configuration once at construction and exposes typed getters over it:
 * prices and cooldowns as numbers, and player messages with '&' colour codes translated and
 * %prefix% filled in. Message getters all go through getString, and some then swap in their own
 * placeholder such as %money%, %required% or %time%. getTimeFrom turns a millisecond span into the
 * readable text used for %time%. Cooldown getters read seconds from the file and return
 * milliseconds, the unit getTimeFrom expects.
 */
package me.mylogo.extremeitem;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class ExtremeConfig {

  private ExtremeItem plugin;
  private FileConfiguration config;

  /**
   * Durations are in milliseconds, and each larger unit is built from the one before, so WEEK is
   * 604800000.
   */
  public static final long SECOND = 1000;
  public static final long MINUTE = 60 * SECOND;
  public static final long HOUR = 60 * MINUTE;
  public static final long DAY = 24 * HOUR;
  public static final long WEEK = 7 * DAY;

  public ExtremeConfig(ExtremeItem plugin) {
    this.plugin = plugin;

    initConfig();
  }

  /**
   * saveDefaultConfig writes the bundled config.yml only when none exists on disk, and
   * reloadConfig then reads the file. The loaded object is cached after both steps, and every
   * getter reads this cached copy.
   */
  private void initConfig() {
    plugin.saveDefaultConfig();
    plugin.reloadConfig();

    this.config = plugin.getConfig();
  }

  public String getString(String key) {
    // Colour codes are translated before %prefix% is replaced. The prefix is translated on its own
    // by getPrefix, so both parts come out coloured.
    return ChatColor.translateAlternateColorCodes('&', config.getString(key)).replace("%prefix%", getPrefix());
  }

  public String getPrefix() {
    return ChatColor.translateAlternateColorCodes('&', config.getString("prefix"));
  }

  public int getFixAllMoney() {
    // Bukkit's getInt returns 0 for a missing key.
    return config.getInt("fix_all_money");
  }

  public int getFixHandMoney() {
    return config.getInt("fix_hand_money");
  }

  public String getNotRepairable() {
    return getString("not_repairable");
  }

  public String getNotEnoughMoney(int money) {
    return getString("not_enough_money").replace("%money%", String.valueOf(money));
  }

  public String getAllItemsFixed() {
    return getString("fixed_all_items");
  }

  public String getHandFixed() {
    return getString("fixed_hand_item");
  }

  public String getRenameUsage() {
    return getString("rename_usage");
  }

  public String getRenamed() {
    return getString("item_renamed");
  }

  public int getRenameMoney() {
    return config.getInt("rename_money");
  }

  public String getNewLoreUsage() {
    return getString("new_lore_usage");
  }

  public int getNewLoreMoney() {
    return config.getInt("new_lore_money");
  }

  public String getLoreLineAdded() {
    return getString("lore_added");
  }

  public String getNotEnoughLevel(int price) {
    return getString("not_enough_level").replace("%required%", String.valueOf(price));
  }

  /**
   * Splits a millisecond duration into weeks, days, hours, minutes and seconds, subtracting each
   * larger unit before dividing. It then joins the non-zero parts with spaces, taking singular or
   * plural words from the time.* keys. For example, 90061000 gives 1 day 1 hour 1 minute 1 second,
   * and 2 * WEEK + 3 * HOUR gives 2 weeks 3 hours. Milliseconds left below one second are dropped.
   */
  public String getTimeFrom(long duration) {
    long weeks = duration / WEEK;
    long days = (duration - weeks * WEEK) / DAY;
    long hours = (duration - weeks * WEEK - days * DAY) / HOUR;
    long minutes = (duration - weeks * WEEK - days * DAY - hours * HOUR) / MINUTE;
    long seconds = (duration - weeks * WEEK - days * DAY - hours * HOUR - minutes * MINUTE) / SECOND;

    StringBuilder sb = new StringBuilder();
    // first records whether anything has been appended yet, so a space goes only between parts and
    // never at the start.
    boolean first = true;

    if (weeks > 0) {
      first = false;
      sb.append(weeks).append(" ");
      if (weeks == 1) {
        sb.append(config.getString("time.week", "week"));
      } else {
        sb.append(config.getString("time.weeks", "weeks"));
      }
    }
    if (days > 0) {
      if (first) {
        first = false;
      } else {
        sb.append(" ");
      }
      sb.append(days).append(" ");
      if (days == 1) {
        sb.append(config.getString("time.day", "day"));
      } else {
        sb.append(config.getString("time.days", "days"));
      }
    }
    if (hours > 0) {
      if (first) {
        first = false;
      } else {
        sb.append(" ");
      }
      sb.append(hours).append(" ");
      if (hours == 1) {
        sb.append(config.getString("time.hour", "hour"));
      } else {
        sb.append(config.getString("time.hours", "hours"));
      }
    }
    if (minutes > 0) {
      if (first) {
        first = false;
      } else {
        sb.append(" ");
      }
      sb.append(minutes).append(" ");
      if (minutes == 1) {
        sb.append(config.getString("time.minute", "minute"));
      } else {
        sb.append(config.getString("time.minutes", "minutes"));
      }
    }
    if (seconds > 0) {
      if (!first) {
        sb.append(" ");
      }
      sb.append(seconds).append(" ");
      if (seconds == 1) {
        sb.append(config.getString("time.second", "second"));
      } else {
        sb.append(config.getString("time.seconds", "seconds"));
      }
    }

    String niceTime = sb.toString();
    // Durations under one second leave the builder empty and fall back to 0 seconds. Negative
    // durations do the same, because Java division truncates toward zero and every part stays zero
    // or below.
    if (niceTime.isEmpty()) {
      niceTime = "0 " + config.getString("time.seconds", "seconds");
    }

    return niceTime;
  }

  public String getCooldownMustWait(long time) {
    return getString("must_wait").replace("%time%", getTimeFrom(time));
  }

  public long getCooldownFixAll() {
    // The file holds seconds, and multiplying by SECOND gives milliseconds, so 30 becomes 30000.
    return config.getLong("cooldown_fix_all") * SECOND;
  }

  public long getCooldownFixHand() {
    return config.getLong("cooldown_fix_hand") * SECOND;
  }

  public long getCooldownRename() {
    return config.getLong("cooldown_rename") * SECOND;
  }

  public long getCooldownNewLore() {
    return config.getLong("cooldown_newlore") * SECOND;
  }
}
