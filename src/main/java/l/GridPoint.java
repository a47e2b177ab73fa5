/*
 * Holds a point as short x, y and z plus flags and mode bytes; ints outside the short range wrap
 * when cast.
 */
package l;

public final class GridPoint {
	public short z;
	public short x;
	public short y;
	public byte flags;
	public byte mode;

	public GridPoint(int i, int j, int k) {
		mode = 0;
		z = (short) k;
		x = (short) i;
		y = (short) j;
	}
}
