/*
 * Holds the state of one game character, both combat stats and per-frame animation data, plus a
 * set of static auto-play options shared by all characters. When the class loads, it registers
 * itself, walks a fixed chain of static init steps and ends in initStaticState. That method sets
 * option defaults, builds the frame offset table and then overwrites the options from the
 * "V7LCSetting" record if it can be read. saveAutoSettings writes the same fields back in the same
 * order, so the two methods define one record format. getInstance lazily makes the single local
 * player, and resetInstance drops it so the next call builds a new one.
 */
package d;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Instance fields describe one character; the static fields are options and tables shared by every
 * instance, so changing one through any character changes it for all.
 */
public class GameCharacter extends GameObject {

    public GameCharacter parentConfig;
    public GameCharacter leader;
    public boolean active;
    public boolean removed;
    public boolean active2;
    private int anchorX = 0;
    private int anchorY = 0;
    public long timestamp;
    public AttackBuffer attackBuffer;
    public long deathTime;
    public long elapsed;
    private int labelX;
    private int labelY;
    /**
     * posX and posY start at 24 for every new character; the constructor does not change them.
     */
    public int posX = 24;
    public int posY = 24;
    public int velX;
    public int velY;
    public int animStep2;
    private int airTime;
    private int animStep;
    /**
     * The value 5 never survives construction: field initializers run before the constructor body,
     * which sets state to 6.
     */
    public int state = 5;
    public int facing = 1;
    public int delay;
    public int health;
    public int armor;
    /**
     * Base width returned by getCurrentWidth when GameConfig does not force a fixed width.
     */
    public int weight;
    public int bonus;
    public int bombs;
    public int dropTimer;
    public int energy;
    public int attackTimer;
    public int currentHp;
    public int baseHp;
    public int maxHp;
    private int dragState;
    public int aggroRange;
    public int cursorY;
    public long expValue;
    public int attackRange;
    public int gold;
    public int actionCount;
    public int attackBonus;
    public int defenceBonus;
    public int ammoCount;
    public int comboCount;
    public int apCost;
    public int bonusB;
    public int damageA;
    public int damageB;
    public int armorValue;
    public int pierceDefence;
    public int stabDefence;
    public int bonusOther;
    public int coinCount;
    public int fatigueLevel;
    public int keyCount;
    public int bodyOffsetX;
    public int bias;
    public int manaValue;
    public int[] scores = new int[4];
    public String displayName;
    public String chatText = "";
    public byte chatStyle;
    public static Dialogue activeDialogue;
    public int fontHeight = 22;
    public int bottomLimit = 32;
    private int bodyHalfWidth = 11;
    private int bodyHeight = 16;
    public boolean animateFall = true;
    private boolean followCamera;
    public boolean isPlayer;
    public boolean isActive;
    public int animFrame;
    private int lastInput;
    public boolean charging = false;
    /**
     * hasAura and charging each widen getCurrentWidth by 2, but both together still add only 2.
     */
    public boolean hasAura = false;
    public boolean attackDone;
    private boolean dodging;
    public int stageIndex;
    public int sceneIndex;
    public int trackIndex;
    public int laneIndex;
    /**
     * Must be set before getTierLevel or isPairedType is called, since both read classInfo.id with
     * no null check and would throw a NullPointerException.
     */
    public ClassInfo classInfo;
    public ObjectList buffs = new ObjectList();
    public ObjectList listB = new ObjectList();
    public ObjectList equipped = new ObjectList();
    private ObjectList buffList = new ObjectList();
    /**
     * May be null; getTopBonus and getSideBonus then return 0 instead of delegating.
     */
    public ActionInfo currentAction;
    public EntityOwner owner;
    private boolean clearView = true;
    public Item[] bagItems;
    public Item[] boxItems;
    public Item[] equipment;
    /**
     * Always five slots, allocated per instance at construction.
     */
    public Item[] slots = new Item[5];
    public short shortA;
    public short shortB;
    public short shortC;
    public short shortD;
    public short shortE;
    public short shortF;
    public byte byteA;
    public byte byteB;
    public short shortG;
    public short shortH;
    public short shortI;
    public DroppedItem bestItem;
    public DroppedItem marker;
    public Monster bestMonster;
    public GameCharacter bestCreature;
    public Tile bestTile;
    public ObjectList listE = new ObjectList();
    public DroppedItem[] pendingItems;
    public GameCharacter[] configs;
    public short[] cooldowns;
    public int buffTimer = -9999;
    public int followB = -9999;
    public byte byteC;
    public int countA;
    public int countB;
    public int animFrame2;
    private int sizeA;
    private int idleFrame;
    public boolean dead;
    // Auto-play options; all but flagEo and flagEp are persisted in the "V7LCSetting" record
    public static boolean autoHeal;
    public static boolean autoRestoreEnergy;
    public static boolean autoUseSpell;
    public static boolean autoGrab;
    public static boolean questOpen;
    public static boolean prayerOpen;
    public static boolean settingFlag07;
    public static boolean attackMonsters;
    public static boolean attackNpcs;
    public static boolean attackBosses;
    public static boolean settingFlag11;
    public static boolean attackAltars;
    public static boolean attackShrines;
    public static boolean optionsOpen;
    public static boolean minimapOpen;
    public static boolean fogOpen;
    public static boolean attackChests;
    public static boolean sceneDirty;
    public static boolean cameraLocked;
    public static boolean musicOn;
    public static boolean settingFlag21;
    public static boolean fullscreen;
    public static boolean mouseCaptured;
    public static boolean hoverOn;
    public static boolean ignoreInput;
    public static boolean loadingDone;
    public static boolean firstFrame;
    public static boolean debugMode;
    public static boolean settingFlag29;
    public static boolean settingFlag30;
    public static boolean autoRetaliate;
    public static boolean runEnabled;
    public static boolean flagEm;
    public static boolean flagEn;
    public static boolean flagEo;
    public static boolean flagEp;
    /**
     * healThreshold, energyThreshold, combatState, idleState, settingIntE, menuCount and dragStart
     * get defaults in initStaticState, which the settings record then overwrites. dragEnd has no
     * default and is not saved, so it stays 0 until other code sets it.
     */
    public static int healThreshold;
    public static int energyThreshold;
    public static int combatState;
    public static int idleState;
    public static int settingIntE;
    public static int menuCount;
    public static int dragStart;
    public static int dragEnd;
    private long lastAutoGrab = 0L;
    public ObjectList listF = new ObjectList();
    public static int castCount;
    public static int experienceTotal;
    private long hurtStartTime;
    public long lastHitTime;
    // 30 frames of 4 entries, each {index, dx, dy}
    public static int[][][] frameTable;
    /**
     * Shared instance returned by getInstance; null until first requested and null again after
     * resetInstance.
     */
    private static GameCharacter localPlayer;
    private int fallStep;
    public int destX;
    public int destY;
    public int attackCounter;
    public int attackStep;
    public ObjectList listG = new ObjectList();
    public static boolean gameOver;
    public static boolean gameEnded;
    public boolean clearTarget;
    public boolean hasOverlay;
    public boolean invulnerable;
    public MoveTarget moveTarget;
    private int indexB = 0;
    private boolean hasPoison;
    /**
     * Stamped when the instance is constructed. This differs from castStartTime, which getInstance
     * sets only for the local player.
     */
    public long createdAt = System.currentTimeMillis();
    public int coins = 0;
    private long lastMoveTime;
    /**
     * Set to true by initStaticState only after frameTable has been assigned, so a true value
     * means all 30 rows exist.
     */
    private static boolean isTableReady;
    private int countD;
    private int countE;
    private int countF;
    private long lastEventTime = 0L;
    private boolean isEventPending = false;
    public static byte[] cacheBuffer;
    private long lastSyncTime;
    private long castStartTime;
    /**
     * Set to 250 in initStaticState and not part of the saved settings record.
     */
    private static short cooldownBonus;
    public short headIndex;
    public short bodyIndex;
    public short armorBonus;
    public short cooldownC;
    /**
     * stanceId and targetB start at -1 rather than 0, as do hitEffectFrame and animTimer below.
     */
    public short stanceId = -1;
    public short targetB = -1;
    private int hitEffectFrame = -1;
    public int animTimer = -1;
    private ActiveEffect activeA;
    public ActiveEffect activeB;
    private int skillIndex;
    private int effectIndexA;
    private int effectIndexB;
    private int delayTicks;
    private int distX;
    private int effectOffsetXB;
    private int effectOffsetXC;
    private int distY;
    private int effectOffsetYB;
    private int effectOffsetYC;
    private ActiveEffect activeC = null;
    private ActiveEffect activeD = null;
    private ActiveEffect activeE = null;
    public HitInfo cachedHit = null;
    public Menu activeMenu;
    public HitTarget[] hitTargets;
    private int actionIndex;
    private byte animState;
    private int offsetA = 0;
    private int offsetB = 0;
    private int labelOffsetX = 0;
    private int labelOffsetY = 0;
    private int iconIndex = 0;
    /**
     * The same four ids for every instance; the array is created per instance, not shared.
     */
    private int[] animIds = {1715, 1737, 1714, 1738};
    public static boolean isTargeting;
    public short effectA;
    public short effectB;
    public boolean isFlagA;
    public ActionInfo nextLink;
    public boolean forceSwitch;
    private int posA;
    private int posB;
    private int posC;
    private int posD;

