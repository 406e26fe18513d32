/*
 * Sender restrictions: players only, console only, or any sender.
 */
package me.mylogo.extremeitem.command;

public enum SenderType {

	PLAYER_ONLY, CONSOLE_ONLY, ANY;

}
