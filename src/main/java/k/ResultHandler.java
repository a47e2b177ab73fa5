/*
 * A callback with one method that takes no arguments and returns nothing.
 */
package k;

public interface ResultHandler {
	void handle();
}
