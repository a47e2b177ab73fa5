/*
 * Holds two ItemList references as public first and second fields.
 */
package l;

public final class ListPair {
	public ItemList first;
	public ItemList second;

	public ListPair(ItemList g1, ItemList g2) {
		first = new ItemList();
		second = new ItemList();
		first = g1;
		second = g2;
	}
}
