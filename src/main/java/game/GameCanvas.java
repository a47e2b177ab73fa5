/*
 * A single canvas whose run loop, on its own thread, advances one game frame, repaints
 * synchronously and sleeps 50 ms for as long as running is true. nextFrame counts the shared tick
 * and sets the effect and regen flags from it. It then drains server messages, applies held left
 * or right movement, and updates the player, the other characters, mobs, floating texts, world
 * effects and chains. Key presses set the held direction or trigger a jump, targeting, an attack
 * or item use. paint draws the world shifted by the camera, then the HUD unshifted.
 */
package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The game's canvas: the frame loop, the frame counter, the screen size and the keys.
public class GameCanvas extends Canvas implements Runnable {
	private static GameCanvas instance;
	public static int tick;
	public static int screenWidth;
	public static int screenHeight;
	public static boolean effectTick;
	public static boolean regenTick;
	public static boolean tileEffectsDisabled;
	public boolean running = true;
	private int heldAction;

	public static GameCanvas getInstance() {
		if (instance == null) {
			instance = new GameCanvas();
		}
		return instance;
	}

	private GameCanvas() {
		screenWidth = getWidth();
		screenHeight = getHeight();
		// The world view is the screen minus the HUD strip, with the camera centre two thirds of
		// the way down it. For example, a 320 px tall screen gives viewHeight 300 and
		// screenCenterY 200.
		GameScreen.viewHeight = screenHeight - GameScreen.hudHeight;
		GameScreen.screenCenterX = screenWidth / 2;
		GameScreen.screenCenterY = GameScreen.viewHeight * 2 / 3;
	}

