/*
 * Simulates one character on a tile map: how it moves, falls, rises and frees itself when stuck,
 * how an attack animation runs, and which objects and actors that attack hits. The movement
 * methods read TileMap flag bits at probe points around posX/posY and change velX, velY, state and
 * animFrame2. An attack begins in startAction or beginAction, which set activeAttack, attackTier
 * and animIndex. updateState then ends the attack or calls collectTargets once animIndex reaches
 * the two-thirds frame. The local player builds its own target lists and sends them through
 * GameClient, while other actors turn the server-supplied targets and targetMobs arrays into
 * hitEffects.
 */
package game;

public class Actor extends Entity {
	public Actor owner;
	public Actor target;
	public boolean isBlocking;
	public boolean dead;
	public boolean hidden;
	private int stepCounter = 0;
	private int waitCounter = 0;
	public long birth;
	public long lastJumpTime;
	private int lastBlockY;
	/**
	 * Spawn coordinates in pixels; 24 is also the row step that unstick and updateFall use against
	 * the map.
	 */
	public int posX = 24;
	public int posY = 24;
	public int velX;
	public int velY;
	public int frameIndex;
	private int airTicks;
	private int homeY;
	/**
	 * Starts at 5, a state in which updateState does nothing and which collectTargets skips as a
	 * target.
	 */
	public int state = 5;
	/**
	 * Either 1 or -1; multiplied into velX and used to pick which side gets the wall probe and the
	 * hit check.
	 */
	public int facing = 1;
	public int cooldown2;
	public int level;
	public int attackRange;
	public int exp;
	public int gold;
	public int cooldown;
	public int maxHp;
	public int attackTicks;
	public int hp;
	public int maxMp;
	private int fallStartY;
	public int mp;
	public int attackPower;
	public int defensePower;
	public String chatText = "";
	public int height = 32;
	/**
	 * Horizontal distance from posX to the left and right wall probes in updateWalk and
	 * updateFall.
	 */
	private int halfWidth = 11;
	/**
	 * Height above the feet at which updateWalk probes for walls.
	 */
	private int effectOffsetY = 16;
	public boolean isLocalPlayer;
	public int animFrame2;
	public boolean attacking = false;
	public boolean casting = false;
	public SkillSlot currentAction;
	/**
	 * Only index 4 is read here, by the two helmet checks.
	 */
	public ItemSlot[] quickSlots = new ItemSlot[5];
	public byte combatClass;
	public MapObject battleMenu;
	public Actor nearestUnit;
	public MapObject[] targets;
	public Actor[] targetMobs;
	/**
	 * A negative value turns off this match rule in collectTargets, because both rules need a
	 * value of 0 or more that equals target.cooldown2.
	 */
	public int lastTargetId = -9999;
	public int curseTimer = -9999;
	public boolean dying;
	private long attackStartTime;
	public int hitCount;
	public int homeSpawnY;
	/**
	 * Waypoints and current target for movement that is not player-controlled; unstick clears
	 * both, and updateFall steers toward pathTarget.x.
	 */
	public ElementList path = new ElementList();
	public boolean isCharging;
	public PathPoint pathTarget;
	private int comboStep;
	private int lastComboX;
	private int stuckTicks;
	private long lastSyncTime;
	public short hpBonus;
	public short defBonus;
	public short atkBonus;
	private int animIndex;
	private int headFrame2;
	private int frameCount;
	private int bodyFrame;
	private int bodyOffsetX;
	private int comboTicks;
	private int blockTicks;
	private int bodyOffsetY;
	private int spinTicks;
	private int guardTicks;

