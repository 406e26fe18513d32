package me.mylogo.extremeitem.items;

/**
 * This is the concrete subclass type, so the setters can return it and calls can be chained
 * without casts.
 */
public class NBTObject<This extends NBTObject<This>> {

    Object NBT_2;

    /**
     * Leaves NBT_2 null; only code in this package can use it, and it must assign NBT_2 before any
     * getter or setter is called.
     */
    NBTObject(){}

    public NBTObject(Object NMS_NBT) {
        this.NBT_2 = NMS_NBT;
    }

    public String getString(String key){
        return Ref.NBT.getString(NBT_2, key);
    }

    /**
     * The unchecked cast holds only while each subclass declares itself as This.
     */
    @SuppressWarnings("unchecked")
    public This setString(String key, String value){
        Ref.NBT.setString(NBT_2, key, value);

        return (This)this;
    }

    public int getInt(String key){
        return Ref.NBT.getInt(NBT_2, key);
    }

    @SuppressWarnings("unchecked")
    public This setInt(String key, int value){
        Ref.NBT.setInt(NBT_2, key, value);

        return (This) this;
    }

    public double getDouble(String key){
        return Ref.NBT.getDouble(NBT_2, key);
    }

    @SuppressWarnings("unchecked")
    public This setDouble(String key, double value){
        Ref.NBT.setDouble(NBT_2, key, value);

        return (This) this;
    }

    public long getLong(String key){
        return Ref.NBT.getLong(NBT_2, key);
    }

    @SuppressWarnings("unchecked")
    public This setLong(String key, long value){
        Ref.NBT.setLong(NBT_2, key, value);

        return (This) this;
    }

    public boolean hasKey(String key){
        return Ref.NBT.hasKey(NBT_2, key);
    }

    /**
     * Returns a raw, non-chained wrapper around the nested compound read from Ref.NBT.
     */
    public NBTObject getNBT(String key){
        return new NBTObject<>(Ref.NBT.getCompound(NBT_2, key));
    }

}
