// Stand-in (stubs/) for the Bukkit API's PluginManager: hands each event to the registered @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Consumer<Object>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                // Unlike Bukkit, this stub ignores the plugin argument, the handler priority and
                // ignoreCancelled, so handlers run in registration order.
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event))
                        invoke(method, listener, event);
                });
            }
        }
    }

    public void callEvent(Object event) {
        handlers.forEach(handler -> handler.accept(event));
    }

    private static void invoke(Method method, Listener listener, Object event) {
        try {
            method.invoke(listener, event);
        } catch (InvocationTargetException e) {
            // Bukkit logs a handler's exception and goes on with the next handler, but this stub
            // rethrows it and ends the call.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
