package game;

public class GameCharacter extends GameObject {
    public GameCharacter leader;
    public GameCharacter attackTarget;
    public boolean hidden;
    public boolean blocked;
    public boolean visible;
    private int attackCooldown = 0;
    private int skillCooldown = 0;
    public long lastTick;
    public long lastUpdate;
    private int lastGroundY;
    public int posX = 24;
    public int posY = 24;
    public int velX;
    public int velY;
    public int airTicks;
    private int jumpType;
    private int jumpStep;
    /**
     * States 5 and 14 make updateState return at once, so a new character starts outside the skill
     * update.
     */
    public int state = 5;
    public int facing = 1;
    public int id;
    public int speed;
    public int level;
    public int maxHp;
    public int maxMp;
    public int mp;
    public int attack;
    public int currentHp;
    public int defense;
    public int exp;
    private int landingY;
    public int gold;
    public int potential;
    public int rankPoints;
    public String chatText = "";
    public int bodyHeight = 32;
    private int halfWidth = 11;
    private int effectYOffset = 16;
    public boolean equipped;
    public int frameSet;
    public boolean attacking = false;
    public boolean casting = false;
    public Skill activeAction;
    public Equipment[] slots = new Equipment[5];
    public byte attackStyle;
    public Monster holdItem;
    public GameCharacter target;
    public Monster[] questList;
    public GameCharacter[] teamMembers;
    /**
     * Negative means no id; attemptAttack compares this with another character's id only when it
     * is 0 or more.
     */
    public int dotDamage = -9999;
    /**
     * Same rule as dotDamage: only values of 0 or more are compared with a character id.
     */
    public int frozenTicks = -9999;
    public boolean dead;
    private long lastFrameMs;
    public int spawnX;
    public int spawnY;
    public ObjectVector collidables = new ObjectVector();
    public boolean invulnerable;
    public MoveTarget activeDialog;
    private int lastX;
    private int lastY;
    private int stuckTicks;
    private long lastSyncTime;
    public short walkBarrierY;
    public short walkSpeed;
    public short walkBarrierX;
    private int weaponFrameCount;
    private int weaponFrameIndex;
    private int walkLength;
    private int walkAxis;
    private int walkStep;
    private int spriteFrameIndex;
    private int skillFrameIndex;
    private int skillBaseAttack;
    private int skillTimer;
    private int skillTick;
    private Animation effectA = null;
    private Animation effectB = null;
    private Animation skillAnim = null;
    public SkillEffect charSkillEffect = null;
    public SkillData currentSkill;
    public SkillHit[] projectiles;
    private int skillPhase;
    public Skill lastOwner;
    public boolean isHovered;

    private void checkStuck() {
        if (this.equipped) return;
        // A character counts as stuck if it stays put while in frameSet 12, or stands in frameSet
        // 0 on a tile without bit 2.
        if (this.frameSet == 12 && this.lastX == this.posX && this.lastY == this.posY) {
            this.stuckTicks++;
        } else if (this.frameSet == 0 && (TileMap.tileAt(this.posX, this.posY) & 2) != 2) {
            this.stuckTicks++;
        } else {
            this.stuckTicks = 0;
        }
        // Recovery needs two stuck ticks in a row, so a single odd tick does not move the
        // character.
        if (this.stuckTicks > 1) {
            // scan downwards for the first free tile and move the character there
            for (int probeY = this.posY; probeY < this.posY + 150; probeY += 24) {
                if ((TileMap.tileAt(this.posX, probeY) & 2) != 2) {
                    int dodgeBaseline = TileMap.tileStart(probeY) + 24;
                    // A gap over one tile is closed by half per call, e.g. a 60 px gap moves the
                    // character 30 px. Nearer ground is reached at once, with a full reset to
                    // state 1.
                    if (dodgeBaseline - this.posY > 24) {
                        this.posY += (dodgeBaseline - this.posY) / 2;
                        if (!this.attacking && !this.casting) {
                            this.frameSet = 12;
                        }
                        this.collidables.removeAllElements();
                        this.activeDialog = null;
                    } else {
                        this.state = 1;
                        this.collidables.removeAllElements();
                        this.activeDialog = null;
                        this.velX = 0;
                        this.velY = 0;
                        this.airTicks = 0;
                        this.jumpType = 0;
                        this.jumpStep = 0;
                        this.stuckTicks = 0;
                        this.spawnX = 0;
                        this.spawnY = 0;
                        this.posY = dodgeBaseline;
                    }
                    // Recorded on both branches so the new height counts as the last ground.
                    this.lastGroundY = this.posY;
                    return;
                }
            }
        }
    }

