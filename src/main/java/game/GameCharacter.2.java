package game;

/**
 * A character that moves by its own physics when equipped is set, or otherwise replays queued
 * waypoints from collidables. update() runs once per game tick and ends by passing the final state
 * to applyState.
 */
public class GameCharacter extends GameObject {
    public GameCharacter leader;
    public GameCharacter attackTarget;
    public boolean hidden;
    public boolean marked;
    public boolean locked;
    private int anchorY = 0;
    private int waitTicks = 0;
    public long lastTick;
    public Route path;
    public long elapsedTime;
    public long deadlineTime;
    private int stillX;
    private int stillY;
    public int posX = 24;
    public int posY = 24;
    public int velX;
    public int velY;
    public int animFrame;
    private int baseAttack;
    private int baseDefense;
    public int state = 5;
    public int facing = 1;
    public int cooldown;
    public int attackCooldown;
    public int strength;
    public int agility;
    public int vitality;
    public int zone;
    public int mana;
    public int maxMana;
    public int hp;
    public int maxDefense;
    private int landingY;
    public int ammo;
    public int ammoCount;
    public int rank;
    public int[] scores = new int[4];
    public String name;
    public String title = "";
    public int bodyHeight = 32;
    private int halfWidth = 11;
    private int effectYOffset = 16;
    public boolean animated = true;
    private boolean followCamera;
    public boolean equipped;
    public int frameSet;
    private int scrollOffset;
    public boolean attacking = false;
    public boolean casting = false;
    public boolean attackReady;
    private boolean enraged;
    public CharacterClass charClass;
    public ObjectList inventory = new ObjectList();
    public ObjectList activeEffects = new ObjectList();
    private ObjectList effects = new ObjectList();
    public Skill activeAction;
    private boolean isAlive = true;
    public Item[] bag;
    public Item[] slots = new Item[5];
    public short charge;
    public Hud hud;
    public GameCharacter target;
    public short[] teleportData;
    public byte hitTimer;
    public static boolean autoHeal;
    public static boolean autoTarget;
    public static boolean autoMana;
    public static boolean autoLoot;
    public static boolean eventPending;
    public static boolean attackPending;
    public static int healthThreshold;
    public static int manaThreshold;
    public static int grabItemId;
    public static int lastClickY;
    private long frameStartMs = 0L;
    private long lastFrameMs;
    public long lastDamageTime;
    private int fallTimer;
    public int savedX;
    public int savedY;
    public int spawnX;
    public int spawnY;
    public ObjectList collidables = new ObjectList();
    public static boolean gameOver;
    public static boolean gameEnded;
    public boolean clearWaypoints;
    public boolean invulnerable;
    public Waypoint activeDialog;
    private int specialEffectTicks = 0;
    private boolean hasSpecialEffect;
    public long lastPotionTime = System.currentTimeMillis();
    public int fpsCounter = 0;
    private long idleSince;
    private static boolean isInitialised;
    private int previousX;
    private int previousY;
    private long lastMoveTime = 0L;
    private boolean isTitleShown = false;
    private long createdAt;
    private static short cachedCount;
    private int distanceX;
    private int distanceY;
    public SkillEffect charSkillEffect = null;
    private byte faceDir;
    private int castLevel = 0;
    private int[] icons = {1715, 1737, 1714, 1738};
    public short guardA;
    public short colCount;
    private int hitX;
    private int hitY;
    private int hitX2;
    private int hitY2;

