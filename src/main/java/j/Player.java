/*
 * Holds one character's world state (position, stats, equipment, lists and effects) together with
 * static, client-wide auto-play settings that outlive any one player. Static initialization walks
 * a chain of registration calls that ends in loadDefaults, which assigns defaults, builds the
 * body-part and bob offset tables, then overwrites the settings from a stored record. saveSettings
 * writes those same settings in the same fixed order, so the two methods must always change
 * together. getInstance lazily builds one local player that is shared until resetInstance drops
 * it.
 */
package j;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Instances hold per-character values, while the static fields are shared by every instance and by
 * the settings record.
 */
public class Player extends Actor
{
    /**
     * Neighbour links to other Player objects, declared public so outside code can chain players
     * together.
     */
    public Player nextPlayer;
    public Player prevPlayer;
    public boolean isVisible;
    public boolean isSelected;
    public boolean isMoving;
    private int moveStep = 0;
    private int moveCounter = 0;
    public long lastUpdateTime;
    public Animation animation;
    public long lastMoveTime;
    public long lastAttackTime;
    private int targetTileX;
    private int targetTileY;
    public int width = 24;
    public int height = 24;
    public int tileX;
    public int tileY;
    public int direction;
    private int lastTileX;
    private int lastTileY;
    /**
     * Field initializers run before the constructor body, so a Player made through the no-argument
     * constructor ends with state 6, not 5.
     */
    public int state = 5;
    public int level = 1;
    public int hp;
    public int maxHp;
    public int mp;
    public int facing2;
    public int maxMp;
    public int exp;
    public int attack;
    public int defense;
    public int speed;
    public int money;
    public int fame;
    public int pkPoints;
    private int frameTick;
    public int classId;
    public int factionId;
    public long expToNext;
    public int strength;
    public int agility;
    public int intelligence;
    public int vitality;
    public int luck;
    public int statPoints;
    public int skillPoints;
    public int critRate;
    public int dodgeRate;
    public int hitRate;
    public int magicAttack;
    public int magicDefense;
    public int fireResist;
    public int iceResist;
    public int poisonResist;
    public int lightningResist;
    public int hpRegen;
    public int mpRegen;
    public int weight;
    public int maxWeight;
    public int reputation;
    /**
     * Always four entries on a new Player, each 0 until assigned.
     */
    public int[] appearance = new int[4];
    public String name;
    /**
     * Starts as an empty string rather than null, so a new Player's title can be read without a
     * null check.
     */
    public String title = "";
    public byte gender;
    /**
     * Static, so one image set is shared by every Player.
     */
    public static ImageSet sharedImages;
    public int frameWidth = 22;
    public int frameHeight = 32;
    /**
     * Stored separately from frameWidth and frameHeight as 11 = 22 / 2 and 16 = 32 / 2; changing a
     * frame size does not update its half.
     */
    private int halfFrameWidth = 11;
    private int halfFrameHeight = 16;
    public boolean showName = true;
    private boolean flagShutdown;
    public boolean isLocalPlayer;
    public boolean isDead;
    public int deathTimer;
    private int blinkCounter;
    public boolean attacking = false;
    public boolean casting = false;
    public boolean sitting;
    private boolean wasSitting;
    public int hairId;
    public int faceId;
    public int bodyId;
    public int legId;
    public ActorInfo actorInfo;
    public ObjectList buffs = new ObjectList();
    public ObjectList debuffs = new ObjectList();
    public ObjectList skills = new ObjectList();
    private ObjectList pendingActions = new ObjectList();
    public BonusSet bonus;
    public GroupInfo party;
    private boolean needsRefresh = true;
    public Slot[] equipSlots;
    public Slot[] bagSlots;
    public Slot[] storageSlots;
    /**
     * Five slots, each null until something fills it.
     */
    public Slot[] quickSlots = new Slot[5];
    public short weaponId;
    public short armorId;
    public short helmetId;
    public short bootsId;
    public short glovesId;
    public short ringId;
    public byte mountType;
    public byte petType;
    public short mountId;
    public short petId;
    public short wingId;
    public SkillEntry currentSkill;
    public SkillEntry nextSkill;
    public PetInfo petInfo;
    public Player followTarget;
    public Monster targetMonster;
    public ObjectList effects = new ObjectList();
    public SkillEntry[] skillList;
    public Player[] partyMembers;
    public short[] itemCounts;
    /**
     * Both start at -9999 rather than the int default of 0 on every new Player.
     */
    public int destX = -9999;
    public int destY = -9999;
    public byte pkMode;
    public int killCount;
    public int deathCount;
    public int pkCount;
    private int pathIndex;
    private int pathLength;
    public boolean inCombat;
    /**
     * Static, so these settings are shared by every Player and survive resetInstance; most are
     * written by saveSettings and read back by loadDefaults.
     */
    public static boolean autoPotion;
    public static boolean autoRecover;
    public static boolean autoAttack;
    public static boolean autoLoot;
    public static boolean autoPickGold;
    public static boolean autoPickItems;
    public static boolean autoPickQuestItems;
    public static boolean autoSellJunk;
    public static boolean autoRevive;
    public static boolean autoBuff;
    public static boolean autoSkill;
    public static boolean autoReturn;
    public static boolean avoidPlayers;
    public static boolean ignoreBosses;
    public static boolean hideEffects;
    public static boolean hideOtherPlayers;
    public static boolean hideMonsters;
    public static boolean muteSound;
    public static boolean muteMusic;
    public static boolean showDamage;
    public static boolean showNames;
    public static boolean showChat;
    public static boolean acceptParty;
    public static boolean acceptTrade;
    public static boolean acceptFriend;
    public static boolean autoJoinEvent;
    public static boolean autoAnswerQuest;
    public static boolean autoRepair;
    public static boolean autoStore;
    public static boolean autoUpgrade;
    public static boolean autoFollowLeader;
    public static boolean acceptDuel;
    public static boolean autoPickAll;
    public static boolean avoidMode;
    /**
     * Not part of the stored record; resetInstance sets both to false.
     */
    public static boolean autoStarted;
    public static boolean autoWaiting;
    public static int autoPotionPercent;
    public static int autoRecoverPercent;
    public static int autoAttackPercent;
    public static int reviveDelay;
    public static int autoBuffInterval;
    public static int autoSkillInterval;
    public static int autoReturnDelay;
    /**
     * Not written by saveSettings or read by loadDefaults, so it keeps whatever value it has in
     * memory.
     */
    public static int autoRange;
    private long lastAutoTime = 0L;
    public ObjectList autoTargets = new ObjectList();
    public static int autoCenterX;
    public static int autoCenterY;
    private long lastPotionTime;
    public long lastRecoverTime;
    /**
     * Filled by loadDefaults with 30 rows, each holding four {index, x, y} triples.
     */
    public static int[][][] bodyPartOffsets;
    /**
     * Single local player handed out by getInstance and cleared by resetInstance.
     */
    private static Player instance;
    private int comboCount;
    public int hpPotionCount;
    public int mpPotionCount;
    public int revivePotionCount;
    public int returnScrollCount;
    public ObjectList dropItems = new ObjectList();
    public static boolean autoPickPending;
    public static boolean autoSellPending;
    public boolean isTrading;
    public boolean isShopping;
    public boolean isChatting;
    public QuestState questState;
    private int idleTicks = 0;
    private boolean idleWarned;
    /**
     * Taken when the object is built, so each Player records its own construction time.
     */
    public long startTime = System.currentTimeMillis();
    public int onlineSeconds = 0;
    private long lastPingTime;
    private static boolean firstLoad;
    private int lastHp;
    private int lastMp;
    private int lastExp;
    private long lastSkillTime = 0L;
    private boolean skillQueued = false;
    /**
     * Filled by loadDefaults with 12 entries.
     */
    public static byte[] bobOffsets;
    private long lastBuffTime;
    private long createdTime;
    /**
     * Set to 250 by loadDefaults; it has no other assignment here.
     */
    private static short moveDelay;
    public short mapId;
    public short zoneId;
    public short spawnX;
    public short spawnY;
    /**
     * Both start at -1 rather than 0 on a new Player.
     */
    public short selectedItem = -1;
    public short selectedSkill = -1;
    private int lastSkillId = -1;
    public int menuIndex = -1;
    private Animator castEffect;
    public Animator hitEffect;
    private int effectX;
    private int effectY;
    private int effectFrame;
    private int effectTimer;
    private int shakeX;
    private int shakeY;
    private int shakeTimer;
    private int flashTimer;
    private int flashColor;
    private int textTimer;
    private Animator levelUpEffect = null;
    private Animator healEffect = null;
    private Animator buffEffect = null;
    public Inventory inventory = null;
    public Mount mount;
    public Buff[] buffIcons;
    private int buffCount;
    private byte emotion;
    private int id = 0;
    private int emoteFrame = 0;
    private int chatTimer = 0;
    private int chatLines = 0;
    private int chatOffset = 0;
    private int[] iconIds = {1715, 1737, 1714, 1738};
    public static boolean autoTarget;
    public short guildId;
    public short allianceId;
    public boolean hasGuild;
    public BonusSet guildBonus;
    public boolean isGuildLeader;
    private int dragStartX;
    private int dragStartY;
    private int dragX;
    private int dragY;