    static {
        // Registration with id 12 happens before cinitclone, so it comes first in the whole init
        // sequence.
        Static.regClass(12);
        cinitclone();
    }

    // Static initialisation runs cinitclone -> _cinitclone -> beginStaticInit
    // -> continueStaticInit -> finishStaticInit -> initStaticState
    public static void continueStaticInit() {
        ResourceLoader.register(26);
        finishStaticInit();
    }

    public static void beginStaticInit() {
        AssetLoader.register(26);
        continueStaticInit();
    }

    public static void _cinitclone() {
        DataLoader.register(13);
        beginStaticInit();
    }

    public static void cinitclone() {
        // Each step in the chain registers one id with one loader and then calls the next step.
        // The registrations therefore happen in chain order, and initStaticState runs only after
        // all of them.
        NHQuyet.regClass(13);
        _cinitclone();
    }

    public static void finishStaticInit() {
        TableLoader.register(14);
        initStaticState();
    }

    /**
     * Sets defaults first, then builds the tables, then loads the record, so stored values
     * override the defaults. Options not assigned here, such as autoHeal, attackBosses and
     * fullscreen, stay false until the record supplies them.
     */
    public static void initStaticState() {
        autoGrab = true;
        questOpen = false;
        prayerOpen = false;
        settingFlag07 = false;
        attackMonsters = true;
        attackNpcs = true;
        optionsOpen = true;
        sceneDirty = false;
        cameraLocked = false;
        musicOn = true;
        settingFlag21 = true;
        mouseCaptured = true;
        hoverOn = true;
        ignoreInput = true;
        loadingDone = true;
        firstFrame = true;
        debugMode = true;
        autoRetaliate = true;
        runEnabled = false;
        flagEm = false;
        flagEn = false;
        healThreshold = 20;
        energyThreshold = 20;
        combatState = 70;
        idleState = 30;
        settingIntE = 3;
        menuCount = 5;
        dragStart = 30;
        // Rows 8 to 11 fill only their first entry. Rows 13 to 20 and 22 to 29 leave the fourth
        // entry as a fresh int[3], so a reader of frameTable sees {0, 0, 0} in those positions.
        int[][][] table = new int[30][][];
        // A row built with new int[3] leaves its index at 0, so frames0[0] ends up as {0, -10,
        // 32}.
        int[][] frames0 = new int[4][];
        int[] first0 = new int[3];
        first0[1] = -10;
        first0[2] = 32;
        frames0[0] = first0;
        frames0[1] = new int[]{1, -7, 7};
        frames0[2] = new int[]{1, -11, 15};
        frames0[3] = new int[]{1, -9, 45};
        table[0] = frames0;
        int[][] frames1 = new int[4][];
        int[] first1 = new int[3];
        first1[1] = -10;
        first1[2] = 33;
        frames1[0] = first1;
        frames1[1] = new int[]{1, -7, 7};
        frames1[2] = new int[]{1, -11, 16};
        frames1[3] = new int[]{1, -9, 46};
        table[1] = frames1;
        table[2] = new int[][]{{1, -10, 33}, {2, -10, 11}, {2, -9, 16}, {1, -12, 49}};
        table[3] = new int[][]{{1, -10, 32}, {3, -11, 9}, {3, -11, 16}, {1, -13, 47}};
        table[4] = new int[][]{{1, -10, 34}, {4, -9, 9}, {4, -8, 16}, {1, -12, 47}};
        table[5] = new int[][]{{1, -10, 34}, {5, -11, 11}, {5, -10, 17}, {1, -13, 49}};
        table[6] = new int[][]{{1, -10, 33}, {6, -9, 9}, {6, -8, 16}, {1, -12, 47}};
        int[][] frames7 = new int[4][];
        int[] first7 = new int[3];
        first7[1] = -9;
        first7[2] = 36;
        frames7[0] = first7;
        frames7[1] = new int[]{7, -5, 15};
        frames7[2] = new int[]{7, -10, 21};
        frames7[3] = new int[]{1, -8, 49};
        table[7] = frames7;
        table[8] = new int[][]{{4, -13, 26}, new int[3], new int[3], new int[3]};
        table[9] = new int[][]{{5, -13, 25}, new int[3], new int[3], new int[3]};
        table[10] = new int[][]{{6, -12, 26}, new int[3], new int[3], new int[3]};
        table[11] = new int[][]{{7, -13, 25}, new int[3], new int[3], new int[3]};
        int[][] frames12 = new int[4][];
        int[] first12 = new int[3];
        first12[1] = -9;
        first12[2] = 35;
        frames12[0] = first12;
        frames12[1] = new int[]{8, -4, 13};
        frames12[2] = new int[]{8, -14, 27};
        frames12[3] = new int[]{1, -9, 49};
        table[12] = frames12;
        int[][] frames13 = new int[4][];
        int[] first13 = new int[3];
        first13[1] = -9;
        first13[2] = 31;
        frames13[0] = first13;
        frames13[1] = new int[]{9, -11, 8};
        frames13[2] = new int[]{10, -10, 17};
        frames13[3] = new int[3];
        table[13] = frames13;
        table[14] = new int[][]{{2, -7, 33}, {9, -11, 8}, {11, -8, 15}, new int[3]};
        table[15] = new int[][]{{2, -8, 32}, {9, -11, 8}, {12, -8, 14}, new int[3]};
        table[16] = new int[][]{{2, -7, 32}, {9, -11, 8}, {13, -12, 15}, new int[3]};
        int[][] frames17 = new int[4][];
        int[] first17 = new int[3];
        first17[1] = -11;
        first17[2] = 31;
        frames17[0] = first17;
        frames17[1] = new int[]{9, -11, 8};
        frames17[2] = new int[]{14, -15, 18};
        frames17[3] = new int[3];
        table[17] = frames17;
        table[18] = new int[][]{{2, -9, 32}, {9, -11, 8}, {15, -13, 19}, new int[3]};
        table[19] = new int[][]{{2, -9, 31}, {9, -11, 8}, {16, -7, 22}, new int[3]};
        table[20] = new int[][]{{2, -9, 32}, {9, -11, 8}, {17, -11, 18}, new int[3]};
        table[21] = new int[][]{{3, -12, 34}, {8, -4, 13}, {8, -15, 25}, {1, -10, 46}};
        int[][] frames22 = new int[4][];
        int[] first22 = new int[3];
        first22[1] = -9;
        first22[2] = 32;
        frames22[0] = first22;
        frames22[1] = new int[]{8, -4, 9};
        frames22[2] = new int[]{10, -10, 18};
        frames22[3] = new int[3];
        table[22] = frames22;
        table[23] = new int[][]{{2, -7, 34}, {8, -4, 9}, {11, -8, 16}, new int[3]};
        table[24] = new int[][]{{2, -8, 33}, {8, -4, 9}, {12, -8, 15}, new int[3]};
        table[25] = new int[][]{{2, -7, 33}, {8, -4, 9}, {13, -12, 16}, new int[3]};
        int[][] frames26 = new int[4][];
        int[] first26 = new int[3];
        first26[1] = -11;
        first26[2] = 32;
        frames26[0] = first26;
        frames26[1] = new int[]{7, -5, 9};
        frames26[2] = new int[]{14, -15, 19};
        frames26[3] = new int[3];
        table[26] = frames26;
        table[27] = new int[][]{{2, -9, 33}, {7, -5, 9}, {15, -13, 20}, new int[3]};
        table[28] = new int[][]{{2, -9, 32}, {7, -5, 9}, {16, -7, 23}, new int[3]};
        table[29] = new int[][]{{2, -9, 33}, {7, -5, 9}, {17, -11, 19}, new int[3]};
        // The table becomes visible through the static field only once every row is filled.
        frameTable = table;
        isTableReady = true;
        byte[] buffer = new byte[12];
        buffer[3] = -1;
        buffer[4] = -1;
        buffer[5] = -1;
        buffer[6] = -2;
        buffer[7] = -2;
        buffer[8] = -2;
        buffer[9] = -1;
        buffer[10] = -1;
        buffer[11] = -1;
        cacheBuffer = buffer;
        cooldownBonus = 250;
        isTargeting = false;
        System.out.println("Load Auto");
        try {
            // If loading or reading fails at any point, the exception goes to the catch below.
            // Options already read keep their loaded values, and the rest keep the defaults set
            // above.
            ByteArrayInputStream byteIn = new ByteArrayInputStream(RecordStorage.load("V7LCSetting"));
            DataInputStream dataIn = new DataInputStream(byteIn);
            // Read order must match saveAutoSettings field for field. A boolean takes one byte and
            // an int four, so a single mismatch shifts every later value.
            autoHeal = dataIn.readBoolean();
            healThreshold = dataIn.readInt();
            autoRestoreEnergy = dataIn.readBoolean();
            energyThreshold = dataIn.readInt();
            autoUseSpell = dataIn.readBoolean();
            combatState = dataIn.readInt();
            autoGrab = dataIn.readBoolean();
            questOpen = dataIn.readBoolean();
            prayerOpen = dataIn.readBoolean();
            settingFlag07 = dataIn.readBoolean();
            attackMonsters = dataIn.readBoolean();
            attackNpcs = dataIn.readBoolean();
            idleState = dataIn.readInt();
            attackBosses = dataIn.readBoolean();
            settingIntE = dataIn.readInt();
            settingFlag11 = dataIn.readBoolean();
            menuCount = dataIn.readInt();
            attackAltars = dataIn.readBoolean();
            dragStart = dataIn.readInt();
            attackShrines = dataIn.readBoolean();
            optionsOpen = dataIn.readBoolean();
            minimapOpen = dataIn.readBoolean();
            fogOpen = dataIn.readBoolean();
            attackChests = dataIn.readBoolean();
            sceneDirty = dataIn.readBoolean();
            cameraLocked = dataIn.readBoolean();
            musicOn = dataIn.readBoolean();
            settingFlag21 = dataIn.readBoolean();
            fullscreen = dataIn.readBoolean();
            mouseCaptured = dataIn.readBoolean();
            hoverOn = dataIn.readBoolean();
            ignoreInput = dataIn.readBoolean();
            runEnabled = dataIn.readBoolean();
            loadingDone = dataIn.readBoolean();
            firstFrame = dataIn.readBoolean();
            debugMode = dataIn.readBoolean();
            settingFlag29 = dataIn.readBoolean();
            settingFlag30 = dataIn.readBoolean();
            autoRetaliate = dataIn.readBoolean();
            // Number of item ids that follow, each stored as a short.
            int pickCount = dataIn.readInt();
            System.out.println("lent: " + pickCount);
            // The list grows only when it is too short. The new size is the next multiple of 10
            // strictly above the count: 23 gives 30, and 20 also gives 30. Slots past the count
            // keep whatever the array already held, or -1 in a newly grown array.
            if (GameConfig.pickList.length < pickCount) {
                GameConfig.pickList = new short[10 * (pickCount / 10 + 1)];
                for (int i = 0; i < GameConfig.pickList.length; i++) {
                    GameConfig.pickList[i] = -1;
                }
            }
            for (int i = 0; i < pickCount; i++) {
                GameConfig.pickList[i] = dataIn.readShort();
            }
            int deleteCount = dataIn.readInt();
            // Same growth rule as pickList, applied to deleteList.
            if (GameConfig.deleteList.length < deleteCount) {
                GameConfig.deleteList = new short[10 * (deleteCount / 10 + 1)];
                for (int i = 0; i < GameConfig.deleteList.length; i++) {
                    GameConfig.deleteList[i] = -1;
                }
            }
            for (int i = 0; i < deleteCount; i++) {
                GameConfig.deleteList[i] = dataIn.readShort();
            }
            int discardCount = dataIn.readInt();
            // Same again for discardList. The three lists are read in pick, delete, discard order,
            // matching the save.
            if (GameConfig.discardList.length < discardCount) {
                GameConfig.discardList = new short[10 * (discardCount / 10 + 1)];
                for (int i = 0; i < GameConfig.discardList.length; i++) {
                    GameConfig.discardList[i] = -1;
                }
            }
            for (int i = 0; i < discardCount; i++) {
                GameConfig.discardList[i] = dataIn.readShort();
            }
            // optionValue lives in GameConfig rather than this class but travels in the same
            // record, between the lists and the last two flags.
            GameConfig.optionValue = dataIn.readInt();
            flagEm = dataIn.readBoolean();
            flagEn = dataIn.readBoolean();
            byteIn.close();
            dataIn.close();
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the options in exactly the order initStaticState reads them and stores the bytes
     * under the same record name. Any exception before RecordStorage.save is printed, and nothing
     * is stored.
     */
    public static void saveAutoSettings() {
        System.out.println("Save Auto");
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(byteOut);
        try {
            dataOut.writeBoolean(autoHeal);
            dataOut.writeInt(healThreshold);
            dataOut.writeBoolean(autoRestoreEnergy);
            dataOut.writeInt(energyThreshold);
            dataOut.writeBoolean(autoUseSpell);
            dataOut.writeInt(combatState);
            dataOut.writeBoolean(autoGrab);
            dataOut.writeBoolean(questOpen);
            dataOut.writeBoolean(prayerOpen);
            dataOut.writeBoolean(settingFlag07);
            dataOut.writeBoolean(attackMonsters);
            dataOut.writeBoolean(attackNpcs);
            dataOut.writeInt(idleState);
            dataOut.writeBoolean(attackBosses);
            dataOut.writeInt(settingIntE);
            dataOut.writeBoolean(settingFlag11);
            dataOut.writeInt(menuCount);
            dataOut.writeBoolean(attackAltars);
            dataOut.writeInt(dragStart);
            dataOut.writeBoolean(attackShrines);
            dataOut.writeBoolean(optionsOpen);
            dataOut.writeBoolean(minimapOpen);
            dataOut.writeBoolean(fogOpen);
            dataOut.writeBoolean(attackChests);
            dataOut.writeBoolean(sceneDirty);
            dataOut.writeBoolean(cameraLocked);
            dataOut.writeBoolean(musicOn);
            dataOut.writeBoolean(settingFlag21);
            dataOut.writeBoolean(fullscreen);
            dataOut.writeBoolean(mouseCaptured);
            dataOut.writeBoolean(hoverOn);
            dataOut.writeBoolean(ignoreInput);
            dataOut.writeBoolean(runEnabled);
            dataOut.writeBoolean(loadingDone);
            dataOut.writeBoolean(firstFrame);
            dataOut.writeBoolean(debugMode);
            dataOut.writeBoolean(settingFlag29);
            dataOut.writeBoolean(settingFlag30);
            dataOut.writeBoolean(autoRetaliate);
            // Negative entries are empty slots and are not saved
            int pickCount = 0;
            for (int i = 0; i < GameConfig.pickList.length; i++) {
                if (GameConfig.pickList[i] >= 0) {
                    pickCount++;
                }
            }
            System.out.println("lent: " + pickCount);
            dataOut.writeInt(pickCount);
            // Counting first and then writing only non-negative entries packs the list. For
            // example, {5, -1, 7} is saved as count 2 followed by 5 and 7, and on load those
            // values land in slots 0 and 1.
            for (int i = 0; i < GameConfig.pickList.length; i++) {
                if (GameConfig.pickList[i] >= 0) {
                    dataOut.writeShort(GameConfig.pickList[i]);
                }
            }
            // deleteList and discardList get the same count-then-write treatment, so each count
            // always equals the number of shorts that follow it.
            int deleteCount = 0;
            for (int i = 0; i < GameConfig.deleteList.length; i++) {
                if (GameConfig.deleteList[i] >= 0) {
                    deleteCount++;
                }
            }
            System.out.println("lentDel: " + deleteCount);
            dataOut.writeInt(deleteCount);
            for (int i = 0; i < GameConfig.deleteList.length; i++) {
                if (GameConfig.deleteList[i] >= 0) {
                    dataOut.writeShort(GameConfig.deleteList[i]);
                }
            }
            int discardCount = 0;
            for (int i = 0; i < GameConfig.discardList.length; i++) {
                if (GameConfig.discardList[i] >= 0) {
                    discardCount++;
                }
            }
            System.out.println("lentVut: " + discardCount);
            dataOut.writeInt(discardCount);
            for (int i = 0; i < GameConfig.discardList.length; i++) {
                if (GameConfig.discardList[i] >= 0) {
                    dataOut.writeShort(GameConfig.discardList[i]);
                }
            }
            dataOut.writeInt(GameConfig.optionValue);
            dataOut.writeBoolean(flagEm);
            dataOut.writeBoolean(flagEn);
            // Flushing the data stream pushes its bytes into byteOut before toByteArray copies
            // them out.
            dataOut.flush();
            byteOut.flush();
            RecordStorage.save("V7LCSetting", byteOut.toByteArray());
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both bonus getters delegate to the current action and fall back to 0 when there is none.
     */
    public final int getTopBonus() {
        return this.currentAction != null ? this.currentAction.getTopBonus() : 0;
    }

    public final int getSideBonus() {
        return this.currentAction != null ? this.currentAction.getSideBonus() : 0;
    }

    /**
     * Field initializers such as posX, posY and the lists have already run by the time this body
     * replaces the state value of 5 with 6.
     */
    public GameCharacter() {
        this.state = 6;
    }

    /**
     * Maps class ids in pairs: 1 and 2 give 1, 3 and 4 give 2, 5 and 6 give 3, and any other id
     * gives 0. For example, id 4 fails the first test, passes the second, and returns 2.
     */
    public final int getTierLevel() {
        if (this.classInfo.id != 1 && this.classInfo.id != 2) {
            if (this.classInfo.id != 3 && this.classInfo.id != 4) {
                return this.classInfo.id != 5 && this.classInfo.id != 6 ? 0 : 3;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * When GameConfig.useFixedWidth is set, the character's own width is ignored. Otherwise weight
     * 10 gives 10, or 12 if hasAura or charging is true; both true still gives 12.
     */
    public final int getCurrentWidth() {
        if (GameConfig.useFixedWidth) {
            return GameConfig.fixedWidth;
        } else {
            return !this.hasAura && !this.charging ? this.weight : this.weight + 2;
        }
    }

    /**
     * True only for ids 2, 4 and 6, the second id of each getTierLevel pair. For example, id 3
     * gives false and id 6 gives true.
     */
    public final boolean isPairedType() {
        return this.classInfo.id != 2 && this.classInfo.id != 4 && this.classInfo.id != 6 ? false : true;
    }

    /**
     * Creates the local player on first use and returns the same object until resetInstance clears
     * it. A character made directly with the constructor keeps isPlayer and followCamera false and
     * castStartTime 0.
     */
    public static GameCharacter getInstance() {
        if (localPlayer == null) {
            localPlayer = new GameCharacter();
            localPlayer.isPlayer = true;
            localPlayer.followCamera = true;
            localPlayer.castStartTime = System.currentTimeMillis();
        }

        return localPlayer;
    }

    /**
     * Clears the two flags the settings record does not store, then drops the player. The next
     * getInstance call builds a new one with a fresh castStartTime, while the saved options stay
     * as they are.
     */
    public static void resetInstance() {
        flagEo = false;
        flagEp = false;
        localPlayer = null;
    }
}
