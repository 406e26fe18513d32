/*
 * Gives typed get and set access to an untyped NBT compound. Each accessor hands the stored
 * compound and the key to the matching Ref.NBT method. Setters return this, cast to the This type
 * parameter, so a subclass can chain calls and keep its own type.
 */
package me.mylogo.extremeitem.items;

/**
 * The casts in the setters are sound only when a subclass names itself as This, e.g. class X
 * extends NBTObject<X>.
 */
public class NBTObject<This extends NBTObject<This>> {

    /**
     * The raw compound that every accessor passes to Ref.NBT; its type is not checked here.
     */
    Object compound;

    /**
     * Leaves compound null; only code in this package can use it, and it must assign compound before
     * any getter or setter is called.
     */
    NBTObject(){}

    public NBTObject(Object compound) {
        this.compound = compound;
    }

    public String getString(String key){
        return Ref.NBT.getString(compound, key);
    }

    @SuppressWarnings("unchecked")
    public This setString(String key, String value){
        Ref.NBT.setString(compound, key, value);

        return (This)this;
    }

    public int getInt(String key){
        return Ref.NBT.getInt(compound, key);
    }

    @SuppressWarnings("unchecked")
    public This setInt(String key, int value){
        Ref.NBT.setInt(compound, key, value);

        return (This) this;
    }

    public double getDouble(String key){
        return Ref.NBT.getDouble(compound, key);
    }

    @SuppressWarnings("unchecked")
    public This setDouble(String key, double value){
        Ref.NBT.setDouble(compound, key, value);

        return (This) this;
    }

    public long getLong(String key){
        return Ref.NBT.getLong(compound, key);
    }

    @SuppressWarnings("unchecked")
    public This setLong(String key, long value){
        Ref.NBT.setLong(compound, key, value);

        return (This) this;
    }

    public boolean hasKey(String key){
        return Ref.NBT.hasKey(compound, key);
    }

    /**
     * Wraps the nested compound under key in a new raw NBTObject, so setters called on the result
     * return NBTObject and not the subclass type.
     */
    public NBTObject getNBT(String key){
        return new NBTObject<>(Ref.NBT.getCompound(compound, key));
    }

}
