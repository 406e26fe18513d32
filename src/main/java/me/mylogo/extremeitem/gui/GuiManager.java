/*
 * Keeps the Gui each player currently has open, keyed by UUID in a HashMap, so one player maps to
 * at most one GUI and setGui replaces any earlier entry.
 */
package me.mylogo.extremeitem.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.mylogo.extremeitem.ExtremeItem;

import org.bukkit.entity.HumanEntity;

public class GuiManager {

	private ExtremeItem plugin;
	private Map<UUID, Gui> guis;

	public GuiManager(ExtremeItem plugin) {
		this.plugin = plugin;
		this.guis = new HashMap<>();
	}

	public Gui getGui(UUID uuid) {
		return guis.get(uuid);
	}

	/**
	 * The HumanEntity overloads just look up by the entity's UUID.
	 */
	public Gui getGui(HumanEntity p) {
		return getGui(p.getUniqueId());
	}

	public void setGui(UUID uuid, Gui gui) {
		this.guis.put(uuid, gui);
	}

	public void setGui(HumanEntity he, Gui gui) {
		setGui(he.getUniqueId(), gui);
	}

	public void removeGuiFrom(UUID uniqueId) {
		guis.remove(uniqueId);
	}

}
