/*
 * Holds one actor's combat, position and inventory state, plus a large set of static client flags;
 * the methods act on the actor returned by getInstance(). The inventory helpers scan that actor's
 * slots array by template id. The movement helpers split a trip into a series of Service.move
 * calls in fixed steps, then record the end point as posX/posY and lastDestX/lastDestY. canAttack
 * weighs the active spell, combat styles, the friend list and the map id to decide whether a
 * target may be hit. resetStatics returns each static field declared here to its default, and the
 * five other reset methods only call it.
 */
package game;

public class Actor extends GameObject {

    public Actor target;
    public Actor follower;
    public boolean busy;
    public boolean dead;
    public boolean hidden;
    private int idleTicks = 0;
    private int actionTimer = 0;
    public Sprite sprite;
    public long expireTime;
    /**
     * Damage text and effects are placed relative to posX/posY, with fallLimit and height as
     * upward offsets.
     */
    public int posX = 24;
    public int posY = 24;
    public int frame;
    private int homeX;
    private int homeY;
    /**
     * Starts at 5. canAttack never allows a target in state 5 or 14, and applyHit lets hitpoints
     * stay at zero only in those two states.
     */
    public int state = 5;
    public int cooldown;
    public int combatLevel;
    public int kills;
    public int armor;
    public int maxEnergy;
    public int currentHitpoints;
    public int maxHitpoints;
    public int equipMask;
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
    public String chatText = "";
    public byte moveType;
    public static Menu activeMenu;
    /**
     * Vertical offset above posY at which applyHit places the floating damage text.
     */
    public int fallLimit = 32;
    /**
     * Vertical offset above posY used only for the effect that applyHit plays for effectId 114.
     */
    private int height = 16;
    public boolean inCombat;
    public Spell activeSpell;
    public Item[] slots;
    public Item[] altSlots;
    public Item[] equipment2;
    public byte combatStyle;
    /**
     * -9999 marks "unset": canAttack compares lastAttackerId and curseTimer with another actor's
     * cooldown only when they are zero or more.
     */
    public int lastAttackerId = -9999;
    public int curseTimer = -9999;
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
    public static boolean autoTarget;
    public static boolean isSwitching;
    public static int healPercent;
    public static int duelCount;
    public static int bankCount;
    public static int phaseCount;
    public static int menuIndex;
    public static int spellIndex;
    public static int prayerIndex;
    public static int slotIndex2;
    public static int chatIndex;
    public static int totalExperience;
    public long lastActionTime;
    public static int[][][] collisionMap;
    private static Actor instance;
    public int lastDestX;
    public int lastDestY;
    public static boolean gameOver;
    public static boolean gameOverSent;
    private long lastMoveTime;
    private static boolean isInitialized;
    public static byte[] sharedBuffer;
    private static short comboDelay;
    private byte animState;
    public static boolean isLoading;
    public short blockA;
    public short blockB;

    public final void refreshWornBonuses() {
        // Each of the three counters covers a group of three equipment2 slots and starts at 2. It
        // loses one for each empty slot in its group, so it ends between -1 and 2. For example, if
        // slots 0 and 6 are filled and slot 5 is empty, firstGroup ends at 1.
        int firstGroup = 2;
        int secondGroup = 2;
        int thirdGroup = 2;
        if (equipment2[0] == null) {
            firstGroup--;
        }
        if (equipment2[6] == null) {
            firstGroup--;
        }
        if (equipment2[5] == null) {
            firstGroup--;
        }
        // The group count is computed before any markUsableItems call for that group, so all three
        // slots of a group get the same value, even when a slot is null.
        markUsableItems(equipment2[0], firstGroup);
        markUsableItems(equipment2[6], firstGroup);
        markUsableItems(equipment2[5], firstGroup);
        if (equipment2[2] == null) {
            secondGroup--;
        }
        if (equipment2[8] == null) {
            secondGroup--;
        }
        if (equipment2[7] == null) {
            secondGroup--;
        }
        markUsableItems(equipment2[2], secondGroup);
        markUsableItems(equipment2[8], secondGroup);
        markUsableItems(equipment2[7], secondGroup);
        if (equipment2[4] == null) {
            thirdGroup--;
        }
        if (equipment2[3] == null) {
            thirdGroup--;
        }
        if (equipment2[9] == null) {
            thirdGroup--;
        }
        // Slot 1 is outside the three groups. Its options of kind 2 are switched on when the
        // item's category equals getMoveCategory() and switched off otherwise; options of other
        // kinds are left alone.
        if (equipment2[1] != null) {
            if (equipment2[1].category == getMoveCategory()) {
                if (equipment2[1].options != null) {
                    for (int j = 0; j < equipment2[1].options.size(); j++) {
                        ItemOption option;
                        if ((option = (ItemOption) equipment2[1].options.elementAt(j)).optionTemplate.kind == 2) {
                            option.active = 1;
                        }
                    }
                }
            } else if (equipment2[1].options != null) {
                for (int j = 0; j < equipment2[1].options.size(); j++) {
                    ItemOption option;
                    if ((option = (ItemOption) equipment2[1].options.elementAt(j)).optionTemplate.kind == 2) {
                        option.active = 0;
                    }
                }
            }
        }
        // thirdGroup was counted before the slot 1 handling, but its slots are marked only
        // afterwards.
        markUsableItems(equipment2[4], thirdGroup);
        markUsableItems(equipment2[3], thirdGroup);
        markUsableItems(equipment2[9], thirdGroup);
    }