	public void run() {
		while (running) {
			nextFrame();
			repaint();
			// serviceRepaints returns only after the pending paint has run, so each frame is drawn
			// before the next update starts.
			serviceRepaints();
			// An interrupt only cuts the sleep short; the loop stops only when running is cleared.
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	// One frame of the game: server messages, held keys, then every update.
	public void nextFrame() {
		tick++;
		// effectTick is true on every 20th frame and regenTick on every 100th; tick 200, for
		// example, sets both.
		effectTick = tick % 20 == 0;
		regenTick = tick % 100 == 0;
		// Server messages are applied first, so this frame's movement and updates act on the
		// newest state.
		NetworkService.getInstance().processMessages();
		GameCharacter me = GameCharacter.getInstance();
		// While left or right is held, a character in state 1, 2 or 6 turns that way, gets a speed
		// of its effective agility in that direction and is put into state 2. Any other state
		// ignores the held key for this frame.
		if (heldAction == LEFT || heldAction == RIGHT) {
			if (me.state == 1 || me.state == 2 || me.state == 6) {
				me.facing = heldAction == LEFT ? -1 : 1;
				me.velX = me.getEffectiveAgility() * me.facing;
				me.state = 2;
			}
		}
		me.update();
		for (int i = 0; i < GameScreen.characters.size(); i++) {
			((GameCharacter) GameScreen.characters.elementAt(i)).update();
		}
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			((Mob) GameScreen.mobs.elementAt(i)).update();
		}
		// The list is walked backwards so that removing a text does not skip the next one. Each
		// text lives for the frames in its initial ticks count.
		for (int i = GameScreen.floatingTexts.size() - 1; i >= 0; i--) {
			if (--((FloatingText) GameScreen.floatingTexts.elementAt(i)).ticks <= 0) {
				GameScreen.floatingTexts.removeElementAt(i);
			}
		}
		EffectManager.update();
		LinkEffect.updateAll();
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		GameCharacter me = GameCharacter.getInstance();
		// While a popup is shown, every key is swallowed; only fire closes it and calls
		// restoreStats.
		if (PopupDialog.current != null) {
			if (action == FIRE) {
				PopupDialog.current = null;
				me.restoreStats();
			}
			return;
		}
		if (action == LEFT || action == RIGHT) {
			// The direction is only remembered here; nextFrame applies it every frame until
			// keyReleased clears it.
			heldAction = action;
		} else if (action == UP) {
			if (me.state == 1 || me.state == 2 || me.state == 6) {
				// A jump is state 3 with an upward speed of 10, and it is allowed only from the
				// same states as walking.
				me.state = 3;
				me.velY = -10;
			}
		} else if (action == DOWN) {
			me.selectTarget();
		} else if (action == FIRE) {
			GameScreen.attack();
		} else if (action == GAME_A) {
			me.useItemById(16);
		}
	}

	protected void keyReleased(int keyCode) {
		// Only the release of the held direction clears it, so letting go of another key does not
		// stop walking.
		if (getGameAction(keyCode) == heldAction) {
			heldAction = 0;
		}
	}

	public void addFootstep(int dir, int x, int y) {
		EffectManager.addDirectedEffect(31, x, y, 0, (byte) dir);
	}

	public static void addRipple(int x, int y) {
		EffectManager.addEffect(32, x, y, 2);
	}

	public static void resetScreen() {
		GameScreen.floatingTexts.removeAllElements();
		PopupDialog.current = null;
	}

	public static void resetKeys() {
		getInstance().heldAction = 0;
	}

	public static void refresh() {
		getInstance().repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(0x102030);
		g.fillRect(0, 0, getWidth(), getHeight());
		// The world layers are drawn in map coordinates in this order: tiles, back effects, items,
		// NPCs, mobs, other characters, the player, front effects, chains and texts.
		g.translate(-GameScreen.cameraX, -GameScreen.cameraY);
		TileMap.paint(g);
		EffectManager.paint(g, false);
		for (int i = 0; i < GameScreen.mapItems.size(); i++) {
			AiController item = (AiController) GameScreen.mapItems.elementAt(i);
			Sprites.draw(g, 1200, item.x, item.y, 0, 33);
		}
		for (int i = 0; i < GameScreen.companions.size(); i++) {
			AmmoPack npc = (AmmoPack) GameScreen.companions.elementAt(i);
			// An NPC in state 15 is not drawn.
			if (npc.state != 15) {
				Sprites.draw(g, 1300 + npc.kind.id, npc.x, npc.y, 0, 33);
			}
		}
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			((Mob) GameScreen.mobs.elementAt(i)).paint(g);
		}
		for (int i = 0; i < GameScreen.characters.size(); i++) {
			((GameCharacter) GameScreen.characters.elementAt(i)).draw(g);
		}
		GameCharacter.getInstance().draw(g);
		EffectManager.paint(g, true);
		LinkEffect.paintAll(g);
		for (int i = 0; i < GameScreen.floatingTexts.size(); i++) {
			((FloatingText) GameScreen.floatingTexts.elementAt(i)).paint(g);
		}
		g.translate(GameScreen.cameraX, GameScreen.cameraY);
		paintHud(g);
	}

	private void paintHud(Graphics g) {
		GameCharacter me = GameCharacter.getInstance();
		int top = getHeight() - GameScreen.hudHeight;
		g.setColor(0);
		g.fillRect(0, top, getWidth(), GameScreen.hudHeight);
		g.setColor(0xFF0000);
		// Each bar is at most 60 px wide, scaled by current over max, and a zero max draws an
		// empty bar instead of dividing by zero. For example, 250 of 500 HP draws 30 px.
		g.fillRect(2, top + 3, me.maxHp > 0 ? me.currentHp * 60 / me.maxHp : 0, 5);
		g.setColor(0x0080FF);
		g.fillRect(2, top + 11, me.maxMp > 0 ? me.currentMp * 60 / me.maxMp : 0, 5);
		// The bag is recounted on every paint, so the label is always current.
		Hud.refresh();
		GameFont.labelFont.drawString(g, "Bag " + Hud.bagItems, getWidth() - 30, top + 2, 2, GameFont.nameStyle);
		InfoMessage.paint(g, getWidth());
		if (PopupDialog.current != null) {
			GameFont.labelFont.drawString(g, PopupDialog.current.text, getWidth() / 2, getHeight() / 3, 2, GameFont.nameStyle);
		}
	}
}
