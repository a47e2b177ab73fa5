package game;

// One look (head, body, leg or weapon): a sprite part for each part index.
public class LookSet {
	public LookPart parts[];
}
