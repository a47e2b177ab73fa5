package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The game's canvas: the frame loop, the frame counter and the screen size.
public class GameCanvas extends Canvas implements Runnable {
	private static GameCanvas instance;
	public static int tick;
	public static int screenWidth;
	public static int screenHeight;
	public boolean running = true;

	public static GameCanvas getInstance() {
		if (instance == null) {
			instance = new GameCanvas();
		}
		return instance;
	}

	private GameCanvas() {
		screenWidth = getWidth();
		screenHeight = getHeight();
	}

	public void run() {
		while (running) {
			tick++;
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
