/*
 * Lets a character cycle its selection through on-screen objects, and applies server messages that
 * move items between the bag, box and equipment arrays. selectNearest fills the shared candidates
 * vector from the GameScreen lists and picks the entry after the current one. The pick is stored
 * in exactly one of nearestItem, guild, nearestUnit or clan, and the others are cleared. Each item
 * handler reads a Message in a fixed field order, moves Item references between arrays, then
 * clears the GameScreen focus and refreshes the affected panel. Exceptions in the handlers are
 * caught and printed, so a partly applied move stays applied.
 */
package game;

public class Char extends Entity {

	private static Char instance;
	private int idleTicks = 0;
	private int actionTimer = 0;

// -=-=- Declarations -=-=- //

	public long anchorX;
	public Dialog dialog = null;
	public SpriteInfo sprite;
	public Menu activeMenu2;
	public ControlInfo controller;
	/**
	 * The initializer applies only to slots2 (five entries). slots, altSlots and equipment2 start
	 * null by Java default.
	 */
	public Item[] slots, altSlots, equipment2, slots2 = new Item[5];
	public Npc nearestItem;
	public Mob guild;
	public Char target, nearestUnit;
	public MapItem clan;
	public Char follower;
	/**
	 * Scratch list reused by selectNearest. It is emptied at the start of each pass, so it holds
	 * only the latest pass's candidates.
	 */
	public ObjectVector candidates = new ObjectVector();
	public boolean busy, dead, hidden = false;
	public String name;
	public boolean inCombat, isFriend, captured, attacking = false, casting = false;
	public byte combatStyle;
	public int equipMask, currentHitpoints, animIndex, combatLevel, velX,
	deathTimer, attackRange, energyBoost, selectTimer, maxEnergy;
	public long lastAttackTime;
	public int posX 		= 24,
	posY 		= 24,
	state		= 5,		// Char state
	facing		= 1;

	public static boolean isLoading;
	public short footPartId;

	/**
	 * Each mode keeps one selection and drops the other three: 0 keeps nearestItem, 1 keeps guild,
	 * 2 keeps nearestUnit, 3 keeps clan. Any other value changes nothing. guild is only dropped
	 * through releaseSelection, which acts only while inCombat.
	 */
	private void clearTargets(int mode) {
		if (mode == 0) {
			this.releaseSelection();
			this.nearestUnit = null;
			this.clan = null;
		} else if (mode == 1) {
			this.nearestItem = null;
			this.nearestUnit = null;
			this.clan = null;
		} else if (mode == 2) {
			this.nearestItem = null;
			this.releaseSelection();
			this.clan = null;
		} else if (mode == 3) {
			this.nearestItem = null;
			this.releaseSelection();
			this.nearestUnit = null;
		}
	}

	/** Check to see if a character is in the viewing screen area. */
	public static boolean isInView(Char char_) {
		int left = GameScreen.cameraX;
		int right = GameScreen.cameraX + GameCanvas.width;
		int top = GameScreen.cameraY + 10;
		int bottom = GameScreen.cameraY + GameScreen.viewHeight;
		if (char_.state != 15 && !char_.captured && left <= char_.posX && char_.posX <= right &&
				top <= char_.posY && char_.posY <= bottom) {
			return true;
		}
		return false;
	}