    private void updateState() {
        if (this.state == 14 || this.state == 5) return;
        // A held monster whose status is 0 ends the skill early; the held monster and any hit list
        // are dropped too.
        if (this.currentSkill != null && this.holdItem != null && this.holdItem.status == 0) {
            if (!this.equipped) {
                if ((TileMap.tileAt(this.posX, this.posY) & 2) == 2) {
                    resetAnimState();
                } else {
                    this.state = 6;
                }
            }
            this.weaponFrameCount = 0;
            this.currentSkill = null;
            this.skillAnim = null;
            this.effectB = null;
            this.effectA = null;
            this.walkAxis = 0;
            this.walkLength = 0;
            this.weaponFrameIndex = 0;
            this.holdItem = null;
            this.projectiles = null;
            this.charSkillEffect = null;
        }
        // The skill ends once every frame has played, unless a charSkillEffect keeps it alive.
        if (this.currentSkill != null && this.charSkillEffect == null && this.weaponFrameCount >= currentFrames().length) {
            if (!this.equipped) {
                if ((TileMap.tileAt(this.posX, this.posY) & 2) == 2) {
                    resetAnimState();
                } else {
                    this.state = 6;
                }
            }
            this.weaponFrameCount = 0;
            this.currentSkill = null;
            this.skillAnim = null;
            this.effectB = null;
            this.effectA = null;
            this.walkAxis = 0;
            this.walkLength = 0;
            this.weaponFrameIndex = 0;
            this.charSkillEffect = null;
        }
        Frame[] currentFrames = currentFrames();
        if (currentFrames != null) {
            // For the local character a type 2 skill sends useBuff at that frame and never runs
            // attemptAttack.
            if (this.equipped && this.activeAction.template.type == 2) {
                // The hit fires at frame length - length/3, e.g. 9 frames give frame 6 and 10
                // frames give frame 7.
                if (this.weaponFrameCount == currentFrames.length - (currentFrames.length / 3)) {
                    Service.getInstance().useBuff();
                    syncLevel();
                }
                return;
            }
            if ((this.holdItem != null || !this.equipped && this.target != null || this.equipped && this.target != null && canAttack(this.target))
                    && this.charSkillEffect == null
                    && this.weaponFrameCount == currentFrames.length - (currentFrames.length / 3)) {
                attemptAttack();
                if (this.equipped) {
                    syncLevel();
                }
            }
        }
    }

    public final void syncLevel() {
        // Runs at most once per 500 ms. lastSyncTime starts at 0, so the first call always passes.
        if (System.currentTimeMillis() - this.lastSyncTime > 500L) {
            if (this.lastOwner != null && this.activeAction.template.type != 1 && this.lastOwner != null) {
                this.activeAction = this.lastOwner;
                Service.getInstance().selectSkill(this.activeAction.template.id);
            }
            if (this.isHovered) {
                if (this.lastOwner != null) {
                    this.activeAction = this.lastOwner;
                    Service.getInstance().selectSkill(this.activeAction.template.id);
                }
            } else if (GameScreen.controlMode != 1) {
                this.lastOwner = this.activeAction;
            }
            this.lastSyncTime = System.currentTimeMillis();
        }
    }

