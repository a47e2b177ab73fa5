/*
 * Holds an NPC kind's id number, set once by the constructor.
 */
package game;

public class NpcTemplate {
	public int id;

	public NpcTemplate(int id) {
		this.id = id;
	}
}
