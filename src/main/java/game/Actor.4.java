/*
 * Runs per-frame movement, stuck recovery and skill targeting for an actor that is either the
 * local player (isPlayer) or another character. It works through fields on the actor and the
 * shared TileMap, GameScreen, EffectManager and Service objects. updateWalking, updateAirborne and
 * updateDeathFall each handle one motion phase: they read tile flag bits at points around
 * posX/posY and change state, velX, velY and animFrame. A skill starts through requestAction or
 * beginAction, which reset the per-action counters. updateActionState then ends finished or
 * invalid actions and calls collectTargets at a fixed point in the frame list. collectTargets
 * fills hitTargets and, for the player, reports the hit through Service.sendAttack.
 */
package game;

public class Actor extends Entity {
    public Actor leader;
    public boolean active;
    public boolean removed;
    public boolean active2;
    private int anchorX = 0;
    private int anchorY = 0;
    public long timestamp;
    public long elapsed;
    private int labelY;
    /**
     * Position in pixels; the start of 24 equals the 24-pixel step used by the tile probes below.
     */
    public int posX = 24;
    public int posY = 24;
    public int velX;
    public int velY;
    public int animStep2;
    private int airTime;
    private int animStep;
    /**
     * Defaults to 5, one of the two states (5 and 14) in which updateActionState does nothing.
     */
    public int state = 5;
    public int facing = 1;
    public int delay;
    public int health;
    public int armor;
    public int bombs;
    public int dropTimer;
    public int energy;
    public int attackTimer;
    public int currentHp;
    public int baseHp;
    public int maxHp;
    private int dragState;
    public int aggroRange;
    public int cursorY;
    public int attackRange;
    public String chatText = "";
    /**
     * Vertical offset above posY that updateWalking checks for flag 8192; that check only runs
     * once posY exceeds this value.
     */
    public int bottomLimit = 32;
    /**
     * Half the body width and the body height, used to place the left/right wall probes in
     * updateWalking and updateAirborne.
     */
    private int bodyHalfWidth = 11;
    private int bodyHeight = 16;
    public boolean isPlayer;
    public int animFrame;
    public boolean charging = false;
    public boolean hasAura = false;
    public Skill currentAction;
    /**
     * Equipment slots; hasShieldEquipped and hasSecondaryEquipped only inspect index 4.
     */
    public Item[] slots = new Item[5];
    public byte byteB;
    public Monster bestItem;
    public Actor bestCreature;
    public Monster[] pendingItems;
    public Actor[] configs;
    /**
     * Both start below zero so they match nothing; collectTargets only compares them with another
     * actor's delay when they are >= 0.
     */
    public int buffTimer = -9999;
    public int followB = -9999;
    public boolean dead;
    private long hurtStartTime;
    public int attackCounter;
    public int attackStep;
    public ObjectList listG = new ObjectList();
    public boolean invulnerable;
    public Waypoint moveTarget;
    /**
     * countF counts consecutive recoverStuck calls that looked stuck; countD/countE are the
     * coordinates it compares posX/posY against.
     */
    private int countD;
    private int countE;
    private int countF;
    /**
     * Time of the last syncWeapon pass that ran; it limits syncWeapon to one pass per 500 ms.
     */
    private long lastSyncTime;
    public short bodyIndex;
    public short armorBonus;
    public short cooldownC;
    private int skillIndex;
    private int effectIndexA;
    private int effectIndexB;
    private int delayTicks;
    private int distX;
    private int effectOffsetXB;
    private int effectOffsetXC;
    private int distY;
    private int effectOffsetYB;
    private int effectOffsetYC;
    private Animation activeC = null;
    private Animation activeD = null;
    private Animation activeE = null;
    public HitInfo cachedHit = null;
    public SkillEffect activeMenu;
    public HitTarget[] hitTargets;
    /**
     * Chooses frames (0) or altFrames (any other value) of activeMenu in currentFrames.
     */
    private int actionIndex;
    public Skill nextLink;
    public boolean forceSwitch;

