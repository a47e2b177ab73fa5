/*
 * Holds one game character's stats, position, inventory arrays and current target, and applies
 * server messages that change them. updateFocus rebuilds focusList from the on-screen tiles,
 * items, monsters and characters held by GameScreen, picks the entry after the current target, and
 * stores it in exactly one of the best* fields plus the shared static hasFocus. The inventory
 * handlers each read their Message fields in a fixed order, move an Item between the itemBag,
 * itemBox, itemBody and itemSpecial arrays while updating its typeUI and indexUI, and then clear
 * GameScreen's focused item and refresh its lists. receiveUpgradedItem shows an upgrade result,
 * and activateOptions enables item options by upgrade level.
 */
package game;

public class Char extends GameObject {
	public Char master;
	public boolean active;
	public boolean hidden;
	public boolean locked;
	private int xSpeed = 0;
	private int ySpeed = 0;
	public long exp;
	public CharStatus status;
	/**
	 * Position in pixels, compared against the camera rectangle by isInView and updateFocus.
	 */
	public int x = 24;
	public int y = 24;
	public int level;
	/**
	 * Starts at 5, one of the states that the faction rules in updateFocus leave out of enemy
	 * targeting.
	 */
	public int state = 5;
	public int dir = 1;
	public int hp;
	public int hpMax;
	public int mp;
	public int mpMax;
	public int damage;
	public int hpFull;
	public int mpFull;
	public long power;
	public int potential;
	public int speed;
	public String name;
	public boolean me;
	public boolean riding = false;
	public boolean ridingFast = false;
	public boolean hasMount;
	public WarInfo warInfo;
	public Item[] itemBag;
	public Item[] itemBox;
	public Item[] itemBody;
	/**
	 * Five special slots; slot 4 is tied to the mount, so emptying it clears hasMount and both
	 * riding flags.
	 */
	public Item[] itemSpecial = new Item[5];
	public byte faction;
	/**
	 * Current targets: updateFocus sets one of these and clears the rest, though bestMonster is
	 * only released through clearMonsterFocus.
	 */
	public MapItem bestItem;
	public Monster bestMonster;
	public Char bestCreature;
	public MapTile bestTile;
	/**
	 * Reused scratch list that updateFocus empties and refills on every call.
	 */
	public ObjectVector focusList = new ObjectVector();
	public boolean dead;
	/**
	 * Static, so it is shared by every Char; updateFocus assigns it before reading faction and
	 * warInfo.
	 */
	private static Char myChar;
	public short unequipDelay;
	public Animation animation = null;
	public SkillUse skillUse;
	/**
	 * Static and shared: true after updateFocus picks a target, false when nothing on screen
	 * qualifies.
	 */
	public static boolean hasFocus;

	/** Clears every focus except the kind given by {@code n}. */
	private void clearVariables(int n) {
		// Each value keeps one kind of target: 0 keeps bestItem, 1 keeps bestMonster, 2 keeps
		// bestCreature, 3 keeps bestTile; any other value changes nothing.
		if (n == 0) {
			clearMonsterFocus();
			bestCreature = null;
			bestTile = null;
		} else if (n == 1) {
			bestItem = null;
			bestCreature = null;
			bestTile = null;
		} else if (n == 2) {
			bestItem = null;
			clearMonsterFocus();
			bestTile = null;
		} else if (n == 3) {
			bestItem = null;
			clearMonsterFocus();
			bestCreature = null;
		}
	}

	/**
	 * Tests against the camera rectangle with no side margin and a 10 px inset at the top; a
	 * character in state 15 or dead is never in view.
	 */
	public static boolean isInView(Char other) {
		int left = GameScreen.cameraX;
		int right = GameScreen.cameraX + GameCanvas.width;
		int top = GameScreen.cameraY + 10;
		int bottom = GameScreen.cameraY + GameScreen.viewHeight;
		if (other.state != 15 && !other.dead && left <= other.x && other.x <= right && top <= other.y
				&& other.y <= bottom) {
			return true;
		}
		return false;
	}

