package game;

import java.util.Vector;

// A class registry of the same kind as k.Static: the class indexes in the order they were registered.
public class NHQuyet {
	public static Vector classes = new Vector();

	/**
	 * Each call appends, so registering an index twice stores it twice.
	 */
	public static void regClass(int i) {
		// Vector holds only objects, so the int is boxed as an Integer.
		classes.addElement(new Integer(i));
	}
}
