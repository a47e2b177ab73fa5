package game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// A font and its colour.
public class GameFont {
	public static GameFont labelFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
	public static GameFont titleFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFD800);
	public static GameFont nameFont = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF);
	public static GameFont hiddenNameFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xB0B0B0);
	public static GameFont lineFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
	public static GameFont nameStyle = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x000000);
	public static GameFont chatStyle = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x202040);
	public static GameFont alert = new GameFont(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFF4040);
	public static GameFont itemFont = new GameFont(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0x60FF60);

	private Font font;
	private int color;

	private GameFont(int style, int size, int color) {
		// Every font uses the system face; only style, size and colour differ.
		this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
		this.color = color;
	}

	// align 2 centres the text on x, anything else draws it from x; y is the top of the line.
	// The text is first drawn 1 px down-right in style's colour as a shadow.
	public void drawString(Graphics g, String s, int x, int y, int align, GameFont style) {
		// A null string draws nothing; getWidth gives 0 for it.
		if (s == null) {
			return;
		}
		int anchor = (align == 2 ? Graphics.HCENTER : Graphics.LEFT) | Graphics.TOP;
		g.setFont(font);
		// A null style draws no shadow.
		if (style != null) {
			g.setColor(style.color);
			g.drawString(s, x + 1, y + 1, anchor);
		}
		// Leaves g with this font and colour set; later drawing must set its own.
		g.setColor(color);
		g.drawString(s, x, y, anchor);
	}

	public int getWidth(String s) {
		return s == null ? 0 : font.stringWidth(s);
	}

	public int getHeight() {
		return font.getHeight();
	}
}
