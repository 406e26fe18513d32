// Stand-in (stubs/) for the Bukkit API's CommandSender.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    void sendMessage(String message);

    boolean hasPermission(String name);
}
