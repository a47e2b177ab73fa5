package game;

public class Char extends Entity {
   public Char target;
   private int animOffset = 0;
   public long birth;
   public int posX = 24;
   public int posY = 24;
   public int facing2;
   public int kills;
   public int gold;
   public int experience;
   public ObjectList items = new ObjectList();
   public Item[] bag;
   public Item[] boxItems;
   public Item[] equipSlots;
   public Item[] quickSlots = new Item[5];
   public short hpBonus;
   public short defBonus;
   public short atkBonus;

   /**
    * Reads a byte and two ints in a fixed order that must match how the message was written; if a
    * read fails, the trace is printed and any fields already read keep their new values.
    */
   public final void readParams(Message message) {
      try {
         this.facing2 = message.reader().readByte();
         this.experience = message.reader().readInt();
         this.gold = message.reader().readInt();
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.readParam()");
      }
   }

   // Merges stackable items of the same kind, then packs the bag towards the front.
   public final void sortBag() {
      try {
         // Items flagged noStack or with a non-stackable template are left out, so they are never
         // merged.
         ObjectList stackable = new ObjectList();

         Item item;
         int i;
         for(i = 0; i < this.bag.length; ++i) {
            if ((item = this.bag[i]) != null && item.template.stackable && !item.noStack) {
               stackable.addElement(item);
            }
         }

         for(i = 0; i < stackable.size(); ++i) {
            if ((item = (Item)stackable.elementAt(i)) != null) {
               for(int j = i + 1; j < stackable.size(); ++j) {
                  Item other;
                  // Two items merge only with the same template and the same locked state; the
                  // later item's bag slot is found through its index, so each item's index must
                  // equal its bag position. Example: 3 at slot 0 and 2 at slot 4 leave 5 at slot 0
                  // and slot 4 empty.
                  if ((other = (Item)stackable.elementAt(j)) != null && item.template.equals(other.template) && item.locked == other.locked) {
                     item.quantity += other.quantity;
                     this.bag[other.index] = null;
                     // Nulling the merged entry stops it from being merged again into a later
                     // item.
                     stackable.setElementAt((Item)null, j);
                  }
               }
            }
         }

         // Compaction walks forward, moving each item into the first empty slot at or before it
         // and updating its index. Example: [null, X, null, Y] becomes [X, Y, null, null].
         for(i = 0; i < this.bag.length; ++i) {
            if (this.bag[i] != null) {
               // Because the slot at i is occupied, an item moves only when a hole exists before
               // it.
               for(int free = 0; free <= i; ++free) {
                  if (this.bag[free] == null) {
                     this.bag[free] = this.bag[i];
                     this.bag[free].index = free;
                     this.bag[i] = null;
                     break;
                  }
               }
            }
         }

         return;
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.bagSort()");
      }
   }

   // Merges stackable items of the same kind, then packs the box towards the front.
   public final void sortBox() {
      try {
         // Same merge-and-pack steps as sortBag, applied to boxItems.
         ObjectList stackable = new ObjectList();

         Item item;
         int i;
         for(i = 0; i < this.boxItems.length; ++i) {
            if ((item = this.boxItems[i]) != null && item.template.stackable && !item.noStack) {
               stackable.addElement(item);
            }
         }

         for(i = 0; i < stackable.size(); ++i) {
            if ((item = (Item)stackable.elementAt(i)) != null) {
               for(int j = i + 1; j < stackable.size(); ++j) {
                  Item other;
                  if ((other = (Item)stackable.elementAt(j)) != null && item.template.equals(other.template) && item.locked == other.locked) {
                     item.quantity += other.quantity;
                     this.boxItems[other.index] = null;
                     stackable.setElementAt((Item)null, j);
                  }
               }
            }
         }

         for(i = 0; i < this.boxItems.length; ++i) {
            if (this.boxItems[i] != null) {
               for(int free = 0; free <= i; ++free) {
                  if (this.boxItems[free] == null) {
                     this.boxItems[free] = this.boxItems[i];
                     this.boxItems[free].index = free;
                     this.boxItems[i] = null;
                     break;
                  }
               }
            }
         }

         return;
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.boxSort()");
      }
   }

   // Moves a bag item into its equip or quick slot, swapping out whatever was there.
   public final void moveItemToSlot(int bagIndex) {
      // The caller must pass an index in range that holds an item; a null entry would fail at the
      // next line.
      Item item = this.bag[bagIndex];
      int i;
      if (item.isEquipment()) {
         item.locked = true;
         item.location = 5;
         // Equip slots are indexed directly by template type, so each type holds at most one item.
         Item previous = this.equipSlots[item.template.type];
         this.bag[bagIndex] = null;
         // The displaced item takes the freed bag index and goes back to location 3.
         if (previous != null) {
            previous.location = 3;
            this.equipSlots[item.template.type] = null;
            previous.index = bagIndex;
            this.bag[bagIndex] = previous;
         }

         item.index = item.template.type;
         this.equipSlots[item.index] = item;

         // Every equip slot is rescanned, and types 1, 2 and 6 set the attack, defence and HP
         // bonus from the template value; a bonus keeps its old value when no item of its type is
         // equipped.
         for(i = 0; i < this.equipSlots.length; ++i) {
            Item equipped;
            if ((equipped = this.equipSlots[i]) != null) {
               if (equipped.template.type == 1) {
                  this.atkBonus = equipped.template.value;
               } else if (equipped.template.type == 2) {
                  this.defBonus = equipped.template.value;
               } else if (equipped.template.type == 6) {
                  this.hpBonus = equipped.template.value;
               }
            }
         }
      } else if (item.isQuickSlot()) {
         item.locked = true;
         item.location = 41;
         this.bag[bagIndex] = null;

         for(i = 0; i < this.quickSlots.length; ++i) {
            // Quick slot types map to slots by subtracting 29, so type 31 lands in slot 2.
            int slot = item.template.type - 29;
            if (slot == i) {
               Item previous;
               if ((previous = this.quickSlots[slot]) != null) {
                  previous.location = 3;
                  this.quickSlots[slot] = null;
                  previous.index = bagIndex;
                  this.bag[bagIndex] = previous;
               }

               // The item's index is set to its template type, 31 in that example, rather than to
               // the slot number.
               item.index = item.template.type;
               this.quickSlots[slot] = item;
               break;
            }
         }
      }

   }

   /**
    * Searches items linearly, casting each entry to Skill, and returns the first whose template
    * equals the given one, or null if none does.
    */
   public final Skill findSkill(SkillTemplate template) {
      for(int i = 0; i < this.items.size(); ++i) {
         Skill skill;
         if ((skill = (Skill)this.items.elementAt(i)).template.equals(template)) {
            return skill;
         }
      }

      return null;
   }

   /**
    * Returns true when the position lies inside any zone in GameMap.zones, with all four bounds
    * inclusive.
    */
   private boolean inSafeZone() {
      int count = GameMap.zones.size();

      for(byte i = 0; i < count; ++i) {
         Zone zone;
         if ((zone = (Zone)GameMap.zones.elementAt(i)).x1 <= this.posX && this.posX <= zone.x2 && zone.y1 <= this.posY && this.posY <= zone.y2) {
            return true;
         }
      }

      return false;
   }

   /**
    * Absolute difference of the two values, computed with MathUtil.abs.
    */
   private static int diff(int a, int b) {
      return MathUtil.abs(a - b);
   }
}
