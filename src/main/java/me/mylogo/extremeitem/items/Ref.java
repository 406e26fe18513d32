/*
 * Takes the version package from the running server class and uses it to build class names under
 * the Minecraft and CraftBukkit packages, then calls methods on those classes by name through
 * reflection. invoke matches on name and argument count only, calls the first public method that
 * fits, and turns reflection failures into IllegalStateException. NBTRef goes through invoke for
 * each tag method of a raw compound, casting the result to the type it returns.
 */
package me.mylogo.extremeitem.items;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;

/**
 * Reaches the server's own classes of the running version by reflection, so the plug-in is built
 * against the API alone.
 */
public final class Ref {

    /**
     * The version package of the server class, such as v1_12_R1.
     */
    public static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

    /**
     * NBTRef holds no fields, so this one instance serves every caller.
     */
    public static final NBTRef NBT = new NBTRef();

    private Ref() {
    }

    public static Class<?> getNMSClass(String name) {
        // With VERSION v1_12_R1 and the name NBTTagCompound this loads
        // net.minecraft.server.v1_12_R1.NBTTagCompound.
        return getClass("net.minecraft.server." + VERSION + "." + name);
    }

    public static Class<?> getCraftClass(String name) {
        return getClass("org.bukkit.craftbukkit." + VERSION + "." + name);
    }

    private static Class<?> getClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Made unchecked so callers, static field initializers among them, need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the method of that name and number of parameters; on a Class target, the static one.
     */
    public static Object invoke(Object target, String name, Object... args) {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // Overloads with the same count are not told apart by argument type, so the first one
            // getMethods returns is called; arguments of the wrong type make Method.invoke throw
            // IllegalArgumentException, which passes through uncaught.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target instanceof Class ? null : target, args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + name + " in " + type.getName());
    }

    /**
     * The methods of the server's NBTTagCompound, called on a raw tag.
     */
    public static final class NBTRef {

        public Object newCompound() {
            try {
                return getNMSClass("NBTTagCompound").getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public String getString(Object nbt, String key) {
            return (String) invoke(nbt, "getString", key);
        }

        public void setString(Object nbt, String key, String value) {
            invoke(nbt, "setString", key, value);
        }

        public int getInt(Object nbt, String key) {
            // invoke returns primitive results boxed, hence the cast before unboxing.
            return (Integer) invoke(nbt, "getInt", key);
        }

        public void setInt(Object nbt, String key, int value) {
            invoke(nbt, "setInt", key, value);
        }

        public double getDouble(Object nbt, String key) {
            return (Double) invoke(nbt, "getDouble", key);
        }

        public void setDouble(Object nbt, String key, double value) {
            invoke(nbt, "setDouble", key, value);
        }

        public long getLong(Object nbt, String key) {
            return (Long) invoke(nbt, "getLong", key);
        }

        public void setLong(Object nbt, String key, long value) {
            invoke(nbt, "setLong", key, value);
        }

        public boolean hasKey(Object nbt, String key) {
            return (Boolean) invoke(nbt, "hasKey", key);
        }

        public Object getCompound(Object nbt, String key) {
            return invoke(nbt, "getCompound", key);
        }

    }

}
