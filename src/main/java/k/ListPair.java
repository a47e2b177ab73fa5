/*
 * Holds two ObjectList references supplied by the caller, replacing the default empty lists.
 */
package k;

import game.ObjectList;

public final class ListPair {
	public ObjectList first = new ObjectList();
	public ObjectList second = new ObjectList();

	public ListPair(
			ObjectList first, ObjectList second) {
		this.first = first;
		this.second = second;
	}
}
