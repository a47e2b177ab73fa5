/*
 * Provides one static method, acceptInt, whose body is empty.
 */
package l;

public class IntAcceptor {
	public static void acceptInt(int i) {
	}
}
