package game;

// One frame of an animation: a sprite id and its offset.
public class AnimationFrame {
	public int imageId;
	/**
	 * Offset from the anchor point; a mirrored world effect negates dx.
	 */
	public int dx;
	public int dy;
}