    /**
     * Only acts on non-player actors. It counts calls where the actor is either in frame 12 at the
     * countD/countE spot, or in frame 0 over a tile lacking bit 2, and any other call resets the
     * count. On the second consecutive such call the actor is treated as stuck and a downward
     * probe runs.
     */
    private void recoverStuck() {
        if (!isPlayer) {
            if (animFrame == 12 && countD == posX && countE == posY) {
                countF++;
            } else if (animFrame == 0 && (TileMap.tileAt(posX, posY) & 2) != 2) {
                countF++;
            } else {
                countF = 0;
            }
            if (countF > 1) {
                // probe downwards for the first tile without the ground flag
                for (int probeY = posY; probeY < posY + 150; probeY += 24) {
                    if ((TileMap.tileAt(posX, probeY) & 2) != 2) {
                        int newY;
                        // Example with posY 30: if tileStart(78) returns 72, newY is 96 and the
                        // gap of 66 exceeds 24, so posY moves halfway to 63 and the path is
                        // dropped. A gap of 24 or less snaps posY onto newY and fully resets
                        // motion and attack counters into state 1.
                        if ((newY = TileMap.tileStart(probeY) + 24) - posY > 24) {
                            posY += (newY - posY) / 2;
                            if (!charging && !hasAura) {
                                animFrame = 12;
                            }
                            listG.removeAllElements();
                            moveTarget = null;
                        } else {
                            state = 1;
                            listG.removeAllElements();
                            moveTarget = null;
                            velX = 0;
                            velY = 0;
                            animStep2 = 0;
                            airTime = 0;
                            animStep = 0;
                            countF = 0;
                            attackCounter = 0;
                            attackStep = 0;
                            posY = newY;
                        }
                        // Keeps labelY in step with the corrected position before leaving.
                        labelY = posY;
                        return;
                    }
                }
                // No bit-free tile was found in range, so nothing changes and countF stays above
                // 1, which repeats the probe on the next call.
                return;
            }
        }
    }

    /**
     * Skipped in states 14 and 5. It first ends an action whose monster target has status 0, then
     * ends one whose frames are used up with no cachedHit. Finally, on the single frame where
     * skillIndex equals length minus length/3, it triggers the hit.
     */
    private void updateActionState() {
        if (state != 14 && state != 5) {
            if (activeMenu != null && bestItem != null && bestItem.status == 0) {
                if (!isPlayer) {
                    // Non-players that stand on a bit-2 tile get their timers reset; otherwise
                    // they go to state 6.
                    if ((TileMap.tileAt(posX, posY) & 2) == 2) {
                        resetTimers();
                    } else {
                        state = 6;
                    }
                }
                skillIndex = 0;
                activeMenu = null;
                activeE = null;
                activeD = null;
                activeC = null;
                delayTicks = 0;
                effectIndexB = 0;
                effectIndexA = 0;
                bestItem = null;
                hitTargets = null;
                cachedHit = null;
            }
            // currentFrames is non-null here because activeMenu is checked first; this block
            // leaves bestItem and hitTargets untouched, unlike the one above.
            if (activeMenu != null && cachedHit == null && skillIndex >= currentFrames().length) {
                if (!isPlayer) {
                    if ((TileMap.tileAt(posX, posY) & 2) == 2) {
                        resetTimers();
                    } else {
                        state = 6;
                    }
                }
                skillIndex = 0;
                activeMenu = null;
                activeE = null;
                activeD = null;
                activeC = null;
                delayTicks = 0;
                effectIndexB = 0;
                effectIndexA = 0;
                cachedHit = null;
            }
            SkillFrame[] frames;
            if ((frames = currentFrames()) != null) {
                if (isPlayer && currentAction.template.type == 2) {
                    // Trigger index example: 9 frames gives 9 - 3 = 6, and 4 frames gives 4 - 1 =
                    // 3, using integer division.
                    if (skillIndex == frames.length - frames.length / 3) {
                        Service.getInstance().sendSelfSkill();
                        syncWeapon();
                        return;
                    }
                } else if ((bestItem != null || !isPlayer && bestCreature != null || isPlayer && bestCreature != null && canAttack(bestCreature)) && cachedHit == null
                        && skillIndex == frames.length - frames.length / 3) {
                    collectTargets();
                    if (isPlayer) {
                        syncWeapon();
                    }
                }
            }
        }
    }

