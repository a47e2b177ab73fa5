/*
 * Runs new Static().reinit() after changing GameCharacter statics. It expects levelTable to be
 * rebuilt, difficulty to be back at 30, NHQuyet.classes to gain exactly one entry, and getInstance
 * to return a fresh object that stays cached until resetInstance.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import k.Static;

import org.junit.Test;

public class StaticTest {
	@Test
	public void reinitClearsAndRerunsTheCharacterStatics() {
		Emu.start();
		GameCharacter before = GameCharacter.getInstance();
		GameCharacter.levelTable = null;
		GameCharacter.difficulty = 99;
		int registries = NHQuyet.classes.size();
		new Static().reinit();
		assertNotNull(GameCharacter.levelTable);
		assertEquals(30, GameCharacter.difficulty);
		assertEquals(registries + 1, NHQuyet.classes.size());
		GameCharacter after = GameCharacter.getInstance();
		assertNotSame(before, after);
		// Two calls in a row give the same object, so getInstance keeps returning one instance
		// until resetInstance drops it.
		assertSame(after, GameCharacter.getInstance());
		GameCharacter.resetInstance();
		assertNotSame(after, GameCharacter.getInstance());
	}
}