	/** Moves the focus to the on-screen object that follows the current one. */
	public final void updateFocus() {
		// A target that became hidden is dropped first, so it cannot be matched below and the
		// cycle starts over from the first entry.
		if (bestCreature != null && bestCreature.hidden) {
			bestCreature = null;
		}
		// While the character returned by gI() has a skill in use or an animation running, the
		// focus is left exactly as it was.
		if (gI().skillUse == null && gI().animation == null) {
			focusList.removeAllElements();
			int focusIndex = 0;
			// The side edges are pulled 10 px inward, so objects at the very edge of the screen
			// cannot be picked.
			int left = GameScreen.cameraX + 10;
			int right = GameScreen.cameraX + GameCanvas.width - 10;
			int top = GameScreen.cameraY + 10;
			int bottom = GameScreen.cameraY + GameScreen.viewHeight;
			// Outside map type 3 and map 111, tiles, items, monsters and characters are gathered
			// in that order; otherwise characters go first under faction rules.
			if (TileMap.mapType != 3 && TileMap.mapId != 111) {
				for (int k = 0; k < GameScreen.tiles.size(); k++) {
					MapTile tile = (MapTile) GameScreen.tiles.elementAt(k);
					if (left <= tile.x && tile.x <= right && top <= tile.y && tile.y <= bottom) {
						focusList.addElement(tile);
						if (bestTile != null && tile.equals(bestTile)) {
							// Stores the position after the current target, so the pick moves one
							// step on; if several targets match, the last match wins.
							focusIndex = focusList.size();
						}
					}
				}
				for (int k = 0; k < GameScreen.items.size(); k++) {
					MapItem item;
					// Hides templates 97, 98 and 167 from faction 4 and templates 96, 99 and 166
					// from faction 5; template 202 in state 8 shows only once isReady, and items
					// in state 0 or 1 never show.
					if (((item = (MapItem) GameScreen.items.elementAt(k)).templateId != 97 || gI().faction != 4)
							&& (item.templateId != 96 || gI().faction != 5) && (item.templateId != 98 || gI().faction != 4)
							&& (item.templateId != 167 || gI().faction != 4) && (item.templateId != 99 || gI().faction != 5)
							&& (item.templateId != 166 || gI().faction != 5)
							&& (item.templateId != 202 || item.state != 8 || item.isReady()) && item.state != 1
							&& item.state != 0 && left <= item.x && item.x <= right && top <= item.y
							&& item.y <= bottom) {
						focusList.addElement(item);
						if (bestItem != null && item.equals(bestItem)) {
							focusIndex = focusList.size();
						}
					}
				}
				for (int k = 0; k < GameScreen.monsters.size(); k++) {
					Monster mob;
					if ((mob = (Monster) GameScreen.monsters.elementAt(k)).state != 15 && left <= mob.x
							&& mob.x <= right && top <= mob.y && mob.y <= bottom) {
						focusList.addElement(mob);
						if (bestMonster != null && mob.equals(bestMonster)) {
							focusIndex = focusList.size();
						}
					}
				}
				for (int k = 0; k < GameScreen.chars.size(); k++) {
					Char other;
					if (!(other = (Char) GameScreen.chars.elementAt(k)).hidden && other.state != 15 && !other.dead
							&& left <= other.x && other.x <= right && top <= other.y && other.y <= bottom) {
						focusList.addElement(other);
						if (bestCreature != null && other.equals(bestCreature)) {
							focusIndex = focusList.size();
						}
					}
				}
				if (focusList.size() <= 0) {
					bestItem = null;
					clearMonsterFocus();
					bestCreature = null;
					bestTile = null;
					hasFocus = false;
					return;
				}
				// Wraps around: with three entries and the target last, focusIndex is 3 and
				// becomes 0. With no match it stays 0, so the first entry is picked.
				if (focusIndex >= focusList.size()) {
					focusIndex = 0;
				}
				if (focusList.elementAt(focusIndex) instanceof MapItem) {
					bestItem = (MapItem) focusList.elementAt(focusIndex);
					clearMonsterFocus();
					bestCreature = null;
					bestTile = null;
					hasFocus = true;
					return;
				}
				if (focusList.elementAt(focusIndex) instanceof Monster) {
					bestItem = null;
					clearMonsterFocus();
					bestMonster = (Monster) focusList.elementAt(focusIndex);
					bestCreature = null;
					bestTile = null;
					hasFocus = true;
					return;
				}
				if (focusList.elementAt(focusIndex) instanceof Char) {
					bestItem = null;
					clearMonsterFocus();
					bestCreature = (Char) focusList.elementAt(focusIndex);
					bestTile = null;
					hasFocus = true;
					return;
				}
				if (focusList.elementAt(focusIndex) instanceof MapTile) {
					bestItem = null;
					clearMonsterFocus();
					bestCreature = null;
					bestTile = (MapTile) focusList.elementAt(focusIndex);
					hasFocus = true;
					return;
				}
				return;
			}
			// On maps 98 and 104 every visible character can be targeted; elsewhere factions
			// decide.
			if (TileMap.mapId != 98 && TileMap.mapId != 104) {
				myChar = gI();
				for (int k = 0; k < GameScreen.chars.size(); k++) {
					Char other;
					if (!(other = (Char) GameScreen.chars.elementAt(k)).hidden && other.state != 15 && !other.dead
							&& left <= other.x && other.x <= right && top <= other.y && other.y <= bottom) {
						// Off map 111, only characters of another faction whose state is neither
						// 14 nor 5 are added.
						if (TileMap.mapId != 111) {
							if (other.faction != gI().faction && other.state != 14 && other.state != 5) {
								focusList.addElement(other);
								if (bestCreature != null && other.equals(bestCreature)) {
									focusIndex = focusList.size();
								}
							}
						} else if (myChar.faction == 0) {
							focusList.addElement(other);
							if (bestCreature != null && other.equals(bestCreature)) {
								focusIndex = focusList.size();
							}
						} else if (myChar.warInfo.type == 6) {
							// In war type 6, allies are added only in state 14 or 5.
							if (myChar.faction == other.faction) {
								if (other.state == 14 || other.state == 5) {
									focusList.addElement(other);
									if (bestCreature != null && other.equals(bestCreature)) {
										focusIndex = focusList.size();
									}
								}
							} else if ((myChar.faction != 4 || other.faction == 5) && (myChar.faction != 5 || other.faction == 4)
									&& other.state != 14 && other.state != 5) {
								focusList.addElement(other);
								if (bestCreature != null && other.equals(bestCreature)) {
									focusIndex = focusList.size();
								}
							}
						} else if ((myChar.faction != 4 || other.faction == 5) && (myChar.faction != 5 || other.faction == 4)
								&& other.state != 14 && other.state != 5) {
							focusList.addElement(other);
							if (bestCreature != null && other.equals(bestCreature)) {
								focusIndex = focusList.size();
							}
						}
					}
				}
			} else {
				for (int k = 0; k < GameScreen.chars.size(); k++) {
					Char other;
					if (!(other = (Char) GameScreen.chars.elementAt(k)).hidden && other.state != 15 && !other.dead
							&& left <= other.x && other.x <= right && top <= other.y && other.y <= bottom) {
						focusList.addElement(other);
						if (bestCreature != null && other.equals(bestCreature)) {
							focusIndex = focusList.size();
						}
					}
				}
			}
			for (int k = 0; k < GameScreen.tiles.size(); k++) {
				MapTile tile = (MapTile) GameScreen.tiles.elementAt(k);
				if (left <= tile.x && tile.x <= right && top <= tile.y && tile.y <= bottom) {
					focusList.addElement(tile);
					if (bestTile != null && tile.equals(bestTile)) {
						focusIndex = focusList.size();
					}
				}
			}
			for (int k = 0; k < GameScreen.items.size(); k++) {
				MapItem item;
				if (((item = (MapItem) GameScreen.items.elementAt(k)).templateId != 97 || gI().faction != 4)
						&& (item.templateId != 96 || gI().faction != 5) && (item.templateId != 98 || gI().faction != 4)
						&& (item.templateId != 167 || gI().faction != 4) && (item.templateId != 99 || gI().faction != 5)
						&& (item.templateId != 166 || gI().faction != 5) && item.state != 1 && item.state != 0 && left <= item.x
						&& item.x <= right && top <= item.y && item.y <= bottom) {
					focusList.addElement(item);
					if (bestItem != null && item.equals(bestItem)) {
						focusIndex = focusList.size();
					}
				}
			}
			for (int k = 0; k < GameScreen.monsters.size(); k++) {
				Monster mob;
				if ((mob = (Monster) GameScreen.monsters.elementAt(k)).state != 15 && left <= mob.x && mob.x <= right
						&& top <= mob.y && mob.y <= bottom) {
					focusList.addElement(mob);
					if (bestMonster != null && mob.equals(bestMonster)) {
						focusIndex = focusList.size();
					}
				}
			}
			if (focusList.size() <= 0) {
				bestItem = null;
				clearMonsterFocus();
				bestCreature = null;
				bestTile = null;
				hasFocus = false;
				return;
			}
			if (focusIndex >= focusList.size()) {
				focusIndex = 0;
			}
			// Characters are listed first here, so when nothing matched, the first visible
			// character is chosen before any monster, item or tile.
			if (focusList.elementAt(focusIndex) instanceof Char) {
				bestItem = null;
				clearMonsterFocus();
				bestCreature = (Char) focusList.elementAt(focusIndex);
				bestTile = null;
				hasFocus = true;
				return;
			}
			if (focusList.elementAt(focusIndex) instanceof Monster) {
				bestItem = null;
				clearMonsterFocus();
				bestMonster = (Monster) focusList.elementAt(focusIndex);
				bestCreature = null;
				bestTile = null;
				hasFocus = true;
				return;
			}
			if (focusList.elementAt(focusIndex) instanceof MapItem) {
				bestItem = (MapItem) focusList.elementAt(focusIndex);
				clearMonsterFocus();
				bestCreature = null;
				bestTile = null;
				hasFocus = true;
				return;
			}
			if (focusList.elementAt(focusIndex) instanceof MapTile) {
				bestItem = null;
				clearMonsterFocus();
				bestCreature = null;
				bestTile = (MapTile) focusList.elementAt(focusIndex);
				hasFocus = true;
				return;
			}
			return;
		}
	}

