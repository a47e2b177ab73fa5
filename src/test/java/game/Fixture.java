package game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import server.GameServer;

// Test support: the emulator, the start world and the server stand-in, as the program joins them.
public final class Fixture {
	private static GameServer server;

	// A fresh player in the world that the MIDlet loads at its start.
	public static GameCharacter world() {
		// The lists and flags below are static and outlive a test, so they are cleared before the
		// world loads.
		Emu.start();
		Assets.load();
		GameScreen.characters.removeAllElements();
		GameScreen.mobs.removeAllElements();
		GameScreen.companions.removeAllElements();
		GameScreen.mapItems.removeAllElements();
		GameScreen.attackers.removeAllElements();
		GameCharacter.resetInstance();
		GameCharacter.gameOver = false;
		GameCharacter.autoLoot = false;
		PopupDialog.current = null;
		GameScreen.loadWorld();
		return GameCharacter.getInstance();
	}

	// The server stand-in on this machine, with the client connected to it.
	public static GameServer server() throws Exception {
		// One server and one client connection serve the whole JVM. Only the request log is
		// cleared on each call.
		if (server == null) {
			// Port 0 takes a free port. The client reads the address from game.server, so that
			// property is set before connecting.
			server = new GameServer(0);
			server.start();
			System.setProperty("game.server", "socket://localhost:" + server.getPort());
			Emu.start();
			NetworkService.getInstance().connect();
		}
		server.clearRequests();
		return server;
	}

	// Waits until the server has logged a request that starts with the given text.
	public static String request(String start) throws Exception {
		// Polls 200 times, 10 ms apart, for about 2 s, and returns null if nothing matches.
		for (int i = 0; i < 200; i++) {
			Vector requests = server.requests();
			for (int j = 0; j < requests.size(); j++) {
				if (((String) requests.elementAt(j)).startsWith(start)) {
					return (String) requests.elementAt(j);
				}
			}
			Thread.sleep(10);
		}
		return null;
	}

	// Runs frames of the game as its loop does: update, then paint.
	public static void frames(int count) {
		GameCanvas canvas = GameCanvas.getInstance();
		Graphics g = Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics();
		for (int i = 0; i < count; i++) {
			canvas.nextFrame();
			canvas.paint(g);
		}
	}

	public static void key(int gameAction, boolean down) {
		GameCanvas canvas = GameCanvas.getInstance();
		if (down) {
			canvas.keyPressed(canvas.getKeyCode(gameAction));
		} else {
			canvas.keyReleased(canvas.getKeyCode(gameAction));
		}
	}

	// Waits for the client to receive what the server sent, then hands it to the game.
	public static void deliver() throws Exception {
		// A fixed 150 ms wait. Anything that arrives later is not processed by this call.
		Thread.sleep(150);
		NetworkService.getInstance().processMessages();
	}
}
