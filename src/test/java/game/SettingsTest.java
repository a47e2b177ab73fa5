/*
 * Checks how the game reloads the "V7LCSetting" record: defaults when it is absent, a save and
 * reload round trip, and a record cut short. Static.reinit re-runs the game's static
 * initialisation, which reads the record, so each test deletes the store first and then
 * reinitialises.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import k.Static;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest {
	@Before
	public void noRecord() throws Exception {
		Emu.start();
		try {
			// Deleting throws when the store does not exist, and that case is ignored because an
			// absent record is exactly the state wanted.
			RecordStore.deleteRecordStore("V7LCSetting");
		} catch (Exception e) {
		}
		new Static().reinit();
	}

	@Test
	public void defaultsHoldWithoutARecord() {
		assertEquals(20, GameCharacter.healthThreshold);
		assertEquals(70, GameCharacter.grabItemId);
		assertTrue(GameCharacter.autoLoot);
		assertTrue(GameCharacter.pickCoins);
		assertFalse(GameCharacter.autoHeal);
		assertEquals(30, GameCharacter.levelTable.length);
	}

	@Test
	public void savedSettingsComeBackAfterReinitialisation() {
		GameCharacter.autoHeal = true;
		GameCharacter.healthThreshold = 45;
		GameCharacter.autoLoot = false;
		GameCharacter.hostileMode = true;
		GameState.itemIds = new short[] { 5, -1, 7 };
		GameCharacter.saveSettings();
		// itemIds is emptied before reinitialising, so the values checked afterwards can only have
		// come from the saved record.
		GameState.itemIds = new short[0];
		new Static().reinit();
		assertTrue(GameCharacter.autoHeal);
		assertEquals(45, GameCharacter.healthThreshold);
		assertFalse(GameCharacter.autoLoot);
		assertTrue(GameCharacter.hostileMode);
		assertEquals(5, GameState.itemIds[0]);
		assertEquals(7, GameState.itemIds[1]);
		// The grown list pads with empty slots, which the next save leaves out.
		assertEquals(-1, GameState.itemIds[2]);
	}

	@Test
	public void damagedRecordKeepsTheDefaultsForWhatItCannotRead() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The record holds only autoHeal, healthThreshold and autoMana in that order; after they
		// are read, manaThreshold and autoLoot keep their defaults of 20 and true.
		out.writeBoolean(true);
		out.writeInt(55);
		out.writeBoolean(true);
		Storage.save("V7LCSetting", bytes.toByteArray());
		new Static().reinit();
		assertTrue(GameCharacter.autoHeal);
		assertEquals(55, GameCharacter.healthThreshold);
		assertTrue(GameCharacter.autoMana);
		assertEquals(20, GameCharacter.manaThreshold);
		assertTrue(GameCharacter.autoLoot);
	}
}
