/*
 * Runs fixture frames to check two things: a target queued with addStack is walked to exactly and
 * the queue is emptied, and a player moved to x 870 sets gameOver within one frame and sends an
 * EXIT request.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WaypointExitTest {
	@Test
	public void queuedStepsWalkTheCharacter() {
		Fixture.world();
		GameCharacter rook = (GameCharacter) GameScreen.characters.elementAt(0);
		rook.spawnX = 0;
		rook.addStack(340, 240);
		// Twenty frames must be enough to reach (340, 240) and to remove the finished step from
		// collidables.
		Fixture.frames(20);
		assertEquals(340, rook.posX);
		assertEquals(240, rook.posY);
		assertEquals(0, rook.collidables.size());
	}

	@Test
	public void enteringAnExitRegionSendsTheExit() throws Exception {
		GameCharacter me = Fixture.world();
		Fixture.server();
		me.posX = 870;
		// A single frame must detect the exit at x 870.
		Fixture.frames(1);
		assertTrue(GameCharacter.gameOver);
		assertNotNull(Fixture.request("EXIT"));
	}
}