    /**
     * Runs at most once per 500 ms because lastSyncTime only updates inside the guard. If nextLink
     * is set and the current template type is not 1, it switches to nextLink and reports the id
     * through selectSkill. With forceSwitch it switches again; otherwise, unless playMode is 1, it
     * records the current action as nextLink.
     */
    public final void syncWeapon() {
        if (System.currentTimeMillis() - lastSyncTime > 500L) {
            if (nextLink != null && currentAction.template.type != 1 && nextLink != null) {
                currentAction = nextLink;
                Service.getInstance().selectSkill(currentAction.template.id);
            }
            if (forceSwitch) {
                if (nextLink != null) {
                    currentAction = nextLink;
                    Service.getInstance().selectSkill(currentAction.template.id);
                }
            } else if (GameScreen.playMode != 1) {
                nextLink = currentAction;
            }
            lastSyncTime = System.currentTimeMillis();
        }
    }

    /**
     * One walking or jumping step: wall check, flag-8192 check, position update, then vertical
     * speed rules by the sign of velY, and finally horizontal friction.
     */
    private void updateWalking() {
        animStep2++;
        // Probes the tile ahead at body height; bit 4 stops motion to the right and bit 8 stops
        // motion to the left.
        if (facing == 1) {
            if ((TileMap.tileAt(posX + bodyHalfWidth, posY - bodyHeight) & 4) == 4) {
                velX = 0;
            }
        } else if ((TileMap.tileAt(posX - bodyHalfWidth, posY - bodyHeight) & 8) == 8) {
            velX = 0;
        }
        // With flag 8192 bottomLimit pixels above, the actor starts falling (state 4, velY 1)
        // unless it stands on a bit-2 tile, where posY is snapped to tileStart instead.
        if (posY > bottomLimit && TileMap.hasFlag(posX, posY - bottomLimit, 8192)) {
            if (!TileMap.hasFlag(posX, posY, 2)) {
                state = 4;
                animStep2 = 0;
                airTime = 0;
                velY = 1;
            } else {
                posY = TileMap.tileStart(posY);
            }
        }
        posX += velX;
        posY += velY;
        if (posY < 0) {
            velY = 0;
            posY = 0;
        }
        // Standing with no bit-2 tile underneath starts a fall, carrying half the current width
        // forward; for example a width of 10 gives velX 5 * facing.
        if (velY == 0) {
            if ((TileMap.tileAt(posX, posY) & 2) != 2) {
                state = 4;
                velX = (getCurrentWidth() >> 1) * facing;
                airTime = 0;
                animStep2 = 0;
            }
        } else if (velY < 0) {
            velY++;
            if (velY == 0) {
                velY = 1;
            }
        } else {
            // Descending speed grows by 1 only on every fifth step of animStep2 and is capped at
            // 3.
            if (velY < 20 && animStep2 % 5 == 0) {
                velY++;
            }
            if (velY > 3) {
                velY = 3;
            }
            // Lands when the tile 3 pixels below has bit 2 and posY is not past its aligned edge.
            if ((TileMap.tileAt(posX, posY + 3) & 2) == 2 && posY <= TileMap.tileAlign(posY + 3)) {
                velY = 0;
                velX = 0;
                posY = TileMap.tileAlign(posY + 3);
            }
            // More than 8 pixels into a flag-64 tile: horizontal push of 2 * facing, velY divided
            // by 4, posY set to tileStart + 12, and the method returns in state 11, skipping
            // friction.
            if (TileMap.hasFlag(posX, posY, 64) && posY % TileMap.tileSize > 8) {
                state = 10;
                velX = facing << 1;
                velY >>= 2;
                posY = TileMap.tileStart(posY) + 12;
                state = 11;
                return;
            }
            if (TileMap.hasFlag(posX, posY, 2048)) {
                state = 11;
                return;
            }
        }
        // Friction: velX moves one step toward zero on each call that reaches here.
        if (velX > 0) {
            velX--;
        } else if (velX < 0) {
            velX++;
        }
    }

