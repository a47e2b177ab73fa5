/*
 * Keeps a shared list of chain effects. create copies the start point and each target's
 * coordinates, so later moves of those points do not shift the lines. updateAll counts each effect
 * down from six ticks and drops it at zero, and paintAll draws the ones left.
 */
package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// A lightning chain from one point to several targets, shown for a few frames.
public class LinkEffect {
	private static final int LIFE = 6;
	private static final int SEGMENTS = 4;
	private static Vector live = new Vector();

	private int fromX;
	private int fromY;
	private int toX[];
	private int toY[];
	private int color;
	private int ticks;

	public static void create(ObjectList points, Point from, int color) {
		if (points == null || from == null) {
			return;
		}
		LinkEffect e = new LinkEffect();
		e.fromX = from.x;
		e.fromY = from.y;
		e.color = color;
		e.ticks = LIFE;
		int n = points.size();
		e.toX = new int[n];
		e.toY = new int[n];
		for (int i = 0; i < n; i++) {
			Object o = points.elementAt(i);
			if (o instanceof Point) {
				e.toX[i] = ((Point) o).x;
				e.toY[i] = ((Point) o).y;
			} else {
				e.toX[i] = from.x;
				e.toY[i] = from.y;
			}
		}
		live.addElement(e);
	}

	public static void updateAll() {
		for (int i = live.size() - 1; i >= 0; i--) {
			LinkEffect e = (LinkEffect) live.elementAt(i);
			e.ticks--;
			if (e.ticks <= 0) {
				live.removeElementAt(i);
			}
		}
	}

	public static void paintAll(Graphics g) {
		for (int i = 0; i < live.size(); i++) {
			((LinkEffect) live.elementAt(i)).paint(g);
		}
	}

	// A zigzag line per target; the zigzag flips every tick.
	private void paint(Graphics g) {
		g.setColor(color);
		for (int t = 0; t < toX.length; t++) {
			int px = fromX;
			int py = fromY;
			for (int s = 1; s <= SEGMENTS; s++) {
				int nx = fromX + (toX[t] - fromX) * s / SEGMENTS;
				int ny = fromY + (toY[t] - fromY) * s / SEGMENTS;
				if (s < SEGMENTS) {
					// Inner joints shift 3 px diagonally, alternating by segment and tick. At
					// ticks 6 the joints at s = 1, 2 and 3 get -3, +3 and -3, and the signs flip
					// on the next tick. The last point stays exact, so each line ends on its
					// target.
					int off = ((s + ticks) % 2 == 0) ? 3 : -3;
					nx += off;
					ny -= off;
				}
				g.drawLine(px, py, nx, ny);
				px = nx;
				py = ny;
			}
		}
	}
}