	public final void clearMonsterFocus() {
		// Only the character with me set releases the monster's focusedBy link; on other
		// characters this does nothing and bestMonster stays as it is.
		if (me && bestMonster != null) {
			bestMonster.focusedBy = null;
			bestMonster = null;
		}
	}

	/** Marks the tiles under and beside the character. */
	private void checkTileEffects() {
		if (!GameCanvas.lowGraphic) {
			// Tests bit flags at the row just below the feet; the matching tile is marked at that
			// row and also two pixels above the feet.
			if (TileMap.hasFlag(x, y + 1, 1024)) {
				TileMap.markTile(x, y + 1);
				TileMap.markTile(x, y - 2);
			}
			// The same test and marking is done one tileSize to the left and to the right, using
			// the side flag and markSideTile.
			if (TileMap.hasFlag(x - TileMap.tileSize, y + 1, 512)) {
				TileMap.markSideTile(x - TileMap.tileSize, y + 1);
				TileMap.markSideTile(x - TileMap.tileSize, y - 2);
			}
			if (TileMap.hasFlag(x + TileMap.tileSize, y + 1, 512)) {
				TileMap.markSideTile(x + TileMap.tileSize, y + 1);
				TileMap.markSideTile(x + TileMap.tileSize, y - 2);
			}
		}
	}