    /**
     * hp is taken from currentHitpoints and en from armor, and both are clamped at zero. When the
     * actor is not in combat, hitpoints are refilled to maxHitpoints instead. A hit that would
     * bring hitpoints to zero leaves 1, unless state is 14 or 5. For example, 10 hitpoints, hp 15
     * and state 1 give -5, then 0, then 1.
     */
    public final void applyHit(int hp, int en, boolean showEffect, int effectId) {
        currentHitpoints -= hp;
        armor -= en;
        if (!inCombat) {
            currentHitpoints = maxHitpoints;
        }
        if (currentHitpoints < 0) {
            currentHitpoints = 0;
        }
        if (armor < 0) {
            armor = 0;
        }
        if (currentHitpoints <= 0 && state != 14 && state != 5) {
            currentHitpoints = 1;
        }
        // A hit of zero or less shows empty text, in style 7 in combat and style 4 outside it. A
        // positive hit shows "-" followed by the amount in style 0, and also sets animState to 4.
        if (hp <= 0) {
            if (inCombat) {
                GameScreen.showFloatingText("", posX, posY - fallLimit, 7);
            } else {
                GameScreen.showFloatingText("", posX, posY - fallLimit, 4);
            }
        } else {
            GameScreen.showFloatingText((new StringBuffer()).append("-").append(hp).toString(), posX, posY - fallLimit, 0);
        }
        if (hp > 0) {
            animState = 4;
        }
        // With showEffect set, only effectIds 114, 115, 139 and 144 play anything, and each one
        // returns at once. Other ids show nothing. Without showEffect, overlay 49 is set and
        // effectId is ignored.
        if (showEffect) {
            if (effectId == 114) {
                EffectManager.play(32, posX, posY - height, 1);
                return;
            }
            if (effectId == 115) {
                EffectManager.play(85, posX, posY, 1);
                return;
            }
            if (effectId == 139) {
                GameScreen.flashMode = 1;
                GameScreen.flashTick = 0;
                EffectManager.play(91, this, 2);
                return;
            }
            if (effectId == 144) {
                EffectManager.play(91, this, 1);
                return;
            }
        } else {
            setOverlay(49);
        }
    }

    private void resetMovement(short newHomeX, short newHomeY) {
        if (inCombat) {
            gameOverSent = true;
            for (int i = 0; i < GameScreen.actors.size(); i++) {
                ((Actor)GameScreen.actors.elementAt(i)).curseTimer = -9999;
            }
        }
        state = 5;
        homeX = newHomeX;
        homeY = newHomeY;
        frame = 0;
        currentHitpoints = 0;
        lastAttackerId = -9999;
        curseTimer = -9999;
    }

    public final void setOffset(short first, short second) {
        blockA = first;
        blockB = second;
    }

    /**
     * Puts the actor in state 1, restarts actionTimer and stamps lastActionTime with wall-clock
     * milliseconds.
     */
    private void markActionStart() {
        actionTimer = 0;
        state = 1;
        lastActionTime = System.currentTimeMillis();
    }

    /**
     * currentHitpoints is refilled from equipMask and armor from maxEnergy. The actor then enters
     * state 1 with its home point and frame zeroed, plays effect 20 and clears the screen's
     * focused object.
     */
    public final void restoreHitpoints() {
        currentHitpoints = equipMask;
        armor = maxEnergy;
        markActionStart();
        homeY = 0;
        homeX = 0;
        frame = 0;
        EffectManager.play(20, this, 2);
        GameScreen.getInstance().focusedObject = null;
    }

