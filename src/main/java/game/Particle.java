package game;

import javax.microedition.lcdui.Graphics;

// A small spark left by a weapon; its owner drops it at frame 6.
public class Particle {
	public int frame;
	private int x;
	private int y;
	private int kind;

	public Particle(int x, int y, int kind) {
		this.x = x;
		this.y = y;
		this.kind = kind;
	}

	public void update() {
		frame++;
	}

	// Sprites 1680..1691: six frames per kind (kinds 0 and 1).
	public void paint(Graphics g) {
		// Clamps to 0..5, so frame 6 or a negative frame redraws an end frame.
		int f = frame < 0 ? 0 : (frame > 5 ? 5 : frame);
		// kind & 1 keeps ids inside 1680..1691; kind 3 draws like kind 1.
		Sprites.draw(g, 1680 + (kind & 1) * 6 + f, x, y, 0, 3);
	}
}
