package game;

import javax.microedition.lcdui.Graphics;

// A line of information shown over the game for a while.
public class InfoMessage {
	public static String text;
	public static int y;
	public static int ticks;
	private static GameFont font;

	public static void show(String s) {
		show(s, 20, GameFont.labelFont);
	}

	public static void show(String s, int top, GameFont f) {
		text = s;
		y = top;
		font = f;
		ticks = 60;
	}

	public static void paint(Graphics g, int width) {
		// ticks counts paints, not game frames, so a message lasts 60 paints.
		if (ticks > 0) {
			ticks--;
			font.drawString(g, text, width / 2, y, 2, GameFont.nameStyle);
		}
	}
}