    public void update() {
        previousX = posX;
        previousY = posY;
        if (equipped && hp > 0) {
            int dx1 = subtract(savedX, posX);
            int dy1 = subtract(savedY, posY);
            // A move is sent only after the character has left the last sent spot and at least 250
            // ms have passed since the last send. isInitialised is static, so the other places
            // that set it (lines 465 and 1046) also force the next send.
            if ((dx1 > 0 || dy1 > 0) && System.currentTimeMillis() - idleSince >= 250L) {
                isInitialised = true;
            }
            if (isInitialised) {
                isInitialised = false;
                if (!gameOver) {
                    // savedX and savedY are updated even when gameOver holds back the send, so no
                    // backlog builds up.
                    NetworkService.getInstance().sendMove(posX, posY);
                }
                idleSince = System.currentTimeMillis();
                savedX = posX;
                savedY = posY;
            }
        }

        if (hud != null) {
            if (hud.templateId != 122 && hud.templateId != 70
                    && (hud.getTemplate() == null || hud.getTemplate().type != 1)) {
                // follows behind the character
                if (hud.state != 3) {
                    if (facing == -1) {
                        hud.targetX = posX + 20;
                        hud.targetY = posY;
                        hud.direction = facing;
                        hud.y = posY - 20;
                    } else {
                        hud.targetX = posX - 20;
                        hud.targetY = posY;
                        hud.direction = facing;
                        hud.y = posY - 20;
                    }

                    int xdi = hud.targetX - hud.x;
                    int ydi = hud.targetY - hud.y;
                    // Within 50 px the hud snaps straight onto its target. Beyond that it closes a
                    // tenth of the gap per tick, for example a 120 px gap moves 12 px.
                    if (xdi <= 50 && xdi >= -50) {
                        hud.x += xdi;
                    } else {
                        hud.x += xdi / 10;
                    }
                    if (ydi > 50 || ydi < -50) {
                        hud.y += ydi / 10;
                    }
                }
                hud.update();
            } else {
                // hovers above the character
                if (hud.state != 3) {
                    // This sways the target over a six-tick cycle: tick % 6 of 0 to 5 gives
                    // offsets of +18, +12, +6, 0, −6 and −12 px.
                    hud.targetX = posX + (3 - GameCanvas.tick % 6) * 6;
                    hud.targetY = posY - 60;

                    int xdi = hud.targetX - hud.x;
                    int ydi = hud.targetY - hud.y;
                    // In hover mode the hud only catches up when it is more than 50 px off, by a
                    // tenth per tick.
                    if (xdi > 50 || xdi < -50) {
                        hud.x += xdi / 10;
                    }
                    if (ydi > 50 || ydi < -50) {
                        hud.y += ydi / 10;
                    }
                }
                hud.update();
            }
        }

        hasSpecialEffect = false;

        // The timer counts down every second tick. Landing on 30 or 60 clears it at once, so a
        // value of 70 lasts only ten decrements.
        if (hitTimer > 0 && GameCanvas.tick % 2 == 0) {
            hitTimer--;
            if (hitTimer == 30 || hitTimer == 60) {
                hitTimer = 0;
            }
        }
        // For actions with template id 77 or 73, updateState runs twice in one tick.
        if (activeAction != null && (activeAction.template.id == 77 || activeAction.template.id == 73)) {
            updateState();
        }
        updateState();
        if (hud != null) {
            hud.update();
        }
        if (charSkillEffect != null) {
            charSkillEffect.update();
        }

        if (slots[4] != null && slots[4].options != null) {
            // If several options carry template id 66, the last one wins. With none, fpsCounter
            // keeps its old value.
            for (int t = 0; t < slots[4].options.size(); t++) {
                ItemOption itEP;
                if ((itEP = (ItemOption) slots[4].options.elementAt(t)).template.id == 66) {
                    fpsCounter = itEP.param;
                }
            }
        }
        // The same 500 threshold gates starting the cast at lines 605, 656 and 767. Below it,
        // casting is dropped every tick.
        if (casting && fpsCounter < 500) {
            casting = false;
        }
        // This branch and the attacking branch read slots[4] without a null check, so they assume
        // slot 4 is filled whenever casting or attacking is set.
        if (casting) {
            if (slots[4].template.id == 443 && slots[4].upgrade >= 2) {
                if (icons[1] == 1737) {
                    hitY -= 5;
                }
                Particle particle;
                Particle particle2;
                if (facing != 1) {
                    particle = new Particle(hitX - 4, hitY, 0);
                    particle2 = new Particle(hitX - 1, hitY, 0);
                } else {
                    particle = new Particle(hitX + 4, hitY, 0);
                    particle2 = new Particle(hitX + 1, hitY, 0);
                }
                if (state != 1 || state != 6) {
                    effects.addElement(particle);
                    effects.addElement(particle2);
                }
            }
            // Particles are advanced here and dropped once their frame reaches 6.
            for (int i = 0; i < effects.size(); i++) {
                Particle sb;
                (sb = (Particle) effects.elementAt(i)).update();
                if (sb.frame >= 6) {
                    effects.removeElementAt(i);
                }
            }
        } else if (attacking) {
            if (slots[4].template.id == 524 && slots[4].upgrade >= 2) {
                Particle particle;
                Particle particle2;
                if (facing != 1) {
                    particle = new Particle(hitX, hitY, 1);
                    particle2 = new Particle(hitX2, hitY2, 1);
                } else {
                    particle = new Particle(hitX, hitY, 1);
                    particle2 = new Particle(hitX2, hitY2, 1);
                }
                // Trail particles are added only every third tick, and only in states 2 or 10.
                if ((state == 2 || state == 10) && GameCanvas.tick % 3 == 0) {
                    effects.addElement(particle);
                    effects.addElement(particle2);
                }
            }
            for (int i = 0; i < effects.size(); i++) {
                Particle sb;
                (sb = (Particle) effects.elementAt(i)).update();
                if (sb.frame >= 6) {
                    effects.removeElementAt(i);
                }
            }
        }

        // Multiplying before dividing keeps small thresholds from truncating to zero. With
        // maxDefense 1000 and threshold 30, healing starts below 300. States 5 and 14 are the
        // death slide and its end state (see case 5), and potions wait at least 3000 ms apart.
        if (equipped && autoHeal && PopupDialog.current == null && hp < maxDefense * healthThreshold / 100
                && System.currentTimeMillis() - lastPotionTime > 3000L && state != 14
                && state != 5 && hp > 0) {
            if (activeEffects.size() == 0) {
                // This loop only confirms that a usable type-16 potion at or below zone exists.
                // useHpPotion takes no slot.
                for (int i = 0; i < bag.length; i++) {
                    Item item;
                    if ((item = bag[i]) != null && item.template.type == 16 && item.template.level <= zone) {
                        GameScreen.useHpPotion();
                        lastPotionTime = System.currentTimeMillis();
                        break;
                    }
                }
            } else {
                // only when none of the active effects is of type 17
                for (int i = 0; i < activeEffects.size()
                        && ((Effect) getInstance().activeEffects.elementAt(i)).template.type != 17; i++) {
                    if (i == activeEffects.size() - 1) {
                        GameScreen.useHpPotion();
                        lastPotionTime = System.currentTimeMillis();
                    }
                }
            }
        }
        // This runs every tenth tick. The potion must be type 18 with a level exactly equal to
        // grabItemId, and the bag index is sent as the slot.
        if (equipped && autoMana && GameCanvas.tick % 10 == 0 && !GameScreen.isBusy && state != 14
                && state != 5 && hp > 0) {
            int itemLevel = GameCharacter.grabItemId;
            if (activeEffects.size() == 0) {
                for (int i = 0; i < bag.length; i++) {
                    Item item;
                    if ((item = bag[i]) != null && item.template.type == 18 && item.template.level == itemLevel) {
                        NetworkService.getInstance().useItem(i);
                        break;
                    }
                }
            } else {
                // Same last-index pattern: the potion is used only when no active effect is of
                // type 0.
                for (int i = 0; i < activeEffects.size()
                        && ((Effect) getInstance().activeEffects.elementAt(i)).template.type != 0; i++) {
                    if (i == activeEffects.size() - 1) {
                        for (int j = 0; j < bag.length; j++) {
                            Item item;
                            if ((item = bag[j]) != null && item.template.type == 18
                                    && item.template.level == itemLevel) {
                                NetworkService.getInstance().useItem(j);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // At most one skill is fired per pass, and passes are at least 500 ms apart. It picks the
        // first type-2 skill outside ids 67 to 72 that is not cooling down and whose effect is not
        // already active.
        if (equipped && autoLoot && PopupDialog.current == null && !TileMap.loading
                && getInstance().state != 14 && getInstance().state != 5 && hp > 0
                && System.currentTimeMillis() - frameStartMs > 500L) {
            for (int i = 0; i < inventory.size(); i++) {
                boolean sh = false;
                Skill itm;
                if (((itm = (Skill) inventory.elementAt(i)).template.id < 67 || itm.template.id > 72)
                        && itm != null && itm.template.type == 2 && !itm.isCoolingDown()) {
                    for (int t = 0; t < activeEffects.size(); t++) {
                        Effect eff;
                        if ((eff = (Effect) activeEffects.elementAt(t)) != null
                                && eff.template.id == itm.template.effectId) {
                            sh = true;
                            break;
                        }
                    }
                    if (!sh) {
                        GameScreen.getInstance().selectSkill(itm, true);
                        NetworkService.getInstance().sendSkillChange();
                        syncLevel();
                        frameStartMs = System.currentTimeMillis();
                        break;
                    }
                }
            }
        }
        // The autoTarget flag gates mana potions, checked every fourth tick against manaThreshold
        // percent of maxMana.
        if (equipped && autoTarget && PopupDialog.current == null && mana < maxMana * manaThreshold / 100
                && GameCanvas.tick % 4 == 0 && state != 14 && state != 5 && hp > 0) {
            GameScreen.useMpPotion();
        }

        GameCharacter monster;
        // Only class id 6 takes this path. lastClickY is used as the id passed to findCharacter.
        // It fires once that character is dead or dying, or when attackPending is set.
        if (equipped && eventPending && charClass.id == 6 && lastClickY > 0 && getInstance().state != 14
                && getInstance().state != 5 && (monster = GameScreen.findCharacter(lastClickY)) != null
                && (monster.hp <= 0 || monster.state == 14 || monster.state == 5 || attackPending)) {
            for (int i = 0; i < inventory.size(); i++) {
                Skill itm;
                if ((itm = (Skill) getInstance().inventory.elementAt(i)) != null && itm.template.type == 4) {
                    // Only the first type-4 skill is tried. Whether it is in range or not, the
                    // loop breaks after it.
                    if (MathUtil.abs(posX - monster.posX) < itm.getRangeX()
                            && MathUtil.abs(posY - monster.posY) < itm.getRangeY()) {
                        getInstance().activeAction = itm;
                        GameScreen.getInstance().useSkillOn(lastClickY);
                        attackPending = false;
                        syncLevel();
                        break;
                    }
                    InfoMessage.show(Texts.targetOutOfRange, 20, TextColors.alert);
                    break;
                }
            }
        }

        if (hp > 0) {
            for (int i = 0; i < activeEffects.size(); i++) {
                Effect eff;
                // Types 0 and 12 add amount to both hp and mana. Types 4 and 17 add it to hp only.
                // Type 13 drains 3% of maxDefense per effect tick, for example 15 of 500, but
                // never below 1 hp. Type 7 only raises hasSpecialEffect.
                if ((eff = (Effect) activeEffects.elementAt(i)).template.type != 0 && eff.template.type != 12) {
                    if (eff.template.type != 4 && eff.template.type != 17) {
                        if (eff.template.type == 13) {
                            if (GameCanvas.effectTick) {
                                hp -= maxDefense * 3 / 100;
                                if (hp <= 0) {
                                    hp = 1;
                                }
                            }
                        } else if (eff.template.type == 7) {
                            hasSpecialEffect = true;
                        }
                    } else if (GameCanvas.effectTick) {
                        hp += eff.amount;
                    }
                } else if (GameCanvas.effectTick) {
                    hp += eff.amount;
                    mana += eff.amount;
                }
            }
            // specialEffectTicks counts consecutive updates with a type-7 effect and resets on the
            // first update without one.
            if (hasSpecialEffect) {
                specialEffectTicks++;
            } else {
                specialEffectTicks = 0;
            }
            // ammo and ammoCount act as hp and mana regeneration per regen tick. The clamps after
            // them catch overshoot from every gain above.
            if (ammo > 0 && GameCanvas.regenTick) {
                hp += ammo;
            }
            if (ammoCount > 0 && GameCanvas.regenTick) {
                mana += ammoCount;
            }
            if (hp > maxDefense) {
                hp = maxDefense;
            }
            if (mana > maxMana) {
                mana = maxMana;
            }
        }

        if (followCamera) {
            // The camera leads by cameraLead in the facing direction.
            GameScreen.cameraX = posX - GameScreen.screenCenterX + GameScreen.cameraLead * facing;
            GameScreen.cameraY = posY - GameScreen.screenCenterY;
        }

        scrollOffset = (scrollOffset + 1) % 100;
        if (equipped) {
            if (target != null && (target.isDead() || !GameScreen.characters.contains(target))) {
                target = null;
            }
            // Keeps the character within 10 px of either map edge.
            if (posX < 10) {
                velX = 0;
                posX = 10;
            } else if (posX > TileMap.mapWidth - 10) {
                posX = TileMap.mapWidth - 10;
                velX = 0;
            }
            // gameOver is set before sendExit so the exit is sent only once. The return skips the
            // rest of update, including applyState.
            if (!gameOver && isInRegion()) {
                gameEnded = true;
                gameOver = true;
                NetworkService.getInstance().sendExit();
                GameCanvas.resetScreen();
                GameCanvas.resetKeys();
                return;
            }
            if (invulnerable) {
                // Invulnerability lasts 2000 ms from lastFrameMs.
                invulnerable = System.currentTimeMillis() - lastFrameMs < 2000L;
            }
            if (clearWaypoints) {
                activeDialog = null;
            }
            if (activeDialog != null && (state == 1 || state == 2)) {
                state = 2;
                if (posX - activeDialog.x > 0) {
                    facing = -1;
                    // Arrival counts as coming within 10 px on the side being approached.
                    if (posX - activeDialog.x <= 10) {
                        activeDialog = null;
                    }
                } else {
                    facing = 1;
                    if (posX - activeDialog.x >= -10) {
                        activeDialog = null;
                    }
                }
                if (activeDialog != null) {
                    velX = getAdjustedWidth() * facing;
                    velY = 0;
                }
            }
            processInput();
            // After 500 ms idle following a move, one position send is forced. isTitleShown makes
            // this happen once per stop.
            if (state != 1 && state != 6) {
                lastMoveTime = System.currentTimeMillis();
                isTitleShown = true;
            } else if (System.currentTimeMillis() - lastMoveTime > 500L && isTitleShown) {
                isInitialised = true;
                isTitleShown = false;
                lastMoveTime = System.currentTimeMillis();
            }
        } else {
            // Every 20 ticks isAlive is recomputed. It clears when another character is on the
            // same row within 35 px, or has a posY 1 to 31 px smaller and is within 24 px
            // horizontally.
            if (GameCanvas.tick % 20 == 0 && cooldown >= 0) {
                isAlive = true;
                for (int i = 0; i < GameScreen.characters.size(); i++) {
                    GameCharacter other = null;
                    try {
                        other = (GameCharacter) GameScreen.characters.elementAt(i);
                    } catch (Exception e) {
                    }
                    if (other != null && !other.equals(this) && (other.posY == posY
                            && MathUtil.abs(other.posX - posX) < 35
                            || posY - other.posY < 32 && posY - other.posY > 0
                            && MathUtil.abs(other.posX - posX) < 24)) {
                        isAlive = false;
                    }
                }
            }
            if (state == 1 || state == 6) {
                boolean go = false;
                if (activeDialog != null) {
                    // Within 4 px on both axes the character snaps onto the waypoint. It then
                    // either stands, if tile flag 2 is underfoot, or starts falling.
                    if (abs(activeDialog.x - posX) < 4 && abs(activeDialog.y - posY) < 4) {
                        posX = activeDialog.x;
                        posY = activeDialog.y;
                        activeDialog = null;
                        if ((TileMap.getTileType(posX, posY) & 2) == 2) {
                            resetAnimState();
                            GameCanvas.getInstance().addFootstep(-1, posX + 8, posY);
                            GameCanvas.getInstance().addFootstep(1, posX - 8, posY);
                        } else {
                            state = 4;
                            velY = 0;
                        }
                        go = true;
                    } else if (posY == activeDialog.y) {
                        if (posX != activeDialog.x) {
                            // Halving the gap goes 100→120→130→135 toward 140. Integer division
                            // can stall one pixel short, and the 4 px snap above resolves that.
                            posX = (posX + activeDialog.x) / 2;
                            frameSet = GameCanvas.tick % 5 + 2;
                        }
                    } else if (posY < activeDialog.y) {
                        frameSet = 12;
                        posX = (posX + activeDialog.x) / 2;
                        if (velY < 0) {
                            velY = 0;
                        }
                        posY += velY;
                        if ((TileMap.getTileType(posX, posY) & 2) == 2) {
                            GameCanvas.getInstance().addFootstep(-1, posX + 8, posY);
                            GameCanvas.getInstance().addFootstep(1, posX - 8, posY);
                        }
                        // velY grows by one each tick. Past 16, posY also halves its distance to
                        // the target.
                        velY++;
                        if (velY > 16) {
                            posY = (posY + activeDialog.y) / 2;
                        }
                    } else {
                        frameSet = 7;
                        posX = (posX + activeDialog.x) / 2;
                        posY = (posY + activeDialog.y) / 2;
                    }
                } else {
                    go = true;
                }
                if (go && collidables.size() > 0) {
                    // With more than 5 waypoints queued, the character skips to the last one,
                    // empties the queue and idles. The return skips applyState this tick.
                    if (collidables.size() > 5) {
                        // too far behind: jump straight to the last waypoint
                        activeDialog = (Waypoint) collidables.lastElement();
                        collidables.removeElementAt(0);
                        posX = activeDialog.x;
                        posY = activeDialog.y;
                        collidables.removeAllElements();
                        state = 6;
                        activeDialog = null;
                        return;
                    }
                    activeDialog = (Waypoint) collidables.firstElement();
                    collidables.removeElementAt(0);
                    // Kind 2 walks at speed 5. Kind 3 jumps with velY −10. Kind 4 falls. Any other
                    // kind teleports. When dx is 0, facing keeps its old value.
                    if (activeDialog.kind == 2) {
                        state = 2;
                        if (posX - activeDialog.x > 0) {
                            facing = -1;
                        } else if (posX - activeDialog.x < 0) {
                            facing = 1;
                        }
                        velX = 5 * facing;
                        velY = 0;
                    } else if (activeDialog.kind == 3) {
                        state = 3;
                        GameCanvas.getInstance().addFootstep(-1, posX + 8, posY);
                        GameCanvas.getInstance().addFootstep(1, posX - 8, posY);
                        if (posX - activeDialog.x > 0) {
                            facing = -1;
                        } else if (posX - activeDialog.x < 0) {
                            facing = 1;
                        }
                        // Rising from −10 by one per tick takes about ten ticks, so a 90 px gap
                        // gives velX 10.
                        velX = abs(posX - activeDialog.x) / 9 * facing;
                        velY = -10;
                    } else if (activeDialog.kind == 4) {
                        state = 4;
                        if (posX - activeDialog.x > 0) {
                            facing = -1;
                        } else if (posX - activeDialog.x < 0) {
                            facing = 1;
                        }
                        velX = abs(posX - activeDialog.x) / 9 * facing;
                        velY = 0;
                    } else {
                        posX = activeDialog.x;
                        posY = activeDialog.y;
                        activeDialog = null;
                    }
                }
                if (state == 6) {
                    // Frames 8 to 11 cycle until animFrame passes 5, then the idle frame takes
                    // over.
                    if (frameSet >= 8 && frameSet <= 11) {
                        frameSet++;
                        animFrame++;
                        if (frameSet > 11) {
                            frameSet = 8;
                        }
                        if (animFrame > 5) {
                            frameSet = 0;
                        }
                    }
                    // Frame 1 shows for animFrame 1 to 6 and frame 0 for 7 to 10, then the count
                    // wraps.
                    if (frameSet <= 1) {
                        animFrame++;
                        if (animFrame > 6) {
                            frameSet = 0;
                        } else {
                            frameSet = 1;
                        }
                        if (animFrame > 10) {
                            animFrame = 0;
                        }
                    }
                }
                stillX = posX;
                stillY = posY;
                // The buff and the attack reset wait until 7000 ms have passed since the last
                // damage.
                if (System.currentTimeMillis() - lastDamageTime > 7000L) {
                    if (!casting && isAttackingLeft() && fpsCounter >= 500) {
                        casting = true;
                        EffectManager.addCharacterEffect(60, this, 1);
                    }
                    if (attacking && isAttackingRight()) {
                        attacking = false;
                        attackReady = true;
                    }
                }
            }
        }

        // While faceDir counts down, frame 21 is forced and the whole state switch is skipped, so
        // there is no movement.
        if (faceDir > 0) {
            frameSet = 21;
            faceDir--;
        } else {
            switch (state) {
                case 1:
                    enraged = false;
                    waitTicks = 0;
                    if (casting) {
                        if (facing == 1) {
                            hitX = posX + 21 + 4;
                            hitY = posY - 15;
                        } else {
                            hitX = posX - 24 - 4;
                            hitY = posY - 15;
                        }
                    }
                    for (int i = 0; i < effects.size(); i++) {
                        Particle ss;
                        (ss = (Particle) effects.elementAt(i)).update();
                        if (ss.frame >= 6) {
                            effects.removeElementAt(i);
                        }
                    }
                    velX = 0;
                    velY = 0;
                    animFrame++;
                    stillX = posX;
                    stillY = posY;
                    if (animFrame > 30) {
                        animFrame = 0;
                    }
                    // Idle frame 0 shows for the first 5 of every 15 counts and frame 1 for the
                    // rest.
                    if (animFrame % 15 < 5) {
                        frameSet = 0;
                    } else {
                        frameSet = 1;
                    }
                    updateTileFlags();
                    if (System.currentTimeMillis() - lastDamageTime > 7000L) {
                        if (!casting && isAttackingLeft() && fpsCounter >= 500) {
                            casting = true;
                            EffectManager.addCharacterEffect(60, this, 1);
                        }
                        if (attacking && isAttackingRight()) {
                            attacking = false;
                            attackReady = true;
                        }
                    }
                    break;
                case 2: {
                    if (attacking) {
                        waitTicks++;
                        if (slots[4].template.id == 485 && slots[4].upgrade >= 4) {
                            enraged = true;
                        }
                        if (waitTicks > 20) {
                            enraged = false;
                        }
                    }

                    if (casting) {
                        if (facing == 1) {
                            if (icons[castLevel] == 1737) {
                                hitX = posX + 21 + 4;
                                hitY = posY - 19;
                            } else {
                                hitX = posX + 21 + 4;
                                hitY = posY - 16;
                            }
                        } else if (icons[castLevel] == 1737) {
                            hitX = posX - 24 - 4;
                            hitY = posY - 19;
                        } else {
                            hitX = posX - 24 - 4;
                            hitY = posY - 16;
                        }
                    } else if (attacking) {
                        if (facing == 1) {
                            hitX = posX + 15;
                            hitX2 = posX - 25;
                            hitY = posY;
                            hitY2 = posY;
                        } else {
                            hitX = posX - 18;
                            hitX2 = posX + 25;
                            hitY = posY;
                            hitY2 = posY;
                        }
                    }

                    int stx = 0;
                    if (!equipped && activeDialog != null) {
                        stx = abs(posX - activeDialog.x);
                    }
                    animFrame++;
                    if (animFrame >= 10) {
                        animFrame = 0;
                    }
                    // animFrame 0 to 9 shifted right by one gives walk frames 2 to 6.
                    frameSet = (animFrame >> 1) + 2;

                    // Flag 0x40 just above the feet halves speed. The arithmetic shift rounds
                    // toward minus infinity, so 7 gives 3 and −7 gives −4.
                    if ((TileMap.getTileType(posX, posY - 1) & 0x40) == 64) {
                        posX += velX >> 1;
                    } else {
                        posX += velX;
                    }

                    if (facing == 1) {
                        if (GameScreen.runMode != 1) {
                            // Flag 4 marks a wall on the right and flag 8 one on the left. Both
                            // are probed effectYOffset px above the feet at the body edge.
                            if (TileMap.hasFlag(posX + halfWidth, posY - effectYOffset, 4)) {
                                if (equipped) {
                                    velX = 0;
                                    // Places the body edge flush against the wall tile's left
                                    // side.
                                    posX = TileMap.tileLeft(posX + halfWidth) - halfWidth;
                                } else {
                                    stopMoving();
                                }
                            }
                        } else if (TileMap.hasFlag(posX + halfWidth, posY - effectYOffset, 4)) {
                            if (equipped) {
                                state = 3;
                                if (state == 3) {
                                    velY -= 10;
                                }
                            } else {
                                stopMoving();
                            }
                        }
                    } else if (GameScreen.runMode != 1) {
                        if (TileMap.hasFlag(posX - halfWidth - 1, posY - effectYOffset, 8)) {
                            if (equipped) {
                                velX = 0;
                                // Places the body edge just past the right side of the wall tile
                                // on the left.
                                posX = TileMap.tileLeft(posX - halfWidth - 1) + TileMap.tileSize + halfWidth;
                            } else {
                                stopMoving();
                            }
                        }
                    } else if (TileMap.hasFlag(posX - halfWidth - 1, posY - effectYOffset, 8)) {
                        if (equipped) {
                            state = 3;
                            if (state == 3) {
                                velY -= 10;
                            }
                        } else {
                            stopMoving();
                        }
                    }

                    if (!attacking && isAttackingRight()) {
                        attacking = true;
                        attackReady = false;
                    }
                    if (!casting && isAttackingLeft() && fpsCounter >= 500) {
                        // buff starts only after moving far enough from where the character last stood
                        distanceX = MathUtil.abs(posX - stillX);
                        distanceY = MathUtil.abs(posY - stillY);
                        distanceX = distanceX > distanceY ? distanceX : distanceY;
                        if (equipped && distanceX > 150 || !equipped && distanceX > 40) {
                            casting = true;
                            EffectManager.addCharacterEffect(60, this, 1);
                        }
                        distanceY = 0;
                        distanceX = 0;
                    }

                    // Equipped walking loses one unit of speed per tick, and the animation resets
                    // once speed reaches 0.
                    if (equipped) {
                        if (velX > 0) {
                            velX--;
                        } else if (velX < 0) {
                            velX++;
                        } else {
                            resetAnimState();
                        }
                    }

                    // Without ground flag 2 underfoot, an equipped character that moved since the
                    // last send starts falling at 3 px per tick. Others stop.
                    if ((TileMap.getTileType(posX, posY) & 2) != 2) {
                        if (equipped) {
                            if ((posX - savedX != 0 || posY - savedY != 0) && equipped) {
                                frameSet = 7;
                                state = 4;
                                velX = 3 * facing;
                                baseAttack = 0;
                            }
                        } else {
                            stopMoving();
                        }
                    }
                    // stx is the gap at the start of the tick, so a growing gap means the waypoint
                    // was overshot.
                    if (!equipped && activeDialog != null && abs(posX - activeDialog.x) > stx) {
                        stopMoving();
                    }

                    if (attacking) {
                        if (GameCanvas.tick % 5 == 0) {
                            // facing << 5 places the effect 32 px behind, facing << 3 places
                            // footsteps 8 px behind, and facing << 4 places effects 16 px behind.
                            EffectManager.addDirectedEffect(120, posX - (facing << 5), posY, 0, (byte) facing);
                        }
                    } else {
                        GameCanvas.getInstance().addFootstep(facing, posX - (facing << 3), posY);
                    }

                    updateTileFlags();

                    int effPosX = posX - (facing << 4);
                    int effPosY = posY;
                    // Only upgrade 4 or higher with a nonzero kind code emits these, every eighth
                    // tick.
                    if (casting && slots[4].upgrade >= 4 && getKindCode() > 0 && GameCanvas.tick % 8 == 0) {
                        if (getKindCode() == 1) {
                            EffectManager.addEffect(116, effPosX, effPosY, 2);
                        } else if (getKindCode() == 2) {
                            EffectManager.addEffect(117, effPosX, effPosY, 2);
                        } else if (getKindCode() == 3) {
                            EffectManager.addEffect(118, effPosX, effPosY, 2);
                        }
                    }
                    break;
                }
                case 3:
                    enraged = false;
                    waitTicks = 0;
                    if (casting) {
                        if (facing == 1) {
                            hitX = posX + 21 + 4;
                            hitY = posY - 30;
                        } else {
                            hitX = posX - 23 - 4;
                            hitY = posY - 30;
                        }
                    }
                    if (GameScreen.runMode == 1) {
                        if (facing == 1) {
                            velX = 5;
                        } else {
                            velX = -5;
                        }
                    }
                    if (isAttackingRight()) {
                        attacking = true;
                        attackReady = false;
                    }
                    // Gravity adds one per tick after the move. Hitting the top sets velY to −1,
                    // which becomes 0 and ends the rise in this same tick.
                    posX += velX;
                    posY += velY;
                    if (posY < 0) {
                        posY = 0;
                        velY = -1;
                    }
                    velY++;

                    // Clamps velX so a non-equipped jumper neither passes nor backs away from its
                    // waypoint.
                    if (!equipped && activeDialog != null) {
                        int dX;
                        if ((dX = activeDialog.x - posX) > 0) {
                            if (velX > dX) {
                                velX = dX;
                            }
                            if (velX < 0) {
                                velX = dX;
                            }
                        } else if (dX < 0) {
                            if (velX < dX) {
                                velX = dX;
                            }
                            if (velX > 0) {
                                velX = dX;
                            }
                        } else {
                            velX = dX;
                        }
                    }

                    if (animFrame == 0) {
                        frameSet = 7;
                    } else {
                        frameSet = 23;
                    }
                    if (animated) {
                        // The last rising ticks, velY −3 to 0, show frames 8 to 11.
                        if (velY == -3) {
                            frameSet = 8;
                        } else if (velY == -2) {
                            frameSet = 9;
                        } else if (velY == -1) {
                            frameSet = 10;
                        } else if (velY == 0) {
                            frameSet = 11;
                        }
                    }
                    if (facing == 1) {
                        // A wall stops the jump only within 12 px of the tile's left edge.
                        if ((TileMap.getTileType(posX + halfWidth, posY - 1) & 4) == 4
                                && posX <= TileMap.tileLeft(posX + halfWidth) + 12) {
                            posX = TileMap.tileLeft(posX + halfWidth) - halfWidth;
                            velX = 0;
                        }
                    } else if ((TileMap.getTileType(posX - halfWidth, posY - 1) & 8) == 8
                            && posX >= TileMap.tileLeft(posX - halfWidth) + 12) {
                        posX = TileMap.tileLeft(posX + 24 - halfWidth) + halfWidth;
                        velX = 0;
                    }
                    // At the apex an equipped character switches to falling. Here baseAttack is a
                    // flag, while state 5 reads it as a target x.
                    if (velY == 0) {
                        if (equipped) {
                            landingY = posY;
                            state = 4;
                            animFrame = 0;
                            if (animated) {
                                baseAttack = 1;
                            } else {
                                baseAttack = 0;
                            }
                            velY = 1;
                        } else {
                            stopMoving();
                        }
                    }
                    if (equipped && !gameOver && isInRegion()) {
                        gameOver = true;
                        gameEnded = true;
                        NetworkService.getInstance().sendExit();
                        GameCanvas.resetScreen();
                        GameCanvas.resetKeys();
                        // This break leaves only the switch, so the rest of update still runs,
                        // unlike the return at line 434.
                        break;
                    }
                    if (baseDefense < 0) {
                        baseDefense++;
                    }
                    // Flag 8192 at head height ends the rise. The posY guard keeps the probe from
                    // going above row 0.
                    if (posY > bodyHeight && TileMap.hasFlag(posX, posY - bodyHeight, 8192)) {
                        if (equipped) {
                            state = 4;
                            animFrame = 0;
                            baseAttack = 0;
                            velY = 1;
                        } else {
                            stopMoving();
                        }
                    }
                    if (!equipped && activeDialog != null && posY < activeDialog.y) {
                        stopMoving();
                    }
                    break;
                case 4:
                    enraged = false;
                    waitTicks = 0;
                    if (casting) {
                        if (facing == 1) {
                            hitX = posX + 21 + 4;
                            hitY = posY - 19;
                        } else {
                            hitX = posX - 24;
                            hitY = posY - 20;
                        }
                    }
                    fall();
                    break;
                case 5:
                    enraged = false;
                    waitTicks = 0;
                    animFrame++;
                    // The death slide closes a quarter of the x gap per tick (40→30→23→18). For 7
                    // ticks y rises by 9 down to 3 px, then closes by quarters. It ends within 4
                    // px in x and 10 px in y.
                    posX += (baseAttack - posX) / 4;
                    if (animFrame > 7) {
                        posY += (baseDefense - posY) / 4;
                    } else {
                        posY += animFrame - 10;
                    }
                    if (MathUtil.abs(baseAttack - posX) < 4 && MathUtil.abs(baseDefense - posY) < 10) {
                        posX = baseAttack;
                        posY = baseDefense;
                        state = 14;
                        setAction(60);
                        if (equipped) {
                            GameScreen.getInstance().onPlayerDeath();
                        }
                    }
                    frameSet = 21;
                    break;
                case 6:
                    enraged = false;
                    waitTicks = 0;
                    if (frameSet == 21 && faceDir <= 0) {
                        frameSet = 0;
                    }
                    break;
                case 9:
                    enraged = false;
                    waitTicks = 0;
                    posX += velX * facing;
                    // fallTimer acts as vertical speed here. Reaching 0 needs at least one queued
                    // waypoint in collidables.
                    posY += fallTimer;
                    fallTimer++;
                    if (animFrame == 0) {
                        frameSet = 7;
                    } else {
                        frameSet = 23;
                    }
                    if (animated) {
                        if (fallTimer == -3) {
                            frameSet = 8;
                        } else if (fallTimer == -2) {
                            frameSet = 9;
                        } else if (fallTimer == -1) {
                            frameSet = 10;
                        } else if (fallTimer == 0) {
                            frameSet = 11;
                        }
                    }
                    if (fallTimer == 0) {
                        state = 6;
                        ((Waypoint) collidables.firstElement()).kind = 4;
                        animFrame = 0;
                        velY = 1;
                    }
                    break;
                case 10: {
                    enraged = false;
                    waitTicks = 0;
                    // State 10 holds only while flag 64 stays under the feet.
                    if (!TileMap.hasFlag(posX, posY, 64)) {
                        state = 4;
                    }
                    animFrame++;
                    if (animFrame >= 5) {
                        animFrame = 0;
                    }
                    frameSet = animFrame + 2;
                    if (facing == 1) {
                        if (TileMap.hasFlag(posX + halfWidth, posY - 1, 4)) {
                            velX = 0;
                            posX = TileMap.tileLeft(posX + halfWidth) - halfWidth;
                        }
                    } else if (TileMap.hasFlag(posX - halfWidth - 1, posY - 1, 8)) {
                        velX = 0;
                        posX = TileMap.tileLeft(posX - halfWidth - 1) + TileMap.tileSize + halfWidth;
                    }
                    posX += velX;
                    if (velX > 0) {
                        velX--;
                    } else if (velX < 0) {
                        velX++;
                    } else if (posX - savedX != 0) {
                        if (equipped && System.currentTimeMillis() - (createdAt + cachedCount) >= 0L) {
                            isInitialised = true;
                        }
                        state = 11;
                    }
                    GameCanvas.getInstance();
                    GameCanvas.addRipple(posX, posY);
                    GameCanvas.getInstance().addFootstep(facing, posX - (facing << 3), posY);
                    break;
                }
                case 11:
                    enraged = false;
                    waitTicks = 0;
                    climb();
                    break;
                case 12:
                    enraged = false;
                    waitTicks = 0;
                    walk();
                    break;
                case 13:
                    enraged = false;
                    waitTicks = 0;
                    break;
                case 14:
                    enraged = false;
                    waitTicks = 0;
                    break;
                default:
                    break;
            }
        }
        // This is a one-shot request, cleared after use.
        if (guardA != 0 || colCount != 0) {
            resetMovement(guardA, colCount);
            guardA = 0;
            colCount = 0;
        }
        if (teleportData != null) {
            // teleportData holds a counter, x and y. An effect plays at the start, 10 ticks pass,
            // then the character moves and the effect plays again.
            if (teleportData[0] == 0) {
                teleportData[0]++;
                EffectManager.addCharacterEffect(60, this, 1);
            } else if (teleportData[0] < 10) {
                teleportData[0]++;
            } else {
                posX = teleportData[1];
                posY = teleportData[2];
                teleportData = null;
                EffectManager.addCharacterEffect(60, this, 1);
                if (equipped) {
                    // Camera mode 1 is used when the landing spot has no ground, otherwise mode 0.
                    if ((TileMap.getTileType(posX, posY) & 2) != 2) {
                        state = 4;
                        getInstance().setCameraPosition(GameScreen.constants[38], 1);
                    } else {
                        getInstance().setCameraPosition(GameScreen.constants[38], 0);
                    }
                }
            }
        }

        // A non-equipped character with nothing queued snaps back to its spawn. A spawn of 0 on
        // either axis turns this off.
        if (!equipped && collidables.size() == 0 && spawnX != 0 && spawnY != 0 && activeDialog == null) {
            if (spawnX != posX) {
                posX = spawnX;
            }
            if (spawnY != posY) {
                posY = spawnY;
            }
            if (hp > 0) {
                state = 6;
            }
        }
        anchorY++;
        if (anchorY > 5) {
            anchorY = 0;
        }
        checkStuck();
        // This runs last so applyState sees every state change made above. The returns at lines
        // 434 and 540 skip it.
        super.applyState((byte) 0, state);
    }
}