	/**
	 * Only for actors that are not the local player. A tick counts as stuck when the actor shows
	 * frame 12 at the recorded spot, or frame 0 while no ground bit 2 is under it; any other tick
	 * resets the count. From the second stuck tick in a row it scans downward in 24-pixel steps,
	 * seven probes covering startY to startY+144, and stops at the first tile without bit 2. If
	 * every probe has the bit, nothing moves and the count keeps rising.
	 */
	private void unstick() {
		if (isLocalPlayer) return;
		if (animFrame2 == 12 && comboStep == posX && lastComboX == posY) {
			stuckTicks++;
		} else if (animFrame2 == 0 && (TileMap.getFlags(posX, posY) & 2) != 2) {
			stuckTicks++;
		} else {
			stuckTicks = 0;
			return;
		}
		if (stuckTicks > 1) {
			int targetY;
			int startY = this.posY;
			for (targetY = startY; targetY < startY + 150; targetY += 24) {
				if ((TileMap.getFlags(posX, targetY) & 2) != 2) {
					// blockTop is the bottom edge of the free tile that was found, and step is how
					// far that edge lies below the feet.
					int groundY = TileMap.floorToTile(targetY);
					int blockTop = groundY + 24;
					int step = blockTop - this.posY;
					// A long drop is covered half at a time: for a 60-pixel step the actor moves
					// 30 now, and the next stuck tick handles the rest. A short drop snaps
					// straight to blockTop and resets all motion.
					if (step > 24) {
						this.posY += step / 2;
						if (!this.attacking && !this.casting) {
							this.animFrame2 = 12;
						}
						this.path.removeAllElements();
						this.pathTarget = null;
					} else {
						this.state = 1;
						this.path.removeAllElements();
						this.pathTarget = null;
						this.velX = 0;
						this.velY = 0;
						this.frameIndex = 0;
						this.airTicks = 0;
						this.homeY = 0;
						this.stuckTicks = 0;
						this.hitCount = 0;
						this.homeSpawnY = 0;
						this.posY = blockTop;
					}
					lastBlockY = this.posY;
					return;
				}
			}
		}
	}

	public SkillSlot pendingSkill;

	public boolean isLocked;
	/**
	 * Runs once per tick while an attack is active. It first cancels the attack if the targeted
	 * object's status has dropped to 0, then ends it once animIndex has passed the last frame with
	 * no dialog open. Finally it fires the hit at the two-thirds frame.
	 */
	private void updateState() {
		if (this.state == 14 || this.state == 5) {
			return;
		} else {
			// Actors that are not the local player also land here: they stand if ground bit 2 is
			// under them, otherwise they go to state 6.
			if (activeAttack != null && battleMenu != null && battleMenu.status == 0) {
				// 攻撃停止する
				if (!isLocalPlayer) {
					// 地面と接触してるかチェックする
					if ((TileMap.getFlags(this.posX, this.posY) & 2) == 2) {
						standOnGround();
					} else {
						this.state = 6;
					}
				}
				animIndex = 0;
				activeAttack = null;
				blendAnim = null;
				nextAnim = null;
				bodyLayer = null;
				bodyFrame = 0;
				frameCount = 0;
				headFrame2 = 0;
				battleMenu = null;
				hitEffects = null;
				dialog = null;
			}
			// getFrames is not null here because activeAttack was just checked, so the length
			// comparison is safe.
			if (activeAttack != null && dialog == null && animIndex >= this.getFrames().length) {
				// 攻撃停止する
				if (!isLocalPlayer) {
					// 地面と接触してるかチェックする
					if ((TileMap.getFlags(this.posX, this.posY) & 2) == 2) {
						standOnGround();
					} else {
						this.state = 6;
					}
				}
				animIndex = 0;
				activeAttack = null;
				blendAnim = null;
				nextAnim = null;
				bodyLayer = null;
				bodyFrame = 0;
				frameCount = 0;
				headFrame2 = 0;
				dialog = null;
			}
			// Read again because the blocks above may have cleared activeAttack, which makes
			// frames null and skips the hit step.
			MotionFrame[] frames = this.getFrames();
			if (frames != null) {
				if (this.isLocalPlayer && this.currentAction.skill.type == 2) {
					// The trigger frame is length minus a third, rounded down: 9 frames fire at
					// index 6 and 10 frames at index 7. It fires once because animIndex equals
					// that value only once.
					if (animIndex == frames.length - frames.length / 3) {
						GameClient.getInstance().sendSupportSkill();
						this.syncEquipment();
					}
				} else if (battleMenu != null || !isLocalPlayer && nearestUnit != null || isLocalPlayer && nearestUnit != null && canAttack(nearestUnit)) {
					if (this.dialog == null
							&& animIndex == frames.length - frames.length / 3) {
						// ダメージ計算
						collectTargets();
						if (isLocalPlayer) this.syncEquipment();
					}
				}
			}
		}
	}