    private void walk() {
        this.airTicks++;
        if (this.facing == 1) {
            // Bit 4 marks a wall on the right and bit 8 a wall on the left, checked at body-middle
            // height.
            if ((TileMap.tileAt(this.posX + this.halfWidth, this.posY - this.effectYOffset) & 4) == 4) {
                this.velX = 0;
            }
        } else if ((TileMap.tileAt(this.posX - this.halfWidth, this.posY - this.effectYOffset) & 8) == 8) {
            this.velX = 0;
        }
        // A bit 8192 tile at head height starts a fall when there is no floor (bit 2) underfoot.
        // Otherwise the character is held at the tile top.
        if (this.posY > this.bodyHeight && TileMap.hasTile(this.posX, this.posY - this.bodyHeight, 8192)) {
            if (!TileMap.hasTile(this.posX, this.posY, 2)) {
                this.state = 4;
                this.airTicks = 0;
                this.jumpType = 0;
                this.velY = 1;
            } else {
                this.posY = TileMap.tileStart(this.posY);
            }
        }
        this.posX += this.velX;
        this.posY += this.velY;
        if (this.posY < 0) {
            this.velY = 0;
            this.posY = 0;
        }
        // Standing with no floor underfoot starts a fall, with horizontal speed half of
        // getAdjustedWidth() in the facing direction.
        if (this.velY == 0) {
            if ((TileMap.tileAt(this.posX, this.posY) & 2) != 2) {
                this.state = 4;
                this.velX = (getAdjustedWidth() >> 1) * this.facing;
                this.jumpType = 0;
                this.airTicks = 0;
            }
        } else if (this.velY < 0) {
            // Upward speed decays by 1 per tick and jumps from -1 straight to 1, so the character
            // never hangs at 0.
            this.velY++;
            if (this.velY == 0) {
                this.velY = 1;
            }
        } else {
            // Falling speed grows by 1 every fifth air tick and is capped at 3.
            if (this.velY < 20 && this.airTicks % 5 == 0) {
                this.velY++;
            }
            if (this.velY > 3) {
                this.velY = 3;
            }
            if ((TileMap.tileAt(this.posX, this.posY + 3) & 2) == 2 && this.posY <= TileMap.snapToTile(this.posY + 3)) {
                this.velY = 0;
                this.velX = 0;
                this.posY = TileMap.snapToTile(this.posY + 3);
            }
            // A bit 64 tile entered more than 8 px deep ends in state 11 at 12 px into the tile.
            // The early return skips the friction below.
            if (TileMap.hasTile(this.posX, this.posY, 64) && this.posY % TileMap.tileSize > 8) {
                this.state = 10;
                this.velX = this.facing << 1;
                this.velY >>= 2;
                this.posY = TileMap.tileStart(this.posY) + 12;
                this.state = 11;
                return;
            }
            if (TileMap.hasTile(this.posX, this.posY, 2048)) {
                this.state = 11;
                return;
            }
        }
        // Horizontal friction: speed moves 1 toward 0 each tick.
        if (this.velX > 0) {
            this.velX--;
        } else if (this.velX < 0) {
            this.velX++;
        }
    }

    private void stopMoving() {
        this.state = 6;
        this.velX = 0;
        this.velY = 0;
        this.jumpType = 0;
        this.airTicks = 0;
    }

    /**
     * For Integer.MIN_VALUE the negation overflows and the result stays negative.
     */
    private static int abs(int i) {
        return i > 0 ? i : -i;
    }

