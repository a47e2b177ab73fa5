/*
 * Draws one character on the map each frame: a body pose, the name, HP bar, clan and status icons
 * stacked above the head, and the layered animations of any skill it is playing. paint is the
 * per-frame entry point; it calls paintBehind first, then paintInfo and the body, then skill
 * effect layers, hit animations on targets, aura and hit overlays, the head icon, an attached NPC
 * and character effects, and paintInFront last. Skill playback is a cursor, skillFrameIndex, into
 * getSkillFrames() that advances one step per paint call, so a skill's speed is tied to the paint
 * rate. The effect-id helpers return image-id sequences, or null when the matching shield, aura or
 * stance item is absent.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class GameChar extends Entity {

    /**
     * Call this once per rendered frame. Most overlays here advance their own frame counters as a
     * side effect of drawing, so skipped or repeated calls change animation speed.
     */
    public void paint(final Graphics c) {
        // While off screen nothing is drawn. An active skill is ended at once: the cursor moves to
        // the end of its frames and its hits and overlays are dropped, so the skill is already
        // over when the character reappears.
        if (!this.isOnScreen()) {
            if (this.currentSkill != null) {
                this.skillFrameIndex = this.getSkillFrames().length;
                this.currentSkill = null;
                this.skillHits = null;
                this.auraAnimation = null;
                this.hitAnimation = null;
                this.auraFrame = -1;
                this.hitFrame = -1;
            }
            return;
        }
        // paintBehind sits outside the visibility check below, so layers behind the body still
        // show in state 15 or while the first hidden timer is positive.
        this.paintBehind(c, this.cx, this.cy, 0);
        // State 15, or a positive first entry in hiddenTimers, hides the info, body, skill layers
        // and everything through paintInFront.
        if (this.state != 15 && (this.hiddenTimers == null || this.hiddenTimers[0] <= 0)) {
            this.paintInfo(c);
            // A finished skill, with the cursor at or past the end of its frames, falls back to
            // the ordinary pose.
            if (this.currentSkill == null || this.skillFrameIndex >= this.getSkillFrames().length) {
                this.paintCharacter(c);
            }
            else {
                // One frame of the current skill: body pose plus up to three effect layers and a flying effect
                try {
                    SkillFrame[] skillFrames = this.getSkillFrames();
                    // The skill frame chooses the body frame that paintCharacter then draws.
                    this.iFrame = skillFrames[this.skillFrameIndex].charFrame;
                    // Effect ids index GameScreen.animations from 1, and 0 means this skill frame
                    // starts nothing on that layer. Starting an effect resets its offsets and
                    // frame, so it plays from the beginning and replaces any effect still running
                    // on the layer.
                    if (skillFrames[this.skillFrameIndex].effect1Id != 0) {
                        this.effect1Anim = GameScreen.animations[skillFrames[this.skillFrameIndex].effect1Id - 1];
                        this.effect1OffsetY = 0;
                        this.effect1OffsetX = 0;
                        this.effect1Frame = 0;
                    }
                    if (skillFrames[this.skillFrameIndex].effect2Id != 0) {
                        this.effect2Anim = GameScreen.animations[skillFrames[this.skillFrameIndex].effect2Id - 1];
                        this.effect2OffsetY = 0;
                        this.effect2OffsetX = 0;
                        this.effect2Frame = 0;
                    }
                    if (skillFrames[this.skillFrameIndex].effect3Id != 0) {
                        this.effect3Anim = GameScreen.animations[skillFrames[this.skillFrameIndex].effect3Id - 1];
                        this.effect3OffsetY = 0;
                        this.effect3OffsetX = 0;
                        this.effect3Frame = 0;
                    }
                    // A nonzero fly id spawns a new SkillEffect at cx+flyDx, cy+flyDy. This offset
                    // is not mirrored by direction, and the new effect replaces the previous
                    // skillEffect reference.
                    if (skillFrames != null && skillFrames[this.skillFrameIndex] != null && skillFrames[this.skillFrameIndex].flyEffectId != 0) {
                        (this.skillEffect = new SkillEffect(this, GameScreen.effectTemplates[skillFrames[this.skillFrameIndex].flyEffectId - 1])).state = 10;
                        this.skillEffect.x = this.cx + skillFrames[this.skillFrameIndex].flyDx;
                        this.skillEffect.y = this.cy + skillFrames[this.skillFrameIndex].flyDy;
                    }
                    // The body is drawn before the effect layers so the effects appear on top of
                    // it.
                    this.paintCharacter(c);
                    // Direction 1 draws effects with 0 as the fourth argument and adds the x
                    // offsets. Any other direction passes 2 instead and subtracts both x offsets,
                    // mirroring the effect around cx; y is unchanged.
                    if (this.direction == 1) {
                        if (this.effect1Anim != null) {
                            // An offset is read from the current skill frame only while it is
                            // still 0, so it latches the first nonzero value for the life of that
                            // effect. Example: Dx is 12 on the start frame and 0 on the next, so
                            // the effect stays at +12.
                            if (this.effect1OffsetX == 0) {
                                this.effect1OffsetX = skillFrames[this.skillFrameIndex].effect1Dx;
                            }
                            if (this.effect1OffsetY == 0) {
                                this.effect1OffsetY = skillFrames[this.skillFrameIndex].effect1Dy;
                            }
                            ImageLibrary.drawImage(c, this.effect1Anim.frames[this.effect1Frame].imageId, this.cx + this.effect1OffsetX + this.effect1Anim.frames[this.effect1Frame].dx, this.cy + this.effect1OffsetY + this.effect1Anim.frames[this.effect1Frame].dy, 0, 3);
                            // Effect frames advance once per paint call. The aura and hit overlays
                            // further down step only on even ticks.
                            ++this.effect1Frame;
                            // After the last frame is drawn the layer is cleared, so a later skill
                            // frame can start a new effect on it.
                            if (this.effect1Frame >= this.effect1Anim.frames.length) {
                                this.effect1Anim = null;
                                this.effect1OffsetY = 0;
                                this.effect1OffsetX = 0;
                                this.effect1Frame = 0;
                            }
                        }
                        if (this.effect2Anim != null) {
                            if (this.effect2OffsetX == 0) {
                                this.effect2OffsetX = skillFrames[this.skillFrameIndex].effect2Dx;
                            }
                            if (this.effect2OffsetY == 0) {
                                this.effect2OffsetY = skillFrames[this.skillFrameIndex].effect2Dy;
                            }
                            ImageLibrary.drawImage(c, this.effect2Anim.frames[this.effect2Frame].imageId, this.cx + this.effect2OffsetX + this.effect2Anim.frames[this.effect2Frame].dx, this.cy + this.effect2OffsetY + this.effect2Anim.frames[this.effect2Frame].dy, 0, 3);
                            ++this.effect2Frame;
                            if (this.effect2Frame >= this.effect2Anim.frames.length) {
                                this.effect2Anim = null;
                                this.effect2OffsetY = 0;
                                this.effect2OffsetX = 0;
                                this.effect2Frame = 0;
                            }
                        }
                        if (this.effect3Anim != null) {
                            if (this.effect3OffsetX == 0) {
                                this.effect3OffsetX = skillFrames[this.skillFrameIndex].effect3Dx;
                            }
                            if (this.effect3OffsetY == 0) {
                                this.effect3OffsetY = skillFrames[this.skillFrameIndex].effect3Dy;
                            }
                            ImageLibrary.drawImage(c, this.effect3Anim.frames[this.effect3Frame].imageId, this.cx + this.effect3OffsetX + this.effect3Anim.frames[this.effect3Frame].dx, this.cy + this.effect3OffsetY + this.effect3Anim.frames[this.effect3Frame].dy, 0, 3);
                            ++this.effect3Frame;
                            if (this.effect3Anim.frames != null && this.effect3Frame >= this.effect3Anim.frames.length) {
                                this.effect3Anim = null;
                                this.effect3OffsetY = 0;
                                this.effect3OffsetX = 0;
                                this.effect3Frame = 0;
                            }
                        }
                    }
                    else {
                        // The mirrored branch uses the same latch-and-advance logic with the x
                        // terms negated. Example: cx 100, offset 12, frame dx 3 draws at x 85
                        // instead of 115.
                        if (this.effect1Anim != null) {
                            if (this.effect1OffsetX == 0) {
                                this.effect1OffsetX = skillFrames[this.skillFrameIndex].effect1Dx;
                            }
                            if (this.effect1OffsetY == 0) {
                                this.effect1OffsetY = skillFrames[this.skillFrameIndex].effect1Dy;
                            }
                            ImageLibrary.drawImage(c, this.effect1Anim.frames[this.effect1Frame].imageId, this.cx - this.effect1OffsetX - this.effect1Anim.frames[this.effect1Frame].dx, this.cy + this.effect1OffsetY + this.effect1Anim.frames[this.effect1Frame].dy, 2, 3);
                            ++this.effect1Frame;
                            if (this.effect1Frame >= this.effect1Anim.frames.length) {
                                this.effect1Anim = null;
                                this.effect1Frame = 0;
                                this.effect1OffsetX = 0;
                                this.effect1OffsetY = 0;
                            }
                        }
                        if (this.effect2Anim != null) {
                            if (this.effect2OffsetX == 0) {
                                this.effect2OffsetX = skillFrames[this.skillFrameIndex].effect2Dx;
                            }
                            if (this.effect2OffsetY == 0) {
                                this.effect2OffsetY = skillFrames[this.skillFrameIndex].effect2Dy;
                            }
                            ImageLibrary.drawImage(c, this.effect2Anim.frames[this.effect2Frame].imageId, this.cx - this.effect2OffsetX - this.effect2Anim.frames[this.effect2Frame].dx, this.cy + this.effect2OffsetY + this.effect2Anim.frames[this.effect2Frame].dy, 2, 3);
                            ++this.effect2Frame;
                            if (this.effect2Frame >= this.effect2Anim.frames.length) {
                                this.effect2Anim = null;
                                this.effect2Frame = 0;
                                this.effect2OffsetX = 0;
                                this.effect2OffsetY = 0;
                            }
                        }
                        if (this.effect3Anim != null) {
                            if (this.effect3OffsetX == 0) {
                                this.effect3OffsetX = skillFrames[this.skillFrameIndex].effect3Dx;
                            }
                            if (this.effect3OffsetY == 0) {
                                this.effect3OffsetY = skillFrames[this.skillFrameIndex].effect3Dy;
                            }
                            ImageLibrary.drawImage(c, this.effect3Anim.frames[this.effect3Frame].imageId, this.cx - this.effect3OffsetX - this.effect3Anim.frames[this.effect3Frame].dx, this.cy + this.effect3OffsetY + this.effect3Anim.frames[this.effect3Frame].dy, 2, 3);
                            ++this.effect3Frame;
                            if (this.effect3Anim.frames != null && this.effect3Frame >= this.effect3Anim.frames.length) {
                                this.effect3Anim = null;
                                this.effect3Frame = 0;
                                this.effect3OffsetX = 0;
                                this.effect3OffsetY = 0;
                            }
                        }
                    }
                    // Each paint consumes one skill frame. Once the index reaches
                    // getSkillFrames().length, the check above switches back to paintCharacter.
                    ++this.skillFrameIndex;
                }
                catch (Exception ex) {
                    // Any exception in the skill block is caught and only reported to the console.
                    // The remaining layers of that frame, and the cursor advance, are skipped for
                    // this call.
                    System.out.println("loi paint charskill");
                }
            }
            // The fly effect is painted for as long as the reference exists, even after the skill
            // ends; nothing here clears it.
            if (this.skillEffect != null) {
                this.skillEffect.paint(c);
            }
            // Each hit plays an animation on its victim, either a monster or another character.
            // The first paint of a hit runs its one-time side effects and sets started, so they
            // fire only once however long the animation lasts.
            if (this.skillHits != null) {
                for (int p = 0; p < this.skillHits.length; ++p) {
                    if (this.skillHits[p] != null) {
                        if (this.skillHits[p].monster != null) {
                            if (!this.skillHits[p].started) {
                                // The monster is told it was hit and records this character as its
                                // attacker. Hits made by the player also play sound 11.
                                this.skillHits[p].monster.onHit();
                                this.skillHits[p].monster.attacker = this;
                                if (this.isPlayer) {
                                    getInstance();
                                    getInstance();
                                    SoundPlayer.play(11);
                                }
                                // Monsters with template 98 or 99 get no hit effect. For all
                                // others the effect is placed half the monster's height above its
                                // position, using this character's direction.
                                if (this.skillHits[p].monster.templateId != 98 && this.skillHits[p].monster.templateId != 99) {
                                    GameScreen.addHitEffect(this.skillHits[p].monster.x, this.skillHits[p].monster.y - (this.skillHits[p].monster.height >> 1), this.direction);
                                }
                                this.skillHits[p].started = true;
                            }
                            ImageLibrary.drawImage(c, this.skillHits[p].getFrameImage(), this.skillHits[p].monster.x, this.skillHits[p].monster.y, 0, 33);
                        }
                        else if (this.skillHits[p].target != null) {
                            if (!this.skillHits[p].started) {
                                // Only characters with a non-negative charId get the pending hit
                                // reaction. The hit effect is added for every character target.
                                if (this.skillHits[p].target.charId >= 0) {
                                    this.skillHits[p].target.pendingType = 4;
                                    this.skillHits[p].target.setPendingAnimation(49);
                                }
                                GameScreen.addHitEffect(this.skillHits[p].target.cx, this.skillHits[p].target.cy - (this.skillHits[p].target.charHeight >> 1), this.direction);
                                this.skillHits[p].started = true;
                            }
                            ImageLibrary.drawImage(c, this.skillHits[p].getFrameImage(), this.skillHits[p].target.cx, this.skillHits[p].target.cy, 0, 33);
                        }
                        // The frame advances even for a hit with neither a monster nor a target. A
                        // slot is nulled after its last frame, but the array itself keeps its
                        // length.
                        ++this.skillHits[p].frame;
                        if (this.skillHits[p].frame >= this.skillHits[p].animation.frames.length) {
                            this.skillHits[p] = null;
                        }
                    }
                }
            }
            // auraFrame -1 means no aura is playing. The frame advances only on even gameTick, so
            // each image shows for two ticks. At the end the frame resets to -1 and the animation
            // is released.
            if (this.auraFrame >= 0 && this.auraAnimation != null) {
                ImageLibrary.drawImage(c, this.auraAnimation.frames[this.auraFrame].imageId, this.cx + this.auraAnimation.frames[this.auraFrame].dx, this.cy + this.auraAnimation.frames[this.auraFrame].dy, 0, 3);
                if (GameCanvas.gameTick % 2 == 0) {
                    ++this.auraFrame;
                    if (this.auraFrame >= this.auraAnimation.frames.length) {
                        this.auraFrame = -1;
                        this.auraAnimation = null;
                    }
                }
            }
            // The hit overlay, driven by hitFrame, uses the same half-rate playback as the aura.
            if (this.hitFrame >= 0 && this.hitAnimation != null) {
                ImageLibrary.drawImage(c, this.hitAnimation.frames[this.hitFrame].imageId, this.cx + this.hitAnimation.frames[this.hitFrame].dx, this.cy + this.hitAnimation.frames[this.hitFrame].dy, 0, 3);
                if (GameCanvas.gameTick % 2 == 0) {
                    ++this.hitFrame;
                    if (this.hitFrame >= this.hitAnimation.frames.length) {
                        this.hitFrame = -1;
                        this.hitAnimation = null;
                    }
                }
            }
            // headIconTick picks the image: values below 2, from 2 to 3, and from 4 to 7 each show
            // one image, and from 8 on it alternates between two images by gameTick parity.
            // headIconTick is only read here.
            if (this.showHeadIcon) {
                if (this.headIconTick < 2) {
                    ImageLibrary.drawImage(c, 1366, this.cx, this.cy - this.headIconOffset, 0, 3);
                }
                else if (this.headIconTick < 4) {
                    ImageLibrary.drawImage(c, 1367, this.cx, this.cy - this.headIconOffset, 0, 3);
                }
                else if (this.headIconTick < 8) {
                    ImageLibrary.drawImage(c, 1368, this.cx, this.cy - this.headIconOffset, 0, 3);
                }
                else if (GameCanvas.gameTick % 2 == 0) {
                    ImageLibrary.drawImage(c, 1369, this.cx, this.cy - this.headIconOffset, 0, 3);
                }
                else {
                    ImageLibrary.drawImage(c, 1370, this.cx, this.cy - this.headIconOffset, 0, 3);
                }
            }
            // A failure while painting the attached NPC is printed and ignored, so the rest of
            // this character still draws.
            try {
                if (this.attachedNpc != null) {
                    this.attachedNpc.paint(c);
                }
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            // Character effects are skipped in states 1 and 6.
            if (this.state != 1 && this.state != 6) {
                for (int p = 0; p < this.charEffects.size(); ++p) {
                    ((CharEffect)this.charEffects.elementAt(p)).paint(c);
                }
            }
            // This layer is drawn last so it covers everything painted above.
            this.paintInFront(c, this.cx, this.cy, 0);
        }
    }

    // 26-pixel HP bar with a minimum visible width, coloured by team
    public final void drawHpBar(final Graphics c, final int x, final int y) {
        // HP is scaled to 26 pixels with integer division, so 300 of 1000 HP gives 7. maxHp must
        // be nonzero, or this throws ArithmeticException.
        int finalBar = this.currentHp * 26 / this.maxHp;
        // A character outside states 5 and 14 always shows at least 2 pixels: 10 of 1000 HP gives
        // 0, which is raised to 2. States 5 and 14 force an empty bar.
        if (this.state != 5 && this.state != 14 && finalBar < 2) {
            finalBar = 2;
        }
        else if (this.state == 5 || this.state == 14) {
            finalBar = 0;
        }
        // HP above the maximum would overflow the frame, so such a bar is drawn empty instead.
        if (finalBar > 26) {
            finalBar = 0;
        }
        // The bar is drawn in three steps: a white background, a team-coloured fill, then a black
        // outline of the same size.
        c.setColor(16777215);
        c.fillRect(x, y, 26, 4);
        c.setColor(this.getHpBarColor());
        c.fillRect(x, y, finalBar, 4);
        c.setColor(0);
        c.drawRect(x, y, 26, 4);
    }

    /**
     * Returns three image ids only when the shield is active and the fifth special item is
     * template 485 with a quantity of at least 3; otherwise it returns null. specialItems[4] must
     * be non-null whenever shieldActive is true.
     */
    private int[] getCastEffectIds() {
        int[] v = null;
        if (this.shieldActive && this.specialItems[4].template.id == 485 && this.specialItems[4].quantity >= 3) {
            v = new int[] { 2094, 2095, 2096 };
        }
        return v;
    }

    /**
     * Returns four image ids while shieldActive is true, else null.
     */
    private int[] getShieldEffectIds() {
        int[] v = null;
        if (this.shieldActive) {
            v = new int[] { 2082, 2083, 2084, 2089 };
        }
        return v;
    }

    /**
     * Returns four image ids while auraActive is true, else null.
     */
    private int[] getAuraEffectIds() {
        int[] v = null;
        if (this.auraActive) {
            v = new int[] { 2085, 2086, 2087, 2088 };
        }
        return v;
    }

    /**
     * Players take the stance item from equipment slot 12, so equipment must be non-null for them;
     * other characters use stanceItemId. Items 420, 421 and 422 each map to three images played a,
     * b, c, b, swinging back and forth, with a second set while aura or shield is active. An id of
     * -1, or any other id, yields null.
     */
    public final int[] getStanceEffectIds() {
        int[] v = null;
        short id = -1;
        if (this.isPlayer) {
            if (this.equipment[12] != null) {
                id = this.equipment[12].template.id;
            }
        }
        else {
            id = this.stanceItemId;
        }
        if (id == -1) {
            return null;
        }
        if (id == 420) {
            if (this.auraActive || this.shieldActive) {
                v = new int[] { 2029, 2030, 2031, 2030 };
            }
            else {
                v = new int[] { 1635, 1636, 1637, 1636 };
            }
        }
        else if (id == 421) {
            if (this.auraActive || this.shieldActive) {
                v = new int[] { 2035, 2036, 2037, 2036 };
            }
            else {
                v = new int[] { 1652, 1653, 1654, 1653 };
            }
        }
        else if (id == 422) {
            if (this.auraActive || this.shieldActive) {
                v = new int[] { 2032, 2033, 2034, 2033 };
            }
            else {
                v = new int[] { 1655, 1656, 1657, 1656 };
            }
        }
        return v;
    }

    /**
     * Teams 1 and 2 get red (16711680), teams 3/4 and 5/6 each get their own colour, and every
     * other team id keeps the default. team must be non-null.
     */
    public final int getHpBarColor() {
        int color = 9145227;
        if (this.team.id != 1 && this.team.id != 2) {
            if (this.team.id == 3 || this.team.id == 4) {
                color = 33023;
            }
            else if (this.team.id == 5 || this.team.id == 6) {
                color = 7443811;
            }
        }
        else {
            color = 16711680;
        }
        return color;
    }

    public final void paintName(final Graphics c) {
        if (this.isOnScreen()) {
            // The name is drawn the small font's height plus 5 pixels above the head, or plus 10
            // when this is the character the player has focused.
            if (getInstance().focusedChar == null || !getInstance().focusedChar.equals(this)) {
                FontSet.textFont.drawString(c, this.displayName, this.cx, this.cy - this.charHeight - FontSet.smallFont.getHeight() - 5, 2, FontSet.styleDefault);
            }
            else if (getInstance().focusedChar != null && getInstance().focusedChar.equals(this)) {
                FontSet.textFont.drawString(c, this.displayName, this.cx, this.cy - this.charHeight - FontSet.smallFont.getHeight() - 10, 2, FontSet.styleDefault);
            }
        }
    }

    public final void paintInfo(final Graphics c) {
        // y is a distance above cy that grows as lines stack upward. It starts 5 pixels above the
        // head, plus 15 while aura or shield is active, and most text lines add the line height
        // and a 1-pixel gap.
        int y = this.charHeight + 5 + ((this.auraActive || this.shieldActive) ? 15 : 0);
        // Dead characters other than the player show nothing here.
        if (!this.dead || this.isPlayer) {
            boolean nameShown = false;
            if (this.isPlayer) {
                GameScreen.getInstance();
                // Outside game mode 1, the player's own name shows only when nothing is focused.
                // In mode 1 an on/off label takes its place and nameShown stays false, so no clan
                // line follows.
                if (GameScreen.gameMode != 1) {
                    if (this.focusedMonster != null || this.focusedChar != null || this.focusedNpc != null || this.focusedItem != null) {
                        nameShown = false;
                    }
                    else {
                        nameShown = true;
                        y += FontSet.lineFont.getHeight();
                        if (!this.active) {
                            FontSet.nameFont.drawString(c, this.displayName, this.cx, this.cy - y, 2, FontSet.styleDefault);
                        }
                        else {
                            FontSet.highlightFont.drawString(c, this.displayName, this.cx, this.cy - y, 2, FontSet.styleDefault);
                        }
                        ++y;
                    }
                }
                else {
                    if (!GameScreen.getInstance().modeEnabled) {
                        y += FontSet.lineFont.getHeight();
                        FontSet.textFont.drawString(c, Texts.modeOffLabel, this.cx, this.cy - y, 2, FontSet.styleDefault);
                    }
                    else {
                        y += FontSet.lineFont.getHeight();
                        FontSet.textFont.drawString(c, Texts.modeOnLabel, this.cx, this.cy - y, 2, FontSet.styleDefault);
                    }
                    ++y;
                }
            }
            else if (getInstance().focusedChar != null && getInstance().focusedChar.equals(this)) {
                nameShown = true;
                y += 5;
                this.drawHpBar(c, this.cx - 13, this.cy - y);
                y += FontSet.lineFont.getHeight();
                if (!this.active) {
                    FontSet.nameFont.drawString(c, this.displayName, this.cx, this.cy - y, 2, FontSet.styleDefault);
                }
                else {
                    FontSet.highlightFont.drawString(c, this.displayName, this.cx, this.cy - y, 2, FontSet.styleDefault);
                }
                ++y;
            }
            else if (this.showName) {
                nameShown = true;
                y += FontSet.lineFont.getHeight();
                if (!this.active) {
                    FontSet.nameFont.drawString(c, this.displayName, this.cx, this.cy - y, 2, FontSet.styleDefault);
                }
                else {
                    FontSet.highlightFont.drawString(c, this.displayName, this.cx, this.cy - y, 2, FontSet.styleDefault);
                }
                ++y;
            }
            // A character whose charId is the negative of the player's charId gets an owner label
            // built from the player's name.
            if (this.charId == -getInstance().charId) {
                y += FontSet.lineFont.getHeight();
                FontSet.textFont.drawString(c, new StringBuffer(String.valueOf(Texts.ownerLabelPrefix)).append(" ").append(getInstance().displayName).append(" ").append(Texts.ownerLabelSuffix).toString(), this.cx, this.cy - y, 2, FontSet.styleDefault);
                ++y;
            }
            // The clan line appears only above a drawn name. For roles 2, 3 and 4 an icon sits
            // left of the text, and any positive role shifts the text 5 pixels right. Example:
            // text 40 wide with role 3 is centred at cx+5, and the icon x is cx - (20 + 2) = cx -
            // 22.
            if (!this.clanName.equals("") && nameShown) {
                y += FontSet.lineFont.getHeight() - 1;
                int x = 0;
                if (this.clanRole > 0) {
                    x = 5;
                }
                FontSet.highlightFont.drawString(c, this.clanName, this.cx + x, this.cy - y, 2, FontSet.styleClan);
                if (this.clanRole == 3) {
                    ImageLibrary.drawImage(c, 1215, this.cx - (FontSet.highlightFont.getWidth(this.clanName) / 2 + (7 - x)), this.cy - y + 1, 0, 17);
                }
                else if (this.clanRole == 4) {
                    ImageLibrary.drawImage(c, 1216, this.cx - (FontSet.highlightFont.getWidth(this.clanName) / 2 + (7 - x)), this.cy - y + 1, 0, 17);
                }
                else if (this.clanRole == 2) {
                    ImageLibrary.drawImage(c, 1217, this.cx - (FontSet.highlightFont.getWidth(this.clanName) / 2 + (7 - x)), this.cy - y + 1, 0, 17);
                }
                ++y;
            }
            // emoteTimer picks one of three images in the bands 1 to 29, 31 to 59 and 61 to 89.
            // Values of 30, 60, 0 or 90 and up fall through to the status icons. All three bands
            // use image 1117's height entry for spacing.
            if (this.emoteTimer > 0 && this.emoteTimer < 30) {
                y += ImageLibrary.imageInfo[1117][4];
                ImageLibrary.drawImage(c, 1117, this.cx, this.cy - y, 0, 17);
            }
            else if (this.emoteTimer > 30 && this.emoteTimer < 60) {
                y += ImageLibrary.imageInfo[1117][4];
                ImageLibrary.drawImage(c, 1126, this.cx, this.cy - y, 0, 17);
            }
            else if (this.emoteTimer > 60 && this.emoteTimer < 90) {
                y += ImageLibrary.imageInfo[1117][4];
                ImageLibrary.drawImage(c, 1118, this.cx, this.cy - y, 0, 17);
            }
            else if (this.charId >= 0) {
                if (this.eventValue >= 0) {
                    y += ImageLibrary.imageInfo[1122][4];
                    ImageLibrary.drawImage(c, 1122, this.cx, this.cy - y, 0, 17);
                }
                else if (this.questStatus == 3) {
                    y += ImageLibrary.imageInfo[1121][4];
                    ImageLibrary.drawImage(c, 1121, this.cx, this.cy - y, 0, 17);
                }
                else if (this.questStatus == 2) {
                    y += ImageLibrary.imageInfo[1124][4];
                    ImageLibrary.drawImage(c, 1124, this.cx, this.cy - y, 0, 17);
                }
                else if (this.questStatus == 1) {
                    y += ImageLibrary.imageInfo[1123][4];
                    ImageLibrary.drawImage(c, 1123, this.cx, this.cy - y, 0, 17);
                }
                else if (this.questStatus == 4) {
                    y += ImageLibrary.imageInfo[1240][4];
                    ImageLibrary.drawImage(c, 1240, this.cx, this.cy - y, 0, 17);
                }
                else if (this.questStatus == 5) {
                    y += ImageLibrary.imageInfo[1241][4];
                    ImageLibrary.drawImage(c, 1241, this.cx, this.cy - y, 0, 17);
                }
                else if (this.flagValue > 0) {
                    y += ImageLibrary.imageInfo[1116][4];
                    ImageLibrary.drawImage(c, 1116, this.cx, this.cy - y, 0, 17);
                }
            }
        }
    }

    public GameChar relatedChar;
    public boolean active;
    public boolean selected;
    public boolean highlighted;
    private int animTick = 0;
    private int animStep = 0;
    public long lastUpdateTime;
    public CharData data;
    public long lastAttackTime;
    public long lastMoveTime;
    /**
     * This screen position is the anchor for every drawing call here.
     */
    public int cx = 24;
    public int cy = 24;
    /**
     * Starts at 5, one of the two states for which drawHpBar shows an empty bar.
     */
    public int state = 5;
    public int direction = 1;
    public int charId;
    public int currentMp;
    public int maxMp;
    public int currentHp;
    public int maxHp;
    public int level;
    public long lastSkillTime;
    public int speed;
    public int targetX;
    public int targetY;
    public String displayName;
    public String clanName = "";
    public byte clanRole;
    /**
     * Height above cy used to place the name, the info stack, and hit effects on this character.
     */
    public int charHeight = 32;
    private int headIconOffset = 16;
    public boolean isPlayer;
    public int iFrame;
    public boolean shieldActive = false;
    public boolean auraActive = false;
    public Team team;
    /**
     * Painted in order each frame, unless the state is 1 or 6.
     */
    private ObjectVector charEffects = new ObjectVector();
    private boolean showName = true;
    public Item[] equipment;
    public Item[] specialItems = new Item[5];
    public byte questStatus;
    public Npc focusedNpc;
    public Npc attachedNpc;
    public Monster focusedMonster;
    public GameChar focusedChar;
    public GroundItem focusedItem;
    /**
     * Only index 0 is read here; a positive value hides the character.
     */
    public short[] hiddenTimers;
    /**
     * This field and eventValue both start at -9999, which fails the > 0 and >= 0 tests in
     * paintInfo, so neither icon shows until a real value is set.
     */
    public int flagValue = -9999;
    public int eventValue = -9999;
    public byte emoteTimer;
    public boolean dead;
    private int headIconTick = 0;
    private boolean showHeadIcon;
    public short stanceItemId = -1;
    /**
     * -1 means idle; playback also requires auraAnimation to be non-null.
     */
    private int auraFrame = -1;
    /**
     * -1 means idle; playback also requires hitAnimation to be non-null.
     */
    public int hitFrame = -1;
    private Animation auraAnimation;
    public Animation hitAnimation;
    /**
     * Cursor into getSkillFrames(); a value equal to the array length means the skill is over.
     */
    private int skillFrameIndex;
    private int effect1Frame;
    private int effect2Frame;
    private int effect3Frame;
    /**
     * An offset of 0 means not latched yet; the next skill frame's Dx is taken while it stays 0.
     */
    private int effect1OffsetX;
    private int effect2OffsetX;
    private int effect3OffsetX;
    private int effect1OffsetY;
    private int effect2OffsetY;
    private int effect3OffsetY;
    private Animation effect1Anim = null;
    private Animation effect2Anim = null;
    private Animation effect3Anim = null;
    public SkillEffect skillEffect = null;
    public Skill currentSkill;
    /**
     * Slots are nulled one by one as their hit animations finish.
     */
    public SkillHit[] skillHits;
    /**
     * Set to 4 on characters struck by this character's skill hits, together with pending
     * animation 49.
     */
    private byte pendingType;
}
