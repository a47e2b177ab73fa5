package game;

import javax.microedition.lcdui.Graphics;

// The effect a skill frame starts on its character; the skill waits until it ends.
public class SkillEffect {
	public int timer;
	public int x;
	public int y;
	private GameCharacter owner;
	private Animation template;
	private int frame;

	/**
	 * Starts at the owner's position; with no owner it sits at 0,0.
	 */
	public SkillEffect(GameCharacter owner, Animation template) {
		this.owner = owner;
		this.template = template;
		if (owner != null) {
			this.x = owner.posX;
			this.y = owner.posY;
		}
	}

	// Loops the frames while the timer counts down, then releases the owner.
	public void update() {
		frame++;
		// Wraps to 0 past the last frame, and also when there is no template or frame array.
		if (template == null || template.frames == null || frame >= template.frames.length) {
			frame = 0;
		}
		timer--;
		// Clears the owner's effect only if it is still this one, so a newer effect stays.
		if (timer <= 0 && owner != null && owner.charSkillEffect == this) {
			owner.charSkillEffect = null;
		}
	}

	public void paint(Graphics g) {
		if (template == null || template.frames == null || frame >= template.frames.length) {
			return;
		}
		AnimationFrame f = template.frames[frame];
		if (f != null) {
			Sprites.draw(g, f.imageId, x + f.dx, y + f.dy, 0, 3);
		}
	}
}