    /**
     * Uses the first slot whose template type equals i, provided its required level is no higher
     * than the level of getInstance(), not of this actor. The slot index is sent through
     * Service.useItem. Returns false when slots is null or no slot qualifies.
     */
    public final boolean useItemById(int i) {
        if (slots == null) {
            return false;
        }
        for (int j = 0; j < slots.length; j++) {
            if (slots[j] != null && slots[j].template.type == i && slots[j].template.requiredLevel <= getInstance().level) {
                Service.getInstance().useItem(j);
                return true;
            }
        }

        return false;
    }

    /**
     * True only for the ten map ids listed.
     */
    private static boolean isInSafeZone() {
        if (TileMap.mapId != 1 && TileMap.mapId != 27 && TileMap.mapId != 72 && TileMap.mapId != 10 && TileMap.mapId != 17 && TileMap.mapId != 22 && TileMap.mapId != 32 && TileMap.mapId != 38 && TileMap.mapId != 43 && TileMap.mapId != 48) {
            return false;
        }
        return true;
    }

    /**
     * A null or dead target is always refused. Otherwise the player needs an active spell whose
     * target type is not 2 or 3. After that, any one of the listed relations allows the hit. Most
     * of them require the target not to be in isFriend and the map not to be in isInSafeZone, but
     * a lastAttackerId match skips both checks. Whatever matched, the target must finally not be
     * in state 14 or 5.
     */
    public static boolean canAttack(Actor ct) {
        if (ct != null && ct.dead) {
            return false;
        }
        if (ct != null && getInstance().activeSpell != null && getInstance().activeSpell.template.targetType != 2 && getInstance().activeSpell.template.targetType != 3 && (getInstance().activeSpell.template.targetType != 4 || ct.state == 14 || ct.state == 5)) {
            // The relations are: style pairs 4 and 5 in either order; style 3 on either side;
            // style 1 on both sides; or a lastAttackerId or curseTimer on one side equal to the
            // other side's cooldown.
            if (((getInstance().combatStyle == 4 && ct.combatStyle == 5) || (getInstance().combatStyle == 5 && ct.combatStyle == 4)) && !isFriend(ct) && !isInSafeZone()
                    || (ct.combatStyle == 3 && !isFriend(ct) && !isInSafeZone()) || (getInstance().combatStyle == 3 && !isFriend(ct) && !isInSafeZone())
                    || (getInstance().combatStyle == 1 && ct.combatStyle == 1 && !isFriend(ct) && !isInSafeZone())
                    || (getInstance().lastAttackerId >= 0 && getInstance().lastAttackerId == ct.cooldown)
                    || (getInstance().curseTimer >= 0 && getInstance().curseTimer == ct.cooldown && !isInSafeZone()) || (ct.curseTimer >= 0 && ct.curseTimer == getInstance().cooldown && !isInSafeZone())) {
                return ct.state != 14 && ct.state != 5;
            }
            return false;
        }
        return false;
    }

