package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Every sprite id maps to a region of one placeholder image made at run time.
public class Sprites {
	/**
	 * Ids 0..2100, which covers the 24x24 effect range.
	 */
	private static final int COUNT = 2101;

	// For each id: {0, sx, sy, w, h}.
	public static int frameInfo[][];
	public static Image atlas;

	// Sizes: 0..1679 are 16x16, 1680..1699 (particles) 4x4, 1700..2100 (effects) 24x24.
	public static void load() {
		// 32x48 is large enough that even a 24x24 region at 0,0 lies inside the image.
		atlas = Image.createImage(32, 48);
		Graphics g = atlas.getGraphics();
		g.setColor(0xC0C0C0);
		g.fillRect(0, 0, 32, 48);
		g.setColor(0x303030);
		g.drawRect(0, 0, 31, 47);

		frameInfo = new int[COUNT][];
		for (int id = 0; id < COUNT; id++) {
			int size = 16;
			if (id >= 1700) {
				size = 24;
			} else if (id >= 1680) {
				size = 4;
			}
			// Every region starts at 0,0, so all ids draw the same picture, cut to their size.
			frameInfo[id] = new int[] { 0, 0, 0, size, size };
		}
	}

	public static void draw(Graphics g, int id, int x, int y, int transform, int anchor) {
		if (frameInfo == null) {
			// Builds the table lazily on the first draw.
			load();
		}
		if (id < 0 || id >= frameInfo.length || frameInfo[id] == null) {
			return;
		}
		int f[] = frameInfo[id];
		g.drawRegion(atlas, f[1], f[2], f[3], f[4], transform, x, y, anchor);
	}

	public static int height(int id) {
		// Gives 0 for an unknown id, or when nothing is loaded yet.
		if (frameInfo == null || id < 0 || id >= frameInfo.length || frameInfo[id] == null) {
			return 0;
		}
		return frameInfo[id][4];
	}

	public static boolean isLoaded(int id) {
		return frameInfo != null && id >= 0 && id < frameInfo.length && frameInfo[id] != null;
	}
}
