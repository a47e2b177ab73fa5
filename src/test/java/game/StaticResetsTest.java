/*
 * Calls each of six public static reset methods of GameCharacter by name through reflection. Each
 * pass first dirties five statics and then expects those five to be false or zero and levelTable
 * and frameOffsets to be null. cinitclone is called once after the loop.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StaticResetsTest {
	@Test
	public void everyResetPutsTheStaticsBackToTheirStartValues() throws Exception {
		String[] resets = { "resetStatics", "resetStaticState", "resetStaticFields", "resetStaticValues", "_clears", "clears" };
		for (int i = 0; i < resets.length; i++) {
			// The world is rebuilt on every pass, and the five fields are then set away from their
			// start values, so a reset that skips any one of them is caught.
			Fixture.world();
			GameCharacter.autoHeal = true;
			GameCharacter.healthThreshold = 40;
			GameCharacter.cameraY = 900;
			GameCharacter.gameOver = true;
			GameCharacter.recordReplay = true;
			// getMethod with no parameter types finds only public no-argument methods, and the
			// null target works only because they are static; a missing name throws
			// NoSuchMethodException and fails the test.
			GameCharacter.class.getMethod(resets[i], new Class[0]).invoke(null, new Object[0]);
			assertFalse(resets[i], GameCharacter.autoHeal);
			assertEquals(resets[i], 0, GameCharacter.healthThreshold);
			assertEquals(resets[i], 0, GameCharacter.cameraY);
			assertFalse(resets[i], GameCharacter.gameOver);
			assertFalse(resets[i], GameCharacter.recordReplay);
			// Neither field is set here, so these two checks only pass if each reset nulls
			// whatever Fixture.world left in them.
			assertNull(resets[i], GameCharacter.levelTable);
			assertNull(resets[i], GameCharacter.frameOffsets);
		}
		GameCharacter.cinitclone();
	}
}
