package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Builds the sprites and the game's data tables. All data is plain and made by loops.
public class Assets {
	public static LookSet lookSets[];
	// Six 3x3 sparks stacked vertically (row n starts at y = n * 3).
	public static Image sparkImage;

	public static void load() {
		Sprites.load();

		// Image.createImage with a size gives a mutable image, so its Graphics can draw the
		// sparks.
		sparkImage = Image.createImage(3, 18);
		Graphics g = sparkImage.getGraphics();
		for (int i = 0; i < 6; i++) {
			g.setColor(i % 2 == 0 ? 0xFFFFA0 : 0xFFC040);
			g.fillRect(0, i * 3, 3, 3);
		}

		// 64 look sets of 18 parts: sprite 100 + set * 18 + part (100..1251).
		lookSets = new LookSet[64];
		for (int s = 0; s < lookSets.length; s++) {
			lookSets[s] = lookSet(s);
		}
		// 32 default head sets, the same data as the first 32 look sets.
		GameScreen.sprites = new LookSet[32];
		for (int s = 0; s < GameScreen.sprites.length; s++) {
			GameScreen.sprites[s] = lookSet(s);
		}

		// 200 animations of 2..4 frames: sprite 1700 + (a % 100) * 4 + frame (1700..2099).
		GameScreen.animations = new Animation[200];
		for (int a = 0; a < GameScreen.animations.length; a++) {
			// a % 100 makes animations 100..199 reuse the sprites of 0..99, but the frame count
			// follows a % 3. So animation 1 has 3 frames while 101 has 4.
			GameScreen.animations[a] = animation(1700 + (a % 100) * 4, 2 + a % 3);
		}
		// 24 skill effect templates of 4 frames (sprites 1700..1795).
		GameScreen.effectTemplates = new Animation[24];
		for (int i = 0; i < GameScreen.effectTemplates.length; i++) {
			// These share sprites with animations 0..23.
			GameScreen.effectTemplates[i] = animation(1700 + i * 4, 4);
		}
		// 24 hit animations of 3 frames (sprites 1800..1895).
		GameScreen.skillEffects = new Animation[24];
		for (int i = 0; i < GameScreen.skillEffects.length; i++) {
			GameScreen.skillEffects[i] = animation(1800 + i * 4, 3);
		}

		// 128 skills; frames hold 6..9 skill frames, altFrames 9..6.
		GameScreen.constants = new Skill[128];
		for (int s = 0; s < GameScreen.constants.length; s++) {
			Skill skill = new Skill();
			// Frames and altFrames always total 15, e.g. s = 0 gives 6 and 9, s = 3 gives 9 and 6.
			skill.frames = skillFrames(s, 6 + s % 4);
			skill.altFrames = skillFrames(s + 1, 9 - s % 4);
			// Range 1..24: s = 23 gives 24, s = 24 wraps to 1.
			skill.effectIndex = 1 + s % GameScreen.skillEffects.length;
			GameScreen.constants[s] = skill;
		}
	}

	private static LookSet lookSet(int s) {
		LookSet set = new LookSet();
		set.parts = new LookPart[18];
		for (int p = 0; p < set.parts.length; p++) {
			LookPart part = new LookPart();
			part.spriteId = 100 + s * 18 + p;
			set.parts[p] = part;
		}
		return set;
	}

	private static Animation animation(int firstSprite, int count) {
		Animation a = new Animation();
		a.frames = new AnimationFrame[count];
		for (int f = 0; f < count; f++) {
			AnimationFrame frame = new AnimationFrame();
			frame.imageId = firstSprite + f;
			frame.dx = 0;
			frame.dy = -12;
			a.frames[f] = frame;
		}
		return a;
	}

	// Layer A starts on frame 1, B on frame 3, C on frame 5; the skill effect is on the last
	// frame, after the hit frame (length - length / 3), so the skill waits for it to end.
	private static SkillFrame[] skillFrames(int s, int count) {
		SkillFrame frames[] = new SkillFrame[count];
		for (int i = 0; i < count; i++) {
			SkillFrame f = new SkillFrame();
			// Poses cycle through 0..29.
			f.pose = (s * 3 + i) % 30;
			if (i == 1) {
				// Ids land in 1..200; e.g. s = 5 gives A 11, B 12, C 16.
				f.animA = 1 + (s * 2) % 200;
				f.animAX = 10;
				f.animAY = -20;
			} else if (i == 3) {
				f.animB = 1 + (s * 2 + 1) % 200;
				f.animBX = 16;
				f.animBY = -16;
			} else if (i == 5) {
				f.animC = 1 + (s * 3) % 200;
				f.animCX = 20;
				f.animCY = -12;
			}
			// Count here is always 6..9, so frames 1, 3 and 5 exist. With count 6 the last frame
			// is 5 and carries both layer C and the effect.
			if (i == count - 1) {
				f.effectId = 1 + s % 24;
				f.effectX = 0;
				f.effectY = -20;
			}
			frames[i] = f;
		}
		return frames;
	}
}
