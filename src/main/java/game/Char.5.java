/*
 * Models a game character as an Entity subclass. It holds per-character state plus static option
 * flags and counters that every Char shares. Loading the class runs a chain of init calls that
 * ends in initDefaults. initDefaults sets option defaults, builds a static table, then overlays
 * values read from the "V7LCSetting" storage record. saveSettings writes that record in the same
 * field order, so the two methods must change together. getInstance hands out one lazily created
 * shared character and resetInstance drops it; small accessors derive a movement category, a
 * flying check and a draw offset from the controller and flags.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Char extends Entity {
   public Char target;
   public Char follower;
   public boolean busy;
   public boolean dead;
   public boolean hidden;
   private int idleTicks;
   private int actionTimer;
   public long anchorX;
   public Sprite sprite;
   public long expireTime;
   public long lastTick;
   private int effectX;
   private int effectY;
   public int posX;
   public int posY;
   public int velX;
   public int velY;
   public int frame;
   private int homeX;
   private int homeY;
   public int state;
   public int facing;
   public int cooldown;
   public int combatLevel;
   public int hitPoints;
   public int bonus;
   public int wallHits;
   public int kills;
   public int attackRange;
   public int armor;
   public int maxEnergy;
   public int currentHitpoints;
   public int maxHitpoints;
   public int equipMask;
   private int groundY;
   public int animIndex;
   public int energyBoost;
   public long lastAttackTime;
   public int attackSpeed;
   public int deathTimer;
   public int selectTimer;
   public int bonusAttack;
   public int bonusStrength;
   public int bonusDefence;
   public int bonusMagic;
   public int bonusRanged;
   public int bonusPrayer;
   public int attackSpeed2;
   public int animationId;
   public int gfxId;
   public int emoteId;
   public int emoteDelay;
   public int walkAnimId;
   public int bounceX;
   public int bounceY;
   public int statusValue;
   public int offset;
   public int bias;
   public int cost;
   public int[] bodyParts;
   public String name;
   public String chatText;
   public byte moveType;
   public static Menu activeMenu;
   public int hitboxWidth;
   public int fallLimit;
   private int halfWidth;
   private int height;
   public boolean animated;
   private boolean followCamera;
   public boolean inCombat;
   public boolean attacking;
   public int frameIndex;
   private int loopCounter;
   public boolean casting;
   public boolean isFriend;
   public boolean isFriendFlag;
   private boolean compact;
   public int slotA;
   public int slotB;
   public int slotC;
   public int slotD;
   public Controller controller;
   public ObjectList entries;
   public ObjectList equipment;
   public ObjectList extraEquipment;
   private ObjectList effects;
   public Spell activeSpell;
   public Trader trader;
   private boolean clearOfOthers;
   public Item[] slots;
   public Item[] altSlots;
   public Item[] equipment2;
   public Item[] slots2;
   public short spriteX;
   public short spriteY;
   public short spriteWidth;
   public short spriteHeight;
   public short slotIndex;
   public short spriteDepth;
   public byte flagBits;
   public byte combatStyle;
   public short mapX;
   public short mapY;
   public short mapZ;
   public MapItem nearestItem;
   public MapItem aura;
   public Guild guild;
   public Char nearestUnit;
   public Clan clan;
   public ObjectList candidates;
   public MapItem[] optionList;
   public Char[] nearbyUnits;
   public short[] buffIds;
   public int lastAttackerId;
   public int curseTimer;
   public byte flashTimer;
   public int hitCount;
   public int hitMax;
   public int iconFrame;
   private int iconTimer;
   private int iconStep;
   public boolean captured;
   /**
    * The static fields from here through isTransformed are all written by saveSettings and
    * restored by initDefaults, so adding or removing one means editing both methods at the same
    * position in the record.
    */
   public static boolean autoPotion;
   public static boolean autoRecharge;
   public static boolean autoSkill;
   public static boolean autoLoot;
   public static boolean isDuelOpen;
   public static boolean isShopOpen;
   public static boolean isMenuOpen;
   public static boolean isMinimapVisible;
   public static boolean isSoundMuted;
   public static boolean isRunEnabled;
   public static boolean isAutoRetaliate;
   public static boolean isFlashing;
   public static boolean isSelectingSpell;
   public static boolean isDragging;
   public static boolean isSpellSelected;
   public static boolean isItemSelected;
   public static boolean isPrayerActive;
   public static boolean isInterfaceOpen;
   public static boolean isCameraLocked;
   public static boolean isMusicOn;
   public static boolean isSfxOn;
   public static boolean isFullscreen;
   public static boolean isTyping;
   public static boolean isWalkingByMouse;
   public static boolean isHovering;
   public static boolean isLowDetail;
   public static boolean isChallenge;
   public static boolean isTeleporting;
   public static boolean isPoisoned;
   public static boolean isDiseased;
   public static boolean isFrozen;
   public static boolean isStunned;
   public static boolean isSilenced;
   public static boolean isTransformed;
   /**
    * autoTarget and isSwitching are not part of the saved record; resetInstance clears both when
    * the shared character is dropped.
    */
   public static boolean autoTarget;
   public static boolean isSwitching;
   /**
    * healPercent through prayerIndex are persisted as four-byte ints interleaved with the boolean
    * options; slotIndex2 below is not persisted.
    */
   public static int healPercent;
   public static int duelCount;
   public static int bankCount;
   public static int phaseCount;
   public static int menuIndex;
   public static int spellIndex;
   public static int prayerIndex;
   public static int slotIndex2;
   private long lastUpdateTime;
   public ObjectList effectList;
   public static int chatIndex;
   public static int totalExperience;
   private long lastLootTimeUnused;
   public long lastActionTime;
   /**
    * Filled by initDefaults with 30 entries of four {a, b, c} int triples. Rows 8 to 11 carry only
    * their first triple with the other three zero-filled. Rows 13 to 20 and 22 to 29 leave the
    * fourth triple zero.
    */
   public static int[][][] collisionMap;
   /**
    * Backing field for getInstance; stays null until the first getInstance call and again after
    * resetInstance.
    */
   private static Char instance;
   private int tickCounter;
   public int lastDestX;
   public int lastDestY;
   public int fixedX;
   public int fixedY;
   public ObjectList path;
   public static boolean gameOver;
   public static boolean gameOverSent;
   public boolean clearWaypoints;
   public boolean isHighlighted;
   public boolean invulnerable;
   public Goal goal;
   private int hitFlash;
   private boolean burning;
   public long spawnTime;
   public int coins;
   private long lastMoveTime;
   /**
    * Set true once the static table is built, before the saved record is read, so it is already
    * true even when reading the record fails.
    */
   private static boolean isInitialized;
   private int startX;
   private int startY;
   private int hitCounter;
   private long lastRegenTime;
   private boolean wasActive;
   public static byte[] sharedBuffer;
   private long lastActiveTime;
   private long comboTime;
   /**
    * Set to 250 by initDefaults, which runs during class initialisation, so code using the loaded
    * class sees 250 rather than the zero default.
    */
   private static short comboDelay;
   public short weaponId;
   public short itemType;
   public short effectTimer;
   public short effect;
   public short dialogCode;
   public short headPartId;
   private int hitAnimFrame;
   public int effectTimerExtra;
   private Animation hitAnim;
   public Animation hitEffectRef;
   private int spellIndex2;
   private int hitAnimStep;
   private int effectStep;
   private int auraStep;
   private int distance;
   private int effectOffsetX;
   private int auraOffsetX;
   private int hitOffsetY;
   private int effectOffsetY;
   private int auraOffsetY;
   private Animation hitEffect;
   private Animation effectAnim;
   private Animation auraAnim;
   public Dialog dialog;
   public PopupMenu activeMenu2;
   public Target[] hitTargets;
   private int frameCounter;
   private byte animState;
   private int offsetA;
   private int bubbleOffsetY;
   private int labelOffsetX;
   private int labelOffsetY;
   private int castIndex;
   private int[] iconIds;
   public static boolean isLoading;
   public short blockA;
   public short blockB;
   public boolean isSelected;
   public Spell queuedAttack;
   public boolean attackQueued;
   private int shotX;
   private int shotY;
   private int shotX2;
   private int shotY2;
  
   static {
      // Class loading starts the init chain: regClass(12), then initRegistry, initClasses,
      // initSprites, initAssets, initSounds and finally initDefaults, each making its own init
      // call before handing on to the next.
      Static.regClass(12);
      initRegistry();
   }

   /**
    * Runs AssetInit.init(26), then continues down the chain through initSounds into initDefaults,
    * so calling it directly also reloads the option defaults and the saved record.
    */
   public static void initAssets() {
      AssetInit.init(26);
      initSounds();
   }

   /**
    * Sprite step of the chain; after its own call it runs initAssets and every later step.
    */
   public static void initSprites() {
      SpriteInit.init(26);
      initAssets();
   }

   /**
    * Class step of the chain; it is followed by initSprites, so all the remaining steps run too.
    */
   public static void initClasses() {
      ClassInit.init(13);
      initSprites();
   }

   /**
    * First method the static block reaches; calling it re-runs the whole chain from the registry
    * step down to initDefaults.
    */
   public static void initRegistry() {
      NHQuyet.regClass(13);
      initClasses();
   }

   /**
    * Last step before initDefaults; runs SoundInit.init(14) and then hands on to the option
    * defaults.
    */
   public static void initSounds() {
      SoundInit.init(14);
      initDefaults();
   }

   // Sets the default options and static tables, then overrides the options with the saved "V7LCSetting" record.
   public static void initDefaults() {
      // Defaults go in first, so any option the record cannot supply keeps these values. Flags not
      // assigned here, such as autoPotion or isRunEnabled, keep their current value, which is
      // false at class load.
      autoLoot = true;
      isDuelOpen = false;
      isShopOpen = false;
      isMenuOpen = false;
      isMinimapVisible = true;
      isSoundMuted = true;
      isDragging = true;
      isInterfaceOpen = false;
      isCameraLocked = false;
      isMusicOn = true;
      isSfxOn = true;
      isTyping = true;
      isWalkingByMouse = true;
      isHovering = true;
      isLowDetail = true;
      isChallenge = true;
      isTeleporting = true;
      isFrozen = true;
      isStunned = false;
      isSilenced = false;
      isTransformed = false;
      healPercent = 20;
      duelCount = 20;
      bankCount = 70;
      phaseCount = 30;
      menuIndex = 3;
      spellIndex = 5;
      prayerIndex = 30;
      // Builds the 30-row table locally and publishes it to collisionMap only after every row is
      // filled.
      int[][][] frames = new int[30][][];
      int[][] row0 = new int[][]{{0, -10, 32}, {1, -7, 7}, {1, -11, 15}, {1, -9, 45}};
      frames[0] = row0;
      int[][] row1 = new int[][]{{0, -10, 33}, {1, -7, 7}, {1, -11, 16}, {1, -9, 46}};
      frames[1] = row1;
      int[][] row2 = new int[][]{{1, -10, 33}, {2, -10, 11}, {2, -9, 16}, {1, -12, 49}};
      frames[2] = row2;
      int[][] row3 = new int[][]{{1, -10, 32}, {3, -11, 9}, {3, -11, 16}, {1, -13, 47}};
      frames[3] = row3;
      int[][] row4 = new int[][]{{1, -10, 34}, {4, -9, 9}, {4, -8, 16}, {1, -12, 47}};
      frames[4] = row4;
      int[][] row5 = new int[][]{{1, -10, 34}, {5, -11, 11}, {5, -10, 17}, {1, -13, 49}};
      frames[5] = row5;
      int[][] row6 = new int[][]{{1, -10, 33}, {6, -9, 9}, {6, -8, 16}, {1, -12, 47}};
      frames[6] = row6;
      int[][] row7 = new int[][]{{0, -9, 36}, {7, -5, 15}, {7, -10, 21}, {1, -8, 49}};
      frames[7] = row7;
      int[][] row8 = new int[][]{{4, -13, 26}, new int[3], new int[3], new int[3]};
      frames[8] = row8;
      int[][] row9 = new int[][]{{5, -13, 25}, new int[3], new int[3], new int[3]};
      frames[9] = row9;
      int[][] row10 = new int[][]{{6, -12, 26}, new int[3], new int[3], new int[3]};
      frames[10] = row10;
      int[][] row11 = new int[][]{{7, -13, 25}, new int[3], new int[3], new int[3]};
      frames[11] = row11;
      int[][] row12 = new int[][]{{0, -9, 35}, {8, -4, 13}, {8, -14, 27}, {1, -9, 49}};
      frames[12] = row12;
      int[][] row13 = new int[][]{{0, -9, 31}, {9, -11, 8}, {10, -10, 17}, new int[3]};
      frames[13] = row13;
      int[][] row14 = new int[][]{{2, -7, 33}, {9, -11, 8}, {11, -8, 15}, new int[3]};
      frames[14] = row14;
      int[][] row15 = new int[][]{{2, -8, 32}, {9, -11, 8}, {12, -8, 14}, new int[3]};
      frames[15] = row15;
      int[][] row16 = new int[][]{{2, -7, 32}, {9, -11, 8}, {13, -12, 15}, new int[3]};
      frames[16] = row16;
      int[][] row17 = new int[][]{{0, -11, 31}, {9, -11, 8}, {14, -15, 18}, new int[3]};
      frames[17] = row17;
      int[][] row18 = new int[][]{{2, -9, 32}, {9, -11, 8}, {15, -13, 19}, new int[3]};
      frames[18] = row18;
      int[][] row19 = new int[][]{{2, -9, 31}, {9, -11, 8}, {16, -7, 22}, new int[3]};
      frames[19] = row19;
      int[][] row20 = new int[][]{{2, -9, 32}, {9, -11, 8}, {17, -11, 18}, new int[3]};
      frames[20] = row20;
      int[][] row21 = new int[][]{{3, -12, 34}, {8, -4, 13}, {8, -15, 25}, {1, -10, 46}};
      frames[21] = row21;
      int[][] row22 = new int[][]{{0, -9, 32}, {8, -4, 9}, {10, -10, 18}, new int[3]};
      frames[22] = row22;
      int[][] row23 = new int[][]{{2, -7, 34}, {8, -4, 9}, {11, -8, 16}, new int[3]};
      frames[23] = row23;
      int[][] row24 = new int[][]{{2, -8, 33}, {8, -4, 9}, {12, -8, 15}, new int[3]};
      frames[24] = row24;
      int[][] row25 = new int[][]{{2, -7, 33}, {8, -4, 9}, {13, -12, 16}, new int[3]};
      frames[25] = row25;
      int[][] row26 = new int[][]{{0, -11, 32}, {7, -5, 9}, {14, -15, 19}, new int[3]};
      frames[26] = row26;
      int[][] row27 = new int[][]{{2, -9, 33}, {7, -5, 9}, {15, -13, 20}, new int[3]};
      frames[27] = row27;
      int[][] row28 = new int[][]{{2, -9, 32}, {7, -5, 9}, {16, -7, 23}, new int[3]};
      frames[28] = row28;
      int[][] row29 = new int[][]{{2, -9, 33}, {7, -5, 9}, {17, -11, 19}, new int[3]};
      frames[29] = row29;
      collisionMap = frames;
      isInitialized = true;
      sharedBuffer = new byte[]{0, 0, 0, -1, -1, -1, -2, -2, -2, -1, -1, -1};
      comboDelay = 250;
      isLoading = false;
      System.out.println("Load Auto");

      // Fields are read in exactly the order saveSettings writes them: one byte per boolean and
      // four big-endian bytes per int or count, two per short. If loading or reading throws, the
      // catch prints the trace. Options already read keep their new values and the rest keep the
      // defaults set above.
      try {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(Storage.load("V7LCSetting"));
         DataInputStream dataStream = new DataInputStream(byteStream);
         autoPotion = dataStream.readBoolean();
         healPercent = dataStream.readInt();
         autoRecharge = dataStream.readBoolean();
         duelCount = dataStream.readInt();
         autoSkill = dataStream.readBoolean();
         bankCount = dataStream.readInt();
         autoLoot = dataStream.readBoolean();
         isDuelOpen = dataStream.readBoolean();
         isShopOpen = dataStream.readBoolean();
         isMenuOpen = dataStream.readBoolean();
         isMinimapVisible = dataStream.readBoolean();
         isSoundMuted = dataStream.readBoolean();
         phaseCount = dataStream.readInt();
         isRunEnabled = dataStream.readBoolean();
         menuIndex = dataStream.readInt();
         isAutoRetaliate = dataStream.readBoolean();
         spellIndex = dataStream.readInt();
         isFlashing = dataStream.readBoolean();
         prayerIndex = dataStream.readInt();
         isSelectingSpell = dataStream.readBoolean();
         isDragging = dataStream.readBoolean();
         isSpellSelected = dataStream.readBoolean();
         isItemSelected = dataStream.readBoolean();
         isPrayerActive = dataStream.readBoolean();
         isInterfaceOpen = dataStream.readBoolean();
         isCameraLocked = dataStream.readBoolean();
         isMusicOn = dataStream.readBoolean();
         isSfxOn = dataStream.readBoolean();
         isFullscreen = dataStream.readBoolean();
         isTyping = dataStream.readBoolean();
         isWalkingByMouse = dataStream.readBoolean();
         isHovering = dataStream.readBoolean();
         isStunned = dataStream.readBoolean();
         isLowDetail = dataStream.readBoolean();
         isChallenge = dataStream.readBoolean();
         isTeleporting = dataStream.readBoolean();
         isPoisoned = dataStream.readBoolean();
         isDiseased = dataStream.readBoolean();
         isFrozen = dataStream.readBoolean();
         // Each of the three lists is stored as an int count followed by that many shorts.
         int count = dataStream.readInt();
         System.out.println("lent: " + count);
         // Grows the array to the next multiple of ten strictly above count and fills it with -1.
         // For example, count 23 gives 10 * (2 + 1) = 30 slots and count 20 also gives 30. When
         // the existing array is already long enough it is kept, and only its first count slots
         // are overwritten below.
         if (GameScreen.itemList.length < count) {
            GameScreen.itemList = new short[10 * (count / 10 + 1)];
            for(int j = 0; j < GameScreen.itemList.length; ++j) {
               GameScreen.itemList[j] = -1;
            }
         }

         // Entries are packed into the front of the array in stored order.
         for(int i = 0; i < count; ++i) {
            GameScreen.itemList[i] = dataStream.readShort();
         }

         // deleteList uses the same count-then-shorts layout and the same grow-and-fill rule as
         // itemList.
         count = dataStream.readInt();
         if (GameScreen.deleteList.length < count) {
            GameScreen.deleteList = new short[10 * (count / 10 + 1)];
            for(int j = 0; j < GameScreen.deleteList.length; ++j) {
               GameScreen.deleteList[j] = -1;
            }
         }

         for(int i = 0; i < count; ++i) {
            GameScreen.deleteList[i] = dataStream.readShort();
         }

         // dropList follows the same layout and grow rule as the two lists before it.
         count = dataStream.readInt();
         if (GameScreen.dropList.length < count) {
            GameScreen.dropList = new short[10 * (count / 10 + 1)];
            for(int j = 0; j < GameScreen.dropList.length; ++j) {
               GameScreen.dropList[j] = -1;
            }
         }

         for(int i = 0; i < count; ++i) {
            GameScreen.dropList[i] = dataStream.readShort();
         }

         // savedMode and the last two flags come after all three lists, so a change in any list's
         // layout shifts where these are read from.
         GameScreen.savedMode = dataStream.readInt();
         isSilenced = dataStream.readBoolean();
         isTransformed = dataStream.readBoolean();
         byteStream.close();
         dataStream.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Writes every persisted option in the order initDefaults reads them. A field added here must
    * be read at the same point there, or every later value is misread.
    */
   public static void saveSettings() {
      System.out.println("Save Auto");
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(byteStream);

      try {
         out.writeBoolean(autoPotion);
         out.writeInt(healPercent);
         out.writeBoolean(autoRecharge);
         out.writeInt(duelCount);
         out.writeBoolean(autoSkill);
         out.writeInt(bankCount);
         out.writeBoolean(autoLoot);
         out.writeBoolean(isDuelOpen);
         out.writeBoolean(isShopOpen);
         out.writeBoolean(isMenuOpen);
         out.writeBoolean(isMinimapVisible);
         out.writeBoolean(isSoundMuted);
         out.writeInt(phaseCount);
         out.writeBoolean(isRunEnabled);
         out.writeInt(menuIndex);
         out.writeBoolean(isAutoRetaliate);
         out.writeInt(spellIndex);
         out.writeBoolean(isFlashing);
         out.writeInt(prayerIndex);
         out.writeBoolean(isSelectingSpell);
         out.writeBoolean(isDragging);
         out.writeBoolean(isSpellSelected);
         out.writeBoolean(isItemSelected);
         out.writeBoolean(isPrayerActive);
         out.writeBoolean(isInterfaceOpen);
         out.writeBoolean(isCameraLocked);
         out.writeBoolean(isMusicOn);
         out.writeBoolean(isSfxOn);
         out.writeBoolean(isFullscreen);
         out.writeBoolean(isTyping);
         out.writeBoolean(isWalkingByMouse);
         out.writeBoolean(isHovering);
         out.writeBoolean(isStunned);
         out.writeBoolean(isLowDetail);
         out.writeBoolean(isChallenge);
         out.writeBoolean(isTeleporting);
         out.writeBoolean(isPoisoned);
         out.writeBoolean(isDiseased);
         out.writeBoolean(isFrozen);
         // Each list takes two passes: first count the entries that are zero or above, then write
         // only those. A -1 slot is skipped, so [5, -1, 7] is saved as count 2 followed by 5 and
         // 7, and reloads packed as [5, 7, ...].
         int count = 0;

         int i;
         for(i = 0; i < GameScreen.itemList.length; ++i) {
            if (GameScreen.itemList[i] >= 0) {
               ++count;
            }
         }

         System.out.println("lent: " + count);
         out.writeInt(count);

         for(i = 0; i < GameScreen.itemList.length; ++i) {
            if (GameScreen.itemList[i] >= 0) {
               out.writeShort(GameScreen.itemList[i]);
            }
         }

         count = 0;

         for(i = 0; i < GameScreen.deleteList.length; ++i) {
            if (GameScreen.deleteList[i] >= 0) {
               ++count;
            }
         }

         // Same two-pass scheme for deleteList; the count printed is the number of entries
         // actually written.
         System.out.println("lentDel: " + count);
         out.writeInt(count);

         for(i = 0; i < GameScreen.deleteList.length; ++i) {
            if (GameScreen.deleteList[i] >= 0) {
               out.writeShort(GameScreen.deleteList[i]);
            }
         }

         count = 0;

         for(i = 0; i < GameScreen.dropList.length; ++i) {
            if (GameScreen.dropList[i] >= 0) {
               ++count;
            }
         }

         // Third list, dropList, saved with the same skip-negatives rule.
         System.out.println("lentVut: " + count);
         out.writeInt(count);

         for(i = 0; i < GameScreen.dropList.length; ++i) {
            if (GameScreen.dropList[i] >= 0) {
               out.writeShort(GameScreen.dropList[i]);
            }
         }

         // These trailing values must stay after the lists to match the read order in
         // initDefaults.
         out.writeInt(GameScreen.savedMode);
         out.writeBoolean(isSilenced);
         out.writeBoolean(isTransformed);
         out.flush();
         byteStream.flush();
         // The record is stored only if every write above succeeded. Any exception skips the save,
         // prints the trace and leaves the previously stored record as it was.
         Storage.save("V7LCSetting", byteStream.toByteArray());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Size comes from the active spell; with no active spell both this and getBodyHeight return 0.
    */
   public final int getBodyWidth() {
      return this.activeSpell != null ? this.activeSpell.getWidth() : 0;
   }

   public final int getBodyHeight() {
      return this.activeSpell != null ? this.activeSpell.getHeight() : 0;
   }

   /**
    * Every list field is created empty, so callers can add to them without null checks. slots2
    * starts as five null slots. inCombat and followCamera stay false here and are switched on only
    * for the shared instance built by getInstance.
    */
   public Char() {
      this.idleTicks = 0;
      this.actionTimer = 0;
      this.state = 5;
      this.facing = 1;
      this.posX = 24;
      this.posY = 24;
      this.bodyParts = new int[4];
      this.chatText = "";
      this.hitboxWidth = 22;
      this.fallLimit = 32;
      this.halfWidth = 11;
      this.height = 16;
      this.animated = true;
      this.casting = false;
      this.isFriend = false;
      this.entries = new ObjectList();
      this.equipment = new ObjectList();
      this.extraEquipment = new ObjectList();
      this.effects = new ObjectList();
      this.clearOfOthers = true;
      this.slots2 = new Item[5];
      this.candidates = new ObjectList();
      this.lastAttackerId = -9999;
      this.curseTimer = -9999;
      this.lastUpdateTime = 0L;
      this.effectList = new ObjectList();
      this.path = new ObjectList();
      this.hitFlash = 0;
      this.spawnTime = System.currentTimeMillis();
      this.coins = 0;
      this.lastRegenTime = 0L;
      this.wasActive = false;
      this.state = 6;
      this.dialogCode = -1;
      this.headPartId = -1;
      this.hitAnimFrame = -1;
      this.effectTimerExtra = -1;
      this.hitEffect = null;
      this.effectAnim = null;
      this.auraAnim = null;
      this.dialog = null;
      this.offsetA = 0;
      this.bubbleOffsetY = 0;
      this.labelOffsetX = 0;
      this.labelOffsetY = 0;
      this.castIndex = 0;
      // Four fixed icon ids used as the per-character icon set; the values are given as they
      // stand.
      this.iconIds = new int[]{1715, 1737, 1714, 1738};
   }

   /**
    * Maps controller kinds in pairs: 1 or 2 gives 1, 3 or 4 gives 2, 5 or 6 gives 3, and any other
    * kind gives 0. controller must be set first or the call throws NullPointerException.
    */
   public final int getMoveCategory() {
      if (this.controller.kind != 1 && this.controller.kind != 2) {
         return this.controller.kind != 3 && this.controller.kind != 4 ? (this.controller.kind != 5 && this.controller.kind != 6 ? 0 : 3) : 2;
      } else {
         return 1;
      }
   }

   /**
    * While GameScreen locks the draw Y, every character returns the shared locked value. Otherwise
    * bonus is used, raised by 2 when isFriend or casting is set; for example, bonus 5 with casting
    * gives 7.
    */
   public final int getDrawY() {
      if (GameScreen.isDrawYLocked) {
         return GameScreen.lockedDrawY;
      } else {
         return !this.isFriend && !this.casting ? this.bonus : this.bonus + 2;
      }
   }

   /**
    * Picks the second kind of each pair that getMoveCategory groups together (2, 4, 6), so a
    * flying character still reports category 1, 2 or 3.
    */
   public final boolean isFlying() {
      return this.controller.kind == 2 || this.controller.kind == 4 || this.controller.kind == 6;
   }

   /**
    * Lazily builds the shared character on first call and marks it in combat and camera-following,
    * with comboTime set to the creation moment. Later calls return the same object until
    * resetInstance clears it.
    */
   public static Char getInstance() {
      if (instance == null) {
         instance = new Char();
         instance.inCombat = true;
         instance.followCamera = true;
         instance.comboTime = System.currentTimeMillis();
      }

      return instance;
   }

   /**
    * Drops the shared character and clears the two non-persisted flags, so the next getInstance
    * builds a fresh object with a new comboTime.
    */
   public static void resetInstance() {
      isSwitching = false;
      autoTarget = false;
      instance = null;
   }

   /**
    * Reads bonus, equipMask and maxEnergy in that order from the message reader. If a read throws,
    * fields read before the failure keep their new values and the rest are left unchanged.
    */
   public final void loadFromStream(Message message) {
      try {
         this.bonus = message.reader().readByte();
         this.equipMask = message.reader().readInt();
         this.maxEnergy = message.reader().readInt();
      } catch (Exception e) {
         e.printStackTrace();
         System.out.println("Char.readParam()");
      }
   }

}
