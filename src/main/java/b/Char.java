package b;

/**
 * A character on the map. It holds position, combat flags, the current selection (holdItem,
 * ammoPack, target or aiController) and the item arrays that the handlers below update from
 * incoming messages.
 */
public class Char extends Entity {
   public long attackDelay;
   public boolean casting = false;
   public Char target;
   public SkillEffect charSkillEffect = null;
   public boolean blocked;
   private int animFrame = 0;
   public Skill currentSkill;
   public int state = 5;
   public boolean dead2;
   public Char attackTarget;
   public int facing;
   private int eventCycle = 0;
   public boolean attackReady;
   public int kills;
   public boolean equipped;
   public Item[] slots = new Item[5];
   public ObjectVector candidates = new ObjectVector();
   private static Char instance;
   public int anchorX;
   public int gameX;
   public CharClass charClass;
   public boolean attacking = false;
   public MapItem aiController;
   public int zone;
   public int currentHp;
   public Item[] equipped2;
   public int ammoCount;
   public Char leader;
   public boolean hidden;
   public long lastTick;
   public byte attackStyle;
   public Mob holdItem;
   public int gameY;
   public boolean dead;
   public int maxHp;
   public String displayName;
   public int speed = 1;
   public Companion ammoPack;
   public Item[] bag;
   public Item[] box;
   public short goldMax;
   public Path path;
   public int posX = 24;
   public int posY = 24;
   public int attackCooldown;
   public static boolean initialised;

   // Keeps the target kind given by mode and clears the others.
   private void clearTargets(int mode) {
      // Any mode other than 0 to 3 leaves all four fields as they are.
      if(mode == 0) {
         this.releaseItem();
         this.target = null;
         this.aiController = null;
      } else if(mode == 1) {
         this.holdItem = null;
         this.target = null;
         this.aiController = null;
      } else if(mode == 2) {
         this.holdItem = null;
         this.releaseItem();
         this.aiController = null;
      } else if(mode == 3) {
         this.holdItem = null;
         this.releaseItem();
         this.target = null;
      }

   }

   /**
    * The top edge is inset by 10, the sides are not. selectTarget also insets the sides by 10, so
    * a character at the screen edge can be in view yet never offered as a target.
    */
   public static boolean isInView(Char other) {
      int left = GameScreen.cameraX;
      int right = GameScreen.cameraX + GameCanvas.screenWidth;
      int top = GameScreen.cameraY + 10;
      int bottom = GameScreen.cameraY + GameScreen.viewHeight;
      return other.state != 15 && !other.dead && left <= other.posX && other.posX <= right && top <= other.posY && other.posY <= bottom;
   }

