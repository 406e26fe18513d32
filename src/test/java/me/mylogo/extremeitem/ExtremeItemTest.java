/*
 * Checks what enabling the plug-in leaves behind: the config file, the registered command names
 * and their tab completion. It also checks that the users file appears only after a command was
 * used and the server restarted, and how the config writes a span of milliseconds as text.
 */
package me.mylogo.extremeitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class ExtremeItemTest extends ServerTest {

  @Test
  void enableWritesConfigAndRegistersCommandsDisableSavesUsers() throws Exception {
    File data = new File(root, "plugins/ExtremeItem");
    assertTrue(new File(data, "config.yml").isFile());
    assertEquals("[addsac, addsaccmd, addsacrifice, addsacrificecommand]" + System.lineSeparator(), run("tab /adds"));
    assertEquals("[eie, eip, eiu]" + System.lineSeparator(), run("tab /ei"));
    assertTrue(run("tab /").contains("shiny"));
    assertFalse(new File(data, "users.json").exists());

    run("perm extremeitem.fixall", "money 2000", "/fixall");
    restart();
    assertTrue(new File(data, "users.json").isFile());
    // The cooldown from before the restart still holds, so it was read back from users.json.
    assertTrue(run("perm extremeitem.fixall", "money 2000", "/fixall").contains("You must wait"));
  }

  @Test
  void cooldownTimeReadsInParts() {
    ExtremeConfig config = ExtremeItem.getInstance().getExtremeConfig();
    // 90061000 ms is 86400000 + 3600000 + 60000 + 1000, one of each unit.
    assertEquals("1 day 1 hour 1 minute 1 second", config.getTimeFrom(90061000));
    assertEquals("2 weeks 3 seconds", config.getTimeFrom(2 * ExtremeConfig.WEEK + 3999));
    assertEquals("0 seconds", config.getTimeFrom(999));
  }
}
