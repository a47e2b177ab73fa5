/*
 * Pairs an effect id with its type, both fixed at construction.
 */
package game;

public class EffectTemplate {
	public int id;
	public int type;

	public EffectTemplate(int id, int type) {
		this.id = id;
		this.type = type;
	}
}
