package game;

/**
 * A hero drawn from four layered look sets (head, body, legs, weapon) placed through levelTable.
 * Its pose depends on state, facing and the item in slot 4.
 */
public class Hero extends Actor {
    public Hero target;
    private int animationFrame = 0;
    private int animationTick = 0;
    public long lastTick;
    public Companion companion;
    private int cachedWidth;
    private int cachedHeight;
    public int posX = 24;
    public int posY = 24;
    public int state = 5;
    public int facing = 1;
    public int speed;

    public int offsetX;
    public long lastActionTime;
    public int burn;
    public int freeze;
    public int baseTotal;
    public int bonus;
    public int extraBonus;
    public boolean equipped;
    public int frameSet;
    public boolean attacking = false;
    public boolean casting = false;
    public boolean attackReady;
    private boolean enraged;
    public Item[] equipped2;
    public Item[] slots = new Item[5];
    public int reloadTicks;
    private int lastRow;
    private int castIndex;
    public boolean dead;
    /**
     * levelTable is static and shared by every Hero. levelTable[frameSet][k] holds {part index, x
     * offset, y offset} for layer k. Layer 0 pairs with the head set, 1 with the body set, 2 with
     * the leg set and 3 with the weapon set. The x offset is added facing 1 and subtracted
     * otherwise; the y offset is always subtracted from posY.
     */
    public static int[][][] levelTable;
    public boolean glowing;
    public short category;
    public short bodyId;
    public short agility;
    public short goldMax;
    private int effectX = 0;
    private int effectY = 0;
    private int auraX = 0;
    private int actionCount = 0;
    private int castLevel = 0;
    /**
     * Four cast pose sprites, indexed by castLevel 0..3 in the same order as the cycle in
     * drawCharacter.
     */
    private int[] castIcons = { 1715, 1737, 1714, 1738 };

