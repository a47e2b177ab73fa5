package game;

// An item lying on the map.
public class AiController {
	public ItemTemplate kind;
	/**
	 * Map coordinates; the canvas translates by the camera before drawing it.
	 */
	public int x;
	public int y;

	public AiController(ItemTemplate kind, int x, int y) {
		this.kind = kind;
		this.x = x;
		this.y = y;
	}
}
