package game;

import javax.microedition.lcdui.Graphics;

// The map: a grid of tiles, each a set of flags (2 floor, 4 and 8 walls, 64 water, 512 and 1024
// tiles that react to steps, 2048 deadly, 8192 ceiling).
public class TileMap {
	public static int tileSize = 24;
	public static int mapId;
	public static int mapType;
	public static int mapWidth;
	public static int mapHeight;
	public static boolean loading;
	public static ObjectList regions = new ObjectList();
	public static int tiles[][];
	private static int touched[][];

	// Each row is a string of tiles: '.' air, '#' solid, '=' floor only, '~' water, '^' deadly,
	// ',' grass that sways when stepped through.
	public static void load(int id, int type, String rows[]) {
		mapId = id;
		mapType = type;
		// Width comes from row 0; later rows must not be longer than it.
		tiles = new int[rows.length][rows[0].length()];
		touched = new int[rows.length][rows[0].length()];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				char ch = rows[r].charAt(c);
				// Any other character is air, 0. '#' is floor, both walls and ceiling at once.
				tiles[r][c] = ch == '#' ? 2 | 4 | 8 | 8192 : ch == '=' ? 2 : ch == '~' ? 64 : ch == '^' ? 2048 : ch == ',' ? 2 | 512 | 1024 : 0;
			}
		}
		// Example: 40 columns by 20 rows at 24 px gives 960 by 480.
		mapWidth = tiles[0].length * tileSize;
		mapHeight = tiles.length * tileSize;
		// Exits of the previous map are dropped.
		regions.removeAllElements();
	}

	public static int tileAt(int x, int y) {
		// Outside the map reads as air, so callers need no bounds test.
		if (x < 0 || y < 0 || x >= mapWidth || y >= mapHeight) {
			return 0;
		}
		return tiles[y / tileSize][x / tileSize];
	}

	public static boolean hasFlag(int x, int y, int flag) {
		// Every bit of flag must be set, so a combined flag needs all of them.
		return (tileAt(x, y) & flag) == flag;
	}

	public static int tileStart(int p) {
		// Example: 50 gives 48 with 24-px tiles; division rounds toward zero, so -5 gives 0.
		return p / tileSize * tileSize;
	}

	// The top of the first floor tile at or below y in column x, or y when there is none.
	public static int surfaceY(int x, int y) {
		// Scans down tile by tile from y's row to the map bottom.
		for (int py = tileStart(y); py < mapHeight; py += tileSize) {
			if (hasFlag(x, py, 2)) {
				return py;
			}
		}
		return y;
	}

	public static boolean findTile(int x, int y, int out[]) {
		int py = surfaceY(x, y);
		if (!hasFlag(x, py, 2)) {
			return false;
		}
		out[0] = x;
		out[1] = py;
		return true;
	}

	public static void updateTopTile(int x, int y) {
		touch(x, y);
	}

	public static void updateSideTile(int x, int y) {
		touch(x, y);
	}

	private static void touch(int x, int y) {
		if (x >= 0 && y >= 0 && x < mapWidth && y < mapHeight) {
			// Marks the tile for 8 paint calls; paint counts it back down.
			touched[y / tileSize][x / tileSize] = 8;
		}
	}

	public static void paint(Graphics g) {
		for (int r = 0; r < tiles.length; r++) {
			for (int c = 0; c < tiles[r].length; c++) {
				int t = tiles[r][c];
				if (t == 0) {
					continue;
				}
				g.setColor((t & 64) != 0 ? 0x3060C0 : (t & 2048) != 0 ? 0xC03020 : (t & 1024) != 0 ? (touched[r][c] > 0 ? 0x60E060 : 0x40A040) : (t & 4) != 0 ? 0x806040 : 0xA08060);
				// Water, walls and step tiles fill the whole tile; others draw a 6-px top strip.
				g.fillRect(c * tileSize, r * tileSize, tileSize, (t & (4 | 64 | 1024)) != 0 ? tileSize : 6);
				if (touched[r][c] > 0) {
					touched[r][c]--;
				}
			}
		}
	}
}
