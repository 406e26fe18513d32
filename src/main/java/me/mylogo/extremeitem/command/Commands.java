package me.mylogo.extremeitem.command;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers the plug-in's commands in the server's command map, after filling their fields from
 * the injectors added so far.
 */
public class Commands {

	private final JavaPlugin plugin;
	private final CommandMap commandMap;
	private final Map<Class<?>, Object> injectors = new HashMap<>();

	public Commands(JavaPlugin plugin) {
		this.plugin = plugin;
		// The command map is not part of the API; the server class has it on every version.
		try {
			Object server = Bukkit.getServer();
			commandMap = (CommandMap) server.getClass().getMethod("getCommandMap").invoke(server);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("The server has no command map", e);
		}
	}

	/**
	 * Every command registered afterwards gets the instance in each of its fields of that type.
	 */
	public <T> Commands addStaticForcedDependencyInjector(Class<T> type, T instance) {
		injectors.put(type, instance);
		return this;
	}

	public Commands registerCommand(Command command) {
		inject(command);
		Perm perm = command.getClass().getAnnotation(Perm.class);
		commandMap.register(plugin.getName().toLowerCase(), new org.bukkit.command.Command(command.getName(), "",
				"/" + command.getName(), Arrays.asList(command.getAliases())) {

			@Override
			public boolean execute(CommandSender sender, String commandLabel, String[] args) {
				if (perm != null && !sender.hasPermission(perm.value()))
					sender.sendMessage(Command.PREFIX + "You don't have permission to use this command.");
				else
					command.onCommand(sender, new ArgumentParser(args));
				return true;
			}

			@Override
			public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
				return command.completeTab(sender, this, new ArgumentParser(args));
			}
		});
		return this;
	}

	private void inject(Command command) {
		for (Class<?> type = command.getClass(); type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				Object instance = injectors.get(field.getType());
				if (instance != null && !Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					try {
						field.set(command, instance);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

}
