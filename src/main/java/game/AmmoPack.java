package game;

// A non-player character standing on the map.
public class AmmoPack {
	public NpcTemplate kind;
	public int x;
	public int y;
	/**
	 * A state of 15 keeps it from being painted; other values are drawn.
	 */
	public int state;
	public Path path;

	public AmmoPack(NpcTemplate kind, int x, int y) {
		this.kind = kind;
		this.x = x;
		this.y = y;
	}
}