    private void stopMoving() {
        state = 6;
        velX = 0;
        velY = 0;
        airTime = 0;
        animStep2 = 0;
    }

    /**
     * Integer.MIN_VALUE comes back unchanged, because negating it overflows.
     */
    private static int absValue(int value) {
        return value > 0 ? value : -value;
    }

    /**
     * One falling step. The order is bottom-edge check, tile-boundary landing, horizontal move
     * with target clamping, gravity, side walls, then landing or frame selection.
     */
    private void updateAirborne() {
        // Within 4 pixels of the map's pixel height, all motion stops and timers reset.
        if (posY + 4 >= TileMap.pixelHeight) {
            resetTimers();
            velY = 0;
            velX = 0;
        } else {
            // Exactly on a 24-pixel boundary over a bit-2 tile: the player stops and returns.
            // Other actors stop and emit dust on both sides, but continue the step.
            if (posY % 24 == 0 && (TileMap.tileAt(posX, posY) & 2) == 2) {
                if (isPlayer) {
                    velY = 0;
                    velX = 0;
                    airTime = 0;
                    animStep2 = 0;
                    resetTimers();
                    return;
                }
                stopMoving();
                animFrame = 0;
                EffectManager.getInstance().addDust(-1, posX + 8, posY);
                EffectManager.getInstance().addDust(1, posX - 8, posY);
            }
            animFrame = 12;
            posX += velX;
            if (!isPlayer && moveTarget != null) {
                // clamp horizontal speed so the target x is not overshot
                int dx;
                // Keeps a non-player from passing moveTarget.x. With dx 5, velX 8 becomes 5, and
                // velX -3 is turned around to 5. When dx is 0, velX becomes 0.
                if ((dx = moveTarget.x - posX) > 0) {
                    if (velX > dx) {
                        velX = dx;
                    }
                    if (velX < 0) {
                        velX = dx;
                    }
                } else if (dx < 0) {
                    if (velX < dx) {
                        velX = dx;
                    }
                    if (velX > 0) {
                        velX = dx;
                    }
                } else {
                    velX = dx;
                }
            }
            posY += velY;
            // Gravity adds 1 per call until velY reaches 20.
            if (velY < 20) {
                velY++;
            }
            if (facing == 1) {
                // On a wall hit, posX is snapped so the body edge rests against the wall tile and
                // horizontal speed is cleared.
                if ((TileMap.tileAt(posX + bodyHalfWidth, posY - 1) & 4) == 4 && posX <= TileMap.tileAlign(posX + bodyHalfWidth) + 12) {
                    posX = TileMap.tileAlign(posX + bodyHalfWidth) - bodyHalfWidth;
                    velX = 0;
                }
            } else if ((TileMap.tileAt(posX - bodyHalfWidth, posY - 1) & 8) == 8 && posX >= TileMap.tileAlign(posX - bodyHalfWidth) + 12) {
                posX = TileMap.tileAlign(posX + 24 - bodyHalfWidth) + bodyHalfWidth;
                velX = 0;
            }
            // Landing needs velY above 4, bit 2 three pixels below, and either no dragState or a
            // dragState no lower than that tile's start.
            if (velY > 4 && (dragState == 0 || dragState <= TileMap.tileStart(posY + 3)) && (TileMap.tileAt(posX, posY + 3) & 2) == 2) {
                if (isPlayer) {
                    dragState = 0;
                    velY = 0;
                    velX = 0;
                    airTime = 0;
                    animStep2 = 0;
                    posY = TileMap.tileAlign(posY + 3);
                    resetTimers();
                    EffectManager.getInstance().addDust(-1, posX + 8, posY);
                    EffectManager.getInstance().addDust(1, posX - 8, posY);
                } else {
                    stopMoving();
                    posY = TileMap.tileAlign(posY + 3);
                    animFrame = 0;
                    EffectManager.getInstance().addDust(-1, posX + 8, posY);
                    EffectManager.getInstance().addDust(1, posX - 8, posY);
                }
            } else {
                // airTime 1 maps velY 3, 2, 1, 0 to frames 11, 8, 9, 10; any other case shows
                // frame 12.
                if (airTime == 1) {
                    if (velY == 3) {
                        animFrame = 11;
                    } else if (velY == 2) {
                        animFrame = 8;
                    } else if (velY == 1) {
                        animFrame = 9;
                    } else if (velY == 0) {
                        animFrame = 10;
                    }
                } else {
                    animFrame = 12;
                }
                // Only a fast fall (velY above 6) into a flag-64 tile, more than 8 pixels deep,
                // switches to state 10 with the same push and slowdown as in updateWalking.
                if (velY > 6 && TileMap.hasFlag(posX, posY, 64) && posY % TileMap.tileSize > 8) {
                    posY = TileMap.tileStart(posY) + 8;
                    state = 10;
                    velX = facing << 1;
                    velY >>= 2;
                    posY = TileMap.tileStart(posY) + 12;
                }
                if (!isPlayer) {
                    if ((TileMap.tileAt(posX, posY + 1) & 2) == 2) {
                        animFrame = 0;
                    }
                    // A non-player that has dropped below its target's y stops, ending the fall.
                    if (moveTarget != null && posY > moveTarget.y) {
                        stopMoving();
                    }
                }
            }
        }
    }

