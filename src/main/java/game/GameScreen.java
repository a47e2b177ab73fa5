/*
 * A static hub shared by the canvas and the other classes. It holds the camera and screen
 * geometry, the lists of characters, mobs, NPCs, map items and floating texts, and the data tables
 * filled at load time. loadWorld builds the starting map, registers the item templates and sets up
 * the player and the first actors. The other actions route player input into skills, potions,
 * effects and network calls.
 */
package game;

// The game screen: camera, the things on the map, the data tables and the screen's own actions.
public class GameScreen {
	private static GameScreen instance;
	public static int cameraX;
	public static int cameraY;
	public static int screenCenterX;
	public static int screenCenterY;
	public static int cameraLead = 20;
	public static int viewHeight;
	/**
	 * The HUD strip at the bottom; the canvas subtracts it from the screen height to get
	 * viewHeight.
	 */
	public static int hudHeight = 20;
	public static int controlMode;
	public static int gameMode;
	public static int runMode;
	public static boolean autoPlay;
	public static boolean busy;
	public static boolean filterMode;
	public static int effectFlag;
	public static int effectCounter;
	public static int countType16;
	public static int countType17;
	public static boolean equipLocked;
	public static Item pickupItems[] = new Item[1];
	public static String popupImage;
	public static int popupFrame;
	/**
	 * A text table indexed by slot, of which only entry 53 is filled here.
	 */
	public static String images[] = new String[54];
	public static ObjectList characters = new ObjectList();
	public static ObjectList mobs = new ObjectList();
	public static ObjectList companions = new ObjectList();
	public static ObjectList mapItems = new ObjectList();
	public static ObjectList attackers = new ObjectList();
	public static ObjectList floatingTexts = new ObjectList();
	public static Animation animations[];
	public static Animation effectTemplates[];
	public static Animation skillEffects[];
	public static Skill constants[];
	public static LookSet sprites[];
	public Object focusedItem;
	public Object focusedInfo;
	public Object lastTeleport;
	public boolean modeFlag;

	static {
		images[53] = "Item received";
	}

	public static GameScreen getInstance() {
		if (instance == null) {
			instance = new GameScreen();
		}
		return instance;
	}

	public static boolean isFilterMode() {
		return filterMode;
	}

	public static void showFloatingText(String text, int x, int y, int style) {
		floatingTexts.addElement(new FloatingText(text, x, y, style));
	}

	public static GameCharacter findCharacter(int id) {
		for (int i = 0; i < characters.size(); i++) {
			GameCharacter c = (GameCharacter) characters.elementAt(i);
			// Characters are matched on their cooldown field, which addCharacter fills with the
			// id. The player is not in this list, and a miss returns null.
			if (c.cooldown == id) {
				return c;
			}
		}
		return null;
	}

	public static void useHpPotion() {
		usePotion(16);
	}

	public static void useMpPotion() {
		usePotion(17);
	}

	// Uses the first potion of the type that the player's zone allows.
	private static void usePotion(int type) {
		GameCharacter me = GameCharacter.getInstance();
		for (int i = 0; me.bag != null && i < me.bag.length; i++) {
			// A potion qualifies when its template level is at most the player's zone; at zone 0
			// the level-0 red and blue potions qualify.
			if (me.bag[i] != null && me.bag[i].template.type == type && me.bag[i].template.level <= me.zone) {
				// Only the bag index is sent and the bag is left unchanged here, so each call
				// requests at most one use.
				NetworkService.getInstance().useItem(i);
				return;
			}
		}
	}

	public static void addHitEffect(int x, int y, int dir) {
		// Hit sparks use animation 30 in front of characters, mirrored when dir is -1.
		EffectManager.addDirectedEffect(30, x, y, 2, (byte) dir);
	}

	// Plays the selected skill of the player on its current pick.
	public static void attack() {
		GameCharacter me = GameCharacter.getInstance();
		// A skill starts only if one is selected, none is already playing, MP covers the cost and
		// the state is neither 5 nor 14. The skill data is taken from constants at the template
		// id, so that id must be below 128.
		if (me.activeAction != null && me.currentSkill == null && me.currentMp >= me.activeAction.mpCost && me.state != 5 && me.state != 14) {
			me.useSkill(constants[me.activeAction.template.id], 0);
		}
	}

	public static void startAutoAction() {
		GameCharacter me = GameCharacter.getInstance();
		// An attack is made only when an item is held or a target is set.
		if (me.holdItem != null || me.target != null) {
			attack();
		}
	}

	public void selectSkill(Action skill, boolean use) {
		GameCharacter.getInstance().activeAction = skill;
		if (use) {
			attack();
		}
	}

	public void useSkillOn(int charId) {
		// The server is told the target first, then the local skill starts under the same checks
		// as attack.
		NetworkService.getInstance().useSkillOn(charId);
		attack();
	}

	public void onPlayerDeath() {
		// The popup blocks all keys until fire dismisses it.
		PopupDialog.current = new PopupDialog(Texts.playerDied);
	}

