/*
 * Keeps PressListener objects in an ItemList and passes press, release and per-tick update calls
 * to each non-null entry in list order, removing listeners once they report finished.
 */
package l;

import javax.microedition.lcdui.Graphics;

public class ListenerGroup {
	public ItemList items;

	public ListenerGroup() {
		items = new ItemList();
	}

	public final void notifyPress(Graphics g, int i, int j, int k) {
		for (int l = 0; l < items.size(); l++) {
			PressListener p;
			if ((p = (PressListener) items.elementAt(l)) != null) {
				p.onPress(g, i, j);
			}
		}

	}

	public final void notifyRelease(Graphics g, int i, int j, int k) {
		for (int l = 0; l < items.size(); l++) {
			PressListener p;
			if ((p = (PressListener) items.elementAt(l)) != null) {
				p.onRelease(g, i, j);
			}
		}

	}

	public final void updateListeners(byte byte0, int j) {
		PressListener p;
		for (int k = 0; k < items.size(); k++) {
			if ((p = (PressListener) items.elementAt(k)) != null) {
				p.update();
				// Listeners that report themselves finished are dropped.
				if (p.finished) {
					items.removeElement(p);
					// Steps k back so the loop reads this index again after the removal instead of
					// moving past it.
					k--;
				}
			}
		}

		// These two combinations drop every listener.
		if (byte0 == 0 && j == 14) {
			items.removeAllElements();
		}
		if (byte0 == 1 && j == 0) {
			items.removeAllElements();
		}
	}
}
