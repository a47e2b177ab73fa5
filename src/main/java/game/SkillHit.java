package game;

// One hit target of an attack and the animation played on it.
public class SkillHit {
	public Mob monster;
	public GameCharacter character;
	public Animation animation;
	/**
	 * Index into animation.frames; out of range draws nothing instead of throwing.
	 */
	public int frame;
	public boolean started;

	// -1 (nothing drawn) when there is no frame at the current index.
	public int currentImage() {
		if (animation == null || animation.frames == null || frame < 0 || frame >= animation.frames.length
				|| animation.frames[frame] == null) {
			return -1;
		}
		return animation.frames[frame].imageId;
	}
}
