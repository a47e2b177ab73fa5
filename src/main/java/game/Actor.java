package game;

/**
 * An entity that carries its position, stats and the four picks chooseTarget maintains: holdItem,
 * ammoPack, target and aiController.
 */
public class Actor extends Entity {
	public Actor attackTarget;
	public boolean blocked;
	public boolean dead2;
	public boolean hidden;
	private int anchorY = 0;
	public long timestamp;
	public Sprite sprite;
	public long nextTime;
	public int posX = 24;
	public int posY = 24;
	public int zone;
	public int rank;
	public int deaths;
	/**
	 * New actors start in state 5, and chooseTarget never picks a state-5 actor as a target, so an
	 * actor is not targetable until its state changes.
	 */
	public int state = 5;
	public int level = 1;
	public int cooldown;
	public int speed;
	public int ammoCount;
	public int moveX;
	public int moveY;
	public int hp;
	public int maxHp;
	public int mp;
	public long lastActionTime;
	public int animFrame;
	public int facing;

	public int[] scores = new int[4];

	public CharClass charClass;

	public byte attackStyle;
	public Item holdItem;
	public AmmoPack ammoPack;
	public Actor target;
	public AiController aiController;
	public boolean dead;

	// filters for which controllers may be picked
	public static boolean filterKind19;
	public static boolean filterKind16Or17;
	public static boolean filterKind26;
	public static boolean filterMarked;
	public static boolean filterFlagged;
	/**
	 * filterOther counts toward filtering being on but matches no controller kind. With only
	 * filterOther set, no controller qualifies.
	 */
	public static boolean filterOther;

	public static boolean optionFlag;
	public static int globalMode;
	public static int globalCount;

	private static Actor instance;

	public static boolean targetLocked;

	public short guardA;
	public short colCount;

