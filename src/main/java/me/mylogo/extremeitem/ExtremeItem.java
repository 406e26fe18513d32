/*
 * Serves as the plugin entry point. On enable it builds the configuration and the item, GUI,
 * sacrifice and user managers, hooks a Vault economy if one is registered, and registers the
 * player listener and then the commands. Other classes reach this shared state through the static
 * instance or the getters. Command classes are handed the configuration and this plugin through
 * the Commands registry's injectors. On disable only the user manager is told to shut down.
 */
package me.mylogo.extremeitem;

import me.mylogo.extremeitem.cmd.AddSacrificeCommand;
import me.mylogo.extremeitem.cmd.AddSacrificeCommandCommand;
import me.mylogo.extremeitem.cmd.EieCommand;
import me.mylogo.extremeitem.cmd.EipCommand1_12;
import me.mylogo.extremeitem.cmd.EipCommand1_8;
import me.mylogo.extremeitem.cmd.EiuCommand;
import me.mylogo.extremeitem.cmd.FixAllCommand;
import me.mylogo.extremeitem.cmd.FixHandCommand;
import me.mylogo.extremeitem.cmd.NewLoreCommand;
import me.mylogo.extremeitem.cmd.RenameCommand;
import me.mylogo.extremeitem.cmd.SacrificeCommand;
import me.mylogo.extremeitem.cmd.ShinyCommand;
import me.mylogo.extremeitem.command.Command;
import me.mylogo.extremeitem.command.Commands;
import me.mylogo.extremeitem.gui.GuiManager;
import me.mylogo.extremeitem.items.ItemManager;
import me.mylogo.extremeitem.items.Ref;
import me.mylogo.extremeitem.listeners.PlayerListener;
import me.mylogo.extremeitem.sacrifice.SacrificeManager;
import me.mylogo.extremeitem.user.UserManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtremeItem extends JavaPlugin {

  private static ExtremeItem instance;

  private Economy economy;
  private ExtremeConfig extremeConfig;
  private UserManager userManager;
  private ItemManager itemManager;
  private SacrificeManager sacrificeManager;
  private GuiManager guiManager;

  @Override
  public void onEnable() {
    // This is set first so that anything constructed below can already reach the plugin through
    // getInstance.
    instance = this;

    // The configuration is built before the managers, and initTiers runs only once every manager
    // exists.
    extremeConfig = new ExtremeConfig(this);
    itemManager = new ItemManager(this);
    guiManager = new GuiManager(this);
    sacrificeManager = new SacrificeManager(this);
    userManager = new UserManager(this);

    sacrificeManager.initTiers();

    // Vault is optional: without a registered Economy provider, economy stays null and getEconomy
    // returns null.
    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
    if (economyProvider != null) {
      economy = economyProvider.getProvider();
    } else
      System.out.println("NO VAULT WAS FOUND FOR EXTREEEMMEEEE");

    Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);

    // Command messages such as those in AddSacrificeCommand use these static strings. USAGE is
    // built from PREFIX, so PREFIX has to be assigned first.
    Command.PREFIX = extremeConfig.getPrefix() + " ";
    Command.USAGE = Command.PREFIX + "Correct usage: /" + Command.GREEN;

    // Both injectors are added before any registerCommand call. Several command classes declare
    // ExtremeConfig or ExtremeItem fields that their constructors never assign.
    Commands commands = new Commands(this).addStaticForcedDependencyInjector(ExtremeConfig.class, extremeConfig)
        .addStaticForcedDependencyInjector(ExtremeItem.class, this).registerCommand(new FixAllCommand())
        .registerCommand(new FixHandCommand()).registerCommand(new RenameCommand()).registerCommand(new NewLoreCommand())
        .registerCommand(new EiuCommand()).registerCommand(new ShinyCommand()).registerCommand(new EieCommand())
        .registerCommand(new AddSacrificeCommand(this)).registerCommand(new AddSacrificeCommandCommand())
        .registerCommand(new SacrificeCommand());

    // The server version string from Ref picks the /eip implementation, and any version containing
    // 8 gets the legacy one.
    if (Ref.VERSION.contains("8"))
      commands.registerCommand(new EipCommand1_8());
    else
      commands.registerCommand(new EipCommand1_12());
  }

  @Override
  public void onDisable() {
    userManager.onDisable();
  }

  public Economy getEconomy() {
    return economy;
  }

  /**
   * Returns whether this item is repairable (true/false)
   */
  public boolean isRepairable(ItemStack item) {
    // Item types with a max durability of 30 or less count as not repairable, including types with
    // no durability at all (0).
    return item.getType().getMaxDurability() > 30;
  }

  public ItemManager getItemManager() {
    return itemManager;
  }

  public SacrificeManager getSacrificeManager() {
    return sacrificeManager;
  }

  public GuiManager getGuiManager() {
    return guiManager;
  }

  public ExtremeConfig getExtremeConfig() {
    return extremeConfig;
  }

  public static ExtremeItem getInstance() {
    return instance;
  }

  public UserManager getUserManager() {
    return userManager;
  }
}
