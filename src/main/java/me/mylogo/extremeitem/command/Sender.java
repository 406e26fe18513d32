/*
 * Runtime-retained class annotation naming which SenderType may use a command, ANY unless set
 * otherwise.
 */
package me.mylogo.extremeitem.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Sender {

	SenderType sender() default SenderType.ANY;

}
