/*
 * Pairs an option id with its type number, both public fields.
 */
package game;

public class OptionTemplate {
	public int id;
	public int type;

	public OptionTemplate(int id, int type) {
		this.id = id;
		this.type = type;
	}
}
