package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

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
    public static boolean clanOpen;
    public static boolean optionsOpen;
    public static boolean allowPvp;
    public static boolean showMinimap;
    public static boolean mouseLocked;
    public static boolean autoAim;
    public static boolean minimapVisible;
    public static boolean invertY;
    public static boolean cameraFollowing;
    public static boolean largeFont;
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
     * default here, such as autoHeal, autoMana, autoPickup and allowPvp, keep their current value,
     * which is false on the first class initialization.
     */
    public static void setDefaultValues() {
        autoLoot = true;
        autoSave = false;
        friendsOpen = false;
        fastText = false;
        clanOpen = true;
        optionsOpen = true;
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
            clanOpen = datainputstream.readBoolean();
            optionsOpen = datainputstream.readBoolean();
            difficulty = datainputstream.readInt();
            allowPvp = datainputstream.readBoolean();
            maxPlayers = datainputstream.readInt();
            showMinimap = datainputstream.readBoolean();
            autoSaveSlots = datainputstream.readInt();
            mouseLocked = datainputstream.readBoolean();
            lastClickX = datainputstream.readInt();
            autoAim = datainputstream.readBoolean();
            minimapVisible = datainputstream.readBoolean();
            invertY = datainputstream.readBoolean();
            cameraFollowing = datainputstream.readBoolean();
            largeFont = datainputstream.readBoolean();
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
            // onward keep their old contents when the array is reused, and are zero when it is
            // newly allocated.
            if(GameState.itemIds.length < i)
                GameState.itemIds = new short[10 * (i / 10 + 1)];
            for(int j = 0; j < i; j++)
                GameState.itemIds[j] = datainputstream.readShort();

            // This uses the same count-then-shorts layout and growth rule as the item ids.
            int k = datainputstream.readInt();
            if(GameState.deleteIds.length < k)
                GameState.deleteIds = new short[10 * (k / 10 + 1)];
            for(int l = 0; l < k; l++)
                GameState.deleteIds[l] = datainputstream.readShort();

            // This uses the same count-then-shorts layout and growth rule as the item ids.
            int i1 = datainputstream.readInt();
            if(GameState.discardIds.length < i1)
                GameState.discardIds = new short[10 * (i1 / 10 + 1)];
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
            dataoutputstream.writeBoolean(clanOpen);
            dataoutputstream.writeBoolean(optionsOpen);
            dataoutputstream.writeInt(difficulty);
            dataoutputstream.writeBoolean(allowPvp);
            dataoutputstream.writeInt(maxPlayers);
            dataoutputstream.writeBoolean(showMinimap);
            dataoutputstream.writeInt(autoSaveSlots);
            dataoutputstream.writeBoolean(mouseLocked);
            dataoutputstream.writeInt(lastClickX);
            dataoutputstream.writeBoolean(autoAim);
            dataoutputstream.writeBoolean(minimapVisible);
            dataoutputstream.writeBoolean(invertY);
            dataoutputstream.writeBoolean(cameraFollowing);
            dataoutputstream.writeBoolean(largeFont);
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
    public int ammo;
    public int defenseBonus;
    public int currentHp;
    public int critBonus;
    public int rank;
    private int landingY;
    public int attackCooldown;
    public int ammoCount;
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
    public Item equipped2[];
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
    public Mob hud;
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
	GameCharacter.clanOpen = false;
	GameCharacter.optionsOpen = false;
	GameCharacter.allowPvp = false;
	GameCharacter.showMinimap = false;
	GameCharacter.mouseLocked = false;
	GameCharacter.autoAim = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.largeFont = false;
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
	GameCharacter.clanOpen = false;
	GameCharacter.optionsOpen = false;
	GameCharacter.allowPvp = false;
	GameCharacter.showMinimap = false;
	GameCharacter.mouseLocked = false;
	GameCharacter.autoAim = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.largeFont = false;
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
	GameCharacter.clanOpen = false;
	GameCharacter.optionsOpen = false;
	GameCharacter.allowPvp = false;
	GameCharacter.showMinimap = false;
	GameCharacter.mouseLocked = false;
	GameCharacter.autoAim = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.largeFont = false;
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
	GameCharacter.clanOpen = false;
	GameCharacter.optionsOpen = false;
	GameCharacter.allowPvp = false;
	GameCharacter.showMinimap = false;
	GameCharacter.mouseLocked = false;
	GameCharacter.autoAim = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.largeFont = false;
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
	GameCharacter.clanOpen = false;
	GameCharacter.optionsOpen = false;
	GameCharacter.allowPvp = false;
	GameCharacter.showMinimap = false;
	GameCharacter.mouseLocked = false;
	GameCharacter.autoAim = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.largeFont = false;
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
	GameCharacter.clanOpen = false;
	GameCharacter.optionsOpen = false;
	GameCharacter.allowPvp = false;
	GameCharacter.showMinimap = false;
	GameCharacter.mouseLocked = false;
	GameCharacter.autoAim = false;
	GameCharacter.minimapVisible = false;
	GameCharacter.invertY = false;
	GameCharacter.cameraFollowing = false;
	GameCharacter.largeFont = false;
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

}