    // class registration chain, ends in loadDefaults()
    static {
        Static.regClass(12);
        cinitclone();
    }

    /**
     * Replaces the initializer value of 5 with 6 on every Player built here.
     */
    public Player() {
        state = 6;
    }

    /**
     * Returns 0 when no bonus set is attached, instead of dereferencing null; getBonusB does the
     * same with the secondary value.
     */
    public final int getBonusA() {
        return bonus != null ? bonus.getPrimary() : 0;
    }

    public final int getBonusB() {
        return bonus != null ? bonus.getSecondary() : 0;
    }

    /**
     * Groups actorInfo.kind in pairs: 1 or 2 gives 1, 3 or 4 gives 2, 5 or 6 gives 3, and any
     * other kind gives 0. For example, kind 4 matches the second test and returns 2. actorInfo is
     * read with no null check, so it must be set before this is called.
     */
    public final int getCategory() {
        if (actorInfo.kind == 1 || actorInfo.kind == 2) {
            return 1;
        }
        if (actorInfo.kind == 3 || actorInfo.kind == 4) {
            return 2;
        }
        return actorInfo.kind == 5 || actorInfo.kind == 6 ? 3 : 0;
    }

    /**
     * Last link of the registration chain; it registers with StartupRegistry and then runs
     * loadDefaults.
     */
    public static void initStartupRegistry() {
        StartupRegistry.register(14);
        loadDefaults();
    }

