package game;

// A sequence of sprite frames.
public class Animation {
	/**
	 * Frames advance one per game frame. Null or empty arrays make the effect managers play
	 * nothing.
	 */
	public AnimationFrame frames[];
}
