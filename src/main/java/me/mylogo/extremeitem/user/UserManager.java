/*
 * Holds the loaded ExtremeUser list in memory, reading it once in the constructor via
 * JsonSerialization and writing it back in onDisable. getUser creates and adds a user on first
 * lookup, so it never returns null.
 */
package me.mylogo.extremeitem.user;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.mylogo.extremeitem.ExtremeItem;
import me.mylogo.extremeitem.JsonSerialization;

import org.bukkit.entity.HumanEntity;

public class UserManager {
	private ExtremeItem plugin;

	private List<ExtremeUser> users;

	private JsonSerialization<ExtremeUser> userJsonSerialization;

	public UserManager(ExtremeItem plugin) {
		this.plugin = plugin;
		userJsonSerialization = new JsonSerialization<>(ExtremeUser::save, ExtremeUser::new, this::getUsersFile);
		users = userJsonSerialization.read();
	}

	public void onDisable() {
		userJsonSerialization.save(users);
	}

	private ExtremeUser getUserAbsolute(UUID uuid) {
		// Linear scan over the list, returning null when no user matches.
		return users.stream().filter(u -> u.getUuid().equals(uuid)).findFirst().orElse(null);
	}

	/**
	 * Resolves to users.tmp when temp is true, otherwise users.json, inside the plugin data
	 * folder.
	 */
	private File getUsersFile(boolean temp) {
		return new File(plugin.getDataFolder(), "users." + (temp ? "tmp" : "json"));
	}

	public ExtremeUser getUser(UUID uuid) {
		ExtremeUser user = getUserAbsolute(uuid);
		// The new user joins the list, so it is saved on disable even if never updated.
		if (user == null)
			users.add(user = new ExtremeUser(uuid));
		return user;
	}

	public ExtremeUser getUser(HumanEntity player) {
		return getUser(player.getUniqueId());
	}
}
