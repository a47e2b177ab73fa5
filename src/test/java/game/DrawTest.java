/*
 * Draws characters into 80 by 120 images through their own draw method and measures the result by
 * counting non-white pixels or reading single colours. This lets the tests check mirroring, skill
 * layers, labels, the target's health bar, frame offset tables and attached effects without
 * reference pictures. Private fields and methods of GameCharacter are reached by reflection. Each
 * test starts from a fresh world advanced by one frame, and the third listed character is used as
 * an ally.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class DrawTest {
	private GameCharacter me;
	private GameCharacter rook;
	private GameCharacter ally;

	@Before
	public void world() {
		me = Fixture.world();
		rook = (GameCharacter) GameScreen.characters.elementAt(0);
		ally = (GameCharacter) GameScreen.characters.elementAt(2);
		Fixture.frames(1);
	}

	// Draws the character as the canvas does, with the camera putting its feet at (40, 100).
	private Image draw(GameCharacter c) {
		Image image = Image.createImage(80, 120);
		Graphics g = image.getGraphics();
		// Setting the screen camera and translating by its negative moves world point (posX, posY)
		// to image point (40, 100); for example posX 130 gives cameraX 90, and 130 minus 90 is 40.
		GameScreen.cameraX = c.posX - 40;
		GameScreen.cameraY = c.posY - 100;
		g.translate(-GameScreen.cameraX, -GameScreen.cameraY);
		c.draw(g);
		return image;
	}

	private static int pixel(Image image, int x, int y) {
		int rgb[] = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		// Alpha is masked off so results compare with 0xRRGGBB colours; a new mutable image starts
		// white, so 0xFFFFFF means nothing was painted there.
		return rgb[0] & 0xFFFFFF;
	}

	/**
	 * Counts the pixels with x from x0 to x1 - 1 and y from y0 to y1 - 1 that are not white.
	 */
	private static int inked(Image image, int x0, int x1, int y0, int y1) {
		int count = 0;
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				if (pixel(image, x, y) != 0xFFFFFF) {
					count++;
				}
			}
		}
		return count;
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField searches GameCharacter only, so a field that it inherits is not found
		// and the call throws.
		Field f = GameCharacter.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static int call(Object o, String name) throws Exception {
		Method m = GameCharacter.class.getDeclaredMethod(name, new Class[0]);
		m.setAccessible(true);
		// The method must take no arguments and return an int; its boxed Integer result is
		// unwrapped here.
		return ((Integer) m.invoke(o, new Object[0])).intValue();
	}

	@Test
	public void bodyFacesRightAndMirrorsLeft() {
		ally.facing = 1;
		Image right = draw(ally);
		ally.facing = -1;
		Image left = draw(ally);
		int rightInk = inked(right, 0, 80, 54, 120);
		assertTrue(rightInk > 500);
		// Mirroring keeps the total ink within 20 pixels, while the right half changes by more
		// than 50 and the left-facing left half matches the right-facing right half within 20.
		assertEquals(rightInk, inked(left, 0, 80, 54, 120), 20);
		int rightSide = inked(right, 41, 80, 54, 120);
		assertTrue(Math.abs(rightSide - inked(left, 41, 80, 54, 120)) > 50);
		assertEquals(rightSide, inked(left, 0, 40, 54, 120), 20);
		// The graphics is not translated here, so with cameraX 2000 the character falls outside
		// the image and nothing is drawn.
		GameScreen.cameraX = 2000;
		Image none = Image.createImage(80, 80);
		ally.draw(none.getGraphics());
		assertEquals(0, inked(none, 0, 80, 0, 80));
	}

	@Test
	public void aPlayingSkillDrawsAndAdvancesItsThreeLayers() throws Exception {
		int plain = inked(draw(ally), 47, 80, 40, 120);
		ally.useSkill(GameScreen.constants[1], 0);
		// After useSkill the first draw only starts the skill; by the second draw effectA exists
		// at frame 1 and adds ink to the right of x 47.
		draw(ally);
		Image layerA = draw(ally);
		assertNotNull(field(ally, "effectA"));
		assertEquals(1, ((Integer) field(ally, "effectFrameA")).intValue());
		assertTrue(inked(layerA, 47, 80, 40, 120) > plain);
		draw(ally);
		draw(ally);
		assertNotNull(field(ally, "effectB"));
		draw(ally);
		draw(ally);
		assertNotNull(field(ally, "clickAnim"));
		// After six draws the click animation exists and skillIndex reads 6; six further draws end
		// the skill and clear both effectA and clickAnim.
		assertEquals(6, ((Integer) field(ally, "skillIndex")).intValue());
		for (int i = 0; i < 6; i++) {
			draw(ally);
		}
		assertNull(field(ally, "effectA"));
		assertNull(field(ally, "clickAnim"));
	}

	@Test
	public void labelsStackAboveAndTheTargetShowsItsHealthBar() {
		int allyLabels = inked(draw(ally), 0, 80, 0, 54);
		int rookLabels = inked(draw(rook), 0, 80, 0, 54);
		// The ally's labels above y 54 use more ink than rook's, and chat text adds more on top.
		assertTrue(allyLabels > rookLabels);
		ally.chatText = "hello";
		assertTrue(inked(draw(ally), 0, 80, 0, 54) > allyLabels);
		me.target = rook;
		rook.currentHp = 150;
		Image bar = draw(rook);
		// With rook as the player's target at 150 HP, row 59 is red at x 28, white at x 50 and
		// black at x 53; class id 3 changes the colour at x 28 to 0x0080FF.
		assertEquals(0xFF0000, pixel(bar, 28, 59));
		assertEquals(0xFFFFFF, pixel(bar, 50, 59));
		assertEquals(0, pixel(bar, 53, 59));
		rook.charClass.id = 3;
		assertEquals(0x0080FF, pixel(draw(rook), 28, 59));
	}

	@Test
	public void frameTablesGiveTheOffsetsForStateCategoryAndItem() throws Exception {
		me.slots[4] = InventoryTest.item(485, 1, 4);
		// A weapon of template 524 and type 33 in quick slot 4, with state 3 and category 23,
		// makes selectCode return 427 and sets the effect offsets to (-6, -5).
		me.slots[4].template = new ItemTemplate(524, 33, 1, (short) 0, false, "Axe");
		me.state = 3;
		me.category = 23;
		assertEquals(427, call(me, "selectCode"));
		assertEquals(-6, ((Integer) field(me, "effectX")).intValue());
		assertEquals(-5, ((Integer) field(me, "effectY")).intValue());
		// Back to template 485 with agility 1, resolveFrameCode returns 13 and sets auraX to -1
		// and actionCount to -4.
		me.slots[4] = InventoryTest.item(485, 1, 4);
		me.agility = 1;
		assertEquals(13, call(me, "resolveFrameCode"));
		assertEquals(-1, ((Integer) field(me, "auraX")).intValue());
		assertEquals(-4, ((Integer) field(me, "actionCount")).intValue());
	}

	@Test
	public void attachedEffectsDrawBehindOrInFrontAndEndByThemselves() {
		EffectManager.addCharacterEffect(60, ally, 1);
		// Only the last argument differs between the two calls, and it changes the colour at (35,
		// 77) from 0xC0C0C0 to 0x303030.
		assertEquals(0xC0C0C0, pixel(draw(ally), 35, 77));
		ally.actors.removeAllElements();
		EffectManager.addCharacterEffect(60, ally, 2);
		assertEquals(0x303030, pixel(draw(ally), 35, 77));
		assertEquals(1, ally.actors.size());
		// Six updates finish the attached effect and remove it from the actor list, and the
		// character still draws afterwards.
		for (int i = 0; i < 6; i++) {
			ally.update();
		}
		assertEquals(0, ally.actors.size());
		assertFalse(inked(draw(ally), 0, 80, 0, 120) == 0);
	}
}
