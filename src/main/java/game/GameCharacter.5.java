/*
 * Advances one game character by one tick. The tick first sends the position to the server when
 * needed, steers the companion, and updates weapon particle effects. It then runs the automatic
 * potion, skill, loot, energy and retarget actions and applies buff effects to hitpoints and
 * energy. After that it either moves the character directly in combat or walks it along
 * server-sent waypoints, and a switch on state sets physics and the animation frame. The static
 * isInitialized flag is shared by all characters, so a send requested by the rest check or by
 * state 10 goes out in the sync block of a later update call.
 */
package game;

/**
 * Ends each update by passing the final state to Entity.setAnimation, so the state field chosen
 * here drives the animation the base class plays.
 */
public class GameCharacter extends Entity
{
	public GameCharacter previous;
	public GameCharacter next;
	public boolean hidden;
	public boolean visible;
	public boolean selected;
	/**
	 * Counts from 0 to 5 and wraps at the end of every update.
	 */
	private int tickCounter = 0;
	/**
	 * Counts state-2 ticks while attacking; every other state resets it, and after 20 ticks it
	 * clears compact.
	 */
	private int actionTimer = 0;
	public long createTime;
	public SpriteData sprite;
	public long lastHitTime;
	public long lastAttackTime;
	//position where the character last stood still
	private int effectX;
	private int effectY;
	/**
	 * Both coordinates start at 24 until the first move.
	 */
	public int posX = 24;
	public int posY = 24;
	//velocity values used for movement on the x and y axes
	public int velX;
	public int velY;
	public int frame;
	/**
	 * State 5 glides toward targetX and targetY; states 3 and 4 instead store 0 or 1 in targetX,
	 * and state 3 raises a negative targetY by one per tick.
	 */
	private int targetX;
	private int targetY;
	/**
	 * Starts at 5 (glide). The automatic actions skip states 5 and 14, and states 13 and 14 do
	 * nothing in the switch beyond resetting flags.
	 */
	public int state = 5;
	/**
	 * Holds 1 for right and -1 for left; many offsets multiply by it.
	 */
	public int facing = 1;
	public int cooldown;
	public int combatLevel;
	public int bonus;
	public int wallHits;
	public int kills;
	public int attackRange;
	/**
	 * Capped at maxEnergy after regeneration, and refilled by the energy potion when it falls
	 * below duelCount percent of maxEnergy.
	 */
	public int armor;
	public int maxEnergy;
	/**
	 * Capped at equipMask at the end of the buff step; the potion threshold and the type-13 drain
	 * are both percentages of equipMask.
	 */
	public int currentHitpoints;
	public int equipMask;
	private int groundY;
	/**
	 * Added to hitpoints on each regen tick; energyBoost does the same for armor.
	 */
	public int animIndex;
	public int energyBoost;
	public int bonusPrayer;
	public int[] bodyParts = new int[4];
	public String name;
	public String chatText = "";
	/**
	 * Distance above the feet at which state 3 probes for a ceiling with flag 8192.
	 */
	public int fallLimit = 32;
	/**
	 * halfWidth sets the front-edge offset and height the probe height for the wall checks in
	 * states 2, 3 and 10.
	 */
	private int halfWidth = 11;
	private int height = 16;//collision related
	public boolean animated = true;
	private boolean followCamera;
	public boolean inCombat;
	public int frameIndex;
	private int loopCounter;
	public boolean attacking = false;
	public boolean casting = false;
	public boolean isFriend;
	private boolean compact;
	public Controller controller;
	public ObjectVector entries = new ObjectVector();
	public ObjectVector equipment = new ObjectVector();
	/**
	 * Particles are removed once their age reaches 6.
	 */
	private ObjectVector effects = new ObjectVector();//particles drawn for the active weapon effect
	public Skill activeSpell;
	/**
	 * Recomputed every 20 ticks outside combat; it becomes false when another character is too
	 * close.
	 */
	private boolean clearOfOthers = true;
	public InventoryItem[] slots;
	/**
	 * The item at index 4 supplies coins through attribute option 66, and its template id and
	 * grade choose the particle and trail effects.
	 */
	public InventoryItem[] slots2 = new InventoryItem[5];
	public short slotIndex;
	public Companion aura;
	public GameCharacter nearestUnit;
	/**
	 * While this is non-null, the end of update counts index 0 up to 10, then moves to indices 1
	 * and 2 and sets the array to null.
	 */
	public short[] buffIds;
	/**
	 * Only decremented on even ticks, and it drops straight to 0 when it reaches 60 or 30.
	 */
	public byte flashTimer;
	/**
	 * Static automation switches and thresholds. healPercent is a percentage of equipMask,
	 * duelCount a percentage of maxEnergy, bankCount the item level for auto skill, and slotIndex2
	 * the id of the chosen target.
	 */
	public static boolean autoPotion;
	public static boolean autoRecharge;
	public static boolean autoSkill;
	public static boolean autoLoot;
	public static boolean autoTarget;
	public static boolean isSwitching;
	public static int healPercent;
	public static int duelCount;
	public static int bankCount;
	public static int slotIndex2;
	private long lastLootTime = 0L;
	private long anchorY;
	public long anchorX;
	/**
	 * Vertical step for the state-9 knockback; it grows by one per tick, and state 9 ends when it
	 * reaches 0.
	 */
	private int knockbackStep;
	//last position that was sent to the server
	public int lastDestX;
	public int lastDestY;
	/**
	 * Outside combat the character snaps here once path and goal are both empty; a zero in either
	 * coordinate turns the snap off.
	 */
	public int fixedX;
	public int fixedY;
	/**
	 * Queue of pending waypoints. If more than five are waiting when a step finishes, the
	 * character jumps straight to the last one.
	 */
	public ObjectVector path = new ObjectVector();
	public static boolean gameOver;
	public static boolean gameOverSent;
	/**
	 * While set, any goal is dropped on every combat tick.
	 */
	public boolean clearWaypoints;
	/**
	 * Cleared on the first combat tick that is 2000 ms or more after anchorY.
	 */
	public boolean invulnerable;
	public Waypoint goal;
	/**
	 * Counts consecutive ticks with a burning buff and resets to 0 otherwise.
	 */
	private int hitFlash = 0;
	private boolean burning;
	/**
	 * Reset after each automatic potion, so potions are at least 3000 ms apart.
	 */
	public long spawnTime = System.currentTimeMillis();
	public int coins = 0;
	/**
	 * Time of the last position send; movement alone triggers a new send only after 250 ms.
	 */
	private long lastSyncTime;
	/**
	 * Static, so a send request raised by one character is consumed by whichever combat character
	 * runs its sync block next.
	 */
	private static boolean isInitialized;
	private int homeX;
	private int homeY;
	/**
	 * With wasMoving, detects the first 500 ms of rest after movement so the resting position can
	 * be sent once more.
	 */
	private long lastMoveTime = 0L;
	private boolean wasMoving = false;
	/**
	 * State 10 raises a send only after syncBaseTime plus comboDelay has passed.
	 */
	private long syncBaseTime;
	private static short comboDelay;
	/**
	 * Scratch values for the casting distance check; they are cleared right after use.
	 */
	private int distance;
	private int hitOffsetY;
	public DialogBox dialog = null;
	/**
	 * While positive, the hurt frame 21 is shown and the whole state switch is skipped.
	 */
	private byte hurtTicks;
	private int castIndex = 0;
	private int[] iconIds = {1715, 1737, 1714, 1738};
	/**
	 * A non-zero pair is passed once to resetMovement at the end of update and then cleared.
	 */
	public short blockA;
	public short blockB;
	/**
	 * Emission points for weapon particles, set per state in the switch and read by the particle
	 * code at the top of the next update.
	 */
	private int shotX;
	private int shotY;
	private int shotX2;
	private int shotY2;