   /**
    * Cycles the selection to the next visible thing. When the entry equal to the current selection
    * is added to candidates, selectedIndex becomes the size just after it, which is the index of
    * the following candidate. Example: with candidates A, B, C and B selected, selectedIndex is 2,
    * so C is picked. With C selected it is 3, which wraps to 0.
    */
   public final void selectTarget() {
      if(this.target != null && this.target.dead2) {
         this.target = null;
      }

      // Selection does not change while the instance has a skill or skill effect in progress.
      if(getInstance().currentSkill == null && getInstance().charSkillEffect == null) {
         // candidates is reused between calls, so it is emptied before refilling.
         this.candidates.removeAllElements();
         int selectedIndex = 0;
         int left = GameScreen.cameraX + 10;
         int right = GameScreen.cameraX + GameCanvas.screenWidth - 10;
         int top = GameScreen.cameraY + 10;
         int bottom = GameScreen.cameraY + GameScreen.viewHeight;
         int index;
         MapItem mapItem;
         Companion companion;
         Char other;
         Mob mob;
         // List order fixes the cycling order. Here map items come first and characters last. On
         // map type 3 or map 111, characters come first and are filtered by attack style.
         if(TileMap.mapType != 3 && TileMap.mapId != 111) {
            for(index = 0; index < GameScreen.mapItems.size(); ++index) {
               mapItem = (MapItem)GameScreen.mapItems.elementAt(index);
               if(left <= mapItem.x && mapItem.x <= right && top <= mapItem.y && mapItem.y <= bottom) {
                  this.candidates.addElement(mapItem);
                  if(this.aiController != null && mapItem.equals(this.aiController)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.mobs.size(); ++index) {
               mob = (Mob)GameScreen.mobs.elementAt(index);
               // Skips mobs whose template is paired with the instance's attack style 4 or 5, mobs
               // in status 0 or 1, and template 202 in status 8 unless isTargetable().
               if((mob.templateId != 97 || getInstance().attackStyle != 4) && (mob.templateId != 96 || getInstance().attackStyle != 5) && (mob.templateId != 98 || getInstance().attackStyle != 4) && (mob.templateId != 167 || getInstance().attackStyle != 4) && (mob.templateId != 99 || getInstance().attackStyle != 5) && (mob.templateId != 166 || getInstance().attackStyle != 5) && (mob.templateId != 202 || mob.status != 8 || mob.isTargetable()) && mob.status != 1 && mob.status != 0 && left <= mob.x && mob.x <= right && top <= mob.y && mob.y <= bottom) {
                  this.candidates.addElement(mob);
                  if(this.holdItem != null && mob.equals(this.holdItem)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.companions.size(); ++index) {
               companion = (Companion)GameScreen.companions.elementAt(index);
               if(companion.state != 15 && left <= companion.posX && companion.posX <= right && top <= companion.posY && companion.posY <= bottom) {
                  this.candidates.addElement(companion);
                  if(this.ammoPack != null && companion.equals(this.ammoPack)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.chars.size(); ++index) {
               other = (Char)GameScreen.chars.elementAt(index);
               if(!other.dead2 && other.state != 15 && !other.dead && left <= other.posX && other.posX <= right && top <= other.posY && other.posY <= bottom) {
                  this.candidates.addElement(other);
                  if(this.target != null && other.equals(this.target)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            // Nothing on screen: every selection is cleared and initialised drops to false.
            if(this.candidates.size() <= 0) {
               this.holdItem = null;
               this.releaseItem();
               this.target = null;
               this.aiController = null;
               initialised = false;
               return;
            }

            // Wraps to the first candidate when the current selection was the last one.
            if(selectedIndex >= this.candidates.size()) {
               selectedIndex = 0;
            }

            if(this.candidates.elementAt(selectedIndex) instanceof Mob) {
               this.holdItem = (Mob)this.candidates.elementAt(selectedIndex);
               // releaseItem clears ammoPack when equipped is set, so only one kind of selection
               // stays set.
               this.releaseItem();
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof Companion) {
               this.holdItem = null;
               // releaseItem must run before ammoPack is assigned. Run after it, it would clear
               // the companion just chosen whenever equipped is set.
               this.releaseItem();
               this.ammoPack = (Companion)this.candidates.elementAt(selectedIndex);
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof Char) {
               this.holdItem = null;
               this.releaseItem();
               this.target = (Char)this.candidates.elementAt(selectedIndex);
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof MapItem) {
               this.holdItem = null;
               this.releaseItem();
               this.target = null;
               this.aiController = (MapItem)this.candidates.elementAt(selectedIndex);
               initialised = true;
            }
         } else {
            // Maps 98 and 104 offer every visible character with no attack-style filter.
            if(TileMap.mapId != 98 && TileMap.mapId != 104) {
               for(index = 0; index < GameScreen.chars.size(); ++index) {
                  other = (Char)GameScreen.chars.elementAt(index);
                  if(!other.dead2 && other.state != 15 && !other.dead && left <= other.posX && other.posX <= right && top <= other.posY && other.posY <= bottom) {
                     if(TileMap.mapId == 111) {
                        // On map 111, attack style 0 offers every visible character. Class 6
                        // offers same-style characters only in state 14 or 5, and other styles
                        // only outside those states. Otherwise style 4 sees only style 5, style 5
                        // sees only style 4, and states 14 and 5 are excluded.
                        if(instance.attackStyle == 0) {
                           this.candidates.addElement(other);
                           if(this.target != null && other.equals(this.target)) {
                              selectedIndex = this.candidates.size();
                           }
                        } else if(instance.charClass.id == 6) {
                           if(instance.attackStyle == other.attackStyle) {
                              if(other.state == 14 || other.state == 5) {
                                 this.candidates.addElement(other);
                                 if(this.target != null && other.equals(this.target)) {
                                    selectedIndex = this.candidates.size();
                                 }
                              }
                           } else if((instance.attackStyle != 4 || other.attackStyle == 5) && (instance.attackStyle != 5 || other.attackStyle == 4) && other.state != 14 && other.state != 5) {
                              this.candidates.addElement(other);
                              if(this.target != null && other.equals(this.target)) {
                                 selectedIndex = this.candidates.size();
                              }
                           }
                        } else if((instance.attackStyle != 4 || other.attackStyle == 5) && (instance.attackStyle != 5 || other.attackStyle == 4) && other.state != 14 && other.state != 5) {
                           this.candidates.addElement(other);
                           if(this.target != null && other.equals(this.target)) {
                              selectedIndex = this.candidates.size();
                           }
                        }
                     } else if(other.attackStyle != getInstance().attackStyle && other.state != 14 && other.state != 5) {
                        this.candidates.addElement(other);
                        if(this.target != null && other.equals(this.target)) {
                           selectedIndex = this.candidates.size();
                        }
                     }
                  }
               }
            } else {
               for(index = 0; index < GameScreen.chars.size(); ++index) {
                  other = (Char)GameScreen.chars.elementAt(index);
                  if(!other.dead2 && other.state != 15 && !other.dead && left <= other.posX && other.posX <= right && top <= other.posY && other.posY <= bottom) {
                     this.candidates.addElement(other);
                     if(this.target != null && other.equals(this.target)) {
                        selectedIndex = this.candidates.size();
                     }
                  }
               }
            }

            for(index = 0; index < GameScreen.mapItems.size(); ++index) {
               mapItem = (MapItem)GameScreen.mapItems.elementAt(index);
               if(left <= mapItem.x && mapItem.x <= right && top <= mapItem.y && mapItem.y <= bottom) {
                  this.candidates.addElement(mapItem);
                  if(this.aiController != null && mapItem.equals(this.aiController)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.mobs.size(); ++index) {
               mob = (Mob)GameScreen.mobs.elementAt(index);
               // Same mob filter as the other branch, but without the template 202 check.
               if((mob.templateId != 97 || getInstance().attackStyle != 4) && (mob.templateId != 96 || getInstance().attackStyle != 5) && (mob.templateId != 98 || getInstance().attackStyle != 4) && (mob.templateId != 167 || getInstance().attackStyle != 4) && (mob.templateId != 99 || getInstance().attackStyle != 5) && (mob.templateId != 166 || getInstance().attackStyle != 5) && mob.status != 1 && mob.status != 0 && left <= mob.x && mob.x <= right && top <= mob.y && mob.y <= bottom) {
                  this.candidates.addElement(mob);
                  if(this.holdItem != null && mob.equals(this.holdItem)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.companions.size(); ++index) {
               companion = (Companion)GameScreen.companions.elementAt(index);
               if(companion.state != 15 && left <= companion.posX && companion.posX <= right && top <= companion.posY && companion.posY <= bottom) {
                  this.candidates.addElement(companion);
                  if(this.ammoPack != null && companion.equals(this.ammoPack)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            if(this.candidates.size() <= 0) {
               this.holdItem = null;
               this.releaseItem();
               this.target = null;
               this.aiController = null;
               initialised = false;
               return;
            }

            if(selectedIndex >= this.candidates.size()) {
               selectedIndex = 0;
            }

            if(this.candidates.elementAt(selectedIndex) instanceof Char) {
               this.holdItem = null;
               this.releaseItem();
               this.target = (Char)this.candidates.elementAt(selectedIndex);
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof Companion) {
               this.holdItem = null;
               this.releaseItem();
               this.ammoPack = (Companion)this.candidates.elementAt(selectedIndex);
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof Mob) {
               this.holdItem = (Mob)this.candidates.elementAt(selectedIndex);
               this.releaseItem();
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof MapItem) {
               this.holdItem = null;
               this.releaseItem();
               this.target = null;
               this.aiController = (MapItem)this.candidates.elementAt(selectedIndex);
               initialised = true;
            }

         }
      }
   }

   public final void releaseItem() {
      // Clears only when equipped is set. The companion's path is dropped along with the
      // reference.
      if(this.equipped && this.ammoPack != null) {
         this.ammoPack.path = null;
         this.ammoPack = null;
      }
   }

   private void updateTileFlags() {
      if(!GameCanvas.tileEffectsDisabled) {
         // Tiles are checked just below the feet (posY + 1) and one tile to the left and right. A
         // flagged tile is refreshed together with the one at posY - 2.
         if(TileMap.hasTileFlag(this.posX, this.posY + 1, 1024)) {
            TileMap.updateTopTile(this.posX, this.posY + 1);
            TileMap.updateTopTile(this.posX, this.posY - 2);
         }

         if(TileMap.hasTileFlag(this.posX - TileMap.tileSize, this.posY + 1, 512)) {
            TileMap.updateSideTile(this.posX - TileMap.tileSize, this.posY + 1);
            TileMap.updateSideTile(this.posX - TileMap.tileSize, this.posY - 2);
         }

         if(TileMap.hasTileFlag(this.posX + TileMap.tileSize, this.posY + 1, 512)) {
            TileMap.updateSideTile(this.posX + TileMap.tileSize, this.posY + 1);
            TileMap.updateSideTile(this.posX + TileMap.tileSize, this.posY - 2);
         }
      }

   }

   public final void unequipItem(Message message) {
      try {
         // Fields are read in message order, so these reads must stay in this sequence.
         this.readParam(message);
         getInstance().attackCooldown = message.reader().readShort();
         getInstance().ammoCount = message.reader().readShort();
         int slotIndex = message.reader().readUnsignedByte();
         // A slot index of 5 or more, or an empty slot, throws. The exception is printed and the
         // later steps, including clearing equipLocked, are skipped.
         Item item = this.slots[slotIndex];
         item.location = 3;
         this.slots[slotIndex] = null;
         item.index = message.reader().readUnsignedByte();
         this.bag[item.index] = item;
         // Slot 4 ends any attack or cast in progress.
         if(slotIndex == 4) {
            this.attackReady = false;
            this.attacking = false;
            this.casting = false;
         }

         GameScreen.equipLocked = false;
         GameScreen.getInstance().updateBag();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void itemBodyToBag(Message message) {
      try {
         this.readParam(message);
         getInstance().attackCooldown = message.reader().readShort();
         getInstance().ammoCount = message.reader().readShort();
         Item item;
         (item = this.equipped2[message.reader().readUnsignedByte()]).location = 3;
         if(item.index == 1) {
            // Slot 1 resets goldMax to 15, and slots 2 and 6 recompute speed.
            this.goldMax = 15;
         } else if(item.index == 2) {
            this.updateSpeedA();
         } else if(item.index == 6) {
            this.updateSpeedB();
         }

         this.equipped2[item.index] = null;
         item.index = message.reader().readUnsignedByte();
         getInstance().category = message.reader().readShort();
         this.bag[item.index] = item;
         GameScreen screen = GameScreen.getInstance();
         GameScreen.getInstance().focusedItem = null;
         screen.focusedInfo = null;
         GameScreen.getInstance().updateBag();
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.itemBodyToBag()");
      }

   }

   public final void itemBagToBox(Message message) {
      try {
         int bagIndex = message.reader().readUnsignedByte();
         int boxIndex = message.reader().readUnsignedByte();
         Item item;
         // An empty bag slot moves nothing, but focus is still cleared and the box view refreshed.
         if((item = this.bag[bagIndex]) != null) {
            // The type 16 and 17 counters track quantities in the bag, so they drop by the moved
            // quantity.
            if(item.template.type == 16) {
               GameScreen.countType16 -= item.quantity;
            }

            if(item.template.type == 17) {
               GameScreen.countType17 -= item.quantity;
            }

            this.bag[bagIndex] = null;
            // An occupied box slot takes the quantity, and the moved Item object is dropped. Its
            // index and location change only when the slot was empty.
            if(this.box[boxIndex] == null) {
               item.index = boxIndex;
               item.location = 4;
               this.box[boxIndex] = item;
            } else {
               this.box[boxIndex].quantity += item.quantity;
            }
         }

         GameScreen screen = GameScreen.getInstance();
         GameScreen.getInstance().focusedItem = null;
         screen.focusedInfo = null;
         GameScreen.getInstance().updateBox();
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.itemBagToBox()");
      }

   }

   public final void itemBoxToBag(Message message) {
      try {
         int boxIndex = message.reader().readUnsignedByte();
         int bagIndex = message.reader().readUnsignedByte();
         Item item;
         if((item = this.box[boxIndex]) != null) {
            // Moving into the bag adds the quantity back to the type 16 and 17 counters.
            if(item.template.type == 16) {
               GameScreen.countType16 += item.quantity;
            }

            if(item.template.type == 17) {
               GameScreen.countType17 += item.quantity;
            }

            this.box[boxIndex] = null;
            if(this.bag[bagIndex] == null) {
               item.index = bagIndex;
               item.location = 3;
               this.bag[bagIndex] = item;
            } else {
               this.bag[bagIndex].quantity += item.quantity;
            }
         }

         GameScreen screen = GameScreen.getInstance();
         GameScreen.getInstance().focusedItem = null;
         screen.focusedInfo = null;
         GameScreen.getInstance().updateBox();
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.itemBoxToBag()");
      }

   }

   public static void showItemPickup(Message message, boolean shortForm) {
      try {
         // Only slot 0 is filled below; the other slots stay cleared.
         for(int i = 0; i < GameScreen.pickupItems.length; ++i) {
            GameScreen.pickupItems[i] = null;
         }

         byte result = message.reader().readByte();
         Item item;
         (item = new Item()).location = 3;
         item.index = message.reader().readByte();
         item.template = ItemTemplate.get(message.reader().readShort());
         item.isLocked = message.reader().readBoolean();
         item.isExpired = message.reader().readBoolean();
         item.quantity = 1;
         // shortForm messages carry only frameX. Long ones carry targetX and then an optional
         // frameX; if it is absent, the exception is ignored so the rest still runs.
         if(shortForm) {
            getInstance().frameX = message.reader().readInt();
         } else {
            getInstance().targetX = message.reader().readInt();

            try {
               getInstance().frameX = message.reader().readInt();
            } catch (Exception ignored) {
               ;
            }
         }

         GameScreen.pickupItems[0] = item;
         GameScreen.popupImage = GameScreen.images[53];
         GameScreen.popupFrame = 0;
         GameScreen screen = GameScreen.getInstance();
         GameScreen.getInstance().focusedItem = null;
         screen.focusedInfo = null;
         GameScreen.getInstance().updatePickup();
         GameCanvas.refresh();
         // Result 1 stores the item in the bag at the index it came with. Any other value leaves
         // the bag untouched and names the template with id + 1 next to the received one.
         if(result == 1) {
            getInstance().bag[item.index] = item;
            InfoMessage.show(Texts.itemReceived + " " + item.template.name);
         } else {
            InfoMessage.showWithFont(Texts.itemResultStart + " " + ItemTemplate.get((short)(item.template.id + 1)).name + " " + Texts.itemResultMiddle + " " + item.template.name, 25, FontStyles.itemFont);
            GameScreen.pickupItems[0] = item;
         }

         Feedback.play();
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.itemBagToBox()");
      }

   }

   // Type 2 options are enabled up to maxCount; higher types are enabled by the upgrade level.
   private static void markSelectableItems(Item item, int maxCount) {
      int count = 0;
      if(item != null && item.options != null) {
         for(int i = 0; i < item.options.size(); ++i) {
            ItemOption option = (ItemOption)item.options.elementAt(i);
            // Every option is switched off first, so options of any other type stay off. Example:
            // upgrade 12 with maxCount 2 turns on the first two type-2 options in list order plus
            // types 3, 4 and 5, but not 6 or 7. A maxCount of 0 enables no type-2 option.
            option.active = 0;
            if(option.optionTemplate.type == 2) {
               if(count < maxCount) {
                  option.active = 1;
                  ++count;
               }
            } else if(option.optionTemplate.type == 3) {
               if(item.upgrade >= 4) {
                  option.active = 1;
               }
            } else if(option.optionTemplate.type == 4) {
               if(item.upgrade >= 8) {
                  option.active = 1;
               }
            } else if(option.optionTemplate.type == 5) {
               if(item.upgrade >= 12) {
                  option.active = 1;
               }
            } else if(option.optionTemplate.type == 6) {
               if(item.upgrade >= 14) {
                  option.active = 1;
               }
            } else if(option.optionTemplate.type == 7 && item.upgrade >= 16) {
               option.active = 1;
            }
         }
      }

   }
}
