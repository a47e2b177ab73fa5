package lib;

import java.util.Vector;

/**
 * Stand-in for the runtime that re-runs the static set-up of registered classes. It keeps the
 * registry of class indexes; reinit clears every registered class and then runs its static
 * initialisation again, as the host does when the program starts anew in the same VM.
 */
public abstract class Stack {
	protected Vector classes;

	public Stack(Vector classes) {
		this.classes = classes;
	}

	public abstract void cinitclones(int i);

	public abstract void clears(int i);

	public void reinit() {
		int[] indexes = new int[classes.size()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = ((Integer) classes.elementAt(i)).intValue();
		}
		for (int i = 0; i < indexes.length; i++) {
			clears(indexes[i]);
		}
		for (int i = 0; i < indexes.length; i++) {
			cinitclones(indexes[i]);
		}
	}
}