    private void fall() {
        // Within 4 px of the map bottom, falling stops rather than leaving the map.
        if (this.posY + 4 >= TileMap.mapHeight) {
            resetAnimState();

            this.velY = 0;
            this.velX = 0;
            return;
        }

        // Only an exact tile boundary (posY a multiple of 24) over floor counts as landing here.
        if (this.posY % 24 == 0 && ((TileMap.tileAt(this.posX, this.posY) & 2) == 2)) {
            if (this.equipped) {
                this.velY = 0;
                this.velX = 0;
                this.jumpType = 0;
                this.airTicks = 0;
                resetAnimState();
                return;
            }
            stopMoving();
            this.frameSet = 0;
            EffectManager.getInstance().addDust(-1, this.posX - -8, this.posY);
            EffectManager.getInstance().addDust(1, this.posX - 8, this.posY);
        }
        // Default falling frame; the checks below may replace it in the same tick.
        this.frameSet = 12;
        this.posX += this.velX;

        // While heading to activeDialog, velX is trimmed so the character never overshoots its x
        // and never moves away from it.
        if (!this.equipped && this.activeDialog != null) {
            int dxToRegion = this.activeDialog.x - this.posX;

            if (dxToRegion > 0) {
                if (this.velX > dxToRegion) {
                    this.velX = dxToRegion;
                }
                if (this.velX < 0) {
                    this.velX = dxToRegion;
                }
            } else if (dxToRegion < 0) {
                if (this.velX < dxToRegion) {
                    this.velX = dxToRegion;
                }
                if (this.velX > 0) {
                    this.velX = dxToRegion;
                }
            } else {
                this.velX = dxToRegion;
            }

        }
        this.posY += this.velY;
        // Falling speed grows by 1 per tick up to 20.
        if (this.velY < 20) {
            this.velY++;
        }
        if (this.facing == 1) {
            // On hitting a wall, the character is pushed back so its half width touches the wall
            // and horizontal speed is dropped.
            if ((TileMap.tileAt(this.posX + this.halfWidth, this.posY - 1) & 4) == 4 && this.posX <= TileMap.snapToTile(this.posX + this.halfWidth) + 12) {
                this.posX = TileMap.snapToTile(this.posX + this.halfWidth) - this.halfWidth;
                this.velX = 0;
            }

        } else if ((TileMap.tileAt(this.posX - this.halfWidth, this.posY - 1) & 8) == 8 && this.posX >= TileMap.snapToTile(this.posX - this.halfWidth) + 12) {
            this.posX = TileMap.snapToTile(this.posX + 24 - this.halfWidth) + this.halfWidth;
            this.velX = 0;
        }

        // Landing needs a speed over 4 and a floor no higher than landingY, when landingY is set;
        // slower contact keeps falling.
        if (this.velY > 4 && (this.landingY == 0 || this.landingY <= TileMap.tileStart(this.posY + 3)) && (TileMap.tileAt(this.posX, this.posY + 3) & 2) == 2) {
            if (this.equipped) {
                this.landingY = 0;
                this.velY = 0;
                this.velX = 0;
                this.jumpType = 0;
                this.airTicks = 0;
                this.posY = TileMap.snapToTile(this.posY + 3);
                resetAnimState();
                EffectManager.getInstance().addDust(-1, this.posX - -8, this.posY);
                EffectManager.getInstance().addDust(1, this.posX - 8, this.posY);
                return;
            }
            stopMoving();
            this.posY = TileMap.snapToTile(this.posY + 3);
            this.frameSet = 0;
            EffectManager.getInstance().addDust(-1, this.posX - -8, this.posY);

            EffectManager.getInstance().addDust(1, this.posX - 8, this.posY);


        } else {
            // For jumpType 1 the frame follows velY from 3 down to 0; other speeds keep frameSet
            // 12.
            if (this.jumpType == 1) {
                if (this.velY == 3) {
                    this.frameSet = 11;

                } else if (this.velY == 2) {

                    this.frameSet = 8;

                } else {

                    if (this.velY == 1) {
                        this.frameSet = 9;

                    } else if (this.velY == 0) {

                        this.frameSet = 10;
                    }
                }
            } else {
                this.frameSet = 12;
            }
            // A fast fall into a bit 64 tile cuts speed to a quarter, e.g. 12 becomes 3, and
            // settles 12 px into the tile.
            if (this.velY > 6 && TileMap.hasTile(this.posX, this.posY, 64) && this.posY % TileMap.tileSize > 8) {

                this.posY = TileMap.tileStart(this.posY) + 8;
                this.state = 10;

                this.velX = this.facing << 1;

                this.velY = (this.velY >> 2);
                this.posY = TileMap.tileStart(this.posY) + 12;
            }
            if (!this.equipped) {
                if ((TileMap.tileAt(this.posX, this.posY + 1) & 2) == 2) {

                    this.frameSet = 0;
                }
                // Falling past the dialog region's y cancels the approach and stops.
                if (this.activeDialog != null && this.posY > this.activeDialog.y) {
                    stopMoving();
                }
            }
        }
    }

    private void climb() {
        this.posY += this.velY;
        // Climbing speed grows only on even tick counts, half the rate of fall().
        if (this.velY < 20 && EffectManager.tickCount % 2 == 0) {
            this.velY++;
        }
        this.frameSet = 7;
        // Going past the map bottom, or touching a bit 2048 tile, sets hp to 0 and state 5.
        if (this.posY >= TileMap.mapHeight) {
            this.currentHp = 0;
            this.state = 5;
        } else if (TileMap.hasTile(this.posX, this.posY, 2)) {
            resetAnimState();

            this.velY = 0;
            this.velX = 0;
            this.jumpType = 0;
            this.airTicks = 0;
            this.posY = TileMap.snapToTile(this.posY);
        } else if (TileMap.hasTile(this.posX, this.posY, 2048)) {
            this.currentHp = 0;
            this.state = 5;
        }
    }

    /**
     * resetSpeed also recomputes walkSpeed and walkBarrierY; markSpeedReset only sets
     * walkBarrierX.
     */
    public final void resetSpeed() {
        this.walkBarrierX = 15;
        updateSpeedA();
        updateSpeedB();
    }