	/* update called every loop by the engine */
	public void update()
	{
		// Records the position as it was before this tick's movement.
		homeX = posX;
		homeY = posY;

		/* send the position to the server when the player has moved */
		if (inCombat && currentHitpoints > 0)
		{
			int playerXMove = delta(lastDestX, posX);
			int playerYMove = delta(lastDestY, posY);
			// The shared flag may already be set by the rest check or state 10, and then the send
			// skips the 250 ms throttle.
			if ((playerXMove > 0 || playerYMove > 0) && System.currentTimeMillis() - lastSyncTime >= 250L)
				isInitialized = true;

			if (isInitialized)
			{
				isInitialized = false;
				// After the game ends, the bookkeeping still runs but nothing is sent.
				if (!gameOver)
					Connection.getInstance().sendPosition(posX, posY);
				lastSyncTime = System.currentTimeMillis();
				lastDestX = posX;
				lastDestY = posY;
			}
		}

		/* update the position of the companion */
		if (aura != null)
		{
			// Companion kinds 122 and 70, or a companion whose effect has mode 1, hover above the
			// character; all others trail 20 px behind the side the character faces. Status 3
			// freezes the position but still calls aura.update.
			if (aura.kind != 122 && aura.kind != 70 && (aura.getEffect() == null || aura.getEffect().mode != 1))
			{
				if (aura.status != 3)
				{
					if (facing == -1)
					{
						aura.targetX = posX + 20;
						aura.targetY = posY;
						aura.facing = facing;
						aura.y = posY - 20;
					}
					else
					{
						aura.targetX = posX - 20;
						aura.targetY = posY;
						aura.facing = facing;
						aura.y = posY - 20;
					}
					int d = aura.targetX - aura.x;
					int d_1 = aura.targetY - aura.y;

					// Within 50 px horizontally the companion snaps to the target; farther away it
					// closes a tenth of the gap, for example 8 px of an 80 px gap. Vertically,
					// targetY is posY and y was just set to posY - 20, so d_1 is 20 and stays
					// within 50, and the companion remains 20 px above.
					if (d <= 50 && d >= -50)
						aura.x += d;
					else
						aura.x += d / 10;

					if (d_1 > 50 || d_1 < -50)
						aura.y += d_1 / 10;
				}
				aura.update();
			}
			else
			{
				if (aura.status != 3)
				{
					// For tick % 6 from 0 to 5 the offset steps through 18, 12, 6, 0, -6 and -12,
					// so the hover point sways back and forth.
					aura.targetX = posX + (3 - GameCanvas.tick % 6) * 6;
					aura.targetY = posY - 60;

					int d = aura.targetX - aura.x;
					int d_1 = aura.targetY - aura.y;

					// Unlike the trailing mode, small horizontal gaps are left uncorrected, so the
					// companion moves only when it is more than 50 px off.
					if (d > 50 || d < -50)
						aura.x += d / 10;

					if (d_1 > 50 || d_1 < -50)
						aura.y += d_1 / 10;
				}
				aura.update();
			}
		}

		// Cleared every tick; only a type-7 buff in the buff loop sets it again.
		burning = false;
		/* loop tick for depleting the flash timer value if higher than 0 */
		if (flashTimer > 0 && GameCanvas.tick % 2 == 0)
		{
			// For example, starting at 75 it counts 74 down to 61 and then drops from 60 to 0; a
			// start of 30 or less counts down normally.
			flashTimer--;
			if (flashTimer == 30 || flashTimer == 60)
				flashTimer = 0;
		}

		// Spells 77 and 73 make updateStatus run twice in the same tick.
		if (activeSpell != null && (activeSpell.template.id == 77 || activeSpell.template.id == 73))
			updateStatus();

		updateStatus();

		if (dialog != null)
			dialog.update();

		// The last attribute with option 66 decides the coin count.
		if (slots2[4] != null && slots2[4].attributes != null)
		{
			for (int i = 0; i < slots2[4].attributes.size(); i++)
			{
				ItemAttribute item;
				if ((item = (ItemAttribute) slots2[4].attributes.elementAt(i)).option.id == 66)
					coins = item.value;
			}
		}
		// Casting needs 500 coins, the same amount the start checks require.
		if (casting && coins < 500)
			casting = false;

		if (casting)
		{
			// Item 443 at grade 2 or higher emits two particles per tick, 4 px and 1 px ahead of
			// the shot point on the facing side.
			if (slots2[4].template.id == 443 && slots2[4].grade >= 2)
			{
				if (iconIds[1] == 1737)
					shotY -= 5;

				Particle sprite;
				Particle sprite2;
				if (facing != 1)
				{
					sprite = new Particle(shotX - 4, shotY, 0);
					sprite2 = new Particle(shotX - 1, shotY, 0);
				}
				else
				{
					sprite = new Particle(shotX + 4, shotY, 0);
					sprite2 = new Particle(shotX + 1, shotY, 0);
				}

				if (state != 1 || state != 6)
				{
					effects.addElement(sprite);
					effects.addElement(sprite2);
				}
			}
			// Each particle ages through its own update and is removed at age 6.
			for (int j = 0; j < effects.size(); j++)
			{
				Particle it;
				(it = (Particle) effects.elementAt(j)).update();

				if (it.age >= 6)
					effects.removeElementAt(j);
			}
		}
		else if (attacking)
		{
			// Item 524 at grade 2 or higher adds particles at both shot points every third tick,
			// but only in states 2 and 10.
			if (slots2[4].template.id == 524 && slots2[4].grade >= 2)
			{
				Particle sprite;
				Particle sprite2;
				if (facing != 1)
				{
					sprite = new Particle(shotX, shotY, 1);
					sprite2 = new Particle(shotX2, shotY2, 1);
				}
				else
				{
					sprite = new Particle(shotX, shotY, 1);
					sprite2 = new Particle(shotX2, shotY2, 1);
				}
				if ((state == 2 || state == 10) && GameCanvas.tick % 3 == 0)
				{
					effects.addElement(sprite);
					effects.addElement(sprite2);
				}
			}
			for (int j = 0; j < effects.size(); j++)
			{
				Particle it;
				(it = (Particle) effects.elementAt(j)).update();

				if (it.age >= 6)
					effects.removeElementAt(j);
			}
		}

		//player automation: use a health potion when the hitpoints run low
		if (inCombat && autoPotion && Popup.active == null && currentHitpoints < equipMask * healPercent / 100
				&& System.currentTimeMillis() - spawnTime > 3000L && state != 14
				&& state != 5 && currentHitpoints > 0)
		{
			if (equipment.size() == 0)
			{
				for (int el = 0; el < slots.length; el++)
				{
					InventoryItem item;
					if ((item = slots[el]) != null && item.template.type == 16 && item.template.level <= attackRange)
					{
						World.useHealthPotion();
						spawnTime = System.currentTimeMillis();
						break;
					}
				}
			}
			else
			{
				for (int el = 0; el < equipment.size() && ((Buff) getInstance().equipment.elementAt(el)).template.type != 17; el++)
				{
					if (el == equipment.size() - 1)
					{
						World.useHealthPotion();
						spawnTime = System.currentTimeMillis();
					}
				}
			}
		}

		if (inCombat && autoSkill && GameCanvas.tick % 10 == 0 && !World.itemInUse && state != 14 && state != 5 && currentHitpoints > 0)
		{
			// Runs every 10th tick and sends use for the first inventory slot holding a type-18
			// item whose level equals bankCount. With buffs active, the slot search runs only if
			// no buff has type 0.
			int wantedType = bankCount;
			if (equipment.size() == 0)
			{
				for (int el = 0; el < slots.length; el++)
				{
					InventoryItem item;
					if ((item = slots[el]) != null && item.template.type == 18 && item.template.level == wantedType)
					{
						Connection.getInstance().sendUseItem(el);
						break;
					}
				}
			}
			else
			{
				for (int bint = 0; bint < equipment.size() && ((Buff) getInstance().equipment.elementAt(bint)).template.type != 0; bint++)
				{
					if (bint == equipment.size() - 1)
					{
						for (int el = 0; el < slots.length; el++)
						{
							InventoryItem item;
							if ((item = slots[el]) != null && item.template.type == 18 && item.template.level == wantedType)
							{
								Connection.getInstance().sendUseItem(el);
								break;
							}
						}
					}
				}
			}
		}

		// At most every 500 ms, casts the first kind-2 skill outside ids 67 to 72 that is not
		// cooling down and whose effect is not already among the active buffs' skill ids. It stops
		// after one cast.
		if (inCombat && autoLoot && Popup.active == null && !GameMap.busy && getInstance().state != 14 && getInstance().state != 5 && currentHitpoints > 0
				&& System.currentTimeMillis() - lastLootTime > 500L)
		{
			for (int i = 0; i < entries.size(); i++)
			{
				boolean hasElement = false;
				Skill it;
				if (((it = (Skill) entries.elementAt(i)).template.id < 67 || it.template.id > 72) && it != null
						&& it.template.kind == 2 && !it.isCoolingDown())
				{
					for (int el = 0; el < equipment.size(); el++)
					{
						Buff bjn;
						if ((bjn = (Buff) equipment.elementAt(el)) != null && bjn.template.skillId == it.template.effectId)
						{
							hasElement = true;
							break;
						}
					}
					if (!hasElement)
					{
						World.getInstance().useSkill(it, true);
						Connection.getInstance().sendSkillRequest();
						refreshAttack();
						lastLootTime = System.currentTimeMillis();
						break;
					}
				}
			}
		}
		// Checked every fourth tick.
		if (inCombat && autoRecharge && Popup.active == null && armor < maxEnergy * duelCount / 100 && GameCanvas.tick % 4 == 0 && state != 14 && state != 5 && currentHitpoints > 0)
			World.useEnergyPotion();

		GameCharacter target; //the selected monster
		// Fires when mode 6 is active and the remembered target is dead, in state 14 or 5, or a
		// switch was requested. Only the first kind-4 skill is tried: in range on both axes it
		// attacks, otherwise the out-of-range warning is shown, and either way the loop ends.
		if (inCombat && autoTarget && controller.mode == 6 && slotIndex2 > 0 && getInstance().state != 14 && getInstance().state != 5 && (target = World.findCharacter(slotIndex2)) != null
				&& (target.currentHitpoints <= 0 || target.state == 14 || target.state == 5 || isSwitching))
		{
			for (int el = 0; el < entries.size(); el++)
			{
				Skill it;
				if ((it = (Skill) getInstance().entries.elementAt(el)) != null && it.template.kind == 4)
				{
					if (MathUtil.abs(posX - target.posX) < it.getRangeX() && MathUtil.abs(posY - target.posY) < it.getRangeY())
					{
						getInstance().activeSpell = it;
						World.getInstance().attackTarget(slotIndex2);
						isSwitching = false;
						refreshAttack();
						break;
					}
					MessageBox.show(Texts.outOfRange, 20, Colors.warning);
					break;
				}
			}
		}

		/* apply the active buffs */
		if (currentHitpoints > 0)
		{
			for (int i = 0; i < equipment.size(); i++)
			{
				Buff element;
				// Buff types 0 and 12 add amount to both hitpoints and armor on each buff tick,
				// and types 4 and 17 add it to hitpoints only. Type 13 drains 3 percent of
				// equipMask but never below 1, for example 15 per tick when equipMask is 500. Type
				// 7 marks the character as burning.
				if ((element = (Buff) equipment.elementAt(i)).template.type != 0 && element.template.type != 12)
				{
					if (element.template.type != 4 && element.template.type != 17)
					{
						if (element.template.type == 13)
						{
							if (GameCanvas.buffTick)
							{
								currentHitpoints -= equipMask * 3 / 100;
								if (currentHitpoints <= 0)
									currentHitpoints = 1;
							}
						}
						else if (element.template.type == 7)
						{
							burning = true;
						}
					}
					else if (GameCanvas.buffTick)
					{
						currentHitpoints += element.amount;
					}
				}
				else if (GameCanvas.buffTick)
				{
					currentHitpoints += element.amount;
					armor += element.amount;
				}
			}
			if (burning)
				hitFlash++;
			else
				hitFlash = 0;

			if (animIndex > 0 && GameCanvas.regenTick)
				currentHitpoints += animIndex;
			if (energyBoost > 0 && GameCanvas.regenTick)
				armor += energyBoost;
			// Clamping after all additions keeps overhealing from lasting past this tick.
			if (currentHitpoints > equipMask)
				currentHitpoints = equipMask;
			if (armor > maxEnergy)
				armor = maxEnergy;
		}

		if (followCamera)
		{
			// The camera leads by cameraLead in the facing direction.
			World.cameraX = posX - World.viewOffsetX + World.cameraLead * facing;
			World.cameraY = posY - World.viewOffsetY;
		}

		// Cycles from 0 to 99.
		loopCounter = (loopCounter + 1) % 100;

		if (inCombat)
		{
			// Drops the reference once that unit is dead or no longer in World.characters.
			if (nearestUnit != null && (nearestUnit.isDead() || !World.characters.contains(nearestUnit)))
				nearestUnit = null;

			// Keeps x inside 10 px of either map edge and stops horizontal motion there.
			if (posX < 10)
			{
				velX = 0;
				posX = 10;
			}
			else if (posX > GameMap.width - 10)
			{
				posX = GameMap.width - 10;
				velX = 0;
			}
			// Entering any zone ends the match: it sends leave, stops the game, shows the result
			// and returns, so movement and animation are skipped for this tick.
			if (!gameOver && inAnyZone())
			{
				gameOverSent = true;
				gameOver = true;
				Connection.getInstance().sendLeave();
				GameCanvas.stopGame();
				GameCanvas.showResult();
				return;
			}
			if (invulnerable)
				invulnerable = System.currentTimeMillis() - anchorY < 2000L;
			if (clearWaypoints)
				goal = null;

			// For example, at posX 100 with goal.x 95 the difference is 5, so facing becomes -1
			// and the goal is dropped because it is within 10 px.
			if (goal != null && (state == 1 || state == 2))
			{
				state = 2;
				if (posX - goal.x > 0)
				{
					facing = -1;
					if (posX - goal.x <= 10)
						goal = null;
				}
				else
				{
					facing = 1;
					if (posX - goal.x >= -10)
						goal = null;
				}
				if (goal != null)
				{
					velX = getDrawY() * facing;
					velY = 0;
				}
			}
			movement();

			/* resend the position once the player has come to rest */
			if (state != 1 && state != 6)
			{
				lastMoveTime = System.currentTimeMillis();
				wasMoving = true;
			}
			else if (System.currentTimeMillis() - lastMoveTime > 500L && wasMoving)
			{
				isInitialized = true;
				wasMoving = false;
				lastMoveTime = System.currentTimeMillis();
			}
		}
		else
		{
			if (GameCanvas.tick % 20 == 0 && cooldown >= 0)
			{
				/* test whether any other character stands too close to this one */
				clearOfOthers = true;
				// The catch lets a list that shrinks during the scan leave ai null instead of
				// ending the update.
				for (int i = 0; i < World.characters.size(); i++)
				{
					GameCharacter ai = null;
					try
					{
						ai = (GameCharacter) World.characters.elementAt(i);
					}
					catch (Exception e)
					{
					}
					// For example, another character on the same row 30 px away blocks, and so
					// does one 20 px higher and 10 px to the side.
					if (ai != null && !ai.equals(this) && (ai.posY == posY
							&& MathUtil.abs(ai.posX - posX) < 35
							|| posY - ai.posY < 32 && posY - ai.posY > 0 && MathUtil.abs(ai.posX - posX) < 24))
						clearOfOthers = false;
				}
			}
			//move along the waypoints received from the server
			if (state == 1 || state == 6)
			{
				boolean moved = false;

				if (goal != null)
				{
					// Arrival within 4 px on both axes snaps to the goal. With ground flag 2
					// underneath the character lands with dust; otherwise it starts falling in
					// state 4.
					if (abs(goal.x - posX) < 4 && abs(goal.y - posY) < 4)
					{
						posX = goal.x;
						posY = goal.y;
						goal = null;
						if ((GameMap.getFlags(posX, posY) & 2) == 2)
						{
							markActionStart();
							GameCanvas.getInstance().addDust(-1, posX - (-1 << 3), posY);
							GameCanvas.getInstance().addDust(1, posX - (1 << 3), posY);
						}
						else
						{
							state = 4;
							velY = 0;
						}
						moved = true;
					}
					else if (posY == goal.y)
					{
						// On the same row x halves the gap each tick, for example 100 becomes 110,
						// then 115, then 117, and the next tick snaps because the gap of 3 is
						// below 4.
						if (posX != goal.x)
						{
							posX = (posX + goal.x) / 2;
							frameIndex = GameCanvas.tick % 5 + 2;
						}
					}
					else if (posY < goal.y) // moving down
					{
						frameIndex = 12;
						posX = (posX + goal.x) / 2;
						if (velY < 0)
							velY = 0;
						posY += velY;

						if ((GameMap.getFlags(posX, posY) & 2) == 2)
						{
							GameCanvas.getInstance().addDust(-1, posX - (-1 << 3), posY);
							GameCanvas.getInstance().addDust(1, posX - (1 << 3), posY);
						}
						velY++;
						if (velY > 16)
							posY = (posY + goal.y) / 2;
					}
					else // moving up
					{
						frameIndex = 7;
						posX = (posX + goal.x) / 2;
						posY = (posY + goal.y) / 2;
					}
				}
				else
					moved = true;

				if (moved && path.size() > 0)
				{
					// Jumps to the last waypoint, clears the queue and returns, which skips the
					// animation switch and unstick for this tick.
					if (path.size() > 5) // too far behind, jump to the last waypoint
					{
						goal = (Waypoint) path.lastElement();
						path.removeElementAt(0);
						posX = goal.x;
						posY = goal.y;
						path.removeAllElements();
						state = 6;
						goal = null;
						return;
					}
					goal = (Waypoint) path.firstElement();
					path.removeElementAt(0);

					// Type 2 walks at speed 5, type 3 jumps with velY -10, type 4 falls, and any
					// other type teleports. For example, a jump from posX 200 to goal.x 110 sets
					// facing -1 and velX -90/9 = -10.
					if (goal.type == 2)
					{
						state = 2;
						if (posX - goal.x > 0)
							facing = -1;
						else if (posX - goal.x < 0)
							facing = 1;
						velX = 5 * facing;
						velY = 0;
					}
					else if (goal.type == 3)
					{
						state = 3;
						GameCanvas.getInstance().addDust(-1, posX - (-1 << 3), posY);
						GameCanvas.getInstance().addDust(1, posX - (1 << 3), posY);

						if (posX - goal.x > 0)
							facing = -1;
						else if (posX - goal.x < 0)
							facing = 1;
						velX = abs(posX - goal.x) / 9 * facing;
						velY = -10;
					}
					else if (goal.type == 4)
					{
						state = 4;
						if (posX - goal.x > 0)
							facing = -1;
						else if (posX - goal.x < 0)
							facing = 1;
						velX = abs(posX - goal.x) / 9 * facing;
						velY = 0;
					}
					else
					{
						posX = goal.x;
						posY = goal.y;
						goal = null;
					}
				}

				if (state == 6)
				{
					// Frames 8 to 11 loop and return to 0 once frame passes 5. In the rest pose
					// frameIndex is 1 for frame values 1 to 6 and 0 for 7 to 10, after which frame
					// wraps.
					if (frameIndex >= 8 && frameIndex <= 11)
					{
						frameIndex++;
						frame++;
						if (frameIndex > 11)
							frameIndex = 8;
						if (frame > 5)
							frameIndex = 0;
					}
					if (frameIndex <= 1)
					{
						frame++;
						if (frame > 6)
							frameIndex = 0;
						else
							frameIndex = 1;
						if (frame > 10)
							frame = 0;
					}
				}
				effectX = posX;
				effectY = posY;

				// Seven seconds after anchorX, casting starts if isSpecialA holds and there are
				// enough coins, and attacking ends if isSpecialB holds.
				if (System.currentTimeMillis() - anchorX > 7000L)
				{
					if (!casting && isSpecialA() && coins >= 500)
					{
						casting = true;
						EffectManager.spawn(60, this, 1);
					}
					if (attacking && isSpecialB())
					{
						attacking = false;
						isFriend = true;
					}
				}
			}
		}

		/* select the animation for the current action state */
		if (hurtTicks > 0)
		{
			frameIndex = 21;
			hurtTicks--;
		}
		else switch (state)
		{
			case 1:
			{
				compact = false;
				actionTimer = 0;

				if (casting)
				{
					if (facing == 1)
					{
						shotX = posX + 21 + 4;
						shotY = posY - 15;
					}
					else
					{
						shotX = posX - 24 - 4;
						shotY = posY - 15;
					}
				}

				for (int i = 0; i < effects.size(); i++)
				{
					Particle it;
					(it = (Particle) effects.elementAt(i)).update();

					if (it.age >= 6)
						effects.removeElementAt(i);
				}

				velX = 0;
				velY = 0;
				frame++;
				effectX = posX;
				effectY = posY;

				if (frame > 30)
					frame = 0;
				// frame runs 0 to 30, and frameIndex is 0 when frame % 15 is 0 to 4 and 1
				// otherwise.
				if (frame % 15 < 5)
					frameIndex = 0;
				else
					frameIndex = 1;

				markBlockedTiles();

				if (System.currentTimeMillis() - anchorX > 7000L)
				{
					if (!casting && isSpecialA() && coins >= 500)
					{
						casting = true;
						EffectManager.spawn(60, this, 1);
					}
					if (attacking && isSpecialB())
					{
						attacking = false;
						isFriend = true;
					}
				}
			}
			break;

			case 2: // moving
			{
				if (attacking)
				{
					actionTimer++;

					// Item 485 at grade 4 or higher turns compact on, and it is cleared after 20
					// ticks of attacking.
					if (slots2[4].template.id == 485 && slots2[4].grade >= 4)
						compact = true;
					if (actionTimer > 20)
						compact = false;
				}

				if (casting)
				{
					if (facing == 1)
					{
						if (iconIds[castIndex] == 1737)
						{
							shotX = posX + 21 + 4;
							shotY = posY - 19;
						}
						else
						{
							shotX = posX + 21 + 4;
							shotY = posY - 16;
						}
					}
					else if (iconIds[castIndex] == 1737)
					{
						shotX = posX - 24 - 4;
						shotY = posY - 19;
					}
					else
					{
						shotX = posX - 24 - 4;
						shotY = posY - 16;
					}
				}
				else if (attacking)
				{
					if (facing == 1)
					{
						shotX = posX + 15;
						shotX2 = posX - 25;
						shotY = posY;
						shotY2 = posY;
					}
					else
					{
						shotX = posX - 18;
						shotX2 = posX + 25;
						shotY = posY;
						shotY2 = posY;
					}
				}

				int backup = 0;//distance to the goal before this step
				if (!inCombat && goal != null)
					backup = abs(posX - goal.x);

				frame++;
				if (frame >= 10)
					frame = 0;
				// Frames 0 to 9 map to frameIndex 2 to 6.
				frameIndex = (frame >> 1) + 2;

				/* half speed on tiles with flag 0x40 */
				if ((GameMap.getFlags(posX, posY - 1) & 0x40) == 64)
					posX += velX >> 1;
				else
					posX += velX;

				if (facing == 1)
				{
					if (World.mapType != 1)
					{
						// The right probe checks flag 4 at the front edge, height px above the
						// feet. In combat the character is pushed back to the tile start; on map
						// type 1 the wall starts a jump with velY -10 instead. Outside combat
						// movement stops.
						if (GameMap.hasFlag(posX + halfWidth, posY - height, 4))
						{
							if (inCombat)
							{
								velX = 0;
								posX = GameMap.tileStart(posX + halfWidth) - halfWidth;
							}
							else
								stopMoving();
						}
					}
					else if (GameMap.hasFlag(posX + halfWidth, posY - height, 4))
					{
						if (inCombat)
						{
							state = 3;
							if (state == 3)
								velY -= 10;
						}
						else
							stopMoving();
					}
				}
				else if (World.mapType != 1)
				{
					// The left probe checks flag 8 one px beyond the back edge and places the
					// character one tile past that tile's start.
					if (GameMap.hasFlag(posX - halfWidth - 1, posY - height, 8))
					{
						if (inCombat)
						{
							velX = 0;
							posX = GameMap.tileStart(posX - halfWidth - 1) + GameMap.tileSize + halfWidth;
						}
						else
							stopMoving();
					}
				}
				else if (GameMap.hasFlag(posX - halfWidth - 1, posY - height, 8))
				{
					if (inCombat)
					{
						state = 3;
						if (state == 3)
							velY -= 10;
					}
					else
						stopMoving();
				}

				if (!attacking && isSpecialB())
				{
					attacking = true;
					isFriend = false;
				}
				if (!casting && isSpecialA() && coins >= 500)
				{
					// Uses the larger of the x and y distances from the last rest point; for
					// example, moving 160 by 30 in combat gives 160, which exceeds 150 and starts
					// casting.
					distance = MathUtil.abs(posX - effectX);
					hitOffsetY = MathUtil.abs(posY - effectY);
					distance = distance > hitOffsetY ? distance : hitOffsetY;
					if (inCombat && distance > 150 || !inCombat && distance > 40)
					{
						casting = true;
						EffectManager.spawn(60, this, 1);
					}
					hitOffsetY = 0;
					distance = 0;
				}

				// In combat horizontal speed decays by 1 per tick, and at 0 a new action starts.
				if (inCombat)
				{
					if (velX > 0)
						velX--;
					else if (velX < 0)
						velX++;
					else
						markActionStart();
				}

				/* start falling if no solid ground exists */
				if ((GameMap.getFlags(posX, posY) & 2) != 2)
				{
					if (inCombat)
					{
						// In combat the fall starts only if the position differs from the last one
						// sent, with velX 3 in the facing direction.
						if ((posX - lastDestX != 0 || posY - lastDestY != 0) && inCombat)
						{
							frameIndex = 7;
							state = 4;
							velX = 3 * facing;
							targetX = 0;
						}
					}
					else
						stopMoving();
				}

				/* stop when the character moved past its goal */
				if (!inCombat && goal != null && abs(posX - goal.x) > backup)
					stopMoving();

				if (attacking)
				{
					// Attacking spawns effect 120 every fifth tick 32 px behind the character;
					// otherwise dust is added 8 px behind.
					if (GameCanvas.tick % 5 == 0)
						EffectManager.spawn(120, posX - (facing << 5), posY, 0, (byte) facing);
				}
				else
					GameCanvas.getInstance().addDust(facing, posX - (facing << 3), posY);

				markBlockedTiles();
				final int x = posX - (facing << 4);
				final int y = posY;

				// Move categories 1, 2 and 3 spawn effects 116, 117 and 118 16 px behind the
				// character every eighth tick.
				if (casting && slots2[4].grade >= 4 && getMoveCategory() > 0 && GameCanvas.tick % 8 == 0)
				{
					if (getMoveCategory() == 1)
						EffectManager.spawn(116, x, y, 2);
					else if (getMoveCategory() == 2)
						EffectManager.spawn(117, x, y, 2);
					else if (getMoveCategory() == 3)
						EffectManager.spawn(118, x, y, 2);
				}
			}
			break;

			case 3: // jumping
			{
				compact = false;
				actionTimer = 0;

				if (casting)
				{
					if (facing == 1)
					{
						shotX = posX + 21 + 4;
						shotY = posY - 30;
					}
					else
					{
						shotX = posX - 23 - 4;
						shotY = posY - 30;
					}
				}
				// Map type 1 fixes horizontal jump speed at 5 in the facing direction.
				if (World.mapType == 1)
				{
					if (facing == 1)
						velX = 5;
					else
						velX = -5;
				}
				if (isSpecialB())
				{
					attacking = true;
					isFriend = false;
				}
				posX += velX;
				posY += velY;
				// Hitting the top edge clamps y to 0 and sets velY to -1, so the next gravity step
				// brings it to 0, the top of the jump.
				if (posY < 0)
				{
					posY = 0;
					velY = -1;
				}
				velY++;

				/* do not overshoot the goal horizontally */
				if (!inCombat && goal != null)
				{
					int toGoal;
					if ((toGoal = goal.x - posX) > 0)
					{
						// For example, with 3 px left to the goal and velX 10, velX becomes 3; a
						// velocity pointing away from the goal is replaced by the remaining gap.
						if (velX > toGoal)
							velX = toGoal;
						if (velX < 0)
							velX = toGoal;
					}
					else if (toGoal < 0)
					{
						if (velX < toGoal)
							velX = toGoal;
						if (velX > 0)
							velX = toGoal;
					}
					else
						velX = toGoal;
				}

				if (frame == 0)
					frameIndex = 7;
				else
					frameIndex = 23;

				if (animated)
				{
					// While rising, velY values -3 to 0 select frames 8 to 11.
					if (velY == -3)
						frameIndex = 8;
					else if (velY == -2)
						frameIndex = 9;
					else if (velY == -1)
						frameIndex = 10;
					else if (velY == 0)
						frameIndex = 11;
				}

				if (facing == 1)
				{
					// Walls stop the jump only while the character is within 12 px of the wall
					// tile's start on the approach side.
					if ((GameMap.getFlags(posX + halfWidth, posY - 1) & 4) == 4 && posX <= GameMap.tileStart(posX + halfWidth) + 12)
					{
						posX = GameMap.tileStart(posX + halfWidth) - halfWidth;
						velX = 0;
					}
				}
				else if ((GameMap.getFlags(posX - halfWidth, posY - 1) & 8) == 8 && posX >= GameMap.tileStart(posX - halfWidth) + 12)
				{
					posX = GameMap.tileStart(posX + 24 - halfWidth) + halfWidth;
					velX = 0;
				}

				/* top of the jump reached */
				if (velY == 0)
				{
					// In combat the top of the jump records groundY and switches to falling with
					// velY 1; outside combat the move simply stops.
					if (inCombat)
					{
						groundY = posY;
						state = 4;
						frame = 0;
						if (animated)
							targetX = 1;
						else
							targetX = 0;
						velY = 1;
					}
					else
						stopMoving();
				}
				// Unlike the earlier zone check, this only leaves the switch, so the code after
				// the switch still runs this tick.
				if (inCombat && !gameOver && inAnyZone())
				{
					gameOver = true;
					gameOverSent = true;
					Connection.getInstance().sendLeave();
					GameCanvas.stopGame();
					GameCanvas.showResult();
					break;
				}
				if (targetY < 0)
					targetY++;

				/* hit a ceiling */
				if (posY > fallLimit && GameMap.hasFlag(posX, posY - fallLimit, 8192))
				{
					// The probe sits fallLimit px above the feet and only runs once y exceeds
					// fallLimit.
					if (inCombat)
					{
						state = 4;
						frame = 0;
						targetX = 0;
						velY = 1;
					}
					else
						stopMoving();
				}
				// Outside combat, rising above the goal's y ends the jump.
				if (!inCombat && goal != null && posY < goal.y)
					stopMoving();
			}
			break;

			case 4: // falling
			{
				compact = false;
				actionTimer = 0;

				if (casting)
				{
					if (facing == 1)
					{
						shotX = posX + 21 + 4;
						shotY = posY - 19;
					}
					else
					{
						shotX = posX - 24;
						shotY = posY - 20;
					}
				}

				updateFalling();
			}
			break;

			case 5:
			{
				compact = false;
				actionTimer = 0;

				frame++;

				// x closes a quarter of the gap each tick. For frames 1 to 7, y moves by frame -
				// 10, that is up 9 down to up 3 px, and after that y closes a quarter of its gap.
				// Arrival within 4 px in x and 10 px in y snaps, sets state 14 and overlay 60, and
				// in combat reports the revival.
				posX += (targetX - posX) / 4;
				if (frame > 7)
					posY += (targetY - posY) / 4;
				else
					posY += frame - 10;

				if (MathUtil.abs(targetX - posX) < 4 && MathUtil.abs(targetY - posY) < 10)
				{
					posX = targetX;
					posY = targetY;
					state = 14;
					setOverlay(60);

					if (inCombat)
						World.getInstance().onRevived();
				}
				frameIndex = 21;
			}
			break;

			case 6:
			{
				compact = false;
				actionTimer = 0;

				// Clears the hurt frame once hurtTicks has run out.
				if (frameIndex == 21 && hurtTicks <= 0)
					frameIndex = 0;
			}
			break;

			case 9:
			{
				compact = false;
				actionTimer = 0;

				// Horizontal drift follows velX times facing, while vertical movement comes from
				// knockbackStep, which rises by 1 each tick. At 0 the first queued waypoint is
				// read and marked as type 4, so path must hold one by then.
				posX += velX * facing;
				posY += knockbackStep;
				knockbackStep++;

				if (frame == 0)
					frameIndex = 7;
				else
					frameIndex = 23;

				if (animated)
				{
					if (knockbackStep == -3)
						frameIndex = 8;
					else if (knockbackStep == -2)
						frameIndex = 9;
					else if (knockbackStep == -1)
						frameIndex = 10;
					else if (knockbackStep == 0)
						frameIndex = 11;
				}
				if (knockbackStep == 0)
				{
					state = 6;
					((Waypoint) path.firstElement()).type = 4;
					frame = 0;
					velY = 1;
				}
			}
			break;

			case 10:
			{
				compact = false;
				actionTimer = 0;

				// Leaving tiles with flag 64 turns the slide into a fall.
				if (!GameMap.hasFlag(posX, posY, 64))
					state = 4;

				frame++;
				if (frame >= 5)
					frame = 0;
				// Frames 0 to 4 map to frameIndex 2 to 6.
				frameIndex = frame + 2;

				if (facing == 1)
				{
					// a wall on the right stops the movement
					if (GameMap.hasFlag(posX + halfWidth, posY - 1, 4))
					{
						velX = 0;
						posX = GameMap.tileStart(posX + halfWidth) - halfWidth;
					}
				}
				else if (GameMap.hasFlag(posX - halfWidth - 1, posY - 1, 8))
				{
					// a wall on the left stops the movement
					velX = 0;
					posX = GameMap.tileStart(posX - halfWidth - 1) + GameMap.tileSize + halfWidth;
				}

				posX += velX;

				// slow the object down
				if (velX > 0)
					velX--;
				else if (velX < 0)
					velX++;
				else if (posX - lastDestX != 0)
				{
					if (inCombat && System.currentTimeMillis() - (syncBaseTime + comboDelay) >= 0L)
						isInitialized = true;
					state = 11;
				}

				GameCanvas.getInstance();
				GameCanvas.addSplash(posX, posY);
				GameCanvas.getInstance().addDust(facing, posX - (facing << 3), posY);
			}
			break;

			case 11:
			{
				compact = false;
				actionTimer = 0;
				updateLanding();
			}
			break;

			case 12:
			{
				compact = false;
				actionTimer = 0;
				updateSpecialState();
			}
			break;

			case 13:
			{
				compact = false;
				actionTimer = 0;
			}
			break;

			case 14:
			{
				compact = false;
				actionTimer = 0;
			}
			break;

			default:
				break;
		}

		// Consumed once; both values are cleared so the reset does not repeat.
		if (blockA != 0 || blockB != 0)
		{
			resetMovement(blockA, blockB);
			blockA = 0;
			blockB = 0;
		}
		/* delayed move: buffIds holds a tick counter and the new x and y */
		if (buffIds != null)
		{
			// The effect spawns on the first tick, the counter then reaches 10, and the move
			// happens on the eleventh update. It teleports with argument 1 and falls when there is
			// no ground flag 2 at the destination, and uses argument 0 otherwise.
			if (buffIds[0] == 0)
			{
				buffIds[0]++;
				EffectManager.spawn(60, this, 1);
			}
			else if (buffIds[0] < 10)
			{
				buffIds[0]++;
			}
			else
			{
				posX = buffIds[1];
				posY = buffIds[2];
				buffIds = null;
				EffectManager.spawn(60, this, 1);
				if (inCombat)
				{
					if ((GameMap.getFlags(posX, posY) & 2) != 2)
					{
						state = 4;
						getInstance().teleportTo(World.resources[38], 1);
					}
					else
					{
						getInstance().teleportTo(World.resources[38], 0);
					}
				}
			}
		}

		/* snap to the fixed position once all waypoints are used up */
		if (!inCombat && path.size() == 0 && fixedX != 0 && fixedY != 0 && goal == null)
		{
			// Applied every tick while the conditions hold; a live character is then put in state
			// 6.
			if (fixedX != posX)
				posX = fixedX;

			if (fixedY != posY)
				posY = fixedY;

			if (currentHitpoints > 0)
				state = 6;
		}

		tickCounter++;
		if (tickCounter > 5)
			tickCounter = 0;

		// Runs after all movement so the final position is checked before the state is handed to
		// Entity.
		unstick();
		super.setAnimation((byte) 0, state);
	}
}
