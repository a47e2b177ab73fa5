/*
 * Draws one game character per call from per-actor state: position, facing, a numeric state code,
 * equipment and animation counters. drawCharacter resolves head, body, armor and cooldown sprite
 * sets by index from Assets.spriteSets, then takes one of several paths, checked in this order:
 * state 14, dead, charging, aura, and a plain layered draw. Each path places sprites relative to
 * posX/posY using per-frame offsets from the shared static frameTable. The counters animFrame2,
 * sizeA and idleFrame are fields that advance inside drawing, so how often drawCharacter is called
 * sets the effect animation speed. getBodyHeight supplies the sprite id whose height positions the
 * label above the body.
 */
package game;

public class Actor extends Entity {
   /**
    * Only read as anchorX * 3, the source coordinate for the 3-by-3 regions copied from
    * Assets.effectImage in the level-3-or-higher aura path.
    */
   private int anchorX = 0;
   private int anchorY = 0;
   public long timestamp;
   public AttackBuffer attackBuffer;
   private int labelX;
   private int labelY;
   /**
    * Anchor point of the character; every sprite, label and effect position in drawCharacter is an
    * offset from these two values.
    */
   public int posX = 24;
   public int posY = 24;
   /**
    * Numeric state code that selects poses and cadences in drawCharacter; the values tested are
    * 1/6, 2/10, 3, 4 and 14, and other values draw no pose-specific base sprite.
    */
   public int state = 5;
   /**
    * A value of 1 takes the unmirrored branches with transform 0; any other value takes the
    * branches that pass 2 and subtract horizontal frame offsets. It is also multiplied into
    * horizontal shifts, so -5 * facing gives -5 when facing is 1.
    */
   public int facing = 1;
   /**
    * Passed to getSkinFor to choose the fallback head set when the equipped head sprites are
    * incomplete.
    */
   public int health;
   public int aggroRange;
   public long expValue;
   public int coinCount;
   public int fatigueLevel;
   public int keyCount;
   public int bodyOffsetX;
   public int bias;
   public boolean isPlayer;
   /**
    * First index into frameTable for the head, body, armor and cooldown layers; it must stay
    * within frameTable's first dimension, or the draw ends in the catch.
    */
   public int animFrame;
   public boolean charging = false;
   public boolean hasAura = false;
   /**
    * With charging and hasAura both false, a true value adds the slot-4 item sprite at
    * labelX/labelY before the body layers are drawn.
    */
   public boolean attackDone;
   /**
    * Read only in the charging path for item 485 at level 2 or higher, where it swaps the base
    * sprite and moves the code and cycle sprites 3 left and 1 up.
    */
   private boolean dodging;
   /**
    * When non-null, index 11 is read, so the array needs at least 12 entries; a non-null entry
    * there replaces the head sprite set.
    */
   public EquipSlot[] equipment;
   /**
    * Slot 4 drives most of the variant drawing: its item.id (485, 524, 523, 443) chooses sprite
    * families and its level chooses tiers. If slot 4 is empty, the paths that read it throw and
    * are caught by drawCharacter.
    */
   public EquipSlot[] slots = new EquipSlot[5];
   /**
    * Stance-effect frame index: it advances at a state-dependent cadence and wraps to 0 when it
    * reaches the effect list length.
    */
   public int animFrame2;
   /**
    * Effect frame index shared by the cast effects and the shield effects. In the item 524
    * level-2-and-higher paths it can step once for each list in the same call.
    */
   private int sizeA;
   /**
    * Stepped through the aura effect list in the aura path and wrapped to 0 at its length.
    */
   private int idleFrame;
   public boolean dead;
   /**
    * Indexed as [frame][layer][value]. Layers 0 to 3 are used with the head, body, armor and
    * cooldown sets. Value 0 is the part index within the set, value 1 a horizontal offset, and
    * value 2 a vertical offset that is subtracted from posY.
    */
   public static int[][][] frameTable;
   /**
    * When true, one extra sprite is drawn at posX/posY after every other layer, as the last step
    * of a draw that did not throw.
    */
   public boolean hasOverlay;
   /**
    * Indices into Assets.spriteSets for the head, body, armor and cooldown layers; headIndex is
    * overwritten by the item in equipment slot 11.
    */
   public short headIndex;
   public short bodyIndex;
   public short armorBonus;
   public short cooldownC;
   /**
    * Extra offsets applied to the selectCode sprite (offsetA horizontally, scaled by facing;
    * offsetB vertically) in the charging and aura paths.
    */
   private int offsetA = 0;
   private int offsetB = 0;
   /**
    * Extra offsets for the selectCycles label sprite; the horizontal one is multiplied by facing,
    * so it flips side with the character.
    */
   private int labelOffsetX = 0;
   private int labelOffsetY = 0;
   /**
    * Pose index 0 to 3 for the aura paths. It is a field, so states other than 1, 2, 6 and 10 keep
    * whatever value the previous draw left.
    */
   private int iconIndex = 0;
   /**
    * Four pose sprite ids indexed by iconIndex in the aura path for item 443 below level 3, while
    * in state 2 or 10.
    */
   private int[] animIds = {1715, 1737, 1714, 1738};

