/*
 * Holds a mob kind's type number, set once by the constructor.
 */
package game;

public class MobTemplate {
	public int type;

	public MobTemplate(int type) {
		this.type = type;
	}
}
