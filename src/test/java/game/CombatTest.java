/*
 * Checks the player's damage, attack, recovery and equipment rules on the world that Fixture
 * builds, where the player starts at 500 HP and 200 MP. The first listed character stands in as a
 * second fighter. Each test starts from a fresh world, because @Before calls Fixture.world, which
 * clears the screen lists and resets the player instance.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CombatTest {
	private GameCharacter me;
	private GameCharacter rook;

	@Before
	public void world() {
		me = Fixture.world();
		rook = (GameCharacter) GameScreen.characters.elementAt(0);
	}

	@Test
	public void applyDamageTakesHpAndManaAndShowsTheHit() {
		me.state = 2;
		// A hit of 120 with 30 mana loss takes 500 HP to 380 and 200 MP to 170, pushes the
		// floating text "-120" and sets animation 49 on the player.
		me.applyDamage(120, 30, false, 0);
		assertEquals(380, me.currentHp);
		assertEquals(170, me.currentMp);
		assertEquals("-120", ((FloatingText) GameScreen.floatingTexts.lastElement()).text);
		assertSame(GameScreen.animations[49], me.activeAnim);
		// With state 2, damage larger than what is left stops HP at 1 and MP at 0; only after
		// state becomes 5 does a 10-point hit take HP from 1 to 0.
		me.applyDamage(1000, 1000, false, 0);
		assertEquals(1, me.currentHp);
		assertEquals(0, me.currentMp);
		me.state = 5;
		me.applyDamage(10, 0, false, 0);
		assertEquals(0, me.currentHp);
	}

	@Test
	public void anotherCharacterTakesItsHpFromTheServerValue() {
		rook.critBonus = 42;
		// For another character with the third argument true, HP is set to its critBonus of 42
		// instead of being reduced by 10, and one actor is attached to it.
		rook.applyDamage(10, 0, true, 144);
		assertEquals(42, rook.currentHp);
		assertEquals(1, rook.actors.size());
	}

	@Test
	public void canAttackFollowsTheStylesAttackersAndStates() {
		assertTrue(GameCharacter.canAttack(rook));
		// An attack record holding rook's cooldown in the shared attackers list is enough to
		// refuse the attack.
		GameScreen.attackers.addElement(new AttackRecord(rook.cooldown));
		assertFalse(GameCharacter.canAttack(rook));
		GameScreen.attackers.removeAllElements();
		// Each following case changes one field from the attackable setup: state 14, dead2 true,
		// attackStyle 0 (allowed again once frozenTicks equals the player's cooldown), then style
		// 3 on map 1.
		rook.state = 14;
		assertFalse(GameCharacter.canAttack(rook));
		rook.state = 6;
		rook.dead2 = true;
		assertFalse(GameCharacter.canAttack(rook));
		rook.dead2 = false;
		rook.attackStyle = 0;
		assertFalse(GameCharacter.canAttack(rook));
		rook.frozenTicks = me.cooldown;
		assertTrue(GameCharacter.canAttack(rook));
		rook.frozenTicks = -9999;
		rook.attackStyle = 3;
		TileMap.mapId = 1;
		assertFalse(GameCharacter.canAttack(rook));
	}

	@Test
	public void restoreStatsRefillsAndStandsUp() {
		me.currentHp = 3;
		me.currentMp = 0;
		me.state = 14;
		me.restoreStats();
		assertEquals(500, me.currentHp);
		assertEquals(200, me.currentMp);
		assertEquals(1, me.state);
		assertEquals(1, me.actors.size());
		// Besides refilling HP and MP and returning state to 1, restoreStats attaches one actor
		// and clears the screen instance's lastTeleport.
		assertNull(GameScreen.getInstance().lastTeleport);
	}

	@Test
	public void equipmentBonusesSwitchOptionsBySetAndUpgrade() {
		Item ring = InventoryTest.item(200, 1, 0);
		ring.upgrade = 8;
		ring.options = new ObjectList();
		// The four options differ only in their templates, so the template decides when each turns
		// on: at upgrade 8 the options named four and eight are active, twelve is not, and set
		// waits for more equipment.
		ItemOption set = new ItemOption(new OptionTemplate(1, 2), 10);
		ItemOption four = new ItemOption(new OptionTemplate(2, 3), 10);
		ItemOption eight = new ItemOption(new OptionTemplate(3, 4), 10);
		ItemOption twelve = new ItemOption(new OptionTemplate(4, 5), 10);
		ring.options.addElement(set);
		ring.options.addElement(four);
		ring.options.addElement(eight);
		ring.options.addElement(twelve);
		me.equippedItems[0] = ring;
		me.refreshEquipmentBonuses();
		assertEquals(0, set.active);
		assertEquals(1, four.active);
		assertEquals(1, eight.active);
		assertEquals(0, twelve.active);
		// Two more template-200 items, in equipment slots 6 and 5, are what turns the option named
		// set on.
		me.equippedItems[6] = InventoryTest.item(200, 1, 6);
		me.equippedItems[5] = InventoryTest.item(200, 1, 5);
		me.refreshEquipmentBonuses();
		assertEquals(1, set.active);
		Item cape = InventoryTest.item(200, 1, 1);
		// The cape's kind is set to the player's class group, and with that match its option
		// becomes active.
		cape.kind = me.getClassGroup();
		cape.options = new ObjectList();
		ItemOption classOption = new ItemOption(new OptionTemplate(5, 2), 1);
		cape.options.addElement(classOption);
		me.equippedItems[1] = cape;
		me.refreshEquipmentBonuses();
		assertEquals(1, classOption.active);
	}

	@Test
	public void levelTierFollowsTheThresholds() {
		// getLevelTier reads the static cameraY: 199 gives tier 0, 1500 gives 3 and 4000 gives 4.
		GameCharacter.cameraY = 199;
		assertEquals(0, GameCharacter.getLevelTier());
		GameCharacter.cameraY = 1500;
		assertEquals(3, GameCharacter.getLevelTier());
		GameCharacter.cameraY = 4000;
		assertEquals(4, GameCharacter.getLevelTier());
	}
}
