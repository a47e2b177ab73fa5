package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RegenTest {
	private GameCharacter me;

	@Before
	public void world() throws Exception {
		me = Fixture.world();
		Fixture.server();
		me.lastTeleport = 0;
	}

	@After
	public void settingsOff() {
		GameCharacter.autoHeal = false;
		GameCharacter.autoMana = false;
	}

	@Test
	public void lowHpUsesAHealthPotionAsTheSettingsSay() throws Exception {
		me.currentHp = 120;
		Fixture.frames(1);
		// With autoHeal off, 120 HP sends no use request; once it is on with threshold 30, one
		// frame uses the potion in bag slot 0.
		assertNull(Fixture.request("USE_ITEM"));
		GameCharacter.autoHeal = true;
		GameCharacter.healthThreshold = 30;
		Fixture.frames(1);
		assertNotNull(Fixture.request("USE_ITEM 0"));
	}

	@Test
	public void lowManaUsesAManaPotion() throws Exception {
		me.bag[5] = InventoryTest.item(17, 1, 5);
		me.currentMp = 30;
		GameCharacter.autoMana = true;
		GameCharacter.manaThreshold = 20;
		Fixture.frames(4);
		assertNotNull(Fixture.request("USE_ITEM 5"));
	}

	@Test
	public void regenerationOnTheRegenTicks() {
		me.currentHp = 100;
		me.currentMp = 10;
		me.hpRegen = 7;
		me.mpRegen = 3;
		me.activeEffects.addElement(new Effect(new EffectTemplate(1, 4), 2));
		// Setting tick to 99 makes the next frame a regeneration frame: HP 100 gains 7 plus 2, the
		// extra 2 coming with the active effect, to reach 109, and MP 10 gains 3 to reach 13.
		GameCanvas.tick = 99;
		Fixture.frames(1);
		assertEquals(109, me.currentHp);
		assertEquals(13, me.currentMp);
	}
}
