/*
 * Static method that accepts an int and does nothing with it.
 */
package k;

public class NoOpHook {
	public static void ignore(int disregard) {
	}
}
