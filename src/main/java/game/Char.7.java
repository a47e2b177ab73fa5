/*
 * Draws an on-screen character each paint call and keeps its per-paint animation counters. The
 * character is drawn in this order: body, label stack, the playback of a skill being cast, hit
 * animations on struck targets, timed effects, flames, aura, the effect list and an overlay. Each
 * paint call advances the skill frame index, the effect steps and the target frames by one, so the
 * paint rate sets how fast these animations play. Going off screen cancels a cast in progress.
 * Helper methods pick the HP bar fill and colour, the name position and the sprite id sets for
 * weapon, wing, horse and special poses.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Char extends Actor {

    public Char target;
    public Char follower;
    public boolean busy;
    public boolean dead;
    public boolean hidden;
    private int idleTicks = 0;
    private int actionTimer = 0;
    public CharSprite sprite;
    public long expireTime;
    public long lastTick;
    public int posX = 24; // Current X coordinate of character
    public int posY = 24; // Current Y coordinate of character
    /**
     * Compared against 1, 5, 6, 14 and 15 while drawing. The starting value 5 makes drawHpBar draw
     * an empty bar.
     */
    public int state = 5;
    /**
     * When 1, skill effect offsets are added to posX and sprites get flag 0. Any other value
     * subtracts the offsets and passes flag 2.
     */
    public int facing = 1;
    /**
     * The label stack compares this with the negated cooldown of getInstance(). Status icons are
     * drawn only when it is zero or more.
     */
    public int cooldown;
    public int combatLevel;
    public int hitPoints;
    public int currentHitpoints;
    /**
     * Divisor of the HP bar ratio in drawHpBar, so it must be nonzero or the division throws
     * ArithmeticException.
     */
    public int equipMask;
    public int energyBoost;
    public long lastAttackTime;
    public int attackSpeed;
    public int bounceX;
    public int bounceY;
    public String name;
    public String chatText = "";
    public byte moveType;
    /**
     * Vertical base for the name and the label stack. Both start this many pixels above posY.
     */
    public int fallLimit = 32;
    /**
     * The burning flame sprites are drawn this many pixels above posY.
     */
    private int height = 16;
    public boolean inCombat;
    public int frameIndex;
    public boolean attacking = false;
    public boolean casting = false;
    public Controller controller;
    private EffectList effects = new EffectList();
    /**
     * Outside combat, the name label is drawn only while this is true and the character is not
     * getInstance().nearestUnit.
     */
    private boolean clearOfOthers = true;
    public Item[] equipment2;
    public Item[] slots2 = new Item[5];
    public byte combatStyle;
    public Overlay nearestItem;
    public Overlay aura;
    public Guild guild;
    public Char nearestUnit;
    public Clan clan;
    public short[] buffIds;
    /**
     * Starts negative, so the attacker status icon appears only after a positive id is stored.
     */
    public int lastAttackerId = -9999;
    /**
     * The curse icon is drawn only while this is zero or more, so the negative start value keeps
     * it hidden.
     */
    public int curseTimer = -9999;
    /**
     * Values 1–29, 31–59 and 61–89 each pick a different icon. The values 30 and 60, any value of
     * 90 or more, and any value of zero or less fall through to the cooldown-based icons.
     */
    public byte flashTimer;
    public boolean captured;
    private int hitFlash = 0;
    private boolean burning;
    public short weaponId = -1;
    /**
     * Frame index into hitAnim. A value of -1 means no hit animation is playing.
     */
    private int hitAnimFrame = -1;
    /**
     * Frame index into effect. A value of -1 means idle. The index advances only on even ticks.
     */
    public int effectTimer = -1;
    private Animation hitAnim;
    public Animation effect;
    /**
     * Index of the next SkillFrame to play from getFrames(). Setting it to the array length ends
     * playback.
     */
    private int spellIndex2;
    private int hitAnimStep;
    private int effectStep;
    private int auraStep;
    /**
     * X offset of hitEffect, taken from the skill frame. Zero means it has not been captured yet,
     * so it is read again on each paint until it is nonzero.
     */
    private int distance;
    private int effectOffsetX;
    private int auraOffsetX;
    private int hitOffsetY;
    private int effectOffsetY;
    private int auraOffsetY;
    private Animation hitEffect = null;
    private Animation effectAnim = null;
    private Animation auraAnim = null;
    public SkillEffect dialog = null;
    /**
     * Non-null while a skill cast is playing. paint only steps through the frames while this is
     * set.
     */
    public Skill activeMenu2;
    /**
     * Targets struck by the current skill. A slot becomes null once its hit animation has played
     * through.
     */
    public SkillTarget[] hitTargets;
    private byte animState;

    public void paint(Graphics graphics) {
        // Off screen, a running cast is ended at once by moving spellIndex2 past the last frame
        // and dropping its targets and effects. Otherwise it would resume mid-way when the
        // character came back into view.
        if (!isOnScreen()) {
            if (activeMenu2 != null) {
                spellIndex2 = getFrames().length;
                activeMenu2 = null;
                hitTargets = null;
                hitAnim = null;
                effect = null;
                hitAnimFrame = -1;
                effectTimer = -1;
            }
        } else {
            drawFrame(graphics, posX, posY, 0);
            // After drawFrame, state 15 or a positive first buff id skips the labels, body, skill
            // effects and all overlays for this paint.
            if (state == 15) {
                return;
            } else if (buffIds != null && buffIds[0] > 0) {
                return;
            }
            drawLabels(graphics);

            // One skill frame is played per paint. Its frame number drives the body pose through
            // frameIndex before paintBody runs.
            if (activeMenu2 != null && spellIndex2 < getFrames().length) {
                // Play the current frame of the skill being cast
                try {
                    SkillFrame[] frames = getFrames();
                    frameIndex = frames[spellIndex2].frame;
                    // A nonzero effect id starts that effect anew: its offsets are cleared, its
                    // step goes to 0, and the id is reduced by 1 to index effectAnimations. For
                    // example, effectId1 = 3 selects effectAnimations[2].
                    if (frames[spellIndex2].effectId1 != 0) {
                        hitEffect = GameScreen.effectAnimations[frames[spellIndex2].effectId1 - 1];
                        hitOffsetY = 0;
                        distance = 0;
                        hitAnimStep = 0;
                    }
                    if (frames[spellIndex2].effectId2 != 0) {
                        effectAnim = GameScreen.effectAnimations[frames[spellIndex2].effectId2 - 1];
                        effectOffsetY = 0;
                        effectOffsetX = 0;
                        effectStep = 0;
                    }
                    if (frames[spellIndex2].effectId3 != 0) {
                        auraAnim = GameScreen.effectAnimations[frames[spellIndex2].effectId3 - 1];
                        auraOffsetY = 0;
                        auraOffsetX = 0;
                        auraStep = 0;
                    }
                    // Each skill frame with an attached effect builds a new SkillEffect that
                    // replaces the previous one. It is placed at posX plus attachedX whichever way
                    // the character faces.
                    if (frames != null && frames[spellIndex2] != null && frames[spellIndex2].attachedEffectId != 0) {
                        dialog = new SkillEffect(this, GameScreen.skillEffects[frames[spellIndex2].attachedEffectId - 1]);
                        dialog.mode = 10;
                        dialog.x = posX + frames[spellIndex2].attachedX;
                        dialog.y = posY + frames[spellIndex2].attachedY;
                    }
                    paintBody(graphics);
                    // Each of the three effect animations moves one step per paint, independently
                    // of spellIndex2. An effect started on one skill frame can therefore keep
                    // playing across later frames, until its own frames run out and it clears
                    // itself.
                    if (facing == 1) {
                        if (hitEffect != null) {
                            // Offsets are captured from the skill frame on which they are first
                            // nonzero and then held. The effect stays in place even if later skill
                            // frames give other offsets.
                            if (distance == 0) {
                                distance = frames[spellIndex2].effectX1;
                            }
                            if (hitOffsetY == 0) {
                                hitOffsetY = frames[spellIndex2].effectY1;
                            }
                            // Position = character position + captured offset + that animation
                            // frame's own offset. For example, posX 100, distance 20 and frame
                            // offsetX -4 give x = 116.
                            SpriteDrawer.drawSprite(graphics, hitEffect.frames[hitAnimStep].graphic,
                                    posX + distance + hitEffect.frames[hitAnimStep].offsetX,
                                    posY + hitOffsetY + hitEffect.frames[hitAnimStep].offsetY, 0, 3);
                            hitAnimStep++;
                            if (hitAnimStep >= hitEffect.frames.length) {
                                hitEffect = null;
                                hitOffsetY = 0;
                                distance = 0;
                                hitAnimStep = 0;
                            }
                        }
                        if (effectAnim != null) {
                            if (effectOffsetX == 0) {
                                effectOffsetX = frames[spellIndex2].effectX2;
                            }
                            if (effectOffsetY == 0) {
                                effectOffsetY = frames[spellIndex2].effectY2;
                            }
                            SpriteDrawer.drawSprite(graphics, effectAnim.frames[effectStep].graphic,
                                    posX + effectOffsetX + effectAnim.frames[effectStep].offsetX,
                                    posY + effectOffsetY + effectAnim.frames[effectStep].offsetY, 0, 3);
                            effectStep++;
                            if (effectStep >= effectAnim.frames.length) {
                                effectAnim = null;
                                effectOffsetY = 0;
                                effectOffsetX = 0;
                                effectStep = 0;
                            }
                        }
                        if (auraAnim != null) {
                            if (auraOffsetX == 0) {
                                auraOffsetX = frames[spellIndex2].effectX3;
                            }
                            if (auraOffsetY == 0) {
                                auraOffsetY = frames[spellIndex2].effectY3;
                            }
                            SpriteDrawer.drawSprite(graphics, auraAnim.frames[auraStep].graphic,
                                    posX + auraOffsetX + auraAnim.frames[auraStep].offsetX,
                                    posY + auraOffsetY + auraAnim.frames[auraStep].offsetY, 0, 3);
                            auraStep++;
                            if (auraAnim.frames != null && auraStep >= auraAnim.frames.length) {
                                auraAnim = null;
                                auraOffsetY = 0;
                                auraOffsetX = 0;
                                auraStep = 0;
                            }
                        }
                    } else {
                        // Facing left: offsets are mirrored
                        if (hitEffect != null) {
                            if (distance == 0) {
                                distance = frames[spellIndex2].effectX1;
                            }
                            if (hitOffsetY == 0) {
                                hitOffsetY = frames[spellIndex2].effectY1;
                            }
                            SpriteDrawer.drawSprite(graphics, hitEffect.frames[hitAnimStep].graphic,
                                    posX - distance - hitEffect.frames[hitAnimStep].offsetX,
                                    posY + hitOffsetY + hitEffect.frames[hitAnimStep].offsetY, 2, 3);
                            hitAnimStep++;
                            if (hitAnimStep >= hitEffect.frames.length) {
                                hitEffect = null;
                                hitAnimStep = 0;
                                distance = 0;
                                hitOffsetY = 0;
                            }
                        }
                        if (effectAnim != null) {
                            if (effectOffsetX == 0) {
                                effectOffsetX = frames[spellIndex2].effectX2;
                            }
                            if (effectOffsetY == 0) {
                                effectOffsetY = frames[spellIndex2].effectY2;
                            }
                            SpriteDrawer.drawSprite(graphics, effectAnim.frames[effectStep].graphic,
                                    posX - effectOffsetX - effectAnim.frames[effectStep].offsetX,
                                    posY + effectOffsetY + effectAnim.frames[effectStep].offsetY, 2, 3);
                            effectStep++;
                            if (effectStep >= effectAnim.frames.length) {
                                effectAnim = null;
                                effectStep = 0;
                                effectOffsetX = 0;
                                effectOffsetY = 0;
                            }
                        }
                        if (auraAnim != null) {
                            if (auraOffsetX == 0) {
                                auraOffsetX = frames[spellIndex2].effectX3;
                            }
                            if (auraOffsetY == 0) {
                                auraOffsetY = frames[spellIndex2].effectY3;
                            }
                            SpriteDrawer.drawSprite(graphics, auraAnim.frames[auraStep].graphic,
                                    posX - auraOffsetX - auraAnim.frames[auraStep].offsetX,
                                    posY + auraOffsetY + auraAnim.frames[auraStep].offsetY, 2, 3);
                            auraStep++;
                            if (auraAnim.frames != null && auraStep >= auraAnim.frames.length) {
                                auraAnim = null;
                                auraStep = 0;
                                auraOffsetX = 0;
                                auraOffsetY = 0;
                            }
                        }
                    }
                    // If any step above throws, this increment is skipped and the same skill frame
                    // is tried again on the next paint.
                    spellIndex2++;
                } catch (Exception e) {
                    System.out.println("loi paint charskill");
                }
            } else {
                paintBody(graphics);
            }

            // The attached skill effect keeps drawing after the cast ends, until it is replaced or
            // set to null elsewhere.
            if (dialog != null) {
                dialog.draw(graphics);
            }

            // The hurt reaction, attacker link, sound and hit splat fire once per target, guarded
            // by done. The target's hit animation then plays one frame per paint at the target's
            // position.
            if (hitTargets != null) {
                for (int i = 0; i < hitTargets.length; i++) {
                    if (hitTargets[i] != null) {
                        if (hitTargets[i].unit != null) {
                            if (!hitTargets[i].done) {
                                hitTargets[i].unit.startHurt();
                                hitTargets[i].unit.attacker = this;
                                if (inCombat) {
                                    getInstance();
                                    getInstance();
                                    Sound.play(11);
                                }
                                // Targets whose status is 98 or 99 still get the hurt reaction but
                                // no hit splat.
                                if (hitTargets[i].unit.status != 98 && hitTargets[i].unit.status != 99) {
                                    // The splat is placed at half the target's height above its
                                    // base and gets this character's facing.
                                    GameScreen.addHitSplat(
                                            hitTargets[i].unit.x,
                                            hitTargets[i].unit.y - (hitTargets[i].unit.height >> 1),
                                            facing);
                                }
                                hitTargets[i].done = true;
                            }
                            SpriteDrawer.drawSprite(graphics, hitTargets[i].getFrame(), hitTargets[i].unit.x, hitTargets[i].unit.y, 0, 33);
                        } else if (hitTargets[i].npc != null) {
                            if (!hitTargets[i].done) {
                                // For this kind of target, the hit state and overlay 49 are set
                                // only when its cooldown is zero or more. The splat is always
                                // added.
                                if (hitTargets[i].npc.cooldown >= 0) {
                                    hitTargets[i].npc.animState = 4;
                                    hitTargets[i].npc.setOverlay(49);
                                }
                                GameScreen.addHitSplat(
                                        hitTargets[i].npc.posX,
                                        hitTargets[i].npc.posY - (hitTargets[i].npc.fallLimit >> 1),
                                        facing);
                                hitTargets[i].done = true;
                            }
                            SpriteDrawer.drawSprite(graphics, hitTargets[i].getFrame(), hitTargets[i].npc.posX, hitTargets[i].npc.posY, 0, 33);
                        }
                        hitTargets[i].frame++;
                        // Once a target's animation has shown all its frames, its slot is nulled.
                        // The array itself is kept until the cast is cancelled.
                        if (hitTargets[i].frame >= hitTargets[i].anim.frames.length) {
                            hitTargets[i] = null;
                        }
                    }
                }
            }

            // Unlike skill effects, hitAnim and effect advance only on paints where tickCounter is
            // even, so each frame stays up for two ticks. They reset to -1 and null after their
            // last frame.
            if (hitAnimFrame >= 0 && hitAnim != null) {
                SpriteDrawer.drawSprite(graphics, hitAnim.frames[hitAnimFrame].graphic, posX + hitAnim.frames[hitAnimFrame].offsetX, posY + hitAnim.frames[hitAnimFrame].offsetY, 0, 3);
                if (MainCanvas.tickCounter % 2 == 0) {
                    hitAnimFrame++;
                    if (hitAnimFrame >= hitAnim.frames.length) {
                        hitAnimFrame = -1;
                        hitAnim = null;
                    }
                }
            }

            if (effectTimer >= 0 && effect != null) {
                SpriteDrawer.drawSprite(graphics, effect.frames[effectTimer].graphic, posX + effect.frames[effectTimer].offsetX, posY + effect.frames[effectTimer].offsetY, 0, 3);
                if (MainCanvas.tickCounter % 2 == 0) {
                    effectTimer++;
                    if (effectTimer >= effect.frames.length) {
                        effectTimer = -1;
                        effect = null;
                    }
                }
            }

            // The flame sprite depends on hitFlash: below 2, then 2–3, then 4–7. At 8 or more it
            // alternates between two sprites on tick parity.
            if (burning) {
                if (hitFlash < 2) {
                    SpriteDrawer.drawSprite(graphics, 1366, posX, posY - height, 0, 3);
                } else if (hitFlash < 4) {
                    SpriteDrawer.drawSprite(graphics, 1367, posX, posY - height, 0, 3);
                } else if (hitFlash < 8) {
                    SpriteDrawer.drawSprite(graphics, 1368, posX, posY - height, 0, 3);
                } else {
                    if (MainCanvas.tickCounter % 2 == 0) {
                        SpriteDrawer.drawSprite(graphics, 1369, posX, posY - height, 0, 3);
                    } else {
                        SpriteDrawer.drawSprite(graphics, 1370, posX, posY - height, 0, 3);
                    }
                }
            }

            // Errors while drawing the aura are caught here, so they do not stop the effect list
            // and overlay below from drawing.
            try {
                if (aura != null) {
                    aura.draw(graphics);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Effects in the list are skipped while state is 1 or 6.
            if (state != 1 && state != 6) {
                for (int i = 0; i < effects.size(); i++) {
                    ((EffectItem) effects.elementAt(i)).draw(graphics);
                }
            }
            drawOverlay(graphics, posX, posY, 0);
        }
    }

    public final void drawHpBar(Graphics graphics, int x, int y) {
        // The fill width is the share of currentHitpoints in equipMask, scaled to the 26-pixel
        // bar. For example, 50 of 200 gives 6 pixels.
        int value = (currentHitpoints * 26) / equipMask;
        // In states 5 and 14 the bar is always empty. In any other state a nonzero-width bar below
        // 2 pixels is raised to 2, so a small remainder still shows.
        if (state != 5 && state != 14 && value < 2) {
            value = 2;
        } else if (state == 5 || state == 14) {
            value = 0;
        }
        // A ratio above 26 means the current value exceeds the divisor, and the bar is drawn empty
        // rather than overflowing its frame.
        if (value > 26) {
            value = 0;
        }
        graphics.setColor(0xffffff);
        graphics.fillRect(x, y, 26, 4);
        graphics.setColor(getHpBarColor());
        graphics.fillRect(x, y, value, 4);
        graphics.setColor(0x000000);
        graphics.drawRect(x, y, 26, 4);
    }

    private int[] getSpecialFrames() {
        int[] frameIds = null;
        // When attacking, slots2[4] must be non-null, because it is read before the count check.
        // The special set needs item 485 with a count of 3 or more.
        if (attacking && slots2[4].def.id == 485 && slots2[4].count >= 3) {
            frameIds = new int[]{2094, 2095, 2096};
        }
        return frameIds;
    }

    /**
     * Returns null when not attacking, so callers must handle the absence of a wing pose.
     */
    private int[] getWingFrames() {
        int[] frameIds = null;
        if (attacking) {
            frameIds = new int[]{2082, 2083, 2084, 2089};
        }
        return frameIds;
    }

    private int[] getHorseFrames() {
        int[] frameIds = null;
        if (casting) {
            frameIds = new int[]{2085, 2086, 2087, 2088};
        }
        return frameIds;
    }

    /**
     * In combat the weapon comes from equipment slot 12. Otherwise weaponId is used. Missing
     * equipment leaves the id at -1, which returns null.
     */
    public final int[] getWeaponFrames() {
        int[] frameIds = null;
        short itemId = -1;
        if (inCombat) {
            if (equipment2[12] != null) {
                itemId = equipment2[12].def.id;
            }
        } else {
            itemId = weaponId;
        }
        if (itemId == -1) {
            return null;
        }
        // Each known weapon has an idle set and an attack/cast set. The second id appears twice,
        // so cycling through the four entries swings 1→2→3→2 and loops back smoothly. Unknown ids
        // return null.
        if (itemId == 420) {
            if (!casting && !attacking) {
                frameIds = new int[]{1635, 1636, 1637, 1636};
            } else {
                frameIds = new int[]{2029, 2030, 2031, 2030};
            }
        } else if (itemId == 421) {
            if (!casting && !attacking) {
                frameIds = new int[]{1652, 1653, 1654, 1653};
            } else {
                frameIds = new int[]{2035, 2036, 2037, 2036};
            }
        } else if (itemId == 422) {
            if (!casting && !attacking) {
                frameIds = new int[]{1655, 1656, 1657, 1656};
            } else {
                frameIds = new int[]{2032, 2033, 2034, 2033};
            }
        }
        return frameIds;
    }

    public final int getHpBarColor() {
        int barColor = 0x8B8B8B; // Default color (gray)
        // controller must be non-null. Kinds pair up onto three colours, and any other kind keeps
        // gray.
        if (controller.kind == 1 || controller.kind == 2) {
            barColor = 0xff0000; // Red
        } else if (controller.kind == 3 || controller.kind == 4) {
            barColor = 0x80ff; // Blue
        } else if (controller.kind == 5 || controller.kind == 6) {
            barColor = 0x719563; // Green
        }

        return barColor;
    }

    public final void drawName(Graphics graphics) {
        if (isOnScreen()) {
            // The name is drawn 5 pixels above the head line. When this character is
            // getInstance().nearestUnit it is drawn 10 pixels above instead. For example, with
            // fallLimit 32 and a font height of 12, it sits at posY - 49 or posY - 54.
            if (getInstance().nearestUnit == null || !getInstance().nearestUnit.equals(this)) {
                Fonts.nameFont.drawString(
                        graphics,
                        name,
                        posX,
                        posY - fallLimit - Fonts.metricFont.getHeight() - 5,
                        2,
                        Fonts.nameColor);
            } else if (getInstance().nearestUnit != null) {
                if (getInstance().nearestUnit.equals(this)) {
                    Fonts.nameFont.drawString(
                            graphics,
                            name,
                            posX,
                            posY - fallLimit - Fonts.metricFont.getHeight() - 10,
                            2,
                            Fonts.nameColor);
                }
            }

        }
    }

    public final void drawLabels(Graphics graphics) {
        // yOffset grows upward as labels stack. Each label adds its height, is drawn at posY -
        // yOffset, then adds 1 pixel of gap. For example, fallLimit 32 while attacking starts at
        // 52, and a 12-pixel line then draws at posY - 64.
        int yOffset = fallLimit + 5 + (casting || attacking ? 15 : 0);
        // A captured character outside combat gets no labels at all.
        if (!captured || inCombat) {
            boolean nameShown = false;
            String s;
            if (inCombat) {
                GameScreen.getInstance();
                // In combat with gameState 1, one of two fixed labels replaces the name, chosen by
                // phaseCount. Because nameShown stays false, chat text is not drawn in this case.
                if (GameScreen.gameState == 1) {
                    if (!GameScreen.getInstance().phaseCount) {
                        yOffset += Fonts.lineFont.getHeight();
                        Fonts.nameFont.drawString(
                                graphics,
                                Texts.label1,
                                posX,
                                posY - yOffset,
                                2,
                                Fonts.nameColor);
                    } else {
                        yOffset += Fonts.lineFont.getHeight();
                        Fonts.nameFont.drawString(
                                graphics,
                                Texts.label2,
                                posX,
                                posY - yOffset,
                                2,
                                Fonts.nameColor);
                    }
                    yOffset++;
                } else if (guild == null && nearestUnit == null && nearestItem == null && clan == null) {
                    s = name;
                    nameShown = true;
                    yOffset += Fonts.lineFont.getHeight();
                    if (!busy) {
                        Fonts.plainFont.drawString(graphics, s, posX, posY - yOffset, 2, Fonts.nameColor);
                    } else {
                        Fonts.boldFont.drawString(graphics, s, posX, posY - yOffset, 2, Fonts.nameColor);
                    }
                    yOffset++;
                }
            } else if (getInstance().nearestUnit == null || !getInstance().nearestUnit.equals(this)) {
                if (clearOfOthers) {
                    s = name;
                    nameShown = true;
                    yOffset += Fonts.lineFont.getHeight();
                    if (!busy) {
                        Fonts.plainFont.drawString(graphics, s, posX, posY - yOffset, 2, Fonts.nameColor);
                    } else {
                        Fonts.boldFont.drawString(graphics, s, posX, posY - yOffset, 2, Fonts.nameColor);
                    }
                    yOffset++;
                }
            } else if (getInstance().nearestUnit != null && getInstance().nearestUnit.equals(this)) {
                s = name;
                nameShown = true;
                yOffset += 5;
                drawHpBar(graphics, posX - 13, posY - yOffset);
                yOffset += Fonts.lineFont.getHeight();
                if (!busy) {
                    Fonts.plainFont.drawString(graphics, s, posX, posY - yOffset, 2, Fonts.nameColor);
                } else {
                    Fonts.boldFont.drawString(graphics, s, posX, posY - yOffset, 2, Fonts.nameColor);
                }
                yOffset++;
            }

            // The line is built from the prefix text, the name of getInstance() and the suffix
            // text. It is shown only when this cooldown is the negation of that instance's
            // cooldown.
            if (cooldown == -getInstance().cooldown) {
                yOffset += Fonts.lineFont.getHeight();
                Fonts.nameFont.drawString(
                        graphics,
                        (new StringBuffer()).append(Texts.prefix).append(" ").append(getInstance().name).append(" ").append(Texts.suffix).toString(),
                        posX,
                        posY - yOffset,
                        2,
                        Fonts.nameColor);
                yOffset++;
            }
            // Chat text needs a name label drawn on this paint. It takes one line minus a pixel of
            // extra spacing.
            if (!chatText.equals("") && nameShown) {
                yOffset += Fonts.lineFont.getHeight() - 1;
                int j = 0;
                // A positive moveType moves the text 5 pixels right to make room for an icon. The
                // icon's x is posX minus (half the text width + 7 - shift). For example, a
                // 40-pixel text with shift 5 gives posX - 22.
                if (moveType > 0) {
                    j = 5;
                }
                Fonts.boldFont.drawString(
                        graphics,
                        chatText,
                        posX + j,
                        posY - yOffset,
                        2,
                        Fonts.chatColor);
                if (moveType == 3) {
                    SpriteDrawer.drawSprite(graphics, 1215, posX - (Fonts.boldFont.getWidth(chatText) / 2 + (7 - j)), posY - yOffset + 1, 0, 17);
                } else if (moveType == 4) {
                    SpriteDrawer.drawSprite(graphics, 1216, posX - (Fonts.boldFont.getWidth(chatText) / 2 + (7 - j)), posY - yOffset + 1, 0, 17);
                } else if (moveType == 2) {
                    SpriteDrawer.drawSprite(graphics, 1217, posX - (Fonts.boldFont.getWidth(chatText) / 2 + (7 - j)), posY - yOffset + 1, 0, 17);
                }
                yOffset++;
            }
            // Status icon above the labels; sprite height comes from the size table
            if (flashTimer > 0 && flashTimer < 30) {
                yOffset += SpriteDrawer.spriteSizes[1117][4];
                SpriteDrawer.drawSprite(graphics, 1117, posX, posY - yOffset, 0, 17);
            } else if (flashTimer > 30 && flashTimer < 60) {
                yOffset += SpriteDrawer.spriteSizes[1117][4];
                SpriteDrawer.drawSprite(graphics, 1126, posX, posY - yOffset, 0, 17);
            } else if (flashTimer > 60 && flashTimer < 90) {
                yOffset += SpriteDrawer.spriteSizes[1117][4];
                SpriteDrawer.drawSprite(graphics, 1118, posX, posY - yOffset, 0, 17);
            } else if (cooldown >= 0) {
                if (curseTimer >= 0) {
                    yOffset += SpriteDrawer.spriteSizes[1122][4];
                    SpriteDrawer.drawSprite(graphics, 1122, posX, posY - yOffset, 0, 17);
                } else if (combatStyle == 3) {
                    yOffset += SpriteDrawer.spriteSizes[1121][4];
                    SpriteDrawer.drawSprite(graphics, 1121, posX, posY - yOffset, 0, 17);
                } else if (combatStyle == 2) {
                    yOffset += SpriteDrawer.spriteSizes[1124][4];
                    SpriteDrawer.drawSprite(graphics, 1124, posX, posY - yOffset, 0, 17);
                } else if (combatStyle == 1) {
                    yOffset += SpriteDrawer.spriteSizes[1123][4];
                    SpriteDrawer.drawSprite(graphics, 1123, posX, posY - yOffset, 0, 17);
                } else if (combatStyle == 4) {
                    yOffset += SpriteDrawer.spriteSizes[1240][4];
                    SpriteDrawer.drawSprite(graphics, 1240, posX, posY - yOffset, 0, 17);
                } else if (combatStyle == 5) {
                    yOffset += SpriteDrawer.spriteSizes[1241][4];
                    SpriteDrawer.drawSprite(graphics, 1241, posX, posY - yOffset, 0, 17);
                } else if (lastAttackerId > 0) {
                    yOffset += SpriteDrawer.spriteSizes[1116][4];
                    SpriteDrawer.drawSprite(graphics, 1116, posX, posY - yOffset, 0, 17);
                }
            }
        }
    }
}
