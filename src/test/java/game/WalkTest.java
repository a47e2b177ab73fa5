/*
 * Drives GameCharacter movement in the world built by Fixture.world, against the GameServer from
 * Fixture.server. Each test compares the MOVE requests the server logged, in order, and the
 * position the character is left at. The moves helper turns the log into one ';'-joined string, so
 * a whole walk is checked in one equality.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import k.Position;

import org.junit.Before;
import org.junit.Test;

import server.GameServer;

public class WalkTest {
	private GameCharacter me;
	private GameServer server;

	@Before
	public void world() throws Exception {
		me = Fixture.world();
		server = Fixture.server();
	}

	/**
	 * Waits at most 200 × 10 ms for count requests and then returns every request logged so far,
	 * so any request beyond count also appears in the string and makes the comparison fail.
	 */
	private String moves(int count) throws Exception {
		for (int i = 0; i < 200 && server.requests().size() < count; i++) {
			Thread.sleep(10);
		}
		Vector requests = server.requests();
		StringBuffer all = new StringBuffer();
		for (int i = 0; i < requests.size(); i++) {
			all.append(requests.elementAt(i)).append(';');
		}
		return all.toString();
	}

	@Test
	public void setCameraPositionWalksInStepsOverTheSurface() throws Exception {
		assertTrue(GameCharacter.setCameraPosition(260, 240));
		// x advances 50 per request (150, 200, 250) and the last request covers the remaining 10
		// to reach 260, all at y 240.
		assertEquals("MOVE 150 240;MOVE 200 240;MOVE 250 240;MOVE 260 240;", moves(4));
		assertEquals(260, me.posX);
		// A negative target is refused with false.
		assertFalse(GameCharacter.setCameraPosition(-1, -1));
	}

	@Test
	public void setCameraTileFindsTheFloorBelow() throws Exception {
		// The requested y is 100, but the steps run at y 240 and posY ends at 240, so the walk
		// lands on the floor under the given point.
		assertTrue(GameCharacter.setCameraTile(200, 100));
		assertEquals("MOVE 150 240;MOVE 200 240;", moves(2));
		assertEquals(240, me.posY);
		assertFalse(GameCharacter.setCameraTile(-5, 100));
	}

	@Test
	public void animateCameraToRisesCrossesAndSettles() throws Exception {
		GameCharacter.animateCameraTo(220, 250);
		// The path rises to y 190, crosses at that height in steps of 50 to x 220, then descends
		// by 10 three times to 220 before the last request lands on 250: eight requests in all.
		assertEquals("MOVE 100 190;MOVE 150 190;MOVE 200 190;MOVE 220 190;MOVE 220 200;MOVE 220 210;MOVE 220 220;MOVE 220 250;", moves(8));
		assertEquals(250, me.posY);
	}

	@Test
	public void addStackQueuesStepsByDirection() {
		// Each call appends a Position to collidables. The test expects z 2 for the level target,
		// 3 for the higher y 200 and 4 for the lower y 260, and state 6 once steps are queued.
		me.addStack(160, 240);
		me.addStack(160, 200);
		me.addStack(160, 260);
		assertEquals(2, ((Position) me.collidables.elementAt(0)).z);
		assertEquals(3, ((Position) me.collidables.elementAt(1)).z);
		assertEquals(4, ((Position) me.collidables.elementAt(2)).z);
		assertEquals(6, me.state);
	}

	@Test
	public void setOffsetIsARespawnRequestThatUpdateUses() throws Exception {
		// One update after setOffset must zero currentHp and guardA and set gameEnded; no request
		// is awaited, so the server is only checked to exist.
		me.setOffset((short) 150, (short) 240);
		me.update();
		assertEquals(0, me.currentHp);
		assertEquals(0, me.guardA);
		assertTrue(GameCharacter.gameEnded);
		assertNotNull(server);
	}
}
