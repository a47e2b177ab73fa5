package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Spawns animations played once: world effects at a map position, or effects attached to a character.
public class EffectManager {
	private static Vector effects = new Vector();

	// One world effect.
	private static class WorldEffect {
		Animation animation;
		int frame;
		int x;
		int y;
		int layer;
		boolean mirrored;
	}

	// Layer 0/1 paints behind characters, 2 in front.
	public static void addEffect(int animId, int x, int y, int layer) {
		add(animId, x, y, layer, false);
	}

	// Mirrored (transform 2) when dir is -1.
	public static void addDirectedEffect(int animId, int x, int y, int layer, byte dir) {
		// Any dir other than -1, including 0, draws unmirrored.
		add(animId, x, y, layer, dir == -1);
	}

	// Layer 1 paints behind the character, 2 in front.
	public static void addCharacterEffect(int animId, GameCharacter c, int layer) {
		Animation a = animation(animId);
		if (a == null || c == null) {
			return;
		}
		// The character's actors list holds it from here; layer decides which of its two paint
		// calls draws it.
		c.actors.addElement(new AttachedEffect(a, layer));
	}

	public static void update() {
		// Backwards so removing an element does not skip the next one.
		for (int i = effects.size() - 1; i >= 0; i--) {
			WorldEffect e = (WorldEffect) effects.elementAt(i);
			e.frame++;
			// Removed once past its last frame, so paint never reads past the array. An effect
			// added earlier in the same nextFrame is advanced before its first paint, so its frame
			// 0 is not shown.
			if (e.frame >= e.animation.frames.length) {
				effects.removeElementAt(i);
			}
		}
	}

	public static void paint(Graphics g, boolean front) {
		for (int i = 0; i < effects.size(); i++) {
			WorldEffect e = (WorldEffect) effects.elementAt(i);
			// Layers 0 and 1 go in the behind pass, 2 and above in the front pass.
			if ((e.layer >= 2) != front) {
				continue;
			}
			AnimationFrame f = e.animation.frames[e.frame];
			if (f == null) {
				continue;
			}
			if (e.mirrored) {
				// Mirroring negates dx so the offset flips side together with the sprite.
				Sprites.draw(g, f.imageId, e.x - f.dx, e.y + f.dy, 2, 3);
			} else {
				Sprites.draw(g, f.imageId, e.x + f.dx, e.y + f.dy, 0, 3);
			}
		}
	}

	private static void add(int animId, int x, int y, int layer, boolean mirrored) {
		Animation a = animation(animId);
		if (a == null) {
			return;
		}
		WorldEffect e = new WorldEffect();
		e.animation = a;
		e.x = x;
		e.y = y;
		e.layer = layer;
		e.mirrored = mirrored;
		effects.addElement(e);
	}

	// Null for a missing id or an animation without frames.
	private static Animation animation(int animId) {
		Animation all[] = GameScreen.animations;
		if (all == null || animId < 0 || animId >= all.length) {
			return null;
		}
		Animation a = all[animId];
		if (a == null || a.frames == null || a.frames.length == 0) {
			return null;
		}
		return a;
	}
}
