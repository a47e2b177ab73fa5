/*
 * Provides one static method taking an int, with an empty body.
 */
package l;

public class ValueAcceptor {
	public static void acceptValue(int i) {
	}
}
