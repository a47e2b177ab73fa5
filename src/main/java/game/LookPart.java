package game;

// One sprite of a look set and its offset.
public class LookPart {
	public int spriteId;
	public int dx;
	public int dy;
}