    /**
     * Registers with ClassRegistry, then moves to the loader step.
     */
    public static void initClassRegistry() {
        ClassRegistry.register(26);
        initLoaderRegistry();
    }

    /**
     * Registers with LoaderRegistry, then moves to the startup step, which reloads the settings.
     */
    public static void initLoaderRegistry() {
        LoaderRegistry.register(26);
        initStartupRegistry();
    }

    /**
     * Registers with Bootstrap, then moves to the class-registry step.
     */
    public static void _cinitclone() {
        Bootstrap.register(13);
        initClassRegistry();
    }

    /**
     * First method the static block calls. Every method in the chain is public and static, so
     * calling any of them later re-runs the rest, including loadDefaults, which resets defaults
     * and rereads the stored record over any in-memory changes that were not saved.
     */
    public static void cinitclone() {
        NHQuyet.regClass(13);
        _cinitclone();
    }

    /**
     * Builds the player on the first call, marks it as local, sets flagShutdown and stamps its
     * creation time; later calls return that same object until resetInstance clears it.
     */
    public static Player getInstance() {
        if (instance == null) {
            instance = new Player();
            instance.isLocalPlayer = true;
            instance.flagShutdown = true;
            instance.createdTime = System.currentTimeMillis();
        }
        return instance;
    }

