/*
 * Drives the player by pressing keys on the canvas and running frames as the game loop does, then
 * checks position, facing, state and camera on the start map. On that map the floor is at y 240
 * and the left wall stops the player at x 35. Keys are released after every test, so a held key
 * cannot carry into the next one.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MovementTest {
	private GameCharacter me;

	@Before
	public void world() {
		me = Fixture.world();
		Fixture.frames(1);
	}

	@After
	public void release() {
		Fixture.key(Canvas.LEFT, false);
		Fixture.key(Canvas.RIGHT, false);
	}

	@Test
	public void walkingStopsAtTheWall() {
		Fixture.key(Canvas.LEFT, true);
		Fixture.frames(40);
		// Forty frames of holding left are more than enough to reach the wall, so posX rests at 35
		// with facing -1.
		assertEquals(35, me.posX);
		assertEquals(-1, me.facing);
	}

	@Test
	public void aJumpRisesThenFallsBackToTheFloor() {
		Fixture.key(Canvas.UP, true);
		Fixture.frames(4);
		assertTrue(me.posY < 220);
		Fixture.frames(60);
		// Sixty more frames bring the jump back down to the floor at 240, and state returns to 1.
		assertEquals(240, me.posY);
		assertEquals(1, me.state);
	}

	@Test
	public void walkingOffALedgeFallsAndLands() {
		// The player starts on a ledge at (730, 168); six frames to the right carry it past the
		// edge, and it falls to 240.
		me.posX = 730;
		me.posY = 168;
		Fixture.key(Canvas.RIGHT, true);
		Fixture.frames(6);
		Fixture.key(Canvas.RIGHT, false);
		Fixture.frames(60);
		assertTrue(me.posX > 743);
		assertEquals(240, me.posY);
		assertEquals(1, me.state);
	}

	@Test
	public void aStuckCharacterDropsToTheGround() {
		GameCharacter rook = (GameCharacter) GameScreen.characters.elementAt(0);
		// Rook is placed in the air at y 170 and drops to the floor at 240 within 12 frames.
		rook.spawnX = 0;
		rook.posY = 170;
		rook.frameSet = 0;
		Fixture.frames(12);
		assertEquals(240, rook.posY);
	}

	@Test
	public void theCameraFollowsThePlayer() {
		Fixture.key(Canvas.RIGHT, true);
		Fixture.frames(10);
		Fixture.key(Canvas.RIGHT, false);
		Fixture.frames(10);
		assertTrue(me.posX > 130);
		// Once the player stops, cameraX equals posX minus screenCenterX plus cameraLead, and
		// cameraY equals posY minus screenCenterY.
		assertEquals(me.posX - GameScreen.screenCenterX + GameScreen.cameraLead, GameScreen.cameraX);
		assertEquals(me.posY - GameScreen.screenCenterY, GameScreen.cameraY);
	}

	@Test
	public void walkingSendsThePosition() throws Exception {
		Fixture.server();
		Fixture.key(Canvas.RIGHT, true);
		Fixture.frames(3);
		// The pause lets the position update go out, and one more frame follows before the server
		// log is checked for savedX and y 240.
		Thread.sleep(300);
		Fixture.frames(1);
		assertNotNull(Fixture.request("MOVE " + me.savedX + " 240"));
		assertTrue(me.savedX > 100);
	}
}
