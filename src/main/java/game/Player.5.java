/*
 * Runs one game tick for a player character. It syncs the local player's position to GameService,
 * steers its Follower hud, updates particle trails, runs the automatic potion, item, buff and
 * revive routines, and applies effect ticks to its values. Then it advances a numeric state
 * machine that moves and animates the character. The local player moves by its own velocity and
 * tile collision checks, while other players move toward PathNode targets taken from pathQueue.
 * Static fields such as positionDirty, flagMapLoaded and the auto switches are shared by every
 * Player, and each tick ends with unstick() and the inherited updateAnimation for the current
 * state.
 */
package game;

/**
 * A player character, either the local one or another player on the map.
 * update() runs one game tick for it.
 */
public class Player extends Entity {
    public Player linkedPlayer;
    public Player pairedPlayer;
    public boolean isBlocking;
    public boolean dead;
    public boolean hidden;
    /**
     * Incremented once per update and wrapped back to 0 after 5, so it cycles through 0 to 5.
     */
    private int countdownD = 0;
    /**
     * Counts update ticks spent walking in state 2 while attacking. After 20 ticks it clears
     * dashBoost, and every other state resets it to 0.
     */
    private int countdownF = 0;
    public long spawnTime;
    public Animation animation2;
    public long lastHitTime;
    public long lastJumpTime;
    private int restX;
    private int restY;
    /**
     * Pixel position. The local player is clamped each tick to at least 10 and at most
     * TileMap.pixelWidth - 10.
     */
    public int x = 24;
    public int y = 24;
    public int vx;
    public int vy;
    public int animCounter;
    private int fallTargetX;
    private int fallTargetY;
    /**
     * Selects the branch of the state switch in update(). Starting at 5 means a new Player first
     * steps toward fallTargetX/fallTargetY and then switches to 14.
     */
    public int state = 5;
    /**
     * Either 1 or -1. It is multiplied into velocities, spawn offsets and the camera lead, so
     * every facing-dependent offset flips sign with it.
     */
    public int direction = 1;
    public int targetX;
    public int level;
    public int facingPos;
    public int kills;
    public int attackRange;
    public int attackRange2;
    public int regenTimer;
    public int gold;
    public int attackTicks;
    public int experience;
    private int fallY;
    public int damageMax;
    public int experience2;
    public int defense;
    public int[] equipment = new int[4];
    public String name;
    public String chatText = "";
    public int height = 32;
    private int width = 11;
    private int wallCheckHeight = 16;
    public boolean canFlip = true;
    private boolean followsCamera;
    public boolean isLocalPlayer;
    public int frame;
    private int tickCounter;
    public boolean attacking = false;
    public boolean casting = false;
    public boolean hasAttacked;
    private boolean dashBoost;
    public ActorInfo actorInfo;
    public ObjectList items = new ObjectList();
    public ObjectList buffs = new ObjectList();
    private ObjectList effects = new ObjectList();
    public Skill currentAction;
    private boolean spaceFree = true;
    public Item[] bag;
    public Item[] quickSlots = new Item[5];
    public short hair;
    public Follower hud;
    public Player nearestUnit;
    public short[] effectTimers;
    public byte blinkTimer;
    public static boolean autoPotion;
    public static boolean autoRecover;
    public static boolean autoAttack;
    public static boolean autoLoot;
    public static boolean autoTeleport;
    public static boolean reviveRequested;
    /**
     * countdownA and countdownB are percentages of experience and gold that set the auto potion
     * thresholds. countdownH is the player id that the auto revive looks up.
     */
    public static int countdownA;
    public static int countdownB;
    public static int autoItemLevel;
    public static int countdownH;
    private long lastBuffTime = 0L;
    private long attackStartTime;
    public long lastActionTime;
    private int movePhase;
    /**
     * Last position passed to sendMove. Comparing it with x and y decides whether a resend is
     * needed.
     */
    public int sentX;
    public int sentY;
    public int targetNpcY;
    public int homeSpawnY;
    /**
     * Queue of PathNodes for non-local players. update() takes the next node only after the
     * previous target is reached or cleared.
     */
    public ObjectList pathQueue = new ObjectList();
    public static boolean flagMapLoaded;
    public static boolean flagRedraw;
    public boolean pathCancelled;
    public boolean isCharging;
    public PathNode target;
    private int mapFlagTicks = 0;
    private boolean mapFlag;
    public long lastAutoTime = System.currentTimeMillis();
    public int specialPower = 0;
    private long lastMoveTime;
    /**
     * Static, so a single pending resend flag is shared by all Players. Only the local player's
     * branch at the top of update() consumes it.
     */
    private static boolean positionDirty;
    private int tickStartX;
    private int tickStartY;
    private long lastMovedTime = 0L;
    private boolean wasMoving = false;
    private long lastShotTime;
    private static short sharedCounter;
    private int bodyOffsetX;
    private int bodyOffsetY;
    public Bubble dialog = null;
    private byte hurtTimer;
    private int bodyFrameIndex = 0;
    /**
     * Entries compared with 1737 while casting to choose the trail's vertical offset.
     * bodyFrameIndex selects the entry that is checked.
     */
    private int[] bodyFrames = {1715, 1737, 1714, 1738};
    public short blockedX;
    public short blockedB;
    /**
     * Anchor points for trail particles. The state handlers set them from x and y, and the casting
     * or attacking block spawns Particles at them.
     */
    private int trailX1;
    private int trailY1;
    private int trailX2;
    private int trailY2;

