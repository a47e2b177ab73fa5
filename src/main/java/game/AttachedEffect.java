/*
 * Advances an animation by one frame on each update and draws the current frame from onPress for
 * layer 1 or from onRelease for layer 2. After the last frame it sets finished and draws nothing
 * more.
 */
package game;

import javax.microedition.lcdui.Graphics;

import k.Actor;

// An animation played once on a character: behind it on layer 1, in front on layer 2.
public class AttachedEffect extends Actor {
	private Animation animation;
	private int layer;
	private int frame;

	public AttachedEffect(Animation animation, int layer) {
		this.animation = animation;
		this.layer = layer;
		// A missing or empty animation is finished at once, so update and paint never index into
		// it.
		if (animation == null || animation.frames == null || animation.frames.length == 0) {
			finished = true;
		}
	}

	public void onPress(Graphics g, int x, int y) {
		if (layer == 1) {
			paint(g, x, y);
		}
	}

	public void onRelease(Graphics g, int x, int y) {
		if (layer == 2) {
			paint(g, x, y);
		}
	}

	public void update() {
		if (finished) {
			return;
		}
		frame++;
		// The index is clamped to the last frame as it finishes, so frame always stays a valid
		// index.
		if (frame >= animation.frames.length) {
			frame = animation.frames.length - 1;
			finished = true;
		}
	}

	private void paint(Graphics g, int x, int y) {
		if (finished) {
			return;
		}
		AnimationFrame f = animation.frames[frame];
		if (f != null) {
			Sprites.draw(g, f.imageId, x + f.dx, y + f.dy, 0, 3);
		}
	}
}