	/**
	 * Cycles the selection. Visible candidates are gathered in a fixed type order, and index ends
	 * one past the current selection, so the entry after it is chosen. Example: with four
	 * candidates and the current selection second, index becomes 2 and the third is picked. If the
	 * current selection is last, index equals size and wraps to 0.
	 */
	public final void selectNearest() {
		// A dead nearestUnit is dropped first, so it cannot be matched as the current selection.
		// Cycling then starts from the head of the list.
		if (this.nearestUnit != null && this.nearestUnit.dead) {
			this.nearestUnit = null;
		}
		int index = 0x0;
		// While the player instance has a menu or dialog open, nothing changes, including
		// candidates and the current selection.
		if (getInstance().activeMenu2 != null || getInstance().dialog != null) {
			return;
		}
		this.candidates.removeAllElements();
		// The sides and top are inset 10 pixels (0xa); the bottom edge is not inset.
		int left = GameScreen.cameraX + 0xa;
		int right = GameScreen.cameraX + GameCanvas.width - 0xa;
		int top = GameScreen.cameraY + 0xa;
		int bottom = GameScreen.cameraY + GameScreen.viewHeight;
		// Adding the current selection sets index past it, so the next candidate is chosen
		if (TileMap.zoneType != 3 && TileMap.mapId != 0x6f) {
			for (int i = 0; i < GameScreen.mapItems.size(); i++) {
				MapItem p = (MapItem)GameScreen.mapItems.elementAt(i);
				if (left <= p.x && p.x <= right && top <= p.y && p.y <= bottom) {
					this.candidates.addElement(p);
					if (this.clan != null && p.equals(this.clan)) {
						index = this.candidates.size();
					}
				}
			}
			for (int i = 0; i < GameScreen.npcs.size(); i++) {
				Npc p = (Npc)GameScreen.npcs.elementAt(i);
				// Each templateId pair excludes that NPC only while the player's combatStyle is
				// the paired value. Template 0xca in status 8 is kept only if isActive(). NPCs in
				// status 0 or 1 are always skipped.
				if ((p.templateId != 0x61 || getInstance().combatStyle != 4) &&
						(p.templateId != 0x60 || getInstance().combatStyle != 5) &&
						(p.templateId != 0x62 || getInstance().combatStyle != 4) &&
						(p.templateId != 0xa7 || getInstance().combatStyle != 4) &&
						(p.templateId != 0x63 || getInstance().combatStyle != 5) &&
						(p.templateId != 0xa6 || getInstance().combatStyle != 5) &&
						(p.templateId != 0xca || p.status != 8 || p.isActive()) && p.status != 1 &&
						p.status != 0 && left <= p.x && p.x <= right && top <= p.y && p.y <= bottom) {
					this.candidates.addElement(p);
					if (this.nearestItem != null && p.equals(this.nearestItem)) {
						index = this.candidates.size();
					}
				}
			}
			for (int i = 0; i < GameScreen.mobs.size(); i++) {
				Mob r = (Mob)GameScreen.mobs.elementAt(i);
				if (r.status != 15 && left <= r.x && r.x <= right &&
						top <= r.y && r.y <= bottom) {
					this.candidates.addElement(r);
					if (this.guild != null && r.equals(this.guild)) {
						index = this.candidates.size();
					}
				}
			}
			for (int i = 0; i < GameScreen.chars.size(); i++) {
				Char char_4 = (Char)GameScreen.chars.elementAt(i);
				if (!char_4.dead && char_4.state != 15 && !char_4.captured && left <= char_4.posX &&
						char_4.posX <= right && top <= char_4.posY && char_4.posY <= bottom) {
					this.candidates.addElement(char_4);
					if (this.nearestUnit != null && char_4.equals(this.nearestUnit)) {
						index = this.candidates.size();
					}
				}
			}
			// With nothing visible, every selection is cleared and isLoading is set to false,
			// meaning no target.
			if (this.candidates.size() <= 0) {
				this.nearestItem = null;
				this.releaseSelection();
				this.nearestUnit = null;
				this.clan = null;
				Char.isLoading = false;
				return;
			}
			if (index >= this.candidates.size()) {
				index = 0;
			}
			// Only the chosen type's field is set. releaseSelection runs before guild is assigned,
			// so the old mob's focusedBy is cleared first. Otherwise the new mob could be released
			// instead of the old one.
			if (this.candidates.elementAt(index) instanceof Npc) {
				this.nearestItem = (Npc)this.candidates.elementAt(index);
				this.releaseSelection();
				this.nearestUnit = null;
				this.clan = null;
				Char.isLoading = true;
			} else if (this.candidates.elementAt(index) instanceof Mob) {
				this.nearestItem = null;
				this.releaseSelection();
				this.guild = (Mob)this.candidates.elementAt(index);
				this.nearestUnit = null;
				this.clan = null;
				Char.isLoading = true;
			} else if (this.candidates.elementAt(index) instanceof Char) {
				this.nearestItem = null;
				this.releaseSelection();
				this.nearestUnit = (Char)this.candidates.elementAt(index);
				this.clan = null;
				Char.isLoading = true;
			} else if (this.candidates.elementAt(index) instanceof MapItem) {
				this.nearestItem = null;
				this.releaseSelection();
				this.nearestUnit = null;
				this.clan = (MapItem)this.candidates.elementAt(index);
				Char.isLoading = true;
			}
			return;
		}
		// Here characters are gathered first, so they lead the cycle order. Maps 0x62 and 0x68
		// take the unfiltered path in the else branch.
		if (TileMap.mapId != 0x62 && TileMap.mapId != 0x68) {
			for (int i = 0; i < GameScreen.chars.size(); i++) {
				Char char_3 = (Char)GameScreen.chars.elementAt(i);
				if (!char_3.dead && char_3.state != 15 && !char_3.captured && left <= char_3.posX && char_3.posX <= right &&
						top <= char_3.posY && char_3.posY <= bottom) {
					if (TileMap.mapId != 0x6f) {
						// Outside map 0x6f, a character qualifies only if its combatStyle differs
						// from the player's and its state is neither 14 nor 5.
						if (char_3.combatStyle != getInstance().combatStyle && char_3.state != 14 && char_3.state != 5) {
							this.candidates.addElement(char_3);
							if (this.nearestUnit != null && char_3.equals(this.nearestUnit)) {
								index = this.candidates.size();
							}
						}
					} else if (getInstance().combatStyle == 0) {
						this.candidates.addElement(char_3);
						if (this.nearestUnit != null && char_3.equals(this.nearestUnit)) {
							index = this.candidates.size();
						}
					} else if (getInstance().controller.mode == 6) {
						// In controller mode 6, same-style characters qualify only in state 14 or
						// 5. The reverse rule applies to characters of a different style.
						if (getInstance().combatStyle == char_3.combatStyle) {
							if (char_3.state == 14 || char_3.state == 5) {
								this.candidates.addElement(char_3);
								if (this.nearestUnit != null && char_3.equals(this.nearestUnit)) {
									index = this.candidates.size();
								}
							}
						} else if ((getInstance().combatStyle != 4 || char_3.combatStyle == 5) &&
								(getInstance().combatStyle != 5 || char_3.combatStyle == 4) &&
								char_3.state != 14 && char_3.state != 5) {
							this.candidates.addElement(char_3);
							if (this.nearestUnit != null && char_3.equals(this.nearestUnit)) {
								index = this.candidates.size();
							}
						}
					} else if ((getInstance().combatStyle != 4 || char_3.combatStyle == 5) &&
							(getInstance().combatStyle != 5 || char_3.combatStyle == 4) &&
							char_3.state != 14 && char_3.state != 5) {
						this.candidates.addElement(char_3);
						if (this.nearestUnit != null && char_3.equals(this.nearestUnit)) {
							index = this.candidates.size();
						}
					}
				}
			}
		} else {
			// Every visible, living, uncaptured character is added with no style or state filter.
			for (int i = 0; i < GameScreen.chars.size(); i++) {
				Char char_2 = (Char)GameScreen.chars.elementAt(i);
				if (char_2.dead || char_2.state == 15 ||
						char_2.captured || left > char_2.posX || char_2.posX > right ||
						top > char_2.posY || char_2.posY > bottom) {
					continue;
				}
				this.candidates.addElement(char_2);
				if (this.nearestUnit != null && char_2.equals(this.nearestUnit)) {
					index = this.candidates.size();
				}
			}
		}
		// After characters come map items, NPCs and mobs. The NPC filter here lacks the
		// template-0xca rule from the first branch.
		for (int i = 0; i < GameScreen.mapItems.size(); i++) {
			MapItem p = (MapItem)GameScreen.mapItems.elementAt(i);
			if (left <= p.x && p.x <= right && top <= p.y && p.y <= bottom) {
				this.candidates.addElement(p);
				if (this.clan != null && p.equals(this.clan)) {
					index = this.candidates.size();
				}
			}
		}
		for (int i = 0; i < GameScreen.npcs.size(); i++) {
			Npc p = (Npc)GameScreen.npcs.elementAt(i);
			if ((p.templateId != 0x61 || getInstance().combatStyle != 4) &&
					(p.templateId != 0x60 || getInstance().combatStyle != 5) &&
					(p.templateId != 0x62 || getInstance().combatStyle != 4) &&
					(p.templateId != 0xa7 || getInstance().combatStyle != 4) &&
					(p.templateId != 0x63 || getInstance().combatStyle != 5) &&
					(p.templateId != 0xa6 || getInstance().combatStyle != 5) && p.status != 1 &&
					p.status != 0 && left <= p.x && p.x <= right && top <= p.y && p.y <= bottom) {
				this.candidates.addElement(p);
				if (this.nearestItem != null && p.equals(this.nearestItem)) {
					index = this.candidates.size();
				}
			}
		}
		for (int i = 0; i < GameScreen.mobs.size(); i++) {
			Mob r = (Mob)GameScreen.mobs.elementAt(i);
			if (r.status != 15 && left <= r.x && r.x <= right &&
					top <= r.y && r.y <= bottom) {
				this.candidates.addElement(r);
				if (this.guild != null && r.equals(this.guild)) {
					index = this.candidates.size();
				}
			}
		}
		// Same empty-list handling as the first branch: all selections cleared and isLoading
		// false.
		if (this.candidates.size() <= 0) {
			this.nearestItem = null;
			this.releaseSelection();
			this.nearestUnit = null;
			this.clan = null;
			Char.isLoading = false;
			return;
		}
		if (index >= this.candidates.size()) {
			index = 0;
		}
		// The instanceof order differs from the first branch, but each candidate matches only one
		// type. The outcome is therefore the same.
		if (this.candidates.elementAt(index) instanceof Char) {
			this.nearestItem = null;
			this.releaseSelection();
			this.nearestUnit = (Char)this.candidates.elementAt(index);
			this.clan = null;
			Char.isLoading = true;
		} else if (this.candidates.elementAt(index) instanceof Mob) {
			this.nearestItem = null;
			this.releaseSelection();
			this.guild = (Mob)this.candidates.elementAt(index);
			this.nearestUnit = null;
			this.clan = null;
			Char.isLoading = true;
		} else if (this.candidates.elementAt(index) instanceof Npc) {
			this.nearestItem = (Npc)this.candidates.elementAt(index);
			this.releaseSelection();
			this.nearestUnit = null;
			this.clan = null;
			Char.isLoading = true;
		} else if (this.candidates.elementAt(index) instanceof MapItem) {
			this.nearestItem = null;
			this.releaseSelection();
			this.nearestUnit = null;
			this.clan = (MapItem)this.candidates.elementAt(index);
			Char.isLoading = true;
		}
	}

