package game;

// The animation data of a skill.
public class Skill {
	/**
	 * Either frame array may be null; nothing here allocates them.
	 */
	public SkillFrame frames[];
	public SkillFrame altFrames[];
	// 1-based into GameScreen.skillEffects.
	public int effectIndex;
}