	/**
	 * Picks the nearest of four candidate kinds and passes its index to clearTargets. Distance is
	 * the larger of |dx| and |dy|, so (dx 30, dy 12) gives 30. A kept choice that is still valid
	 * returns early with its own index instead.
	 */
	private void chooseTarget() {
		// A dead2 target is always dropped. While the lock is on, a dead or state-15 target is
		// dropped as well.
		if (this.target != null && this.target.dead2) this.target = null;
		if (targetLocked && this.target != null) {
			if (this.target.state == 15 || this.target.dead) {
				this.target = null;
			}
		}

		// The scan runs only on odd frames, and not at all while the current target can still be
		// attacked.
		if (Display.frameCount % 2 != 0 && !canAttack(this.target)) {
			// extra upward reach for items
			int reachBonus = 0;
			if (this.charClass.id == 0 || this.charClass.id == 1 || this.charClass.id == 3
					|| this.charClass.id == 5) {
				// This bonus only raises the top edge of the item box. The bottom edge and the
				// sides stay the same.
				if (World.controlMode != 1) reachBonus = 40; else reachBonus = 0;
			}

			// distances to the closest item, ammo pack, actor and controller
			int[] distances = new int[] { -1, -1, -1, -1 };
			// The view box has a 10 px margin on the left, right and bottom but none at the top.
			// Its bottom edge sits above the HUD strip.
			int viewLeft = World.cameraX - 10;
			int viewRight = World.cameraX + Display.width + 10;
			int viewTop = World.cameraY;
			int viewBottom = World.cameraY + Display.height - World.hudHeight + 10;
			// While locked, nothing changes as long as any one held pick is still in the view box.
			// An item in state 0, 1 or 8 does not count toward this. Otherwise the lock is
			// released and the scan below runs.
			if (targetLocked) {
				// keep the current choice while it stays on screen
				if (this.holdItem != null && this.holdItem.state != 1 && this.holdItem.state != 8
						&& this.holdItem.state != 0
						&& viewLeft <= this.holdItem.x
						&& this.holdItem.x <= viewRight && viewTop <= this.holdItem.y
						&& this.holdItem.y <= viewBottom || this.ammoPack != null && viewLeft <= this.ammoPack.x
						&& this.ammoPack.x <= viewRight && viewTop <= this.ammoPack.y
						&& this.ammoPack.y <= viewBottom || this.target != null && viewLeft <= this.target.posX
						&& this.target.posX <= viewRight && viewTop <= this.target.posY
						&& this.target.posY <= viewBottom || this.aiController != null
						&& viewLeft <= this.aiController.x && this.aiController.x <= viewRight
						&& viewTop <= this.aiController.y && this.aiController.y <= viewBottom) {
					return;
				}
				targetLocked = false;
			}
			// A fresh controller search only considers controllers within 48 px on both axes. A
			// rescan after losing one uses the whole view box instead.
			if (this.aiController == null) {
				int i = 0;
				while (i < World.controllers.size()) {
					final AiController controller = (AiController) World.controllers.elementAt(i);
					final int dx = Math.abs(getInstance().posX - controller.x);
					final int dy = Math.abs(getInstance().posY - controller.y);
					final int distance = (dx > dy) ? dx : dy;
					if (dx <= 48 && dy <= 48) {
						if (this.aiController == null || distance < distances[3]) {
							// Filters apply when controlMode is 0 or filter mode is off. If no
							// filter is set, any nearby controller qualifies. In filter mode with
							// controlMode not 0, only kind 19 qualifies.
							if (World.controlMode == 0 || !World.isFilterMode()) {
								if (filterKind19 || filterKind16Or17 || filterKind26 || filterMarked
										|| filterFlagged || filterOther) {
									if ((filterKind19 && controller.kind.id == 19)
											|| (filterKind16Or17 && (controller.kind.id == 16 || controller.kind.id == 17))
											|| (filterKind26 && controller.kind.id == 26)
											|| (filterMarked && controller.kind.isMarked())
											|| (filterFlagged && controller.kind.isFlagged())) {
										// Under autoPlay the controller stays null while
										// distances[3] is still written, so nearestKind can still
										// come out as 3.
										if (World.autoPlay) {
											this.aiController = null;
										} else {
											this.aiController = controller;
										}
										distances[3] = distance;
									}
								} else {
									if (World.autoPlay) {
										this.aiController = null;
									} else {
										this.aiController = controller;
									}
									distances[3] = distance;
								}
							} else if (controller.kind.id == 19) {
								if (World.autoPlay) {
									this.aiController = null;
								} else {
									this.aiController = controller;
								}
								distances[3] = distance;
							}
						}
					}
					++i;
				}
			} else if (viewLeft <= this.aiController.x && this.aiController.x <= viewRight
					&& viewTop <= this.aiController.y && this.aiController.y <= viewBottom) {
				this.clearTargets(3);
				return;
			} else {
				this.aiController = null;
				int i = 0;
				while (i < World.controllers.size()) {
					final AiController controller = (AiController) World.controllers.elementAt(i);
					final int dx = Math.abs(getInstance().posX - controller.x);
					final int dy = Math.abs(getInstance().posY - controller.y);
					final int distance = (dx > dy) ? dx : dy;
					if (viewLeft <= controller.x && controller.x <= viewRight
							&& viewTop <= controller.y && controller.y <= viewBottom
							&& (this.aiController == null || distance < distances[3])) {
						if (World.getInstance().controlMode != 0 && World.getInstance().isFilterMode()) {
							if (controller.kind.id == 19) {
								if (World.autoPlay) {
									this.aiController = null;
								} else {
									this.aiController = controller;
								}
								distances[3] = distance;
							}
						} else if (filterKind19 || filterKind16Or17
								|| filterKind26 || filterMarked || filterFlagged || filterOther) {
							if ((filterKind19 && controller.kind.id == 19)
									|| (filterKind16Or17 && (controller.kind.id == 16 || controller.kind.id == 17))
									|| (filterKind26 && controller.kind.id == 26)
									|| (filterMarked && controller.kind.isMarked())
									|| (filterFlagged && controller.kind.isFlagged())) {
								if (World.autoPlay) {
									this.aiController = null;
								} else {
									this.aiController = controller;
								}
								distances[3] = distance;
							}
						} else {
							if (World.autoPlay) {
								this.aiController = null;
							} else {
								this.aiController = controller;
							}
							distances[3] = distance;
						}
					}
					++i;
				}
			}

			int nearestKind;
			// Outside mode 3 and stage 111 the item box gets an extra 10 px on each side. Packs
			// are skipped in mode 1, and actors are searched in the range the pack step leaves.
			if (GameState.mode != 3 && GameState.stageId != 111) {
				// The item box uses getLeftValue for its half-width and getRightValue for its
				// half-height, and the bottom is capped at 30 px below. For example, with posY
				// 100, getRightValue 50 and a reach bonus of 40, the box runs from y 10 down to
				// 130.
				final int itemLeft = getInstance().posX - getInstance().getLeftValue() - 10;
				final int itemRight = getInstance().posX + getInstance().getLeftValue() + 10;
				int itemTop = getInstance().posY - getInstance().getRightValue() - reachBonus;
				int itemBottom = getInstance().posY + getInstance().getRightValue();
				if (itemBottom > getInstance().posY + 30) {
					itemBottom = getInstance().posY + 30;
				}
				if (this.holdItem == null) {
					int i = 0;
					while (i < World.items.size()) {
						final Item item = (Item) World.items.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						// Types 97, 98 and 167 are skipped for attackStyle 4, and types 96, 99 and
						// 166 for attackStyle 5. Category 3 is skipped under autoPlay, and type
						// 202 is never picked. Items in state 0 or 1 are never chosen.
						if ((item.typeId != 97 || getInstance().attackStyle != 4)
								&& (item.typeId != 96 || getInstance().attackStyle != 5)
								&& (item.typeId != 98 || getInstance().attackStyle != 4)
								&& (item.typeId != 167 || getInstance().attackStyle != 4)
								&& (item.typeId != 99 || getInstance().attackStyle != 5)
								&& (item.typeId != 166 || getInstance().attackStyle != 5)
								&& (item.typeId != 202 || item.state != 8 || item.isUsable())
								&& (!World.autoPlay || item.category != 3)
								&& item.typeId != 202) {
							if (itemLeft <= item.x && item.x <= itemRight) {
								if (itemTop <= item.y && item.y <= itemBottom) {
									if (item.state != 0) {
										if (item.state != 1) {
											if (this.holdItem == null || distance < distances[0]) {
												this.holdItem = item;
												distances[0] = distance;
											}
										}
									}
								}
							}
						}
						++i;
					}
				} else {
					// A held item is kept while it stays in the box and is not in state 0 or 1.
					// State 8 is allowed here.
					if (this.holdItem.state != 1 && this.holdItem.state != 0
							&& itemLeft <= this.holdItem.x && this.holdItem.x <= itemRight
							&& itemTop <= this.holdItem.y && this.holdItem.y <= itemBottom) {
						this.clearTargets(0);
						return;
					}
					this.holdItem = null;
					int i = 0;
					while (i < World.items.size()) {
						final Item item = (Item) World.items.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						if ((item.typeId != 97 || getInstance().attackStyle != 4)
								&& (item.typeId != 96 || getInstance().attackStyle != 5)
								&& (item.typeId != 98 || getInstance().attackStyle != 4)
								&& (item.typeId != 167 || getInstance().attackStyle != 4)
								&& (item.typeId != 99 || getInstance().attackStyle != 5)
								&& (item.typeId != 166 || getInstance().attackStyle != 5)
								&& (item.typeId != 202 || item.state != 8 || item.isUsable())
								&& (!World.autoPlay || item.category != 3)
								&& item.typeId != 202) {
							if (itemLeft <= item.x && item.x <= itemRight) {
								if (itemTop <= item.y && item.y <= itemBottom) {
									if (item.state != 0) {
										if (item.state != 1) {
											if (this.holdItem == null || distance < distances[0]) {
												this.holdItem = item;
												distances[0] = distance;
											}
										}
									}
								}
							}
						}
						++i;
					}
				}
				// Packs are searched within ±80 px horizontally and ±30 px vertically. A kind-13
				// pack narrows this to ±20 and ±10.
				int rangeLeft = getInstance().posX - 80;
				int rangeRight = getInstance().posX + 80;
				int rangeTop = getInstance().posY - 30;
				int rangeBottom = getInstance().posY + 30;
				if (this.ammoPack != null && this.ammoPack.kind.id == 13) {
					rangeLeft = getInstance().posX - 20;
					rangeRight = getInstance().posX + 20;
					rangeTop = getInstance().posY - 10;
					rangeBottom = getInstance().posY + 10;
				}
				// the range left by the last pack checked is also used for actors below
				if (this.ammoPack == null) {
					for (int i = 0; i < World.ammoPacks.size(); ++i) {
						final AmmoPack pack = (AmmoPack) World.ammoPacks.elementAt(i);
						if (pack.state != 15 && GameState.mode != 1) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							rangeLeft = getInstance().posX - 80;
							rangeRight = getInstance().posX + 80;
							rangeTop = getInstance().posY - 30;
							rangeBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								rangeLeft = getInstance().posX - 20;
								rangeRight = getInstance().posX + 20;
								rangeTop = getInstance().posY - 10;
								rangeBottom = getInstance().posY + 10;
							}
							if (rangeLeft <= pack.x && pack.x <= rangeRight
									&& rangeTop <= pack.y && pack.y <= rangeBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								// With autoPlay and controlMode 1, the first pack in range ends
								// the loop before it is assigned, so no pack is chosen in that
								// mode.
								if (World.autoPlay && World.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				} else {
					// A held pack is kept while it stays inside the box for its own kind.
					if (rangeLeft <= this.ammoPack.x && this.ammoPack.x <= rangeRight && rangeTop <= this.ammoPack.y && this.ammoPack.y <= rangeBottom) {
						this.clearTargets(1);
						return;
					}
					this.releaseItem();
					for (int i = 0; i < World.ammoPacks.size(); ++i) {
						final AmmoPack pack = (AmmoPack) World.ammoPacks.elementAt(i);
						if (pack.state != 15 && GameState.mode != 1) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							rangeLeft = getInstance().posX - 80;
							rangeRight = getInstance().posX + 80;
							rangeTop = getInstance().posY - 30;
							rangeBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								rangeLeft = getInstance().posX - 20;
								rangeRight = getInstance().posX + 20;
								rangeTop = getInstance().posY - 10;
								rangeBottom = getInstance().posY + 10;
							}
							if (rangeLeft <= pack.x && pack.x <= rangeRight
									&& rangeTop <= pack.y && pack.y <= rangeBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								if (World.autoPlay && World.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				}
				if (this.target == null) {
					for (int i = 0; i < World.actors.size(); ++i) {
						final Actor actor = (Actor) World.actors.elementAt(i);
						// Candidates must be alive, not dead2, have cooldown below -1 and a state
						// other than 5, 14 or 15. Because guardA and colCount are read from this
						// actor, either one being nonzero blocks every target.
						if (!actor.dead2 && actor.state != 15 && !actor.dead && actor.cooldown < -1 && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (rangeLeft <= actor.posX && actor.posX <= rangeRight && rangeTop <= actor.posY && actor.posY <= rangeBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				} else {
					// A held target is kept while it stays in range, is not dead and is not in
					// state 15.
					if (rangeLeft <= this.target.posX && this.target.posX <= rangeRight && rangeTop <= this.target.posY && this.target.posY <= rangeBottom && this.target.state != 15 && !this.target.dead) {
						this.clearTargets(2);
						return;
					}
					this.target = null;
					for (int i = 0; i < World.actors.size(); ++i) {
						final Actor actor = (Actor) World.actors.elementAt(i);
						if (!actor.dead2 && actor.state != 15 && !actor.dead && actor.cooldown < 0 && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (rangeLeft <= actor.posX && actor.posX <= rangeRight && rangeTop <= actor.posY && actor.posY <= rangeBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				}
				// pick the closest of the four candidate kinds
				nearestKind = -1;
				for (int i = 0; i < 4; ++i) {
					if (nearestKind == -1) {
						if (distances[i] != -1) {
							nearestKind = i;
						}
					} else if (distances[i] < distances[nearestKind] && distances[i] != -1) {
						nearestKind = i;
					}
				}
				// The auto action starts only on this path, and only when the world is not busy
				// and no popup is showing.
				if (World.autoPlay && World.controlMode == 1
						&& !World.getInstance().busy && Popup.current == null) {
					World.startAutoAction();
				}
			} else {
				// In mode 3 or stage 111 the item box has no extra margin, and the 202 and
				// category-3 item rules do not apply.
				final int itemLeft = getInstance().posX - getInstance().getLeftValue();
				final int itemRight = getInstance().posX + getInstance().getLeftValue();
				final int itemTop = getInstance().posY - getInstance().getRightValue() - reachBonus;
				int itemBottom = getInstance().posY + getInstance().getRightValue();

				if (itemBottom > getInstance().posY + 30) {
					itemBottom = getInstance().posY + 30;
				}
				if (this.holdItem == null) {
					for (int i = 0; i < World.items.size(); ++i) {
						final Item item = (Item) World.items.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						if ((item.typeId != 97 || getInstance().attackStyle != 4)
								&& (item.typeId != 96 || getInstance().attackStyle != 5)
								&& (item.typeId != 98 || getInstance().attackStyle != 4)
								&& (item.typeId != 167 || getInstance().attackStyle != 4)
								&& (item.typeId != 99 || getInstance().attackStyle != 5)
								&& (item.typeId != 166 || getInstance().attackStyle != 5)
								&& itemLeft <= item.x
								&& item.x <= itemRight
								&& itemTop <= item.y
								&& item.y <= itemBottom && item.state != 0
								&& item.state != 1
								&& (this.holdItem == null || distance < distances[0])) {
							this.holdItem = item;
							distances[0] = distance;
						}
					}
				} else {
					if (this.holdItem.state != 1
							&& this.holdItem.state != 0 && itemLeft <= this.holdItem.x
							&& this.holdItem.x <= itemRight && itemTop <= this.holdItem.y
							&& this.holdItem.y <= itemBottom) {
						this.clearTargets(0);
						return;
					}
					this.holdItem = null;
					for (int i = 0; i < World.items.size(); ++i) {
						final Item item = (Item) World.items.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						if ((item.typeId != 97 || getInstance().attackStyle != 4)
								&& (item.typeId != 96 || getInstance().attackStyle != 5)
								&& (item.typeId != 98 || getInstance().attackStyle != 4)
								&& (item.typeId != 167 || getInstance().attackStyle != 4)
								&& (item.typeId != 99 || getInstance().attackStyle != 5)
								&& (item.typeId != 166 || getInstance().attackStyle != 5)
								&& itemLeft <= item.x
								&& item.x <= itemRight
								&& itemTop <= item.y
								&& item.y <= itemBottom && item.state != 0
								&& item.state != 1
								&& (this.holdItem == null || distance < distances[0])) {
							this.holdItem = item;
							distances[0] = distance;
						}
					}
				}
				int rangeLeft = getInstance().posX - 80;
				int rangeRight = getInstance().posX + 80;
				int rangeTop = getInstance().posY - 30;
				int rangeBottom = getInstance().posY + 30;
				if (this.ammoPack != null && this.ammoPack.kind.id == 13) {
					rangeLeft = getInstance().posX - 20;
					rangeRight = getInstance().posX + 20;
					rangeTop = getInstance().posY - 10;
					rangeBottom = getInstance().posY + 10;
				}
				if (this.ammoPack == null) {
					for (int i = 0; i < World.ammoPacks.size(); ++i) {
						final AmmoPack pack = (AmmoPack) World.ammoPacks.elementAt(i);
						if (pack.state != 15) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							// The pack box uses its own variables here, so the range variables
							// still describe the held pack.
							int packLeft = getInstance().posX - 80;
							int packRight = getInstance().posX + 80;
							int packTop = getInstance().posY - 30;
							int packBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								packLeft = getInstance().posX - 20;
								packRight = getInstance().posX + 20;
								packTop = getInstance().posY - 10;
								packBottom = getInstance().posY + 10;
							}
							if (packLeft <= pack.x && pack.x <= packRight
									&& packTop <= pack.y && pack.y <= packBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								if (World.autoPlay && World.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				} else {
					if (rangeLeft <= this.ammoPack.x && this.ammoPack.x <= rangeRight
							&& rangeTop <= this.ammoPack.y
							&& this.ammoPack.y <= rangeBottom) {
						this.clearTargets(1);
						return;
					}
					this.releaseItem();
					for (int i = 0; i < World.ammoPacks.size(); ++i) {
						final AmmoPack pack = (AmmoPack) World.ammoPacks.elementAt(i);
						if (pack.state != 15) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							int packLeft = getInstance().posX - 80;
							int packRight = getInstance().posX + 80;
							int packTop = getInstance().posY - 30;
							int packBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								packLeft = getInstance().posX - 20;
								packRight = getInstance().posX + 20;
								packTop = getInstance().posY - 10;
								packBottom = getInstance().posY + 10;
							}
							if (packLeft <= pack.x && pack.x <= packRight
									&& packTop <= pack.y && pack.y <= packBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								if (World.autoPlay && World.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				}
				// Actors here use a fixed ±40 by ±30 box, independent of any pack.
				final int actorLeft = getInstance().posX - 40;
				final int actorRight = getInstance().posX + 40;
				final int actorTop = getInstance().posY - 30;
				final int actorBottom = getInstance().posY + 30;
				if (this.target == null) {
					for (int i = 0; i < World.actors.size(); ++i) {
						final Actor actor = (Actor) World.actors.elementAt(i);
						// Outside stage 111, only actors with an attackStyle different from this
						// one's qualify.
						if (!actor.dead2 && ((GameState.stageId != 111) ? (actor.state != 15 && !actor.dead && actor.attackStyle != instance.attackStyle && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) : (actor.state != 15 && !actor.dead && this.guardA == 0 && this.colCount == 0 && ((instance.charClass.id == 6) ? ((instance.attackStyle == actor.attackStyle) ? (actor.state == 14 && actor.state == 5) : (actor.state != 14 && actor.state != 5)) : (instance.attackStyle != actor.attackStyle && actor.state != 14 && actor.state != 5))))) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (actorLeft <= actor.posX && actor.posX <= actorRight && actorTop <= actor.posY && actor.posY <= actorBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				} else {
					// A held target is kept only if it is in the box, alive, and in none of states
					// 5, 14 or 15.
					if (actorLeft <= this.target.posX && this.target.posX <= actorRight && actorTop <= this.target.posY && this.target.posY <= actorBottom && this.target.state != 15 && !this.target.dead && this.target.state != 14 && this.target.state != 5) {
						this.clearTargets(2);
						return;
					}
					this.target = null;
					for (int i = 0; i < World.actors.size(); ++i) {
						final Actor actor = (Actor) World.actors.elementAt(i);
						if (!actor.dead2 && ((GameState.stageId != 111) ? (actor.state != 15 && !actor.dead && actor.attackStyle != instance.attackStyle && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) : (actor.state != 15 && !actor.dead && this.guardA == 0 && this.colCount == 0 && ((instance.charClass.id == 6) ? ((instance.attackStyle == actor.attackStyle) ? (actor.state == 14 && actor.state == 5) : (actor.state != 14 && actor.state != 5)) : (instance.attackStyle != actor.attackStyle && actor.state != 14 && actor.state != 5))))) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (actorLeft <= actor.posX && actor.posX <= actorRight && actorTop <= actor.posY && actor.posY <= actorBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				}
				// pick the closest of the four candidate kinds
				nearestKind = -1;
				for (int i = 0; i < 4; ++i) {
					if (nearestKind == -1) {
						if (distances[i] != -1) {
							nearestKind = i;
						}
					} else if (distances[i] < distances[nearestKind] && distances[i] != -1) {
						nearestKind = i;
					}
				}
			}

			// nearestKind is -1 when no candidate of any kind was found.
			this.clearTargets(nearestKind);
		}
	}
}
