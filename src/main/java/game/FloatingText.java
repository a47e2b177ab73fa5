package game;

import javax.microedition.lcdui.Graphics;

// A damage number rising over a character for a moment.
public class FloatingText {
	public String text;
	public int x;
	public int y;
	public int style;
	public int ticks = 20;

	public FloatingText(String text, int x, int y, int style) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.style = style;
	}

	public void paint(Graphics g) {
		GameFont font = style == 0 ? GameFont.alert : GameFont.labelFont;
		// Rises one pixel per tick: ticks counts down from 20, so after 5 ticks it is 5 px above
		// y.
		font.drawString(g, text, x, y - (20 - ticks), 2, GameFont.nameStyle);
	}
}
