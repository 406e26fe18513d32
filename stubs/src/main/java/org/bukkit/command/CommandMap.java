// Stand-in (stubs/) for the server's command map: commands by name, alias and prefix:name.
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CommandMap {

    private final Map<String, Command> knownCommands = new TreeMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        knownCommands.put(command.getName().toLowerCase(), command);
        knownCommands.put(fallbackPrefix + ":" + command.getName().toLowerCase(), command);
        for (String alias : command.getAliases())
            knownCommands.put(alias.toLowerCase(), command);
        return true;
    }

    /** Runs the line, without its slash; false when no command of that name is registered. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        Command command = knownCommands.get(parts[0].toLowerCase());
        if (command == null)
            return false;
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    /** The command names that start with the line, or the command's own completions once a space follows. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        if (parts.length == 1)
            return knownCommands.keySet().stream().filter(name -> name.startsWith(parts[0].toLowerCase()))
                    .collect(Collectors.toList());
        Command command = knownCommands.get(parts[0].toLowerCase());
        return command == null ? null : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }
}