	/**
	 * Clears the mob's focusedBy back-reference before dropping guild, so the mob no longer points
	 * at this character. When inCombat is false, guild is left set.
	 */
	public final void releaseSelection() {
		if (this.inCombat && this.guild != null) {
			this.guild.focusedBy = null;
			this.guild = null;
		}
	}

	/**
	 * Runs only when tile marks are enabled. If the tile just below the feet has flag 1024, the
	 * cells at posY+1 and posY-2 are marked. The neighbours one tileSize to the left and right are
	 * tested for flag 512 and marked through markSideTile.
	 */
	private void markBlockedTiles() {
		if (!GameCanvas.tileMarksDisabled) {
			if (TileMap.tileTypeAt(this.posX, this.posY + 1, 1024)) {
				TileMap.markTile(this.posX, this.posY + 1);
				TileMap.markTile(this.posX, this.posY - 2);
			}
			if (TileMap.tileTypeAt(this.posX - TileMap.tileSize, this.posY + 1, 512)) {
				TileMap.markSideTile(this.posX - TileMap.tileSize, this.posY + 1);
				TileMap.markSideTile(this.posX - TileMap.tileSize, this.posY - 2);
			}
			if (TileMap.tileTypeAt(this.posX + TileMap.tileSize, this.posY + 1, 512)) {
				TileMap.markSideTile(this.posX + TileMap.tileSize, this.posY + 1);
				TileMap.markSideTile(this.posX + TileMap.tileSize, this.posY - 2);
			}
		}
	}

