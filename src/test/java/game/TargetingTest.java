/*
 * Tests a character's automatic targeting in a shared world built by Fixture.world(). Each test
 * changes the static GameScreen lists or GameCharacter pick flags, runs frames, then checks which
 * object lands in aiController, holdItem, target or ammoPack.
 */
package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class TargetingTest {
	private GameCharacter me;
	private AiController potion;
	private GameCharacter ally;

	@Before
	public void world() {
		me = Fixture.world();
		potion = (AiController) GameScreen.mapItems.elementAt(0);
		ally = (GameCharacter) GameScreen.characters.elementAt(2);
		// Two frames let targeting settle, so each test starts with the potion already chosen.
		Fixture.frames(2);
	}

	@Test
	public void chooseTargetKeepsTheNearestValidPick() {
		assertSame(potion, me.aiController);
		me.aiController = null;
		GameScreen.mapItems.removeAllElements();
		Mob mob = (Mob) GameScreen.mobs.elementAt(0);
		mob.x = 130;
		Fixture.frames(2);
		// Map items are gone and the mob sits at x 130, so the mob is the pick.
		assertSame(mob, me.holdItem);
		// The test expects state 0 to make the mob invalid, which clears holdItem on later frames.
		mob.state = 0;
		Fixture.frames(2);
		assertNull(me.holdItem);
	}

	@Test
	public void thePickOthersFilterAloneStillPicksOtherItems() {
		GameCharacter.pickCoins = false;
		GameCharacter.pickPotions = false;
		GameCharacter.pickOthers = true;
		// The pick flags are static, so the finally block puts back their defaults: coins and
		// potions on, others off.
		try {
			me.aiController = null;
			potion.kind = ItemTemplate.get((short) 200);
			Fixture.frames(2);
			assertSame(potion, me.aiController);
		} finally {
			GameCharacter.pickCoins = true;
			GameCharacter.pickPotions = true;
			GameCharacter.pickOthers = false;
		}
	}

	@Test
	public void aDeadTargetIsDropped() {
		GameCharacter rook = (GameCharacter) GameScreen.characters.elementAt(0);
		rook.posX = 150;
		// spawnX is moved along with posX.
		rook.spawnX = 150;
		GameScreen.mapItems.removeAllElements();
		me.aiController = null;
		Fixture.frames(2);
		assertSame(rook, me.target);
		rook.dead2 = true;
		Fixture.frames(1);
		assertNull(me.target);
	}

	@Test
	public void onMap111ClassSixPicksAFallenCharacterOfItsOwnStyle() {
		TileMap.mapId = 111;
		me.charClass.id = 6;
		ally.posX = 130;
		ally.state = 14;
		GameScreen.mapItems.removeAllElements();
		me.aiController = null;
		Fixture.frames(2);
		assertSame(ally, me.target);
	}

	@Test
	public void selectTargetCyclesThroughWhatIsInView() {
		assertSame(potion, me.aiController);
		// The first call moves from the potion to the ally and clears aiController. The second
		// call goes back to the potion and clears target.
		me.selectTarget();
		assertSame(ally, me.target);
		assertNull(me.aiController);
		me.selectTarget();
		assertSame(potion, me.aiController);
		assertNull(me.target);
	}

	@Test
	public void releaseItemDropsTheNpcFocus() {
		AmmoPack npc = (AmmoPack) GameScreen.companions.elementAt(0);
		me.ammoPack = npc;
		npc.path = new Path();
		me.releaseItem();
		assertNull(me.ammoPack);
		assertNull(npc.path);
	}

	@Test
	public void isInViewUsesTheCamera() {
		assertTrue(GameCharacter.isInView(ally));
		// The second character is expected to be outside the camera.
		assertFalse(GameCharacter.isInView((GameCharacter) GameScreen.characters.elementAt(1)));
		assertTrue(ally.isInView());
	}
}