	public void updateBag() {
		Hud.refresh();
	}

	public void updateBox() {
		Hud.refresh();
	}

	public void updatePickup() {
		Hud.refresh();
	}

	// The map and what stands on it when the game starts.
	public static void loadWorld() {
		// There are twelve rows of forty characters, one character per tile.
		TileMap.load(2, 0, new String[] {
			"........................................",
			"........................................",
			"........................................",
			"........................................",
			"........................................",
			"..............=====.....................",
			"........................................",
			"#.........................#####.......##",
			"#.....................................##",
			"#..............####...................##",
			"########,,,,,,######~~~~####^^##########",
			"########################################" });
		TileMap.regions.addElement(new Region(860, 200, 900, 240));
		// Each constructor registers its template by id, so ItemTemplate.get finds these from here
		// on, and no variable is needed.
		new ItemTemplate(16, 16, 0, (short) 0, true, "Red potion");
		new ItemTemplate(17, 17, 0, (short) 0, true, "Blue potion");
		new ItemTemplate(200, 6, 1, (short) 7, false, "Cloth armour");
		new ItemTemplate(201, 2, 1, (short) 8, false, "Boots");
		new ItemTemplate(202, 1, 1, (short) 5, false, "Gloves");
		new ItemTemplate(443, 33, 1, (short) 0, false, "Staff");
		new ItemTemplate(485, 33, 1, (short) 0, false, "Sword");
		new ItemTemplate(486, 33, 1, (short) 0, false, "Great sword");
		GameCharacter me = GameCharacter.getInstance();
		me.displayName = "Player";
		me.charClass = new CharClass();
		me.charClass.id = 1;
		// The player's id goes in cooldown, the same field that findCharacter matches on.
		me.cooldown = 1;
		me.posX = 100;
		me.posY = 240;
		me.agility2 = 4;
		me.maxHp = me.currentHp = 500;
		me.maxMp = me.currentMp = 200;
		me.bag = new Item[30];
		me.box = new Item[30];
		me.equippedItems = new Item[16];
		me.bodyId = 1;
		me.agility = 2;
		me.goldMax = 3;
		// These items must be built after their templates are registered, or their template would
		// be null.
		me.bag[0] = newItem(16, 5, 0);
		me.bag[1] = newItem(200, 1, 1);
		me.slots[4] = newItem(485, 1, 4);
		// The starting attack has a range of 60 by 40, costs 5 MP and has a 400 ms cooldown, with
		// up to 3 targets. lastOwner and the inventory hold the same object.
		me.activeAction = new Action(new EntryKind(1, 1, 0, 0), 60, 40, 5, 400);
		me.activeAction.targets = 3;
		me.lastOwner = me.activeAction;
		me.inventory.addElement(me.activeAction);
		// A second skill, with a 5000 ms cooldown, is added to the inventory but not selected.
		me.inventory.addElement(new Action(new EntryKind(2, 2, 0, 1), 0, 0, 5, 5000));
		me.hpRegen = 5;
		me.mpRegen = 5;
		addCharacter("Rook", -2, 2, 3, 300, 240);
		addCharacter("Wren", -3, 5, 3, 390, 216);
		// Insertion order fixes the indices used next: element 1 is Wren, whose spawnX is zeroed
		// before addStack is called with 420 and 216.
		addCharacter("Ally", -1, 3, 0, 180, 240);
		((GameCharacter) characters.elementAt(1)).spawnX = 0;
		((GameCharacter) characters.elementAt(1)).addStack(420, 216);
		// Both mobs share template 0, and their templateIds 10 and 11 give base sprites 1510 and
		// 1511 in Mob.paint.
		mobs.addElement(new Mob(new MobTemplate(0), 10, 600, 240));
		mobs.addElement(new Mob(new MobTemplate(0), 11, 640, 240));
		companions.addElement(new AmmoPack(new NpcTemplate(5), 240, 240));
		mapItems.addElement(new AiController(ItemTemplate.get((short) 16), 140, 240));
		// Recounts the bag once it has been filled.
		getInstance().updateBag();
	}

	/**
	 * If the id has not been registered yet, the item gets a null template.
	 */
	private static Item newItem(int templateId, int quantity, int index) {
		Item item = new Item();
		item.template = ItemTemplate.get((short) templateId);
		item.quantity = quantity;
		item.index = index;
		return item;
	}

	private static void addCharacter(String name, int id, int classId, int style, int x, int y) {
		GameCharacter c = new GameCharacter();
		c.attackStyle = (byte) style;
		c.displayName = name;
		c.cooldown = id;
		c.charClass = new CharClass();
		c.charClass.id = classId;
		// Position and spawn point start out equal.
		c.posX = c.spawnX = x;
		c.posY = c.spawnY = y;
		c.maxHp = c.currentHp = 300;
		c.equippedItems = new Item[16];
		c.bodyId = 4;
		c.agility = 5;
		c.goldMax = 6;
		characters.addElement(c);
	}
}
