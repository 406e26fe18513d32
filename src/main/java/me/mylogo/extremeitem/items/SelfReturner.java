/*
 * Declares one method through which an implementer reports a Class object.
 */
package me.mylogo.extremeitem.items;

public interface SelfReturner {

    Class<?> getSelf();

}
