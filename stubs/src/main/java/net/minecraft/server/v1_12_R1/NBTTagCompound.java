// Stand-in (stubs/) for the Minecraft 1.12 server's NBTTagCompound: typed values by key.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Only a value stored as exactly the asked type is read. The server's compound converts
     * between numeric tags, but here any other type gives the fallback.
     */
    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        return get(key, String.class, "");
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return get(key, Integer.class, 0);
    }

    public void setInt(String key, int value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        return get(key, Double.class, 0.0);
    }

    public void setDouble(String key, double value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return get(key, Long.class, 0L);
    }

    public void setLong(String key, long value) {
        values.put(key, value);
    }

    /** A new, empty compound when the key holds none. */
    public NBTTagCompound getCompound(String key) {
        return get(key, NBTTagCompound.class, new NBTTagCompound());
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((key, value) -> copy.values.put(key, value instanceof NBTTagCompound ? ((NBTTagCompound) value).copy() : value));
        return copy;
    }
}
