package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

import k.ActorGroup;
import k.NoOpHandler;
import k.NoOpHook;
import k.Position;
import k.Static;

// Game character; also holds the shared auto-play settings kept in the "V7LCSetting" record.
public class GameCharacter extends ActorGroup {

    private long frameStartMs = 0L;
    public ObjectList eventQueue = new ObjectList();
    public static int cameraX;
    public static int cameraY;
    private long lastFrameMs;
    public long lastDamageTime;
    /**
     * Filled by setDefaultValues with 30 entries, each holding four three-int rows. Some rows are
     * left zero-filled.
     */
    public static int levelTable[][][];
    private static GameCharacter instance;
    private int fallTimer;
    public int savedX;
    public int savedY;
    public int spawnX;
    public int spawnY;
    public ObjectList collidables = new ObjectList();
    public static boolean gameOver;
    public static boolean gameEnded;
    public boolean waypointsClear;
    public boolean glowing;
    public boolean invulnerable;
    public Position activeDialog;
    private int dialogIndex = 0;
    private boolean isPlaying;
    public long lastTeleport = System.currentTimeMillis();
    public int fpsCounter = 0;
    private long idleSince;
    private static boolean isInitialised;
    private int menuSelection;
    private int menuPage;
    private int menuRow;
    private long lastMoveTime = 0L;
    private boolean isTitleShown = false;
    /**
     * Filled by setDefaultValues with 12 entries.
     */
    public static byte frameOffsets[];
    private long stateStart;
    private long createdAt;
    private static short rangeLimit;
    public short category;
    public short bodyId;
    public short agility;
    public short goldMax;
    public short actionId = -1;
    public short lastItem = -1;
    private int actionTick = -1;
    public static boolean autoHeal;
    public static boolean autoMana;
    public static boolean autoPickup;
    public static boolean autoLoot;
    public static boolean autoSave;
    public static boolean friendsOpen;
    public static boolean fastText;
    public static boolean pickCoins;
    public static boolean pickPotions;
    public static boolean pickGems;
    public static boolean showMinimap;
    public static boolean pickEquipment;
    public static boolean pickMaterials;
    public static boolean minimapVisible;
    public static boolean invertY;
    public static boolean cameraFollowing;
    public static boolean pickOthers;
    public static boolean dragging;
    public static boolean noShake;
    public static boolean lowQuality;
    public static boolean showFps;
    public static boolean itemSelected;
    public static boolean buttonHeld;
    public static boolean keepAwake;
    public static boolean tooltipShown;
    public static boolean enableHaptics;
    public static boolean enableSpeech;
    public static boolean enableLog;
    public static boolean debugOverlay;
    public static boolean cheatsOff;
    public static boolean recordReplay;
    public static boolean showBorder;
    public static boolean sfxMuted;
    public static boolean hostileMode;
    public static boolean autoTarget;
    public static boolean eventPending;
    public static int healthThreshold;
    public static int manaThreshold;
    public static int grabItemId;
    public static int difficulty;
    public static int maxPlayers;
    public static int autoSaveSlots;
    public static int lastClickX;
    public static int lastClickY;
    public int buffEffectFrame = -1;
    private Animation action;
    public Animation activeAnim;
    private int skillIndex;
    private int effectFrameA;
    private int dragDx;
    private int dragDy;
    private int distanceDelta;
    private int offsetXB;
    private int offsetXC;
    private int offsetYA;
    private int holdTicks;
    private int offsetYC;
    private Animation effectA = null;
    private Animation effectB = null;
    private Animation clickAnim = null;
    public SkillEffect charSkillEffect = null;
    public Skill currentSkill;
    public SkillHit projectiles[];
    private int pageTicks;
    private byte faceDir;
    private int effectX = 0;
    private int effectY = 0;
    private int auraX = 0;
    private int actionCount = 0;
    private int castLevel = 0;
    private int castIcons[] = {1715, 1737, 1714, 1738};
    public static boolean initialised;
    public short guardA;
    public short colCount;
    public boolean isScrolling;
    public Action lastOwner;
    public boolean isHovered;
    private int hitX;
    private int hitY;
    private int hitX2;
    private int hitY2;

    static  {
        // The first use of the class runs this chain, which registers each stage and ends in
        // setDefaultValues, so the defaults and the stored record are in place before any static
        // setting is read.
        Static.regClass(12);
        cinitclone();
    }

    /**
     * Calling any of these init methods again reruns setDefaultValues. That resets the defaults,
     * rebuilds the tables and reloads the stored record, which replaces settings changed since the
     * last saveSettings.
     */
    public static void initSettingsA() {
        NoOpHook.ignore(26);
        initDefaults();
    }

    public static void initSettingsB() {
        NoOpHook.ignore(26);
        initSettingsA();
    }

    public static void initStageOne() {
        NoOpHandler.ignore(13);
        initSettingsB();
    }

    public static void cinitclone() {
        NHQuyet.regClass(13);
        initStageOne();
    }

    public static void initDefaults() {
        NoOpHandler.ignore(14);
        setDefaultValues();
    }

