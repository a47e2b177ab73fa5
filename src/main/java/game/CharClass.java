/*
 * Holds only a character's numeric class id.
 */
package game;

public class CharClass {
	public int id;
}