	// -=-=- Actions -=-=- //

	public final void unequipToBag(Message message) {
		// Read order: stream state, animIndex, energyBoost, source slot in slots2, then
		// destination bag slot. A source index outside 0..4, or an empty source slot, throws
		// before the bag is touched. That exception is caught below.
		try {
			this.loadFromStream(message);
			getInstance().animIndex = message.reader().readShort();
			getInstance().energyBoost = message.reader().readShort();

			int slot = message.reader().readUnsignedByte();
			Item item = this.slots2[slot];
			item.container = 3;
			// The equipment slot is cleared before item.slot is overwritten, since the source
			// index is only held in the local slot.
			this.slots2[slot] = null;
			item.slot = message.reader().readUnsignedByte();
			this.slots[item.slot] = item;
			// Emptying equipment slot 4 also resets isFriend, attacking and casting.
			if (slot == 0x4) {
				this.isFriend = false;
				this.attacking = false;
				this.casting = false;
			}
			// requestPending is cleared before the bag view is rebuilt from the updated slots
			// array.
			GameScreen.requestPending = false;
			GameScreen.getInstance().refreshBag();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void bodyItemToBag(Message message) {
		try {
			this.loadFromStream(message);
			getInstance().animIndex = message.reader().readShort();
			getInstance().energyBoost = message.reader().readShort();

			Item item = this.equipment2[message.reader().readUnsignedByte()];
			item.container = 3;
			// These side effects key on the item's equipment slot. They must run before item.slot
			// is replaced by the bag slot read at the next step.
			if (item.slot == 1) {
				this.footPartId = 15;
			} else if (item.slot == 2) {
				this.updateFastTimer();
			} else if (item.slot == 6) {
				this.updateSlowTimer();
			}

			this.equipment2[item.slot] = null;
			item.slot = message.reader().readUnsignedByte();
			// headPartId arrives after the bag slot in the message, so it has to be read here to
			// keep the stream aligned.
			getInstance().headPartId = message.reader().readShort();
			this.slots[item.slot] = item;
			GameScreen screen = GameScreen.getInstance();
			GameScreen.getInstance().focusedItemInfo = null;
			screen.focusedItem = null;
			GameScreen.getInstance().refreshBag();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBodyToBag()");
		}
	}

	public final void bagItemToBox(Message message) {
		try {
			Item item;
			int bagSlot = message.reader().readUnsignedByte();
			int boxSlot = message.reader().readUnsignedByte();
			if ((item = this.slots[bagSlot]) != null) {
				// Type 16 and 17 items also lower the matching screen counter by their quantity
				// before leaving the bag.
				if (item.template.type == 16) {
					GameScreen.coinCount -= item.quantity;
				}
				if (item.template.type == 17) {
					GameScreen.tokenCount -= item.quantity;
				}

				this.slots[bagSlot] = null;
				// If the box slot is occupied, the quantities merge into the existing stack and
				// the moved Item object is dropped. Example: 30 moved onto a stack of 20 leaves 50
				// in the box.
				if (this.altSlots[boxSlot] == null) {
					item.slot = boxSlot;
					item.container = 4;
					this.altSlots[boxSlot] = item;
				} else {
					this.altSlots[boxSlot].quantity += item.quantity;
				}
			}
			// Focus is cleared and the box panel refreshed even when the bag slot was empty and
			// nothing moved.
			GameScreen screen = GameScreen.getInstance();
			GameScreen.getInstance().focusedItemInfo = null;

			screen.focusedItem = null;
			GameScreen.getInstance().refreshBox();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBagToBox()");
		}
	}

	public final void boxItemToBag(Message message) {
		try {
			Item item;
			int boxSlot = message.reader().readUnsignedByte();
			int bagSlot = message.reader().readUnsignedByte();
			if ((item = this.altSlots[boxSlot]) != null) {
				// Mirror of bagItemToBox: the type 16 and 17 counters rise, and an occupied bag
				// slot absorbs the quantity into its stack.
				if (item.template.type == 16) {
					GameScreen.coinCount += item.quantity;
				}
				if (item.template.type == 17) {
					GameScreen.tokenCount += item.quantity;
				}

				this.altSlots[boxSlot] = null;
				if (this.slots[bagSlot] == null) {
					item.slot = bagSlot;
					item.container = 3;
					this.slots[bagSlot] = item;
				} else {
					this.slots[bagSlot].quantity += item.quantity;
				}
			}
			GameScreen screen = GameScreen.getInstance();
			GameScreen.getInstance().focusedItemInfo = null;

			screen.focusedItem = null;
			GameScreen.getInstance().refreshBox();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBoxToBag()");
		}
	}

	public static void handleItemPlaced(Message message, boolean singleBalance) {
		try {
			// Previous results are cleared so that only this message's item is shown.
			for (int i = 0; i < GameScreen.resultItems.length; i++) {
				GameScreen.resultItems[i] = null;
			}
			byte result = message.reader().readByte();
			Item item = new Item();
			item.container = 3;
			item.slot = message.reader().readByte();
			item.template = ItemTemplates.get(message.reader().readShort());
			item.locked = message.reader().readBoolean();
			item.expires = message.reader().readBoolean();
			// The message carries no quantity field, so the item is always built as a single unit.
			item.quantity = 1;

			if (singleBalance) {
				getInstance().primaryBalance = message.reader().readInt();
			} else {
				getInstance().secondaryBalance = message.reader().readInt();
				// A message that ends before this int still succeeds, and primaryBalance keeps its
				// old value.
				try {
					getInstance().primaryBalance = message.reader().readInt();
				} catch (Exception ignored) {
				}
			}

			// The item is published before the outcome is known, so it is shown on both success
			// and failure.
			GameScreen.resultItems[0] = item;
			GameScreen.statusText = GameScreen.texts[53];
			GameScreen.statusTimer = 0;
			GameScreen screen = GameScreen.getInstance();
			GameScreen.getInstance().focusedItemInfo = null;

			screen.focusedItem = null;
			GameScreen.getInstance().refreshUpgrade();
			GameCanvas.refresh();
			// Only result 1 places the item into the bag at its slot. On any other result, the
			// text names the template with the next id (id + 1) and the item's own name.
			if (result == 1) {
				getInstance().slots[item.slot] = item;
				InfoMessage.show(new StringBuffer().append(Texts.successText).append(" ").append(item.template.name).toString());
			} else {
				InfoMessage.show(new StringBuffer().append(Texts.failText).append(" ").append(ItemTemplates.get((short)(item.template.id + 1))
						.name)
						.append(" ").append(Texts.failJoinText).append(" ")
						.append(item.template.name).toString(),
						0x19, TextStyle.highlight);
				GameScreen.resultItems[0] = item;
			}
			Feedback.play();
			return;
		}
		catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.itemBagToBox()");
		}
	}

	/**
	 * Resets every option's active flag, then turns them back on by type. Type 2 options activate
	 * in list order until maxBasic is reached. Example: maxBasic 2 with three type-2 options
	 * activates the first two and leaves the third at 0. Types 3 to 7 need upgrade 4, 8, 12, 14
	 * and 16 respectively. Other types stay 0, and a null item or null options changes nothing.
	 */
	private static void markUsableItems(Item item, int maxBasic) {
		int activated = 0;
		if (item != null && item.options != null) {
			for (int i = 0; i < item.options.size(); i++) {
				ItemOption option = (ItemOption) item.options.elementAt(i);
				option.active = 0;
				if (option.template.type == 2) {
					if (activated < maxBasic) {
						option.active = 1;
						activated++;
					}
				} else if (option.template.type == 3) {
					if (item.upgrade >= 4) {
						option.active = 1;
					}
				} else if (option.template.type == 4) {
					if (item.upgrade >= 8) {
						option.active = 1;
					}
				} else if (option.template.type == 5) {
					if (item.upgrade >= 12) {
						option.active = 1;
					}
				} else if (option.template.type == 6) {
					if (item.upgrade >= 14) {
						option.active = 1;
					}
				} else if (option.template.type == 7 && item.upgrade >= 16) {
					option.active = 1;
				}
			}
		}
	}
}
