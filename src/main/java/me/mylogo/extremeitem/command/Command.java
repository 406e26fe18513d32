package me.mylogo.extremeitem.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * A command of the plug-in under its name and aliases. Commands registers it in the server, so it
 * runs only for senders that hold the node of its class's Perm.
 */
public abstract class Command {

	public static String PREFIX;
	public static String USAGE;
	public static final String GREEN = ChatColor.GREEN.toString();

	private final String name;
	private final String[] aliases;

	public Command(String name, String... aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public String[] getAliases() {
		return aliases;
	}

	protected abstract void onCommand(CommandSender sender, ArgumentParser ap);

	/**
	 * No completions unless a command overrides it.
	 */
	protected List<String> completeTab(CommandSender sender, org.bukkit.command.Command cmd, ArgumentParser ap) {
		return new ArrayList<>();
	}

}
