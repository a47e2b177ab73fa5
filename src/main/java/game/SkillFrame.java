package game;

// One frame of a skill animation: the character's pose, up to three effect layers and a skill effect.
public class SkillFrame {
	/**
	 * Fields default to 0, which reads as no layer and no effect.
	 */
	public int pose;
	// 1-based into GameScreen.animations, 0 = none.
	public int animA;
	public int animB;
	public int animC;
	public int animAX;
	public int animAY;
	public int animBX;
	public int animBY;
	public int animCX;
	public int animCY;
	// 1-based into GameScreen.effectTemplates, 0 = none.
	public int effectId;
	public int effectX;
	public int effectY;
}