    /**
     * Assigns the defaults first and then overwrites them from the stored record. Fields given no
     * default here, such as autoHeal, autoMana, autoPickup and pickGems, keep their current value,
     * which is false on the first class initialization.
     */
    public static void setDefaultValues() {
        autoLoot = true;
        autoSave = false;
        friendsOpen = false;
        fastText = false;
        pickCoins = true;
        pickPotions = true;
        minimapVisible = true;
        dragging = false;
        noShake = false;
        lowQuality = true;
        showFps = true;
        buttonHeld = true;
        keepAwake = true;
        tooltipShown = true;
        showBorder = false;
        enableHaptics = true;
        enableSpeech = true;
        enableLog = true;
        recordReplay = true;
        sfxMuted = false;
        hostileMode = false;
        healthThreshold = 20;
        manaThreshold = 20;
        grabItemId = 70;
        difficulty = 30;
        maxPlayers = 3;
        autoSaveSlots = 5;
        lastClickX = 30;
        levelTable = (new int[][][] {
            new int[][] {
                new int[] {
                    0, -10, 32
                }, new int[] {
                    1, -7, 7
                }, new int[] {
                    1, -11, 15
                }, new int[] {
                    1, -9, 45
                }
            }, new int[][] {
                new int[] {
                    0, -10, 33
                }, new int[] {
                    1, -7, 7
                }, new int[] {
                    1, -11, 16
                }, new int[] {
                    1, -9, 46
                }
            }, new int[][] {
                new int[] {
                    1, -10, 33
                }, new int[] {
                    2, -10, 11
                }, new int[] {
                    2, -9, 16
                }, new int[] {
                    1, -12, 49
                }
            }, new int[][] {
                new int[] {
                    1, -10, 32
                }, new int[] {
                    3, -11, 9
                }, new int[] {
                    3, -11, 16
                }, new int[] {
                    1, -13, 47
                }
            }, new int[][] {
                new int[] {
                    1, -10, 34
                }, new int[] {
                    4, -9, 9
                }, new int[] {
                    4, -8, 16
                }, new int[] {
                    1, -12, 47
                }
            }, new int[][] {
                new int[] {
                    1, -10, 34
                }, new int[] {
                    5, -11, 11
                }, new int[] {
                    5, -10, 17
                }, new int[] {
                    1, -13, 49
                }
            }, new int[][] {
                new int[] {
                    1, -10, 33
                }, new int[] {
                    6, -9, 9
                }, new int[] {
                    6, -8, 16
                }, new int[] {
                    1, -12, 47
                }
            }, new int[][] {
                new int[] {
                    0, -9, 36
                }, new int[] {
                    7, -5, 15
                }, new int[] {
                    7, -10, 21
                }, new int[] {
                    1, -8, 49
                }
            }, new int[][] {
                new int[] {
                    4, -13, 26
                }, new int[3], new int[3], new int[3]
            }, new int[][] {
                new int[] {
                    5, -13, 25
                }, new int[3], new int[3], new int[3]
            }, new int[][] {
                new int[] {
                    6, -12, 26
                }, new int[3], new int[3], new int[3]
            }, new int[][] {
                new int[] {
                    7, -13, 25
                }, new int[3], new int[3], new int[3]
            }, new int[][] {
                new int[] {
                    0, -9, 35
                }, new int[] {
                    8, -4, 13
                }, new int[] {
                    8, -14, 27
                }, new int[] {
                    1, -9, 49
                }
            }, new int[][] {
                new int[] {
                    0, -9, 31
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    10, -10, 17
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -7, 33
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    11, -8, 15
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -8, 32
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    12, -8, 14
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -7, 32
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    13, -12, 15
                }, new int[3]
            }, new int[][] {
                new int[] {
                    0, -11, 31
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    14, -15, 18
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -9, 32
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    15, -13, 19
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -9, 31
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    16, -7, 22
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -9, 32
                }, new int[] {
                    9, -11, 8
                }, new int[] {
                    17, -11, 18
                }, new int[3]
            }, new int[][] {
                new int[] {
                    3, -12, 34
                }, new int[] {
                    8, -4, 13
                }, new int[] {
                    8, -15, 25
                }, new int[] {
                    1, -10, 46
                }
            }, new int[][] {
                new int[] {
                    0, -9, 32
                }, new int[] {
                    8, -4, 9
                }, new int[] {
                    10, -10, 18
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -7, 34
                }, new int[] {
                    8, -4, 9
                }, new int[] {
                    11, -8, 16
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -8, 33
                }, new int[] {
                    8, -4, 9
                }, new int[] {
                    12, -8, 15
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -7, 33
                }, new int[] {
                    8, -4, 9
                }, new int[] {
                    13, -12, 16
                }, new int[3]
            }, new int[][] {
                new int[] {
                    0, -11, 32
                }, new int[] {
                    7, -5, 9
                }, new int[] {
                    14, -15, 19
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -9, 33
                }, new int[] {
                    7, -5, 9
                }, new int[] {
                    15, -13, 20
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -9, 32
                }, new int[] {
                    7, -5, 9
                }, new int[] {
                    16, -7, 23
                }, new int[3]
            }, new int[][] {
                new int[] {
                    2, -9, 33
                }, new int[] {
                    7, -5, 9
                }, new int[] {
                    17, -11, 19
                }, new int[3]
            }
        });
        // This is set before the record is read, so it stays true even when reading fails.
        isInitialised = true;
        frameOffsets = (new byte[] {
            0, 0, 0, -1, -1, -1, -2, -2, -2, -1, 
            -1, -1
        });
        rangeLimit = 250;
        initialised = false;
        System.out.println("Load Auto");
        // The settings record is read field by field in the same order saveSettings writes it.
        try {
            // Any exception, including a record shorter than expected, jumps to the catch. Fields
            // read before the failure keep their stored values and the rest keep the defaults
            // above.
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(Storage.load("V7LCSetting"));
            DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
            autoHeal = datainputstream.readBoolean();
            healthThreshold = datainputstream.readInt();
            autoMana = datainputstream.readBoolean();
            manaThreshold = datainputstream.readInt();
            autoPickup = datainputstream.readBoolean();
            grabItemId = datainputstream.readInt();
            autoLoot = datainputstream.readBoolean();
            autoSave = datainputstream.readBoolean();
            friendsOpen = datainputstream.readBoolean();
            fastText = datainputstream.readBoolean();
            pickCoins = datainputstream.readBoolean();
            pickPotions = datainputstream.readBoolean();
            difficulty = datainputstream.readInt();
            pickGems = datainputstream.readBoolean();
            maxPlayers = datainputstream.readInt();
            showMinimap = datainputstream.readBoolean();
            autoSaveSlots = datainputstream.readInt();
            pickEquipment = datainputstream.readBoolean();
            lastClickX = datainputstream.readInt();
            pickMaterials = datainputstream.readBoolean();
            minimapVisible = datainputstream.readBoolean();
            invertY = datainputstream.readBoolean();
            cameraFollowing = datainputstream.readBoolean();
            pickOthers = datainputstream.readBoolean();
            dragging = datainputstream.readBoolean();
            noShake = datainputstream.readBoolean();
            lowQuality = datainputstream.readBoolean();
            showFps = datainputstream.readBoolean();
            itemSelected = datainputstream.readBoolean();
            buttonHeld = datainputstream.readBoolean();
            keepAwake = datainputstream.readBoolean();
            tooltipShown = datainputstream.readBoolean();
            showBorder = datainputstream.readBoolean();
            enableHaptics = datainputstream.readBoolean();
            enableSpeech = datainputstream.readBoolean();
            enableLog = datainputstream.readBoolean();
            debugOverlay = datainputstream.readBoolean();
            cheatsOff = datainputstream.readBoolean();
            recordReplay = datainputstream.readBoolean();
            // Each id list is stored as an int count followed by that many shorts. A count of zero
            // or less reads no entries.
            int i = datainputstream.readInt();
            System.out.println((new StringBuilder()).append("lent: ").append(i).toString());
            // The array grows only when it is too small. The new length is the next multiple of 10
            // strictly above the count, so 23 gives 30 and 20 also gives 30. Slots from the count
            // onward keep their old contents when the array is reused, and are -1 when it is
            // newly allocated.
            if(GameState.itemIds.length < i) {
                GameState.itemIds = new short[10 * (i / 10 + 1)];
                for(int j = 0; j < GameState.itemIds.length; j++)
                    GameState.itemIds[j] = -1;
            }
            for(int j = 0; j < i; j++)
                GameState.itemIds[j] = datainputstream.readShort();

            // This uses the same count-then-shorts layout and growth rule as the item ids.
            int k = datainputstream.readInt();
            if(GameState.deleteIds.length < k) {
                GameState.deleteIds = new short[10 * (k / 10 + 1)];
                for(int j = 0; j < GameState.deleteIds.length; j++)
                    GameState.deleteIds[j] = -1;
            }
            for(int l = 0; l < k; l++)
                GameState.deleteIds[l] = datainputstream.readShort();

            // This uses the same count-then-shorts layout and growth rule as the item ids.
            int i1 = datainputstream.readInt();
            if(GameState.discardIds.length < i1) {
                GameState.discardIds = new short[10 * (i1 / 10 + 1)];
                for(int j = 0; j < GameState.discardIds.length; j++)
                    GameState.discardIds[j] = -1;
            }
            for(int j1 = 0; j1 < i1; j1++)
                GameState.discardIds[j1] = datainputstream.readShort();

            // These three values come last. A record that ends before them leaves sfxMuted and
            // hostileMode at their defaults and savedOption unchanged.
            GameState.savedOption = datainputstream.readInt();
            sfxMuted = datainputstream.readBoolean();
            hostileMode = datainputstream.readBoolean();
            bytearrayinputstream.close();
            datainputstream.close();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Writes every setting in exactly the order setDefaultValues reads it back. A new field must
     * go at the same position in both methods, or every value after it is read from the wrong
     * bytes.
     */
    public static void saveSettings() {
        System.out.println("Save Auto");
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        try {
            dataoutputstream.writeBoolean(autoHeal);
            dataoutputstream.writeInt(healthThreshold);
            dataoutputstream.writeBoolean(autoMana);
            dataoutputstream.writeInt(manaThreshold);
            dataoutputstream.writeBoolean(autoPickup);
            dataoutputstream.writeInt(grabItemId);
            dataoutputstream.writeBoolean(autoLoot);
            dataoutputstream.writeBoolean(autoSave);
            dataoutputstream.writeBoolean(friendsOpen);
            dataoutputstream.writeBoolean(fastText);
            dataoutputstream.writeBoolean(pickCoins);
            dataoutputstream.writeBoolean(pickPotions);
            dataoutputstream.writeInt(difficulty);
            dataoutputstream.writeBoolean(pickGems);
            dataoutputstream.writeInt(maxPlayers);
            dataoutputstream.writeBoolean(showMinimap);
            dataoutputstream.writeInt(autoSaveSlots);
            dataoutputstream.writeBoolean(pickEquipment);
            dataoutputstream.writeInt(lastClickX);
            dataoutputstream.writeBoolean(pickMaterials);
            dataoutputstream.writeBoolean(minimapVisible);
            dataoutputstream.writeBoolean(invertY);
            dataoutputstream.writeBoolean(cameraFollowing);
            dataoutputstream.writeBoolean(pickOthers);
            dataoutputstream.writeBoolean(dragging);
            dataoutputstream.writeBoolean(noShake);
            dataoutputstream.writeBoolean(lowQuality);
            dataoutputstream.writeBoolean(showFps);
            dataoutputstream.writeBoolean(itemSelected);
            dataoutputstream.writeBoolean(buttonHeld);
            dataoutputstream.writeBoolean(keepAwake);
            dataoutputstream.writeBoolean(tooltipShown);
            dataoutputstream.writeBoolean(showBorder);
            dataoutputstream.writeBoolean(enableHaptics);
            dataoutputstream.writeBoolean(enableSpeech);
            dataoutputstream.writeBoolean(enableLog);
            dataoutputstream.writeBoolean(debugOverlay);
            dataoutputstream.writeBoolean(cheatsOff);
            dataoutputstream.writeBoolean(recordReplay);
            // Each id list is written as its count of non-negative entries followed by those entries.
            int i = 0;
            // Negative entries count as empty slots and are dropped, so a reload compacts the
            // list. For example, {5, -1, 7} is saved as count 2, then 5 and 7.
            for(int j = 0; j < GameState.itemIds.length; j++)
                if(GameState.itemIds[j] >= 0)
                    i++;

            System.out.println((new StringBuilder()).append("lent: ").append(i).toString());
            dataoutputstream.writeInt(i);
            for(int k = 0; k < GameState.itemIds.length; k++)
                if(GameState.itemIds[k] >= 0)
                    dataoutputstream.writeShort(GameState.itemIds[k]);

            int l = 0;
            for(int k1 = 0; k1 < GameState.deleteIds.length; k1++)
                if(GameState.deleteIds[k1] >= 0)
                    l++;

            System.out.println((new StringBuilder()).append("lentDel: ").append(l).toString());
            dataoutputstream.writeInt(l);
            for(int l1 = 0; l1 < GameState.deleteIds.length; l1++)
                if(GameState.deleteIds[l1] >= 0)
                    dataoutputstream.writeShort(GameState.deleteIds[l1]);

            int k2 = 0;
            for(int i2 = 0; i2 < GameState.discardIds.length; i2++)
                if(GameState.discardIds[i2] >= 0)
                    k2++;

            System.out.println((new StringBuilder()).append("lentVut: ").append(k2).toString());
            dataoutputstream.writeInt(k2);
            for(int j2 = 0; j2 < GameState.discardIds.length; j2++)
                if(GameState.discardIds[j2] >= 0)
                    dataoutputstream.writeShort(GameState.discardIds[j2]);

            dataoutputstream.writeInt(GameState.savedOption);
            dataoutputstream.writeBoolean(sfxMuted);
            dataoutputstream.writeBoolean(hostileMode);
            dataoutputstream.flush();
            bytearrayoutputstream.flush();
            // Storage.save is reached only if every write above succeeded. If an exception is
            // thrown, this call leaves the stored record as it was.
            Storage.save("V7LCSetting", bytearrayoutputstream.toByteArray());
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns 0 when no action is active.
     */
    public final int getLeftValue() {
        return activeAction != null ? activeAction.getLeftValue() : 0;
    }

    /**
     * Returns 0 when no action is active.
     */
    public final int getRightValue() {
        return activeAction != null ? activeAction.getRightValue() : 0;
    }

    /**
     * The field initializer for state runs before this body, so every instance starts with state
     * 6, not 5.
     */
    public GameCharacter() {
        state = 6;
    }

    // Maps class ids 1-2, 3-4 and 5-6 to groups 1, 2 and 3; anything else is 0.
    public final int getClassGroup() {
        if (charClass.id != 1 && charClass.id != 2) {
            if (charClass.id != 3 && charClass.id != 4) {
                return charClass.id != 5 && charClass.id != 6 ? 0 : 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * The override value, when enabled, replaces everything else. Otherwise agility2 gets +2 while
     * casting or attacking, so 10 becomes 12.
     */
    public final int getEffectiveAgility() {
        if (GameState.overrideEnabled) {
            return GameState.overrideValue;
        }
        return !casting && !attacking ? agility2 : agility2 + 2;
    }

    /**
     * True only for class ids 2, 4 and 6, the second id of each pair that getClassGroup groups
     * together.
     */
    public final boolean isAltClass() {
        if (charClass.id != 2 && charClass.id != 4 && charClass.id != 6) {
            return false;
        }
        return true;
    }

    /**
     * Creates the instance on first call. The equipped, followCamera and createdAt values are set
     * only at that point, so later calls return the same object untouched.
     */
    public static GameCharacter getInstance() {
        if (instance == null) {
            (instance = new GameCharacter()).equipped = true;
            instance.followCamera = true;
            instance.createdAt = System.currentTimeMillis();
        }
        return instance;
    }

    /**
     * Only these two static flags are cleared. All other static settings survive, and the next
     * getInstance builds a fresh character.
     */
    public static void resetInstance() {
        autoTarget = false;
        eventPending = false;
        instance = null;
    }

    public GameCharacter leader;
    public GameCharacter attackTarget;
    public boolean hidden;
    public boolean dead2;
    public boolean blocked;
    private int anchorY = 0;
    private int waitTicks = 0;
    public long lastTick;
    public Path path;
    public long deadlineTime;
    public long elapsedTime;
    private int cachedWidth;
    private int cachedHeight;
    public int posX = 24;
    public int posY = 24;
    public int velX;
    public int velY;
    public int animFrame;
    private int baseAttack;
    private int baseDefense;
    /**
     * This value never survives construction, because the constructor sets state to 6.
     */
    public int state = 5;
    public int facing = 1;
    public int cooldown;
    public int speed;
    public int resource;
    public int agility2;
    public int intellect;
    public int combatLevel;
    public int zone;
    public int currentMp;
    public int maxMp;
    public int currentHp;
    public int critBonus;
    public int maxHp;
    private int landingY;
    public int hpRegen;
    public int mpRegen;
    public long cooldownEnd;
    public int flags;
    public int kills;
    public int deaths;
    public int assists;
    public int defenceBonus;
    public int losses;
    public int draws;
    public int magicBonus;
    public int bestStreak;
    public int accuracyBonus;
    public int shield;
    public int armor;
    public int magicLevel;
    public int haste;
    public int hitpointsLevel;
    public int offsetX;
    public int burn;
    public int freeze;
    public int baseTotal;
    public int bonus;
    public int blind;
    public int scores[] = new int[4];
    public String displayName;
    public String chatText = "";
    public byte chatEffect;
    public static SharedBuffer sharedBuffer;
    public int lineHeight = 22;
    public int bodyHeight = 32;
    private int halfWidth = 11;
    private int effectYOffset = 16;
    public boolean animated = true;
    private boolean followCamera;
    public boolean equipped;
    public boolean isEnabled;
    public int frameSet;
    private int scrollOffset;
    public boolean attacking = false;
    public boolean casting = false;
    public boolean attackReady;
    private boolean enraged;
    public int frameX;
    public int frameY;
    public int targetX;
    public int targetY;
    public CharClass charClass;
    public ObjectList inventory = new ObjectList();
    public ObjectList equipment = new ObjectList();
    public ObjectList activeEffects = new ObjectList();
    private ObjectList effects = new ObjectList();
    public Action activeAction;
    public MapView mapView;
    private boolean isAlive = true;
    public Item bag[];
    public Item box[];
    public Item equippedItems[];
    public Item slots[] = new Item[5];
    public short spriteFrame;
    public short spriteWidth;
    public short spriteHeight;
    public short spriteOffsetX;
    public short charge;
    public short spriteSheetId;
    public byte flipMode;
    public byte attackStyle;
    public short hitboxX;
    public short hitboxY;
    public short hitboxZ;
    public Mob holdItem;
    public Mob pet;
    public AmmoPack ammoPack;
    public GameCharacter target;
    public AiController aiController;
    public ObjectList candidates = new ObjectList();
    public Mob questList[];
    public GameCharacter teamMembers[];
    public short cooldowns[];
    public int dotDamage = -9999;
    public int frozenTicks = -9999;
    public byte hitTimer;
    public int tickCount;
    public int delayTicks;
    public int reloadTicks;
    private int lastRow;
    private int castIndex;
    public boolean dead;


/**
 * Puts every static back to its default and nulls instance, so anything that reads instance must
 * wait until it is set again. The reset methods below set the same fields to the same values.
 */
public static void resetStatics() {
	GameCharacter.sharedBuffer = null;
	GameCharacter.autoHeal = false;
	GameCharacter.autoMana = false;
	GameCharacter.autoPickup = false;
	GameCharacter.autoLoot = false;
	GameCharacter.autoSave = false;
	GameCharacter.friendsOpen = false;
	GameCharacter.fastText = false;
	GameCharacter.pickCoins = false;
	GameCharacter.pickPotions = false;
	GameCharacter.pickGems = false;
	GameCharacter.showMinimap = false;
	GameCharacter.pickEquipment = false;
	GameCharacter.pickMaterials = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.pickOthers = false;
	GameCharacter.dragging = false;
	GameCharacter.noShake = false;
	GameCharacter.lowQuality = false;
	GameCharacter.showFps = false;
	GameCharacter.itemSelected = false;
	GameCharacter.buttonHeld = false;
	GameCharacter.keepAwake = false;
	GameCharacter.tooltipShown = false;
	GameCharacter.enableHaptics = false;
	GameCharacter.enableSpeech = false;
	GameCharacter.enableLog = false;
	GameCharacter.debugOverlay = false;
	GameCharacter.cheatsOff = false;
	GameCharacter.recordReplay = false;
	GameCharacter.showBorder = false;
	GameCharacter.sfxMuted = false;
	GameCharacter.hostileMode = false;
	GameCharacter.autoTarget = false;
	GameCharacter.eventPending = false;
	GameCharacter.healthThreshold = 0;
	GameCharacter.manaThreshold = 0;
	GameCharacter.grabItemId = 0;
	GameCharacter.difficulty = 0;
	GameCharacter.maxPlayers = 0;
	GameCharacter.autoSaveSlots = 0;
	GameCharacter.lastClickX = 0;
	GameCharacter.lastClickY = 0;
	GameCharacter.cameraX = 0;
	GameCharacter.cameraY = 0;
	GameCharacter.levelTable = null;
	GameCharacter.instance = null;
	GameCharacter.gameOver = false;
	GameCharacter.gameEnded = false;
	GameCharacter.isInitialised = false;
	GameCharacter.frameOffsets = null;
	GameCharacter.rangeLimit = 0;
	GameCharacter.initialised = false;
}

public static void resetStaticState() {
	GameCharacter.sharedBuffer = null;
	GameCharacter.autoHeal = false;
	GameCharacter.autoMana = false;
	GameCharacter.autoPickup = false;
	GameCharacter.autoLoot = false;
	GameCharacter.autoSave = false;
	GameCharacter.friendsOpen = false;
	GameCharacter.fastText = false;
	GameCharacter.pickCoins = false;
	GameCharacter.pickPotions = false;
	GameCharacter.pickGems = false;
	GameCharacter.showMinimap = false;
	GameCharacter.pickEquipment = false;
	GameCharacter.pickMaterials = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.pickOthers = false;
	GameCharacter.dragging = false;
	GameCharacter.noShake = false;
	GameCharacter.lowQuality = false;
	GameCharacter.showFps = false;
	GameCharacter.itemSelected = false;
	GameCharacter.buttonHeld = false;
	GameCharacter.keepAwake = false;
	GameCharacter.tooltipShown = false;
	GameCharacter.enableHaptics = false;
	GameCharacter.enableSpeech = false;
	GameCharacter.enableLog = false;
	GameCharacter.debugOverlay = false;
	GameCharacter.cheatsOff = false;
	GameCharacter.recordReplay = false;
	GameCharacter.showBorder = false;
	GameCharacter.sfxMuted = false;
	GameCharacter.hostileMode = false;
	GameCharacter.autoTarget = false;
	GameCharacter.eventPending = false;
	GameCharacter.healthThreshold = 0;
	GameCharacter.manaThreshold = 0;
	GameCharacter.grabItemId = 0;
	GameCharacter.difficulty = 0;
	GameCharacter.maxPlayers = 0;
	GameCharacter.autoSaveSlots = 0;
	GameCharacter.lastClickX = 0;
	GameCharacter.lastClickY = 0;
	GameCharacter.cameraX = 0;
	GameCharacter.cameraY = 0;
	GameCharacter.levelTable = null;
	GameCharacter.instance = null;
	GameCharacter.gameOver = false;
	GameCharacter.gameEnded = false;
	GameCharacter.isInitialised = false;
	GameCharacter.frameOffsets = null;
	GameCharacter.rangeLimit = 0;
	GameCharacter.initialised = false;
}

public static void resetStaticFields() {
	GameCharacter.sharedBuffer = null;
	GameCharacter.autoHeal = false;
	GameCharacter.autoMana = false;
	GameCharacter.autoPickup = false;
	GameCharacter.autoLoot = false;
	GameCharacter.autoSave = false;
	GameCharacter.friendsOpen = false;
	GameCharacter.fastText = false;
	GameCharacter.pickCoins = false;
	GameCharacter.pickPotions = false;
	GameCharacter.pickGems = false;
	GameCharacter.showMinimap = false;
	GameCharacter.pickEquipment = false;
	GameCharacter.pickMaterials = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.pickOthers = false;
	GameCharacter.dragging = false;
	GameCharacter.noShake = false;
	GameCharacter.lowQuality = false;
	GameCharacter.showFps = false;
	GameCharacter.itemSelected = false;
	GameCharacter.buttonHeld = false;
	GameCharacter.keepAwake = false;
	GameCharacter.tooltipShown = false;
	GameCharacter.enableHaptics = false;
	GameCharacter.enableSpeech = false;
	GameCharacter.enableLog = false;
	GameCharacter.debugOverlay = false;
	GameCharacter.cheatsOff = false;
	GameCharacter.recordReplay = false;
	GameCharacter.showBorder = false;
	GameCharacter.sfxMuted = false;
	GameCharacter.hostileMode = false;
	GameCharacter.autoTarget = false;
	GameCharacter.eventPending = false;
	GameCharacter.healthThreshold = 0;
	GameCharacter.manaThreshold = 0;
	GameCharacter.grabItemId = 0;
	GameCharacter.difficulty = 0;
	GameCharacter.maxPlayers = 0;
	GameCharacter.autoSaveSlots = 0;
	GameCharacter.lastClickX = 0;
	GameCharacter.lastClickY = 0;
	GameCharacter.cameraX = 0;
	GameCharacter.cameraY = 0;
	GameCharacter.levelTable = null;
	GameCharacter.instance = null;
	GameCharacter.gameOver = false;
	GameCharacter.gameEnded = false;
	GameCharacter.isInitialised = false;
	GameCharacter.frameOffsets = null;
	GameCharacter.rangeLimit = 0;
	GameCharacter.initialised = false;
}

public static void resetStaticValues() {
	GameCharacter.sharedBuffer = null;
	GameCharacter.autoHeal = false;
	GameCharacter.autoMana = false;
	GameCharacter.autoPickup = false;
	GameCharacter.autoLoot = false;
	GameCharacter.autoSave = false;
	GameCharacter.friendsOpen = false;
	GameCharacter.fastText = false;
	GameCharacter.pickCoins = false;
	GameCharacter.pickPotions = false;
	GameCharacter.pickGems = false;
	GameCharacter.showMinimap = false;
	GameCharacter.pickEquipment = false;
	GameCharacter.pickMaterials = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.pickOthers = false;
	GameCharacter.dragging = false;
	GameCharacter.noShake = false;
	GameCharacter.lowQuality = false;
	GameCharacter.showFps = false;
	GameCharacter.itemSelected = false;
	GameCharacter.buttonHeld = false;
	GameCharacter.keepAwake = false;
	GameCharacter.tooltipShown = false;
	GameCharacter.enableHaptics = false;
	GameCharacter.enableSpeech = false;
	GameCharacter.enableLog = false;
	GameCharacter.debugOverlay = false;
	GameCharacter.cheatsOff = false;
	GameCharacter.recordReplay = false;
	GameCharacter.showBorder = false;
	GameCharacter.sfxMuted = false;
	GameCharacter.hostileMode = false;
	GameCharacter.autoTarget = false;
	GameCharacter.eventPending = false;
	GameCharacter.healthThreshold = 0;
	GameCharacter.manaThreshold = 0;
	GameCharacter.grabItemId = 0;
	GameCharacter.difficulty = 0;
	GameCharacter.maxPlayers = 0;
	GameCharacter.autoSaveSlots = 0;
	GameCharacter.lastClickX = 0;
	GameCharacter.lastClickY = 0;
	GameCharacter.cameraX = 0;
	GameCharacter.cameraY = 0;
	GameCharacter.levelTable = null;
	GameCharacter.instance = null;
	GameCharacter.gameOver = false;
	GameCharacter.gameEnded = false;
	GameCharacter.isInitialised = false;
	GameCharacter.frameOffsets = null;
	GameCharacter.rangeLimit = 0;
	GameCharacter.initialised = false;
}

public static void _clears() {
	GameCharacter.sharedBuffer = null;
	GameCharacter.autoHeal = false;
	GameCharacter.autoMana = false;
	GameCharacter.autoPickup = false;
	GameCharacter.autoLoot = false;
	GameCharacter.autoSave = false;
	GameCharacter.friendsOpen = false;
	GameCharacter.fastText = false;
	GameCharacter.pickCoins = false;
	GameCharacter.pickPotions = false;
	GameCharacter.pickGems = false;
	GameCharacter.showMinimap = false;
	GameCharacter.pickEquipment = false;
	GameCharacter.pickMaterials = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.pickOthers = false;
	GameCharacter.dragging = false;
	GameCharacter.noShake = false;
	GameCharacter.lowQuality = false;
	GameCharacter.showFps = false;
	GameCharacter.itemSelected = false;
	GameCharacter.buttonHeld = false;
	GameCharacter.keepAwake = false;
	GameCharacter.tooltipShown = false;
	GameCharacter.enableHaptics = false;
	GameCharacter.enableSpeech = false;
	GameCharacter.enableLog = false;
	GameCharacter.debugOverlay = false;
	GameCharacter.cheatsOff = false;
	GameCharacter.recordReplay = false;
	GameCharacter.showBorder = false;
	GameCharacter.sfxMuted = false;
	GameCharacter.hostileMode = false;
	GameCharacter.autoTarget = false;
	GameCharacter.eventPending = false;
	GameCharacter.healthThreshold = 0;
	GameCharacter.manaThreshold = 0;
	GameCharacter.grabItemId = 0;
	GameCharacter.difficulty = 0;
	GameCharacter.maxPlayers = 0;
	GameCharacter.autoSaveSlots = 0;
	GameCharacter.lastClickX = 0;
	GameCharacter.lastClickY = 0;
	GameCharacter.cameraX = 0;
	GameCharacter.cameraY = 0;
	GameCharacter.levelTable = null;
	GameCharacter.instance = null;
	GameCharacter.gameOver = false;
	GameCharacter.gameEnded = false;
	GameCharacter.isInitialised = false;
	GameCharacter.frameOffsets = null;
	GameCharacter.rangeLimit = 0;
	GameCharacter.initialised = false;
}

public static void clears() {
	GameCharacter.sharedBuffer = null;
	GameCharacter.autoHeal = false;
	GameCharacter.autoMana = false;
	GameCharacter.autoPickup = false;
	GameCharacter.autoLoot = false;
	GameCharacter.autoSave = false;
	GameCharacter.friendsOpen = false;
	GameCharacter.fastText = false;
	GameCharacter.pickCoins = false;
	GameCharacter.pickPotions = false;
	GameCharacter.pickGems = false;
	GameCharacter.showMinimap = false;
	GameCharacter.pickEquipment = false;
	GameCharacter.pickMaterials = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.pickOthers = false;
	GameCharacter.dragging = false;
	GameCharacter.noShake = false;
	GameCharacter.lowQuality = false;
	GameCharacter.showFps = false;
	GameCharacter.itemSelected = false;
	GameCharacter.buttonHeld = false;
	GameCharacter.keepAwake = false;
	GameCharacter.tooltipShown = false;
	GameCharacter.enableHaptics = false;
	GameCharacter.enableSpeech = false;
	GameCharacter.enableLog = false;
	GameCharacter.debugOverlay = false;
	GameCharacter.cheatsOff = false;
	GameCharacter.recordReplay = false;
	GameCharacter.showBorder = false;
	GameCharacter.sfxMuted = false;
	GameCharacter.hostileMode = false;
	GameCharacter.autoTarget = false;
	GameCharacter.eventPending = false;
	GameCharacter.healthThreshold = 0;
	GameCharacter.manaThreshold = 0;
	GameCharacter.grabItemId = 0;
	GameCharacter.difficulty = 0;
	GameCharacter.maxPlayers = 0;
	GameCharacter.autoSaveSlots = 0;
	GameCharacter.lastClickX = 0;
	GameCharacter.lastClickY = 0;
	GameCharacter.cameraX = 0;
	GameCharacter.cameraY = 0;
	GameCharacter.levelTable = null;
	GameCharacter.instance = null;
	GameCharacter.gameOver = false;
	GameCharacter.gameEnded = false;
	GameCharacter.isInitialised = false;
	GameCharacter.frameOffsets = null;
	GameCharacter.rangeLimit = 0;
	GameCharacter.initialised = false;
}


	public final void readParam(Message message) {
		try {
			// Reads follow the message layout: one byte, then two ints; a failure leaves earlier
			// fields updated.
			agility2  = message.reader().readByte();
			maxHp			 = message.reader().readInt();
			maxMp	= message.reader().readInt();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.readParam()");
		}
	}

	public final Action findEntry(EntryKind kind) {
		for (int i = 0; i < inventory.size(); i++) {
			Action obj = (Action) inventory.elementAt(i);
			if (obj.template.equals(kind)) return obj;
		}
		return null;
	}

	private boolean isInRegion() {
		int size = TileMap.regions.size();
		for (byte i = 0; i < size; i++) {
			Region region =
				(Region) TileMap.regions.elementAt(i);
			// Bounds are inclusive on all four sides.
			if (posX >= region.x1
				&& posX <= region.x2
				&& posY >= region.y1
				&& posY <= region.y2) return true;
		}
		return false;
	}

	/**
	 * Moves bag[flag] into its equipment or slot array, swapping any item already there back into
	 * the same bag slot.
	 */
	public final void placeItem(int flag) {
		Item entry = bag[flag];
		if (entry.isEquipment()) {
			entry.bound = true;
			entry.storageType		 = 5;
			// The equipment slot is the template type, so one item per type can be equipped.
			Item entryAux = equippedItems[entry.template.type];
			bag[flag]						= null;
			// if another item of the same type was equipped, move it into the freed bag slot
			if (entryAux != null) {
				entryAux.storageType = 3;
				equippedItems[entry.template.type] = null;
				entryAux.index				 = flag;
				bag[flag]							= entryAux;
			}
			// put the new item into its equipment slot
			entry.index										= entry.template.type;
			equippedItems[entry.index]	= entry;
			// refresh the values taken from the equipped items
			for (int i = 0; i < equippedItems.length; i++)
				if (equippedItems[i] != null) {
					Item item = equippedItems[i];
					// Only types 1, 2 and 6 set goldMax, agility and bodyId; without such an item
					// the old value stays.
					if (item.template.type == 1)
						goldMax = item.template.part;
					else if (item.template.type == 2)
						agility = item.template.part;
					else if (item.template.type == 6) bodyId = item.template.part;
				}

		} else if (entry.isSlotItem()) {
			entry.bound = true;
			entry.storageType		 = 41;
			bag[flag]						= null;
			for (int j = 0; j < slots.length; j++) {
				// Type 29 maps to slots[0] and 33 to slots[4]; the item is placed only when k
				// falls inside the array.
				int k = entry.template.type - 29;
				if (k != j) continue;
				Item object = slots[k];
				if (object != null) {
					object.storageType = 3;
					slots[k] = null;
					object.index				 = flag;
					bag[flag]						= object;
				}
				entry.index		= entry.template.type;
				slots[k] = entry;
				break;
			}
		}
	}

	public final void sortBag() {
		try {
			ObjectList vector = new ObjectList();
			for (int i = 0; i < bag.length; i++) {
				Item entry = bag[i];
				if (entry != null)
					if (entry.template.stackable && !entry.locked)
						vector
							.addElement(entry);
			}

			// Each later match with the same template and bound flag is added to the first one and
			// nulled in the list, so it is never merged twice.
			for (int j = 0; j < vector.size(); j++) {
				Item entry1 = (Item) vector.elementAt(j);
				if (entry1 == null) continue;
				for (int l = j + 1; l < vector.size(); l++) {
					Item entry2 =
						(Item) vector.elementAt(l);
					if (entry2 == null
						|| !entry1
							.template
							.equals(entry2.template)
						|| entry1.bound != entry2.bound)
						continue;
					entry1.quantity  += entry2.quantity;
					// Relies on index matching the item's bag position.
					bag[entry2.index] = null;
					vector.setElementAt(null, l);
				}

			}
			// Shifts each item to the lowest empty slot, keeping order: [A, null, B] becomes [A,
			// B, null].
			for (int k = 0; k < bag.length; k++) {
				if (bag[k] == null) continue;
				for (int i1 = 0; i1 <= k; i1++) {
					if (bag[i1] != null) continue;
					bag[i1]		= bag[k];
					bag[i1].index				 = i1;
					bag[k] = null;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.bagSort()");
		}
	}

	/**
	 * Same merge and compaction as sortBag, on box.
	 */
	public final void sortBox() {
		try {
			ObjectList vector = new ObjectList();
			for (int i = 0; i < box.length; i++) {
				Item entry = box[i];
				if (entry != null)
					if (entry.template.stackable && !entry.locked)
						vector
							.addElement(entry);
			}

			for (int j = 0; j < vector.size(); j++) {
				Item entry1 = (Item) vector.elementAt(j);
				if (entry1 == null) continue;
				for (int l = j + 1; l < vector.size(); l++) {
					Item entry2 =
						(Item) vector.elementAt(l);
					if (entry2 == null
						|| !entry1
							.template
							.equals(entry2.template)
						|| entry1.bound != entry2.bound)
						continue;
					entry1.quantity += entry2.quantity;
					box[entry2.index] = null;
					vector.setElementAt(null, l);
				}

			}
			for (int k = 0; k < box.length; k++) {
				if (box[k] == null) continue;
				for (int i1 = 0; i1 <= k; i1++) {
					if (box[i1] != null) continue;
					box[i1]		= box[k];
					box[i1].index				 = i1;
					box[k] = null;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.boxSort()");
		}
	}

	private static int subtract(int i, int k) {
		return MathUtil.abs(i - k);
	}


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
   public static boolean isInView(GameCharacter other) {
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
         AiController mapItem;
         AmmoPack companion;
         GameCharacter other;
         Mob mob;
         // List order fixes the cycling order. Here map items come first and characters last. On
         // map type 3 or map 111, characters come first and are filtered by attack style.
         if(TileMap.mapType != 3 && TileMap.mapId != 111) {
            for(index = 0; index < GameScreen.mapItems.size(); ++index) {
               mapItem = (AiController)GameScreen.mapItems.elementAt(index);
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
               if((mob.templateId != 97 || getInstance().attackStyle != 4) && (mob.templateId != 96 || getInstance().attackStyle != 5) && (mob.templateId != 98 || getInstance().attackStyle != 4) && (mob.templateId != 167 || getInstance().attackStyle != 4) && (mob.templateId != 99 || getInstance().attackStyle != 5) && (mob.templateId != 166 || getInstance().attackStyle != 5) && (mob.templateId != 202 || mob.state != 8 || mob.isTargetable()) && mob.state != 1 && mob.state != 0 && left <= mob.x && mob.x <= right && top <= mob.y && mob.y <= bottom) {
                  this.candidates.addElement(mob);
                  if(this.holdItem != null && mob.equals(this.holdItem)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.companions.size(); ++index) {
               companion = (AmmoPack)GameScreen.companions.elementAt(index);
               if(companion.state != 15 && left <= companion.x && companion.x <= right && top <= companion.y && companion.y <= bottom) {
                  this.candidates.addElement(companion);
                  if(this.ammoPack != null && companion.equals(this.ammoPack)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.characters.size(); ++index) {
               other = (GameCharacter)GameScreen.characters.elementAt(index);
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
            } else if(this.candidates.elementAt(selectedIndex) instanceof AmmoPack) {
               this.holdItem = null;
               // releaseItem must run before ammoPack is assigned. Run after it, it would clear
               // the companion just chosen whenever equipped is set.
               this.releaseItem();
               this.ammoPack = (AmmoPack)this.candidates.elementAt(selectedIndex);
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof GameCharacter) {
               this.holdItem = null;
               this.releaseItem();
               this.target = (GameCharacter)this.candidates.elementAt(selectedIndex);
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof AiController) {
               this.holdItem = null;
               this.releaseItem();
               this.target = null;
               this.aiController = (AiController)this.candidates.elementAt(selectedIndex);
               initialised = true;
            }
         } else {
            // Maps 98 and 104 offer every visible character with no attack-style filter.
            if(TileMap.mapId != 98 && TileMap.mapId != 104) {
               for(index = 0; index < GameScreen.characters.size(); ++index) {
                  other = (GameCharacter)GameScreen.characters.elementAt(index);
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
               for(index = 0; index < GameScreen.characters.size(); ++index) {
                  other = (GameCharacter)GameScreen.characters.elementAt(index);
                  if(!other.dead2 && other.state != 15 && !other.dead && left <= other.posX && other.posX <= right && top <= other.posY && other.posY <= bottom) {
                     this.candidates.addElement(other);
                     if(this.target != null && other.equals(this.target)) {
                        selectedIndex = this.candidates.size();
                     }
                  }
               }
            }

            for(index = 0; index < GameScreen.mapItems.size(); ++index) {
               mapItem = (AiController)GameScreen.mapItems.elementAt(index);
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
               if((mob.templateId != 97 || getInstance().attackStyle != 4) && (mob.templateId != 96 || getInstance().attackStyle != 5) && (mob.templateId != 98 || getInstance().attackStyle != 4) && (mob.templateId != 167 || getInstance().attackStyle != 4) && (mob.templateId != 99 || getInstance().attackStyle != 5) && (mob.templateId != 166 || getInstance().attackStyle != 5) && mob.state != 1 && mob.state != 0 && left <= mob.x && mob.x <= right && top <= mob.y && mob.y <= bottom) {
                  this.candidates.addElement(mob);
                  if(this.holdItem != null && mob.equals(this.holdItem)) {
                     selectedIndex = this.candidates.size();
                  }
               }
            }

            for(index = 0; index < GameScreen.companions.size(); ++index) {
               companion = (AmmoPack)GameScreen.companions.elementAt(index);
               if(companion.state != 15 && left <= companion.x && companion.x <= right && top <= companion.y && companion.y <= bottom) {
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

            if(this.candidates.elementAt(selectedIndex) instanceof GameCharacter) {
               this.holdItem = null;
               this.releaseItem();
               this.target = (GameCharacter)this.candidates.elementAt(selectedIndex);
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof AmmoPack) {
               this.holdItem = null;
               this.releaseItem();
               this.ammoPack = (AmmoPack)this.candidates.elementAt(selectedIndex);
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof Mob) {
               this.holdItem = (Mob)this.candidates.elementAt(selectedIndex);
               this.releaseItem();
               this.target = null;
               this.aiController = null;
               initialised = true;
            } else if(this.candidates.elementAt(selectedIndex) instanceof AiController) {
               this.holdItem = null;
               this.releaseItem();
               this.target = null;
               this.aiController = (AiController)this.candidates.elementAt(selectedIndex);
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
         if(TileMap.hasFlag(this.posX, this.posY + 1, 1024)) {
            TileMap.updateTopTile(this.posX, this.posY + 1);
            TileMap.updateTopTile(this.posX, this.posY - 2);
         }

         if(TileMap.hasFlag(this.posX - TileMap.tileSize, this.posY + 1, 512)) {
            TileMap.updateSideTile(this.posX - TileMap.tileSize, this.posY + 1);
            TileMap.updateSideTile(this.posX - TileMap.tileSize, this.posY - 2);
         }

         if(TileMap.hasFlag(this.posX + TileMap.tileSize, this.posY + 1, 512)) {
            TileMap.updateSideTile(this.posX + TileMap.tileSize, this.posY + 1);
            TileMap.updateSideTile(this.posX + TileMap.tileSize, this.posY - 2);
         }
      }

   }

   public final void unequipItem(Message message) {
      try {
         // Fields are read in message order, so these reads must stay in this sequence.
         this.readParam(message);
         getInstance().hpRegen = message.reader().readShort();
         getInstance().mpRegen = message.reader().readShort();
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
         getInstance().hpRegen = message.reader().readShort();
         getInstance().mpRegen = message.reader().readShort();
         Item item;
         (item = this.equippedItems[message.reader().readUnsignedByte()]).location = 3;
         if(item.index == 1) {
            // Slot 1 resets goldMax to 15, and slots 2 and 6 recompute speed.
            this.goldMax = 15;
         } else if(item.index == 2) {
            this.updateSpeedA();
         } else if(item.index == 6) {
            this.updateSpeedB();
         }

         this.equippedItems[item.index] = null;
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
         item.locked = message.reader().readBoolean();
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
            InfoMessage.show(Texts.itemResultStart + " " + ItemTemplate.get((short)(item.template.id + 1)).name + " " + Texts.itemResultMiddle + " " + item.template.name, 25, GameFont.itemFont);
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
            if(option.template.type == 2) {
               if(count < maxCount) {
                  option.active = 1;
                  ++count;
               }
            } else if(option.template.type == 3) {
               if(item.upgrade >= 4) {
                  option.active = 1;
               }
            } else if(option.template.type == 4) {
               if(item.upgrade >= 8) {
                  option.active = 1;
               }
            } else if(option.template.type == 5) {
               if(item.upgrade >= 12) {
                  option.active = 1;
               }
            } else if(option.template.type == 6) {
               if(item.upgrade >= 14) {
                  option.active = 1;
               }
            } else if(option.template.type == 7 && item.upgrade >= 16) {
               option.active = 1;
            }
         }
      }

   }


    // Sprite frames of the effect for items 425-427, or null when none applies in the current state
    private int[] getEffectFrames() {
        if (this.state != 6 && this.state != 1 && this.state != 2 && this.state != 10 && this.state != 11) {
            return null;
        }
        int[] iArr = null;
        // For the local player, the frames come from the item in equipped slot 13, so equippedItems must have at
        // least 14 entries. Otherwise they come from lastItem. Any other item id yields null.
        if (this.equipped) {
            if (this.equippedItems[13] != null) {
                if (this.equippedItems[13].template.id == 425) {
                    iArr = new int[]{1687, 1688, 1689, 1690, 1691};
                } else if (this.equippedItems[13].template.id == 426) {
                    iArr = new int[]{1682, 1683, 1684, 1685, 1686};
                } else if (this.equippedItems[13].template.id == 427) {
                    iArr = new int[]{1677, 1678, 1679, 1680, 1681};
                }
            }
        } else {
            if (this.lastItem == -1) {
                return null;
            }
            if (this.lastItem == 425) {
                iArr = new int[]{1687, 1688, 1689, 1690, 1691};
            } else if (this.lastItem == 426) {
                iArr = new int[]{1682, 1683, 1684, 1685, 1686};
            } else if (this.lastItem == 427) {
                iArr = new int[]{1677, 1678, 1679, 1680, 1681};
            }
        }
        return iArr;
    }

    public final void drawEffect(Graphics graphics, int i, int i2) {
        int[] iArr;
        if ((iArr = getEffectFrames()) != null) {
            int i3;
            // frameCount % 13 cycles 0..12: ticks 10-12 show frame 0, 7-9 frame 1, 4-6 frame 2,
            // and 0-3 frame 3. Frame 4 is drawn only by drawEffectTail.
            if ((i3 = GameCanvas.tick % 13) > 9) {
                Sprites.draw(graphics, iArr[0], i, i2, 0, 33);
                return;
            }
            if (i3 > 6) {
                Sprites.draw(graphics, iArr[1], i, i2 + 2, 0, 33);
                return;
            }
            if (i3 > 3) {
                Sprites.draw(graphics, iArr[2], i - 2, i2 + 1, 0, 33);
                return;
            }
            Sprites.draw(graphics, iArr[3], i - 2, i2, 0, 33);
        }
    }

    private void drawFacingEffect(Graphics graphics, int i, int i2) {
        int[] iArr;
        if ((iArr = getEffectFrames()) != null) {
            // Only facing 1 gets 6 and only facing -1 gets 40. Any other facing value gets 5 and
            // 36.
            int i3 = this.facing == 1 ? 6 : 5;
            int i4 = this.facing == -1 ? 40 : 36;
            int i5;
            if ((i5 = GameCanvas.tick % 13) > 9) {
                Sprites.draw(graphics, iArr[0], i, i2, i3, i4);
                return;
            }
            if (i5 > 6) {
                Sprites.draw(graphics, iArr[1], i, i2, i3, i4);
                return;
            }
            if (i5 > 3) {
                Sprites.draw(graphics, iArr[2], i, i2, i3, i4);
                return;
            }
            Sprites.draw(graphics, iArr[3], i, i2, i3, i4);
        }
    }

    public final void drawEffectTail(Graphics graphics, int i, int i2) {
        int[] iArr;
        if ((iArr = getEffectFrames()) != null) {
            Sprites.draw(graphics, iArr[4], i - 2, i2, 0, 33);
        }
    }

    private void setEffect(int i) {
        this.actionTick = 0;
        this.action = GameScreen.animations[i];
    }

    public final void setAnimation(int i) {
        this.buffEffectFrame = 0;
        this.activeAnim = GameScreen.animations[i];
    }

    /**
     * Linear scan. The first character with a matching id wins, and -1 means none.
     */
    public static int getIdx(int i) {
        for (int i2 = 0; i2 < GameScreen.characters.size(); i2++) {
            if (((GameCharacter) GameScreen.characters.elementAt(i2)).cooldown == i) {
                return i2;
            }
        }
        return -1;
    }

    public final void addStack(int i, int i2) {
        int i3 = 0;
        int i4 = i - this.posX;
        int i5 = i2 - this.posY;
        // Deltas are taken from posX/posY, not from the last queued step. posX/posY are not
        // updated here, so queued steps all measure from the same origin.
        if (i4 == 0 && i5 == 0) {
            i3 = 1;
        } else if (i5 == 0) {
            i3 = 2;
            if (this.collidables.size() > 0) {
                Position step = null;
                try {
                    step = (Position) this.collidables.lastElement();
                } catch (Exception e) {
                }
                // A horizontal step becomes kind 10 when the previous queued step sits on a tile
                // with flag 64 and lies below row 8 within its tile.
                if (step != null && TileMap.hasFlag(step.x, step.y, 64) && step.y % TileMap.tileSize > 8) {
                    i3 = 10;
                }
            }
        } else if (i5 != 0) {
            if (i5 < 0) {
                i3 = 3;
            }
            if (i5 > 0) {
                i3 = 4;
            }
        }
        // This equals the passed coordinates: posX 24 and i 30 give i4 6 and x 30.
        int x = this.posX + i4;
        int y = this.posY + i5;
        this.collidables.addElement(new Position(x, y, i3));
        this.state = 6;
    }


  /**
   * Each of three slot groups, {0,6,5}, {2,8,7} and {4,3,9}, gets a counter that starts at 2 and
   * drops by one per empty slot, and every slot of the group is passed that counter. With all
   * three filled it is 2, with one empty it is 1, with all empty it is -1. equippedItems must be
   * non-null and hold at least ten entries.
   */
  public final void refreshEquipmentBonuses()
  {
    int i = 2;
     int j = 2;      int k = 2;
    if(equippedItems[0] == null)
      i--;
    if(equippedItems[6] == null)
      i--;
    if(equippedItems[5] == null)
      i--;

    markSelectableItems( equippedItems[0], i);
    markSelectableItems( equippedItems[6], i);
    markSelectableItems( equippedItems[5], i);
    if(equippedItems[2] == null)
      j--;      if(equippedItems[8] == null)
              j--;              if(equippedItems[7] == null)
                      j--;
    markSelectableItems( equippedItems[2], j);            markSelectableItems( equippedItems[8], j);            markSelectableItems( equippedItems[7], j);

    if(equippedItems[4] == null)
      k--;     if(equippedItems[3] == null)
             k--;
    if(equippedItems[9] == null)
                     k--;
    // Slot 1 belongs to no group. Its parts whose frame.kind is 2 get layer 1 when the item's kind
    // equals getClassGroup() and layer 0 otherwise; parts of other kinds keep their layer.
    if(equippedItems[1] != null)
    {
      if(equippedItems[1].kind == getClassGroup())
      {
        if(equippedItems[1].options != null)
        {
          for(int l = 0; l < equippedItems[1].options.size(); l++)
          {
            ItemOption part;
            if((part = (ItemOption)equippedItems[1].options.elementAt(l)).template.type == 2)
              part.active = 1;
          }

        }
      } else
    if(equippedItems[1].options != null)
      {
        for(int j1 = 0; j1 < equippedItems[1].options.size(); j1++)
        {
          ItemOption part;
          if((part = (ItemOption)equippedItems[1].options.elementAt(j1)).template.type == 2)
            part.active = 0;
        }

      }
    }
    // The third group is marked only after the slot 1 layers are set.
    markSelectableItems( equippedItems[4], k);
         markSelectableItems( equippedItems[3], k);
    markSelectableItems( equippedItems[9], k);
  }

  /**
   * j is taken from currentHp and k from currentMp, both floored at 0. flag chooses between an effect
   * picked by i and setAnimation(49).
   */
  public final void applyDamage(int j, int k, boolean flag, int i)
   {
    currentHp -= j;
    currentMp -= k;
    // When equipped is false, the damage just applied is discarded and currentHp becomes
    // critBonus.
    if(!equipped)            currentHp = critBonus;
    if(currentHp < 0)
      currentHp = 0;
    if(currentMp < 0)
      currentMp = 0;
    // Only in states 14 and 5 can currentHp stay at 0; in any other state a fatal hit leaves 1.
    if(currentHp <= 0 && state != 14 && state != 5)
      currentHp = 1;  if(j <= 0)
    {
      // A non-positive hit shows empty text, style 7 when equipped and 4 otherwise. A hit of 12
      // shows "-12" in style 0, drawn at posY - bodyHeight.
      if(equipped)            GameScreen.showFloatingText("", posX, posY -  bodyHeight, 7);
      else
        GameScreen.showFloatingText("", posX, posY -  bodyHeight, 4);
    }
    else
     GameScreen.showFloatingText((new StringBuffer()).append("-").append(j).toString(), posX, posY -  bodyHeight, 0);            if(j > 0)
      faceDir = 4;
    // Only i values 114, 115, 139 and 144 spawn an effect; any other i with flag set does nothing
    // further.
    if(flag)
    {
      if(i == 114)
      {
        EffectManager.addEffect(32, posX, posY - effectYOffset, 1);
        return;
      }
      if(i == 115)
      {
                  EffectManager.addEffect(85, posX, posY, 1);
        return;
      }
      if(i == 139)
      {
        // Sets the screen effect flag to 1 and its counter to 0 before spawning effect 91; value
        // 144 spawns the same effect without touching them.
        GameScreen.effectFlag = 1;
        GameScreen.effectCounter = 0;
        EffectManager.addCharacterEffect(91, this, 2);
        return;
      }
      if(i == 144)
      {
        EffectManager.addCharacterEffect(91, this, 1);
        return;
      }
    } else
    {
      setAnimation(49);
    }
  }

  /**
   * When equipped, also sets the static gameEnded and clears frozenTicks on every actor in
   * GameScreen.characters, before this actor is reset to state 5 with currentHp 0.
   */
  private void resetMovement(short word0, short word1) {
    if(equipped)
    {
      gameEnded = true;
      for(int i = 0; i < GameScreen.characters.size(); i++)
      {
        GameCharacter o = (GameCharacter)GameScreen.characters.elementAt(i);
        o.frozenTicks = -9999;
      }

    }
    state = 5;
    baseAttack = word0;
    baseDefense = word1;
    animFrame = 0;  currentHp = 0;
    dotDamage = -9999;
    frozenTicks = -9999;
  }
  public final void setOffset(short word0, short word1) {
    guardA = word0;
    colCount = word1;
  }

private void resetAnimState()
{
  waitTicks = 0;
  state = 1;
  lastDamageTime = System.currentTimeMillis();
}

/**
 * currentHp is refilled from maxHp and currentMp from maxMp. resetAnimState then sets state to 1
 * and stamps lastDamageTime.
 */
public final void restoreStats()
{
  currentHp  = maxHp;
  currentMp = maxMp;
  resetAnimState();
  baseDefense = 0;
  baseAttack = 0;
  animFrame = 0;
          EffectManager.addCharacterEffect(20, this, 2);
          GameScreen.getInstance().lastTeleport = null;
}

/**
 * Matches on template.type, not on template.id as the lookups below do. Uses only the first matching slot
 * whose requiredZone does not exceed the zone of the static instance. Returns false when bag is
 * null or nothing matches.
 */
public final boolean useItemById(int itemId)
{
  if(bag == null)
  {
    return false;
  }

  for(int i = 0; i < bag.length; i++)
  {
    if( bag[i] != null && bag[i].template.type == itemId && bag[i].template.requiredZone <= instance.zone)
    {
      NetworkService.getInstance().useItem(i);
      return true;
    }
  }

  return false;
}

  private static boolean isInSpecialMode()
  {
    if(TileMap.mapId == 1 || TileMap.mapId == 27 || TileMap.mapId == 72 || TileMap.mapId == 10 || TileMap.mapId == 17 || TileMap.mapId == 22 || TileMap.mapId == 32 || TileMap.mapId == 38 || TileMap.mapId == 43 || TileMap.mapId == 48)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  /**
   * A null target, a dead2 target, no active action, or an action mode of 2 or 3 all give false.
   * Otherwise one of the pairing rules below must hold and the target must not be in state 14 or
   * 5.
   */
  public static boolean canAttack(GameCharacter o)
  {
    if(o != null && o.dead2)
    {
      return false;
    }
    if(o != null && getInstance().activeAction != null && getInstance().activeAction.template.mode != 2 && getInstance().activeAction.template.mode != 3 && (getInstance().activeAction.template.mode != 4 || o.state == 14 || o.state == 5))
    {
      // The style rules (4 against 5, either side 3, both 1) need the target absent from
      // GameScreen.attackers and a map outside isInSpecialMode. The dotDamage match applies on every
      // map. dotDamage and frozenTicks take part only when 0 or more.
      if((getInstance().attackStyle == 4 && o.attackStyle == 5 || getInstance().attackStyle == 5 && o.attackStyle == 4) && !isRecentlyAttacked(o) && !isInSpecialMode()
         || o.attackStyle == 3 && !isRecentlyAttacked(o) && !isInSpecialMode()
         || getInstance().attackStyle == 3 && !isRecentlyAttacked(o) && !isInSpecialMode()
         || getInstance().attackStyle == 1 && o.attackStyle == 1 && !isRecentlyAttacked(o) && !isInSpecialMode()
         || getInstance().dotDamage >= 0 && getInstance().dotDamage == o.cooldown
         || getInstance().frozenTicks >= 0 && getInstance().frozenTicks == o.cooldown && !isInSpecialMode()
         || o.frozenTicks >= 0 && o.frozenTicks == getInstance().cooldown && !isInSpecialMode())
      {
        if(o.state != 14 && o.state != 5)
        {
          return true;
        }
        return false;
      }
      return false;
    }
    return false;
  }
  /**
   * Linear scan; true when any record's actorId equals o.cooldown.
   */
  private static boolean isRecentlyAttacked(GameCharacter o)
  {
    for(int i = 0; i < GameScreen.attackers.size(); i++)
    {
      AttackRecord k = (AttackRecord)GameScreen.attackers.elementAt(i);
      if(o.cooldown == k.actorId)
      {
        return true;
      }
    }

    return false;
  }
  /**
   * Removes every bag entry of template.type 23, 24 or 25. Hud.refresh runs afterwards so it reflects
   * the removals. The player's bag must be non-null.
   */
  public static void clearTemporaryItems()
  {
    getInstance().setEffect(21);
    getInstance().mapView = null;
    for(int i = 0; i < getInstance().bag.length; i++)
    {
      if(getInstance().bag[i] != null && (getInstance().bag[i].template.type == 25 || getInstance().bag[i].template.type == 23 || getInstance().bag[i].template.type == 24))
      {
        getInstance().bag[i] = null;
      }
    }

    Hud.refresh();
  }

  // Tier 0..4 from the thresholds 200, 600, 1500 and 4000
  public static int getLevelTier()
  {
    // Checked from the top threshold down: cameraY 1500 gives 3, 1499 gives 2, and anything below
    // 200, negatives included, gives 0.
    if(cameraY >= 4000)
    {
      return 4;
    }
    if(cameraY >= 1500)
    {
      return 3;
    }
    if(cameraY >= 600)
    {
      return 2;
    }
    return cameraY >= 200 ? 1 : 0;
  }

  public final boolean isHidden() {
    return hidden;
  }

  public final boolean dead2() {
    return dead2;
  }
  public static Item findInventoryItem(int i)
  {
    Item items[] = getInstance().bag;
    for(int j = 0; j < items.length; j++)
    {
      Item l;
      if((l = items[j]) != null && l.template.id == i)
      {
        return l;
      }
    }

    return null;
  }
  public static ObjectList collectInventoryItems(int i)
    {
      Item items[] = getInstance().bag;
      ObjectList vector = new ObjectList();
      for(int j = 0; j < items.length; j++)
      {
        Item l;
        if((l = items[j]) != null && l.template.id == i)
        {
          vector.addElement(l);
        }
      }

      return vector;
    }
  /**
   * Returns -1 when no slot holds the id.
   */
  public static int indexOfItem(int i)
  {
    Item items[] = getInstance().bag;
    for(int j = 0; j < items.length; j++)
    {
      if(items[j] != null && items[j].template.id == i)
      {
        return j;
      }
    }

    return -1;
  }
  public static boolean hasItem(int i)
  {
    Item items[] = getInstance().bag;
    for(int j = 0; j < items.length; j++)
    {
      if(items[j] != null && items[j].template.id == i)
      {
        return true;
      }
    }

    return false;
  }
  /**
   * Stackable entries add their count, others add one per slot. Stacks of 5 and 3 give 8; three
   * unstackable slots give 3.
   */
  public static int countItem(int i)
  {
    Item items[] = getInstance().bag;
    int j = 0;
    for(int i1 = 0; i1 < items.length; i1++)
    {
      if(items[i1] != null && items[i1].template.id == i)
      {
        if(items[i1].template.stackable)
        {
          j += items[i1].quantity;
        } else
        {
          j++;
        }
      }
    }

    return j;
  }

  public static int countEmptyInventorySlots()
  {
    Item items[] = getInstance().bag;
    int i = 0;
    for(int j1 = 0; j1 < items.length; j1++)
    {
      if(items[j1] == null)
      {
        i++;
      }
    }

    return i;
  }
  /**
   * Returns 0 both when box is null and when every slot is filled.
   */
  public static int countEmptyBackupSlots()
  {
    Item items[] = getInstance().box;
    int i = 0;
    if(items != null)
    {
      for(int j1 = 0; j1 < items.length; j1++)
      {
        if(items[j1] == null)
        {
          i++;
        }
      }

    }
    return i;
  }
  /**
   * Null entries in eventQueue are skipped; the first entry with the id wins.
   */
  public static QueuedEvent findEntryById(int id)
  {
    QueuedEvent k;
    for(int i = 0; i < getInstance().eventQueue.size(); i++)
    {
      if((k = (QueuedEvent)getInstance().eventQueue.elementAt(i)) != null
         && k.id == id)
      {
        return k;
      }
    }

    return null;
  }

/**
 * -1 for either coordinate keeps the player's current value. Returns false without issuing any
 * move when the target equals the current position.
 */
public static boolean setCameraPosition(int x, int y)
{
  GameCharacter player = getInstance();

  if(x == -1)
    x = player.posX;
  if(y == -1)
    y = player.posY;
  if(x == player.posX && y == player.posY)
  {
    return false;
  }
  int startX = player.posX;
  int startY = y;
  // When TileMap.hasFlag holds at (x, y - 12), the walk height is snapped with tileStart and then
  // lifted by 24.
  if(TileMap.hasFlag(x, y - 12, 64))
  {
    startY = TileMap.tileStart(startY);
    startY -= 24;
  }
  // Intermediate moves go in 50-unit steps from the player's current x, each at the surface
  // height. From 100 to 260 they land at 150, 200 and 250 before the final move to 260.
  if(x > startX)
  {
    for(startX += 50; startX < x; startX += 50)
    {
      NetworkService.getInstance().sendMove(startX, TileMap.surfaceY(startX, startY));
    }

  } else
  {
    for(startX -= 50; startX > x; startX -= 50)
    {
      NetworkService.getInstance().sendMove(startX, TileMap.surfaceY(startX, startY));
    }

  }

  // The final move uses the unmodified y. posX and posY are updated only after the walk, since the
  // loops start from the old posX.
  NetworkService.getInstance().sendMove(x, y);
  player.idleSince = System.currentTimeMillis();
  player.savedX = x;
  player.posX = player.savedX;
  player.savedY = y;
  player.posY = player.savedY;
  return true;
}

/**
 * findTile fills ai with the x and y passed on, and the method returns false when no tile is
 * found. -1 keeps the instance's coordinate.
 */
public static boolean setCameraTile(int x, int y)
{
  if(x == -1)
  {
    x = instance.posX;
  }
  if(y == -1)
  {
    y = instance.posY;
  }
  int ai[] = new int[2];
  if(! TileMap.findTile(x, y, ai))
  {
    return false;
  } else
  {
    return setCameraPosition(ai[0], ai[1]);
  }
}

/**
 * Steps are 50 wide horizontally and 10 vertically, with integer division; the final moves cover
 * the remainder. Directions are compared against the old position, which changes only at the end.
 */
public static void animateCameraTo(int x, int y)
{
  int directionX = MathUtil.abs(x - GameCharacter.instance.posX);
  directionX /= 50;
  int directionY = MathUtil.abs(y - GameCharacter.instance.posY);
  directionY /= 10;
  int currentX = GameCharacter.instance.posX;
  int currentY = GameCharacter.instance.posY;
  // With fewer than 3 vertical steps, the path first moves to y - 60 and forces 3 steps. From
  // (0,100) to (120,110): to (0,50), across at 50 and 100, to (120,50), then 60, 70, 80, and
  // finally (120,110).
  if(directionY < 3)
  {
    currentY = y - 60;
    NetworkService.getInstance().sendMove(GameCharacter.instance.posX, currentY);
    directionY = 3;
  }
  int i = 0;
  do
  {
    if(i >= directionX)
    {
      break;
    }

    if(x > GameCharacter.instance.posX)
    {
      currentX += 50;
    } else
    {
      currentX -= 50;
    }
    NetworkService.getInstance().sendMove(currentX, currentY);
    i++;
  } while(true);
  NetworkService.getInstance().sendMove(x, currentY);
  i = 0;
  do
  {
    if(i >= directionY)
    {
      break;
    }

    if(y > GameCharacter.instance.posY)
    {
      currentY += 10;
    } else
    {
      currentY -= 10;
    }
    NetworkService.getInstance().sendMove(x, currentY);
    i++;
  } while(true);
  NetworkService.getInstance().sendMove(x, y);
  GameCharacter.instance.idleSince = System.currentTimeMillis();
  GameCharacter.instance.posX = GameCharacter.instance.savedX = x;
  GameCharacter.instance.posY = GameCharacter.instance.savedY = y;
}


	/**
	 * Picks the nearest of four candidate kinds and passes its index to clearTargets. Distance is
	 * the larger of |dx| and |dy|, so (dx 30, dy 12) gives 30. A kept choice that is still valid
	 * returns early with its own index instead.
	 */
	private void chooseTarget() {
		// A dead2 target is always dropped. While the lock is on, a dead or state-15 target is
		// dropped as well.
		if (this.target != null && this.target.dead2) this.target = null;
		if (initialised && this.target != null) {
			if (this.target.state == 15 || this.target.dead) {
				this.target = null;
			}
		}

		// The scan runs only on odd frames, and not at all while the current target can still be
		// attacked.
		if (GameCanvas.tick % 2 != 0 && !canAttack(this.target)) {
			// extra upward reach for items
			int reachBonus = 0;
			if (this.charClass.id == 0 || this.charClass.id == 1 || this.charClass.id == 3
					|| this.charClass.id == 5) {
				// This bonus only raises the top edge of the item box. The bottom edge and the
				// sides stay the same.
				if (GameScreen.controlMode != 1) reachBonus = 40; else reachBonus = 0;
			}

			// distances to the closest item, ammo pack, actor and controller
			int[] distances = new int[] { -1, -1, -1, -1 };
			// The view box has a 10 px margin on the left, right and bottom but none at the top.
			// Its bottom edge sits above the HUD strip.
			int viewLeft = GameScreen.cameraX - 10;
			int viewRight = GameScreen.cameraX + GameCanvas.screenWidth + 10;
			int viewTop = GameScreen.cameraY;
			int viewBottom = GameScreen.cameraY + GameCanvas.screenHeight - GameScreen.hudHeight + 10;
			// While locked, nothing changes as long as any one held pick is still in the view box.
			// An item in state 0, 1 or 8 does not count toward this. Otherwise the lock is
			// released and the scan below runs.
			if (initialised) {
				// keep the current choice while it stays on screen
				if (this.holdItem != null && this.holdItem.state != 1 && this.holdItem.state != 8
						&& this.holdItem.state != 0
						&& viewLeft <= this.holdItem.x
						&& this.holdItem.x <= viewRight && viewTop <= this.holdItem.y
						&& this.holdItem.y <= viewBottom || this.ammoPack != null && viewLeft <= this.ammoPack.x
						&& this.ammoPack.x <= viewRight && viewTop <= this.ammoPack.y
						&& this.ammoPack.y <= viewBottom || this.target != null && viewLeft <= this.target.posX
						&& this.target.posX <= viewRight && viewTop <= this.target.posY
						&& this.target.posY <= viewBottom || this.aiController != null
						&& viewLeft <= this.aiController.x && this.aiController.x <= viewRight
						&& viewTop <= this.aiController.y && this.aiController.y <= viewBottom) {
					return;
				}
				initialised = false;
			}
			// A fresh controller search only considers controllers within 48 px on both axes. A
			// rescan after losing one uses the whole view box instead.
			if (this.aiController == null) {
				int i = 0;
				while (i < GameScreen.mapItems.size()) {
					final AiController controller = (AiController) GameScreen.mapItems.elementAt(i);
					final int dx = Math.abs(getInstance().posX - controller.x);
					final int dy = Math.abs(getInstance().posY - controller.y);
					final int distance = (dx > dy) ? dx : dy;
					if (dx <= 48 && dy <= 48) {
						if (this.aiController == null || distance < distances[3]) {
							// Filters apply when controlMode is 0 or filter mode is off. If no
							// filter is set, any nearby controller qualifies. In filter mode with
							// controlMode not 0, only kind 19 qualifies.
							if (GameScreen.controlMode == 0 || !GameScreen.isFilterMode()) {
								if (pickCoins || pickPotions || pickGems || pickEquipment
										|| pickMaterials || pickOthers) {
									if ((pickCoins && controller.kind.id == 19)
											|| (pickPotions && (controller.kind.id == 16 || controller.kind.id == 17))
											|| (pickGems && controller.kind.id == 26)
											|| (pickEquipment && controller.kind.isEquipment())
											|| (pickMaterials && controller.kind.isMaterial())
											|| (pickOthers && controller.kind.id != 19 && controller.kind.id != 16 && controller.kind.id != 17
													&& controller.kind.id != 26 && !controller.kind.isEquipment() && !controller.kind.isMaterial())) {
										// Under autoPlay the controller stays null while
										// distances[3] is still written, so nearestKind can still
										// come out as 3.
										if (GameScreen.autoPlay) {
											this.aiController = null;
										} else {
											this.aiController = controller;
										}
										distances[3] = distance;
									}
								} else {
									if (GameScreen.autoPlay) {
										this.aiController = null;
									} else {
										this.aiController = controller;
									}
									distances[3] = distance;
								}
							} else if (controller.kind.id == 19) {
								if (GameScreen.autoPlay) {
									this.aiController = null;
								} else {
									this.aiController = controller;
								}
								distances[3] = distance;
							}
						}
					}
					++i;
				}
			} else if (viewLeft <= this.aiController.x && this.aiController.x <= viewRight
					&& viewTop <= this.aiController.y && this.aiController.y <= viewBottom) {
				this.clearTargets(3);
				return;
			} else {
				this.aiController = null;
				int i = 0;
				while (i < GameScreen.mapItems.size()) {
					final AiController controller = (AiController) GameScreen.mapItems.elementAt(i);
					final int dx = Math.abs(getInstance().posX - controller.x);
					final int dy = Math.abs(getInstance().posY - controller.y);
					final int distance = (dx > dy) ? dx : dy;
					if (viewLeft <= controller.x && controller.x <= viewRight
							&& viewTop <= controller.y && controller.y <= viewBottom
							&& (this.aiController == null || distance < distances[3])) {
						if (GameScreen.getInstance().controlMode != 0 && GameScreen.getInstance().isFilterMode()) {
							if (controller.kind.id == 19) {
								if (GameScreen.autoPlay) {
									this.aiController = null;
								} else {
									this.aiController = controller;
								}
								distances[3] = distance;
							}
						} else if (pickCoins || pickPotions
								|| pickGems || pickEquipment || pickMaterials || pickOthers) {
							if ((pickCoins && controller.kind.id == 19)
									|| (pickPotions && (controller.kind.id == 16 || controller.kind.id == 17))
									|| (pickGems && controller.kind.id == 26)
									|| (pickEquipment && controller.kind.isEquipment())
									|| (pickMaterials && controller.kind.isMaterial())
									|| (pickOthers && controller.kind.id != 19 && controller.kind.id != 16 && controller.kind.id != 17
											&& controller.kind.id != 26 && !controller.kind.isEquipment() && !controller.kind.isMaterial())) {
								if (GameScreen.autoPlay) {
									this.aiController = null;
								} else {
									this.aiController = controller;
								}
								distances[3] = distance;
							}
						} else {
							if (GameScreen.autoPlay) {
								this.aiController = null;
							} else {
								this.aiController = controller;
							}
							distances[3] = distance;
						}
					}
					++i;
				}
			}

			int nearestKind;
			// Outside mode 3 and stage 111 the item box gets an extra 10 px on each side. Packs
			// are skipped in mode 1, and actors are searched in the range the pack step leaves.
			if (TileMap.mapType != 3 && TileMap.mapId != 111) {
				// The item box uses getLeftValue for its half-width and getRightValue for its
				// half-height, and the bottom is capped at 30 px below. For example, with posY
				// 100, getRightValue 50 and a reach bonus of 40, the box runs from y 10 down to
				// 130.
				final int itemLeft = getInstance().posX - getInstance().getLeftValue() - 10;
				final int itemRight = getInstance().posX + getInstance().getLeftValue() + 10;
				int itemTop = getInstance().posY - getInstance().getRightValue() - reachBonus;
				int itemBottom = getInstance().posY + getInstance().getRightValue();
				if (itemBottom > getInstance().posY + 30) {
					itemBottom = getInstance().posY + 30;
				}
				if (this.holdItem == null) {
					int i = 0;
					while (i < GameScreen.mobs.size()) {
						final Mob item = (Mob) GameScreen.mobs.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						// Types 97, 98 and 167 are skipped for attackStyle 4, and types 96, 99 and
						// 166 for attackStyle 5. Category 3 is skipped under autoPlay, and type
						// 202 is never picked. Items in state 0 or 1 are never chosen.
						if ((item.templateId != 97 || getInstance().attackStyle != 4)
								&& (item.templateId != 96 || getInstance().attackStyle != 5)
								&& (item.templateId != 98 || getInstance().attackStyle != 4)
								&& (item.templateId != 167 || getInstance().attackStyle != 4)
								&& (item.templateId != 99 || getInstance().attackStyle != 5)
								&& (item.templateId != 166 || getInstance().attackStyle != 5)
								&& (item.templateId != 202 || item.state != 8 || item.isTargetable())
								&& (!GameScreen.autoPlay || item.category != 3)
								&& item.templateId != 202) {
							if (itemLeft <= item.x && item.x <= itemRight) {
								if (itemTop <= item.y && item.y <= itemBottom) {
									if (item.state != 0) {
										if (item.state != 1) {
											if (this.holdItem == null || distance < distances[0]) {
												this.holdItem = item;
												distances[0] = distance;
											}
										}
									}
								}
							}
						}
						++i;
					}
				} else {
					// A held item is kept while it stays in the box and is not in state 0 or 1.
					// State 8 is allowed here.
					if (this.holdItem.state != 1 && this.holdItem.state != 0
							&& itemLeft <= this.holdItem.x && this.holdItem.x <= itemRight
							&& itemTop <= this.holdItem.y && this.holdItem.y <= itemBottom) {
						this.clearTargets(0);
						return;
					}
					this.holdItem = null;
					int i = 0;
					while (i < GameScreen.mobs.size()) {
						final Mob item = (Mob) GameScreen.mobs.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						if ((item.templateId != 97 || getInstance().attackStyle != 4)
								&& (item.templateId != 96 || getInstance().attackStyle != 5)
								&& (item.templateId != 98 || getInstance().attackStyle != 4)
								&& (item.templateId != 167 || getInstance().attackStyle != 4)
								&& (item.templateId != 99 || getInstance().attackStyle != 5)
								&& (item.templateId != 166 || getInstance().attackStyle != 5)
								&& (item.templateId != 202 || item.state != 8 || item.isTargetable())
								&& (!GameScreen.autoPlay || item.category != 3)
								&& item.templateId != 202) {
							if (itemLeft <= item.x && item.x <= itemRight) {
								if (itemTop <= item.y && item.y <= itemBottom) {
									if (item.state != 0) {
										if (item.state != 1) {
											if (this.holdItem == null || distance < distances[0]) {
												this.holdItem = item;
												distances[0] = distance;
											}
										}
									}
								}
							}
						}
						++i;
					}
				}
				// Packs are searched within ±80 px horizontally and ±30 px vertically. A kind-13
				// pack narrows this to ±20 and ±10.
				int rangeLeft = getInstance().posX - 80;
				int rangeRight = getInstance().posX + 80;
				int rangeTop = getInstance().posY - 30;
				int rangeBottom = getInstance().posY + 30;
				if (this.ammoPack != null && this.ammoPack.kind.id == 13) {
					rangeLeft = getInstance().posX - 20;
					rangeRight = getInstance().posX + 20;
					rangeTop = getInstance().posY - 10;
					rangeBottom = getInstance().posY + 10;
				}
				// the range left by the last pack checked is also used for actors below
				if (this.ammoPack == null) {
					for (int i = 0; i < GameScreen.companions.size(); ++i) {
						final AmmoPack pack = (AmmoPack) GameScreen.companions.elementAt(i);
						if (pack.state != 15 && TileMap.mapType != 1) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							rangeLeft = getInstance().posX - 80;
							rangeRight = getInstance().posX + 80;
							rangeTop = getInstance().posY - 30;
							rangeBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								rangeLeft = getInstance().posX - 20;
								rangeRight = getInstance().posX + 20;
								rangeTop = getInstance().posY - 10;
								rangeBottom = getInstance().posY + 10;
							}
							if (rangeLeft <= pack.x && pack.x <= rangeRight
									&& rangeTop <= pack.y && pack.y <= rangeBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								// With autoPlay and controlMode 1, the first pack in range ends
								// the loop before it is assigned, so no pack is chosen in that
								// mode.
								if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				} else {
					// A held pack is kept while it stays inside the box for its own kind.
					if (rangeLeft <= this.ammoPack.x && this.ammoPack.x <= rangeRight && rangeTop <= this.ammoPack.y && this.ammoPack.y <= rangeBottom) {
						this.clearTargets(1);
						return;
					}
					this.releaseItem();
					for (int i = 0; i < GameScreen.companions.size(); ++i) {
						final AmmoPack pack = (AmmoPack) GameScreen.companions.elementAt(i);
						if (pack.state != 15 && TileMap.mapType != 1) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							rangeLeft = getInstance().posX - 80;
							rangeRight = getInstance().posX + 80;
							rangeTop = getInstance().posY - 30;
							rangeBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								rangeLeft = getInstance().posX - 20;
								rangeRight = getInstance().posX + 20;
								rangeTop = getInstance().posY - 10;
								rangeBottom = getInstance().posY + 10;
							}
							if (rangeLeft <= pack.x && pack.x <= rangeRight
									&& rangeTop <= pack.y && pack.y <= rangeBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				}
				if (this.target == null) {
					for (int i = 0; i < GameScreen.characters.size(); ++i) {
						final GameCharacter actor = (GameCharacter) GameScreen.characters.elementAt(i);
						// Candidates must be alive, not dead2, have cooldown below -1 and a state
						// other than 5, 14 or 15. Because guardA and colCount are read from this
						// actor, either one being nonzero blocks every target.
						if (!actor.dead2 && actor.state != 15 && !actor.dead && actor.cooldown < -1 && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (rangeLeft <= actor.posX && actor.posX <= rangeRight && rangeTop <= actor.posY && actor.posY <= rangeBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				} else {
					// A held target is kept while it stays in range, is not dead and is not in
					// state 15.
					if (rangeLeft <= this.target.posX && this.target.posX <= rangeRight && rangeTop <= this.target.posY && this.target.posY <= rangeBottom && this.target.state != 15 && !this.target.dead) {
						this.clearTargets(2);
						return;
					}
					this.target = null;
					for (int i = 0; i < GameScreen.characters.size(); ++i) {
						final GameCharacter actor = (GameCharacter) GameScreen.characters.elementAt(i);
						if (!actor.dead2 && actor.state != 15 && !actor.dead && actor.cooldown < 0 && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (rangeLeft <= actor.posX && actor.posX <= rangeRight && rangeTop <= actor.posY && actor.posY <= rangeBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				}
				// pick the closest of the four candidate kinds
				nearestKind = -1;
				for (int i = 0; i < 4; ++i) {
					if (nearestKind == -1) {
						if (distances[i] != -1) {
							nearestKind = i;
						}
					} else if (distances[i] < distances[nearestKind] && distances[i] != -1) {
						nearestKind = i;
					}
				}
				// The auto action starts only on this path, and only when the world is not busy
				// and no popup is showing.
				if (GameScreen.autoPlay && GameScreen.controlMode == 1
						&& !GameScreen.getInstance().busy && PopupDialog.current == null) {
					GameScreen.startAutoAction();
				}
			} else {
				// In mode 3 or stage 111 the item box has no extra margin, and the 202 and
				// category-3 item rules do not apply.
				final int itemLeft = getInstance().posX - getInstance().getLeftValue();
				final int itemRight = getInstance().posX + getInstance().getLeftValue();
				final int itemTop = getInstance().posY - getInstance().getRightValue() - reachBonus;
				int itemBottom = getInstance().posY + getInstance().getRightValue();

				if (itemBottom > getInstance().posY + 30) {
					itemBottom = getInstance().posY + 30;
				}
				if (this.holdItem == null) {
					for (int i = 0; i < GameScreen.mobs.size(); ++i) {
						final Mob item = (Mob) GameScreen.mobs.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						if ((item.templateId != 97 || getInstance().attackStyle != 4)
								&& (item.templateId != 96 || getInstance().attackStyle != 5)
								&& (item.templateId != 98 || getInstance().attackStyle != 4)
								&& (item.templateId != 167 || getInstance().attackStyle != 4)
								&& (item.templateId != 99 || getInstance().attackStyle != 5)
								&& (item.templateId != 166 || getInstance().attackStyle != 5)
								&& itemLeft <= item.x
								&& item.x <= itemRight
								&& itemTop <= item.y
								&& item.y <= itemBottom && item.state != 0
								&& item.state != 1
								&& (this.holdItem == null || distance < distances[0])) {
							this.holdItem = item;
							distances[0] = distance;
						}
					}
				} else {
					if (this.holdItem.state != 1
							&& this.holdItem.state != 0 && itemLeft <= this.holdItem.x
							&& this.holdItem.x <= itemRight && itemTop <= this.holdItem.y
							&& this.holdItem.y <= itemBottom) {
						this.clearTargets(0);
						return;
					}
					this.holdItem = null;
					for (int i = 0; i < GameScreen.mobs.size(); ++i) {
						final Mob item = (Mob) GameScreen.mobs.elementAt(i);
						final int dx = Math.abs(getInstance().posX - item.x);
						final int dy = Math.abs(getInstance().posY - item.y);
						final int distance = (dx > dy) ? dx : dy;
						if ((item.templateId != 97 || getInstance().attackStyle != 4)
								&& (item.templateId != 96 || getInstance().attackStyle != 5)
								&& (item.templateId != 98 || getInstance().attackStyle != 4)
								&& (item.templateId != 167 || getInstance().attackStyle != 4)
								&& (item.templateId != 99 || getInstance().attackStyle != 5)
								&& (item.templateId != 166 || getInstance().attackStyle != 5)
								&& itemLeft <= item.x
								&& item.x <= itemRight
								&& itemTop <= item.y
								&& item.y <= itemBottom && item.state != 0
								&& item.state != 1
								&& (this.holdItem == null || distance < distances[0])) {
							this.holdItem = item;
							distances[0] = distance;
						}
					}
				}
				int rangeLeft = getInstance().posX - 80;
				int rangeRight = getInstance().posX + 80;
				int rangeTop = getInstance().posY - 30;
				int rangeBottom = getInstance().posY + 30;
				if (this.ammoPack != null && this.ammoPack.kind.id == 13) {
					rangeLeft = getInstance().posX - 20;
					rangeRight = getInstance().posX + 20;
					rangeTop = getInstance().posY - 10;
					rangeBottom = getInstance().posY + 10;
				}
				if (this.ammoPack == null) {
					for (int i = 0; i < GameScreen.companions.size(); ++i) {
						final AmmoPack pack = (AmmoPack) GameScreen.companions.elementAt(i);
						if (pack.state != 15) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							// The pack box uses its own variables here, so the range variables
							// still describe the held pack.
							int packLeft = getInstance().posX - 80;
							int packRight = getInstance().posX + 80;
							int packTop = getInstance().posY - 30;
							int packBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								packLeft = getInstance().posX - 20;
								packRight = getInstance().posX + 20;
								packTop = getInstance().posY - 10;
								packBottom = getInstance().posY + 10;
							}
							if (packLeft <= pack.x && pack.x <= packRight
									&& packTop <= pack.y && pack.y <= packBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				} else {
					if (rangeLeft <= this.ammoPack.x && this.ammoPack.x <= rangeRight
							&& rangeTop <= this.ammoPack.y
							&& this.ammoPack.y <= rangeBottom) {
						this.clearTargets(1);
						return;
					}
					this.releaseItem();
					for (int i = 0; i < GameScreen.companions.size(); ++i) {
						final AmmoPack pack = (AmmoPack) GameScreen.companions.elementAt(i);
						if (pack.state != 15) {
							final int dx = Math.abs(getInstance().posX - pack.x);
							final int dy = Math.abs(getInstance().posY - pack.y);
							final int distance = (dx > dy) ? dx : dy;
							int packLeft = getInstance().posX - 80;
							int packRight = getInstance().posX + 80;
							int packTop = getInstance().posY - 30;
							int packBottom = getInstance().posY + 30;
							if (pack.kind.id == 13) {
								packLeft = getInstance().posX - 20;
								packRight = getInstance().posX + 20;
								packTop = getInstance().posY - 10;
								packBottom = getInstance().posY + 10;
							}
							if (packLeft <= pack.x && pack.x <= packRight
									&& packTop <= pack.y && pack.y <= packBottom
									&& (this.ammoPack == null || distance < distances[1])) {
								if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
									break;
								}
								this.ammoPack = pack;
								distances[1] = distance;
							}
						}
					}
				}
				// Actors here use a fixed ±40 by ±30 box, independent of any pack.
				final int actorLeft = getInstance().posX - 40;
				final int actorRight = getInstance().posX + 40;
				final int actorTop = getInstance().posY - 30;
				final int actorBottom = getInstance().posY + 30;
				if (this.target == null) {
					for (int i = 0; i < GameScreen.characters.size(); ++i) {
						final GameCharacter actor = (GameCharacter) GameScreen.characters.elementAt(i);
						// Outside stage 111, only actors with an attackStyle different from this
						// one's qualify.
						if (!actor.dead2 && ((TileMap.mapId != 111) ? (actor.state != 15 && !actor.dead && actor.attackStyle != instance.attackStyle && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) : (actor.state != 15 && !actor.dead && this.guardA == 0 && this.colCount == 0 && ((instance.charClass.id == 6) ? ((instance.attackStyle == actor.attackStyle) ? (actor.state == 14 || actor.state == 5) : (actor.state != 14 && actor.state != 5)) : (instance.attackStyle != actor.attackStyle && actor.state != 14 && actor.state != 5))))) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (actorLeft <= actor.posX && actor.posX <= actorRight && actorTop <= actor.posY && actor.posY <= actorBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				} else {
					// A held target is kept only if it is in the box, alive, and in none of states
					// 5, 14 or 15.
					if (actorLeft <= this.target.posX && this.target.posX <= actorRight && actorTop <= this.target.posY && this.target.posY <= actorBottom && this.target.state != 15 && !this.target.dead && this.target.state != 14 && this.target.state != 5) {
						this.clearTargets(2);
						return;
					}
					this.target = null;
					for (int i = 0; i < GameScreen.characters.size(); ++i) {
						final GameCharacter actor = (GameCharacter) GameScreen.characters.elementAt(i);
						if (!actor.dead2 && ((TileMap.mapId != 111) ? (actor.state != 15 && !actor.dead && actor.attackStyle != instance.attackStyle && this.guardA == 0 && this.colCount == 0 && actor.state != 14 && actor.state != 5) : (actor.state != 15 && !actor.dead && this.guardA == 0 && this.colCount == 0 && ((instance.charClass.id == 6) ? ((instance.attackStyle == actor.attackStyle) ? (actor.state == 14 || actor.state == 5) : (actor.state != 14 && actor.state != 5)) : (instance.attackStyle != actor.attackStyle && actor.state != 14 && actor.state != 5))))) {
							final int dx = Math.abs(getInstance().posX - actor.posX);
							final int dy = Math.abs(getInstance().posY - actor.posY);
							final int distance = (dx > dy) ? dx : dy;
							if (actorLeft <= actor.posX && actor.posX <= actorRight && actorTop <= actor.posY && actor.posY <= actorBottom && (this.target == null || distance < distances[2])) {
								this.target = actor;
								distances[2] = distance;
							}
						}
					}
				}
				// pick the closest of the four candidate kinds
				nearestKind = -1;
				for (int i = 0; i < 4; ++i) {
					if (nearestKind == -1) {
						if (distances[i] != -1) {
							nearestKind = i;
						}
					} else if (distances[i] < distances[nearestKind] && distances[i] != -1) {
						nearestKind = i;
					}
				}
			}

			// nearestKind is -1 when no candidate of any kind was found.
			this.clearTargets(nearestKind);
		}
	}


    private void checkStuck() {
        if (this.equipped) return;
        // A character counts as stuck if it stays put while in frameSet 12, or stands in frameSet
        // 0 on a tile without bit 2.
        if (this.frameSet == 12 && this.menuSelection == this.posX && this.menuPage == this.posY) {
            this.menuRow++;
        } else if (this.frameSet == 0 && (TileMap.tileAt(this.posX, this.posY) & 2) != 2) {
            this.menuRow++;
        } else {
            this.menuRow = 0;
        }
        // Recovery needs two stuck ticks in a row, so a single odd tick does not move the
        // character.
        if (this.menuRow > 1) {
            // scan downwards for the first free tile and move the character there
            for (int probeY = this.posY; probeY < this.posY + 150; probeY += 24) {
                if ((TileMap.tileAt(this.posX, probeY) & 2) != 2) {
                    int dodgeBaseline = TileMap.tileStart(probeY) + 24;
                    // A gap over one tile is closed by half per call, e.g. a 60 px gap moves the
                    // character 30 px. Nearer ground is reached at once, with a full reset to
                    // state 1.
                    if (dodgeBaseline - this.posY > 24) {
                        this.posY += (dodgeBaseline - this.posY) / 2;
                        if (!this.attacking && !this.casting) {
                            this.frameSet = 12;
                        }
                        this.collidables.removeAllElements();
                        this.activeDialog = null;
                    } else {
                        this.state = 1;
                        this.collidables.removeAllElements();
                        this.activeDialog = null;
                        this.velX = 0;
                        this.velY = 0;
                        this.animFrame = 0;
                        this.baseAttack = 0;
                        this.baseDefense = 0;
                        this.menuRow = 0;
                        this.spawnX = 0;
                        this.spawnY = 0;
                        this.posY = dodgeBaseline;
                    }
                    // Recorded on both branches so the new height counts as the last ground.
                    this.cachedHeight = this.posY;
                    return;
                }
            }
        }
    }

    private void updateState() {
        if (this.state == 14 || this.state == 5) return;
        // A held monster whose status is 0 ends the skill early; the held monster and any hit list
        // are dropped too.
        if (this.currentSkill != null && this.holdItem != null && this.holdItem.state == 0) {
            if (!this.equipped) {
                if ((TileMap.tileAt(this.posX, this.posY) & 2) == 2) {
                    resetAnimState();
                } else {
                    this.state = 6;
                }
            }
            this.skillIndex = 0;
            this.currentSkill = null;
            this.clickAnim = null;
            this.effectB = null;
            this.effectA = null;
            this.dragDy = 0;
            this.dragDx = 0;
            this.effectFrameA = 0;
            this.holdItem = null;
            this.projectiles = null;
            this.charSkillEffect = null;
        }
        // The skill ends once every frame has played, unless a charSkillEffect keeps it alive.
        if (this.currentSkill != null && this.charSkillEffect == null && this.skillIndex >= currentFrames().length) {
            if (!this.equipped) {
                if ((TileMap.tileAt(this.posX, this.posY) & 2) == 2) {
                    resetAnimState();
                } else {
                    this.state = 6;
                }
            }
            this.skillIndex = 0;
            this.currentSkill = null;
            this.clickAnim = null;
            this.effectB = null;
            this.effectA = null;
            this.dragDy = 0;
            this.dragDx = 0;
            this.effectFrameA = 0;
            this.charSkillEffect = null;
        }
        SkillFrame[] currentFrames = currentFrames();
        if (currentFrames != null) {
            // For the local character a type 2 skill sends useBuff at that frame and never runs
            // attemptAttack.
            if (this.equipped && this.activeAction.template.type == 2) {
                // The hit fires at frame length - length/3, e.g. 9 frames give frame 6 and 10
                // frames give frame 7.
                if (this.skillIndex == currentFrames.length - (currentFrames.length / 3)) {
                    NetworkService.getInstance().useBuff();
                    syncLevel();
                }
                return;
            }
            if ((this.holdItem != null || !this.equipped && this.target != null || this.equipped && this.target != null && canAttack(this.target))
                    && this.charSkillEffect == null
                    && this.skillIndex == currentFrames.length - (currentFrames.length / 3)) {
                attemptAttack();
                if (this.equipped) {
                    syncLevel();
                }
            }
        }
    }

    public final void syncLevel() {
        // Runs at most once per 500 ms. stateStart starts at 0, so the first call always passes.
        if (System.currentTimeMillis() - this.stateStart > 500L) {
            if (this.lastOwner != null && this.activeAction.template.type != 1 && this.lastOwner != null) {
                this.activeAction = this.lastOwner;
                NetworkService.getInstance().selectSkill(this.activeAction.template.id);
            }
            if (this.isHovered) {
                if (this.lastOwner != null) {
                    this.activeAction = this.lastOwner;
                    NetworkService.getInstance().selectSkill(this.activeAction.template.id);
                }
            } else if (GameScreen.controlMode != 1) {
                this.lastOwner = this.activeAction;
            }
            this.stateStart = System.currentTimeMillis();
        }
    }

    private void walk() {
        this.animFrame++;
        if (this.facing == 1) {
            // Bit 4 marks a wall on the right and bit 8 a wall on the left, checked at body-middle
            // height.
            if ((TileMap.tileAt(this.posX + this.halfWidth, this.posY - this.effectYOffset) & 4) == 4) {
                this.velX = 0;
            }
        } else if ((TileMap.tileAt(this.posX - this.halfWidth, this.posY - this.effectYOffset) & 8) == 8) {
            this.velX = 0;
        }
        // A bit 8192 tile at head height starts a fall when there is no floor (bit 2) underfoot.
        // Otherwise the character is held at the tile top.
        if (this.posY > this.bodyHeight && TileMap.hasFlag(this.posX, this.posY - this.bodyHeight, 8192)) {
            if (!TileMap.hasFlag(this.posX, this.posY, 2)) {
                this.state = 4;
                this.animFrame = 0;
                this.baseAttack = 0;
                this.velY = 1;
            } else {
                this.posY = TileMap.tileStart(this.posY);
            }
        }
        this.posX += this.velX;
        this.posY += this.velY;
        if (this.posY < 0) {
            this.velY = 0;
            this.posY = 0;
        }
        // Standing with no floor underfoot starts a fall, with horizontal speed half of
        // getEffectiveAgility() in the facing direction.
        if (this.velY == 0) {
            if ((TileMap.tileAt(this.posX, this.posY) & 2) != 2) {
                this.state = 4;
                this.velX = (getEffectiveAgility() >> 1) * this.facing;
                this.baseAttack = 0;
                this.animFrame = 0;
            }
        } else if (this.velY < 0) {
            // Upward speed decays by 1 per tick and jumps from -1 straight to 1, so the character
            // never hangs at 0.
            this.velY++;
            if (this.velY == 0) {
                this.velY = 1;
            }
        } else {
            // Falling speed grows by 1 every fifth air tick and is capped at 3.
            if (this.velY < 20 && this.animFrame % 5 == 0) {
                this.velY++;
            }
            if (this.velY > 3) {
                this.velY = 3;
            }
            if ((TileMap.tileAt(this.posX, this.posY + 3) & 2) == 2 && this.posY <= TileMap.tileStart(this.posY + 3)) {
                this.velY = 0;
                this.velX = 0;
                this.posY = TileMap.tileStart(this.posY + 3);
            }
            // A bit 64 tile entered more than 8 px deep ends in state 11 at 12 px into the tile.
            // The early return skips the friction below.
            if (TileMap.hasFlag(this.posX, this.posY, 64) && this.posY % TileMap.tileSize > 8) {
                this.state = 10;
                this.velX = this.facing << 1;
                this.velY >>= 2;
                this.posY = TileMap.tileStart(this.posY) + 12;
                this.state = 11;
                return;
            }
            if (TileMap.hasFlag(this.posX, this.posY, 2048)) {
                this.state = 11;
                return;
            }
        }
        // Horizontal friction: speed moves 1 toward 0 each tick.
        if (this.velX > 0) {
            this.velX--;
        } else if (this.velX < 0) {
            this.velX++;
        }
    }

    private void stopMoving() {
        this.state = 6;
        this.velX = 0;
        this.velY = 0;
        this.baseAttack = 0;
        this.animFrame = 0;
    }

    /**
     * For Integer.MIN_VALUE the negation overflows and the result stays negative.
     */
    private static int abs(int i) {
        return i > 0 ? i : -i;
    }

    private void fall() {
        // Within 4 px of the map bottom, falling stops rather than leaving the map.
        if (this.posY + 4 >= TileMap.mapHeight) {
            resetAnimState();

            this.velY = 0;
            this.velX = 0;
            return;
        }

        // Only an exact tile boundary (posY a multiple of 24) over floor counts as landing here.
        if (this.posY % 24 == 0 && ((TileMap.tileAt(this.posX, this.posY) & 2) == 2)) {
            if (this.equipped) {
                this.velY = 0;
                this.velX = 0;
                this.baseAttack = 0;
                this.animFrame = 0;
                resetAnimState();
                return;
            }
            stopMoving();
            this.frameSet = 0;
            GameCanvas.getInstance().addFootstep(-1, this.posX - -8, this.posY);
            GameCanvas.getInstance().addFootstep(1, this.posX - 8, this.posY);
        }
        // Default falling frame; the checks below may replace it in the same tick.
        this.frameSet = 12;
        this.posX += this.velX;

        // While heading to activeDialog, velX is trimmed so the character never overshoots its x
        // and never moves away from it.
        if (!this.equipped && this.activeDialog != null) {
            int dxToRegion = this.activeDialog.x - this.posX;

            if (dxToRegion > 0) {
                if (this.velX > dxToRegion) {
                    this.velX = dxToRegion;
                }
                if (this.velX < 0) {
                    this.velX = dxToRegion;
                }
            } else if (dxToRegion < 0) {
                if (this.velX < dxToRegion) {
                    this.velX = dxToRegion;
                }
                if (this.velX > 0) {
                    this.velX = dxToRegion;
                }
            } else {
                this.velX = dxToRegion;
            }

        }
        this.posY += this.velY;
        // Falling speed grows by 1 per tick up to 20.
        if (this.velY < 20) {
            this.velY++;
        }
        if (this.facing == 1) {
            // On hitting a wall, the character is pushed back so its half width touches the wall
            // and horizontal speed is dropped.
            if ((TileMap.tileAt(this.posX + this.halfWidth, this.posY - 1) & 4) == 4 && this.posX <= TileMap.tileStart(this.posX + this.halfWidth) + 12) {
                this.posX = TileMap.tileStart(this.posX + this.halfWidth) - this.halfWidth;
                this.velX = 0;
            }

        } else if ((TileMap.tileAt(this.posX - this.halfWidth, this.posY - 1) & 8) == 8 && this.posX >= TileMap.tileStart(this.posX - this.halfWidth) + 12) {
            this.posX = TileMap.tileStart(this.posX + 24 - this.halfWidth) + this.halfWidth;
            this.velX = 0;
        }

        // Landing needs a speed over 4 and a floor no higher than landingY, when landingY is set;
        // slower contact keeps falling.
        if (this.velY > 4 && (this.landingY == 0 || this.landingY <= TileMap.tileStart(this.posY + 3)) && (TileMap.tileAt(this.posX, this.posY + 3) & 2) == 2) {
            if (this.equipped) {
                this.landingY = 0;
                this.velY = 0;
                this.velX = 0;
                this.baseAttack = 0;
                this.animFrame = 0;
                this.posY = TileMap.tileStart(this.posY + 3);
                resetAnimState();
                GameCanvas.getInstance().addFootstep(-1, this.posX - -8, this.posY);
                GameCanvas.getInstance().addFootstep(1, this.posX - 8, this.posY);
                return;
            }
            stopMoving();
            this.posY = TileMap.tileStart(this.posY + 3);
            this.frameSet = 0;
            GameCanvas.getInstance().addFootstep(-1, this.posX - -8, this.posY);

            GameCanvas.getInstance().addFootstep(1, this.posX - 8, this.posY);


        } else {
            // For baseAttack 1 the frame follows velY from 3 down to 0; other speeds keep frameSet
            // 12.
            if (this.baseAttack == 1) {
                if (this.velY == 3) {
                    this.frameSet = 11;

                } else if (this.velY == 2) {

                    this.frameSet = 8;

                } else {

                    if (this.velY == 1) {
                        this.frameSet = 9;

                    } else if (this.velY == 0) {

                        this.frameSet = 10;
                    }
                }
            } else {
                this.frameSet = 12;
            }
            // A fast fall into a bit 64 tile cuts speed to a quarter, e.g. 12 becomes 3, and
            // settles 12 px into the tile.
            if (this.velY > 6 && TileMap.hasFlag(this.posX, this.posY, 64) && this.posY % TileMap.tileSize > 8) {

                this.posY = TileMap.tileStart(this.posY) + 8;
                this.state = 10;

                this.velX = this.facing << 1;

                this.velY = (this.velY >> 2);
                this.posY = TileMap.tileStart(this.posY) + 12;
            }
            if (!this.equipped) {
                if ((TileMap.tileAt(this.posX, this.posY + 1) & 2) == 2) {

                    this.frameSet = 0;
                }
                // Falling past the dialog region's y cancels the approach and stops.
                if (this.activeDialog != null && this.posY > this.activeDialog.y) {
                    stopMoving();
                }
            }
        }
    }

    private void climb() {
        this.posY += this.velY;
        // Climbing speed grows only on even tick counts, half the rate of fall().
        if (this.velY < 20 && GameCanvas.tick % 2 == 0) {
            this.velY++;
        }
        this.frameSet = 7;
        // Going past the map bottom, or touching a bit 2048 tile, sets hp to 0 and state 5.
        if (this.posY >= TileMap.mapHeight) {
            this.currentHp = 0;
            this.state = 5;
        } else if (TileMap.hasFlag(this.posX, this.posY, 2)) {
            resetAnimState();

            this.velY = 0;
            this.velX = 0;
            this.baseAttack = 0;
            this.animFrame = 0;
            this.posY = TileMap.tileStart(this.posY);
        } else if (TileMap.hasFlag(this.posX, this.posY, 2048)) {
            this.currentHp = 0;
            this.state = 5;
        }
    }

    /**
     * resetSpeed also recomputes agility and bodyId; markSpeedReset only sets
     * goldMax.
     */
    public final void resetSpeed() {
        this.goldMax = 15;
        updateSpeedA();
        updateSpeedB();
    }

    public final void markSpeedReset() {
        this.goldMax = 15;
    }

    public static LookSet idleAction(int i) {
        // If GameScreen.sprites is null or too short, this returns null instead of throwing.
        try {
            return i == 0 ? GameScreen.sprites[27] : GameScreen.sprites[2];
        } catch (Exception e) {
            return null;
        }
    }

    public final void updateSpeedA() {
        if (this.speed == 0) {
            this.agility = 10;
        } else {
            this.agility = 1;
        }
    }

    public final void updateSpeedB() {
        if (this.speed == 0) {
            this.bodyId = 9;
        } else {
             this.bodyId = 0;
        }
    }

    public final void useSkill(Skill skillData, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.equipped) {
            // Cooldown and mp apply only to the local character. A blocked use sets onCooldown and
            // does not start the skill.
            if (currentTimeMillis - this.activeAction.lastUseTime < this.activeAction.cooldown) {
                this.activeAction.onCooldown = true;
                return;
            }
            this.activeAction.lastUseTime = currentTimeMillis;
            this.currentMp -= this.activeAction.mpCost;
            // Mp never goes below 0, even when the cost is higher than the mp left.
            if (this.currentMp < 0) {
                this.currentMp = 0;
            }
        }
        startSkill(skillData, i);
    }

    /**
     * Clears every per-skill counter and effect so a new skill never resumes the old animation.
     */
    public final void startSkill(Skill skillData, int phase) {
        this.currentSkill = skillData;
        this.pageTicks = phase;
        this.skillIndex = 0;
        this.offsetYC = 0;
        this.holdTicks = 0;
        this.offsetYA = 0;
        this.offsetXC = 0;
        this.offsetXB = 0;
        this.distanceDelta = 0;
        this.dragDy = 0;
        this.dragDx = 0;
        this.effectFrameA = 0;
        this.effectA = null;
        this.effectB = null;
        this.clickAnim = null;
    }

    private SkillFrame[] currentFrames() {
        if (this.currentSkill == null) {
            return null;
        }
        // Phase 0 plays frames; any other phase plays altFrames.
        return this.pageTicks == 0 ? this.currentSkill.frames : this.currentSkill.altFrames;
    }

    public final void attemptAttack() {
        try {
            if (this.equipped) {
                if (this.activeAction.template.type == 2) {
                    return;
                }
                // Skill 42 sets invulnerable and records its start time when it is not already
                // active.
                if (this.activeAction.template.id == 42 && !this.activeAction.isActive()) {
                    this.invulnerable = true;
                    this.lastFrameMs = System.currentTimeMillis();
                }
                if (this.currentSkill == null || (this.holdItem == null && (this.target == null || !canAttack(this.target)))) {
                    return;
                }
                // While a script is running, the skill is handed to the script handler and no hit
                // is sent.
                if (ScriptMode.current != null) {
                    ScriptHandler.onSkill(this.currentSkill);
                    return;
                }

                int maxDx = this.activeAction.getLeftValue();
                int maxDy = this.activeAction.getRightValue();
                ObjectList collectedItems = new ObjectList();
                ObjectList collectedChars = new ObjectList();

                if (this.target != null) {
                    collectedChars.addElement(this.target);
                    // The primary target already counts toward maxTargets, so at most maxTargets
                    // minus one extra characters are added. Extras must lie inside the rangeX by
                    // rangeY box around the target and on the side this character faces.
                    for (int i = 0; i < GameScreen.characters.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i++) {
                        GameCharacter enemy = (GameCharacter) GameScreen.characters.elementAt(i);
                        if (enemy.state != 14 && enemy.state != 5 && enemy.state != 15 && !enemy.dead && !enemy.equals(this.target) && canAttack(enemy) && this.target.posX - maxDx <= enemy.posX && enemy.posX <= this.target.posX + maxDx && this.target.posY - maxDy <= enemy.posY && enemy.posY <= this.target.posY + maxDy && ((this.facing == -1 && enemy.posX <= this.posX) || (this.facing == 1 && enemy.posX >= this.posX))) {
                            collectedChars.addElement(enemy);
                        }
                    }
                    // Monsters with status 0 or 1 are skipped; the shared maxTargets budget counts
                    // characters already collected.
                    for (int i2 = 0; i2 < GameScreen.mobs.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i2++) {
                        Mob pickup = (Mob) GameScreen.mobs.elementAt(i2);
                        if (pickup.state != 1 && pickup.state != 0 && this.target.posX - maxDx <= pickup.x && pickup.x <= this.target.posX + maxDx && this.target.posY - maxDy <= pickup.y && pickup.y <= this.target.posY + maxDy && ((this.facing == -1 && pickup.x <= this.posX) || (this.facing == 1 && pickup.x >= this.posX))) {
                            collectedItems.addElement(pickup);
                        }
                    }
                } else if (this.holdItem != null && this.holdItem.state != 1 && this.holdItem.state != 0) {
                    collectedItems.addElement(this.holdItem);
                    for (int i3 = 0; i3 < GameScreen.mobs.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i3++) {
                        Mob pickup2 = (Mob) GameScreen.mobs.elementAt(i3);
                        // Monsters near a held monster use a fixed box of 100 px each way in x and
                        // 50 px in y, not the skill's range.
                        if (pickup2.state != 1 && pickup2.state != 0 && !pickup2.equals(this.holdItem) && this.holdItem.x - 100 <= pickup2.x && pickup2.x <= this.holdItem.x + 100 && this.holdItem.y - 50 <= pickup2.y && pickup2.y <= this.holdItem.y + 50) {
                            collectedItems.addElement(pickup2);
                        }
                    }
                    for (int i4 = 0; i4 < GameScreen.characters.size() && collectedItems.size() + collectedChars.size() < this.activeAction.maxTargets(); i4++) {
                        GameCharacter enemy2 = (GameCharacter) GameScreen.characters.elementAt(i4);
                        // Another character qualifies when the attackStyle pairs match (4 with 5,
                        // 3 with anyone, 1 with 1) or its id equals dotDamage or frozenTicks. That
                        // id match applies only while the field is not negative.
                        if (enemy2.state != 14 && enemy2.state != 5 && enemy2.state != 15 && !enemy2.dead && ((this.attackStyle == 4 && enemy2.attackStyle == 5) || (this.attackStyle == 5 && enemy2.attackStyle == 4) || enemy2.attackStyle == 3 || this.attackStyle == 3 || (enemy2.attackStyle == 1 && this.attackStyle == 1) || (this.dotDamage >= 0 && this.dotDamage == enemy2.cooldown) || (this.frozenTicks >= 0 && this.frozenTicks == enemy2.cooldown)) && this.holdItem.x - maxDx <= enemy2.posX && enemy2.posX <= this.holdItem.x + maxDx && this.holdItem.y - maxDy <= enemy2.posY && enemy2.posY <= this.holdItem.y + maxDy && ((this.facing == -1 && enemy2.posX <= this.posX) || (this.facing == 1 && enemy2.posX >= this.posX))) {
                            collectedChars.addElement(enemy2);
                        }
                    }
                }

                // Monsters fill the first slots and characters follow, the same order as the two
                // lists passed to sendAttack.
                this.projectiles = new SkillHit[collectedItems.size() + collectedChars.size()];
                for (int i5 = 0; i5 < collectedItems.size(); i5++) {
                    this.projectiles[i5] = new SkillHit();
                    // effectIndex is 1-based; an index of 0 throws, and the catch below only logs
                    // it.
                    this.projectiles[i5].animation = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                    this.projectiles[i5].monster = (Mob) collectedItems.elementAt(i5);
                }
                for (int i6 = 0; i6 < collectedChars.size(); i6++) {
                    this.projectiles[i6 + collectedItems.size()] = new SkillHit();
                    this.projectiles[i6 + collectedItems.size()].animation = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                    this.projectiles[i6 + collectedItems.size()].character = (GameCharacter) collectedChars.elementAt(i6);
                }
                if (this.projectiles.length > 1) {
                    Point srcPt = new Point();
                    if (this.projectiles[0].monster != null) {
                        srcPt = new Point(this.projectiles[0].monster.x, this.projectiles[0].monster.y);
                    } else if (this.projectiles[0].character != null) {
                        srcPt = new Point(this.projectiles[0].character.posX, this.projectiles[0].character.posY);
                    }
                    ObjectList dstPts = new ObjectList();
                    // The link effect starts at the first hit and reaches at most six others,
                    // because the loop breaks after index 6.
                    for (int i7 = 1; i7 < this.projectiles.length; i7++) {
                        if (this.projectiles[i7].monster != null) {
                            dstPts.addElement(new Point(this.projectiles[i7].monster.x, this.projectiles[i7].monster.y));
                        } else if (this.projectiles[i7].character != null) {
                            dstPts.addElement(new Point(this.projectiles[i7].character.posX, this.projectiles[i7].character.posY));
                        }
                        if (i7 > 5) {
                            break;
                        }
                    }
                    LinkEffect.create(dstPts, srcPt, getHealthBarColor());
                }
                // 1 means the attack centres on a held monster, 2 on a character target, 0 on
                // neither.
                int weaponType = 0;
                if (this.holdItem != null) {
                    weaponType = 1;
                } else if (this.target != null) {
                    weaponType = 2;
                }
                if (this.equipped) {
                    NetworkService.getInstance().sendAttack(collectedItems, collectedChars, weaponType);
                }
            } else if (this.currentSkill != null && (this.holdItem != null || this.target != null)) {
                // The non-equipped path uses the prepared questList and teamMembers as they stand
                // and sets them to null, so each list drives only one attack.
                if (this.questList != null && this.teamMembers != null) {
                    this.projectiles = new SkillHit[this.questList.length + this.teamMembers.length];
                    for (int i8 = 0; i8 < this.questList.length; i8++) {
                        this.projectiles[i8] = new SkillHit();
                        this.projectiles[i8].animation = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i8].monster = this.questList[i8];
                    }
                    for (int i9 = 0; i9 < this.teamMembers.length; i9++) {
                        this.projectiles[i9 + this.questList.length] = new SkillHit();
                        this.projectiles[i9 + this.questList.length].animation = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i9 + this.questList.length].character = this.teamMembers[i9];
                    }
                    this.questList = null;
                    this.teamMembers = null;
                } else if (this.questList != null) {
                    this.projectiles = new SkillHit[this.questList.length];
                    for (int i10 = 0; i10 < this.questList.length; i10++) {
                        this.projectiles[i10] = new SkillHit();
                        this.projectiles[i10].animation = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i10].monster = this.questList[i10];
                    }
                    this.questList = null;
                } else if (this.teamMembers != null) {
                    this.projectiles = new SkillHit[this.teamMembers.length];
                    for (int i11 = 0; i11 < this.teamMembers.length; i11++) {
                        this.projectiles[i11] = new SkillHit();
                        this.projectiles[i11].animation = GameScreen.skillEffects[this.currentSkill.effectIndex - 1];
                        this.projectiles[i11].character = this.teamMembers[i11];
                    }
                    this.teamMembers = null;
                }
                if (this.projectiles.length > 1 && this.projectiles[0] != null) {
                    Point srcPt2 = new Point();
                    if (this.projectiles[0].monster != null) {
                        srcPt2 = new Point(this.projectiles[0].monster.x, this.projectiles[0].monster.y);
                    } else if (this.projectiles[0].character != null) {
                        srcPt2 = new Point(this.projectiles[0].character.posX, this.projectiles[0].character.posY);
                    }
                    ObjectList dstPts2 = new ObjectList();
                    for (int i12 = 1; i12 < this.projectiles.length; i12++) {
                        if (this.projectiles[i12].monster != null) {
                            dstPts2.addElement(new Point(this.projectiles[i12].monster.x, this.projectiles[i12].monster.y));
                        } else if (this.projectiles[i12].character != null) {
                            dstPts2.addElement(new Point(this.projectiles[i12].character.posX, this.projectiles[i12].character.posY));
                        }
                        if (i12 > 5) {
                            break;
                        }
                    }
                    LinkEffect.create(dstPts2, srcPt2, getHealthBarColor());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean isAttackingLeft() {
        return this.slots != null && this.slots[4] != null && this.slots[4].template != null && (this.slots[4].template.id == 443 || this.slots[4].template.id == 523);
    }

    public final boolean isAttackingRight() {
        return this.slots != null && this.slots[4] != null && this.slots[4].template != null && (this.slots[4].template.id == 485 || this.slots[4].template.id == 524);
    }

    public final boolean isInView() {
        // The lower edge allows 30 px below the screen, so characters just under the view still
        // count as in view.
        return this.posX >= GameScreen.cameraX && this.posX <= GameScreen.cameraX + GameCanvas.screenWidth && this.posY >= GameScreen.cameraY && this.posY <= GameScreen.cameraY + GameScreen.viewHeight + 30;
    }


    public void update() {
        menuSelection = posX;
        menuPage = posY;
        if (equipped && currentHp > 0) {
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

        if (pet != null) {
            if (pet.templateId != 122 && pet.templateId != 70
                    && (pet.getTemplate() == null || pet.getTemplate().type != 1)) {
                // follows behind the character
                if (pet.state != 3) {
                    if (facing == -1) {
                        pet.targetX = posX + 20;
                        pet.targetY = posY;
                        pet.direction = facing;
                        pet.y = posY - 20;
                    } else {
                        pet.targetX = posX - 20;
                        pet.targetY = posY;
                        pet.direction = facing;
                        pet.y = posY - 20;
                    }

                    int xdi = pet.targetX - pet.x;
                    int ydi = pet.targetY - pet.y;
                    // Within 50 px the pet snaps straight onto its target. Beyond that it closes a
                    // tenth of the gap per tick, for example a 120 px gap moves 12 px.
                    if (xdi <= 50 && xdi >= -50) {
                        pet.x += xdi;
                    } else {
                        pet.x += xdi / 10;
                    }
                    if (ydi > 50 || ydi < -50) {
                        pet.y += ydi / 10;
                    }
                }
                pet.update();
            } else {
                // hovers above the character
                if (pet.state != 3) {
                    // This sways the target over a six-tick cycle: tick % 6 of 0 to 5 gives
                    // offsets of +18, +12, +6, 0, −6 and −12 px.
                    pet.targetX = posX + (3 - GameCanvas.tick % 6) * 6;
                    pet.targetY = posY - 60;

                    int xdi = pet.targetX - pet.x;
                    int ydi = pet.targetY - pet.y;
                    // In hover mode the pet only catches up when it is more than 50 px off, by a
                    // tenth per tick.
                    if (xdi > 50 || xdi < -50) {
                        pet.x += xdi / 10;
                    }
                    if (ydi > 50 || ydi < -50) {
                        pet.y += ydi / 10;
                    }
                }
                pet.update();
            }
        }

        isPlaying = false;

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
                if (castIcons[1] == 1737) {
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
        // maxHp 1000 and threshold 30, healing starts below 300. States 5 and 14 are the
        // death slide and its end state (see case 5), and potions wait at least 3000 ms apart.
        if (equipped && autoHeal && PopupDialog.current == null && currentHp < maxHp * healthThreshold / 100
                && System.currentTimeMillis() - lastTeleport > 3000L && state != 14
                && state != 5 && currentHp > 0) {
            if (activeEffects.size() == 0) {
                // This loop only confirms that a usable type-16 potion at or below zone exists.
                // useHpPotion takes no slot.
                for (int i = 0; i < bag.length; i++) {
                    Item item;
                    if ((item = bag[i]) != null && item.template.type == 16 && item.template.level <= zone) {
                        GameScreen.useHpPotion();
                        lastTeleport = System.currentTimeMillis();
                        break;
                    }
                }
            } else {
                // only when none of the active effects is of type 17
                for (int i = 0; i < activeEffects.size()
                        && ((Effect) getInstance().activeEffects.elementAt(i)).template.type != 17; i++) {
                    if (i == activeEffects.size() - 1) {
                        GameScreen.useHpPotion();
                        lastTeleport = System.currentTimeMillis();
                    }
                }
            }
        }
        // This runs every tenth tick. The potion must be type 18 with a level exactly equal to
        // grabItemId, and the bag index is sent as the slot.
        if (equipped && autoPickup && GameCanvas.tick % 10 == 0 && !GameScreen.busy && state != 14
                && state != 5 && currentHp > 0) {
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
                && getInstance().state != 14 && getInstance().state != 5 && currentHp > 0
                && System.currentTimeMillis() - frameStartMs > 500L) {
            for (int i = 0; i < inventory.size(); i++) {
                boolean sh = false;
                Action itm;
                if (((itm = (Action) inventory.elementAt(i)).template.id < 67 || itm.template.id > 72)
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
        // The autoMana flag gates mana potions, checked every fourth tick against manaThreshold
        // percent of maxMp.
        if (equipped && autoMana && PopupDialog.current == null && currentMp < maxMp * manaThreshold / 100
                && GameCanvas.tick % 4 == 0 && state != 14 && state != 5 && currentHp > 0) {
            GameScreen.useMpPotion();
        }

        GameCharacter monster;
        // Only class id 6 takes this path. lastClickY is used as the id passed to findCharacter.
        // It fires once that character is dead or dying, or when eventPending is set.
        if (equipped && autoTarget && charClass.id == 6 && lastClickY > 0 && getInstance().state != 14
                && getInstance().state != 5 && (monster = GameScreen.findCharacter(lastClickY)) != null
                && (monster.currentHp <= 0 || monster.state == 14 || monster.state == 5 || eventPending)) {
            for (int i = 0; i < inventory.size(); i++) {
                Action itm;
                if ((itm = (Action) getInstance().inventory.elementAt(i)) != null && itm.template.type == 4) {
                    // Only the first type-4 skill is tried. Whether it is in range or not, the
                    // loop breaks after it.
                    if (MathUtil.abs(posX - monster.posX) < itm.getLeftValue()
                            && MathUtil.abs(posY - monster.posY) < itm.getRightValue()) {
                        getInstance().activeAction = itm;
                        GameScreen.getInstance().useSkillOn(lastClickY);
                        eventPending = false;
                        syncLevel();
                        break;
                    }
                    InfoMessage.show(Texts.targetOutOfRange, 20, GameFont.alert);
                    break;
                }
            }
        }

        if (currentHp > 0) {
            for (int i = 0; i < activeEffects.size(); i++) {
                Effect eff;
                // Types 0 and 12 add amount to both hp and mana. Types 4 and 17 add it to hp only.
                // Type 13 drains 3% of maxHp per effect tick, for example 15 of 500, but
                // never below 1 hp. Type 7 only raises isPlaying.
                if ((eff = (Effect) activeEffects.elementAt(i)).template.type != 0 && eff.template.type != 12) {
                    if (eff.template.type != 4 && eff.template.type != 17) {
                        if (eff.template.type == 13) {
                            if (GameCanvas.effectTick) {
                                currentHp -= maxHp * 3 / 100;
                                if (currentHp <= 0) {
                                    currentHp = 1;
                                }
                            }
                        } else if (eff.template.type == 7) {
                            isPlaying = true;
                        }
                    } else if (GameCanvas.effectTick) {
                        currentHp += eff.amount;
                    }
                } else if (GameCanvas.effectTick) {
                    currentHp += eff.amount;
                    currentMp += eff.amount;
                }
            }
            // dialogIndex counts consecutive updates with a type-7 effect and resets on the
            // first update without one.
            if (isPlaying) {
                dialogIndex++;
            } else {
                dialogIndex = 0;
            }
            // hpRegen and mpRegen are added on each regen tick. The clamps after
            // them catch overshoot from every gain above.
            if (hpRegen > 0 && GameCanvas.regenTick) {
                currentHp += hpRegen;
            }
            if (mpRegen > 0 && GameCanvas.regenTick) {
                currentMp += mpRegen;
            }
            if (currentHp > maxHp) {
                currentHp = maxHp;
            }
            if (currentMp > maxMp) {
                currentMp = maxMp;
            }
        }

        if (followCamera) {
            // The camera leads by cameraLead in the facing direction.
            GameScreen.cameraX = posX - GameScreen.screenCenterX + GameScreen.cameraLead * facing;
            GameScreen.cameraY = posY - GameScreen.screenCenterY;
        }

        scrollOffset = (scrollOffset + 1) % 100;
        if (equipped) {
            if (target != null && (target.dead2() || !GameScreen.characters.contains(target))) {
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
            // rest of update, including the base update.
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
            if (waypointsClear) {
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
                    velX = getEffectiveAgility() * facing;
                    velY = 0;
                }
            }
            chooseTarget();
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
                        if ((TileMap.tileAt(posX, posY) & 2) == 2) {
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
                        if ((TileMap.tileAt(posX, posY) & 2) == 2) {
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
                    // empties the queue and idles. The return skips the base update this tick.
                    if (collidables.size() > 5) {
                        // too far behind: jump straight to the last waypoint
                        activeDialog = (Position) collidables.lastElement();
                        collidables.removeElementAt(0);
                        posX = activeDialog.x;
                        posY = activeDialog.y;
                        collidables.removeAllElements();
                        state = 6;
                        activeDialog = null;
                        return;
                    }
                    activeDialog = (Position) collidables.firstElement();
                    collidables.removeElementAt(0);
                    // Kind 2 walks at speed 5. Kind 3 jumps with velY −10. Kind 4 falls. Any other
                    // kind teleports. When dx is 0, facing keeps its old value.
                    if (activeDialog.z == 2) {
                        state = 2;
                        if (posX - activeDialog.x > 0) {
                            facing = -1;
                        } else if (posX - activeDialog.x < 0) {
                            facing = 1;
                        }
                        velX = 5 * facing;
                        velY = 0;
                    } else if (activeDialog.z == 3) {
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
                    } else if (activeDialog.z == 4) {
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
                cachedWidth = posX;
                cachedHeight = posY;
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
                    cachedWidth = posX;
                    cachedHeight = posY;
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
                            if (castIcons[castLevel] == 1737) {
                                hitX = posX + 21 + 4;
                                hitY = posY - 19;
                            } else {
                                hitX = posX + 21 + 4;
                                hitY = posY - 16;
                            }
                        } else if (castIcons[castLevel] == 1737) {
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
                    if ((TileMap.tileAt(posX, posY - 1) & 0x40) == 64) {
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
                                    posX = TileMap.tileStart(posX + halfWidth) - halfWidth;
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
                                posX = TileMap.tileStart(posX - halfWidth - 1) + TileMap.tileSize + halfWidth;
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
                        distanceDelta = MathUtil.abs(posX - cachedWidth);
                        offsetYA = MathUtil.abs(posY - cachedHeight);
                        distanceDelta = distanceDelta > offsetYA ? distanceDelta : offsetYA;
                        if (equipped && distanceDelta > 150 || !equipped && distanceDelta > 40) {
                            casting = true;
                            EffectManager.addCharacterEffect(60, this, 1);
                        }
                        offsetYA = 0;
                        distanceDelta = 0;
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
                    if ((TileMap.tileAt(posX, posY) & 2) != 2) {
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
                    if (casting && slots[4].upgrade >= 4 && getClassGroup() > 0 && GameCanvas.tick % 8 == 0) {
                        if (getClassGroup() == 1) {
                            EffectManager.addEffect(116, effPosX, effPosY, 2);
                        } else if (getClassGroup() == 2) {
                            EffectManager.addEffect(117, effPosX, effPosY, 2);
                        } else if (getClassGroup() == 3) {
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
                        if ((TileMap.tileAt(posX + halfWidth, posY - 1) & 4) == 4
                                && posX <= TileMap.tileStart(posX + halfWidth) + 12) {
                            posX = TileMap.tileStart(posX + halfWidth) - halfWidth;
                            velX = 0;
                        }
                    } else if ((TileMap.tileAt(posX - halfWidth, posY - 1) & 8) == 8
                            && posX >= TileMap.tileStart(posX - halfWidth) + 12) {
                        posX = TileMap.tileStart(posX + 24 - halfWidth) + halfWidth;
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
                        setAnimation(60);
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
                        ((Position) collidables.firstElement()).kind = 4;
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
                            posX = TileMap.tileStart(posX + halfWidth) - halfWidth;
                        }
                    } else if (TileMap.hasFlag(posX - halfWidth - 1, posY - 1, 8)) {
                        velX = 0;
                        posX = TileMap.tileStart(posX - halfWidth - 1) + TileMap.tileSize + halfWidth;
                    }
                    posX += velX;
                    if (velX > 0) {
                        velX--;
                    } else if (velX < 0) {
                        velX++;
                    } else if (posX - savedX != 0) {
                        if (equipped && System.currentTimeMillis() - (createdAt + rangeLimit) >= 0L) {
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
        if (cooldowns != null) {
            // cooldowns holds a counter, x and y. An effect plays at the start, 10 ticks pass,
            // then the character moves and the effect plays again.
            if (cooldowns[0] == 0) {
                cooldowns[0]++;
                EffectManager.addCharacterEffect(60, this, 1);
            } else if (cooldowns[0] < 10) {
                cooldowns[0]++;
            } else {
                posX = cooldowns[1];
                posY = cooldowns[2];
                cooldowns = null;
                EffectManager.addCharacterEffect(60, this, 1);
                if (equipped) {
                    // The arrival skill plays its second phase when the landing spot has no ground,
                    // otherwise its first.
                    if ((TileMap.tileAt(posX, posY) & 2) != 2) {
                        state = 4;
                        getInstance().useSkill(GameScreen.constants[38], 1);
                    } else {
                        getInstance().useSkill(GameScreen.constants[38], 0);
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
            if (currentHp > 0) {
                state = 6;
            }
        }
        anchorY++;
        if (anchorY > 5) {
            anchorY = 0;
        }
        checkStuck();
        // This runs last so the base update sees every state change made above. The returns at lines
        // 434 and 540 skip it.
        super.update((byte) 0, state);
    }


    /**
     * Branch priority is state 14 first, then dead, then attacking, then casting, then the plain
     * pose split by facing. Slot 4's item type and level choose the sprite family inside the
     * attack and cast branches.
     */
    private void drawCharacter(Graphics gfx) {
        try {
            LookSet headSet = Assets.lookSets[category];
            LookSet bodySet = Assets.lookSets[bodyId];
            LookSet legSet = Assets.lookSets[agility];
            LookSet weaponSet = Assets.lookSets[goldMax];
            // Slot 11 of equippedItems overrides the head look and also writes its look back into
            // category, so the change outlasts this draw. equippedItems may be null, but when set it
            // needs at least 12 entries.
            if (equippedItems != null && equippedItems[11] != null) {
                headSet = Assets.lookSets[equippedItems[11].template.part];
                category = equippedItems[11].template.part;
            }
            // Fall back to the default look while any head part is missing or its sprite is not loaded.
            if (headSet.parts != null && headSet.parts.length >= 8) {
                // Only the head set is checked and replaced. The body, leg and weapon sets are
                // used as found, and a bad entry there throws into the catch below.
                for (int part = 0; part < headSet.parts.length; part++) {
                    if (headSet.parts[part] == null || !Sprites.isLoaded(headSet.parts[part].spriteId)) {
                        // The loop stops at the first bad part, and the whole head set is swapped
                        // for the default chosen by speed.
                        headSet = idleAction(speed);
                        break;
                    }
                }
            } else {
                headSet = idleAction(speed);
            }
            int[] attackFrames = headSet.parts[levelTable[frameSet][0][0]].spriteId <= 4 ? null
                : headSet.parts[levelTable[frameSet][0][0]].spriteId <= 4 ? null : getActionFrames();
            // && binds tighter than ||, so each state pair has its own tick divisor. States 1/6
            // advance every 10 ticks, 2/10 every 2, and 3/4 every 3. The whole group also requires
            // attackFrames to be non-null, so reloadTicks never moves without a list to wrap
            // against.
            if (((state == 1 || state == 6) && GameCanvas.tick % 10 == 0 || (state == 2 || state == 10) && GameCanvas.tick % 2 == 0
                    || GameCanvas.tick % 3 == 0 && (state == 4 || state == 3)) && attackFrames != null) {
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
                    if (slots[4].template.id == 485) {
                        if (slots[4].upgrade < 2) {
                            Sprites.draw(gfx, 1800, cachedWidth, cachedHeight, 2, 33);
                        } else {
                            Sprites.draw(gfx, 2063, cachedWidth, cachedHeight, 2, 33);
                        }
                    } else if (slots[4].template.id == 524) {
                        if (slots[4].upgrade < 2) {
                            Sprites.draw(gfx, 2067, cachedWidth, cachedHeight, 2, 33);
                        } else {
                            Sprites.draw(gfx, 2071, cachedWidth, cachedHeight, 2, 33);
                        }
                    }
                }
                // This overlay is drawn after the cached-position sprite, so it sits on top of it.
                Sprites.draw(gfx, 1040, posX, posY, 0, 33);
            } else if (dead) {
                // A dead hero draws nothing unless equipped is set. The marker sits 18 pixels
                // above posY.
                if (equipped) {
                    if (GameCanvas.tick % 50 == 48 || GameCanvas.tick % 50 == 90) {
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
                    if (slots[4].template.id == 485) {
                        if (slots[4].upgrade < 2) {
                            if (state == 1 || state == 6) {
                                // Offset 1 on ticks 13-19 of every 20, i.e. 7 of 20 ticks, giving
                                // a slow bob. The line below uses ticks 4-5 of every 6 for a
                                // faster one.
                                attackOffset = GameCanvas.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = GameCanvas.tick % 6 > 3 ? 1 : 0;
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
                                attackOffset = GameCanvas.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = GameCanvas.tick % 6 > 3 ? 1 : 0;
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
                    } else if (slots[4].template.id == 524) {
                        // Type 524 has three bands: level below 2, levels 2-3, and 4 or more. Only
                        // the top band draws the aura frames.
                        if (slots[4].upgrade < 2) {
                            if (state == 1 || state == 6) {
                                attackOffset = GameCanvas.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = GameCanvas.tick % 6 > 3 ? 1 : 0;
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
                        } else if (slots[4].upgrade >= 2 && slots[4].upgrade < 4) {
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
                                attackOffset = GameCanvas.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = GameCanvas.tick % 6 > 3 ? 1 : 0;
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
                                attackOffset = GameCanvas.tick % 20 > 12 ? 1 : 0;
                            } else if (state == 2 || state == 10) {
                                attackOffset = GameCanvas.tick % 6 > 3 ? 1 : 0;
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
                        castLevel = GameCanvas.tick % 20 > 12 ? 1 : 0;
                        // Negated, so in states 1/6 the head and frame are drawn 1 pixel lower
                        // (posY - animOffset) on the alternate pose. The other states raise them
                        // instead.
                        animOffset = -castLevel;
                    } else if (state == 2 || state == 10) {
                        // Splits each 12-tick cycle into four poses. Ticks 0-3 give level 0 with
                        // no lift, 4-6 give level 1 with lift 2, 7-9 give level 2 with lift 4, and
                        // 10-11 give level 3 with lift 2. For example, tick 31 gives 31 % 12 = 7,
                        // so level 2 with lift 4.
                        if (GameCanvas.tick % 12 <= 3) {
                            castLevel = 0;
                        } else if (GameCanvas.tick % 12 <= 6) {
                            castLevel = 1;
                            animOffset = 2;
                        } else if (GameCanvas.tick % 12 <= 9) {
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

                    if (slots[4].template.id == 523) {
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
                    } else if (slots[4].template.id == 443) {
                        // Type 443 at level 3 or more uses the alternate icon set plus a 3x3
                        // spark. The spark's source row is anchorY * 3 in sparkImage.
                        if (slots[4].upgrade >= 3) {
                            if (facing == 1) {
                                Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX + levelTable[frameSet][3][1] + weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 0, 0);
                                if (state == 3) {
                                    Sprites.draw(gfx, 2077, posX, posY, 0, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX + 21, posY - 30, 0);
                                } else if (state == 4) {
                                    Sprites.draw(gfx, 2076, posX, posY, 0, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX + 21, posY - 19, 0);
                                } else if (state != 1 && state != 6) {
                                    if (state == 2 || state == 10) {
                                        Sprites.draw(gfx, castIconsEnraged[castLevel], posX, posY - animOffset, 0, 33);
                                        // The spark's y comes from the same castLevel index as the
                                        // icon, so it tracks the icon's lift.
                                        gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX + 21, castOffsetYrml[castLevel], 0);
                                    }
                                } else {
                                    Sprites.draw(gfx, castLevel == 0 ? 2073 : 2072, posX, posY, 0, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX + 21, posY - 19, 0);
                                }

                                Sprites.draw(gfx, this.selectCode(), posX + weaponOffsetX + effectX * facing, posY - levelTable[0][0][2] + headSet.parts[levelTable[0][0][0]].dy - 12 - actionOffsetY - animOffset + effectY, 0, 17);
                                Sprites.draw(gfx, this.resolveFrameCode(), posX + weaponOffsetX + auraX * facing, posY - Sprites.height(this.getSpriteHeight()) - 9 - actionOffsetY - animOffset + actionCount, 0, 33);
                            } else {
                                Sprites.draw(gfx, weaponSet.parts[levelTable[frameSet][3][0]].spriteId, posX - levelTable[frameSet][3][1] - weaponSet.parts[levelTable[frameSet][3][0]].dx, posY - levelTable[frameSet][3][2] + weaponSet.parts[levelTable[frameSet][3][0]].dy - 10, 2, 24);
                                if (state == 3) {
                                    Sprites.draw(gfx, 2077, posX, posY, 2, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX - 23, posY - 30, 0);
                                } else if (state == 4) {
                                    Sprites.draw(gfx, 2076, posX, posY, 2, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX - 24, posY - 20, 0);
                                } else if (state != 1 && state != 6) {
                                    if (state == 2 || state == 10) {
                                        Sprites.draw(gfx, castIconsEnraged[castLevel], posX, posY - animOffset, 2, 33);
                                        gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX - 24, castOffsetYenr[castLevel], 0);
                                    }
                                } else {
                                    Sprites.draw(gfx, castLevel == 0 ? 2073 : 2072, posX, posY, 2, 33);
                                    gfx.drawRegion(Assets.sparkImage, 0, anchorY * 3, 3, 3, 0, posX - 24, posY - 20, 0);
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
                        if (slots[4].template.id == 485) {
                            // Facing 1 switches sprites above level 1. The left-facing branch
                            // below switches above level 0.
                            if (slots[4].upgrade <= 1) {
                                Sprites.draw(gfx, 1800, cachedWidth, cachedHeight, 2, 33);
                            } else {
                                Sprites.draw(gfx, 2063, cachedWidth, cachedHeight, 2, 33);
                            }
                        } else if (slots[4].template.id == 524) {
                            if (slots[4].upgrade <= 1) {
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
                        drawEffect(gfx, posX + 7, posY - 2);
                    }
                    Sprites.draw(gfx, headSet.parts[levelTable[frameSet][0][0]].spriteId, posX + levelTable[frameSet][0][1] + headSet.parts[levelTable[frameSet][0][0]].dx, posY - levelTable[frameSet][0][2] + headSet.parts[levelTable[frameSet][0][0]].dy, 0, 0);
                    Sprites.draw(gfx, legSet.parts[levelTable[frameSet][2][0]].spriteId, posX + levelTable[frameSet][2][1] + legSet.parts[levelTable[frameSet][2][0]].dx, posY - levelTable[frameSet][2][2] + legSet.parts[levelTable[frameSet][2][0]].dy, 0, 0);
                    if (state == 2) {
                        drawFacingEffect(gfx, posX - 14, posY - 2);
                        drawEffectTail(gfx, posX + 7, posY - 1);
                    } else {
                        drawEffect(gfx, posX - 7, posY - 2);
                        drawEffectTail(gfx, posX + 11, posY - 2);
                    }
                } else {
                    if (attackReady && !attacking && !casting) {
                        if (slots[4].template.id == 485) {
                            if (slots[4].upgrade <= 0) {
                                Sprites.draw(gfx, 1800, cachedWidth, cachedHeight, 2, 33);
                            } else {
                                Sprites.draw(gfx, 2063, cachedWidth, cachedHeight, 2, 33);
                            }
                        } else if (slots[4].template.id == 524) {
                            if (slots[4].upgrade <= 0) {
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
                        drawEffect(gfx, posX - 7, posY - 2);
                    }
                    Sprites.draw(gfx, headSet.parts[levelTable[frameSet][0][0]].spriteId, posX - levelTable[frameSet][0][1] - headSet.parts[levelTable[frameSet][0][0]].dx, posY - levelTable[frameSet][0][2] + headSet.parts[levelTable[frameSet][0][0]].dy, 2, 24);
                    Sprites.draw(gfx, legSet.parts[levelTable[frameSet][2][0]].spriteId, posX - levelTable[frameSet][2][1] - legSet.parts[levelTable[frameSet][2][0]].dx, posY - levelTable[frameSet][2][2] + legSet.parts[levelTable[frameSet][2][0]].dy, 2, 24);
                    if (state == 2) {
                        drawFacingEffect(gfx, posX + 14, posY - 2);
                        drawEffectTail(gfx, posX - 3, posY - 2);
                    } else {
                        drawEffect(gfx, posX + 5, posY - 2);
                        drawEffectTail(gfx, posX - 7, posY - 2);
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


	// Returns the frame code for the current category and sets the draw offsets,
	// shifted further by the item held in slot 4.
	private int selectCode() {
		// Three tables pick the offsets. State 3 comes first. If state is not 3, enraged chooses
		// between the calm table and the enraged table. Each table entry sets both offsets from
		// scratch, then applies the slot-4 shift. Because of that, no offset carries over from an
		// earlier call.
		effectY = 0;
		effectX = 0;
		// State 3 overrides enraged. An enraged avatar in state 3 still gets this table, so its
		// category 2 offsets are 0 and -3, not 2 and -5.
		if (state == 3) {
			// The code returned depends only on category. Every category returns the same code in
			// all three tables. State and enraged change only effectX and effectY. A new category
			// therefore needs its return value added identically to each table.
			switch (category) {
				case 2:
					// In this table category 2 has its own offsets, different from the default
					// below. In the other two tables category 2 and the default have equal
					// offsets. Removing this case would change category 2 in state 3 only.
					this.effectX = 0;
					this.effectY = -3;
					// Slot-4 shift, shared by the state-3 and enraged tables. Item 485 moves x by
					// -2 and y by +1. Item 524 moves x by -7 and y by -1. Items 443 and 523 leave
					// the base offsets alone, as does any other id. For example, in state 3 with
					// category 23 and item 524, x is 1 - 7 = -6 and y is -4 - 1 = -5, and the code
					// returned is 427. slots[4] and its item must both be set before this runs,
					// because nothing here checks for null.
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 33;
				case 11:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 147;
				case 23:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 427;
				case 24:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 430;
				case 25:
					this.effectX = 3;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 433;
				case 26:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 436;
				case 27:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 439;
				case 28:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 442;
				case 112:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							// Category 125 here is -1, -3. Calm category 125 is -1, -2, which
							// differs by one in y only. This is one of the entries that break the
							// usual shift of -2 in x and +2 in y between the enraged and calm
							// tables.
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 148;
				case 113:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 443;
				case 124:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1235;
				case 125:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						// This base and the ones for 163 and 212 give the smallest upward offset
						// in the state-3 table. With item 485, y becomes -2 + 1 = -1.
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1237;
				case 126:
					this.effectX = -1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1255;
				case 127:
					this.effectX = -1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1257;
				case 137:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1309;
				case 138:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1311;
				case 139:
					this.effectX = 2;
					this.effectY = -5;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1315;
				// Frame codes do not rise with category. Category 139 returns 1315 and 140 returns
				// 1313. The same swap appears in the pairs 150/151, 152/153 and 159/160. So the
				// codes cannot be computed from the category number and have to stay listed.
				case 140:
					this.effectX = 3;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1313;
				case 146:
					this.effectX = 1;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1416;
				case 147:
					this.effectX = -2;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1418;
				case 148:
					this.effectX = 0;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1422;
				case 149:
					this.effectX = -2;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1424;
				case 150:
					this.effectX = 0;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1441;
				case 151:
					this.effectX = -2;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1439;
				case 152:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1447;
				case 153:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1445;
				case 158:
					this.effectX = -2;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1585;
				case 159:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1589;
				case 160:
					this.effectX = 2;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1587;
				case 161:
					this.effectX = 3;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1595;
				case 162:
					// This is the lowest x base in the state-3 table. With item 524, x goes to -5
					// - 7 = -12. The highest x base here is 3 (categories 25, 140, 161, 179 and
					// 182), which item 485 brings down to 1.
					this.effectX = -5;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1597;
				case 163:
					this.effectX = -3;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1604;
				case 179:
					this.effectX = 3;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1978;
				case 182:
					this.effectX = 3;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2006;
				case 185:
					this.effectX = -4;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2129;
				case 188:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2156;
				case 205:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2451;
				case 210:
					this.effectX = 0;
					// This base, together with 139 and the default, is the most negative y in the
					// state-3 table. Item 524 takes it to -6. Item 485 brings it up to -4.
					this.effectY = -5;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2519;
				case 211:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2521;
				case 212:
					this.effectX = -2;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2523;
				case 213:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2525;
				case 214:
					this.effectX = 1;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2526;
				// Any category not listed, including negative short values, lands here. It gets
				// the same frame code as category 2 but the offsets of category 139. The highest
				// base y in this table is -2 (categories 160, 163 and 212) and the lowest is -5.
				// With the slot-4 shift, y therefore ranges from -6 to -1.
				default:
					this.effectX = 2;
					this.effectY = -5;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 33;
			}
		}
		// The calm table is used only when state is not 3 and enraged is false. Its slot-4 shift
		// is smaller than in the other two tables. Item 485 moves y by +1 and leaves x alone. Item
		// 524 moves x by -5 and y by -1. For example, category 160 with item 485 gives x 0 and y
		// 1. That is the only way in this method for y to end up positive.
		if (!enraged) {
			// Most calm entries are the enraged entry for the same category with x lowered by 2
			// and y raised by 2. For example, category 23 is 1, -4 when enraged and -1, -2 when
			// calm. Some entries break that pattern: category 2 and the default (-3 in x), 125 (0
			// in x, +1 in y), and 126 and 213 (0 in x). So the calm values cannot be derived from
			// the enraged ones by a fixed shift.
			switch (category) {
				// In the calm table category 2 and the default give the same offsets and the same
				// code. An unlisted category looks exactly like category 2 here.
				case 2:
					this.effectX = -1;
					this.effectY = -3;
					// The calm check has the same shape as in the other tables, but with different
					// step sizes. Copying a case between tables without adjusting these steps
					// shifts the drawing by up to 2 pixels in x.
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 33;
				case 11:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 147;
				case 23:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 427;
				case 24:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 430;
				case 25:
					this.effectX = 1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 433;
				case 26:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 436;
				case 27:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 439;
				case 28:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 442;
				case 112:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 148;
				case 113:
					this.effectX = -3;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 443;
				case 124:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1235;
				case 125:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1237;
				case 126:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1255;
				case 127:
					this.effectX = -3;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1257;
				case 137:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1309;
				case 138:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1311;
				case 139:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1315;
				case 140:
					this.effectX = 1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1313;
				case 146:
					this.effectX = -1;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1416;
				case 147:
					this.effectX = -4;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1418;
				case 148:
					this.effectX = -2;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1422;
				case 149:
					this.effectX = -4;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1424;
				case 150:
					this.effectX = -2;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1441;
				case 151:
					this.effectX = -4;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1439;
				case 152:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1447;
				case 153:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1445;
				case 158:
					this.effectX = -4;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1585;
				case 159:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1589;
				case 160:
					// The only calm entry with both base offsets at zero. With item 524 it gives x
					// -5 and y -1. With items 443 or 523 it stays at zero.
					this.effectX = 0;
					this.effectY = 0;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1587;
				case 161:
					this.effectX = 1;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1595;
				case 162:
					// This is the lowest calm x base. With item 524 it reaches -7 - 5 = -12. That
					// equals the lowest value the enraged table can reach: category 162 there
					// gives -5 - 7 = -12.
					this.effectX = -7;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1597;
				case 163:
					this.effectX = -5;
					this.effectY = 0;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1604;
				case 179:
					this.effectX = 1;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1978;
				case 182:
					this.effectX = 1;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2006;
				case 185:
					this.effectX = -6;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2129;
				case 188:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2156;
				case 205:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2451;
				case 210:
					// The lowest calm y base, shared with categories 2 and 139 and the default.
					// Item 524 takes it down to -4, the most negative calm y.
					this.effectX = -2;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2519;
				case 211:
					this.effectX = -3;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2521;
				case 212:
					this.effectX = -4;
					this.effectY = 0;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2523;
				case 213:
					// Same x as enraged category 213, unlike most calm entries. Only y is 2
					// higher. With item 524 it gives -5 and -2.
					this.effectX = 0;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2525;
				case 214:
					this.effectX = -1;
					this.effectY = -1;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2526;
				// The calm fallback. Its offsets match calm category 2 (-1, -3), and it returns 33
				// like category 2. With item 524 this gives x -6 and y -4.
				default:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
						if (this.slots[4].template.id == 485) {
							++this.effectY;
						} else if (this.slots[4].template.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 33;
			}
		}
		// This table is reached only when state is not 3 and enraged is true. Every entry matches
		// the state-3 table except category 2. Here category 2 uses 2 and -5, the same as this
		// table's default. In the state-3 table it uses 0 and -3. Editing one of the two tables
		// leaves the other unchanged.
		switch (category) {
			// Same as this table's default, in offsets and in code. Only the state-3 table sets
			// category 2 apart.
			case 2:
				this.effectX = 2;
				this.effectY = -5;
				// The enraged shift uses the same steps as state 3. For example, enraged category
				// 113 with item 485 gives x -1 - 2 = -3 and y -3 + 1 = -2.
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 33;
			case 11:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 147;
			case 23:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 427;
			case 24:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 430;
			case 25:
				this.effectX = 3;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 433;
			case 26:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 436;
			case 27:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 439;
			case 28:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 442;
			case 112:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 148;
			case 113:
				this.effectX = -1;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 443;
			case 124:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1235;
			case 125:
				this.effectX = -1;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1237;
			case 126:
				this.effectX = -1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1255;
			case 127:
				this.effectX = -1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1257;
			case 137:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1309;
			case 138:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1311;
			case 139:
				// Same offsets as this table's default. Category 139 and an unlisted category are
				// drawn at the same place but with different codes, 1315 and 33.
				this.effectX = 2;
				this.effectY = -5;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1315;
			case 140:
				this.effectX = 3;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1313;
			case 146:
				this.effectX = 1;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1416;
			case 147:
				this.effectX = -2;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1418;
			case 148:
				this.effectX = 0;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1422;
			case 149:
				this.effectX = -2;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1424;
			case 150:
				this.effectX = 0;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1441;
			case 151:
				this.effectX = -2;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1439;
			case 152:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1447;
			case 153:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1445;
			case 158:
				this.effectX = -2;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1585;
			case 159:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1589;
			case 160:
				this.effectX = 2;
				this.effectY = -2;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1587;
			case 161:
				this.effectX = 3;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1595;
			case 162:
				this.effectX = -5;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1597;
			case 163:
				this.effectX = -3;
				this.effectY = -2;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1604;
			case 179:
				this.effectX = 3;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1978;
			case 182:
				this.effectX = 3;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2006;
			case 185:
				this.effectX = -4;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2129;
			case 188:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2156;
			case 205:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2451;
			case 210:
				this.effectX = 0;
				this.effectY = -5;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2519;
			case 211:
				this.effectX = -1;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2521;
			case 212:
				this.effectX = -2;
				this.effectY = -2;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2523;
			case 213:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2525;
			case 214:
				// The last listed category. Anything above 214 falls to the default below and
				// returns 33, not a code near 2526.
				this.effectX = 1;
				this.effectY = -3;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2526;
			// The fallback for unlisted categories in the enraged table. Its offsets are the same
			// as category 2 and category 139 here. The result, 33, is also what category 2
			// returns.
			default:
				this.effectX = 2;
				this.effectY = -5;
				if (this.slots[4].template.id != 443 && this.slots[4].template.id != 523) {
					if (this.slots[4].template.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].template.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 33;
		}
	}


	// Picks the frame for the current pose and sets the offsets for the item held in the fifth slot.
	private int resolveFrameCode() {
		// Both offsets are cleared on every call. If the fifth slot holds an item other than 443,
		// 523, 485 or 524, they stay at 0 instead of keeping the previous call's values. Without
		// these two resets, a stale offset would carry over after an item change.
		auraX = 0;
		actionCount = 0;
		// The returned frame depends only on state, enraged and agility, never on the item. The
		// item changes only the two offsets. In every case the checks run 443, 523, 485, 524, and
		// at most one pair is applied. Items 443 and 523 receive identical offsets in every case
		// of all three tables.
		if (state == 3) {
			// Only the listed agility values have a frame of their own, and every other value
			// falls to default. That default returns the same frame as case 1 (13) but with its
			// own offsets. For example, item 443 gets 3 and -3 there, while case 1 leaves 4 and
			// -4.
			switch (agility) {
				case 1:
					// Every path reads slots[4].item.id before anything else. The fifth slot and
					// its item must therefore be set before this method runs, or the first
					// comparison throws a NullPointerException.
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -3;
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -3;
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -6;
					}
					return 13;
				case 3:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -6;
					}
					return 45;
				case 5:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 73;
				case 7:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 101;
				case 10:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 137;
				case 18:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 365;
				case 20:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 391;
				case 22:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 417;
				case 29:
					if (slots[4].template.id == 443) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -3;
						actionCount = -3;
					} else if (slots[4].template.id == 524) {
						auraX = -11;
						actionCount = -6;
					}
					return 472;
				case 32:
					if (slots[4].template.id == 443) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -3;
						actionCount = -3;
					} else if (slots[4].template.id == 524) {
						auraX = -11;
						actionCount = -6;
					}
					return 506;
				case 34:
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 531;
				case 36:
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 559;
				case 38:
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 798;
				case 42:
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 970;
				case 94:
					if (slots[4].template.id == 443) {
						auraX = 0;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 0;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -4;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -12;
						actionCount = -7;
					}
					return 1142;
				case 141:
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 1348;
				case 154:
					if (slots[4].template.id == 443) {
						auraX = -3;
						actionCount = 0;
					} else if (slots[4].template.id == 523) {
						auraX = -3;
						actionCount = 0;
					} else if (slots[4].template.id == 485) {
						auraX = -8;
						actionCount = 0;
					} else if (slots[4].template.id == 524) {
						auraX = -15;
						actionCount = -3;
					}
					return 1487;
				case 156:
					if (slots[4].template.id == 443) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = -4;
						actionCount = -3;
					} else if (slots[4].template.id == 524) {
						auraX = -10;
						actionCount = -7;
					}
					return 1507;
				case 157:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1812;
				case 173:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1838;
				case 180:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1959;
				case 183:
					if (slots[4].template.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1987;
				case 186:
					if (slots[4].template.id == 443) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].template.id == 523) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].template.id == 485) {
						auraX = -6;
						actionCount = -2;
					} else if (slots[4].template.id == 524) {
						auraX = -14;
						actionCount = -5;
					}
					return 2117;
				case 189:
					if (slots[4].template.id == 443) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].template.id == 523) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].template.id == 485) {
						auraX = -6;
						actionCount = -2;
					} else if (slots[4].template.id == 524) {
						auraX = -14;
						actionCount = -5;
					}
					return 2144;
				case 197:
					if (slots[4].template.id == 443) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -5;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -10;
						actionCount = -6;
					}
					return 2342;
				case 199:
					if (slots[4].template.id == 443) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -5;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -10;
						actionCount = -6;
					}
					return 2373;
				case 206:
					if (slots[4].template.id == 443) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 523) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].template.id == 485) {
						auraX = -5;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -10;
						actionCount = -6;
					}
					return 2459;
				default:
					if (slots[4].template.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].template.id == 485) {
						auraX = 0;
						actionCount = -4;
					} else if (slots[4].template.id == 524) {
						auraX = -7;
						actionCount = -6;
					}
					return 13;
			}
		} else {
			// The enraged flag is consulted only when state is not 3. In state 3 the result is the
			// same whether enraged is set or not.
			if (!enraged) {
				// This table is used when state is not 3 and enraged is false. Its offsets are
				// mostly smaller than in the other two tables. For agility 3, item 524 gets -5 and
				// -3 here instead of -8 and -6.
				switch (agility) {
					case 1:
						if (slots[4].template.id == 443) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 9;
					case 3:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -3;
						}
						return 41;
					case 5:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 70;
					case 7:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 97;
					case 10:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 133;
					case 18:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 369;
					case 20:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 395;
					case 22:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 421;
					case 29:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 468;
					case 32:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 502;
					case 34:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 540;
					case 36:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 555;
					case 38:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 794;
					case 42:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 966;
					case 94:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 1139;
					case 141:
						if (slots[4].template.id == 443) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -7;
							actionCount = -1;
						}
						return 1343;
					case 154:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = 1;
						} else if (slots[4].template.id == 524) {
							auraX = -3;
							actionCount = -1;
						}
						return 1479;
					case 156:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = 2;
						} else if (slots[4].template.id == 524) {
							auraX = -3;
							actionCount = 0;
						}
						return 1502;
					case 157:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1808;
					case 173:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1834;
					case 180:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1955;
					case 183:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1983;
					case 186:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -2;
						}
						return 2135;
					case 189:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -2;
						}
						return 2135;
					case 197:
						if (slots[4].template.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 485) {
							auraX = -4;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -1;
						}
						return 2337;
					case 199:
						if (slots[4].template.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 485) {
							auraX = -4;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -1;
						}
						return 2363;
					case 206:
						if (slots[4].template.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 485) {
							auraX = -4;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -1;
						}
						return 2456;
					// Unlike the other two tables, this default matches its case 1 exactly: frame
					// 9, and offsets 2/-1, 0/0 and -5/-2 for items 443 (or 523), 485 and 524.
					default:
						if (slots[4].template.id == 443) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].template.id == 523) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 9;
				}
			} else {
				// This table matches the state 3 table above case for case and item for item. A
				// character in state 3 and an enraged character in any other state get the same
				// frame and offsets. A change to one of these two tables has to be made in the
				// other to keep them in step.
				switch (agility) {
					case 1:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -3;
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -3;
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -6;
						}
						return 13;
					case 3:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -6;
						}
						return 45;
					case 5:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 73;
					case 7:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 101;
					case 10:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 137;
					case 18:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 365;
					case 20:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 391;
					case 22:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 417;
					case 29:
						if (slots[4].template.id == 443) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -3;
							actionCount = -3;
						} else if (slots[4].template.id == 524) {
							auraX = -11;
							actionCount = -6;
						}
						return 472;
					case 32:
						if (slots[4].template.id == 443) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -3;
							actionCount = -3;
						} else if (slots[4].template.id == 524) {
							auraX = -11;
							actionCount = -6;
						}
						return 506;
					case 34:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 531;
					case 36:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 559;
					case 38:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 798;
					case 42:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 970;
					case 94:
						if (slots[4].template.id == 443) {
							auraX = 0;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 0;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -4;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -12;
							actionCount = -7;
						}
						return 1142;
					case 141:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 1348;
					case 154:
						if (slots[4].template.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].template.id == 485) {
							auraX = -8;
							actionCount = 0;
						} else if (slots[4].template.id == 524) {
							auraX = -15;
							actionCount = -3;
						}
						return 1487;
					case 156:
						if (slots[4].template.id == 443) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = -4;
							actionCount = -3;
						} else if (slots[4].template.id == 524) {
							auraX = -10;
							actionCount = -7;
						}
						return 1507;
					case 157:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1812;
					case 173:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1838;
					case 180:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1959;
					case 183:
						if (slots[4].template.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1987;
					case 186:
						if (slots[4].template.id == 443) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -6;
							actionCount = -2;
						} else if (slots[4].template.id == 524) {
							auraX = -14;
							actionCount = -5;
						}
						return 2117;
					case 189:
						if (slots[4].template.id == 443) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].template.id == 523) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].template.id == 485) {
							auraX = -6;
							actionCount = -2;
						} else if (slots[4].template.id == 524) {
							auraX = -14;
							actionCount = -5;
						}
						return 2144;
					case 197:
						if (slots[4].template.id == 443) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -5;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -10;
							actionCount = -6;
						}
						return 2342;
					case 199:
						if (slots[4].template.id == 443) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -5;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -10;
							actionCount = -6;
						}
						return 2373;
					case 206:
						if (slots[4].template.id == 443) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 523) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].template.id == 485) {
							auraX = -5;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -10;
							actionCount = -6;
						}
						return 2459;
					// Same default as the state 3 table: frame 13, with offsets 3/-3, 0/-4 and
					// -7/-6 for items 443 (or 523), 485 and 524.
					default:
						if (slots[4].template.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].template.id == 485) {
							auraX = 0;
							actionCount = -4;
						} else if (slots[4].template.id == 524) {
							auraX = -7;
							actionCount = -6;
						}
						return 13;
				}
			}
		}
	}


	public void draw(Graphics g) {

		if (!this.isInView()) {

			if (this.currentSkill != null) {
				// Leaving the view ends the skill: skillIndex is pushed to the frame count so it
				// cannot resume, and all overlay animations are reset to idle.
				this.skillIndex = this.currentFrames().length;
				this.currentSkill = null;
				this.projectiles = null;
				this.action = null;
				this.activeAnim = null;
				this.actionTick = -1;
				this.buffEffectFrame = -1;
			}
			return;
		}

		this.dispatchPress(g, this.posX, this.posY, 0);

		// Labels, pose and overlays are skipped in state 15, or while the first cooldown entry is
		// positive.
		if (this.state != 15 && (this.cooldowns == null || this.cooldowns[0] <= 0)) {
			this.drawLabels(g);
			if (this.currentSkill != null && this.skillIndex < this.currentFrames().length) {
				try {
					SkillFrame[] skillFrames = this.currentFrames();

					// play the current skill frame with its three effect layers
					this.frameSet = skillFrames[this.skillIndex].pose;

					// Animation ids in a skill frame are 1-based into GameScreen.animations, and 0
					// means no layer for that slot.
					if (skillFrames[this.skillIndex].animA != 0) {
						this.effectA = GameScreen.animations[skillFrames[this.skillIndex].animA - 1];

						this.offsetYA = 0;
						this.distanceDelta = 0;
						this.effectFrameA = 0;

					}

					if (skillFrames[this.skillIndex].animB != 0) {
						this.effectB = GameScreen.animations[skillFrames[this.skillIndex].animB - 1];
						this.holdTicks = 0;
						this.offsetXB = 0;
						this.dragDx = 0;
					}

					if (skillFrames[this.skillIndex].animC != 0) {
						this.clickAnim = GameScreen.animations[skillFrames[this.skillIndex].animC - 1];

						this.offsetYC = 0;
						this.offsetXC = 0;
						this.dragDy = 0;
					}
					if (skillFrames != null && skillFrames[this.skillIndex] != null) {
						if (skillFrames[this.skillIndex].effectId != 0) {
							this.charSkillEffect = new SkillEffect(this,
									GameScreen.effectTemplates[skillFrames[this.skillIndex].effectId - 1]);
							this.charSkillEffect.timer = 10;
							this.charSkillEffect.x = this.posX + skillFrames[this.skillIndex].effectX;
							this.charSkillEffect.y = this.posY + skillFrames[this.skillIndex].effectY;
						}

					}
					this.drawCharacter(g);

					if (this.facing == 1) {
						if (this.effectA != null) {
							// An offset of 0 counts as "not yet set", so while it stays 0 it is
							// re-read each tick from whatever skill frame is current, not the
							// frame that started the layer.
							if (this.distanceDelta == 0) {
								this.distanceDelta = skillFrames[this.skillIndex].animAX;
							}
							if (this.offsetYA == 0) {
								this.offsetYA = skillFrames[this.skillIndex].animAY;
							}

							Sprites.draw(g,
									this.effectA.frames[this.effectFrameA].imageId,
									this.posX + this.distanceDelta + this.effectA.frames[this.effectFrameA].dx,
									this.posY + this.offsetYA + this.effectA.frames[this.effectFrameA].dy, 0,
									3);
							this.effectFrameA++;
							if (this.effectFrameA >= this.effectA.frames.length) {
								this.effectA = null;
								this.offsetYA = 0;
								this.distanceDelta = 0;
								this.effectFrameA = 0;

							}
						}

						if (this.effectB != null) {
							if (this.offsetXB == 0) {
								this.offsetXB = skillFrames[this.skillIndex].animBX;
							}
							if (this.holdTicks == 0) {
								this.holdTicks = skillFrames[this.skillIndex].animBY;
							}

							Sprites.draw(g,
									this.effectB.frames[this.dragDx].imageId,
									this.posX + this.offsetXB + this.effectB.frames[this.dragDx].dx,
									this.posY + this.holdTicks + this.effectB.frames[this.dragDx].dy, 0,
									3);
							this.dragDx++;
							if (this.dragDx >= this.effectB.frames.length) {
								this.effectB = null;
								this.holdTicks = 0;
								this.offsetXB = 0;
								this.dragDx = 0;

							}
						}
						if (this.clickAnim != null) {
							if (this.offsetXC == 0) {
								this.offsetXC = skillFrames[this.skillIndex].animCX;
							}
							if (this.offsetYC == 0) {
								this.offsetYC = skillFrames[this.skillIndex].animCY;
							}

							Sprites.draw(g,
									this.clickAnim.frames[this.dragDy].imageId,
									this.posX + this.offsetXC + this.clickAnim.frames[this.dragDy].dx,
									this.posY + this.offsetYC + this.clickAnim.frames[this.dragDy].dy, 0,
									3);
							this.dragDy++;
							if (this.clickAnim.frames != null && this.dragDy >= this.clickAnim.frames.length) {
								this.clickAnim = null;
								this.offsetYC = 0;
								this.offsetXC = 0;
								this.dragDy = 0;

							}
						}
					} else {
						// Facing other than 1 mirrors the layer: x offsets are subtracted and
						// transform 2 is used, while y offsets stay the same.
						if (this.effectA != null) {
							if (this.distanceDelta == 0) {
								this.distanceDelta = skillFrames[this.skillIndex].animAX;
							}
							if (this.offsetYA == 0) {
								this.offsetYA = skillFrames[this.skillIndex].animAY;
							}

							Sprites.draw(g,
									this.effectA.frames[this.effectFrameA].imageId,
									this.posX - this.distanceDelta - this.effectA.frames[this.effectFrameA].dx,
									this.posY + this.offsetYA + this.effectA.frames[this.effectFrameA].dy, 2,
									3);
							this.effectFrameA++;
							if (this.effectFrameA >= this.effectA.frames.length) {
								this.effectA = null;
								this.effectFrameA = 0;
								this.distanceDelta = 0;
								this.offsetYA = 0;

							}
						}

						if (this.effectB != null) {
							if (this.offsetXB == 0) {
								this.offsetXB = skillFrames[this.skillIndex].animBX;
							}
							if (this.holdTicks == 0) {
								this.holdTicks = skillFrames[this.skillIndex].animBY;
							}

							Sprites.draw(g,
									this.effectB.frames[this.dragDx].imageId,
									this.posX - this.offsetXB - this.effectB.frames[this.dragDx].dx,
									this.posY + this.holdTicks + this.effectB.frames[this.dragDx].dy, 2,
									3);
							this.dragDx++;
							if (this.dragDx >= this.effectB.frames.length) {
								this.effectB = null;
								this.dragDx = 0;
								this.offsetXB = 0;
								this.holdTicks = 0;

							}
						}
						if (this.clickAnim != null) {
							if (this.offsetXC == 0) {
								this.offsetXC = skillFrames[this.skillIndex].animCX;
							}
							if (this.offsetYC == 0) {
								this.offsetYC = skillFrames[this.skillIndex].animCY;
							}

							Sprites.draw(g,
									this.clickAnim.frames[this.dragDy].imageId,
									this.posX - this.offsetXC - this.clickAnim.frames[this.dragDy].dx,
									this.posY + this.offsetYC + this.clickAnim.frames[this.dragDy].dy, 2,
									3);
							this.dragDy++;
							if (this.clickAnim.frames != null && this.dragDy >= this.clickAnim.frames.length) {
								this.clickAnim = null;
								this.dragDy = 0;
								this.offsetXC = 0;
								this.offsetYC = 0;

							}
						}
					}
					// The skill advances one frame per draw call. The three effect layers keep
					// running across skill frames until their own animations end, and a new layer
					// id on a later frame restarts that layer from frame 0.
					this.skillIndex++;
				} catch (Exception e) {
					System.out.println("loi paint charskill");
				}
			} else {
				this.drawCharacter(g);
			}
			if (this.charSkillEffect != null) {
				this.charSkillEffect.paint(g);
			}

			if (this.projectiles != null) {
				for (int i = 0; i < this.projectiles.length; ++i) {
					if (this.projectiles[i] != null) {
						if (this.projectiles[i].monster != null) {
							// The started flag makes the hit reaction, sound and hit effect fire
							// only once per projectile, on its first drawn frame; later ticks only
							// draw the image.
							if (!this.projectiles[i].started) {
								this.projectiles[i].monster.onHit();
								(this.projectiles[i].monster).attacker = this;
								if (this.equipped) {
									getInstance();
									getInstance();
									Sound.play(11);
								}
								// Targets with template 98 or 99 get no hit effect, but are still
								// marked hit and drawn.
								if ((this.projectiles[i].monster).templateId != 98
										&& (this.projectiles[i].monster).templateId != 99) {
									GameScreen
											.addHitEffect((this.projectiles[i].monster).x,
													(this.projectiles[i].monster).y -
															((this.projectiles[i].monster).height >> 1),
													this.facing);
								}
								this.projectiles[i].started = true;
							}
							Sprites.draw(g, this.projectiles[i].currentImage(),
									(this.projectiles[i].monster).x,
									(this.projectiles[i].monster).y, 0,
									33);

						} else if (this.projectiles[i].character != null) {
							if (!this.projectiles[i].started) {
								// The hit character gets the reaction pose only while its cooldown
								// is non-negative.
								if ((this.projectiles[i].character).cooldown >= 0) {
									(this.projectiles[i].character).faceDir = 4;
									(this.projectiles[i].character).setAnimation(49);
								}
								GameScreen
										.addHitEffect((this.projectiles[i].character).posX,
												(this.projectiles[i].character).posY -
														((this.projectiles[i].character).bodyHeight >> 1),
												this.facing);
								this.projectiles[i].started = true;
							}
							Sprites.draw(g, this.projectiles[i].currentImage(),
									(this.projectiles[i].character).posX,
									(this.projectiles[i].character).posY, 0,
									33);
						}
						final SkillHit projectile = this.projectiles[i];
						++projectile.frame;
						// A finished projectile's slot is nulled rather than removed, so the array
						// keeps its length and later slots keep their indexes.
						if (this.projectiles[i].frame >= this.projectiles[i].animation.frames.length) {
							this.projectiles[i] = null;
						}
					}
				}
			}

			if (this.actionTick >= 0 && this.action != null) {
				Sprites.draw(g, this.action.frames[this.actionTick].imageId,
						this.posX + this.action.frames[this.actionTick].dx,
						this.posY + this.action.frames[this.actionTick].dy,
						0, 3);

				// Action and buff overlays advance only on even game ticks, so they play at half
				// the draw rate. A frame index of -1 means idle.
				if (GameCanvas.tick % 2 == 0) {
					this.actionTick++;

					if (this.actionTick >= this.action.frames.length) {
						this.actionTick = -1;
						this.action = null;
					}
				}
			}

			if (this.buffEffectFrame >= 0 && this.activeAnim != null) {
				Sprites.draw(g, this.activeAnim.frames[this.buffEffectFrame].imageId,
						this.posX + this.activeAnim.frames[this.buffEffectFrame].dx,
						this.posY + this.activeAnim.frames[this.buffEffectFrame].dy,
						0, 3);

				if (GameCanvas.tick % 2 == 0) {
					this.buffEffectFrame++;

					if (this.buffEffectFrame >= this.activeAnim.frames.length) {
						this.buffEffectFrame = -1;
						this.activeAnim = null;
					}

				}
			}
			if (this.isPlaying) {
				// dialogIndex 0-1, 2-3 and 4-7 each pick a fixed sprite. From 8 on, two sprites
				// alternate every tick.
				if (this.dialogIndex < 2) {
					Sprites.draw(g, 1366, this.posX, this.posY - this.effectYOffset, 0,
							3);
				} else if (this.dialogIndex < 4) {
					Sprites.draw(g, 1367, this.posX, this.posY - this.effectYOffset, 0,
							3);
				} else if (this.dialogIndex < 8) {
					Sprites.draw(g, 1368, this.posX, this.posY - this.effectYOffset, 0,
							3);
				} else {
					if (GameCanvas.tick % 2 == 0) {
						Sprites.draw(g, 1369, this.posX, this.posY - this.effectYOffset,
								0,
								3);
					} else {
						Sprites.draw(g, 1370, this.posX, this.posY - this.effectYOffset,
								0,
								3);
					}
				}
			}

			try {
				if (this.pet != null) {
					this.pet.paint(g);
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
			}

			// Attached effects are not painted in states 1 and 6.
			if (this.state != 1 && this.state != 6) {
				for (int i = 0; i < this.effects.size(); ++i) {
					((Particle) this.effects.elementAt(i)).paint(g);
				}
			}

			this.dispatchRelease(g, this.posX, this.posY, 0);
		}
	}

	public final void drawHealthBar(final Graphics g, final int x, final int y) {
		// Bar width is scaled to 26 px, so maxHp must be non-zero. For example, currentHp 50 and
		// maxHp 200 give 50*26/200 = 6 px.
		int width = this.currentHp * 26 / this.maxHp;
		// A living bar is never narrower than 2 px. States 5 and 14 always show an empty bar.
		if (this.state != 5 && this.state != 14 && width < 2) {
			width = 2;
		} else if (this.state == 5 || this.state == 14) {
			width = 0;
		}
		// If currentHp is above maxHp the width passes 26, and the bar is drawn empty.
		if (width > 26) {
			width = 0;
		}
		g.setColor(16777215);
		g.fillRect(x, y, 26, 4);
		g.setColor(this.getHealthBarColor());
		g.fillRect(x, y, width, 4);
		g.setColor(0);
		g.drawRect(x, y, 26, 4);
	}

	private int[] getSpecialEffectIds() {
		int[] frames = null;
		// slots[4] must be non-null whenever attacking is true, or this throws. Frames are
		// returned only at upgrade 3 or more.
		if (this.attacking && this.slots[4].template.id == 485) {
			if (this.slots[4].upgrade >= 3) {
				frames = (new int[] { 2094, 2095, 2096 });
			}
		}
		return frames;
	}

	private int[] getEnragedAuraIds() {
		int[] frames = null;
		if (this.attacking) {
			frames = (new int[] { 2082, 2083, 2084, 2089 });
		}
		return frames;
	}

	private int[] getShieldAuraIds() {
		int[] frames = null;
		if (this.casting) {
			frames = (new int[] { 2085, 2086, 2087, 2088 });
		}
		return frames;
	}

	public final int[] getActionFrames() {
		int[] frames = null;
		short actionId = -1;
		// An equipped character takes its action id from equippedItems[12], which must exist. Others
		// use the actionId field.
		if (this.equipped) {
			if (this.equippedItems[12] != null) {
				actionId = this.equippedItems[12].template.id;
			}
		} else {
			actionId = this.actionId;
		}
		// Null is returned for no action and for any id other than 420-422.
		if (actionId == -1) {
			return null;
		}
		if (actionId == 420) {
			if (this.casting || this.attacking) {
				// Four frames play a, b, c, b so the loop swings back through the middle frame.
				frames = (new int[] { 2029, 2030, 2031, 2030 });
			} else {
				frames = (new int[] { 1635, 1636, 1637, 1636 });
			}
		} else if (actionId == 421) {
			if (this.casting || this.attacking) {
				frames = (new int[] { 2035, 2036, 2037, 2036 });
			} else {
				frames = (new int[] { 1652, 1653, 1654, 1653 });
			}
		} else if (actionId == 422) {
			if (this.casting || this.attacking) {
				frames = (new int[] { 2032, 2033, 2034, 2033 });
			} else {
				frames = (new int[] { 1655, 1656, 1657, 1656 });
			}
		}
		return frames;
	}

	public final int getHealthBarColor() {
		int color = 9145227;
		// charClass must be non-null. Class ids pair up (1-2, 3-4, 5-6) on one color, and any
		// other id keeps the default.
		if (this.charClass.id == 1 || this.charClass.id == 2) {
			color = 16711680;
		} else if (this.charClass.id == 3 || this.charClass.id == 4) {
			color = 33023;
		} else if (this.charClass.id == 5 || this.charClass.id == 6) {
			color = 7443811;
		}
		return color;
	}

	public final void drawName(final Graphics g) {
		if(this.isInView()){
			// The current target's name is lifted 5 px higher than other names.
			if (getInstance().target == null
					|| !getInstance().target.equals(this)) {
				GameFont.labelFont.drawString(g, this.displayName, this.posX,
						this.posY - this.bodyHeight - GameFont.titleFont.getHeight() - 5, 2,
						GameFont.nameStyle);
			} else if (getInstance().target != null && getInstance().target.equals(this)) {
				GameFont.labelFont.drawString(g, this.displayName, this.posX,
						this.posY - this.bodyHeight - GameFont.titleFont.getHeight() - 10, 2,
						GameFont.nameStyle);
			}
		}

	}

	public final void drawLabels(final Graphics g) {
		// offset grows upward from the feet, and every line drawn adds its height, so the order of
		// the blocks below sets the stacking order. Attacking or casting raises everything 15 px.
		int offset = this.bodyHeight + 5 + ((this.casting || this.attacking) ? 15 : 0);
		// A dead character that is not equipped gets no labels at all.
		if (this.dead && !this.equipped) {
			return;
		}
        // Chat text is drawn only if a name line was drawn above it.
        int nameDrawn = 0;
        if (this.equipped) {
            GameScreen.getInstance();
            // In game mode 1 the equipped character shows the mode text in place of its name.
            if (GameScreen.gameMode == 1) {
                if (!GameScreen.getInstance().modeFlag) {
                    offset += GameFont.lineFont.getHeight();
                    GameFont.labelFont.drawString(g, Texts.modeTextOff, this.posX, this.posY - offset, 2, GameFont.nameStyle);
                } else {
                    offset += GameFont.lineFont.getHeight();
                    GameFont.labelFont.drawString(g, Texts.modeTextOn, this.posX, this.posY - offset, 2, GameFont.nameStyle);
                }
                ++offset;

            } else {
                // Otherwise the name is shown only when ammoPack, target, holdItem and
                // aiController are all null.
                if (this.ammoPack == null && this.target == null && this.holdItem == null
                        && this.aiController == null) {
                    nameDrawn = 1;
                    offset += GameFont.lineFont.getHeight();
                    if (!this.hidden) {
                        GameFont.nameFont.drawString(g, this.displayName, this.posX,
                                this.posY - offset, 2, GameFont.nameStyle);
                    } else {
                        GameFont.hiddenNameFont.drawString(g, this.displayName, this.posX,
                                this.posY - offset, 2, GameFont.nameStyle);
                    }
                    ++offset;
                }
            }
        } else if (getInstance().target != null && getInstance().target.equals(this)){
            nameDrawn = 1;
            offset += 5;
            this.drawHealthBar(g, this.posX - 13, this.posY - offset);
            offset += GameFont.lineFont.getHeight();
            if (!this.hidden) {
                GameFont.nameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            } else {
                GameFont.hiddenNameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            }
            ++offset;
        } else if (this.isAlive){
            nameDrawn = 1;
            offset += GameFont.lineFont.getHeight();
            if (!this.hidden) {
                GameFont.nameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            } else {
                GameFont.hiddenNameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            }
            ++offset;
        }

		// The relation line shows when this cooldown is exactly the negative of the instance's
		// cooldown.
		if (this.cooldown == -getInstance().cooldown) {
			offset += GameFont.lineFont.getHeight();
			GameFont.labelFont.drawString(
					g,
					new StringBuffer(String.valueOf(Texts.relationPrefix)).append(" ")
							.append(getInstance().displayName)
							.append(" ")
							.append(Texts.relationSuffix).toString(),
					this.posX, this.posY - offset, 2, GameFont.nameStyle);
			++offset;
		}

		if (!this.chatText.equals("") && nameDrawn != 0) {
			offset += GameFont.lineFont.getHeight() - 1;
			int shift = 0;
			// Any positive chatEffect shifts the text 5 px right. Effects 2, 3 and 4 also draw an
			// icon 7 px left of the text. For example, text 40 px wide with shift 5 puts the icon
			// at posX - 22.
			if (this.chatEffect > 0) {
				shift = 5;
			}
			GameFont.hiddenNameFont.drawString(g, this.chatText, this.posX + shift, this.posY - offset,
					2, GameFont.chatStyle);
			if (this.chatEffect == 3) {
				Sprites
						.draw(g,
								1215,
								this.posX
										- (7 - shift + GameFont.hiddenNameFont
												.getWidth(this.chatText) / 2),
								this.posY - offset + 1, 0,
								17);
			} else if (this.chatEffect == 4) {
				Sprites
						.draw(g,
								1216,
								this.posX
										- (7 - shift + GameFont.hiddenNameFont
												.getWidth(this.chatText) / 2),
								this.posY - offset + 1, 0,
								17);
			} else if (this.chatEffect == 2) {
				Sprites
						.draw(g,
								1217,
								this.posX
										- (7 - shift + GameFont.hiddenNameFont
												.getWidth(this.chatText) / 2),
								this.posY - offset + 1, 0,
								17);
			}
			++offset;
		}

		// Hit bands are 1-29, 31-59 and 61-89. Values 30, 60 and 90 or more fall through to the
		// status icons. All three bands use the height of sprite 1117.
		if (this.hitTimer > 0 && this.hitTimer < 30) {
			offset += Sprites.frameInfo[1117][4];
			Sprites.draw(g, 1117, this.posX, this.posY - offset, 0,
					17);
			return;
		}
		if (this.hitTimer > 30 && this.hitTimer < 60) {
			offset += Sprites.frameInfo[1117][4];
			Sprites.draw(g, 1126, this.posX, this.posY - offset, 0,
					17);
			return;
		}
		if (this.hitTimer > 60 && this.hitTimer < 90) {
			offset += Sprites.frameInfo[1117][4];
			Sprites.draw(g, 1118, this.posX, this.posY - offset, 0,
					17);
			return;
		}
		// At most one status icon is drawn, because each branch returns. Priority is frozen, then
		// attack style 3, 2, 1, 4, 5, then damage over time. None show while cooldown is negative.
		if (this.cooldown >= 0) {
			if (this.frozenTicks >= 0) {
				offset += Sprites.frameInfo[1122][4];
				Sprites.draw(g, 1122, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 3) {
				offset += Sprites.frameInfo[1121][4];
				Sprites.draw(g, 1121, this.posX, this.posY - offset, 0,
						17);
				return;
			}

			if (this.attackStyle == 2) {
				offset += Sprites.frameInfo[1124][4];
				Sprites.draw(g, 1124, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 1) {
				offset += Sprites.frameInfo[1123][4];
				Sprites.draw(g, 1123, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 4) {
				offset += Sprites.frameInfo[1240][4];
				Sprites.draw(g, 1240, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 5) {
				offset += Sprites.frameInfo[1241][4];
				Sprites.draw(g, 1241, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.dotDamage > 0) {
				offset += Sprites.frameInfo[1116][4];
				Sprites.draw(g, 1116, this.posX, this.posY - offset, 0,
						17);
				return;
			}
		}

	}
}