	/**
	 * Reads in this order: base info, hpFull, mpFull, the special slot and then the bag index. Any
	 * exception is printed, and fields already read stay applied.
	 */
	public final void itemSpecialToBag(Message msg) {
		try {
			readBaseInfo(msg);
			gI().hpFull = msg.reader().readShort();
			gI().mpFull = msg.reader().readShort();
			int slot = msg.reader().readUnsignedByte();
			Item item;
			(item = itemSpecial[slot]).typeUI = 3;
			itemSpecial[slot] = null;
			item.indexUI = msg.reader().readUnsignedByte();
			// The moved Item is reused with its new indexUI, so no copy is made.
			itemBag[item.indexUI] = item;
			if (slot == 4) {
				hasMount = false;
				riding = false;
				ridingFast = false;
			}
			GameScreen.showSpecial = false;
			GameScreen.gI().updateItemList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void itemBodyToBag(Message msg) {
		try {
			readBaseInfo(msg);
			gI().hpFull = msg.reader().readShort();
			gI().mpFull = msg.reader().readShort();
			Item item;
			(item = itemBody[msg.reader().readUnsignedByte()]).typeUI = 3;
			// The slot hooks and the itemBody clear must use the old indexUI, so they run before
			// the bag index overwrites it. Slot 1 starts an unequipDelay of 15.
			if (item.indexUI == 1) {
				unequipDelay = 15;
			} else if (item.indexUI == 2) {
				onUnequipSlot2();
			} else if (item.indexUI == 6) {
				onUnequipSlot6();
			}
			itemBody[item.indexUI] = null;
			item.indexUI = msg.reader().readUnsignedByte();
			// moveSpeed is the last field of the message, read after the bag index.
			gI().moveSpeed = msg.reader().readShort();
			itemBag[item.indexUI] = item;
			GameScreen screen = GameScreen.gI();
			GameScreen.gI().focusedItem = null;
			screen.itemDetail = null;
			GameScreen.gI().updateItemList();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBodyToBag()");
		}
	}

	public final void itemBagToBox(Message msg) {
		try {
			// Reads the bag slot and then the box slot. If the bag slot is empty, only the screen
			// refresh happens.
			int slot = msg.reader().readUnsignedByte();
			int toSlot = msg.reader().readUnsignedByte();
			Item item;
			if ((item = itemBag[slot]) != null) {
				// Templates of type 16 and 17 keep the bagCoin and bagGold totals in step with
				// what is in the bag.
				if (item.template.type == 16) {
					GameScreen.bagCoin -= item.quantity;
				}
				if (item.template.type == 17) {
					GameScreen.bagGold -= item.quantity;
				}
				itemBag[slot] = null;
				if (itemBox[toSlot] == null) {
					item.indexUI = toSlot;
					item.typeUI = 4;
					itemBox[toSlot] = item;
				} else {
					// A filled target slot takes the quantity: bag quantity 3 onto box quantity 7
					// leaves 10 in the box, and the moved Item object is dropped.
					itemBox[toSlot].quantity += item.quantity;
				}
			}
			GameScreen screen = GameScreen.gI();
			GameScreen.gI().focusedItem = null;
			screen.itemDetail = null;
			GameScreen.gI().updateBoxList();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBagToBox()");
		}
	}

	public final void itemBoxToBag(Message msg) {
		try {
			int slot = msg.reader().readUnsignedByte();
			int toSlot = msg.reader().readUnsignedByte();
			Item item;
			// Mirrors itemBagToBox: the totals rise instead of fall, and the item gets typeUI 3
			// for the bag instead of 4.
			if ((item = itemBox[slot]) != null) {
				if (item.template.type == 16) {
					GameScreen.bagCoin += item.quantity;
				}
				if (item.template.type == 17) {
					GameScreen.bagGold += item.quantity;
				}
				itemBox[slot] = null;
				if (itemBag[toSlot] == null) {
					item.indexUI = toSlot;
					item.typeUI = 3;
					itemBag[toSlot] = item;
				} else {
					itemBag[toSlot].quantity += item.quantity;
				}
			}
			GameScreen screen = GameScreen.gI();
			GameScreen.gI().focusedItem = null;
			screen.itemDetail = null;
			GameScreen.gI().updateBoxList();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBoxToBag()");
		}
	}

	public static void receiveUpgradedItem(Message msg, boolean goldOnly) {
		try {
			for (int i = 0; i < GameScreen.resultItems.length; i++) {
				GameScreen.resultItems[i] = null;
			}
			// Reads in this order: a result byte, the bag index, the template id and the locked
			// and expired flags; after that come the currency ints.
			byte result = msg.reader().readByte();
			Item item;
			(item = new Item()).typeUI = 3;
			item.indexUI = msg.reader().readByte();
			item.template = ItemTemplates.get(msg.reader().readShort());
			item.isLocked = msg.reader().readBoolean();
			item.isExpires = msg.reader().readBoolean();
			// The result is always built as a single unit.
			item.quantity = 1;
			if (goldOnly) {
				gI().gold = msg.reader().readInt();
			} else {
				gI().coin = msg.reader().readInt();
				// coin comes first; gold is optional, and a message that ends early leaves gold
				// unchanged without aborting.
				try {
					gI().gold = msg.reader().readInt();
				} catch (Exception e) {}
			}
			GameScreen.resultItems[0] = item;
			GameScreen.panelTitle = GameScreen.panelTitles[53];
			GameScreen.panelIndex = 0;
			GameScreen screen = GameScreen.gI();
			GameScreen.gI().focusedItem = null;
			screen.itemDetail = null;
			GameScreen.gI().updateResultList();
			GameCanvas.refresh();
			// Only result 1 puts the item into the bag. Any other value announces the template
			// whose id is one higher and leaves the item only in the result panel.
			if (result == 1) {
				gI().itemBag[item.indexUI] = item;
				InfoDialog.show(new StringBuffer(String.valueOf(Texts.msgGotItem)).append(" ").append(item.template.name).toString());
			} else {
				InfoDialog.show(new StringBuffer(String.valueOf(Texts.msgUpgradeA)).append(" ")
						.append(ItemTemplates.get((short) (item.template.id + 1)).name).append(" ").append(Texts.msgUpgradeB).append(" ")
						.append(item.template.name).toString(), 25, Fonts.highlight);
				GameScreen.resultItems[0] = item;
			}
			// Plays on both outcomes, but not when reading the message throws.
			Effects.playItemGet();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBagToBox()");
		}
	}

	/** Marks which of the item's options are active for its upgrade level. */
	private static void activateOptions(Item item, int maxBasic) {
		// Every option is first reset to inactive. Type-2 options are then enabled in list order
		// up to maxBasic, and types 3 to 7 need upgrade 4, 8, 12, 14 and 16. Example: maxBasic 2,
		// three type-2 options and upgrade 10 turn on the first two type-2 options and the type-3
		// and type-4 options. A null item or null options list changes nothing.
		int activeBasic = 0;
		if (item != null && item.options != null) {
			for (int k = 0; k < item.options.size(); k++) {
				ItemOption option;
				(option = (ItemOption) item.options.elementAt(k)).active = 0;
				if (option.template.type == 2) {
					if (activeBasic < maxBasic) {
						option.active = 1;
						activeBasic++;
					}
				} else if (option.template.type == 3 && item.upgrade >= 4) {
					option.active = 1;
				} else if (option.template.type == 4 && item.upgrade >= 8) {
					option.active = 1;
				} else if (option.template.type == 5 && item.upgrade >= 12) {
					option.active = 1;
				} else if (option.template.type == 6 && item.upgrade >= 14) {
					option.active = 1;
				} else if (option.template.type == 7 && item.upgrade >= 16) {
					option.active = 1;
				}
			}
			return;
		}
	}
}