    /**
     * Gravity here adds 1 only on even EffectManager.frameCount values, so speed grows half as
     * fast as in updateAirborne.
     */
    private void updateDeathFall() {
        posY += velY;
        if (velY < 20 && EffectManager.frameCount % 2 == 0) {
            velY++;
        }
        animFrame = 7;
        // Falling past the map bottom or into a flag-2048 tile sets currentHp to 0 and state 5; a
        // bit-2 tile lands the actor aligned to the tile.
        if (posY >= TileMap.pixelHeight) {
            currentHp = 0;
            state = 5;
        } else if (TileMap.hasFlag(posX, posY, 2)) {
            resetTimers();
            velY = 0;
            velX = 0;
            airTime = 0;
            animStep2 = 0;
            posY = TileMap.tileAlign(posY);
        } else if (TileMap.hasFlag(posX, posY, 2048)) {
            currentHp = 0;
            state = 5;
        }
    }

    public final void resetCombat() {
        cooldownC = 15;
        setCooldownB();
        setCooldownA();
    }

    public final void resetCooldown() {
        cooldownC = 15;
    }

    /**
     * Index 0 maps to sprite 27 and any other index to sprite 2; an exception such as a null or
     * too-short sprite array yields null.
     */
    public static Sprite getSkinFor(int index) {
        try {
            return index == 0 ? GameScreen.sprites[27] : GameScreen.sprites[2];
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Depends only on health: 0 gives armorBonus 10, anything else gives 1.
     */
    public final void setCooldownB() {
        if (health == 0) {
            armorBonus = 10;
        } else {
            armorBonus = 1;
        }
    }

    /**
     * Likewise, health 0 gives bodyIndex 9, anything else gives 0.
     */
    public final void setCooldownA() {
        if (health == 0) {
            bodyIndex = 9;
        } else {
            bodyIndex = 0;
        }
    }

    /**
     * For the player, a skill still inside its cooldown is marked blocked and not started.
     * Otherwise the use time is stored and manaCost is taken from energy, floored at 0; for
     * example energy 30 minus cost 50 leaves 0. Non-players start the action with no checks.
     */
    public final void requestAction(SkillEffect menu, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isPlayer) {
            if (currentTimeMillis - currentAction.lastUseTime < currentAction.cooldown) {
                currentAction.blocked = true;
                return;
            }
            currentAction.lastUseTime = currentTimeMillis;
            energy -= currentAction.manaCost;
            if (energy < 0) {
                energy = 0;
            }
        }
        beginAction(menu, index);
    }

    /**
     * Resets every per-action counter, offset and animation slot so the new action begins at frame
     * 0.
     */
    public final void beginAction(SkillEffect activeMenu, int actionIndex) {
        this.activeMenu = activeMenu;
        this.actionIndex = actionIndex;
        skillIndex = 0;
        effectOffsetYC = 0;
        effectOffsetYB = 0;
        distY = 0;
        effectOffsetXC = 0;
        effectOffsetXB = 0;
        distX = 0;
        delayTicks = 0;
        effectIndexB = 0;
        effectIndexA = 0;
        activeC = null;
        activeD = null;
        activeE = null;
    }

    private SkillFrame[] currentFrames() {
        if (activeMenu == null) {
            return null;
        }
        return actionIndex == 0 ? activeMenu.frames : activeMenu.altFrames;
    }

    /**
     * The player path scans nearby actors and monsters around the primary target. Other actors
     * build hitTargets from pendingItems/configs instead. Any exception is printed and the method
     * returns normally.
     */
    public final void collectTargets() {
        try {
            if (isPlayer) {
                if (currentAction.template.type == 2) {
                    return;
                }
                // Template id 42, when not charged, makes the actor invulnerable and records the
                // start time.
                if (currentAction.template.id == 42 && !currentAction.isCharged()) {
                    invulnerable = true;
                    hurtStartTime = System.currentTimeMillis();
                }
                if (activeMenu != null && (bestItem != null || bestCreature != null && canAttack(bestCreature))) {
                    // While a SkillPreview is active, the preview plays and no targets are
                    // collected.
                    if (SkillPreview.current != null) {
                        PreviewPlayer.play(activeMenu);
                        return;
                    }
                    int spanX = currentAction.rangeX();
                    int spanY = currentAction.rangeY();
                    ObjectList monsterList = new ObjectList();
                    ObjectList actorList = new ObjectList();
                    // Actor-target case: the primary counts toward maxTargets, so with 3 at most
                    // two extra targets are added. Extras must fall inside the spanX/spanY box
                    // around the primary and on the side the actor faces.
                    if (bestCreature != null) {
                        actorList.addElement(bestCreature);
                        for (int index = 0; index < GameScreen.actors.size() && monsterList.size() + actorList.size() < currentAction.maxTargets(); index++) {
                            Actor other;
                            if ((other = (Actor) GameScreen.actors.elementAt(index)).state != 14 && other.state != 5
                                    && other.state != 15 && !other.dead && !other.equals(bestCreature) && canAttack(other)
                                    && bestCreature.posX - spanX <= other.posX && other.posX <= bestCreature.posX + spanX
                                    && bestCreature.posY - spanY <= other.posY
                                    && other.posY <= bestCreature.posY + spanY
                                    && (facing == -1 && other.posX <= posX || facing == 1 && other.posX >= posX)) {
                                actorList.addElement(other);
                            }
                        }
                        for (int index = 0; index < GameScreen.monsters.size() && monsterList.size() + actorList.size() < currentAction.maxTargets(); index++) {
                            Monster monster;
                            // Monsters with status 0 or 1 are never added.
                            if ((monster = (Monster) GameScreen.monsters.elementAt(index)).status != 1 && monster.status != 0
                                    && bestCreature.posX - spanX <= monster.x && monster.x <= bestCreature.posX + spanX && bestCreature.posY - spanY <= monster.y
                                    && monster.y <= bestCreature.posY + spanY
                                    && (facing == -1 && monster.x <= posX || facing == 1 && monster.x >= posX)) {
                                monsterList.addElement(monster);
                            }
                        }
                    } else if (bestItem != null && bestItem.status != 1 && bestItem.status != 0) {
                        monsterList.addElement(bestItem);
                        for (int index = 0; index < GameScreen.monsters.size() && monsterList.size() + actorList.size() < currentAction.maxTargets(); index++) {
                            Monster monster;
                            if ((monster = (Monster) GameScreen.monsters.elementAt(index)).status != 1 && monster.status != 0
                                    && !monster.equals(bestItem) && bestItem.x - 100 <= monster.x && monster.x <= bestItem.x + 100
                                    && bestItem.y - 50 <= monster.y && monster.y <= bestItem.y + 50) {
                                monsterList.addElement(monster);
                            }
                        }
                        for (int index = 0; index < GameScreen.actors.size() && monsterList.size() + actorList.size() < currentAction.maxTargets(); index++) {
                            Actor other;
                            if ((other = (Actor) GameScreen.actors.elementAt(index)).state != 14 && other.state != 5
                                    && other.state != 15 && !other.dead && (byteB == 4 && other.byteB == 5
                                    || byteB == 5 && other.byteB == 4 || other.byteB == 3 || byteB == 3
                                    || other.byteB == 1 && byteB == 1 || buffTimer >= 0 && buffTimer == other.delay
                                    || followB >= 0 && followB == other.delay) && bestItem.x - spanX <= other.posX && other.posX <= bestItem.x + spanX
                                    && bestItem.y - spanY <= other.posY && other.posY <= bestItem.y + spanY
                                    && (facing == -1 && other.posX <= posX || facing == 1 && other.posX >= posX)) {
                                actorList.addElement(other);
                            }
                        }
                    }
                    // Monsters come first in hitTargets, then actors; effectId is 1-based, so
                    // effectId 1 uses effects[0].
                    hitTargets = new HitTarget[monsterList.size() + actorList.size()];
                    for (int index = 0; index < monsterList.size(); index++) {
                        hitTargets[index] = new HitTarget();
                        hitTargets[index].effect = GameScreen.effects[activeMenu.effectId - 1];
                        hitTargets[index].monster = (Monster) monsterList.elementAt(index);
                    }
                    for (int index = 0; index < actorList.size(); index++) {
                        hitTargets[index + monsterList.size()] = new HitTarget();
                        hitTargets[index + monsterList.size()].effect = GameScreen.effects[activeMenu.effectId - 1];
                        hitTargets[index + monsterList.size()].actor = (Actor) actorList.elementAt(index);
                    }
                    // The chain starts at the first target and adds points for indices 1 through
                    // 6, since the break runs after the point at index 6 is added.
                    if (hitTargets.length > 1) {
                        Position origin = new Position();
                        if (hitTargets[0].monster != null) {
                            origin = new Position(hitTargets[0].monster.x, hitTargets[0].monster.y);
                        } else if (hitTargets[0].actor != null) {
                            origin = new Position(hitTargets[0].actor.posX, hitTargets[0].actor.posY);
                        }
                        ObjectList points = new ObjectList();
                        for (int index = 1; index < hitTargets.length; index++) {
                            if (hitTargets[index].monster != null) {
                                points.addElement(new Position(hitTargets[index].monster.x, hitTargets[index].monster.y));
                            } else if (hitTargets[index].actor != null) {
                                points.addElement(new Position(hitTargets[index].actor.posX, hitTargets[index].actor.posY));
                            }
                            if (index > 5) {
                                break;
                            }
                        }
                        ChainEffect.create(points, origin, chainEffectType());
                    }
                    // Target type sent with the attack: 1 for a monster, 2 for an actor, 0 for
                    // neither.
                    int type = 0;
                    if (bestItem != null) {
                        type = 1;
                    } else if (bestCreature != null) {
                        type = 2;
                    }
                    if (isPlayer) {
                        Service.getInstance().sendAttack(monsterList, actorList, type);
                        return;
                    }
                    return;
                }
                return;
            }
            // pendingItems and configs are nulled once used, so each supplied list fills
            // hitTargets once. If both are null, hitTargets keeps its previous value.
            if (activeMenu != null && (bestItem != null || bestCreature != null)) {
                if (pendingItems != null && configs != null) {
                    hitTargets = new HitTarget[pendingItems.length + configs.length];
                    for (int index = 0; index < pendingItems.length; index++) {
                        hitTargets[index] = new HitTarget();
                        hitTargets[index].effect = GameScreen.effects[activeMenu.effectId - 1];
                        hitTargets[index].monster = pendingItems[index];
                    }
                    for (int index = 0; index < configs.length; index++) {
                        hitTargets[index + pendingItems.length] = new HitTarget();
                        hitTargets[index + pendingItems.length].effect = GameScreen.effects[activeMenu.effectId - 1];
                        hitTargets[index + pendingItems.length].actor = configs[index];
                    }
                    pendingItems = null;
                    configs = null;
                } else if (pendingItems != null) {
                    hitTargets = new HitTarget[pendingItems.length];
                    for (int index = 0; index < pendingItems.length; index++) {
                        hitTargets[index] = new HitTarget();
                        hitTargets[index].effect = GameScreen.effects[activeMenu.effectId - 1];
                        hitTargets[index].monster = pendingItems[index];
                    }
                    pendingItems = null;
                } else if (configs != null) {
                    hitTargets = new HitTarget[configs.length];
                    for (int index = 0; index < configs.length; index++) {
                        hitTargets[index] = new HitTarget();
                        hitTargets[index].effect = GameScreen.effects[activeMenu.effectId - 1];
                        hitTargets[index].actor = configs[index];
                    }
                    configs = null;
                }
                if (hitTargets.length > 1 && hitTargets[0] != null) {
                    Position origin = new Position();
                    if (hitTargets[0].monster != null) {
                        origin = new Position(hitTargets[0].monster.x, hitTargets[0].monster.y);
                    } else if (hitTargets[0].actor != null) {
                        origin = new Position(hitTargets[0].actor.posX, hitTargets[0].actor.posY);
                    }
                    ObjectList points = new ObjectList();
                    for (int index = 1; index < hitTargets.length; index++) {
                        if (hitTargets[index].monster != null) {
                            points.addElement(new Position(hitTargets[index].monster.x, hitTargets[index].monster.y));
                        } else if (hitTargets[index].actor != null) {
                            points.addElement(new Position(hitTargets[index].actor.posX, hitTargets[index].actor.posY));
                        }
                        if (index > 5) {
                            break;
                        }
                    }
                    ChainEffect.create(points, origin, chainEffectType());
                    return;
                }
            }
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    public final boolean hasShieldEquipped() {
        // True only when slot 4 holds one of two specific template ids; hasSecondaryEquipped
        // checks a different pair.
        if (slots != null && slots[4] != null && slots[4].template != null && (slots[4].template.id == 443 || slots[4].template.id == 523)) {
            return true;
        }
        return false;
    }

    public final boolean hasSecondaryEquipped() {
        if (slots != null && slots[4] != null && slots[4].template != null && (slots[4].template.id == 485 || slots[4].template.id == 524)) {
            return true;
        }
        return false;
    }

    public final boolean isOnScreen() {
        // The view box is extended 30 pixels below the camera's height, so actors just under the
        // bottom edge still count as visible.
        if (posX >= GameScreen.cameraX && posX <= GameScreen.cameraX + GameScreen.viewWidth && posY >= GameScreen.cameraY && posY <= GameScreen.cameraY + GameScreen.viewHeight + 30) {
            return true;
        }
        return false;
    }
}
