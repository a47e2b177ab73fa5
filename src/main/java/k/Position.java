/*
 * Holds x, y and z narrowed to short, plus kind and flags bytes.
 */
package k;

public final class Position {
	public short z;
	public short x;
	public short y;
	public byte kind;
	public byte flags = 0;

	public Position(int x, int y, int z) {
		this.z = (short) z;
		this.x = (short) x;
		this.y = (short) y;
	}
}
