/*
 * Wraps one event id number, set by the constructor, publicly mutable.
 */
package game;

public class QueuedEvent {
	public int id;

	public QueuedEvent(int id) {
		this.id = id;
	}
}