    /**
     * Branch priority is state 14 first, then dead, then attacking, then casting, then the plain
     * pose split by facing. Slot 4's item type and level choose the sprite family inside the
     * attack and cast branches.
     */
    private void drawCharacter(GameGraphics gfx) {
        try {
            LookSet headSet = Assets.lookSets[category];
            LookSet bodySet = Assets.lookSets[bodyId];
            LookSet legSet = Assets.lookSets[agility];
            LookSet weaponSet = Assets.lookSets[goldMax];
            // Slot 11 of equipped2 overrides the head look and also writes its look back into
            // category, so the change outlasts this draw. equipped2 may be null, but when set it
            // needs at least 12 entries.
            if (equipped2 != null && equipped2[11] != null) {
                headSet = Assets.lookSets[equipped2[11].type.look];
                category = equipped2[11].type.look;
            }
            // Fall back to the default look while any head part is missing or its sprite is not loaded.
            if (headSet.parts != null && headSet.parts.length >= 8) {
                // Only the head set is checked and replaced. The body, leg and weapon sets are
                // used as found, and a bad entry there throws into the catch below.
                for (int part = 0; part < headSet.parts.length; part++) {
                    if (headSet.parts[part] == null || !Sprites.isLoaded(headSet.parts[part].spriteId)) {
                        // The loop stops at the first bad part, and the whole head set is swapped
                        // for the default chosen by speed.
                        headSet = defaultLookSet(speed);
                        break;
                    }
                }
            } else {
                headSet = defaultLookSet(speed);
            }
            int[] attackFrames = headSet.parts[levelTable[frameSet][0][0]].spriteId <= 4 ? null
                : headSet.parts[levelTable[frameSet][0][0]].spriteId <= 4 ? null : getActionFrames();
            // && binds tighter than ||, so each state pair has its own tick divisor. States 1/6
            // advance every 10 ticks, 2/10 every 2, and 3/4 every 3. The whole group also requires
            // attackFrames to be non-null, so reloadTicks never moves without a list to wrap
            // against.
            if (((state == 1 || state == 6) && Game.tick % 10 == 0 || (state == 2 || state == 10) && Game.tick % 2 == 0
                    || Game.tick % 3 == 0 && (state == 4 || state == 3)) && attackFrames != null) {
                ++reloadTicks;
                // Wraps to 0 at the list length, so reloadTicks always stays a valid index into
                // attackFrames. For a 4-frame list it runs 0,1,2,3,0.
                if (reloadTicks >= attackFrames.length) {
                    reloadTicks = 0;
                }
            }
            if (state == 14) {
                if (isAttackingRight()) {
                    // slots[4] must be non-null wherever its type is read. A null slot throws and
                    // ends this frame's drawing through the catch.
                    if (slots[4].type.id == 485) {
                        if (slots[4].level < 2) {
                            Sprites.draw(gfx, 1800, cachedWidth, cachedHeight, 2, 33);
                        } else {
                            Sprites.draw(gfx, 2063, cachedWidth, cachedHeight, 2, 33);
                        }
                    } else if (slots[4].type.id == 524) {
                        if (slots[4].level < 2) {
                            Sprites.draw(gfx, 2064, cachedWidth, cachedHeight, 2, 33);
                        } else {
                            Sprites.draw(gfx, 2068, cachedWidth, cachedHeight, 2, 33);
                        }
                    }
                }
                // This overlay is drawn after the cached-position sprite, so it sits on top of it.
                Sprites.draw(gfx, 1040, posX, posY, 0, 33);
            } else if (dead) {
                // A dead hero draws nothing unless equipped is set. The marker sits 18 pixels
                // above posY.
                if (equipped) {
                    if (Game.tick % 50 == 48 || Game.tick % 50 == 90) {
                        Sprites.draw(gfx, 1196, posX, posY - 18, 0, 3);
                    } else {
                        Sprites.draw(gfx, 1195, posX, posY - 18, 0, 3);
                    }
                }
            } else {
                int attackOffset = 0;
                int animOffset = 0;
                int actionOffsetX = 0;
                int actionOffsetY = 0;
                int[] effectFrames;
                if ((effectFrames = getSpecialEffectIds()) != null) {
                    // lastRow is shared with the enraged aura list further down. When both lists
                    // are non-null it steps twice in one draw. It stays in range only for
                    // whichever list wrapped it last, so it must be read only from that list.
                    ++lastRow;
                    if (lastRow >= effectFrames.length) {
                        lastRow = 0;
                    }
                }

                // Attack poses for types 485 and 524 replace the layered body entirely. Only the
                // selectCode and resolveFrameCode sprites are drawn over the pose.
                if (attacking) {
                    if (slots[4].type.id == 485) {
                        if (slots[4].level < 2) {
                            if (state == 1 || state == 6) {
                                // Offset 1 on ticks 13-19 of every 20, i.e. 7 of 20 ticks, giving
                                // a slow bob. The line below uses ticks 4-5 of every 6 for a
                                // faster one.
                                attackOffset = Game.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = Game.tick % 6 > 3 ? 1 : 0;
                            }

                            if (state == 3) {
                                // Shifts the head sprite 5 pixels against the facing direction
                                // while in state 3, e.g. -5 when facing is 1.
                                actionOffsetX = -5 * facing;
                            }

                            if (facing == 1) {
                                if (state == 3) {
                                    Sprites.draw(gfx, 1711, posX, posY + 2, 0, 33);
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 1709 : 1710, posX, posY, 0, 33);
                                }

                                // The head position always uses row 0 of levelTable and of the
                                // head set, whatever frameSet is. Attack poses therefore keep one
                                // head anchor.
                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 0, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 0, 33);
                            } else {
                                // Left-facing draws pass 2 where the right-facing ones pass 0,
                                // keeping the same posX and posY.
                                if (state == 3) {
                                    Sprites.draw(gfx, 1711, posX, posY + 2, 2, 33);
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 1709 : 1710, posX, posY, 2, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 2, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 2, 33);
                            }
                        } else {
                            if (state == 1 || state == 6) {
                                attackOffset = Game.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = Game.tick % 6 > 3 ? 1 : 0;
                            }

                            if (state == 3) {
                                actionOffsetX = -5 * facing;
                            }

                            if (facing == 1) {
                                if (state == 3) {
                                    Sprites.draw(gfx, 2057, posX, posY + 2, 0, 33);
                                } else if (!enraged) {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2056 : 2055, posX, posY, 0, 33);
                                } else {
                                    Sprites.draw(gfx, 2057, posX, posY, 0, 33);
                                }

                                // The effect trail is drawn only in state 2, 25 pixels behind the
                                // body on the side opposite the facing.
                                if (state == 2 && effectFrames != null) {
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 25, posY - 2, 0, 33);
                                }

                                if (!enraged) {
                                    Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 0, 17);
                                    Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 0, 33);
                                } else {
                                    // While enraged, the head and frame sit 3 pixels further left
                                    // and 1 pixel higher to match pose 2057.
                                    Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing - 3, posY - 1 - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 0, 17);
                                    Sprites.draw(gfx, this.resolveFrameCode(), posX - 3 + auraX * facing, posY - 1 - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 0, 33);
                                }
                            } else {
                                if (state == 3) {
                                    Sprites.draw(gfx, 2057, posX, posY + 2, 2, 33);
                                } else if (!enraged) {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2056 : 2055, posX, posY, 2, 33);
                                } else {
                                    Sprites.draw(gfx, 2057, posX, posY, 2, 33);
                                }

                                if (state == 2 && effectFrames != null) {
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 25, posY - 2, 2, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 2, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 2, 33);
                            }
                        }
                    } else if (slots[4].type.id == 524) {
                        // Type 524 has three bands: level below 2, levels 2-3, and 4 or more. Only
                        // the top band draws the aura frames.
                        if (slots[4].level < 2) {
                            if (state == 1 || state == 6) {
                                attackOffset = Game.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = Game.tick % 6 > 3 ? 1 : 0;
                            }

                            if (state == 3) {
                                actionOffsetX = -5 * facing;
                            }

                            if (facing == 1) {
                                if (state == 3) {
                                    Sprites.draw(gfx, 2066, posX, posY + 2, 0, 33);
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2064 : 2065, posX, posY, 0, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 0, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 0, 33);
                            } else {
                                if (state == 3) {
                                    Sprites.draw(gfx, 2066, posX, posY + 2, 2, 33);
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2064 : 2065, posX, posY, 2, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 2, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 2, 33);
                            }
                        } else if (slots[4].level >= 2 && slots[4].level < 4) {
                            // Reassigning effectFrames makes the enraged aura list the one that
                            // bounds lastRow from here on. The step here comes after the
                            // special-effect step above in the same draw.
                            if ((effectFrames = getEnragedAuraIds()) != null) {
                                ++lastRow;
                                if (lastRow >= effectFrames.length) {
                                    lastRow = 0;
                                }
                            }

                            if (state == 1 || state == 6) {
                                attackOffset = Game.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = Game.tick % 6 > 3 ? 1 : 0;
                            }

                            if (state == 3) {
                                actionOffsetX = -5 * facing;
                            }

                            if (facing == 1) {
                                if (state == 3) {
                                    Sprites.draw(gfx, 2070, posX, posY + 2, 0, 33);
                                } else if (state == 4) {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 0, 33);
                                } else if (state != 2 && state != 10) {
                                    if (state == 1 || state == 6) {
                                        Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 0, 33);
                                    }
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 0, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 0, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 0, 33);
                            } else {
                                // Facing left, state 3 is tested separately from the state 4
                                // chain. Both chains are checked on every draw.
                                if (state == 3) {
                                    Sprites.draw(gfx, 2070, posX, posY + 2, 2, 33);
                                }

                                if (state == 4) {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 2, 33);
                                } else if (state != 2 && state != 10) {
                                    if (state == 1 || state == 6) {
                                        Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 2, 33);
                                    }
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 2, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 2, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 2, 33);
                            }
                        } else {
                            // At level 4 and above the aura frames are drawn twice beside the
                            // body, so getEnragedAuraIds must return non-null here. A null list
                            // throws at those draws and ends the frame through the catch.
                            if ((effectFrames = getEnragedAuraIds()) != null) {
                                ++lastRow;
                                if (lastRow >= effectFrames.length) {
                                    lastRow = 0;
                                }
                            }

                            if (state == 1 || state == 6) {
                                attackOffset = Game.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = Game.tick % 6 > 3 ? 1 : 0;
                            }

                            if (state == 3) {
                                actionOffsetX = -5 * facing;
                            }

                            if (facing == 1) {
                                // The aura is drawn on both sides of the body. Facing 1 places it
                                // at +13/-24 in state 3 and at +15/-27 otherwise. Facing left
                                // mirrors these to -12/+25 and -15/+27.
                                if (state == 3) {
                                    Sprites.draw(gfx, 2070, posX, posY + 2, 0, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 13, posY - 17, 0, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 24, posY + 2, 0, 33);
                                } else if (state == 4) {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 0, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 15, posY, 0, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 27, posY, 0, 33);
                                } else if (state != 2 && state != 10) {
                                    if (state == 1 || state == 6) {
                                        Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 0, 33);
                                        Sprites.draw(gfx, effectFrames[lastRow], posX + 15, posY, 0, 33);
                                        Sprites.draw(gfx, effectFrames[lastRow], posX - 27, posY, 0, 33);
                                    }
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 0, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 15, posY, 0, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 27, posY, 0, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 0, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 0, 33);
                            } else {
                                if (state == 3) {
                                    Sprites.draw(gfx, 2070, posX, posY + 2, 2, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 12, posY - 17, 2, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 25, posY + 3, 2, 33);
                                }

                                if (state == 4) {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 2, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 15, posY, 2, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 27, posY, 2, 33);
                                } else if (state != 2 && state != 10) {
                                    if (state == 1 || state == 6) {
                                        Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 2, 33);
                                        Sprites.draw(gfx, effectFrames[lastRow], posX - 15, posY, 2, 33);
                                        Sprites.draw(gfx, effectFrames[lastRow], posX + 27, posY, 2, 33);
                                    }
                                } else {
                                    Sprites.draw(gfx, attackOffset == 0 ? 2068 : 2069, posX, posY, 2, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX - 15, posY, 2, 33);
                                    Sprites.draw(gfx, effectFrames[lastRow], posX + 27, posY, 2, 33);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + actionOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 + attackOffset + effectY, 2, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 8 + attackOffset + actionCount, 2, 33);
                            }
                        }
                    }
                } else if (casting) {
                    int[] actionFrames;
                    // castIndex cycles through the shield aura list on every casting draw and
                    // wraps at its length.
                    if ((actionFrames = getShieldAuraIds()) != null) {
                        ++castIndex;
                        if (castIndex >= actionFrames.length) {
                            castIndex = 0;
                        }
                    }

                    // castLevel is a field, so in states other than 1, 2, 6 and 10 it keeps its
                    // last value while animOffset stays 0. It always stays within 0..3, which
                    // keeps it valid for the four-entry icon and offset arrays below.
                    if (state == 1 || state == 6) {
                        castLevel = Game.tick % 20 > 12 ? 1 : 0;
                        // Negated, so in states 1/6 the head and frame are drawn 1 pixel lower
                        // (posY - animOffset) on the alternate pose. The other states raise them
                        // instead.
                        animOffset = -castLevel;
                    } else if (state == 2 || state == 10) {
                        // Splits each 12-tick cycle into four poses. Ticks 0-3 give level 0 with
                        // no lift, 4-6 give level 1 with lift 2, 7-9 give level 2 with lift 4, and
                        // 10-11 give level 3 with lift 2. For example, tick 31 gives 31 % 12 = 7,
                        // so level 2 with lift 4.
                        if (Game.tick % 12 <= 3) {
                            castLevel = 0;
                        } else if (Game.tick % 12 <= 6) {
                            castLevel = 1;
                            animOffset = 2;
                        } else if (Game.tick % 12 <= 9) {
                            castLevel = 2;
                            animOffset = 4;
                        } else {
                            castLevel = 3;
                            animOffset = 2;
                        }
                    }

                    // All four arrays are indexed by castLevel and must keep exactly four entries
                    // in the same order as the cycle above.
                    int[] castIconsNormal = new int[] { 2050, 2053, 2049, 2052 };
                    int[] castIconsEnraged = new int[] { 2075, 2078, 2074, 2079 };
                    // castOffsetYrml is read only by the right-facing spark and castOffsetYenr
                    // only by the left-facing one. They differ only in the last entry (posY - 23
                    // vs posY - 22).
                    int[] castOffsetYrml = new int[] { posY - 22, posY - 23, posY - 22, posY - 23 };
                    int[] castOffsetYenr = new int[] { posY - 22, posY - 23, posY - 22, posY - 22 };
                    int weaponOffsetX;
                    // State 3 shifts the head 5 pixels against the facing and raises it by 5.
                    // Other states use a 3-pixel shift with no raise, e.g. -3 when facing is 1.
                    if (state == 3) {
                        weaponOffsetX = -5 * facing;
                        actionOffsetY = 5;
                    } else {
                        weaponOffsetX = -3 * facing;
                    }

                    if (slots[4].type.id == 523) {
                        if (facing == 1) {
                            // The weapon layer is drawn first, 10 pixels higher than in the plain
                            // pose, so the casting body overlaps it.
                            Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX + levelTable[frameSet][3][1] + weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 0, 0);
                            if (state == 3) {
                                Sprites.draw(gfx, 2051, posX, posY, 0, 33);
                            } else if (state == 4) {
                                Sprites.draw(gfx, 2052, posX, posY, 0, 33);
                            } else if (state != 1 && state != 6) {
                                if (state == 2 || state == 10) {
                                    Sprites.draw(gfx, castIconsNormal[castLevel], posX, posY - animOffset, 0, 33);
                                }
                            } else {
                                Sprites.draw(gfx, castLevel == 0 ? 2047 : 2048, posX, posY, 0, 33);
                            }

                            Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 0, 17);
                            Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 0, 33);
                        } else {
                            // Mirrored weapon: the table and part x offsets are subtracted from
                            // posX instead of added, and 2/24 replace 0/0.
                            Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX - levelTable[frameSet][3][1] - weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 2, 24);
                            if (state == 3) {
                                Sprites.draw(gfx, 2051, posX, posY, 2, 33);
                            } else if (state == 4) {
                                Sprites.draw(gfx, 2052, posX, posY, 2, 33);
                            } else if (state != 1 && state != 6) {
                                if (state == 2 || state == 10) {
                                    Sprites.draw(gfx, castIconsNormal[castLevel], posX, posY - animOffset, 2, 33);
                                }
                            } else {
                                Sprites.draw(gfx, castLevel == 0 ? 2047 : 2048, posX, posY, 2, 33);
                            }

                            Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 2, 17);
                            Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 2, 33);
                        }
                    } else if (slots[4].type.id == 443) {
                        // Type 443 at level 3 or more uses the alternate icon set plus a 3x3
                        // spark. The spark's source row is animationFrame * 3 in sparkImage.
                        if (slots[4].level >= 3) {
                            if (facing == 1) {
                                Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX + levelTable[frameSet][3][1] + weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 0, 0);
                                if (state == 3) {
                                    Sprites.draw(gfx, 2077, posX, posY, 0, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX + 21, posY - 30, 0);
                                } else if (state == 4) {
                                    Sprites.draw(gfx, 2076, posX, posY, 0, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX + 21, posY - 19, 0);
                                } else if (state != 1 && state != 6) {
                                    if (state == 2 || state == 10) {
                                        Sprites.draw(gfx, castIconsEnraged[castLevel], posX, posY - animOffset, 0, 33);
                                        // The spark's y comes from the same castLevel index as the
                                        // icon, so it tracks the icon's lift.
                                        gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX + 21, castOffsetYrml[castLevel], 0);
                                    }
                                } else {
                                    Sprites.draw(gfx, castLevel == 0 ? 2073 : 2072, posX, posY, 0, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX + 21, posY - 19, 0);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 0, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 0, 33);
                            } else {
                                Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX - levelTable[frameSet][3][1] - weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 2, 24);
                                if (state == 3) {
                                    Sprites.draw(gfx, 2077, posX, posY, 2, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX - 23, posY - 30, 0);
                                } else if (state == 4) {
                                    Sprites.draw(gfx, 2076, posX, posY, 2, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX - 24, posY - 20, 0);
                                } else if (state != 1 && state != 6) {
                                    if (state == 2 || state == 10) {
                                        Sprites.draw(gfx, castIconsEnraged[castLevel], posX, posY - animOffset, 2, 33);
                                        gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX - 24, castOffsetYenr[castLevel], 0);
                                    }
                                } else {
                                    Sprites.draw(gfx, castLevel == 0 ? 2073 : 2072, posX, posY, 2, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, animationFrame * 3, 3, 3, 0, posX - 24, posY - 20, 0);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 2, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 2, 33);
                            }
                        } else if (facing == 1) {
                            Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX + levelTable[frameSet][3][1] + weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 0, 0);
                            if (state == 3) {
                                Sprites.draw(gfx, 1716, posX, posY, 0, 33);
                            } else if (state == 4) {
                                Sprites.draw(gfx, 1717, posX, posY, 0, 33);
                            } else if (state != 1 && state != 6) {
                                if (state == 2 || state == 10) {
                                    Sprites.draw(gfx, castIcons[castLevel], posX, posY - animOffset, 0, 33);
                                }
                            } else {
                                Sprites.draw(gfx, castLevel == 0 ? 1712 : 1713, posX, posY, 0, 33);
                            }

                            Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 0, 17);
                            Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 0, 33);
                        } else {
                            Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX - levelTable[frameSet][3][1] - weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 2, 24);
                            if (state == 3) {
                                Sprites.draw(gfx, 1716, posX, posY, 2, 33);
                            } else if (state == 4) {
                                Sprites.draw(gfx, 1717, posX, posY, 2, 33);
                            } else if (state != 1 && state != 6) {
                                if (state == 2 || state == 10) {
                                    Sprites.draw(gfx, castIcons[castLevel], posX, posY - animOffset, 2, 33);
                                }
                            } else {
                                Sprites.draw(gfx, castLevel == 0 ? 1712 : 1713, posX, posY, 2, 33);
                            }

                            Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 2, 17);
                            Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 2, 33);
                        }
                    }
                } else if (facing == 1) {
                    // attacking and casting are always false in this branch, so only attackReady
                    // decides. The overlay is drawn at the cached position, not at posX/posY.
                    if (attackReady && !attacking && !casting) {
                        if (slots[4].type.id == 485) {
                            // Facing 1 switches sprites above level 1. The left-facing branch
                            // below switches above level 0.
                            if (slots[4].level <= 1) {
                                Sprites.draw(gfx, 1800, cachedWidth, cachedHeight, 2, 33);
                            } else {
                                Sprites.draw(gfx, 2063, cachedWidth, cachedHeight, 2, 33);
                            }
                        } else if (slots[4].type.id == 524) {
                            if (slots[4].level <= 1) {
                                Sprites.draw(gfx, 2067, cachedWidth, cachedHeight, 2, 33);
                            } else {
                                Sprites.draw(gfx, 2071, cachedWidth, cachedHeight, 2, 33);
                            }
                        }
                    }

                    // The first three reload frames each have their own x offset (-14, -22, -25)
                    // and later frames reuse -22. The left-facing branch uses one offset, -7, for
                    // all of them.
                    if (attackFrames != null) {
                        if (reloadTicks == 0) {
                            Sprites.draw(gfx, attackFrames[reloadTicks], posX - 14, posY - 18, 0, 20);
                        } else if (reloadTicks == 1) {
                            Sprites.draw(gfx, attackFrames[reloadTicks], posX - 22, posY - 18, 0, 20);
                        } else if (reloadTicks == 2) {
                            Sprites.draw(gfx, attackFrames[reloadTicks], posX - 25, posY - 18, 0, 20);
                        } else {
                            Sprites.draw(gfx, attackFrames[reloadTicks], posX - 22, posY - 18, 0, 20);
                        }
                    }
                    // Layers are drawn back to front as weapon, body, optional extra, head, then
                    // legs. Each later sprite covers the earlier ones, so reordering changes which
                    // part shows on top.
                    Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX + levelTable[frameSet][3][1] + weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy, 0, 0);
                    Sprites.draw(gfx, bodySet.parts[levelTable[frameSet][1][0]].spriteId, posX + levelTable[frameSet][1][1] + bodySet.parts[levelTable[frameSet][1][0]].dx, posY - levelTable[frameSet][1][2] + bodySet.parts[levelTable[frameSet][1][0]].dy, 0, 0);
                    // State 2 skips this extra body piece and draws the frame piece after the legs
                    // instead.
                    if (state != 2) {
                        drawBody(gfx, posX + 7, posY - 2);
                    }
                    Sprites.draw(gfx, headSet.parts[levelTable[frameSet][0][0]].spriteId, posX + levelTable[frameSet][0][1] + headSet.parts[levelTable[frameSet][0][0]].dx, posY - levelTable[frameSet][0][2] + headSet.parts[levelTable[frameSet][0][0]].dy, 0, 0);
                    Sprites.draw(gfx, legSet.parts[levelTable[frameSet][2][0]].spriteId, posX + levelTable[frameSet][2][1] + legSet.parts[levelTable[frameSet][2][0]].dx, posY - levelTable[frameSet][2][2] + legSet.parts[levelTable[frameSet][2][0]].dy, 0, 0);
                    if (state == 2) {
                        drawFrame(gfx, posX - 14, posY - 2);
                        drawPart(gfx, posX + 7, posY - 1);
                    } else {
                        drawBody(gfx, posX - 7, posY - 2);
                        drawPart(gfx, posX + 11, posY - 2);
                    }
                } else {
                    if (attackReady && !attacking && !casting) {
                        if (slots[4].type.id == 485) {
                            if (slots[4].level <= 0) {
                                Sprites.draw(gfx, 1800, cachedWidth, cachedHeight, 2, 33);
                            } else {
                                Sprites.draw(gfx, 2063, cachedWidth, cachedHeight, 2, 33);
                            }
                        } else if (slots[4].type.id == 524) {
                            if (slots[4].level <= 0) {
                                Sprites.draw(gfx, 2067, cachedWidth, cachedHeight, 2, 33);
                            } else {
                                Sprites.draw(gfx, 2071, cachedWidth, cachedHeight, 2, 33);
                            }
                        }
                    }
                    if (attackFrames != null) {
                        Sprites.draw(gfx, attackFrames[reloadTicks], posX - 7, posY - 18, 2, 20);
                    }
                    // Mirrored layers subtract the table and part x offsets from posX and pass
                    // 2/24 in place of 0/0. Each x offset here must stay the negation of its
                    // right-facing counterpart.
                    Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX - levelTable[frameSet][3][1] - weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy, 2, 24);
                    Sprites.draw(gfx, bodySet.parts[levelTable[frameSet][1][0]].spriteId, posX - levelTable[frameSet][1][1] - bodySet.parts[levelTable[frameSet][1][0]].dx, posY - levelTable[frameSet][1][2] + bodySet.parts[levelTable[frameSet][1][0]].dy, 2, 24);
                    if (state != 2) {
                        drawBody(gfx, posX - 7, posY - 2);
                    }
                    Sprites.draw(gfx, headSet.parts[levelTable[frameSet][0][0]].spriteId, posX - levelTable[frameSet][0][1] - headSet.parts[levelTable[frameSet][0][0]].dx, posY - levelTable[frameSet][0][2] + headSet.parts[levelTable[frameSet][0][0]].dy, 2, 24);
                    Sprites.draw(gfx, legSet.parts[levelTable[frameSet][2][0]].spriteId, posX - levelTable[frameSet][2][1] - legSet.parts[levelTable[frameSet][2][0]].dx, posY - levelTable[frameSet][2][2] + legSet.parts[levelTable[frameSet][2][0]].dy, 2, 24);
                    if (state == 2) {
                        drawFrame(gfx, posX + 14, posY - 2);
                        drawPart(gfx, posX - 3, posY - 2);
                    } else {
                        drawBody(gfx, posX + 5, posY - 2);
                        drawPart(gfx, posX - 7, posY - 2);
                    }
                }
            }

            // The glow is drawn last, over everything, but only if nothing earlier in the frame
            // threw.
            if (glowing) {
                Sprites.draw(gfx, 290, posX, posY, 0, 33);
            }
        } catch (Exception ignored) {
            // drawing stops at the first error
        }

    }

    /**
     * The returned value is passed to Sprites.height as a sprite id, not used as a pixel height.
     * Any bodyId not listed here returns 26.
     */
    private int getSpriteHeight() {
        switch (bodyId) {
            case 4:
                return 58;
            case 6:
                return 86;
            case 8:
                return 114;
            case 9:
                return 123;
            case 17:
                return 353;
            case 19:
                return 379;
            case 21:
                return 405;
            case 30:
                return 484;
            case 33:
                return 518;
            case 35:
                return 544;
            case 37:
                return 571;
            case 39:
                return 810;
            case 43:
                return 982;
            case 95:
                return 1156;
            case 142:
                return 1360;
            case 155:
                return 1494;
            case 157:
                return 1519;
        }
        return 26;
    }
}
