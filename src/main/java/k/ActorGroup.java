/*
 * Holds a list of actors, forwards press and release coordinates to each non-null one, and on
 * update runs each actor and removes those marked finished.
 */
package k;

import javax.microedition.lcdui.Graphics;

import game.ObjectList;

public class ActorGroup {
	public ObjectList actors = new ObjectList();

	public final void dispatchPress(Graphics reader, int x, int y, int button) {
		for (int i = 0; i < this.actors.size(); i++) {
			Actor listener = (Actor) this.actors.elementAt(i);
			if (listener != null) {
				listener.onPress(reader, x, y);
			}
		}
	}

	public final void dispatchRelease(Graphics reader, int x, int y, int button) {
		for (int i = 0; i < this.actors.size(); i++) {
			Actor listener = (Actor) this.actors.elementAt(i);
			if (listener != null) {
				listener.onRelease(reader, x, y);
			}
		}
	}

	// Updates every actor, drops finished ones and clears the group for two specific mode/step pairs.
	public final void update(byte mode, int step) {
		for (int i = 0; i < this.actors.size(); i++) {
			Actor actor = (Actor) this.actors.elementAt(i);
			if (actor != null) {
				actor.update();
				if (actor.finished) {
					this.actors.removeElement(actor);
					// Stepping i back reads the same index again, so the entry that moves into the
					// removed slot is not skipped.
					i--;
				}
			}
		}
		// Clearing runs after the update pass, so every actor still gets this update before being
		// dropped.
		if (mode == 0 && step == 14) {
			this.actors.removeAllElements();
		}
		if (mode == 1 && step == 0) {
			this.actors.removeAllElements();
		}
	}
}