	/**
	 * Throttled so its body runs at most once per 500 ms. lastSyncTime is updated only when the
	 * body runs, so calls inside the window change nothing.
	 */
	public final void syncEquipment() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - this.lastSyncTime > 500L) {
			// A queued skill replaces the current one and is sent to the server, unless the
			// current skill has type 1.
			if (pendingSkill != null && currentAction.skill.type != 1 && pendingSkill != null) {
				currentAction = pendingSkill;
				GameClient.getInstance().sendSkillChange(currentAction.skill.id);
			}
			// While isLocked is set, the pending skill is applied again. Otherwise, outside game
			// mode 1, the current skill is saved as pending so it can be restored later.
			if (this.isLocked) {
				if (pendingSkill != null) {
					currentAction = pendingSkill;
					GameClient.getInstance().sendSkillChange(currentAction.skill.id);
				}
			} else {
				if (World.gameMode != 1) {
					pendingSkill = currentAction;
				}
			}
			this.lastSyncTime = System.currentTimeMillis();
		}
	}

	/**
	 * Moves one walking or jumping tick. It checks the wall first, then the ceiling, then applies
	 * velocity, then chooses among standing, rising and falling by the sign of velY, and finally
	 * applies friction to velX.
	 */
	private void updateWalk() {
		++this.frameIndex;
		// Facing right probes bit 4 at the right edge; facing left probes bit 8 at the left edge.
		// Both probes are effectOffsetY above the feet.
		if (this.facing == 1) {
			if ((TileMap.getFlags(this.posX + this.halfWidth, this.posY - this.effectOffsetY) & 4) == 4) {
				this.velX = 0;
			}
		} else if ((TileMap.getFlags(this.posX - this.halfWidth, this.posY - this.effectOffsetY) & 8) == 8) {
			this.velX = 0;
		}

		// Looks for bit 8192 at head height. With no ground underfoot the actor starts falling in
		// state 4 with velY 1; with ground underfoot it only snaps posY to the tile.
		if (this.posY > this.height && TileMap.hasFlag(this.posX, this.posY - this.height, 8192)) {
			if (!TileMap.hasFlag(this.posX, this.posY, 2)) {
				this.state = 4;
				this.frameIndex = 0;
				this.airTicks = 0;
				this.velY = 1;
			} else {
				this.posY = TileMap.floorToTile(this.posY);
			}
		}

		this.posX += this.velX;
		this.posY += this.velY;
		if (this.posY < 0) {
			this.velY = 0;
			this.posY = 0;
		}

		// With zero vertical speed and no ground bit 2 under the feet, the actor starts falling in
		// state 4 and keeps half its draw width as forward speed.
		if (this.velY == 0) {
			if ((TileMap.getFlags(this.posX, this.posY) & 2) != 2) {
				this.state = 4;
				this.velX = (this.getDrawWidth() >> 1) * this.facing;
				this.airTicks = 0;
				this.frameIndex = 0;
			}
		} else if (this.velY < 0) {
			// Upward speed shrinks by 1 per tick. At 0 it becomes 1, so the next tick takes the
			// falling branch and does not treat the peak of the jump as standing.
			this.velY++;
			if (this.velY == 0) {
				this.velY = 1;
			}
		} else {
			// Grows only every fifth frame and is capped at 3 right after, so the 20 limit never
			// decides anything here.
			if (this.velY < 20 && this.frameIndex % 5 == 0) {
				this.velY++;
			}

			if (this.velY > 3) {
				this.velY = 3;
			}

			// Lands when ground lies 3 pixels below and the feet have not passed the snapped tile
			// line. Both speeds are cleared and the feet are placed on that line.
			if ((TileMap.getFlags(this.posX, this.posY + 3) & 2) == 2
					&& this.posY <= TileMap.snapToTile(this.posY + 3)) {
				this.velY = 0;
				this.velX = 0;
				this.posY = TileMap.snapToTile(this.posY + 3);
			}

			// Bit 64 with the feet more than 8 pixels into the tile ends in state 11. Speed
			// becomes facing*2 horizontally and a quarter of velY vertically, and posY becomes 12
			// below the tile floor.
			if (TileMap.hasFlag(this.posX, this.posY, 64) && this.posY % TileMap.tileSize > 8) {
				this.state = 10;
				this.velX = this.facing << 1;
				this.velY >>= 2;
				this.posY = TileMap.floorToTile(this.posY) + 12;
				this.state = 11;
				return;
			}
			if (TileMap.hasFlag(this.posX, this.posY, 2048)) {
				this.state = 11;
				return;
			}
		}

		// Friction: velX moves 1 toward zero each tick, so 4 becomes 3 and -2 becomes -1.
		if (this.velX > 0) {
			--this.velX;
		} else if (this.velX < 0) {
			++this.velX;
		}

	}
	/**
	 * Idle landing for actors that are not the local player: state 6 with all motion counters
	 * zeroed.
	 */
	private void resetToIdle() {
		this.state = 6;
		this.velX = 0;
		this.velY = 0;
		this.airTicks = 0;
		this.frameIndex = 0;
	}

	/**
	 * 0 stays 0. Integer.MIN_VALUE comes back negative because negating it overflows.
	 */
	private static int absValue(int i) {
		return i > 0 ? i : -i;
	}

	/**
	 * Moves one tick of falling, applying gravity, steering toward a path target, pushing out of
	 * walls, landing and choosing the airborne frame.
	 */
	private void updateFall() {
		if (this.posY + 4 >= TileMap.height) {
			standOnGround();
			this.velY = 0;
			this.velX = 0;
		} else {
			// The local player standing exactly on a 24-pixel row with ground stops and returns.
			// Other actors go idle and raise dust but do not return, so the rest of this tick
			// still runs with zero speed.
			if (this.posY % 24 == 0 && (TileMap.getFlags(this.posX, this.posY) & 2) == 2) {
				if (this.isLocalPlayer) { //キャラ操作時
					this.velY = 0;
					this.velX = 0;
					this.airTicks = 0;
					this.frameIndex = 0;
					standOnGround();
					return;
				}
				this.resetToIdle();
				this.animFrame2 = 0;
				EffectManager.getInstance().spawnDust(-1, this.posX + 8, this.posY);
				EffectManager.getInstance().spawnDust(1, this.posX - 8, this.posY);
			}
			this.animFrame2 = 12;
			this.posX += this.velX;
			// Limits horizontal speed so the actor does not pass pathTarget.x, and points it
			// toward the target if needed. With dx = 5, a velX of 8 or of -3 both become 5; a dx
			// of 0 gives a velX of 0.
			if (!this.isLocalPlayer && this.pathTarget != null) {
				int dx = this.pathTarget.x - this.posX;
				if (dx > 0) {
					if (this.velX > dx) {
						this.velX = dx;
					}
					if (this.velX < 0) {
						this.velX = dx;
					}
				} else if (dx < 0) {
					if (this.velX < dx) {
						this.velX = dx;
					}
					if (this.velX > 0) {
						this.velX = dx;
					}
				} else {
					this.velX = dx;
				}
			}
			this.posY += this.velY;
			// Gravity adds 1 per tick up to 20. Unlike updateWalk there is no cap of 3.
			if (this.velY < 20) {
				this.velY++;
			}
			// Wall push-out: the probe sits 1 pixel above the feet, and posX is corrected only
			// while within 12 pixels of the snapped wall line. Facing right puts the right edge on
			// the line; facing left uses the mirror with the 24-pixel tile offset.
			if (this.facing == 1) {
				if ((TileMap.getFlags(this.posX + this.halfWidth, this.posY - 1) & 4) == 4 && this.posX <= TileMap.snapToTile(this.posX + this.halfWidth) + 12) {
					this.posX = TileMap.snapToTile(this.posX + this.halfWidth) - this.halfWidth;
					this.velX = 0;
				}
			} else if ((TileMap.getFlags(this.posX - this.halfWidth, this.posY - 1) & 8) == 8 && this.posX >= TileMap.snapToTile(this.posX - this.halfWidth) + 12) {
				this.posX = TileMap.snapToTile(this.posX + 24 - this.halfWidth) + this.halfWidth;
				this.velX = 0;
			}
			// Counts as a hard landing only when falling faster than 4 with ground 3 pixels below.
			// fallStartY at 0 means no limit; otherwise the landing tile must be at or below it.
			if (this.velY > 4 && (this.fallStartY == 0 || this.fallStartY <= TileMap.floorToTile(this.posY + 3)) && (TileMap.getFlags(this.posX, this.posY + 3) & 2) == 2) {
				if (this.isLocalPlayer) {
					this.fallStartY = 0;
					this.velY = 0;
					this.velX = 0;
					this.airTicks = 0;
					this.frameIndex = 0;
					this.posY = TileMap.snapToTile(this.posY + 3);
					standOnGround();
					EffectManager.getInstance().spawnDust(-1, this.posX + 8, this.posY);
					EffectManager.getInstance().spawnDust(1, this.posX - 8, this.posY);
					return;
				}
				this.resetToIdle();
				this.posY = TileMap.snapToTile(this.posY + 3);
				this.animFrame2 = 0;
				EffectManager.getInstance().spawnDust(-1, this.posX + 8, this.posY);
				EffectManager.getInstance().spawnDust(1, this.posX - 8, this.posY);
				return;
			}
			// On air tick 1 the frame is picked by velY: 3→11, 2→8, 1→9, 0→10. Any other speed, or
			// any other tick, uses frame 12.
			if (this.airTicks == 1) {
				if (this.velY == 3) {
					this.animFrame2 = 11;
				} else if (this.velY == 2) {
					this.animFrame2 = 8;
				} else if (this.velY == 1) {
					this.animFrame2 = 9;
				} else if (this.velY == 0) {
					this.animFrame2 = 10;
				}
			} else {
				this.animFrame2 = 12;
			}
			// A fast fall (velY over 6) into a bit-64 tile switches to state 10. velY is
			// quartered, for example 12 becomes 3, and the feet are placed 12 pixels below the
			// tile floor.
			if (this.velY > 6 && TileMap.hasFlag(this.posX, this.posY, 64) && this.posY % TileMap.tileSize > 8) {
				this.posY = TileMap.floorToTile(this.posY) + 8;
				this.state = 10;
				this.velX = this.facing << 1;
				this.velY >>= 2;
				this.posY = TileMap.floorToTile(this.posY) + 12;
			}
			if (!this.isLocalPlayer) {
				if ((TileMap.getFlags(this.posX, this.posY + 1) & 2) == 2) {
					// 地面に立ってる状態
					this.animFrame2 = 0;
				}
				// An actor that has fallen below its path target's height stops falling and goes
				// idle.
				if (this.pathTarget != null && this.posY > this.pathTarget.y) {
					this.resetToIdle();
				}
			}
		}
	}

	/**
	 * Rising or floating motion: gravity adds 1 only on even EffectManager frames, which is half
	 * the rate of updateFall. Frame 7 is always shown.
	 */
	private void updateRise() {
		this.posY += this.velY;
		if (this.velY < 20 && EffectManager.frameCount % 2 == 0) {
			this.velY++;
		}

		this.animFrame2 = 7;
		// Leaving the bottom of the map, or entering a bit-2048 tile, ends in state 5 with
		// attackTicks cleared. Ground bit 2 instead stands the actor up, snapped to the tile.
		if (this.posY >= TileMap.height) {
			this.attackTicks = 0;
			this.state = 5;
		} else if (TileMap.hasFlag(this.posX, this.posY, 2)) {
			standOnGround();
			this.velY = 0;
			this.velX = 0;
			this.airTicks = 0;
			this.frameIndex = 0;
			this.posY = TileMap.snapToTile(this.posY);
		} else if (TileMap.hasFlag(this.posX, this.posY, 2048)) {
			this.attackTicks = 0;
			this.state = 5;
		}
	}

	/**
	 * Sets atkBonus to 15 and then recalculates defBonus and hpBonus from level.
	 */
	public final void resetAnimation() {
		this.atkBonus = 15;
		this.updateFrameSpeed();
		this.updateAnimSpeed();
	}

	public final void setHitDelay() {
		this.atkBonus = 15;
	}
	
	/**
	 * Type 0 maps to sound 27 and any other type to sound 2. If World.sounds is null or too short,
	 * the exception is caught and null is returned.
	 */
	public static Sound getSoundEffect(int type) {
		try {
			return type == 0 ? World.sounds[27] : World.sounds[2];
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Level 0 gives 10 and any other level gives 1.
	 */
	public final void updateFrameSpeed() {
		if (this.level == 0) {
			this.defBonus = 10;
		} else {
			this.defBonus = 1;
		}
	}
	/**
	 * Level 0 gives 9 and any other level gives 0.
	 */
	public final void updateAnimSpeed() {
		if (this.level == 0) {
			this.hpBonus = 9;
		} else {
			this.hpBonus = 0;
		}
	}
	
	/**
	 * For the local player, a use less than interval ms after the last one only sets blocked and
	 * starts nothing. A use that is allowed records the time and subtracts castTime from cooldown,
	 * with a floor of zero: 30 minus 50 gives 0. Other actors skip these checks.
	 */
	public final void startAction(AttackMotion attack, int tier) {
		long currentTime = System.currentTimeMillis();
		if (this.isLocalPlayer) {
			long elapsed = currentTime - this.currentAction.lastUseTime;
			if (elapsed < this.currentAction.interval) {
				this.currentAction.blocked = true;
				return;
			}
			this.currentAction.lastUseTime = currentTime;
			this.cooldown -= this.currentAction.castTime;
			if (this.cooldown < 0) this.cooldown = 0;
		}
		this.beginAction(attack, tier);
	}

	public Dialog dialog = null;

	private AnimLayer bodyLayer = null;
	private AnimLayer nextAnim = null;
	private AnimLayer blendAnim = null;

	/**
	 * Starts an attack without any cooldown check. It resets animIndex and every per-animation
	 * counter and layer, so updateState's end test and two-thirds test count from the first frame.
	 */
	public final void beginAction(AttackMotion attack, int tier) {
		this.activeAttack = attack;
		this.attackTier = tier;
		this.animIndex = 0;
		this.guardTicks = 0;
		this.spinTicks = 0;
		this.bodyOffsetY = 0;
		this.blockTicks = 0;
		this.comboTicks = 0;
		this.bodyOffsetX = 0;
		this.bodyFrame = 0;
		this.frameCount = 0;
		this.headFrame2 = 0;
		this.bodyLayer = null;
		this.nextAnim = null;
		this.blendAnim = null;
	}

	public AttackMotion activeAttack;
	public HitEffect[] hitEffects;
	private int attackTier;
	/**
	 * Tier 0 uses the primary frames and any other tier uses altFrames; with no active attack the
	 * result is null.
	 */
	private MotionFrame[] getFrames() {
		if (this.activeAttack == null) {
			return null;
		} else {
			return this.attackTier == 0 ? this.activeAttack.frames : this.activeAttack.altFrames;
		}
	}
	
	/**
	 * Builds hitEffects for the current swing. The local player gathers targets within range of
	 * the focus, facing side only, capped at getMaxTargets, and sends them. Other actors use the
	 * arrays the server supplied.
	 */
	public final void collectTargets() {
		try {
			if (this.isLocalPlayer) {
				if (currentAction.skill.type == 2) {
					return;
				} else {
					// Skill 42 records when charging began, unless the skill is still cooling
					// down.
					if (currentAction.skill.id == 42) {
						if (currentAction.isCoolingDown()) {
							// CTが過ぎていない場合は、タメ効果なし
						} else {
							// タメ開始時刻を記録
							isCharging = true;
							attackStartTime = System.currentTimeMillis();
						}
					}
				}
				if (activeAttack != null && (battleMenu != null || (nearestUnit != null && canAttack(nearestUnit)))) {
					// During a remote session the swing is handed to RemoteActions, and no local
					// lists or hitEffects are built.
					if (RemoteSession.active != null) {
						RemoteActions.sendAttack(activeAttack);
						return;
					} else {
						// 範囲計算
						int range1 = currentAction.getRangeX();
						int range2 = currentAction.getRangeY();
						ElementList collectedObjects = new ElementList(); //ブロック
						ElementList enemyUnits = new ElementList(); // mob
						if (nearestUnit == null) {
							// Object-focused swing: the focus object comes first, then other
							// objects within ±100 x and ±50 y of it, all skipping status 0 and 1.
							if (battleMenu != null && battleMenu.status != 1 && battleMenu.status != 0) {
								collectedObjects.addElement(this.battleMenu);
								// 攻撃対象を攻撃範囲内でコレクションに追加
								for (int i = 0; i < World.objects.size() && collectedObjects.size() + enemyUnits.size() < currentAction.getMaxTargets(); i++) {
									MapObject target = (MapObject) World.objects.elementAt(i);
									if (target.status == 1 || target.status == 0) {
										continue;
									}
									if (target.equals(battleMenu)) {
										continue;
									}
									// 範囲内
									if (this.battleMenu.x - 100
											<= target.x
											&&
											target.x
											<= this.battleMenu.x + 100) {
									} else {
										continue;
									}
									if (this.battleMenu.y - 50
											<= target.y
											&&
											target.y
											<= this.battleMenu.y + 50) {
									} else {
										continue;
									}
									collectedObjects.addElement(target);
								}
								// 攻撃対象を攻撃範囲内でコレクションに追加
								for (int i = 0; i < World.actors.size() && collectedObjects.size() + enemyUnits.size() < currentAction.getMaxTargets(); i++) {
									Actor target = (Actor) World.actors.elementAt(i);
									if (target.state == 14
											|| 
											target.state == 5
											|| 
											target.state == 15
											|| 
											target.dying) {
										continue;
									}
									// An actor may be hit only under one of these pairings:
									// classes 4 and 5 against each other, either side class 3,
									// both class 1, or a cooldown2 equal to an enabled
									// lastTargetId or curseTimer.
									if ((this.combatClass == 4 && target.combatClass == 5)
											||
											(this.combatClass == 5 && target.combatClass == 4)
											||
											target.combatClass == 3
											||
											this.combatClass == 3
											||
											(target.combatClass == 1 && this.combatClass == 1)
											||
											(lastTargetId >= 0 && lastTargetId == target.cooldown2)
											||
											(curseTimer >= 0 && curseTimer == target.cooldown2)
											) {	
									} else {
										continue;
									}
									// 範囲内
									if (this.battleMenu.x - range1
											<= target.posX
											&&
											target.posX
											<= this.battleMenu.x + range1) {
									} else {
										continue;
									}
									if (this.battleMenu.y - range2
											<= target.posY
											&&
											target.posY
											<= this.battleMenu.y + range2) {
									} else {
										continue;
									}
									// 攻撃方向指定
									if ((this.facing == -1 && target.posX <= this.posX)
											||
											(this.facing == 1 && target.posX >= this.posX)) {
										enemyUnits.addElement(target);
									}
								}
							}
						} else {
							// 攻撃対象を追加
							enemyUnits.addElement(nearestUnit);
							// 攻撃対象を攻撃範囲内でコレクションに追加
							for (int i = 0; i < World.actors.size()
									&& collectedObjects.size() + enemyUnits.size() < currentAction.getMaxTargets(); i++) {
								Actor target = (Actor) World.actors.elementAt(i);
								if (target.state == 14
										|| 
										target.state == 5
										|| 
										target.state == 15
										|| 
										target.dying) {
									continue;
								}
								if (target.equals(nearestUnit)) {
									continue;
								}
								// 攻撃許可判定を行う
								if (this.canAttack(target)) {
								} else {
									continue;
								}
								// 範囲内
								if (this.nearestUnit.posX - range1
										<= target.posX
										&&
										target.posX
										<= this.nearestUnit.posX + range1) {
								} else {
									continue;
								}
								if (this.nearestUnit.posY - range2
										<= target.posY
										&&
										target.posY
										<= this.nearestUnit.posY + range2) {
								} else {
									continue;
								}
								// 攻撃方向指定
								if ((this.facing == -1 && target.posX <= this.posX)
										||
										(this.facing == 1 && target.posX >= this.posX)) {
									enemyUnits.addElement(target);
								}
							}
							// 攻撃対象を攻撃範囲内でコレクションに追加
							for (int i = 0; i < World.objects.size()
									&& collectedObjects.size() + enemyUnits.size() < currentAction.getMaxTargets(); i++) {
								MapObject target = (MapObject) World.objects.elementAt(i);
								if (target.status == 1 || target.status == 0) {
									continue;
								}
								// 範囲内
								if (this.nearestUnit.posX - range1
										<= target.x
										&&
										target.x
										<= this.nearestUnit.posX + range1) {
								} else {
									continue;
								}
								if (this.nearestUnit.posY - range2
										<= target.y
										&&
										target.y
										<= this.nearestUnit.posY + range2) {
								} else {
									continue;
								}
								// 攻撃方向指定
								if ((this.facing == -1 && target.x <= this.posX)
										||
										(this.facing == 1 && target.x >= this.posX)) {
									collectedObjects.addElement(target);
								}
							}
						}
						
						// 追加
						this.hitEffects = new HitEffect[collectedObjects.size() + enemyUnits.size()];
						for (int i = 0; i < collectedObjects.size(); i++) {
							this.hitEffects[i] = new HitEffect();
							this.hitEffects[i].template = World.effectTemplates[this.activeAttack.effectId - 1];
							this.hitEffects[i].object = (MapObject) collectedObjects
									.elementAt(i);
						}
						for (int i = 0; i < enemyUnits.size(); i++) {
							this.hitEffects[i + collectedObjects.size()] = new HitEffect();
							this.hitEffects[i + collectedObjects.size()].template = World.effectTemplates[this.activeAttack.effectId - 1];
							this.hitEffects[i + collectedObjects.size()].actor = (Actor) enemyUnits
									.elementAt(i);
						}
						// 複数攻撃の場合
						if (hitEffects.length > 1) {
							Position st = new Position();
							if (hitEffects[0].object != null) {
								st = new Position(hitEffects[0].object.x,
										hitEffects[0].object.y);
							} else if (hitEffects[0].actor != null) {
								st = new Position(hitEffects[0].actor.posX,
										hitEffects[0].actor.posY);
							}
							Class_dlPositions:
							{
							}
							ElementList positions = new ElementList();
							//　対象を追加
							for (int i = 1; i < hitEffects.length; i++) {
								if (hitEffects[i].object != null) {
									positions.addElement(new Position(hitEffects[i].object.x,hitEffects[i].object.y));
								} else if (hitEffects[i].actor != null) {
									positions.addElement(new Position(hitEffects[i].actor.posX,hitEffects[i].actor.posY));
								}
								// 対象は6体まで
								if (i > 5) break;
							}

							// ターゲットの軌道計算
							Trajectory.compute(positions, st, this.getBarColor());
						}
						// 対象の種類 (1: オブジェクト, 2: ユニット)
						int range_mode = 0;
						if (this.battleMenu != null) {
							range_mode = 1;
						} else if (this.nearestUnit != null) {
							range_mode = 2;
						}
						if (this.isLocalPlayer) GameClient.getInstance().sendAttack(collectedObjects, enemyUnits, range_mode);
						return;
					}
				} else {
					return;
				}
			} else {
				// The server arrays are cleared after they are copied, so each set is used for one
				// swing. If neither array is present, hitEffects keeps its previous value.
				if (activeAttack != null && (battleMenu != null || nearestUnit != null)) {
					if (targets != null) {
						if (targetMobs != null) {
							hitEffects = new HitEffect[targets.length
											+ targetMobs.length];
							for (int i = 0; i < targets.length; i++) {
								hitEffects[i] = new HitEffect();
								hitEffects[i].template = World.effectTemplates[this.activeAttack.effectId - 1];
								hitEffects[i].object = targets[i];
							}
							for (int i = 0; i < targetMobs.length; i++) {
								hitEffects[i + targets.length] = new HitEffect();
								hitEffects[i + targets.length].template = World.effectTemplates[this.activeAttack.effectId - 1];
								hitEffects[i + targets.length].actor = targetMobs[i];
							}
							targets = null;
							targetMobs = null;
						} else {
							hitEffects = new HitEffect[targets.length];
							for (int i = 0; i < targets.length; i++) {
								hitEffects[i] = new HitEffect();
								hitEffects[i].template = World.effectTemplates[this.activeAttack.effectId - 1];
								hitEffects[i].object = targets[i];
							}
							targets = null;
						}
					} else {
						if (targetMobs != null) {
							hitEffects = new HitEffect[targetMobs.length];
							for (int i = 0; i < targetMobs.length; i++) {
								hitEffects[i] = new HitEffect();
								hitEffects[i].template = World.effectTemplates[this.activeAttack.effectId - 1];
								hitEffects[i].actor = targetMobs[i];
							}
							targetMobs = null;
						}
					}
					// 複数攻撃の場合
					if (hitEffects.length > 1 && hitEffects[0] != null) {
						Position st = new Position();
						if (hitEffects[0].object != null) {
							st = new Position(hitEffects[0].object.x,
									hitEffects[0].object.y);
						} else if (hitEffects[0].actor != null) {
							st = new Position(hitEffects[0].actor.posX,
									hitEffects[0].actor.posY);
						}
						ElementList positions = new ElementList();
						//　対象を追加
						for (int i = 1; i < hitEffects.length; i++) {
							if (hitEffects[i].object != null) {
								positions.addElement(new Position(hitEffects[i].object.x,hitEffects[i].object.y));
							} else if (hitEffects[i].actor != null) {
								positions.addElement(new Position(hitEffects[i].actor.posX,hitEffects[i].actor.posY));
							}
							// 対象は6体まで
							if (i > 5) break;
						}
						// ターゲットの軌道計算
						Trajectory.compute(positions, st, this.getBarColor());
					}
				}
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, and whatever was already assigned to
			// hitEffects stays in place.
			e.printStackTrace();
		}
	}

	
	/**
	 * Check if helmetA is equipped
	 */
	public final boolean hasHelmetA() {
		// The null checks short-circuit, so a missing array, slot or item gives false instead of
		// throwing; only slot 4 is checked against two item ids.
		if (this.quickSlots != null && this.quickSlots[4] != null
				&& this.quickSlots[4].item != null
				&& (this.quickSlots[4].item.id == 443
						|| this.quickSlots[4].item.id == 523)) {
			return true;
		}
		return false;
	}

	/**
	 * Check if helmetB is equipped
	 */
	public final boolean hasHelmetB() {
		// Same null-safe slot 4 test as hasHelmetA, but against a different pair of item ids.
		if (this.quickSlots != null && this.quickSlots[4] != null
				&& this.quickSlots[4].item != null
				&& (this.quickSlots[4].item.id == 485
						|| this.quickSlots[4].item.id == 524)) {
			return true;
		}
		return false;
	}

	/**
	 * The bounds are inclusive, and the bottom edge is extended by 30 pixels: with cameraY 100 and
	 * screenHeight 320, a posY up to 450 still counts as on screen.
	 */
	public final boolean isOnScreen() {
		if (this.posX >= World.cameraX
				&& this.posX <= World.cameraX + World.screenWidth
				&& this.posY >= World.cameraY
				&& this.posY <= World.cameraY + World.screenHeight + 30) {
			return true;
		}
		return false;
	}
}