   /**
    * Renders the actor onto g in one pass. The order of Sprites.draw calls is the layering order,
    * so later calls appear on top. Animation counters are mutated as a side effect, so calling
    * this twice per tick doubles effect speed.
    */
   private void drawCharacter(Screen g) {
      try {
         int[] stanceEffects = null;
         SpriteSet headSprites = Assets.spriteSets[this.headIndex];
         SpriteSet bodySprites = Assets.spriteSets[this.bodyIndex];
         SpriteSet armorSprites = Assets.spriteSets[this.armorBonus];
         SpriteSet cooldownSprites = Assets.spriteSets[this.cooldownC];
         // The override also writes headIndex, so the equipped item's set stays selected on later
         // draws even after slot 11 is cleared.
         if(this.equipment != null && this.equipment[11] != null) {
            headSprites = Assets.spriteSets[this.equipment[11].item.spriteIndex];
            this.headIndex = this.equipment[11].item.spriteIndex;
         }

         // Fall back to the default skin when the head set is incomplete or not loaded yet.
         boolean complete = true;
         // A head set counts as complete only with at least 8 parts, each non-null and reported
         // loaded by Sprites.isLoaded. For example, 10 parts with part 3 not yet loaded sets
         // complete to false and the loop stops early.
         if(headSprites.parts != null && headSprites.parts.length >= 8) {
            for(int part = 0; part < headSprites.parts.length; ++part) {
               if(headSprites.parts[part] == null || !Sprites.isLoaded(headSprites.parts[part].spriteId)) {
                  complete = false;
                  break;
               }
            }
         } else {
            complete = false;
         }

         if(!complete) {
            headSprites = getSkinFor(this.health);
         }

         // Stance effects are fetched only when the head part for the current frame has a sprite
         // id above 4; this test uses the fallback skin if one was chosen above.
         if(headSprites.parts[frameTable[this.animFrame][0][0]].spriteId > 4) {
            stanceEffects = this.getStanceEffectIds();
         }

         // Cadence of the stance animation: in states 1/6 it steps on ticks divisible by 10, in
         // 2/10 on even ticks, and in 3/4 on ticks divisible by 3. Other states never step. At
         // tick 30 in state 4, 30 % 3 == 0, so animFrame2 advances.
         if(((this.state == 1 || this.state == 6) && Game.tick % 10 == 0 || (this.state == 2 || this.state == 10) && Game.tick % 2 == 0 || Game.tick % 3 == 0 && (this.state == 4 || this.state == 3)) && stanceEffects != null) {
            ++this.animFrame2;
            if(this.animFrame2 >= stanceEffects.length) {
               this.animFrame2 = 0;
            }
         }

         // State 14 skips every body layer: it draws only the slot-4 item sprite (when a secondary
         // item is equipped), with level below 2 choosing the first tier, and then one fixed
         // sprite at the anchor.
         if(this.state == 14) {
            if(this.hasSecondaryEquipped()) {
               if(this.slots[4].item.id == 485) {
                  if(this.slots[4].level < 2) {
                     Sprites.draw(g, 1800, this.labelX, this.labelY, 2, 33);
                  } else {
                     Sprites.draw(g, 2063, this.labelX, this.labelY, 2, 33);
                  }
               } else if(this.slots[4].item.id == 524) {
                  if(this.slots[4].level < 2) {
                     Sprites.draw(g, 2067, this.labelX, this.labelY, 2, 33);
                  } else {
                     Sprites.draw(g, 2071, this.labelX, this.labelY, 2, 33);
                  }
               }
            }

            Sprites.draw(g, 1040, this.posX, this.posY, 0, 33);
         } else if(this.dead) {
            // Dead actors draw a single sprite 18 pixels above the anchor, and only when isPlayer
            // is set. The second sprite replaces it on the ticks whose value modulo 50 matches the
            // listed remainders.
            if(this.isPlayer) {
               if(Game.tick % 50 != 48 && Game.tick % 50 != 90) {
                  Sprites.draw(g, 1195, this.posX, this.posY - 18, 0, 3);
               } else {
                  Sprites.draw(g, 1196, this.posX, this.posY - 18, 0, 3);
               }
            }
         } else {
            // Per-draw nudges: bob and lift move sprites vertically with the tick, shiftX moves
            // horizontally in state 3, and raise lifts the aura labels in state 3.
            int bob = 0;
            int lift = 0;
            int shiftX = 0;
            int raise = 0;
            // sizeA steps on every draw that reaches this point with a non-null list, whatever the
            // state; the cast effect frame itself is drawn only in state 2.
            int[] castEffects = this.getCastEffectIds();
            if(castEffects != null) {
               ++this.sizeA;
               if(this.sizeA >= castEffects.length) {
                  this.sizeA = 0;
               }
            }

            // The charging path picks a sprite family by slot 4's item id (485 or 524) and a tier
            // by its level. Each tier repeats the same bob, shift and label placement with
            // different sprite ids.
            if(this.charging) {
               if(this.slots[4].item.id == 485) {
                  if(this.slots[4].level < 2) {
                     if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           // In states 2/10, bob is 1 only for ticks 4 and 5 of each 6. In states
                           // 1/6 it is 1 for ticks 13 to 19 of each 20; for example, tick 17 gives
                           // 17 % 20 = 17 > 12, so bob is 1.
                           bob = Game.tick % 6 > 3?1:0;
                        }
                     } else {
                        bob = Game.tick % 20 > 12?1:0;
                     }

                     if(this.state == 3) {
                        shiftX = -5 * this.facing;
                     }

                     if(this.facing == 1) {
                        if(this.state == 3) {
                           Sprites.draw(g, 1711, this.posX, this.posY + 2, 0, 33);
                        } else {
                           Sprites.draw(g, bob == 0?1709:1710, this.posX, this.posY, 0, 33);
                        }

                        // The code sprite is placed from frame 0's head offsets, not animFrame, so
                        // it stays steady while the body animates. With posY 24,
                        // frameTable[0][0][2] = 10, part offsetY 3, bob 1 and offsetB 0, y = 24 -
                        // 10 + 3 - 12 + 1 = 6.
                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 0, 17);
                        // The label sits 8 pixels above the top of the getBodyHeight sprite. For
                        // bodyIndex 0 the height of sprite 26 is used; if that height is 20, then
                        // y = 24 - 20 - 8 = -4 before bob and labelOffsetY.
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 0, 33);
                     } else {
                        if(this.state == 3) {
                           Sprites.draw(g, 1711, this.posX, this.posY + 2, 2, 33);
                        } else {
                           Sprites.draw(g, bob == 0?1709:1710, this.posX, this.posY, 2, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 2, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 2, 33);
                     }
                  } else {
                     if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           bob = Game.tick % 6 > 3?1:0;
                        }
                     } else {
                        bob = Game.tick % 20 > 12?1:0;
                     }

                     if(this.state == 3) {
                        shiftX = -5 * this.facing;
                     }

                     if(this.facing == 1) {
                        if(this.state == 3) {
                           // This tier adds the dodging variant: a fixed base sprite in place of
                           // the bob-toggled pair, and code and cycle sprites shifted 3 left and 1
                           // up.
                           Sprites.draw(g, 2057, this.posX, this.posY + 2, 0, 33);
                        } else if(!this.dodging) {
                           Sprites.draw(g, bob == 0?2056:2055, this.posX, this.posY, 0, 33);
                        } else {
                           Sprites.draw(g, 2057, this.posX, this.posY, 0, 33);
                        }

                        // Cast effects appear only in state 2, 25 pixels behind the character: to
                        // the left when facing is 1, to the right otherwise.
                        if(this.state == 2 && castEffects != null) {
                           Sprites.draw(g, castEffects[this.sizeA], this.posX - 25, this.posY - 2, 0, 33);
                        }

                        if(!this.dodging) {
                           Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 0, 17);
                           Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 0, 33);
                        } else {
                           Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing - 3, this.posY - 1 - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 0, 17);
                           Sprites.draw(g, this.selectCycles(), this.posX - 3 + this.labelOffsetX * this.facing, this.posY - 1 - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 0, 33);
                        }
                     } else {
                        if(this.state == 3) {
                           Sprites.draw(g, 2057, this.posX, this.posY + 2, 2, 33);
                        } else if(!this.dodging) {
                           Sprites.draw(g, bob == 0?2056:2055, this.posX, this.posY, 2, 33);
                        } else {
                           Sprites.draw(g, 2057, this.posX, this.posY, 2, 33);
                        }

                        if(this.state == 2 && castEffects != null) {
                           Sprites.draw(g, castEffects[this.sizeA], this.posX + 25, this.posY - 2, 2, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 2, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 2, 33);
                     }
                  }
               } else if(this.slots[4].item.id == 524) {
                  if(this.slots[4].level < 2) {
                     if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           bob = Game.tick % 6 > 3?1:0;
                        }
                     } else {
                        bob = Game.tick % 20 > 12?1:0;
                     }

                     if(this.state == 3) {
                        shiftX = -5 * this.facing;
                     }

                     if(this.facing == 1) {
                        if(this.state == 3) {
                           Sprites.draw(g, 2066, this.posX, this.posY + 2, 0, 33);
                        } else {
                           Sprites.draw(g, bob == 0?2064:2065, this.posX, this.posY, 0, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 0, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 0, 33);
                     } else {
                        if(this.state == 3) {
                           Sprites.draw(g, 2066, this.posX, this.posY + 2, 2, 33);
                        } else {
                           Sprites.draw(g, bob == 0?2064:2065, this.posX, this.posY, 2, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 2, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 2, 33);
                     }
                  } else if(this.slots[4].level >= 2 && this.slots[4].level < 4) {
                     // This list shares sizeA with the cast effects, and the wrap here checks only
                     // this list's length.
                     int[] shieldEffects = this.getShieldEffectIds();
                     if(shieldEffects != null) {
                        ++this.sizeA;
                        if(this.sizeA >= shieldEffects.length) {
                           this.sizeA = 0;
                        }
                     }

                     if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           bob = Game.tick % 6 > 3?1:0;
                        }
                     } else {
                        bob = Game.tick % 20 > 12?1:0;
                     }

                     if(this.state == 3) {
                        shiftX = -5 * this.facing;
                     }

                     if(this.facing == 1) {
                        // State 3 draws its base sprite 2 pixels lower. In states 4, 2/10 and 1/6
                        // the same bob-toggled pair is drawn, and any other state draws no base
                        // sprite before the code and label.
                        if(this.state == 3) {
                           Sprites.draw(g, 2070, this.posX, this.posY + 2, 0, 33);
                        } else if(this.state == 4) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 0, 33);
                        } else if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 0, 33);
                        } else if(this.state == 1 || this.state == 6) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 0, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 0, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 0, 33);
                     } else {
                        if(this.state == 3) {
                           Sprites.draw(g, 2070, this.posX, this.posY + 2, 2, 33);
                        }

                        if(this.state == 4) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 2, 33);
                        } else if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 2, 33);
                        } else if(this.state == 1 || this.state == 6) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 2, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 2, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 2, 33);
                     }
                  } else {
                     int[] shieldEffects = this.getShieldEffectIds();
                     if(shieldEffects != null) {
                        ++this.sizeA;
                        if(this.sizeA >= shieldEffects.length) {
                           this.sizeA = 0;
                        }
                     }

                     if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           bob = Game.tick % 6 > 3?1:0;
                        }
                     } else {
                        bob = Game.tick % 20 > 12?1:0;
                     }

                     if(this.state == 3) {
                        shiftX = -5 * this.facing;
                     }

                     if(this.facing == 1) {
                        if(this.state == 3) {
                           Sprites.draw(g, 2070, this.posX, this.posY + 2, 0, 33);
                           // Each state draws the current shield frame twice, on either side of
                           // the body. The horizontal offsets swap sign between the two facing
                           // branches, for example +15/-27 versus -15/+27.
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 13, this.posY - 17, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 24, this.posY + 2, 0, 33);
                        } else if(this.state == 4) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 15, this.posY, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 27, this.posY, 0, 33);
                        } else if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 15, this.posY, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 27, this.posY, 0, 33);
                        } else if(this.state == 1 || this.state == 6) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 15, this.posY, 0, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 27, this.posY, 0, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 0, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 0, 33);
                     } else {
                        if(this.state == 3) {
                           Sprites.draw(g, 2070, this.posX, this.posY + 2, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 12, this.posY - 17, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 25, this.posY + 3, 2, 33);
                        }

                        if(this.state == 4) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 15, this.posY, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 27, this.posY, 2, 33);
                        } else if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 15, this.posY, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 27, this.posY, 2, 33);
                        } else if(this.state == 1 || this.state == 6) {
                           Sprites.draw(g, bob == 0?2068:2069, this.posX, this.posY, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX - 15, this.posY, 2, 33);
                           Sprites.draw(g, shieldEffects[this.sizeA], this.posX + 27, this.posY, 2, 33);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + shiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 + bob + this.offsetB, 2, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 8 + bob + this.labelOffsetY, 2, 33);
                     }
                  }
               }
            } else if(this.hasAura) {
               int[] auraEffects = this.getAuraEffectIds();
               if(auraEffects != null) {
                  ++this.idleFrame;
                  if(this.idleFrame >= auraEffects.length) {
                     this.idleFrame = 0;
                  }
               }

               // In states 2/10, tick % 12 picks the pose: 0 to 3 gives iconIndex 0 and lift 0, 4
               // to 6 gives 1 and 2, 7 to 9 gives 2 and 4, and 10 to 11 gives 3 and 2. At tick 20,
               // 20 % 12 = 8 gives iconIndex 2 and lift 4.
               if(this.state != 1 && this.state != 6) {
                  if(this.state == 2 || this.state == 10) {
                     if(Game.tick % 12 <= 3) {
                        this.iconIndex = 0;
                     } else if(Game.tick % 12 <= 6) {
                        this.iconIndex = 1;
                        lift = 2;
                     } else if(Game.tick % 12 <= 9) {
                        this.iconIndex = 2;
                        lift = 4;
                     } else {
                        this.iconIndex = 3;
                        lift = 2;
                     }
                  }
               } else {
                  // States 1/6 toggle between poses 0 and 1; lift becomes 0 or -1, which lowers
                  // the label by one pixel in pose 1 because lift is subtracted.
                  this.iconIndex = Game.tick % 20 > 12?1:0;
                  lift = -this.iconIndex;
               }

               // Each array has four entries so that any iconIndex from 0 to 3 is a valid index;
               // the spark heights are rebuilt from posY on every call.
               int[] auraPoses = new int[]{2050, 2053, 2049, 2052};
               int[] glowPoses = new int[]{2075, 2078, 2074, 2079};
               int[] sparkYRight = new int[]{this.posY - 22, this.posY - 23, this.posY - 22, this.posY - 23};
               int[] sparkYLeft = new int[]{this.posY - 22, this.posY - 23, this.posY - 22, this.posY - 22};
               int auraShiftX;
               // In state 3 the aura labels shift 5 pixels toward the back and rise 5 pixels;
               // otherwise they shift 3 pixels.
               if(this.state == 3) {
                  auraShiftX = -5 * this.facing;
                  raise = 5;
               } else {
                  auraShiftX = -3 * this.facing;
               }

               if(this.slots[4].item.id == 523) {
                  if(this.facing == 1) {
                     // In the aura path the cooldown layer is drawn 10 pixels higher than in the
                     // plain path, and before the pose sprite, so the pose covers it.
                     Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX + frameTable[this.animFrame][3][1] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY - 10, 0, 0);
                     if(this.state == 3) {
                        Sprites.draw(g, 2051, this.posX, this.posY, 0, 33);
                     } else if(this.state == 4) {
                        Sprites.draw(g, 2052, this.posX, this.posY, 0, 33);
                     } else if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, auraPoses[this.iconIndex], this.posX, this.posY - lift, 0, 33);
                        }
                     } else {
                        Sprites.draw(g, this.iconIndex == 0?2047:2048, this.posX, this.posY, 0, 33);
                     }

                     // Unlike the charging path, raise and lift are subtracted here, so a larger
                     // lift moves the code and label up together with the pose sprite.
                     Sprites.draw(g, this.selectCode(), this.posX + auraShiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 - raise - lift + this.offsetB, 0, 17);
                     Sprites.draw(g, this.selectCycles(), this.posX + auraShiftX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 9 - raise - lift + this.labelOffsetY, 0, 33);
                  } else {
                     // Mirrored placement subtracts both the frame offset and the part offsetX
                     // from posX and passes 24 in place of 0 as the final argument.
                     Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX - frameTable[this.animFrame][3][1] - cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY - 10, 2, 24);
                     if(this.state == 3) {
                        Sprites.draw(g, 2051, this.posX, this.posY, 2, 33);
                     } else if(this.state == 4) {
                        Sprites.draw(g, 2052, this.posX, this.posY, 2, 33);
                     } else if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, auraPoses[this.iconIndex], this.posX, this.posY - lift, 2, 33);
                        }
                     } else {
                        Sprites.draw(g, this.iconIndex == 0?2047:2048, this.posX, this.posY, 2, 33);
                     }

                     Sprites.draw(g, this.selectCode(), this.posX + auraShiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 - raise - lift + this.offsetB, 2, 17);
                     Sprites.draw(g, this.selectCycles(), this.posX + auraShiftX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 9 - raise - lift + this.labelOffsetY, 2, 33);
                  }
               } else if(this.slots[4].item.id == 443) {
                  // Level 3 and above add a 3-by-3 region from Assets.effectImage next to each
                  // pose. Its source coordinate steps by 3 per anchorX value, and its height
                  // follows sparkYRight or sparkYLeft by iconIndex in states 2/10.
                  if(this.slots[4].level >= 3) {
                     if(this.facing == 1) {
                        Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX + frameTable[this.animFrame][3][1] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY - 10, 0, 0);
                        if(this.state == 3) {
                           Sprites.draw(g, 2077, this.posX, this.posY, 0, 33);
                           g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX + 21, this.posY - 30, 0);
                        } else if(this.state == 4) {
                           Sprites.draw(g, 2076, this.posX, this.posY, 0, 33);
                           g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX + 21, this.posY - 19, 0);
                        } else if(this.state != 1 && this.state != 6) {
                           if(this.state == 2 || this.state == 10) {
                              Sprites.draw(g, glowPoses[this.iconIndex], this.posX, this.posY - lift, 0, 33);
                              g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX + 21, sparkYRight[this.iconIndex], 0);
                           }
                        } else {
                           Sprites.draw(g, this.iconIndex == 0?2073:2072, this.posX, this.posY, 0, 33);
                           g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX + 21, this.posY - 19, 0);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + auraShiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 - raise - lift + this.offsetB, 0, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + auraShiftX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 9 - raise - lift + this.labelOffsetY, 0, 33);
                     } else {
                        Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX - frameTable[this.animFrame][3][1] - cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY - 10, 2, 24);
                        if(this.state == 3) {
                           Sprites.draw(g, 2077, this.posX, this.posY, 2, 33);
                           g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX - 23, this.posY - 30, 0);
                        } else if(this.state == 4) {
                           Sprites.draw(g, 2076, this.posX, this.posY, 2, 33);
                           g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX - 24, this.posY - 20, 0);
                        } else if(this.state != 1 && this.state != 6) {
                           if(this.state == 2 || this.state == 10) {
                              Sprites.draw(g, glowPoses[this.iconIndex], this.posX, this.posY - lift, 2, 33);
                              g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX - 24, sparkYLeft[this.iconIndex], 0);
                           }
                        } else {
                           Sprites.draw(g, this.iconIndex == 0?2073:2072, this.posX, this.posY, 2, 33);
                           g.drawRegion(Assets.effectImage, 0, this.anchorX * 3, 3, 3, 0, this.posX - 24, this.posY - 20, 0);
                        }

                        Sprites.draw(g, this.selectCode(), this.posX + auraShiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 - raise - lift + this.offsetB, 2, 17);
                        Sprites.draw(g, this.selectCycles(), this.posX + auraShiftX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 9 - raise - lift + this.labelOffsetY, 2, 33);
                     }
                  } else if(this.facing == 1) {
                     Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX + frameTable[this.animFrame][3][1] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY - 10, 0, 0);
                     if(this.state == 3) {
                        Sprites.draw(g, 1716, this.posX, this.posY, 0, 33);
                     } else if(this.state == 4) {
                        Sprites.draw(g, 1717, this.posX, this.posY, 0, 33);
                     } else if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, this.animIds[this.iconIndex], this.posX, this.posY - lift, 0, 33);
                        }
                     } else {
                        Sprites.draw(g, this.iconIndex == 0?1712:1713, this.posX, this.posY, 0, 33);
                     }

                     Sprites.draw(g, this.selectCode(), this.posX + auraShiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 - raise - lift + this.offsetB, 0, 17);
                     Sprites.draw(g, this.selectCycles(), this.posX + auraShiftX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 9 - raise - lift + this.labelOffsetY, 0, 33);
                  } else {
                     Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX - frameTable[this.animFrame][3][1] - cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY - 10, 2, 24);
                     if(this.state == 3) {
                        Sprites.draw(g, 1716, this.posX, this.posY, 2, 33);
                     } else if(this.state == 4) {
                        Sprites.draw(g, 1717, this.posX, this.posY, 2, 33);
                     } else if(this.state != 1 && this.state != 6) {
                        if(this.state == 2 || this.state == 10) {
                           Sprites.draw(g, this.animIds[this.iconIndex], this.posX, this.posY - lift, 2, 33);
                        }
                     } else {
                        Sprites.draw(g, this.iconIndex == 0?1712:1713, this.posX, this.posY, 2, 33);
                     }

                     Sprites.draw(g, this.selectCode(), this.posX + auraShiftX + this.offsetA * this.facing, this.posY - frameTable[0][0][2] + headSprites.parts[frameTable[0][0][0]].offsetY - 12 - raise - lift + this.offsetB, 2, 17);
                     Sprites.draw(g, this.selectCycles(), this.posX + auraShiftX + this.labelOffsetX * this.facing, this.posY - Sprites.height(this.getBodyHeight()) - 9 - raise - lift + this.labelOffsetY, 2, 33);
                  }
               }
            } else if(this.facing == 1) {
               if(this.attackDone && !this.charging && !this.hasAura) {
                  if(this.slots[4].item.id == 485) {
                     if(this.slots[4].level <= 1) {
                        Sprites.draw(g, 1800, this.labelX, this.labelY, 2, 33);
                     } else {
                        Sprites.draw(g, 2063, this.labelX, this.labelY, 2, 33);
                     }
                  } else if(this.slots[4].item.id == 524) {
                     if(this.slots[4].level <= 1) {
                        Sprites.draw(g, 2067, this.labelX, this.labelY, 2, 33);
                     } else {
                        Sprites.draw(g, 2071, this.labelX, this.labelY, 2, 33);
                     }
                  }
               }

               // The stance effect's horizontal offset depends on the frame: frame 0 draws at -14,
               // frame 2 at -25, and every other frame at -22.
               if(stanceEffects != null) {
                  if(this.animFrame2 == 0) {
                     Sprites.draw(g, stanceEffects[this.animFrame2], this.posX - 14, this.posY - 18, 0, 20);
                  } else if(this.animFrame2 != 1 && this.animFrame2 == 2) {
                     Sprites.draw(g, stanceEffects[this.animFrame2], this.posX - 25, this.posY - 18, 0, 20);
                  } else {
                     Sprites.draw(g, stanceEffects[this.animFrame2], this.posX - 22, this.posY - 18, 0, 20);
                  }
               }

               // Example: with posX 24, frame offset 3 and part offsetX -2, the part lands at x =
               // 25; the mirrored branch computes 24 - 3 - (-2) = 23.
               Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX + frameTable[this.animFrame][3][1] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY, 0, 0);
               Sprites.draw(g, bodySprites.parts[frameTable[this.animFrame][1][0]].spriteId, this.posX + frameTable[this.animFrame][1][1] + bodySprites.parts[frameTable[this.animFrame][1][0]].offsetX, this.posY - frameTable[this.animFrame][1][2] + bodySprites.parts[frameTable[this.animFrame][1][0]].offsetY, 0, 0);
               // Outside state 2 the front weapon is drawn before head and armor, so they cover
               // it. The second front-weapon call after armor draws it again on top at a different
               // x.
               if(this.state != 2) {
                  this.drawWeaponFront(g, this.posX + 7, this.posY - 2);
               }

               Sprites.draw(g, headSprites.parts[frameTable[this.animFrame][0][0]].spriteId, this.posX + frameTable[this.animFrame][0][1] + headSprites.parts[frameTable[this.animFrame][0][0]].offsetX, this.posY - frameTable[this.animFrame][0][2] + headSprites.parts[frameTable[this.animFrame][0][0]].offsetY, 0, 0);
               Sprites.draw(g, armorSprites.parts[frameTable[this.animFrame][2][0]].spriteId, this.posX + frameTable[this.animFrame][2][1] + armorSprites.parts[frameTable[this.animFrame][2][0]].offsetX, this.posY - frameTable[this.animFrame][2][2] + armorSprites.parts[frameTable[this.animFrame][2][0]].offsetY, 0, 0);
               // State 2 swaps in the animated weapon 14 pixels behind the anchor and draws the
               // side weapon 1 pixel lower than in other states.
               if(this.state == 2) {
                  this.drawWeaponAnimated(g, this.posX - 14, this.posY - 2);
                  this.drawWeaponSide(g, this.posX + 7, this.posY - 1);
               } else {
                  this.drawWeaponFront(g, this.posX - 7, this.posY - 2);
                  this.drawWeaponSide(g, this.posX + 11, this.posY - 2);
               }
            } else {
               if(this.attackDone && !this.charging && !this.hasAura) {
                  if(this.slots[4].item.id == 485) {
                     if(this.slots[4].level <= 0) {
                        Sprites.draw(g, 1800, this.labelX, this.labelY, 2, 33);
                     } else {
                        Sprites.draw(g, 2063, this.labelX, this.labelY, 2, 33);
                     }
                  } else if(this.slots[4].item.id == 524) {
                     if(this.slots[4].level <= 0) {
                        Sprites.draw(g, 2067, this.labelX, this.labelY, 2, 33);
                     } else {
                        Sprites.draw(g, 2071, this.labelX, this.labelY, 2, 33);
                     }
                  }
               }

               // When facing is not 1, the stance effect always uses offset -7 with transform 2,
               // whatever the frame.
               if(stanceEffects != null) {
                  Sprites.draw(g, stanceEffects[this.animFrame2], this.posX - 7, this.posY - 18, 2, 20);
               }

               Sprites.draw(g, cooldownSprites.parts[frameTable[this.animFrame][3][0]].spriteId, this.posX - frameTable[this.animFrame][3][1] - cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetX, this.posY - frameTable[this.animFrame][3][2] + cooldownSprites.parts[frameTable[this.animFrame][3][0]].offsetY, 2, 24);
               Sprites.draw(g, bodySprites.parts[frameTable[this.animFrame][1][0]].spriteId, this.posX - frameTable[this.animFrame][1][1] - bodySprites.parts[frameTable[this.animFrame][1][0]].offsetX, this.posY - frameTable[this.animFrame][1][2] + bodySprites.parts[frameTable[this.animFrame][1][0]].offsetY, 2, 24);
               if(this.state != 2) {
                  this.drawWeaponFront(g, this.posX - 7, this.posY - 2);
               }

               Sprites.draw(g, headSprites.parts[frameTable[this.animFrame][0][0]].spriteId, this.posX - frameTable[this.animFrame][0][1] - headSprites.parts[frameTable[this.animFrame][0][0]].offsetX, this.posY - frameTable[this.animFrame][0][2] + headSprites.parts[frameTable[this.animFrame][0][0]].offsetY, 2, 24);
               Sprites.draw(g, armorSprites.parts[frameTable[this.animFrame][2][0]].spriteId, this.posX - frameTable[this.animFrame][2][1] - armorSprites.parts[frameTable[this.animFrame][2][0]].offsetX, this.posY - frameTable[this.animFrame][2][2] + armorSprites.parts[frameTable[this.animFrame][2][0]].offsetY, 2, 24);
               if(this.state == 2) {
                  this.drawWeaponAnimated(g, this.posX + 14, this.posY - 2);
                  this.drawWeaponSide(g, this.posX - 3, this.posY - 2);
               } else {
                  this.drawWeaponFront(g, this.posX + 5, this.posY - 2);
                  this.drawWeaponSide(g, this.posX - 7, this.posY - 2);
               }
            }
         }

         // The overlay is the final layer; it is skipped when hasOverlay is false or when an
         // earlier step threw.
         if(!this.hasOverlay) {
            return;
         }

         Sprites.draw(g, 290, this.posX, this.posY, 0, 33);
      } catch (Exception e) {
         return;
      }
   }

   // Sprite whose height is used to place the label above the current body.
   private int getBodyHeight() {
      // Only the listed body indices have their own sprite; for example, bodyIndex 9 gives 123,
      // and any unlisted index gives the same value as index 0.
      switch(this.bodyIndex) {
      case 0:
      default:
         return 26;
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
   }
}