    public final void markSpeedReset() {
        this.walkBarrierX = 15;
    }

    public static Sprite idleAction(int i) {
        // If GameScreen.sprites is null or too short, this returns null instead of throwing.
        try {
            return i == 0 ? GameScreen.sprites[27] : GameScreen.sprites[2];
        } catch (Exception e) {
            return null;
        }
    }

    public final void updateSpeedA() {
        if (this.speed == 0) {
            this.walkSpeed = 10;
        } else {
            this.walkSpeed = 1;
        }
    }

    public final void updateSpeedB() {
        if (this.speed == 0) {
            this.walkBarrierY = 9;
        } else {
             this.walkBarrierY = 0;
        }
    }

    public final void useSkill(SkillData skillData, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.equipped) {
            // Cooldown and mp apply only to the local character. A blocked use sets onCooldown and
            // does not start the skill.
            if (currentTimeMillis - this.activeAction.lastUseTime < this.activeAction.cooldown) {
                this.activeAction.onCooldown = true;
                return;
            }
            this.activeAction.lastUseTime = currentTimeMillis;
            this.mp -= this.activeAction.mpCost;
            // Mp never goes below 0, even when the cost is higher than the mp left.
            if (this.mp < 0) {
                this.mp = 0;
            }
        }
        startSkill(skillData, i);
    }

    /**
     * Clears every per-skill counter and effect so a new skill never resumes the old animation.
     */
    public final void startSkill(SkillData skillData, int phase) {
        this.currentSkill = skillData;
        this.skillPhase = phase;
        this.weaponFrameCount = 0;
        this.skillTick = 0;
        this.skillTimer = 0;
        this.skillBaseAttack = 0;
        this.skillFrameIndex = 0;
        this.spriteFrameIndex = 0;
        this.walkStep = 0;
        this.walkAxis = 0;
        this.walkLength = 0;
        this.weaponFrameIndex = 0;
        this.effectA = null;
        this.effectB = null;
        this.skillAnim = null;
    }

    private Frame[] currentFrames() {
        if (this.currentSkill == null) {
            return null;
        }
        // Phase 0 plays frames; any other phase plays altFrames.
        return this.skillPhase == 0 ? this.currentSkill.frames : this.currentSkill.altFrames;
    }

    public final void attemptAttack() {
        try {
            if (this.equipped) {
                if (this.activeAction.template.type == 2) {
                    return;
                }
                // Skill 42 sets invulnerable and records its start time when it is not already
                // active.
                if (this.activeAction.template.id == 42 && !this.activeAction.isActive()) {
                    this.invulnerable = true;
                    this.lastFrameMs = System.currentTimeMillis();
                }
                if (this.currentSkill == null || (this.holdItem == null && (this.target == null || !canAttack(this.target)))) {
                    return;
                }
                // While a script is running, the skill is handed to the script handler and no hit
                // is sent.
                if (ScriptMode.current != null) {
                    ScriptHandler.onSkill(this.currentSkill);
                    return;
                }

                int maxDx = this.activeAction.rangeX();
                int maxDy = this.activeAction.rangeY();
                ObjectVector collectedItems = new ObjectVector();
                ObjectVector collectedChars = new ObjectVector();

                if (this.target != null) {
                    collectedChars.addElement(this.target);
                    // The primary target already counts toward maxTargets, so at most maxTargets
                    // minus one extra characters are added. Extras must lie inside the rangeX by
                    // rangeY box around the target and on the side this character faces.
                    for (int i = 0; i < GameScreen.characters.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i++) {
                        GameCharacter enemy = (GameCharacter) GameScreen.characters.elementAt(i);
                        if (enemy.state != 14 && enemy.state != 5 && enemy.state != 15 && !enemy.dead && !enemy.equals(this.target) && canAttack(enemy) && this.target.posX - maxDx <= enemy.posX && enemy.posX <= this.target.posX + maxDx && this.target.posY - maxDy <= enemy.posY && enemy.posY <= this.target.posY + maxDy && ((this.facing == -1 && enemy.posX <= this.posX) || (this.facing == 1 && enemy.posX >= this.posX))) {
                            collectedChars.addElement(enemy);
                        }
                    }
                    // Monsters with status 0 or 1 are skipped; the shared maxTargets budget counts
                    // characters already collected.
                    for (int i2 = 0; i2 < GameScreen.monsters.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i2++) {
                        Monster pickup = (Monster) GameScreen.monsters.elementAt(i2);
                        if (pickup.status != 1 && pickup.status != 0 && this.target.posX - maxDx <= pickup.x && pickup.x <= this.target.posX + maxDx && this.target.posY - maxDy <= pickup.y && pickup.y <= this.target.posY + maxDy && ((this.facing == -1 && pickup.x <= this.posX) || (this.facing == 1 && pickup.x >= this.posX))) {
                            collectedItems.addElement(pickup);
                        }
                    }
                } else if (this.holdItem != null && this.holdItem.status != 1 && this.holdItem.status != 0) {
                    collectedItems.addElement(this.holdItem);
                    for (int i3 = 0; i3 < GameScreen.monsters.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i3++) {
                        Monster pickup2 = (Monster) GameScreen.monsters.elementAt(i3);
                        // Monsters near a held monster use a fixed box of 100 px each way in x and
                        // 50 px in y, not the skill's range.
                        if (pickup2.status != 1 && pickup2.status != 0 && !pickup2.equals(this.holdItem) && this.holdItem.x - 100 <= pickup2.x && pickup2.x <= this.holdItem.x + 100 && this.holdItem.y - 50 <= pickup2.y && pickup2.y <= this.holdItem.y + 50) {
                            collectedItems.addElement(pickup2);
                        }
                    }
                    for (int i4 = 0; i4 < GameScreen.characters.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i4++) {
                        GameCharacter enemy2 = (GameCharacter) GameScreen.characters.elementAt(i4);
                        // Another character qualifies when the attackStyle pairs match (4 with 5,
                        // 3 with anyone, 1 with 1) or its id equals dotDamage or frozenTicks. That
                        // id match applies only while the field is not negative.
                        if (enemy2.state != 14 && enemy2.state != 5 && enemy2.state != 15 && !enemy2.dead && ((this.attackStyle == 4 && enemy2.attackStyle == 5) || (this.attackStyle == 5 && enemy2.attackStyle == 4) || enemy2.attackStyle == 3 || this.attackStyle == 3 || (enemy2.attackStyle == 1 && this.attackStyle == 1) || (this.dotDamage >= 0 && this.dotDamage == enemy2.id) || (this.frozenTicks >= 0 && this.frozenTicks == enemy2.id)) && this.holdItem.x - maxDx <= enemy2.posX && enemy2.posX <= this.holdItem.x + maxDx && this.holdItem.y - maxDy <= enemy2.posY && enemy2.posY <= this.holdItem.y + maxDy && ((this.facing == -1 && enemy2.posX <= this.posX) || (this.facing == 1 && enemy2.posX >= this.posX))) {
                            collectedChars.addElement(enemy2);
                        }
                    }
                }

                // Monsters fill the first slots and characters follow, the same order as the two
                // lists passed to sendAttack.
                this.projectiles = new SkillHit[collectedItems.size() + collectedChars.size()];
                for (int i5 = 0; i5 < collectedItems.size(); i5++) {
                    this.projectiles[i5] = new SkillHit();
                    // effectIndex is 1-based; an index of 0 throws, and the catch below only logs
                    // it.
                    this.projectiles[i5].effect = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                    this.projectiles[i5].monster = (Monster) collectedItems.elementAt(i5);
                }
                for (int i6 = 0; i6 < collectedChars.size(); i6++) {
                    this.projectiles[i6 + collectedItems.size()] = new SkillHit();
                    this.projectiles[i6 + collectedItems.size()].effect = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                    this.projectiles[i6 + collectedItems.size()].character = (GameCharacter) collectedChars.elementAt(i6);
                }
                if (this.projectiles.length > 1) {
                    Point srcPt = new Point();
                    if (this.projectiles[0].monster != null) {
                        srcPt = new Point(this.projectiles[0].monster.x, this.projectiles[0].monster.y);
                    } else if (this.projectiles[0].character != null) {
                        srcPt = new Point(this.projectiles[0].character.posX, this.projectiles[0].character.posY);
                    }
                    ObjectVector dstPts = new ObjectVector();
                    // The link effect starts at the first hit and reaches at most six others,
                    // because the loop breaks after index 6.
                    for (int i7 = 1; i7 < this.projectiles.length; i7++) {
                        if (this.projectiles[i7].monster != null) {
                            dstPts.addElement(new Point(this.projectiles[i7].monster.x, this.projectiles[i7].monster.y));
                        } else if (this.projectiles[i7].character != null) {
                            dstPts.addElement(new Point(this.projectiles[i7].character.posX, this.projectiles[i7].character.posY));
                        }
                        if (i7 > 5) {
                            break;
                        }
                    }
                    LinkEffect.create(dstPts, srcPt, getHealthBarColor());
                }
                // 1 means the attack centres on a held monster, 2 on a character target, 0 on
                // neither.
                int weaponType = 0;
                if (this.holdItem != null) {
                    weaponType = 1;
                } else if (this.target != null) {
                    weaponType = 2;
                }
                if (this.equipped) {
                    Service.getInstance().sendAttack(collectedItems, collectedChars, weaponType);
                }
            } else if (this.currentSkill != null && (this.holdItem != null || this.target != null)) {
                // The non-equipped path uses the prepared questList and teamMembers as they stand
                // and sets them to null, so each list drives only one attack.
                if (this.questList != null && this.teamMembers != null) {
                    this.projectiles = new SkillHit[this.questList.length + this.teamMembers.length];
                    for (int i8 = 0; i8 < this.questList.length; i8++) {
                        this.projectiles[i8] = new SkillHit();
                        this.projectiles[i8].effect = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i8].monster = this.questList[i8];
                    }
                    for (int i9 = 0; i9 < this.teamMembers.length; i9++) {
                        this.projectiles[i9 + this.questList.length] = new SkillHit();
                        this.projectiles[i9 + this.questList.length].effect = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i9 + this.questList.length].character = this.teamMembers[i9];
                    }
                    this.questList = null;
                    this.teamMembers = null;
                } else if (this.questList != null) {
                    this.projectiles = new SkillHit[this.questList.length];
                    for (int i10 = 0; i10 < this.questList.length; i10++) {
                        this.projectiles[i10] = new SkillHit();
                        this.projectiles[i10].effect = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i10].monster = this.questList[i10];
                    }
                    this.questList = null;
                } else if (this.teamMembers != null) {
                    this.projectiles = new SkillHit[this.teamMembers.length];
                    for (int i11 = 0; i11 < this.teamMembers.length; i11++) {
                        this.projectiles[i11] = new SkillHit();
                        this.projectiles[i11].effect = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i11].character = this.teamMembers[i11];
                    }
                    this.teamMembers = null;
                }
                if (this.projectiles.length > 1 && this.projectiles[0] != null) {
                    Point srcPt2 = new Point();
                    if (this.projectiles[0].monster != null) {
                        srcPt2 = new Point(this.projectiles[0].monster.x, this.projectiles[0].monster.y);
                    } else if (this.projectiles[0].character != null) {
                        srcPt2 = new Point(this.projectiles[0].character.posX, this.projectiles[0].character.posY);
                    }
                    ObjectVector dstPts2 = new ObjectVector();
                    for (int i12 = 1; i12 < this.projectiles.length; i12++) {
                        if (this.projectiles[i12].monster != null) {
                            dstPts2.addElement(new Point(this.projectiles[i12].monster.x, this.projectiles[i12].monster.y));
                        } else if (this.projectiles[i12].character != null) {
                            dstPts2.addElement(new Point(this.projectiles[i12].character.posX, this.projectiles[i12].character.posY));
                        }
                        if (i12 > 5) {
                            break;
                        }
                    }
                    LinkEffect.create(dstPts2, srcPt2, getHealthBarColor());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isAttackingLeft() {
        return this.slots != null && this.slots[4] != null && this.slots[4].item != null && (this.slots[4].item.id == 443 || this.slots[4].item.id == 523);
    }

    public final boolean isAttackingRight() {
        return this.slots != null && this.slots[4] != null && this.slots[4].item != null && (this.slots[4].item.id == 485 || this.slots[4].item.id == 524);
    }

    public final boolean isInView() {
        // The lower edge allows 30 px below the screen, so characters just under the view still
        // count as in view.
        return this.posX >= GameScreen.cameraX && this.posX <= GameScreen.cameraX + GameScreen.screenWidth && this.posY >= GameScreen.cameraY && this.posY <= GameScreen.cameraY + GameScreen.screenHeight + 30;
    }
}