    /**
     * Only the two run-state flags and the instance are cleared; every other static setting is
     * kept. The next getInstance call builds a fresh player.
     */
    public static void resetInstance() {
        autoStarted = false;
        autoWaiting = false;
        instance = null;
    }

    /**
     * The global override wins whenever it is on. Otherwise the result is facing2, plus 2 while
     * casting or attacking; for example, facing2 3 while attacking gives 5.
     */
    public final int getDrawWidth() {
        if (GameState.widthOverridden) {
            return GameState.overrideWidth;
        }
        return casting || attacking ? facing2 + 2 : facing2;
    }

    /**
     * True for kinds 2, 4 and 6, which are the second value of each pair that getCategory groups
     * together.
     */
    public final boolean isSpecialKind() {
        return actorInfo.kind == 2 || actorInfo.kind == 4 || actorInfo.kind == 6;
    }

    /**
     * The record is purely positional, with no version or field names: booleans and ints in a
     * fixed order, then three counted lists of shorts, then three trailing values. loadDefaults
     * reads it back in exactly this order, so any added, removed or reordered write must be
     * mirrored there. If a write throws, the trace is printed and nothing is saved.
     */
    public static void saveSettings() {
        System.out.println("Save Auto");
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeBoolean(autoPotion);
            dataoutputstream.writeInt(autoPotionPercent);
            dataoutputstream.writeBoolean(autoRecover);
            dataoutputstream.writeInt(autoRecoverPercent);
            dataoutputstream.writeBoolean(autoAttack);
            dataoutputstream.writeInt(autoAttackPercent);
            dataoutputstream.writeBoolean(autoLoot);
            dataoutputstream.writeBoolean(autoPickGold);
            dataoutputstream.writeBoolean(autoPickItems);
            dataoutputstream.writeBoolean(autoPickQuestItems);
            dataoutputstream.writeBoolean(autoSellJunk);
            dataoutputstream.writeBoolean(autoRevive);
            dataoutputstream.writeInt(reviveDelay);
            dataoutputstream.writeBoolean(autoBuff);
            dataoutputstream.writeInt(autoBuffInterval);
            dataoutputstream.writeBoolean(autoSkill);
            dataoutputstream.writeInt(autoSkillInterval);
            dataoutputstream.writeBoolean(autoReturn);
            dataoutputstream.writeInt(autoReturnDelay);
            dataoutputstream.writeBoolean(avoidPlayers);
            dataoutputstream.writeBoolean(ignoreBosses);
            dataoutputstream.writeBoolean(hideEffects);
            dataoutputstream.writeBoolean(hideOtherPlayers);
            dataoutputstream.writeBoolean(hideMonsters);
            dataoutputstream.writeBoolean(muteSound);
            dataoutputstream.writeBoolean(muteMusic);
            dataoutputstream.writeBoolean(showDamage);
            dataoutputstream.writeBoolean(showNames);
            dataoutputstream.writeBoolean(showChat);
            dataoutputstream.writeBoolean(acceptParty);
            dataoutputstream.writeBoolean(acceptTrade);
            dataoutputstream.writeBoolean(acceptFriend);
            // acceptDuel is written here, after acceptFriend, even though it is declared further
            // down; loadDefaults reads it at the same position.
            dataoutputstream.writeBoolean(acceptDuel);
            dataoutputstream.writeBoolean(autoJoinEvent);
            dataoutputstream.writeBoolean(autoAnswerQuest);
            dataoutputstream.writeBoolean(autoRepair);
            dataoutputstream.writeBoolean(autoStore);
            dataoutputstream.writeBoolean(autoUpgrade);
            dataoutputstream.writeBoolean(autoFollowLeader);
            // A first pass counts so the length can be written before the entries. Only ids of 0
            // or more are counted and written, so -1 gaps are squeezed out: {5, -1, 7} is stored
            // as 2, then 5, then 7.
            int lent = 0;
            for (int i = 0; i < GameState.pickItemIds.length; i++) {
                if (GameState.pickItemIds[i] >= 0) {
                    lent++;
                }
            }

            System.out.println("lent: " + lent);
            dataoutputstream.writeInt(lent);
            for (int i = 0; i < GameState.pickItemIds.length; i++) {
                if (GameState.pickItemIds[i] >= 0) {
                    dataoutputstream.writeShort(GameState.pickItemIds[i]);
                }
            }

            // Same count-then-write scheme for the delete list.
            lent = 0;
            for (int i = 0; i < GameState.deleteItemIds.length; i++) {
                if (GameState.deleteItemIds[i] >= 0) {
                    lent++;
                }
            }

            System.out.println("lentDel: " + lent);
            dataoutputstream.writeInt(lent);
            for (int i = 0; i < GameState.deleteItemIds.length; i++) {
                if (GameState.deleteItemIds[i] >= 0) {
                    dataoutputstream.writeShort(GameState.deleteItemIds[i]);
                }
            }

            // Same count-then-write scheme for the drop list.
            lent = 0;
            for (int i = 0; i < GameState.dropItemIds.length; i++) {
                if (GameState.dropItemIds[i] >= 0) {
                    lent++;
                }
            }

            System.out.println("lentVut: " + lent);
            dataoutputstream.writeInt(lent);
            for (int i = 0; i < GameState.dropItemIds.length; i++) {
                if (GameState.dropItemIds[i] >= 0) {
                    dataoutputstream.writeShort(GameState.dropItemIds[i]);
                }
            }

            // These three values come after the lists and must stay last to match the read order
            // in loadDefaults.
            dataoutputstream.writeInt(GameState.itemFilterMode);
            dataoutputstream.writeBoolean(autoPickAll);
            dataoutputstream.writeBoolean(avoidMode);
            dataoutputstream.flush();
            bytearrayoutputstream.flush();
            // Stored under the same key that loadDefaults reads.
            RecordStorage.save("V7LCSetting", bytearrayoutputstream.toByteArray());
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Defaults are assigned first and the stored record is read afterwards. If loading or reading
     * throws partway through, fields read before the failure keep their stored values and the rest
     * keep the defaults. Flags such as autoPotion, autoAttack, autoBuff, hideEffects, showChat,
     * autoStore and autoUpgrade get no default here, so on a failed read they keep their current
     * value, which is false on a first run.
     */
    public static void loadDefaults() {
        autoLoot = true;
        autoPickGold = false;
        autoPickItems = false;
        autoPickQuestItems = false;
        autoSellJunk = true;
        autoRevive = true;
        ignoreBosses = true;
        muteSound = false;
        muteMusic = false;
        showDamage = true;
        showNames = true;
        acceptParty = true;
        acceptTrade = true;
        acceptFriend = true;
        autoJoinEvent = true;
        autoAnswerQuest = true;
        autoRepair = true;
        autoFollowLeader = true;
        acceptDuel = false;
        autoPickAll = false;
        avoidMode = false;
        // Numeric defaults used whenever the stored record is missing or stops before these
        // values.
        autoPotionPercent = 20;
        autoRecoverPercent = 20;
        autoAttackPercent = 70;
        reviveDelay = 30;
        autoBuffInterval = 3;
        autoSkillInterval = 5;
        autoReturnDelay = 30;
        // 30 entries of four {index, x, y} offsets
        bodyPartOffsets = new int[][][]{
                    {{0, -10, 32}, {1, -7, 7}, {1, -11, 15}, {1, -9, 45}},
                    {{0, -10, 33}, {1, -7, 7}, {1, -11, 16}, {1, -9, 46}},
                    {{1, -10, 33}, {2, -10, 11}, {2, -9, 16}, {1, -12, 49}},
                    {{1, -10, 32}, {3, -11, 9}, {3, -11, 16}, {1, -13, 47}},
                    {{1, -10, 34}, {4, -9, 9}, {4, -8, 16}, {1, -12, 47}},
                    {{1, -10, 34}, {5, -11, 11}, {5, -10, 17}, {1, -13, 49}},
                    {{1, -10, 33}, {6, -9, 9}, {6, -8, 16}, {1, -12, 47}},
                    {{0, -9, 36}, {7, -5, 15}, {7, -10, 21}, {1, -8, 49}},
                    {{4, -13, 26}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}},
                    {{5, -13, 25}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}},
                    {{6, -12, 26}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}},
                    {{7, -13, 25}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}},
                    {{0, -9, 35}, {8, -4, 13}, {8, -14, 27}, {1, -9, 49}},
                    {{0, -9, 31}, {9, -11, 8}, {10, -10, 17}, {0, 0, 0}},
                    {{2, -7, 33}, {9, -11, 8}, {11, -8, 15}, {0, 0, 0}},
                    {{2, -8, 32}, {9, -11, 8}, {12, -8, 14}, {0, 0, 0}},
                    {{2, -7, 32}, {9, -11, 8}, {13, -12, 15}, {0, 0, 0}},
                    {{0, -11, 31}, {9, -11, 8}, {14, -15, 18}, {0, 0, 0}},
                    {{2, -9, 32}, {9, -11, 8}, {15, -13, 19}, {0, 0, 0}},
                    {{2, -9, 31}, {9, -11, 8}, {16, -7, 22}, {0, 0, 0}},
                    {{2, -9, 32}, {9, -11, 8}, {17, -11, 18}, {0, 0, 0}},
                    {{3, -12, 34}, {8, -4, 13}, {8, -15, 25}, {1, -10, 46}},
                    {{0, -9, 32}, {8, -4, 9}, {10, -10, 18}, {0, 0, 0}},
                    {{2, -7, 34}, {8, -4, 9}, {11, -8, 16}, {0, 0, 0}},
                    {{2, -8, 33}, {8, -4, 9}, {12, -8, 15}, {0, 0, 0}},
                    {{2, -7, 33}, {8, -4, 9}, {13, -12, 16}, {0, 0, 0}},
                    {{0, -11, 32}, {7, -5, 9}, {14, -15, 19}, {0, 0, 0}},
                    {{2, -9, 33}, {7, -5, 9}, {15, -13, 20}, {0, 0, 0}},
                    {{2, -9, 32}, {7, -5, 9}, {16, -7, 23}, {0, 0, 0}},
                    {{2, -9, 33}, {7, -5, 9}, {17, -11, 19}, {0, 0, 0}}
                };
        // The offset table holds twelve entries that step from 0 down to -2 and back to -1, three
        // entries per value.
        firstLoad = true;
        bobOffsets = new byte[]{0, 0, 0, -1, -1, -1, -2, -2, -2, -1, -1, -1};
        // Set on every run of loadDefaults, before the stored record is read; the record does not
        // hold this value.
        moveDelay = 250;
        autoTarget = false;
        System.out.println("Load Auto");
        try {
            // Reads fields in exactly the order saveSettings writes them; any change in one method
            // must be made in the other.
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(RecordStorage.load("V7LCSetting"));
            DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
            autoPotion = datainputstream.readBoolean();
            autoPotionPercent = datainputstream.readInt();
            autoRecover = datainputstream.readBoolean();
            autoRecoverPercent = datainputstream.readInt();
            autoAttack = datainputstream.readBoolean();
            autoAttackPercent = datainputstream.readInt();
            autoLoot = datainputstream.readBoolean();
            autoPickGold = datainputstream.readBoolean();
            autoPickItems = datainputstream.readBoolean();
            autoPickQuestItems = datainputstream.readBoolean();
            autoSellJunk = datainputstream.readBoolean();
            autoRevive = datainputstream.readBoolean();
            reviveDelay = datainputstream.readInt();
            autoBuff = datainputstream.readBoolean();
            autoBuffInterval = datainputstream.readInt();
            autoSkill = datainputstream.readBoolean();
            autoSkillInterval = datainputstream.readInt();
            autoReturn = datainputstream.readBoolean();
            autoReturnDelay = datainputstream.readInt();
            avoidPlayers = datainputstream.readBoolean();
            ignoreBosses = datainputstream.readBoolean();
            hideEffects = datainputstream.readBoolean();
            hideOtherPlayers = datainputstream.readBoolean();
            hideMonsters = datainputstream.readBoolean();
            muteSound = datainputstream.readBoolean();
            muteMusic = datainputstream.readBoolean();
            showDamage = datainputstream.readBoolean();
            showNames = datainputstream.readBoolean();
            showChat = datainputstream.readBoolean();
            acceptParty = datainputstream.readBoolean();
            acceptTrade = datainputstream.readBoolean();
            acceptFriend = datainputstream.readBoolean();
            // Read at the same position where saveSettings writes acceptDuel, right after
            // acceptFriend.
            acceptDuel = datainputstream.readBoolean();
            autoJoinEvent = datainputstream.readBoolean();
            autoAnswerQuest = datainputstream.readBoolean();
            autoRepair = datainputstream.readBoolean();
            autoStore = datainputstream.readBoolean();
            autoUpgrade = datainputstream.readBoolean();
            autoFollowLeader = datainputstream.readBoolean();

            // The stored count decides how many shorts follow. If the current array is too small,
            // it is replaced by one rounded up past the count in steps of ten. A count of 23 gives
            // 30 slots, and a count of 20 also gives 30. The new array starts with every slot at
            // -1, and an array already large enough is reused as is.
            int lent = datainputstream.readInt();
            System.out.println("lent: " + lent);
            if (GameState.pickItemIds.length < lent) {
                GameState.pickItemIds = new short[(lent / 10 + 1) * 10];
                for (int i = 0; i < GameState.pickItemIds.length; i++) {
                    GameState.pickItemIds[i] = -1;
                }
            }

            // Exactly lent shorts are written to the front of the array. When an existing array is
            // reused, slots past lent keep their old contents and are not reset to -1.
            for (int i = 0; i < lent; i++) {
                GameState.pickItemIds[i] = datainputstream.readShort();
            }

            // Same resize-and-fill steps for the delete list, without the debug print.
            lent = datainputstream.readInt();
            if (GameState.deleteItemIds.length < lent) {
                GameState.deleteItemIds = new short[(lent / 10 + 1) * 10];
                for (int i = 0; i < GameState.deleteItemIds.length; i++) {
                    GameState.deleteItemIds[i] = -1;
                }
            }

            for (int i = 0; i < lent; i++) {
                GameState.deleteItemIds[i] = datainputstream.readShort();
            }

            // Same resize-and-fill steps for the drop list.
            lent = datainputstream.readInt();
            if (GameState.dropItemIds.length < lent) {
                GameState.dropItemIds = new short[(lent / 10 + 1) * 10];
                for (int i = 0; i < GameState.dropItemIds.length; i++) {
                    GameState.dropItemIds[i] = -1;
                }
            }

            for (int i = 0; i < lent; i++) {
                GameState.dropItemIds[i] = datainputstream.readShort();
            }

            // These three values are read last because saveSettings writes them after the three
            // lists.
            GameState.itemFilterMode = datainputstream.readInt();
            autoPickAll = datainputstream.readBoolean();
            avoidMode = datainputstream.readBoolean();
            // Both streams are closed only on the success path; if a read throws, control goes
            // straight to the catch block.
            bytearrayinputstream.close();
            datainputstream.close();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