    /**
     * The order of steps matters. Position sync and hud steering use last tick's position, and the
     * automatic routines run before effect ticks change the values. The state switch moves the
     * player last, so unstick and updateAnimation see the final position. The method returns early
     * after starting a map change or after jumping to the end of a long path.
     */
    public void update() {
        tickStartX = x;
        tickStartY = y;
        // send the own position to the server when it changed
        if (isLocalPlayer && attackTicks > 0) {
            // A resend is flagged only if the position differs from the last sent one and at least
            // 250 ms have passed since the last send. If positionDirty was already set elsewhere,
            // for example after the player stops, it is honoured without the timing check.
            int dx = diff(sentX, x);
            int dy = diff(sentY, y);
            if ((dx > 0 || dy > 0) && System.currentTimeMillis() - lastMoveTime >= 250L) {
                positionDirty = true;
            }
            if (positionDirty) {
                positionDirty = false;
                // While a map change is pending, no move is sent. sentX, sentY and lastMoveTime
                // are still updated, so that position is not sent later unless it changes again.
                if (!flagMapLoaded) {
                    GameService.getInstance().sendMove(x, y);
                }
                lastMoveTime = System.currentTimeMillis();
                sentX = x;
                sentY = y;
            }
        }
        if (hud != null) {
            // Most followers are placed 20 px behind the player on the side away from its facing,
            // with hud.y forced to y - 20. Kinds 122 and 70, and infos with moveType 1, use the
            // hovering branch below instead.
            if (hud.kind != 122 && hud.kind != 70 && (hud.getInfo() == null || hud.getInfo().moveType != 1)) {
                // A follower in state 3 keeps its own position, but hud.update() still runs for
                // it.
                if (hud.state != 3) {
                    if (direction == -1) {
                        hud.targetX = x + 20;
                        hud.targetY = y;
                        hud.direction = direction;
                        hud.y = y - 20;
                    } else {
                        hud.targetX = x - 20;
                        hud.targetY = y;
                        hud.direction = direction;
                        hud.y = y - 20;
                    }
                    int dx = hud.targetX - hud.x;
                    int dy = hud.targetY - hud.y;
                    // Within 50 px horizontally the follower snaps onto its target. Farther away
                    // it closes a tenth of the gap per tick, so dx 200 moves it 20 px.
                    if (dx <= 50 && dx >= -50) {
                        hud.x += dx;
                    } else {
                        hud.x += dx / 10;
                    }
                    if (dy > 50 || dy < -50) {
                        hud.y += dy / 10;
                    }
                }
                hud.update();
            } else {
                if (hud.state != 3) {
                    // tick % 6 runs from 0 to 5, so the target x swings from x + 18 down to x - 12
                    // in 6 px steps. The follower sways 60 px above the player.
                    hud.targetX = x + (3 - GameCanvas.tick % 6) * 6;
                    hud.targetY = y - 60;
                    int dx = hud.targetX - hud.x;
                    int dy = hud.targetY - hud.y;
                    if (dx > 50 || dx < -50) {
                        hud.x += dx / 10;
                    }
                    if (dy > 50 || dy < -50) {
                        hud.y += dy / 10;
                    }
                }
                hud.update();
            }
        }
        mapFlag = false;
        // blinkTimer counts down on every other tick. Reaching 30 or 60 on the way down clears it
        // at once.
        if (blinkTimer > 0 && GameCanvas.tick % 2 == 0) {
            blinkTimer--;
            if (blinkTimer == 30 || blinkTimer == 60) {
                blinkTimer = 0;
            }
        }
        // When the current action has template id 77 or 73, updateState runs twice this tick.
        if (currentAction != null && (currentAction.template.id == 77 || currentAction.template.id == 73)) {
            updateState();
        }
        updateState();
        if (dialog != null) {
            dialog.update();
        }
        // Copies the param of option 66 on quick slot 4 into specialPower. Without that option,
        // the previous value stays.
        if (quickSlots[4] != null && quickSlots[4].options != null) {
            for (int i = 0; i < quickSlots[4].options.size(); i++) {
                ItemOption option = (ItemOption) quickSlots[4].options.elementAt(i);
                if (option.template.id == 66) {
                    specialPower = option.param;
                }
            }
        }
        // Casting needs a specialPower of at least 500, so it is dropped before any trail is
        // drawn.
        if (casting && specialPower < 500) {
            casting = false;
        }
        if (casting) {
            // While casting with item 443 at upgrade 2 or higher, a pair of particles is added
            // each tick 1 and 4 px from trailX1, on the side given by direction.
            if (quickSlots[4].template.id == 443 && quickSlots[4].upgrade >= 2) {
                if (bodyFrames[1] == 1737) {
                    trailY1 -= 5;
                }
                Particle first;
                Particle second;
                if (direction != 1) {
                    first = new Particle(trailX1 - 4, trailY1, 0);
                    second = new Particle(trailX1 - 1, trailY1, 0);
                } else {
                    first = new Particle(trailX1 + 4, trailY1, 0);
                    second = new Particle(trailX1 + 1, trailY1, 0);
                }
                if (state != 1 || state != 6) {
                    effects.addElement(first);
                    effects.addElement(second);
                }
            }
            // Each particle is advanced and removed once its frame reaches 6. After a removal, the
            // particle that moves into slot i is not advanced until the next pass.
            for (int i = 0; i < effects.size(); i++) {
                Particle particle = (Particle) effects.elementAt(i);
                particle.update();
                if (particle.frame >= 6) {
                    effects.removeElementAt(i);
                }
            }
        } else if (attacking) {
            // While attacking with item 524 at upgrade 2 or higher, one particle is dropped at
            // each trail point every third tick, but only in state 2 or 10.
            if (quickSlots[4].template.id == 524 && quickSlots[4].upgrade >= 2) {
                Particle first;
                Particle second;
                if (direction != 1) {
                    first = new Particle(trailX1, trailY1, 1);
                    second = new Particle(trailX2, trailY2, 1);
                } else {
                    first = new Particle(trailX1, trailY1, 1);
                    second = new Particle(trailX2, trailY2, 1);
                }
                if ((state == 2 || state == 10) && GameCanvas.tick % 3 == 0) {
                    effects.addElement(first);
                    effects.addElement(second);
                }
            }
            for (int i = 0; i < effects.size(); i++) {
                Particle particle = (Particle) effects.elementAt(i);
                particle.update();
                if (particle.frame >= 6) {
                    effects.removeElementAt(i);
                }
            }
        }
        // Auto potion fires when attackTicks falls below countdownA percent of experience, at most
        // once every 3 s, with no popup open and state not 14 or 5. For example, experience 1000
        // and countdownA 30 give a threshold of 300.
        if (isLocalPlayer && autoPotion && Popup.current == null && attackTicks < experience * countdownA / 100
                && System.currentTimeMillis() - lastAutoTime > 3000L && state != 14 && state != 5 && attackTicks > 0) {
            // With no buffs, useHpPotion is called only if the bag holds an item of type 16 whose
            // level is at most attackRange2.
            if (buffs.size() == 0) {
                for (int i = 0; i < bag.length; i++) {
                    Item item = bag[i];
                    if (item != null && item.template.type == 16 && item.template.level <= attackRange2) {
                        GameScene.useHpPotion();
                        lastAutoTime = System.currentTimeMillis();
                        break;
                    }
                }
            } else {
                // With buffs, the loop stops at the first effect of type 17. useHpPotion runs only
                // when the last index is reached, meaning none of the checked effects has type 17.
                for (int i = 0; i < buffs.size() && ((Effect) getInstance().buffs.elementAt(i)).template.type != 17; i++) {
                    if (i == buffs.size() - 1) {
                        GameScene.useHpPotion();
                        lastAutoTime = System.currentTimeMillis();
                    }
                }
            }
        }
        // Auto item runs every 10th tick. It uses the first bag item of type 18 whose level equals
        // autoItemLevel, by its bag index, unless an effect of type 0 is already present.
        if (isLocalPlayer && autoAttack && GameCanvas.tick % 10 == 0 && !GameScene.busy && state != 14 && state != 5
                && attackTicks > 0) {
            int itemLevel = Player.autoItemLevel;
            if (buffs.size() == 0) {
                for (int i = 0; i < bag.length; i++) {
                    Item item = bag[i];
                    if (item != null && item.template.type == 18 && item.template.level == itemLevel) {
                        GameService.getInstance().useItem(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < buffs.size() && ((Effect) getInstance().buffs.elementAt(i)).template.type != 0; i++) {
                    if (i == buffs.size() - 1) {
                        for (int j = 0; j < bag.length; j++) {
                            Item item = bag[j];
                            if (item != null && item.template.type == 18 && item.template.level == itemLevel) {
                                GameService.getInstance().useItem(j);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // cast the first buff skill whose effect is not active yet
        if (isLocalPlayer && autoLoot && Popup.current == null && !TileMap.loading && getInstance().state != 14
                && getInstance().state != 5 && attackTicks > 0 && System.currentTimeMillis() - lastBuffTime > 500L) {
            // Skills with template ids 67 to 72 are skipped. Only type 2 skills that are not
            // cooling down are candidates, and one whose effectId matches a current buff counts as
            // already active. At most one skill is cast per pass, and lastBuffTime spaces passes
            // at least 500 ms apart.
            for (int i = 0; i < items.size(); i++) {
                boolean active = false;
                Skill skill = (Skill) items.elementAt(i);
                if ((skill.template.id < 67 || skill.template.id > 72) && skill != null && skill.template.type == 2
                        && !skill.isCoolingDown()) {
                    for (int j = 0; j < buffs.size(); j++) {
                        Effect effect = (Effect) buffs.elementAt(j);
                        if (effect != null && effect.template.id == skill.template.effectId) {
                            active = true;
                            break;
                        }
                    }
                    if (!active) {
                        // The skill is selected first and then used, after which syncEquipment
                        // runs and the buff timer restarts.
                        GameScene.getInstance().selectSkill(skill, true);
                        GameService.getInstance().useSkill();
                        syncEquipment();
                        lastBuffTime = System.currentTimeMillis();
                        break;
                    }
                }
            }
        }
        // Auto MP runs every 4th tick while regenTimer is below countdownB percent of gold. For
        // example, gold 400 and countdownB 50 trigger it below 200.
        if (isLocalPlayer && autoRecover && Popup.current == null && regenTimer < gold * countdownB / 100
                && GameCanvas.tick % 4 == 0 && state != 14 && state != 5 && attackTicks > 0) {
            GameScene.useMpPotion();
        }
        Player reviveTarget;
        // Auto revive runs only for actorInfo.classId 6. The target is the player with id
        // countdownH, and it qualifies when its attackTicks is at most 0, its state is 14 or 5, or
        // reviveRequested is set. The assignment inside the condition runs only after all the
        // earlier checks pass.
        if (isLocalPlayer && autoTeleport && actorInfo.classId == 6 && countdownH > 0 && getInstance().state != 14
                && getInstance().state != 5 && (reviveTarget = GameScene.findPlayer(countdownH)) != null
                && (reviveTarget.attackTicks <= 0 || reviveTarget.state == 14 || reviveTarget.state == 5 || reviveRequested)) {
            for (int i = 0; i < items.size(); i++) {
                Skill skill = (Skill) getInstance().items.elementAt(i);
                // Only the first type 4 skill is considered. If the target is within both ranges,
                // the skill is used on it and the request is cleared. Otherwise an out-of-range
                // message is shown and the search stops.
                if (skill != null && skill.template.type == 4) {
                    if (MathUtil.abs(x - reviveTarget.x) < skill.rangeX() && MathUtil.abs(y - reviveTarget.y) < skill.rangeY()) {
                        getInstance().currentAction = skill;
                        GameScene.getInstance().useSkillOn(countdownH);
                        reviveRequested = false;
                        syncEquipment();
                        break;
                    }
                    InfoMessage.show(Strings.outOfRange, 20, TextColors.warning);
                    break;
                }
            }
        }
        // Effect ticks and regeneration apply only while attackTicks is positive.
        if (attackTicks > 0) {
            for (int i = 0; i < buffs.size(); i++) {
                Effect effect = (Effect) buffs.elementAt(i);
                // Types 0 and 12 add value to both attackTicks and regenTimer, and types 4 and 17
                // add to attackTicks only. Type 13 takes 3 percent of experience per effect tick,
                // and type 7 sets mapFlag.
                if (effect.template.type != 0 && effect.template.type != 12) {
                    if (effect.template.type != 4 && effect.template.type != 17) {
                        if (effect.template.type == 13) {
                            if (GameCanvas.effectTick) {
                                // With experience 500, 15 is removed per effect tick. An
                                // attackTicks of 10 would become -5 and is raised to 1, so this
                                // effect alone never brings it to 0.
                                attackTicks -= experience * 3 / 100;
                                if (attackTicks <= 0) {
                                    attackTicks = 1;
                                }
                            }
                        } else if (effect.template.type == 7) {
                            mapFlag = true;
                        }
                    } else if (GameCanvas.effectTick) {
                        attackTicks += effect.value;
                    }
                } else if (GameCanvas.effectTick) {
                    attackTicks += effect.value;
                    regenTimer += effect.value;
                }
            }
            // mapFlagTicks counts consecutive ticks with a type 7 effect. mapFlag was cleared near
            // the top of update, so one tick without the effect resets the count.
            if (mapFlag) {
                mapFlagTicks++;
            } else {
                mapFlagTicks = 0;
            }
            // damageMax and experience2 add flat amounts on regenTick. Afterwards attackTicks is
            // capped at experience and regenTimer at gold, which also trims any overshoot from the
            // effect loop.
            if (damageMax > 0 && GameCanvas.regenTick) {
                attackTicks += damageMax;
            }
            if (experience2 > 0 && GameCanvas.regenTick) {
                regenTimer += experience2;
            }
            if (attackTicks > experience) {
                attackTicks = experience;
            }
            if (regenTimer > gold) {
                regenTimer = gold;
            }
        }
        // The camera centres on the player, shifted cameraLead pixels toward the facing direction.
        if (followsCamera) {
            GameScene.cameraX = x - GameScene.halfWidth + GameScene.cameraLead * direction;
            GameScene.cameraY = y - GameScene.halfHeight;
        }
        // tickCounter wraps from 99 back to 0.
        tickCounter = (tickCounter + 1) % 100;
        if (isLocalPlayer) {
            if (nearestUnit != null && (nearestUnit.isAlive() || !GameScene.players.contains(nearestUnit))) {
                nearestUnit = null;
            }
            if (x < 10) {
                vx = 0;
                x = 10;
            } else if (x > TileMap.pixelWidth - 10) {
                x = TileMap.pixelWidth - 10;
                vx = 0;
            }
            // Entering a safe zone for the first time starts a map change. flagMapLoaded blocks
            // further sendMove calls and repeat requests, and the tick ends before any movement is
            // applied.
            if (!flagMapLoaded && inSafeZone()) {
                flagRedraw = true;
                flagMapLoaded = true;
                GameService.getInstance().sendChangeMap();
                GameCanvas.resetInput();
                GameCanvas.startLoading();
                return;
            }
            // isCharging stays true for only 2000 ms after attackStartTime.
            if (isCharging) {
                isCharging = System.currentTimeMillis() - attackStartTime < 2000L;
            }
            if (pathCancelled) {
                target = null;
            }
            // Move-to-target: in state 1 or 2 the player walks at getDrawWidth() per tick, and the
            // target is dropped once within 10 px. For example, x 100 with target 95 gives
            // direction -1 and clears the target because the gap is 5.
            if (target != null && (state == 1 || state == 2)) {
                state = 2;
                if (x - target.x > 0) {
                    direction = -1;
                    if (x - target.x <= 10) {
                        target = null;
                    }
                } else {
                    direction = 1;
                    if (x - target.x >= -10) {
                        target = null;
                    }
                }
                if (target != null) {
                    vx = getDrawWidth() * direction;
                    vy = 0;
                }
            }
            pickTargets();
            // Any state other than 1 or 6 marks the player as moving. Once it has settled in 1 or
            // 6 for 500 ms, positionDirty forces one final position send.
            if (state != 1 && state != 6) {
                lastMovedTime = System.currentTimeMillis();
                wasMoving = true;
            } else if (System.currentTimeMillis() - lastMovedTime > 500L && wasMoving) {
                positionDirty = true;
                wasMoving = false;
                lastMovedTime = System.currentTimeMillis();
            }
        } else {
            // Every 20th tick, a remote player with targetX at 0 or above checks for another
            // player within 35 px on the same y, or within 24 px and 1 to 31 px above it.
            // spaceFree becomes false if any is found.
            if (GameCanvas.tick % 20 == 0 && targetX >= 0) {
                spaceFree = true;
                for (int i = 0; i < GameScene.players.size(); i++) {
                    Player otherPlayer = null;
                    // An exception from elementAt leaves otherPlayer null, so that index is
                    // skipped.
                    try {
                        otherPlayer = (Player) GameScene.players.elementAt(i);
                    } catch (Exception e) {}
                    if (otherPlayer != null && !otherPlayer.equals(this) && (otherPlayer.y == y
                            && MathUtil.abs(otherPlayer.x - x) < 35
                            || y - otherPlayer.y < 32 && y - otherPlayer.y > 0 && MathUtil.abs(otherPlayer.x - x) < 24)) {
                        spaceFree = false;
                    }
                }
            }
            // other players follow the path nodes received from the server
            if (state == 1 || state == 6) {
                boolean arrived = false;
                if (target != null) {
                    // Within 4 px on both axes, the player snaps onto the node. On a tile with
                    // flag 2 it calls startAction and adds dust on both sides. Otherwise it enters
                    // falling state 4 with vy 0.
                    if (magnitude(target.x - x) < 4 && magnitude(target.y - y) < 4) {
                        x = target.x;
                        y = target.y;
                        target = null;
                        if ((TileMap.tileAt(x, y) & 2) == 2) {
                            startAction();
                            GameCanvas.getInstance().addDust(-1, x - -8, y);
                            GameCanvas.getInstance().addDust(1, x - 8, y);
                        } else {
                            state = 4;
                            vy = 0;
                        }
                        arrived = true;
                    } else if (y == target.y) {
                        if (x != target.x) {
                            x = (x + target.x) / 2;
                            frame = GameCanvas.tick % 5 + 2;
                        }
                    } else if (y < target.y) {
                        frame = 12;
                        x = (x + target.x) / 2;
                        if (vy < 0) {
                            vy = 0;
                        }
                        y += vy;
                        if ((TileMap.tileAt(x, y) & 2) == 2) {
                            GameCanvas.getInstance().addDust(-1, x - -8, y);
                            GameCanvas.getInstance().addDust(1, x - 8, y);
                        }
                        vy++;
                        if (vy > 16) {
                            y = (y + target.y) / 2;
                        }
                    } else {
                        frame = 7;
                        x = (x + target.x) / 2;
                        y = (y + target.y) / 2;
                    }
                } else {
                    arrived = true;
                }
                // With more than 5 nodes queued, the player jumps straight to the last node,
                // clears the queue, rests in state 6 and ends the tick.
                if (arrived && pathQueue.size() > 0) {
                    if (pathQueue.size() > 5) {
                        target = (PathNode) pathQueue.lastElement();
                        pathQueue.removeElementAt(0);
                        x = target.x;
                        y = target.y;
                        pathQueue.removeAllElements();
                        state = 6;
                        target = null;
                        return;
                    }
                    // Node type 2 walks at 5 px per tick. Type 3 starts a jump with vy -10 and vx
                    // equal to one ninth of the horizontal gap, and type 4 starts a fall with the
                    // same vx. Any other type places the player on the node at once. For example,
                    // a gap of 90 gives vx 10.
                    target = (PathNode) pathQueue.firstElement();
                    pathQueue.removeElementAt(0);
                    if (target.type == 2) {
                        state = 2;
                        if (x - target.x > 0) {
                            direction = -1;
                        } else if (x - target.x < 0) {
                            direction = 1;
                        }
                        vx = 5 * direction;
                        vy = 0;
                    } else if (target.type == 3) {
                        state = 3;
                        GameCanvas.getInstance().addDust(-1, x - -8, y);
                        GameCanvas.getInstance().addDust(1, x - 8, y);
                        if (x - target.x > 0) {
                            direction = -1;
                        } else if (x - target.x < 0) {
                            direction = 1;
                        }
                        vx = magnitude(x - target.x) / 9 * direction;
                        vy = -10;
                    } else if (target.type == 4) {
                        state = 4;
                        if (x - target.x > 0) {
                            direction = -1;
                        } else if (x - target.x < 0) {
                            direction = 1;
                        }
                        vx = magnitude(x - target.x) / 9 * direction;
                        vy = 0;
                    } else {
                        x = target.x;
                        y = target.y;
                        target = null;
                    }
                }
                // While resting, frames 8 to 11 loop until animCounter passes 5, then frame 0
                // shows. From then on, frame 1 shows while animCounter is at most 6 and frame 0
                // after that, and the counter wraps after 10.
                if (state == 6) {
                    if (frame >= 8 && frame <= 11) {
                        frame++;
                        animCounter++;
                        if (frame > 11) {
                            frame = 8;
                        }
                        if (animCounter > 5) {
                            frame = 0;
                        }
                    }
                    if (frame <= 1) {
                        animCounter++;
                        if (animCounter > 6) {
                            frame = 0;
                        } else {
                            frame = 1;
                        }
                        if (animCounter > 10) {
                            animCounter = 0;
                        }
                    }
                }
                restX = x;
                restY = y;
                // After 7 s without action, casting starts if the helmet check and specialPower
                // allow it, and attacking ends with hasAttacked set.
                if (System.currentTimeMillis() - lastActionTime > 7000L) {
                    if (!casting && hasHelmetA() && specialPower >= 500) {
                        casting = true;
                        EffectPool.attach(60, this, 1);
                    }
                    if (attacking && hasHelmetB()) {
                        attacking = false;
                        hasAttacked = true;
                    }
                }
            }
        }
        // While hurtTimer runs, frame 21 replaces the state switch entirely, so the player does
        // not move in its state.
        if (hurtTimer > 0) {
            frame = 21;
            hurtTimer--;
        } else {
            switch (state) {
                case 1:
                    {
                        // Idle: velocity is zeroed, and the rest point restX/restY is refreshed.
                        // The walking branch later measures distance from this point to decide
                        // when casting starts.
                        dashBoost = false;
                        countdownF = 0;
                        if (casting) {
                            if (direction == 1) {
                                trailX1 = x + 21 + 4;
                                trailY1 = y - 15;
                            } else {
                                trailX1 = x - 24 - 4;
                                trailY1 = y - 15;
                            }
                        }
                        Player self = this;
                        for (int i = 0; i < self.effects.size(); i++) {
                            Particle particle = (Particle) self.effects.elementAt(i);
                            particle.update();
                            if (particle.frame >= 6) {
                                self.effects.removeElementAt(i);
                            }
                        }
                        self.vx = 0;
                        self.vy = 0;
                        self.animCounter++;
                        self.restX = self.x;
                        self.restY = self.y;
                        if (self.animCounter > 30) {
                            self.animCounter = 0;
                        }
                        // animCounter runs from 0 to 30. Frame 0 shows when animCounter % 15 is
                        // below 5, otherwise frame 1.
                        if (self.animCounter % 15 < 5) {
                            self.frame = 0;
                        } else {
                            self.frame = 1;
                        }
                        self.openDoors();
                        if (System.currentTimeMillis() - self.lastActionTime > 7000L) {
                            if (!self.casting && self.hasHelmetA() && self.specialPower >= 500) {
                                self.casting = true;
                                EffectPool.attach(60, self, 1);
                            }
                            if (self.attacking && self.hasHelmetB()) {
                                self.attacking = false;
                                self.hasAttacked = true;
                            }
                        }
                        break;
                    }
                case 2:
                    {
                        // Item 485 at upgrade 4 or higher grants dashBoost while attacking, but
                        // only for the first 20 counted ticks.
                        if (attacking) {
                            countdownF++;
                            if (quickSlots[4].template.id == 485 && quickSlots[4].upgrade >= 4) {
                                dashBoost = true;
                            }
                            if (countdownF > 20) {
                                dashBoost = false;
                            }
                        }
                        if (casting) {
                            if (direction == 1) {
                                if (bodyFrames[bodyFrameIndex] == 1737) {
                                    trailX1 = x + 21 + 4;
                                    trailY1 = y - 19;
                                } else {
                                    trailX1 = x + 21 + 4;
                                    trailY1 = y - 16;
                                }
                            } else if (bodyFrames[bodyFrameIndex] == 1737) {
                                trailX1 = x - 24 - 4;
                                trailY1 = y - 19;
                            } else {
                                trailX1 = x - 24 - 4;
                                trailY1 = y - 16;
                            }
                        } else if (attacking) {
                            if (direction == 1) {
                                trailX1 = x + 15;
                                trailX2 = x - 25;
                                trailY1 = y;
                                trailY2 = y;
                            } else {
                                trailX1 = x - 18;
                                trailX2 = x + 25;
                                trailY1 = y;
                                trailY2 = y;
                            }
                        }
                        // For remote players, startDistance is the gap to the target before this
                        // step. If the step widens the gap, the player is reset to idle below.
                        int startDistance = 0;
                        if (!isLocalPlayer && target != null) {
                            startDistance = magnitude(x - target.x);
                        }
                        animCounter++;
                        if (animCounter >= 10) {
                            animCounter = 0;
                        }
                        // animCounter runs from 0 to 9, and the shift by 1 maps it to frames 2 to
                        // 6. A tile with flag 0x40 at the feet halves the horizontal step.
                        frame = (animCounter >> 1) + 2;
                        if ((TileMap.tileAt(x, y - 1) & 0x40) == 64) {
                            x += vx >> 1;
                        } else {
                            x += vx;
                        }
                        // Walls are checked wallCheckHeight px above the feet, using tile flag 4
                        // to the right and 8 to the left. Normally the local player is pushed
                        // flush against the tile edge. With walkMode 1 it enters jump state 3 and
                        // gains 10 upward speed instead. Remote players reset to idle.
                        if (direction == 1) {
                            if (GameScene.walkMode != 1) {
                                if (TileMap.hasTile(x + width, y - wallCheckHeight, 4)) {
                                    if (isLocalPlayer) {
                                        vx = 0;
                                        x = TileMap.tileStart(x + width) - width;
                                    } else {
                                        resetToIdle();
                                    }
                                }
                            } else if (TileMap.hasTile(x + width, y - wallCheckHeight, 4)) {
                                if (isLocalPlayer) {
                                    state = 3;
                                    if (state == 3) {
                                        vy -= 10;
                                    }
                                } else {
                                    resetToIdle();
                                }
                            }
                        } else if (GameScene.walkMode != 1) {
                            if (TileMap.hasTile(x - width - 1, y - wallCheckHeight, 8)) {
                                if (isLocalPlayer) {
                                    vx = 0;
                                    x = TileMap.tileStart(x - width - 1) + TileMap.tileSize + width;
                                } else {
                                    resetToIdle();
                                }
                            }
                        } else if (TileMap.hasTile(x - width - 1, y - wallCheckHeight, 8)) {
                            if (isLocalPlayer) {
                                state = 3;
                                if (state == 3) {
                                    vy -= 10;
                                }
                            } else {
                                resetToIdle();
                            }
                        }
                        // Walking with hasHelmetB switches attacking on and clears hasAttacked.
                        if (!attacking && hasHelmetB()) {
                            attacking = true;
                            hasAttacked = false;
                        }
                        // Casting starts once the larger axis distance from restX/restY exceeds
                        // 150 px for the local player, or 40 px for others. For example, moving
                        // 160 px in x and 20 in y gives 160, which is enough for the local player.
                        if (!casting && hasHelmetA() && specialPower >= 500) {
                            bodyOffsetX = MathUtil.abs(x - restX);
                            bodyOffsetY = MathUtil.abs(y - restY);
                            bodyOffsetX = bodyOffsetX > bodyOffsetY ? bodyOffsetX : bodyOffsetY;
                            if (isLocalPlayer && bodyOffsetX > 150 || !isLocalPlayer && bodyOffsetX > 40) {
                                casting = true;
                                EffectPool.attach(60, this, 1);
                            }
                            bodyOffsetY = 0;
                            bodyOffsetX = 0;
                        }
                        // For the local player, vx decays by 1 per tick toward 0, and at 0
                        // startAction ends the walk.
                        if (isLocalPlayer) {
                            if (vx > 0) {
                                vx--;
                            } else if (vx < 0) {
                                vx++;
                            } else {
                                startAction();
                            }
                        }
                        // With no flag 2 tile under the feet, the local player starts falling with
                        // vx 3 in its facing direction if it has moved since the last send. Remote
                        // players reset to idle.
                        if ((TileMap.tileAt(x, y) & 2) != 2) {
                            if (isLocalPlayer) {
                                if ((x - sentX != 0 || y - sentY != 0) && isLocalPlayer) {
                                    frame = 7;
                                    state = 4;
                                    vx = 3 * direction;
                                    fallTargetX = 0;
                                }
                            } else {
                                resetToIdle();
                            }
                        }
                        if (!isLocalPlayer && target != null && magnitude(x - target.x) > startDistance) {
                            resetToIdle();
                        }
                        // While attacking, effect 120 spawns 32 px behind the player every 5th
                        // tick. Otherwise dust is added 8 px behind.
                        if (attacking) {
                            if (GameCanvas.tick % 5 == 0) {
                                EffectPool.spawn(120, x - (direction << 5), y, 0, (byte) direction);
                            }
                        } else {
                            GameCanvas.getInstance().addDust(direction, x - (direction << 3), y);
                        }
                        openDoors();
                        int effectX = x - (direction << 4);
                        int effectY = y;
                        // When casting at upgrade 4 or higher, getCategory 1, 2 or 3 selects
                        // effect 116, 117 or 118 every 8th tick. The inner breaks leave the switch
                        // right after spawning.
                        if (casting && quickSlots[4].upgrade >= 4 && getCategory() > 0 && GameCanvas.tick % 8 == 0) {
                            if (getCategory() == 1) {
                                EffectPool.spawn(116, effectX, effectY, 2);
                                break;
                            }
                            if (getCategory() == 2) {
                                EffectPool.spawn(117, effectX, effectY, 2);
                                break;
                            }
                            if (getCategory() == 3) {
                                EffectPool.spawn(118, effectX, effectY, 2);
                            }
                        }
                        break;
                    }
                case 3:
                    // Jump: the position advances by velocity and vy grows by 1 per tick. y is
                    // never allowed above 0, and hitting that top sets vy to -1.
                    dashBoost = false;
                    countdownF = 0;
                    if (casting) {
                        if (direction == 1) {
                            trailX1 = x + 21 + 4;
                            trailY1 = y - 30;
                        } else {
                            trailX1 = x - 23 - 4;
                            trailY1 = y - 30;
                        }
                    }
                    if (GameScene.walkMode == 1) {
                        if (direction == 1) {
                            vx = 5;
                        } else {
                            vx = -5;
                        }
                    }
                    if (hasHelmetB()) {
                        attacking = true;
                        hasAttacked = false;
                    }
                    x += vx;
                    y += vy;
                    if (y < 0) {
                        y = 0;
                        vy = -1;
                    }
                    vy++;
                    // Remote players limit vx so they never pass target.x and never move away from
                    // it. For example, with the target 6 px to the right and vx 10, vx becomes 6.
                    if (!isLocalPlayer && target != null) {
                        int remaining = target.x - x;
                        if (remaining > 0) {
                            if (vx > remaining) {
                                vx = remaining;
                            }
                            if (vx < 0) {
                                vx = remaining;
                            }
                        } else if (remaining < 0) {
                            if (vx < remaining) {
                                vx = remaining;
                            }
                            if (vx > 0) {
                                vx = remaining;
                            }
                        } else {
                            vx = remaining;
                        }
                    }
                    if (animCounter == 0) {
                        frame = 7;
                    } else {
                        frame = 23;
                    }
                    // Frames 8 to 11 show the top of the arc as vy runs from -3 to 0.
                    if (canFlip) {
                        if (vy == -3) {
                            frame = 8;
                        } else if (vy == -2) {
                            frame = 9;
                        } else if (vy == -1) {
                            frame = 10;
                        } else if (vy == 0) {
                            frame = 11;
                        }
                    }
                    if (direction == 1) {
                        if ((TileMap.tileAt(x + width, y - 1) & 4) == 4 && x <= TileMap.tileStart(x + width) + 12) {
                            x = TileMap.tileStart(x + width) - width;
                            vx = 0;
                        }
                    } else if ((TileMap.tileAt(x - width, y - 1) & 8) == 8 && x >= TileMap.tileStart(x - width) + 12) {
                        x = TileMap.tileStart(x + 24 - width) + width;
                        vx = 0;
                    }
                    // At the top of the arc, where vy is 0, the local player switches to falling
                    // state 4. fallY stores the height, and fallTargetX is set to 1 or 0 from
                    // canFlip.
                    if (vy == 0) {
                        if (isLocalPlayer) {
                            fallY = y;
                            state = 4;
                            animCounter = 0;
                            if (canFlip) {
                                fallTargetX = 1;
                            } else {
                                fallTargetX = 0;
                            }
                            vy = 1;
                        } else {
                            resetToIdle();
                        }
                    }
                    if (isLocalPlayer && !flagMapLoaded && inSafeZone()) {
                        flagMapLoaded = true;
                        flagRedraw = true;
                        GameService.getInstance().sendChangeMap();
                        GameCanvas.resetInput();
                        GameCanvas.startLoading();
                        break;
                    }
                    if (fallTargetY < 0) {
                        fallTargetY++;
                    }
                    // A tile with flag 8192 at head height ends the jump early and starts the
                    // fall.
                    if (y > height && TileMap.hasTile(x, y - height, 8192)) {
                        if (isLocalPlayer) {
                            state = 4;
                            animCounter = 0;
                            fallTargetX = 0;
                            vy = 1;
                        } else {
                            resetToIdle();
                        }
                    }
                    // A remote player is reset to idle once it is above its target node's y.
                    if (!isLocalPlayer && target != null && y < target.y) {
                        resetToIdle();
                    }
                    break;
                case 4:
                    dashBoost = false;
                    countdownF = 0;
                    if (casting) {
                        if (direction == 1) {
                            trailX1 = x + 21 + 4;
                            trailY1 = y - 19;
                        } else {
                            trailX1 = x - 24;
                            trailY1 = y - 20;
                        }
                    }
                    updateFall();
                    break;
                // Each tick, x closes a quarter of the gap to fallTargetX. For the first 7 ticks,
                // y moves by animCounter - 10 (from -9 to -3 px if the counter starts at 0), then
                // closes a quarter of the y gap. Within 4 px in x and 10 px in y, the player snaps
                // to the target and enters state 14 with animation 60, and GameScene is notified
                // for the local player.
                case 5:
                    dashBoost = false;
                    countdownF = 0;
                    animCounter++;
                    x += (fallTargetX - x) / 4;
                    if (animCounter > 7) {
                        y += (fallTargetY - y) / 4;
                    } else {
                        y += animCounter - 10;
                    }
                    if (MathUtil.abs(fallTargetX - x) < 4 && MathUtil.abs(fallTargetY - y) < 10) {
                        x = fallTargetX;
                        y = fallTargetY;
                        state = 14;
                        setAnimation(60);
                        if (isLocalPlayer) {
                            GameScene.getInstance().onPlayerDead();
                        }
                    }
                    frame = 21;
                    break;
                case 6:
                    dashBoost = false;
                    countdownF = 0;
                    // In state 6, a leftover hurt frame is cleared once hurtTimer has run out.
                    if (frame == 21 && hurtTimer <= 0) {
                        frame = 0;
                    }
                    break;
                // Arc by movePhase: each tick y moves by movePhase and movePhase increases by 1,
                // so a negative start rises and then levels off. At 0 the state becomes 6 and the
                // first queued node is marked type 4.
                case 9:
                    dashBoost = false;
                    countdownF = 0;
                    x += vx * direction;
                    y += movePhase;
                    movePhase++;
                    if (animCounter == 0) {
                        frame = 7;
                    } else {
                        frame = 23;
                    }
                    if (canFlip) {
                        if (movePhase == -3) {
                            frame = 8;
                        } else if (movePhase == -2) {
                            frame = 9;
                        } else if (movePhase == -1) {
                            frame = 10;
                        } else if (movePhase == 0) {
                            frame = 11;
                        }
                    }
                    if (movePhase == 0) {
                        state = 6;
                        ((PathNode) pathQueue.firstElement()).type = 4;
                        animCounter = 0;
                        vy = 1;
                    }
                    break;
                case 10:
                    {
                        dashBoost = false;
                        countdownF = 0;
                        // State 10 requires a tile with flag 64 at the feet, otherwise the player
                        // falls. vx decays toward 0. At 0, if x differs from sentX, the state
                        // becomes 11, and a resend is flagged for the local player once
                        // lastShotTime + sharedCounter has passed.
                        if (!TileMap.hasTile(x, y, 64)) {
                            state = 4;
                        }
                        animCounter++;
                        if (animCounter >= 5) {
                            animCounter = 0;
                        }
                        frame = animCounter + 2;
                        if (direction == 1) {
                            if (TileMap.hasTile(x + width, y - 1, 4)) {
                                vx = 0;
                                x = TileMap.tileStart(x + width) - width;
                            }
                        } else if (TileMap.hasTile(x - width - 1, y - 1, 8)) {
                            vx = 0;
                            x = TileMap.tileStart(x - width - 1) + TileMap.tileSize + width;
                        }
                        x += vx;
                        if (vx > 0) {
                            vx--;
                        } else if (vx < 0) {
                            vx++;
                        } else if (x - sentX != 0) {
                            if (isLocalPlayer && System.currentTimeMillis() - (lastShotTime + sharedCounter) >= 0L) {
                                positionDirty = true;
                            }
                            state = 11;
                        }
                        GameCanvas.getInstance();
                        GameCanvas.addSplash(x, y);
                        GameCanvas.getInstance().addDust(direction, x - (direction << 3), y);
                        break;
                    }
                case 11:
                    dashBoost = false;
                    countdownF = 0;
                    updateRise();
                    break;
                case 12:
                    dashBoost = false;
                    countdownF = 0;
                    updateWalk();
                    break;
                case 13:
                    dashBoost = false;
                    countdownF = 0;
                    break;
                case 14:
                    dashBoost = false;
                    countdownF = 0;
                    break;
                default:
                    break;
            }
        }
        // A nonzero blockedX or blockedB is applied once through resetState and then cleared.
        if (blockedX != 0 || blockedB != 0) {
            resetState(blockedX, blockedB);
            blockedX = 0;
            blockedB = 0;
        }
        // effectTimers holds a counter and the x and y to move to when it runs out
        if (effectTimers != null) {
            // Index 0 counts from 0 to 10. Effect 60 plays at the start, and after 10 ticks the
            // player moves to indices 1 and 2 with the effect again. The local player then calls
            // teleportTo with skill template 38, passing 1 and entering state 4 when not on a flag
            // 2 tile, or 0 when standing.
            if (effectTimers[0] == 0) {
                effectTimers[0]++;
                EffectPool.attach(60, this, 1);
            } else if (effectTimers[0] < 10) {
                effectTimers[0]++;
            } else {
                x = effectTimers[1];
                y = effectTimers[2];
                effectTimers = null;
                EffectPool.attach(60, this, 1);
                if (isLocalPlayer) {
                    if ((TileMap.tileAt(x, y) & 2) != 2) {
                        state = 4;
                        getInstance().teleportTo(GameScene.skillTemplates[38], 1);
                    } else {
                        getInstance().teleportTo(GameScene.skillTemplates[38], 0);
                    }
                }
            }
        }
        // A remote player with no path and no target is placed at targetNpcY as x and homeSpawnY
        // as y, and rests in state 6 if attackTicks is positive.
        if (!isLocalPlayer && pathQueue.size() == 0 && targetNpcY != 0 && homeSpawnY != 0 && target == null) {
            if (targetNpcY != x) {
                x = targetNpcY;
            }
            if (homeSpawnY != y) {
                y = homeSpawnY;
            }
            if (attackTicks > 0) {
                state = 6;
            }
        }
        countdownD++;
        if (countdownD > 5) {
            countdownD = 0;
        }
        // unstick and updateAnimation run last, so they see the final position and state of this
        // tick.
        unstick();
        super.updateAnimation((byte) 0, state);
    }
}
