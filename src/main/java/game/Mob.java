/*
 * A monster with a position, a facing and a four-step frame counter advanced on each update. onHit
 * starts a four-update hit pose, during which paint draws the base sprite raised by 2 px. A mob in
 * state 0 is not drawn.
 */
package game;

import javax.microedition.lcdui.Graphics;

// A monster on the map, or a pet that follows its character.
public class Mob {
	public int templateId;
	public int x;
	public int y;
	public int state = 2;
	public int category;
	public int targetX;
	public int targetY;
	public int direction = 1;
	public int height = 24;
	public boolean targetable = true;
	public GameCharacter attacker;
	private MobTemplate template;
	private int frame;
	private int hitTicks;

	public Mob(MobTemplate template, int templateId, int x, int y) {
		this.template = template;
		this.templateId = templateId;
		this.x = x;
		this.y = y;
	}

	public MobTemplate getTemplate() {
		return template;
	}

	public boolean isTargetable() {
		return targetable;
	}

	public void onHit() {
		hitTicks = 4;
	}

	public void update() {
		frame = (frame + 1) % 4;
		if (hitTicks > 0) {
			hitTicks--;
		}
	}

	public void paint(Graphics g) {
		if (state == 0) {
			return;
		}
		// The sprite is 1500 + templateId % 100, plus frame / 2 when not hit. For example,
		// templateId 10 at frame 3 uses 1501, and direction -1 draws it mirrored.
		Sprites.draw(g, 1500 + templateId % 100 + (hitTicks > 0 ? 0 : frame / 2), x, y - (hitTicks > 0 ? 2 : 0), direction == -1 ? 2 : 0, 33);
	}
}
