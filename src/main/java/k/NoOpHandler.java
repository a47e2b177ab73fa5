/*
 * Static method that accepts an int and does nothing with it.
 */
package k;

public class NoOpHandler {
	public static void ignore(int disregard) {
	}
}
