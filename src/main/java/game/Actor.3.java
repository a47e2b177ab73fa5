/*
 * Advances one on-screen character by one frame through update(), which works from the numeric
 * state code and the flags kept on the instance. For the local player it first reports a changed
 * position to the server and runs the optional automatic helpers (potions, spell items, skill
 * selection, revive), whose switches and thresholds are static and shared by all instances. It
 * then applies per-second effect changes to HP and energy. A non-player actor instead follows its
 * queued path points. Last, a switch on state moves the actor and picks animFrame, then pending
 * respawn and delayed teleport are applied and state is passed to Entity.setAction.
 */
package game;

/**
 * Mutable character record driven once per frame by update(). Most numeric fields are read or
 * written only inside that method's state switch.
 */
public class Actor extends Entity {

    public Actor parentConfig;
    public Actor leader;
    public boolean active;
    public boolean removed;
    public boolean active2;
    /**
     * Cycles 0 to 5, one step per update() call.
     */
    private int anchorX = 0;
    /**
     * Counts walking frames while charging; any state other than walking puts it back to 0, and
     * dodging ends once it passes 20.
     */
    private int anchorY = 0;
    public long timestamp;
    public AttackData attackBuffer;
    public long deathTime;
    public long elapsed;
    /**
     * Position recorded while idle or following a path; in the walking state, distance from it
     * decides when the aura starts.
     */
    private int labelX;
    private int labelY;
    public int posX = 24;
    public int posY = 24;
    public int velX;
    public int velY;
    public int animStep2;
    /**
     * Reused: in state 5 it is the x the actor glides toward, and on entering a fall it is set to
     * 0 or 1.
     */
    private int airTime;
    /**
     * In state 5 it is the y the actor glides toward; in the jump state a negative value counts up
     * by one per frame.
     */
    private int animStep;
    /**
     * Chosen by the switch in update(): 1 idle, 2 walking, 3 rising jump, 4 airborne, 5 glide, 6
     * idle on a path, 9 arc, 10 water, 11 and 12 delegate to helpers. Starts at 5.
     */
    public int state = 5;
    public int facing = 1; //-1 for left, 1 for right
    public int delay;
    public int health;
    public int weight;
    public int bonus;
    public int bombs;
    /**
     * The automatic HP potion only picks a bag item whose template level is at most this value.
     */
    public int dropTimer;
    public int energy; //Current energy
    /**
     * Acts as the energy ceiling: energy is clamped to it, and the auto MP threshold is a
     * percentage of it.
     */
    public int attackTimer;
    public int currentHp;
    public int maxHp;
    /**
     * Set to posY at the top of a player's jump.
     */
    private int dragState;
    /**
     * Added to currentHp on each GameScreen.regenTick while alive.
     */
    public int aggroRange;
    /**
     * Added to energy on each GameScreen.regenTick while alive.
     */
    public int cursorY;
    public int bonusB;
    public int[] scores = new int[4];
    public String displayName;
    public String chatText = "";
    /**
     * Height above posY probed for the ceiling flag 8192 while rising.
     */
    public int bottomLimit = 32;
    /**
     * Half width and height of the body box; walls are probed at posX plus or minus this half
     * width and bodyHeight above the feet.
     */
    private int bodyHalfWidth = 11;
    private int bodyHeight = 16;
    public boolean animateFall = true; //Use falling animation
    /**
     * When true, update() points the GameScene camera target at this actor, shifted ahead by
     * cameraLead in the facing direction.
     */
    private boolean followCamera;
    public boolean isPlayer;
    public int animFrame;
    /**
     * Cycles 0 to 99, one step per update() call.
     */
    private int lastInput;
    /**
     * Set while moving or jumping with hasSecondaryEquipped(); cleared after 7 seconds without a
     * hit while idle.
     */
    public boolean charging = false;
    /**
     * Turned on once the actor has moved far enough, or sat idle for 7 seconds, with a shield
     * equipped and at least 500 coins; dropping below 500 coins turns it off.
     */
    public boolean hasAura = false;
    public boolean attackDone;
    private boolean dodging;
    public CharClass classInfo;
    /**
     * Holds Skill objects; equipped holds Effect objects; buffList holds the AuraParticle objects
     * spawned behind the actor.
     */
    public ObjectList buffs = new ObjectList();
    public ObjectList equipped = new ObjectList();
    private ObjectList buffList = new ObjectList();
    public Skill currentAction;
    /**
     * Recomputed every 20 ticks for non-player actors; false when another actor overlaps this one.
     */
    private boolean clearView = true;
    public Item[] bagItems;
    /**
     * Slot 4 drives the aura and charging particles and supplies coins through its option list.
     */
    public Item[] slots = new Item[5];
    public short shortParam;
    /**
     * Companion that update() keeps beside or above the actor and updates each frame.
     */
    public Pet marker;
    /**
     * Cleared when that actor is dying or no longer in GameScene.actors.
     */
    public Actor bestCreature;
    /**
     * Pending teleport as {frame counter, target x, target y}; null when none is pending.
     */
    public short[] cooldowns;
    /**
     * Counts down every second tick; reaching 60 or 30 clears it to 0, so from 62 it goes 61, 60,
     * then 0.
     */
    public byte blinkTimer;
    public static boolean autoHeal;
    public static boolean autoRestoreEnergy;
    public static boolean autoUseSpell;
    public static boolean autoGrab;
    public static boolean autoRevive;
    public static boolean reviveNow;
    /**
     * Percentage of maxHp below which the automatic HP potion fires.
     */
    public static int healThreshold;
    /**
     * Percentage of attackTimer below which the automatic MP potion fires.
     */
    public static int energyThreshold;
    /**
     * Template level of the spell item the automatic spell helper looks for.
     */
    public static int combatState;
    /**
     * Actor id of the revive target; 0 or less turns the revive helper off.
     */
    public static int dragEnd;
    /**
     * Time of the last automatic skill selection, giving a 500 ms gap between picks.
     */
    private long lastAutoGrab = 0;
    /**
     * Invulnerability lasts 2000 ms from this time.
     */
    private long hurtStartTime;
    /**
     * Time of the last hit; 7000 ms after it, an idle actor may gain the aura and stop charging.
     */
    public long lastHitTime;
    /**
     * Vertical step of the arc in state 9; it grows by one per frame and the arc ends when it
     * reaches 0.
     */
    private int fallStep;
    /**
     * Position last sent to the server; reset to posX and posY after each send.
     */
    public int destX;
    public int destY;
    /**
     * Resting position for a non-player actor with no path; 0 in either means unset.
     */
    public int attackCounter;
    public int attackStep;
    /**
     * Queue of PathPoint targets consumed by non-player path following.
     */
    public ObjectList pathQueue = new ObjectList();
    public static boolean gameOver;
    public static boolean gameEnded;
    public boolean clearTarget;
    public boolean invulnerable;
    /**
     * Current point being walked, jumped or dropped to; null when none.
     */
    public PathPoint moveTarget;
    /**
     * Counts consecutive frames with a type 7 effect and returns to 0 on a frame without one.
     */
    private int poisonTicks = 0;
    private boolean hasPoison;
    /**
     * Reused as the time of the last automatic HP potion, giving a 3000 ms gap between uses.
     */
    public long createdAt = System.currentTimeMillis();
    /**
     * Copied from slot 4's option whose template id is 66.
     */
    public int coins = 0;
    /**
     * Time of the last position send, giving at least 250 ms between movement-triggered sends.
     */
    private long lastMoveTime;
    /**
     * Static one-shot flag: any path that sets it makes the next player update send the position
     * and clear it.
     */
    private static boolean isTableReady;
    private int prevX;
    private int prevY;
    /**
     * Together with isEventPending, sends one extra position 500 ms after the player stops moving.
     */
    private long lastEventTime = 0;
    private boolean isEventPending = false;
    /**
     * In the water state, the player's send is armed only after castStartTime + cooldownBonus has
     * passed.
     */
    private long castStartTime;
    private static short cooldownBonus;
    /**
     * Scratch values for the aura distance check in the walking state; both are put back to 0
     * after use.
     */
    private int distX;
    private int distY;
    public HitEffect cachedHit = null;
    /**
     * While positive, forces animFrame 21, skips the state switch and counts down once per frame.
     */
    private byte animState;
    /**
     * iconIndex picks an entry of animIds; when that entry is 1737, the walking aura anchor sits 3
     * px higher.
     */
    private int iconIndex = 0;
    private int[] animIds = {1715, 1737, 1714, 1738};
    /**
     * When either is non-zero, update() passes both to respawn() and then zeroes them.
     */
    public short effectA;
    public short effectB;
    /**
     * Aura and charging particle anchors; posA and posB are the main point, posC and posD the
     * second, and each state sets them from posX and posY.
     */
    private int posA;
    private int posB;
    private int posC;
    private int posD;

