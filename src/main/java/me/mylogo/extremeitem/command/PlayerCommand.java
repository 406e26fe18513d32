package me.mylogo.extremeitem.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command only players can run; any other sender gets a message and nothing runs.
 */
public abstract class PlayerCommand extends Command {

	public PlayerCommand(String name, String... aliases) {
		super(name, aliases);
	}

	@Override
	protected void onCommand(CommandSender sender, ArgumentParser ap) {
		if (sender instanceof Player)
			execute((Player) sender, ap);
		else
			sender.sendMessage(PREFIX + "Only players can use this command.");
	}

	protected abstract void execute(Player player, ArgumentParser ap);

}