    /**
     * Compares the target's cooldown field with each Friend id, so cooldown serves as the actor's
     * id here.
     */
    private static boolean isFriend(Actor ct) {
        for (int i = 0; i < GameScreen.friends.size(); i++) {
            Friend friend = (Friend)GameScreen.friends.elementAt(i);
            if (ct.cooldown == friend.id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Plays effect 21 and drops any pending task. It then empties every slot holding an item of
     * template type 23, 24 or 25 before the item panel is redrawn. slots must be non-null.
     */
    public static void clearTemporaryItems() {
        getInstance().setEffect(21);
        getInstance().pendingTask = null;
        for (int i = 0; i < getInstance().slots.length; i++) {
            if (getInstance().slots[i] == null) {
                continue;
            }
            if (getInstance().slots[i].template.type == 25 || getInstance().slots[i].template.type == 23 || getInstance().slots[i].template.type == 24) {
                getInstance().slots[i] = null;
            }
        }

        ItemPanel.refresh();
    }

    /**
     * Maps totalExperience to a tier from 0 to 4 at thresholds 200, 600, 1500 and 4000. For
     * example, 1499 gives 2 and 1500 gives 3.
     */
    public static int getWealthTier() {
        if (totalExperience >= 4000) {
            return 4;
        }
        if (totalExperience >= 1500) {
            return 3;
        }
        if (totalExperience >= 600) {
            return 2;
        }
        return totalExperience < 200 ? 0 : 1;
    }

    public final boolean isBusy() {
        return busy;
    }

    public final boolean isDead() {
        return dead;
    }

    /**
     * Returns the first matching slot item, or null. The slot search helpers below all scan
     * getInstance().slots from index 0 and dereference it without a null check.
     */
    public static Item findItemById(int i) {
        Item items[] = getInstance().slots;
        for (int j = 0; j < items.length; j++) {
            Item item;
            if ((item = items[j]) != null && item.template.id == i) {
                return item;
            }
        }

        return null;
    }

    /**
     * Collects every matching item in slot order. The list is empty when nothing matches, never
     * null.
     */
    public static ItemList findAllItemsById(int i) {
        Item items[] = getInstance().slots;
        ItemList result = new ItemList();
        for (int j = 0; j < items.length; j++) {
            Item item;
            if ((item = items[j]) != null && item.template.id == i) {
                result.addElement(item);
            }
        }

        return result;
    }

    public static int indexOfItem(int i) // get slot id of item
    {
        Item[] items = getInstance().slots;
        for (int j = 0; j < items.length; j++) {
            if (items[j] != null && items[j].template.id == i) {
                return j;
            }
        }

        return -1;
    }

    public static boolean hasItem(int i) {
        Item[] items = getInstance().slots;
        for (int j = 0; j < items.length; j++) {
            if (items[j] != null && items[j].template.id == i) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stackable items add their quantity and others count one per slot. For example, two stacks of
     * 5 and 3 give 8, while three unstackable copies give 3.
     */
    public static int countItem(int i) // return count of item
    {
        Item[] items = getInstance().slots;
        int number = 0;
        for (int j = 0; j < items.length; j++) {
            if (items[j] != null && items[j].template.id == i) {
                if (items[j].template.stackable) {
                    number += items[j].quantity;
                } else {
                    number++;
                }
            }
        }

        return number;
    }

    /**
     * Counts null slots; a null slots array throws.
     */
    public static int countEmptySlots() {
        Item[] items = getInstance().slots;
        int i = 0;
        for (int k = 0; k < items.length; k++) {
            if (items[k] == null) {
                i++;
            }
        }

        return i;
    }

    /**
     * Unlike countEmptySlots, this returns 0 when altSlots is null.
     */
    public static int countEmptyBankSlots() {
        Item[] items = getInstance().altSlots;
        int i = 0;
        if (items != null) {
            for (int k = 0; k < items.length; k++) {
                if (items[k] == null) {
                    i++;
                }
            }

        }
        return i;
    }

    /**
     * Returns the first non-null entry whose id matches, or null.
     */
    public static Entry getEntryById(int i) {
        for (int j = 0; j < getInstance().entryList.size(); j++) {
            Entry entry;
            if ((entry = (Entry)getInstance().entryList.elementAt(j)) != null && entry.id == i) {
                return entry;
            }
        }

        return null;
    }

    /**
     * A coordinate of -1 means the current one. The method returns false without sending anything
     * when the target equals the current position.
     */
    public static boolean teleportTo(int destX, int destY) {
        Actor player = getInstance();
        if (destX == -1) {
            destX = player.posX;
        }
        if (destY == -1) {
            destY = player.posY;
        }
        if (destX == player.posX && destY == player.posY) {
            return false;
        }

        // Intermediate moves use destY, unless the tile 12 units above the destination has type
        // 64; then they use 24 above that tile's top. Each intermediate y is passed through
        // TileMap.surfaceY for its x.
        int x = player.posX;
        int y = destY;
        if (TileMap.isTileType(destX, destY - 12, 64)) {
            y = TileMap.tileTopY(destY) - 24;
        }
        // The moves step 50 units from posX toward destX, and a final move lands exactly. For
        // example, posX 100 and destX 260 send x = 150, 200 and 250, then 260. If only y changes,
        // just the final move is sent.
        if (destX > x) {
            while((x += 50) < destX) {
                Service.getInstance().move(x, TileMap.surfaceY(x, y));
            }
        } else {
            while((x -= 50) > destX) {
                Service.getInstance().move(x, TileMap.surfaceY(x, y));
            }
        }
        Service.getInstance().move(destX, destY);
        // The new position is recorded locally right after the moves are sent, with no
        // confirmation awaited.
        player.lastMoveTime = System.currentTimeMillis();
        player.lastDestX = player.posX = destX;
        player.lastDestY = player.posY = destY;

        return true;
    }

    /**
     * Returns false if TileMap.findStandPoint finds no stand point near the target. Otherwise
     * teleportTo moves to the point written into points[0] and points[1], and its result is
     * returned.
     */
    public static boolean walkTo(int endX, int endY) {
        Actor instance = getInstance();
        if (endX == -1) {
            endX = instance.posX;
        }
        if (endY == -1) {
            endY = instance.posY;
        }
        int[] points = new int[2];
        boolean flag = TileMap.findStandPoint(endX, endY, points);
        if (!flag) {
            return false;
        }
        return teleportTo(points[0], points[1]);
    }

    /**
     * Moves horizontally first in 50-unit steps, then vertically in 10-unit steps, finishing with
     * an exact move to (i, j). For example, from (0, 0) to (120, 100): x = 50 and 100 at y 0, then
     * x 120, then y = 10 through 100 in ten moves, then (120, 100).
     */
    public static void walkPathTo(int i, int j) {
        Actor instance = getInstance();
        int steps = MathUtil.abs(i - instance.posX) / 50;
        int verticalSteps = MathUtil.abs(j - instance.posY) / 10;
        int stepX = instance.posX;
        int stepY = instance.posY;
        // Targets fewer than 30 units away vertically first jump to 60 above j and then take
        // exactly three vertical steps.
        if (verticalSteps < 3) {
            stepY = j - 60;
            Service.getInstance().move(instance.posX, stepY);
            verticalSteps = 3;
        }
        for (int i1 = 0; i1 < steps; i1++) {
            if (i > instance.posX) {
                stepX += 50;
            } else {
                stepX -= 50;
            }
            Service.getInstance().move(stepX, stepY);
        }

        Service.getInstance().move(i, stepY);
        for (int j1 = 0; j1 < verticalSteps; j1++) {
            // The direction is fixed by comparing j with the starting posY, not with the current
            // stepY.
            if (j > instance.posY) {
                stepY += 10;
            } else {
                stepY -= 10;
            }
            Service.getInstance().move(i, stepY);
        }

        Service.getInstance().move(i, j);
        instance.lastMoveTime = System.currentTimeMillis();
        instance.lastDestX = instance.posX = i;
        instance.lastDestY = instance.posY = j;
    }

    /**
     * Afterwards instance is null.
     */
    public static void resetStatics() {
        activeMenu = null;
        autoPotion = false;
        autoRecharge = false;
        autoSkill = false;
        autoLoot = false;
        isDuelOpen = false;
        isShopOpen = false;
        isMenuOpen = false;
        isMinimapVisible = false;
        isSoundMuted = false;
        isRunEnabled = false;
        isAutoRetaliate = false;
        isFlashing = false;
        isSelectingSpell = false;
        isDragging = false;
        isSpellSelected = false;
        isItemSelected = false;
        isPrayerActive = false;
        isInterfaceOpen = false;
        isCameraLocked = false;
        isMusicOn = false;
        isSfxOn = false;
        isFullscreen = false;
        isTyping = false;
        isWalkingByMouse = false;
        isHovering = false;
        isLowDetail = false;
        isChallenge = false;
        isTeleporting = false;
        isPoisoned = false;
        isDiseased = false;
        isFrozen = false;
        isStunned = false;
        isSilenced = false;
        isTransformed = false;
        autoTarget = false;
        isSwitching = false;
        healPercent = 0;
        duelCount = 0;
        bankCount = 0;
        phaseCount = 0;
        menuIndex = 0;
        spellIndex = 0;
        prayerIndex = 0;
        slotIndex2 = 0;
        chatIndex = 0;
        totalExperience = 0;
        // Dropping instance here means the next getInstance() call no longer returns the old
        // actor.
        collisionMap = null;
        instance = null;
        gameOver = false;
        gameOverSent = false;
        isInitialized = false;

        sharedBuffer = null;
        comboDelay = 0;
        isLoading = false;
    }

    /**
     * Alias that only calls resetStatics; resetStaticValues, resetStaticVars, _clears and clears
     * below do the same.
     */
    public static void resetStaticState() {
        resetStatics();
    }

    public static void resetStaticValues() {
        resetStatics();
    }

    public static void resetStaticVars() {
        resetStatics();
    }

    public static void _clears() {
        resetStatics();
    }

    public static void clears() {
        resetStatics();
    }
}