    /**
     * Runs once per game tick. Early returns happen only when the player enters the exit area or a
     * long path backlog is skipped; the rest flows into the state switch and ends with setAction.
     */
    public void update() {
        // Kept so the frame's starting position is available after movement.
        prevX = posX;
        prevY = posY;
        // Send the position once it has changed
        if (isPlayer && currentHp > 0) {
            int dX = deltaScaled(destX, posX);
            int dY = deltaScaled(destY, posY);
            // Movement arms a send only if at least 250 ms have passed since the last one: a
            // change at 1100 after a send at 1000 waits until 1250.
            if ((dX > 0 || dY > 0) && System.currentTimeMillis() - lastMoveTime >= 250) {
                isTableReady = true;
            }
            // Also raised by the stop timer and the water state, so the send block can fire
            // without a new change.
            if (isTableReady) {
                isTableReady = false;
                // After gameOver the send is skipped, but destX and destY still follow, so no
                // backlog builds up.
                if (!gameOver) {
                    Service.getInstance().sendPosition(posX, posY);
                }
                lastMoveTime = System.currentTimeMillis();
                // Resetting the reference point makes the next delta measure only new movement.
                destX = posX;
                destY = posY;
            }
        }
        if (marker != null) {
            // Hovering companions: the target swings horizontally with the tick and sits 60 px
            // above, and marker state 3 leaves the position untouched.
            if (marker.templateId == 122 || marker.templateId == 70 || (marker.getInfo() != null && marker.getInfo().mode == 1)) {
                if (marker.state != 3) {
                    // GameScreen.tick % 6 runs 0 to 5, so the offset is (3 - that) * 6: +18 at 0
                    // down to -12 at 5.
                    marker.targetX = posX + (3 - GameScreen.tick % 6) * 6;
                    marker.targetY = posY - 60;
                    int dX = marker.targetX - marker.x;
                    int dY = marker.targetY - marker.y;
                    // Only gaps beyond 50 px are closed here, by a tenth per frame: a gap of 120
                    // moves 12.
                    if (dX > 50 || dX < -50) {
                        marker.x += dX / 10;
                    }
                    if (dY > 50 || dY < -50) {
                        marker.y += dY / 10;
                    }
                }
                marker.update();
            } else {
                // Ground companion: placed 20 px behind the facing side and 20 px above the feet,
                // turned the same way as the actor.
                if (marker.state != 3) {
                    if (facing == -1) {
                        marker.targetX = posX + 20;
                        marker.targetY = posY;
                        marker.direction = facing;
                        marker.y = posY - 20;
                    } else {
                        marker.targetX = posX - 20;
                        marker.targetY = posY;
                        marker.direction = facing;
                        marker.y = posY - 20;
                    }
                    int dX = marker.targetX - marker.x;
                    int dY = marker.targetY - marker.y;
                    // Within 50 px the companion snaps to its target x; beyond that it moves a
                    // tenth of the gap. With y fixed at posY - 20, dY is 20 and the y step below
                    // does not fire.
                    if (dX <= 50 && dX >= -50) {
                        marker.x += dX;
                    } else {
                        marker.x += dX / 10;
                    }
                    if (dY > 50 || dY < -50) {
                        marker.y += dY / 10;
                    }
                }
                marker.update();
            }
        }
        // Recomputed below from the effect list on every living frame.
        hasPoison = false;
        if (blinkTimer > 0 && GameScreen.tick % 2 == 0) {
            blinkTimer--;
            if (blinkTimer == 30 || blinkTimer == 60) {
                blinkTimer = 0;
            }
        }
        if (currentAction != null && (currentAction.template.id == 77 || currentAction.template.id == 73)) {
            updateActionState();
        }
        updateActionState();
        if (cachedHit != null) {
            cachedHit.update();
        }
        // coins takes the param of a type 66 option in slot 4; if several match, the last one
        // wins.
        if (slots[4] != null && slots[4].options != null) {
            for (int i = 0; i < slots[4].options.size(); i++) {
                ItemOption option;
                if ((option = (ItemOption) slots[4].options.elementAt(i)).template.id == 66) {
                    coins = option.param;
                }
            }
        }
        // The aura needs at least 500 coins.
        if (hasAura && coins < 500) {
            hasAura = false;
        }
        // Aura particles of the item in slot 4
        if (hasAura) {
            // posA and posB still hold the previous frame's anchor from the state switch; two
            // particles are spawned 4 and 1 px out on the facing side.
            if (slots[4].template.id == 443 && slots[4].upgrade >= 2) {
                if (animIds[1] == 1737) {
                    posB -= 5;
                }
                AuraParticle buff1;
                AuraParticle buff2;
                if (facing != 1) {
                    buff1 = new AuraParticle(posA - 4, posB, 0);
                    buff2 = new AuraParticle(posA - 1, posB, 0);
                } else {
                    buff1 = new AuraParticle(posA + 4, posB, 0);
                    buff2 = new AuraParticle(posA + 1, posB, 0);
                }
                if (state != 1 || state != 6) {
                    buffList.addElement(buff1);
                    buffList.addElement(buff2);
                }
            }

            // Particles are aged here and dropped once they reach frame 6.
            for (int i = 0; i < buffList.size(); i++) {
                AuraParticle buff;
                (buff = (AuraParticle) buffList.elementAt(i)).update();
                if (buff.frame >= 6) {
                    buffList.removeElementAt(i);
                }
            }
        } else if (charging) {
            // Charging particles at both anchors, added only every third tick while walking or in
            // water: ticks 9 and 12 add, 10 and 11 do not.
            if (slots[4].template.id == 524 && slots[4].upgrade >= 2) {
                AuraParticle buff1;
                AuraParticle buff2;
                if (facing != 1) {
                    buff1 = new AuraParticle(posA, posB, 1);
                    buff2 = new AuraParticle(posC, posD, 1);
                } else {
                    buff1 = new AuraParticle(posA, posB, 1);
                    buff2 = new AuraParticle(posC, posD, 1);
                }
                if ((state == 2 || state == 10) && GameScreen.tick % 3 == 0) {
                    buffList.addElement(buff1);
                    buffList.addElement(buff2);
                }
            }

            for (int i = 0; i < buffList.size(); i++) {
                AuraParticle buff;
                (buff = (AuraParticle) buffList.elementAt(i)).update();
                if (buff.frame >= 6) {
                    buffList.removeElementAt(i);
                }
            }
        }
        // Auto-use an HP potion
        if (isPlayer && autoHeal && Dialog.current == null) {
            // Fires when HP is below the percentage, e.g. maxHp 1000 with threshold 30 means below
            // 300, and also needs 3 seconds since the last use, a living actor, and a state other
            // than 5 or 14.
            if (currentHp < maxHp * healThreshold / 100 && System.currentTimeMillis() - createdAt > 3000 && state != 14 && state != 5 && currentHp > 0) {
                // With no active effects, the first bag item of type 16 within level dropTimer
                // triggers useHpPotion. Otherwise the call is made only when the scan reaches the
                // last effect without meeting a type 17 one.
                if (equipped.size() == 0) {
                    for (int i = 0; i < bagItems.length; i++) {
                        Item item;
                        if ((item = bagItems[i]) != null && item.template.type == 16 && item.template.level <= dropTimer) {
                            GameScene.useHpPotion();
                            // Restarts the 3 second wait.
                            createdAt = System.currentTimeMillis();
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < equipped.size(); i++) {
                        if (((Effect) getPlayer().equipped.elementAt(i)).template.type == 17) {
                            break;
                        }
                        if (i == equipped.size() - 1) {
                            GameScene.useHpPotion();
                            createdAt = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
        // Auto-use a spell item
        if (isPlayer && autoUseSpell) {
            // Checked every tenth tick, so at most one attempt per ten frames.
            if (GameScreen.tick % 10 == 0) {
                if (!GameScene.autoSpellBlocked && state != 14 && state != 5 && currentHp > 0) {
                    // Uses the first bag slot holding a type 18 item whose level equals
                    // combatState exactly; a lower or higher level is ignored.
                    int targetLevel = combatState;
                    if (equipped.size() == 0) {
                        for (int i = 0; i < bagItems.length; i++) {
                            Item item;
                            if ((item = bagItems[i]) != null && item.template.type == 18) {
                                if (item.template.level == targetLevel) {
                                    Service.getInstance().useItem(i);
                                    break;
                                }
                            }
                        }
                    } else {
                        // With effects present, the item is used only if no type 0 effect is
                        // active, checked on the pass that reaches the last effect.
                        for (int i = 0; i < equipped.size(); i++) {
                            if (((Effect) getPlayer().equipped.elementAt(i)).template.type == 0) {
                                break;
                            }
                            if (i == equipped.size() - 1) {
                                for (int j = 0; j < bagItems.length; j++) {
                                    Item item;
                                    if ((item = bagItems[j]) != null && item.template.type == 18) {
                                        if (item.template.level == targetLevel) {
                                            Service.getInstance().useItem(j);
                                            break;
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            }
        }
        // Auto-select a skill whose effect is not active yet
        if (isPlayer && autoGrab && Dialog.current == null) {
            // At most one skill per 500 ms, and only when the player is alive and not in state 5
            // or 14.
            if (!TileMap.autoSkillBlocked && getPlayer().state != 14 && getPlayer().state != 5 && currentHp > 0 && System.currentTimeMillis() - lastAutoGrab > 500) {
                for (int j = 0; j < buffs.size(); j++) {
                    boolean flag = false;
                    Skill skill;
                    // Candidates are type 2 skills, ready to use, with template ids outside 67 to
                    // 72.
                    if (((skill = (Skill) buffs.elementAt(j)).template.id < 67 || skill.template.id > 72) && skill != null && skill.template.type == 2 && !skill.isCoolingDown()) {
                        for (int k = 0; k < equipped.size(); k++) {
                            Effect effect;
                            if ((effect = (Effect) equipped.elementAt(k)) != null && effect.template.id == skill.template.effectId) {
                                flag = true;
                                break;
                            }
                        }

                        // A skill is picked only when no equipped effect matches its effectId; the
                        // loop stops at the first pick, so one skill per pass.
                        if (!flag) {
                            GameScene.getInstance().selectSkill(skill, true);
                            Service.getInstance().sendSelectedSkill();
                            syncWeapon();
                            lastAutoGrab = System.currentTimeMillis();
                            break;
                        }
                    }
                }
            }
        }
        // Auto-use an MP potion
        if (isPlayer && autoRestoreEnergy && Dialog.current == null) {
            // Below the percentage of attackTimer, e.g. 800 at 25 percent means below 200; potions
            // are tried every fourth tick until energy recovers.
            if (energy < attackTimer * energyThreshold / 100) {
                if (GameScreen.tick % 4 == 0) {
                    if (state != 14 && state != 5 && currentHp > 0) {
                        GameScene.useMpPotion();
                    }
                }

            }
        }
        // Auto-revive the chosen target
        Actor target;
        // Only for class id 6 with a target id set, and only while the player is outside states 5
        // and 14.
        if (isPlayer && autoRevive && classInfo.id == 6 && dragEnd > 0 && getPlayer().state != 14 && getPlayer().state != 5) {
            // Casts when the target is dead or in state 5 or 14, or when reviveNow forces it once.
            if ((target = GameScene.findActor(dragEnd)) != null && (target.currentHp <= 0 || target.state == 14 || target.state == 5 || reviveNow)) {
                // Only the first type 4 skill is considered: in range it is cast, otherwise an
                // out-of-range notice is shown, and both paths stop the loop.
                for (int j = 0; j < buffs.size(); j++) {
                    Skill skill;
                    if ((skill = (Skill) getPlayer().buffs.elementAt(j)) != null && skill.template.type == 4) {
                        // Range is a box: both the x and the y distance must be under the skill's
                        // own limits.
                        if (MathUtil.abs(posX - target.posX) < skill.getRangeX() && MathUtil.abs(posY - target.posY) < skill.getRangeY()) {
                            getPlayer().currentAction = skill;
                            GameScene.getInstance().castOnTarget(dragEnd);
                            reviveNow = false;
                            syncWeapon();
                            break;
                        } else {
                            InfoPanel.show(Texts.targetOutOfRange, 20, GameFont.regular);
                            break;
                        }
                    }
                }

            }
        }
        // Apply active effects and regeneration
        if (currentHp > 0) {
            // Gains apply only on GameScreen.secondTick: type 0 and 12 add value to HP and energy,
            // type 4 and 17 to HP only.
            for (int i = 0; i < equipped.size(); i++) {
                Effect effect;
                if ((effect = (Effect) equipped.elementAt(i)).template.type == 0 || effect.template.type == 12) {
                    if (GameScreen.secondTick) {
                        currentHp += effect.value;
                        energy += effect.value;
                    }
                } else if (effect.template.type == 4 || effect.template.type == 17) {
                    if (GameScreen.secondTick) {
                        currentHp += effect.value;
                    }
                } else if (effect.template.type == 13) {
                    if (GameScreen.secondTick) {
                        // Type 13 drains 3 percent of maxHp per second but never kills: with maxHp
                        // 1000 it takes 30 a second, and a result of -10 becomes 1.
                        currentHp -= maxHp * 3 / 100;
                        if (currentHp <= 0) {
                            currentHp = 1;
                        }
                    }
                } else if (effect.template.type == 7) {
                    hasPoison = true;
                }
            }

            if (hasPoison) {
                poisonTicks++;
            } else {
                poisonTicks = 0;
            }

            if (aggroRange > 0 && GameScreen.regenTick) {
                currentHp += aggroRange;
            }
            if (cursorY > 0 && GameScreen.regenTick) {
                energy += cursorY;
            }
            // Clamping comes after every gain of the frame, so overflow from several sources is
            // cut together.
            if (currentHp > maxHp) {
                currentHp = maxHp;
            }
            if (energy > attackTimer) {
                energy = attackTimer;
            }
        }
        if (followCamera) {
            // The camera leads by cameraLead on the facing side, so turning around moves it to the
            // other side.
            GameScene.cameraTargetX = posX - GameScene.cameraOffsetX + GameScene.cameraLead * facing;
            GameScene.cameraTargetY = posY - GameScene.cameraOffsetY;
        }
        lastInput = (lastInput + 1) % 100;
        if (isPlayer) {

            if (bestCreature != null && (bestCreature.isDying() || !GameScene.actors.contains(bestCreature))) {
                bestCreature = null;
            }

            // Keeps the player at least 10 px from both map edges and kills horizontal speed
            // there.
            if (posX < 10) {
                velX = 0;
                posX = 10;
            } else if (posX > TileMap.width - 10) {
                posX = TileMap.width - 10;
                velX = 0;
            }

            // The gameOver guard makes the exit run once; return skips the rest of the frame.
            if (!gameOver && isInMapArea()) {
                gameEnded = true;
                gameOver = true;
                Service.getInstance().sendMapExit();
                GameScreen.resetEffects();
                GameScreen.endGame();
                return;
            }
            if (invulnerable) {
                // Invulnerability ends 2000 ms after hurtStartTime.
                invulnerable = System.currentTimeMillis() - hurtStartTime < 2000;
            }
            if (clearTarget) {
                moveTarget = null;
            }
            // Click-to-move is honoured only when idle or walking. It ends within 10 px: at posX
            // 200 with target 195 the gap is 5, so the target is cleared.
            if (moveTarget != null && (state == 1 || state == 2)) {
                state = 2;
                if (posX - moveTarget.x > 0) {
                    facing = -1;
                    if (posX - moveTarget.x <= 10) {
                        moveTarget = null;
                    }
                } else {
                    facing = 1;
                    if (posX - moveTarget.x >= -10) {
                        moveTarget = null;
                    }
                }
                if (moveTarget != null) {
                    // Speed is getCurrentWidth() in the facing direction, with no vertical part.
                    velX = getCurrentWidth() * facing;
                    velY = 0;
                }
            }
            chooseTargets();
            // While moving, the timestamp keeps refreshing. Once the player has been idle for over
            // 500 ms, one send is armed so the resting spot reaches the server.
            if (state == 1 || state == 6) {
                if (System.currentTimeMillis() - lastEventTime > 500 && isEventPending) {
                    isTableReady = true;
                    isEventPending = false;
                    lastEventTime = System.currentTimeMillis();
                }
            } else {
                lastEventTime = System.currentTimeMillis();
                isEventPending = true;
            }
        } else {
            // Every 20 ticks, clearView turns false if another actor is on the same row within 35
            // px, or 1 to 31 px higher within 24 px.
            if (GameScreen.tick % 20 == 0 && delay >= 0) {
                clearView = true;
                for (int i = 0; i < GameScene.actors.size(); i++) {
                    Actor other = null;
                    try {
                        // An element that fails the cast counts as absent rather than stopping the
                        // scan.
                        other = (Actor) GameScene.actors.elementAt(i);
                    } catch (Exception ignored) {
                    }
                    if (other != null && !other.equals(this) && (other.posY == posY && MathUtil.abs(other.posX - posX) < 35 || posY - other.posY < 32 && posY - other.posY > 0 && MathUtil.abs(other.posX - posX) < 24)) {
                        clearView = false;
                    }
                }

            }
            // Follow the queued path points
            if (state == 1 || state == 6) {
                int reached = 0;
                if (moveTarget != null) {
                    // Within 4 px on both axes the actor snaps to the point. On a tile with bit 2
                    // (ground) it resets timers and kicks up dust; otherwise it starts falling in
                    // state 4.
                    if (absValue(moveTarget.x - posX) < 4 && absValue(moveTarget.y - posY) < 4) {
                        posX = moveTarget.x;
                        posY = moveTarget.y;
                        moveTarget = null;
                        reached = 1;
                        if ((TileMap.getTileType(posX, posY) & 2) == 2) {
                            resetTimers();
                            // posX - -8 is posX + 8, so the two step effects sit 8 px on either
                            // side.
                            GameScreen.getInstance().addStepEffect(-1, posX - -8, posY);
                            GameScreen.getInstance().addStepEffect(1, posX - 8, posY);
                        } else {
                            state = 4;
                            velY = 0;
                        }
                    } else if (posY == moveTarget.y) {
                        if (posX != moveTarget.x) {
                            // On the same row, x halves the gap each frame: from 100 toward 140 it
                            // goes 120, 130, 135, 137, then snaps at a gap of 3.
                            posX = (posX + moveTarget.x) / 2;
                            animFrame = GameScreen.tick % 5 + 2;
                        }
                    } else if (posY < moveTarget.y) {
                        animFrame = 12;
                        posX = (posX + moveTarget.x) / 2;
                        if (velY < 0) {
                            velY = 0;
                        }
                        posY += velY;
                        if ((TileMap.getTileType(posX, posY) & 2) == 2) {
                            GameScreen.getInstance().addStepEffect(-1, posX - -8, posY);
                            GameScreen.getInstance().addStepEffect(1, posX - 8, posY);
                        }
                        velY++;
                        if (velY > 16) {
                            posY = (posY + moveTarget.y) / 2;
                        }
                    } else {
                        // Point above: both axes halve the gap each frame.
                        animFrame = 7;
                        posX = (posX + moveTarget.x) / 2;
                        posY = (posY + moveTarget.y) / 2;
                    }
                } else {
                    reached = 1;
                }
                if (reached != 0) {
                    if (pathQueue.size() > 0) {
                        // A backlog over five points is skipped: the actor jumps to the last
                        // queued point, the queue is emptied and the frame ends in state 6.
                        if (pathQueue.size() > 5) {
                            moveTarget = (PathPoint) pathQueue.lastElement();
                            pathQueue.removeElementAt(0);
                            posX = moveTarget.x;
                            posY = moveTarget.y;
                            pathQueue.removeAllElements();
                            state = 6;
                            moveTarget = null;
                            return;
                        } else {
                            // Otherwise the oldest point is taken: type 2 walks at 5 px per frame,
                            // 3 jumps with velY -10, 4 drops, and any other type snaps there at
                            // once.
                            moveTarget = (PathPoint) pathQueue.firstElement();
                            pathQueue.removeElementAt(0);
                            if (moveTarget.type == 2) {
                                state = 2;
                                if (posX - moveTarget.x > 0) {
                                    facing = -1;
                                } else if (posX - moveTarget.x < 0) {
                                    facing = 1;
                                }
                                velX = 5 * facing;
                                velY = 0;
                            } else if (moveTarget.type == 3) {
                                state = 3;
                                GameScreen.getInstance().addStepEffect(-1, posX - -8, posY);
                                GameScreen.getInstance().addStepEffect(1, posX - 8, posY);
                                if (posX - moveTarget.x > 0) {
                                    facing = -1;
                                } else if (posX - moveTarget.x < 0) {
                                    facing = 1;
                                }
                                // Horizontal speed covers the gap in about nine frames: a 90 px
                                // gap gives velX 10 toward the point.
                                velX = absValue(posX - moveTarget.x) / 9 * facing;
                                velY = -10;
                            } else if (moveTarget.type == 4) {
                                state = 4;
                                if (posX - moveTarget.x > 0) {
                                    facing = -1;
                                } else if (posX - moveTarget.x < 0) {
                                    facing = 1;
                                }
                                velX = absValue(posX - moveTarget.x) / 9 * facing;
                                velY = 0;
                            } else {
                                posX = moveTarget.x;
                                posY = moveTarget.y;
                                moveTarget = null;
                            }
                        }
                    }
                }
                if (state == 6) {
                    // Frames 8 to 11 loop, and after animStep2 exceeds 5 they fall back to frame
                    // 0.
                    if (animFrame >= 8 && animFrame <= 11) {
                        animFrame = animFrame + 1;
                        animStep2++;
                        if (animFrame > 11) {
                            animFrame = 8;
                        }
                        if (animStep2 > 5) {
                            animFrame = 0;
                        }
                    }
                    // Frame 1 for counter values up to 6 and frame 0 for 7 to 10; the counter
                    // wraps after 10.
                    if (animFrame <= 1) {
                        animStep2++;
                        if (animStep2 > 6) {
                            animFrame = 0;
                        } else {
                            animFrame = 1;
                        }
                        if (animStep2 > 10) {
                            animStep2 = 0;
                        }
                    }
                }
                labelX = posX;
                labelY = posY;
                // Seven seconds without a hit: the aura may start, and charging ends while a
                // secondary item is equipped.
                if (System.currentTimeMillis() - lastHitTime > 7000) {
                    if (!hasAura && hasShieldEquipped() && coins >= 500) {
                        hasAura = true;
                        EffectManager.spawn(60, this, 1);
                    }
                    if (charging && hasSecondaryEquipped()) {
                        charging = false;
                        attackDone = true;
                    }
                }
            }
        }

        if (animState > 0) {
            animFrame = 21;
            animState--;
        } else {
            // Each case sets velocities, position and animFrame for its state; most reset dodging
            // and anchorY since only walking uses them.
            switch (state) {
                case 1:
                    dodging = false;
                    anchorY = 0;
                    if (hasAura) {
                        // The aura anchor sits 25 px ahead on the facing side and 15 px up.
                        if (facing == 1) {
                            posA = posX + 21 + 4;
                            posB = posY - 15;
                        } else {
                            posA = posX - 24 - 4;
                            posB = posY - 15;
                        }
                    }
                    final Actor self = this;
                    for (int i = 0; i < self.buffList.size(); i++) {
                        AuraParticle buff;
                        (buff = (AuraParticle) self.buffList.elementAt(i)).update();
                        if (buff.frame >= 6) {
                            self.buffList.removeElementAt(i);
                        }
                    }
                    self.velX = 0;
                    self.velY = 0;
                    self.animStep2++;
                    self.labelX = self.posX;
                    self.labelY = self.posY;
                    if (self.animStep2 > 30) {
                        self.animStep2 = 0;
                    }
                    // The counter runs 0 to 30: frame 0 for the first 5 of every 15, e.g. 3 and 18
                    // give 0, 7 gives 1.
                    if (self.animStep2 % 15 < 5) {
                        self.animFrame = 0;
                    } else {
                        self.animFrame = 1;
                    }
                    self.drawMarkers();
                    if (System.currentTimeMillis() - self.lastHitTime > 7000) {
                        if (!self.hasAura && self.hasShieldEquipped() && self.coins >= 500) {
                            self.hasAura = true;
                            EffectManager.spawn(60, self, 1);
                        }
                        if (self.charging && self.hasSecondaryEquipped()) {
                            self.charging = false;
                            self.attackDone = true;
                        }
                    }
                    break;
                case 2:
                    if (charging) {
                        // Dodging needs slot 4 template 485 at upgrade 4 or more, and ends after
                        // 20 charging frames.
                        anchorY += 1;
                        if (slots[4].template.id == 485 && slots[4].upgrade >= 4) {
                            dodging = true;
                        }
                        if (anchorY > 20) {
                            dodging = false;
                        }
                    }
                    if (hasAura) {
                        if (facing == 1) {
                            if (animIds[iconIndex] == 1737) {
                                posA = posX + 21 + 4;
                                posB = posY - 19;
                            } else {
                                posA = posX + 21 + 4;
                                posB = posY - 16;
                            }
                        } else if (animIds[iconIndex] == 1737) {
                            posA = posX - 24 - 4;
                            posB = posY - 19;
                        } else {
                            posA = posX - 24 - 4;
                            posB = posY - 16;
                        }
                    } else if (charging) {
                        if (facing == 1) {
                            posA = posX + 15;
                            posC = posX - 25;
                            posB = posY;
                            posD = posY;
                        } else {
                            posA = posX - 18;
                            posC = posX + 25;
                            posB = posY;
                            posD = posY;
                        }
                    }

                    // Distance to the path point before this frame's step; a non-player that ends
                    // farther away is stopped as an overshoot.
                    int startDistance = 0;
                    if (!isPlayer) {
                        if (moveTarget != null) {
                            startDistance = absValue(posX - moveTarget.x);
                        }
                    }
                    animStep2++;
                    if (animStep2 >= 10) {
                        animStep2 = 0;
                    }

                    // The counter runs 0 to 9, so frames 2 to 6: a count of 7 gives 3 + 2 = 5.
                    animFrame = (animStep2 >> 1) + 2;
                    // Half speed in water
                    if ((TileMap.getTileType(posX, posY - 1) & 64) == 64) {
                        // The shift rounds down: velX 5 gives 2 and -5 gives -3.
                        posX = posX + (velX >> 1);
                    } else {
                        posX += velX;
                    }
                    if (facing == 1) {
                        if (GameScene.mapMode != 1) {
                            // Wall probe at the leading edge: flag 4 blocks the right, flag 8 the
                            // left. The player is pushed back to the tile edge; a non-player stops
                            // moving.
                            if (TileMap.hasFlag(posX + bodyHalfWidth, posY - bodyHeight, 4)) {
                                if (isPlayer) {
                                    velX = 0;
                                    posX = TileMap.tileStart(posX + bodyHalfWidth) - bodyHalfWidth;
                                } else {
                                    stopMoving();
                                }
                            }
                        } else if (TileMap.hasFlag(posX + bodyHalfWidth, posY - bodyHeight, 4)) {
                            if (isPlayer) {
                                // When mapMode is 1, the player hops over the wall instead of
                                // stopping.
                                state = 3;
                                if (state == 3) {
                                    velY -= 10;
                                }
                            } else {
                                stopMoving();
                            }
                        }
                    } else if (GameScene.mapMode != 1) {
                        if (TileMap.hasFlag(posX - bodyHalfWidth - 1, posY - bodyHeight, 8)) {
                            if (isPlayer) {
                                velX = 0;
                                posX = TileMap.tileStart(posX - bodyHalfWidth - 1) + TileMap.tileSize + bodyHalfWidth;
                            } else {
                                stopMoving();
                            }
                        }
                    } else if (TileMap.hasFlag(posX - bodyHalfWidth - 1, posY - bodyHeight, 8)) {
                        if (isPlayer) {
                            state = 3;
                            if (state == 3) {
                                velY -= 10;
                            }
                        } else {
                            stopMoving();
                        }
                    }
                    if (!charging && hasSecondaryEquipped()) {
                        charging = true;
                        attackDone = false;
                    }
                    // The aura starts after the actor moves far from labelX and labelY, measured
                    // as the larger of the x and y gaps: over 150 for the player, over 40 for
                    // others.
                    if (!hasAura && hasShieldEquipped() && coins >= 500) {
                        distX = MathUtil.abs(posX - labelX);
                        distY = MathUtil.abs(posY - labelY);
                        distX = distX > distY ? distX : distY;
                        if (isPlayer && distX > 150 || !isPlayer && distX > 40) {
                            hasAura = true;
                            EffectManager.spawn(60, this, 1);
                        }
                        distX = 0;
                        distY = 0;
                    }
                    if (isPlayer) {
                        // The player slows by 1 px per frame; at zero speed the timers are reset.
                        if (velX > 0) {
                            --velX;
                        } else if (velX < 0) {
                            velX++;
                        } else {
                            resetTimers();
                        }
                    }
                    // No ground below: start falling
                    if ((TileMap.getTileType(posX, posY) & 2) != 2) {
                        if (isPlayer) {
                            // The player falls only if it has moved since the last send, leaving
                            // with velX 3 in the facing direction.
                            if ((posX - destX != 0 || posY - destY != 0) && isPlayer) {
                                animFrame = 7;
                                state = 4;
                                velX = 3 * facing;
                                airTime = 0;
                            }
                        } else {
                            stopMoving();
                        }
                    }
                    if (!isPlayer && moveTarget != null) {
                        if (absValue(posX - moveTarget.x) > startDistance) {
                            stopMoving();
                        }
                    }
                    if (charging) {
                        if (GameScreen.tick % 5 == 0) {
                            // facing << 5 puts the charging effect 32 px behind, spawned every
                            // fifth tick; plain walking leaves a step effect 8 px behind.
                            EffectManager.spawn(120, posX - (facing << 5), posY, 0, (byte) facing);
                        }
                    } else {
                        GameScreen.getInstance().addStepEffect(facing, posX - (facing << 3), posY);
                    }
                    drawMarkers();
                    int effectX = posX - (facing << 4);
                    int effectY = posY;
                    if (hasAura && slots[4].upgrade >= 4) {
                        // Upgrade 4 or more with an aura adds a trail every eighth tick, 16 px
                        // behind; tiers 1 to 3 pick effects 116 to 118.
                        if (getTierLevel() > 0) {
                            if (GameScreen.tick % 8 == 0) {
                                if (getTierLevel() == 1) {
                                    EffectManager.spawn(116, effectX, effectY, 2);
                                } else if (getTierLevel() == 2) {
                                    EffectManager.spawn(117, effectX, effectY, 2);
                                } else if (getTierLevel() == 3) {
                                    EffectManager.spawn(118, effectX, effectY, 2);
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    dodging = false;
                    anchorY = 0;
                    if (hasAura) {
                        if (facing == 1) {
                            posA = posX + 21 + 4;
                            posB = posY - 30;
                        } else {
                            posA = posX - 23 - 4;
                            posB = posY - 30;
                        }
                    }
                    if (GameScene.mapMode == 1) {
                        if (facing == 1) {
                            // When mapMode is 1, a jump keeps a fixed speed of 5 px per frame.
                            velX = 5;
                        } else {
                            velX = -5;
                        }
                    }
                    if (hasSecondaryEquipped()) {
                        charging = true;
                        attackDone = false;
                    }
                    posX += velX;
                    posY += velY;
                    // Hitting the top clamps y to 0 and sets velY to -1, which the next line turns
                    // into 0, so the apex branch runs this same frame.
                    if (posY < 0) {
                        posY = 0;
                        velY = -1;
                    }
                    velY++;
                    if (!isPlayer) {
                        if (moveTarget != null) {
                            int dx;
                            // A non-player's horizontal step is capped at the remaining gap and
                            // never points away from it: a gap of 3 with velX 6 gives 3.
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
                    }
                    if (animStep2 == 0) {
                        animFrame = 7;
                    } else {
                        animFrame = 23;
                    }
                    // The last rising speeds before the apex, -3 to 0, map to frames 8 to 11.
                    if (animateFall) {
                        if (velY == -3) {
                            animFrame = 8;
                        } else if (velY == -2) {
                            animFrame = 9;
                        } else if (velY == -1) {
                            animFrame = 10;
                        } else if (velY == 0) {
                            animFrame = 11;
                        }
                    }
                    if (facing == 1) {
                        // Walls stop the jump only when the actor is within 12 px of the blocking
                        // tile's start.
                        if ((TileMap.getTileType(posX + bodyHalfWidth, posY - 1) & 4) == 4) {
                            if (posX <= TileMap.tileStart(posX + bodyHalfWidth) + 12) {
                                posX = TileMap.tileStart(posX + bodyHalfWidth) - bodyHalfWidth;
                                velX = 0;
                            }
                        }
                    } else if ((TileMap.getTileType(posX - bodyHalfWidth, posY - 1) & 8) == 8) {
                        if (posX >= TileMap.tileStart(posX - bodyHalfWidth) + 12) {
                            posX = TileMap.tileStart(posX + 24 - bodyHalfWidth) + bodyHalfWidth;
                            velX = 0;
                        }
                    }
                    // Top of the jump reached
                    if (velY == 0) {
                        if (isPlayer) {
                            // At the apex the player switches to state 4 with velY 1; airTime
                            // records whether the fall animation is used.
                            dragState = posY;
                            state = 4;
                            animStep2 = 0;
                            if (animateFall) {
                                airTime = 1;
                            } else {
                                airTime = 0;
                            }
                            velY = 1;
                        } else {
                            stopMoving();
                        }
                    }
                    // Same exit handling as the walking check above; break leaves the state switch
                    // but the rest of update() still runs.
                    if (isPlayer && !gameOver && isInMapArea()) {
                        gameOver = true;
                        gameEnded = true;
                        Service.getInstance().sendMapExit();
                        GameScreen.resetEffects();
                        GameScreen.endGame();
                        break;
                    }
                    if (animStep < 0) {
                        animStep++;
                    }
                    // Hitting a ceiling
                    if (posY > bottomLimit && TileMap.hasFlag(posX, posY - bottomLimit, 8192)) {
                        if (isPlayer) {
                            state = 4;
                            animStep2 = 0;
                            airTime = 0;
                            velY = 1;
                        } else {
                            stopMoving();
                        }
                    }
                    // A non-player that rises above its target y is stopped.
                    if (!isPlayer && moveTarget != null && posY < moveTarget.y) {
                        stopMoving();
                    }
                    break;
                case 4:
                    dodging = false;
                    anchorY = 0;
                    if (hasAura) {
                        if (facing == 1) {
                            posA = posX + 21 + 4;
                            posB = posY - 19;
                        } else {
                            posA = posX - 24;
                            posB = posY - 20;
                        }
                    }
                    // All airborne movement is left to updateAirborne(); only the aura anchor is
                    // set here.
                    updateAirborne();
                    break;
                case 5:
                    dodging = false;
                    anchorY = 0;
                    ++animStep2;
                    // x closes a quarter of the gap to airTime each frame.
                    posX += (airTime - posX) / 4;
                    if (animStep2 > 7) {
                        // For the first 7 frames y rises by animStep2 - 10, e.g. -9 on the first;
                        // after that it closes a quarter of the gap to animStep.
                        posY += (animStep - posY) / 4;
                    } else {
                        posY += animStep2 - 10;
                    }
                    // Arrival needs x within 4 and y within 10. The actor then snaps, enters state
                    // 14 and queues animation 60, and the player also calls onArrived.
                    if (MathUtil.abs(airTime - posX) < 4) {
                        if (MathUtil.abs(animStep - posY) < 10) {
                            posX = airTime;
                            posY = animStep;
                            state = 14;
                            setPendingAnimation(60);
                            if (isPlayer) {
                                GameScene.getInstance().onArrived();
                            }
                        }
                    }
                    animFrame = 21;
                    break;
                case 6:
                    dodging = false;
                    anchorY = 0;
                    // Clears frame 21 left by animState once that override has ended.
                    if (animFrame == 21 && animState <= 0) {
                        animFrame = 0;
                    }
                    break;
                case 13:
                    dodging = false;
                    anchorY = 0;
                    break;
                case 14:
                    dodging = false;
                    anchorY = 0;
                    break;
                default:
                    break;
                case 9:
                    dodging = false;
                    anchorY = 0;
                    // The arc moves velX in the facing direction and steps y by fallStep, which
                    // grows by one per frame; frames 8 to 11 mark its last rising steps.
                    posX += velX * facing;
                    posY += fallStep;
                    fallStep++;
                    if (animStep2 == 0) {
                        animFrame = 7;
                    } else {
                        animFrame = 23;
                    }
                    if (animateFall) {
                        if (fallStep == -3) {
                            animFrame = 8;
                        } else if (fallStep == -2) {
                            animFrame = 9;
                        } else if (fallStep == -1) {
                            animFrame = 10;
                        } else if (fallStep == 0) {
                            animFrame = 11;
                        }
                    }
                    // At the top of the arc the actor idles on its path in state 6, and the queued
                    // point is made a type 4 drop.
                    if (fallStep == 0) {
                        state = 6;
                        ((PathPoint) pathQueue.firstElement()).type = 4;
                        animStep2 = 0;
                        velY = 1;
                    }
                    break;
                case 10:
                    dodging = false;
                    anchorY = 0;
                    // Water state: leaving flag 64 tiles switches to falling.
                    if (!TileMap.hasFlag(posX, posY, 64)) {
                        state = 4;
                    }
                    ++animStep2;
                    if (animStep2 >= 5) {
                        animStep2 = 0;
                    }
                    animFrame = animStep2 + 2;
                    if (facing == 1) {
                        if (TileMap.hasFlag(posX + bodyHalfWidth, posY - 1, 4)) {
                            velX = 0;
                            posX = TileMap.tileStart(posX + bodyHalfWidth) - bodyHalfWidth;
                        }
                    } else if (TileMap.hasFlag(posX - bodyHalfWidth - 1, posY - 1, 8)) {
                        velX = 0;
                        posX = TileMap.tileStart(posX - bodyHalfWidth - 1) + TileMap.tileSize + bodyHalfWidth;
                    }
                    // Friction of 1 px per frame. At rest away from destX the state goes to 11,
                    // and the player arms a send once castStartTime + cooldownBonus has passed.
                    posX += velX;
                    if (velX > 0) {
                        --velX;
                    } else if (velX < 0) {
                        velX++;
                    } else if (posX - destX != 0) {
                        if (isPlayer) {
                            if (System.currentTimeMillis() - (castStartTime + cooldownBonus) >= 0) {
                                isTableReady = true;
                            }
                        }
                        state = 11;
                    }

                    GameScreen.getInstance();
                    // A water effect is added every frame in this state, plus a step effect 8 px
                    // behind.
                    GameScreen.addWaterEffect(posX, posY);
                    GameScreen.getInstance().addStepEffect(facing, posX - (facing << 3), posY);
                    break;
                case 11:
                    dodging = false;
                    anchorY = 0;
                    updateDeathFall();
                    break;
                case 12:
                    dodging = false;
                    anchorY = 0;
                    updateWalking();
                    break;
            }
        }
        // A one-shot request: the values are cleared right after respawn() uses them.
        if (effectA != 0 || effectB != 0) {
            respawn(effectA, effectB);
            effectB = 0;
            effectA = 0;
        }
        // Pending teleport: counter, then target x and y
        if (cooldowns != null) {
            // Counter 0 spawns the effect and moves to 1; counts 1 to 9 just wait; at 10 the actor
            // moves to the stored x and y, 10 frames after the start.
            if (cooldowns[0] == 0) {
                cooldowns[0] += 1;
                EffectManager.spawn(60, this, 1);
            } else if (cooldowns[0] < 10) {
                cooldowns[0] += 1;
            } else {
                posX = cooldowns[1];
                posY = cooldowns[2];
                cooldowns = null;
                EffectManager.spawn(60, this, 1);
                if (isPlayer) {
                    // The player lands in state 4 when the target tile has no ground bit, and
                    // scrollCameraTo gets 1 then, 0 otherwise.
                    if ((TileMap.getTileType(posX, posY) & 2) != 2) {
                        state = 4;
                        getPlayer().scrollCameraTo(GameScene.sprites[38], 1);
                    } else {
                        getPlayer().scrollCameraTo(GameScene.sprites[38], 0);
                    }
                }
            }
        }
        // A non-player with no path or target is pinned to its resting position and set idle if
        // alive.
        if (!isPlayer && pathQueue.size() == 0 && attackCounter != 0 && attackStep != 0 && moveTarget == null) {
            if (attackCounter != posX) {
                posX = attackCounter;
            }
            if (attackStep != posY) {
                posY = attackStep;
            }
            if (currentHp > 0) {
                state = 6;
            }
        }
        anchorX++;
        if (anchorX > 5) {
            anchorX = 0;
        }
        // recoverStuck() runs after all movement, and setAction then passes the final state of
        // this frame to Entity.
        recoverStuck();
        super.setAction((byte) 0, state);
    }
}
