/*
 * Gives the absolute value by negation; Integer.MIN_VALUE overflows and stays negative.
 */
package game;

public class MathUtil {
	public static int abs(int i) {
		return i < 0 ? -i : i;
	}
}
