/*
 * Runtime-retained class annotation holding a required permission node, such as extremeitem.fixall
 * on the fix-all command.
 */
package me.mylogo.extremeitem.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Perm {

	String value();

}
