package game;

// A map exit: entering it leaves the map.
public class Region {
	public int x1;
	public int y1;
	public int x2;
	public int y2;

	/**
	 * Corners are stored as given; nothing orders x1 before x2.
	 */
	public Region(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
