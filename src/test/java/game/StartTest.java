/*
 * Starts GameMidlet through Emu and checks five things: it shows the GameCanvas singleton,
 * GameCanvas.tick keeps rising, GameScreen.characters is filled, the player stands on a tile with
 * bit 2 set, and destroying the midlet leaves a "V7LCSetting" record in Storage.
 */
package game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	@Test
	public void midletShowsTheGameAndRunsTheFrameLoop() throws Exception {
		GameMidlet midlet = (GameMidlet) Emu.startMIDlet(GameMidlet.class);
		GameCanvas canvas = GameCanvas.getInstance();
		// Polls at most 200 times, 10 ms apart (about two seconds), because the canvas can become
		// current some time after start returns; assertSame below fails if it never does.
		for (int i = 0; i < 200 && Emu.displayAccess(midlet).getCurrent() != canvas; i++) {
			Thread.sleep(10);
		}
		assertSame(canvas, Emu.displayAccess(midlet).getCurrent());
		int tick = GameCanvas.tick;
		Thread.sleep(300);
		// The counter must rise by at least three in 300 ms, so frames keep running and were not
		// drawn just once.
		assertTrue(GameCanvas.tick > tick + 2);
		assertTrue(GameScreen.characters.size() > 0);
		assertTrue((TileMap.tileAt(GameCharacter.getInstance().posX, GameCharacter.getInstance().posY) & 2) == 2);
		Emu.destroyMIDlet(midlet);
		assertNotNull(Storage.load("V7LCSetting"));
	}
}
