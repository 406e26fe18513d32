/*
 * Wraps a single untyped NBT value in a final field set at construction.
 */
package me.mylogo.extremeitem.items;

public class NBTBase {

    private final Object NBT;

    public NBTBase(Object NBT) {
        this.NBT = NBT;
    }


}
