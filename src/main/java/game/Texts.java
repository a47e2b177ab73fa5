/*
 * Fixed English strings shown to the player; they are public and static, so other code can replace
 * them.
 */
package game;

public class Texts {
	public static String targetOutOfRange = "Target out of range";
	public static String itemReceived = "You received";
	public static String itemResultStart = "Upgrade failed:";
	public static String itemResultMiddle = "was not made, you keep";
	public static String modeTextOff = "Auto: off";
	public static String modeTextOn = "Auto: on";
	public static String relationPrefix = "Ally of";
	public static String relationSuffix = "";
	public static String playerDied = "You died. Press fire to rise.";
}
