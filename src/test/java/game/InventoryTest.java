package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class InventoryTest {
	private GameCharacter me;

	static Item item(int templateId, int quantity, int index) {
		Item item = new Item();
		// The template comes from the shared lookup by id; every other field of the new item keeps
		// its default.
		item.template = ItemTemplate.get((short) templateId);
		item.quantity = quantity;
		item.index = index;
		return item;
	}

	@Before
	public void world() {
		me = Fixture.world();
	}

	@Test
	public void placeItemEquipsAndSwapsTheOldItemBack() {
		Item armour = me.bag[1];
		// Equipping bag slot 1 moves the armour to equipment slot 6, empties the bag slot, sets
		// bodyId to 7 and binds the item.
		me.placeItem(1);
		assertSame(armour, me.equippedItems[6]);
		assertNull(me.bag[1]);
		assertEquals(7, me.bodyId);
		assertTrue(armour.bound);
		Item better = item(200, 1, 2);
		// bodyId follows the new template's fourth argument, 9, and the replaced armour goes back
		// into bag slot 2 with index 2 and storage type 3.
		better.template = new ItemTemplate(210, 6, 2, (short) 9, false, "Mail");
		me.bag[2] = better;
		me.placeItem(2);
		assertSame(better, me.equippedItems[6]);
		assertSame(armour, me.bag[2]);
		assertEquals(2, armour.index);
		assertEquals(3, armour.storageType);
		assertEquals(9, me.bodyId);
	}

	@Test
	public void placeItemPutsSlotItemsInTheirQuickSlot() {
		Item sword = me.slots[4];
		// Template 443 goes to quick slot 4 instead of the equipment, and the sword it replaces
		// lands in bag slot 3 with storage type 3.
		me.bag[3] = item(443, 1, 3);
		Item staff = me.bag[3];
		me.placeItem(3);
		assertSame(staff, me.slots[4]);
		assertSame(sword, me.bag[3]);
		assertEquals(3, sword.storageType);
	}

	@Test
	public void sortMergesStacksOfOneTemplateAndCompacts() {
		me.bag[4] = item(16, 2, 4);
		me.bag[6] = item(16, 3, 6);
		me.bag[6].bound = true;
		// Bag slots 0 (5) and 4 (2) merge into 7, the bound stack of 3 stays separate and moves up
		// to slot 2, and slot 3 onward is empty; box slots 5 and 9 merge into box 0 with 5.
		me.sortBag();
		assertEquals(7, me.bag[0].quantity);
		assertEquals(200, me.bag[1].template.id);
		assertEquals(3, me.bag[2].quantity);
		assertEquals(2, me.bag[2].index);
		assertNull(me.bag[3]);
		me.box[5] = item(17, 1, 5);
		me.box[9] = item(17, 4, 9);
		me.sortBox();
		assertEquals(5, me.box[0].quantity);
		assertNull(me.box[1]);
	}

	@Test
	public void queriesOnThePlayersBag() {
		me.bag[5] = item(16, 2, 5);
		me.bag[8] = item(200, 1, 8);
		assertSame(me.bag[0], GameCharacter.findInventoryItem(16));
		assertEquals(2, GameCharacter.collectInventoryItems(16).size());
		// indexOfItem gives the bag slot of the first item with the template, or -1 when none has
		// it; countItem adds up quantities, so template 200 counts 2 across bag slots 1 and 8.
		assertEquals(1, GameCharacter.indexOfItem(200));
		assertEquals(-1, GameCharacter.indexOfItem(999));
		assertTrue(GameCharacter.hasItem(200));
		assertFalse(GameCharacter.hasItem(17));
		assertEquals(7, GameCharacter.countItem(16));
		assertEquals(2, GameCharacter.countItem(200));
		// Four filled slots leave 26 of the bag's 30 empty, the empty box has 30, and a null box
		// counts as 0.
		assertEquals(26, GameCharacter.countEmptyInventorySlots());
		assertEquals(30, GameCharacter.countEmptyBackupSlots());
		me.box = null;
		assertEquals(0, GameCharacter.countEmptyBackupSlots());
	}

	@Test
	public void useItemByIdSendsTheUseRequest() throws Exception {
		Fixture.server();
		me.bag[4] = item(17, 1, 4);
		assertTrue(me.useItemById(17));
		assertNotNull(Fixture.request("USE_ITEM 4"));
		assertFalse(me.useItemById(23));
	}

	@Test
	public void clearTemporaryItemsDropsTypes23To25() {
		me.bag[2] = item(16, 1, 2);
		// Items whose templates have types 23 and 25 are removed, bag slot 0 is kept, and
		// Hud.bagItems ends at 2.
		me.bag[2].template = new ItemTemplate(230, 23, 0, (short) 0, false, "Key");
		me.bag[3] = item(16, 1, 3);
		me.bag[3].template = new ItemTemplate(250, 25, 0, (short) 0, false, "Torch");
		GameCharacter.clearTemporaryItems();
		assertNull(me.bag[2]);
		assertNull(me.bag[3]);
		assertNotNull(me.bag[0]);
		assertEquals(2, Hud.bagItems);
	}
}
