package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import server.GameServer;

public class ServerMessagesTest {
	private GameCharacter me;
	private GameServer server;

	@Before
	public void world() throws Exception {
		me = Fixture.world();
		server = Fixture.server();
	}

	@Test
	public void paramAndUnequipReachThePlayer() throws Exception {
		Item sword = me.slots[4];
		me.attacking = true;
		server.handleLine("param 6 800 300");
		// "unequip" repeats the three param values, adds regen 4 and 2, and moves quick slot 4
		// into bag slot 9; the sword gets location 3 and attacking is turned off.
		server.handleLine("unequip 6 800 300 4 2 4 9");
		Fixture.deliver();
		assertEquals(6, me.agility2);
		assertEquals(800, me.maxHp);
		assertEquals(300, me.maxMp);
		assertEquals(4, me.hpRegen);
		assertEquals(2, me.mpRegen);
		assertNull(me.slots[4]);
		assertSame(sword, me.bag[9]);
		assertEquals(3, sword.location);
		assertFalse(me.attacking);
	}

	@Test
	public void bodyToBagTakesTheItemOffAndResetsItsLook() throws Exception {
		Item gloves = InventoryTest.item(202, 1, 1);
		me.equippedItems[1] = gloves;
		me.goldMax = 5;
		// Equipment slot 1 moves to bag slot 8, goldMax goes from 5 to 15 and category becomes the
		// last value, 12.
		server.handleLine("bodytobag 6 800 300 4 2 1 8 12");
		Fixture.deliver();
		assertNull(me.equippedItems[1]);
		assertSame(gloves, me.bag[8]);
		assertEquals(8, gloves.index);
		assertEquals(15, me.goldMax);
		assertEquals(12, me.category);
	}

	@Test
	public void bagAndBoxMovesMergeAndSkipEmptySlots() throws Exception {
		Item potions = me.bag[0];
		GameScreen.countType16 = 5;
		// Moving bag slot 0 to box slot 3 sets the stack's location to 4 and drops countType16 to
		// 0.
		server.handleLine("bagtobox 0 3");
		Fixture.deliver();
		assertNull(me.bag[0]);
		assertSame(potions, me.box[3]);
		assertEquals(4, potions.location);
		assertEquals(0, GameScreen.countType16);
		me.bag[2] = InventoryTest.item(16, 2, 2);
		// Box slot 3 merges into the 2 already in bag slot 2 to make 7, while a move from the
		// empty bag slot 20 leaves box slot 5 empty.
		server.handleLine("boxtobag 3 2");
		server.handleLine("bagtobox 20 5");
		Fixture.deliver();
		assertNull(me.box[3]);
		assertEquals(7, me.bag[2].quantity);
		assertNull(me.box[5]);
		assertEquals(5, GameScreen.countType16);
	}

	@Test
	public void pickupPutsTheItemInTheBagOrOnlyNamesIt() throws Exception {
		// "pickup" puts template 485 into bag slot 7 marked expired and sets targetX and frameX;
		// "pickupshort" with 0 leaves the bag untouched, sets frameX and records the item in
		// pickupItems[0]. Both name the item in InfoMessage.
		server.handleLine("pickup 1 7 485 false true 100 200");
		Fixture.deliver();
		assertEquals(485, me.bag[7].template.id);
		assertTrue(me.bag[7].isExpired);
		assertEquals(100, me.targetX);
		assertEquals(200, me.frameX);
		assertTrue(InfoMessage.text.endsWith("Sword"));
		server.handleLine("pickupshort 0 8 485 false false 300");
		Fixture.deliver();
		assertNull(me.bag[8]);
		assertEquals(300, me.frameX);
		assertTrue(InfoMessage.text.indexOf("Great sword") > 0);
		assertEquals(485, GameScreen.pickupItems[0].template.id);
	}
}
