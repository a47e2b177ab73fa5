/*
 * Holds one player's position, combat stats, item arrays, faction and target ids, plus static
 * state shared by the whole session such as hint flags, menu selections and rank points. Instance
 * methods apply damage with floating text and effects, and move the player between state 5 (set by
 * respawn) and state 1 (set by restoreStats). refreshEquipment passes equipment slots to
 * requestAction in groups of three. Static helpers act on the own player returned by
 * getInstance(): they search and count its inventory, decide whether another player may be
 * attacked, and send stepwise moves through GameClient before updating its coordinates. Six reset
 * methods with the same body clear the static state and the shared instance.
 */
package game;

public class Player extends Entity {
    public Player linkedPlayer;
    public boolean active;
    public boolean dying;
    public boolean marked;
    private int frameCounter = 0;
    /**
     * Zeroed by resetTimers when restoreStats brings the player back to state 1.
     */
    private int tickCounter = 0;
    public long timestamp;
    public AttackBuffer attackBuffer;
    public long updateTime;
    /**
     * Pixel position; floating text is drawn textOffsetY above it and some hit effects
     * effectOffsetY above it.
     */
    public int x = 24;
    public int y = 24;
    public int stateTimer;
    /**
     * Stored by respawn and zeroed by restoreStats.
     */
    private int respawnX;
    private int respawnY;
    /**
     * Starts at 5, the same value respawn sets. takeDamage lets currentHp reach 0 only in states
     * 14 and 5, and canAttack refuses targets in either of them.
     */
    public int state = 5;
    public int id;
    public int classType;
    public int experience;
    public int energy;
    public int baseHp;
    /**
     * Lowered by takeDamage and refilled from fullHp by restoreStats, while energy is refilled
     * from baseHp.
     */
    public int currentHp;
    public int maxHp;
    public int fullHp;
    public int attack;
    public int defense;
    public int magicAttack;
    public int magicDefense;
    public int accuracy;
    public int evasion;
    public int critical;
    public int speed;
    public int strength;
    public int agility;
    public int intelligence;
    public int vitality;
    public String name = "";
    public byte faceDirection;
    public static Sprite cachedSprite;
    public int textOffsetY = 32;
    private int effectOffsetY = 16;
    public boolean ownPlayer;
    public PlayerClass playerClass;
    /**
     * Slots may hold null. useItemById tolerates a null array, but the other static inventory
     * helpers read it directly and need it to be set.
     */
    public Item inventory[];
    public Item bank[];
    /**
     * refreshEquipment reads slots 0 to 9, so the array needs at least ten entries.
     */
    public Item equipment[];
    public byte faction;
    /**
     * -9999 means no player. canAttack only honours targetId and hostileId when they are 0 or
     * more.
     */
    public int targetId = -9999;
    public int hostileId = -9999;
    /**
     * These hint flags are only cleared here, by the reset methods.
     */
    public static boolean mapHintShown;
    public static boolean chatHintShown;
    public static boolean partyHintShown;
    public static boolean guildHintShown;
    public static boolean friendHintShown;
    public static boolean questHintShown;
    public static boolean skillHintShown;
    public static boolean inventoryHintShown;
    public static boolean equipHintShown;
    public static boolean shopHintShown;
    public static boolean tradeHintShown;
    public static boolean mailHintShown;
    public static boolean optionHintShown;
    public static boolean helpHintShown;
    public static boolean rankHintShown;
    public static boolean petHintShown;
    public static boolean mountHintShown;
    public static boolean bankHintShown;
    public static boolean auctionHintShown;
    public static boolean eventHintShown;
    public static boolean pvpHintShown;
    public static boolean duelHintShown;
    public static boolean craftHintShown;
    public static boolean upgradeHintShown;
    public static boolean teleportHintShown;
    public static boolean dungeonHintShown;
    public static boolean bossHintShown;
    public static boolean reviveHintShown;
    public static boolean potionHintShown;
    public static boolean levelUpHintShown;
    public static boolean attackHintShown;
    public static boolean moveHintShown;
    public static boolean npcHintShown;
    public static boolean lootHintShown;
    public static boolean storageHintShown;
    public static boolean settingsHintShown;
    public static int selectedTab;
    public static int selectedRow;
    public static int scrollOffset;
    public static int menuIndex;
    public static int dialogId;
    public static int npcId;
    public static int questId;
    public static int shopId;
    public static int killCount;
    /**
     * Mapped to a tier from 0 to 4 by getRankTier.
     */
    public static int rankPoints;
    public long stateStartTime;
    public static int frameData[][][];
    /**
     * Shared own-player object, read through getInstance().
     * Every reset method sets it back to null.
     */
    private static Player instance;
    /**
     * Set together with x and y by scrollCameraTo and snapCameraTo.
     */
    public int destX;
    public int destY;
    public static boolean reviveShown;
    public static boolean ownPlayerDied;
    /**
     * Stamped with the current time after every move sequence that the static move helpers send.
     */
    private long lastMoveTime;
    private static boolean initialized;
    public static byte cachedData[];
    private static short sequence;
    /**
     * Set to 4 whenever takeDamage receives positive damage.
     */
    private byte hitFlashTimer;
    public static boolean sceneReady;
    public short spriteOffsetX;
    public short spriteOffsetY;

    /**
     * Processes slot groups (0,6,5), (2,8,7) and (4,3,9), calling requestAction on every slot in a
     * group, empty ones included. Slot 1 is never passed to requestAction. Instead, its kind-2
     * effects are turned on or off by tier before the last group is requested.
     */
    public final void refreshEquipment() {
        // Each group counter starts at 2 and loses one per empty slot in its group. For example,
        // slots 0 and 6 filled with 5 empty gives 1, and all three empty gives -1.
        int whatHave = 2;
        int whatHave2 = 2;
        int whatHave3 = 2;
        if (equipment[0] == null)
            whatHave--;
        if (equipment[6] == null)
            whatHave--;
        if (equipment[5] == null)
            whatHave--;
        requestAction(equipment[0], whatHave);
        requestAction(equipment[6], whatHave);
        requestAction(equipment[5], whatHave);
        if (equipment[2] == null)
            whatHave2--;
        if (equipment[8] == null)
            whatHave2--;
        if (equipment[7] == null)
            whatHave2--;
        requestAction(equipment[2], whatHave2);
        requestAction(equipment[8], whatHave2);
        requestAction(equipment[7], whatHave2);
        if (equipment[4] == null)
            whatHave3--;
        if (equipment[3] == null)
            whatHave3--;
        if (equipment[9] == null)
            whatHave3--;
        ItemEffect effect;
        int i;
        // If the item's tier equals getTierLevel(), every effect whose attribute kind is 2 gets
        // active = 1. Otherwise each gets 0. Other kinds are left unchanged, and an item without
        // an effects list is skipped.
        if (equipment[1] != null)
            if (equipment[1].tier == getTierLevel()) {
                if (equipment[1].effects != null)
                    for (i = 0; i < equipment[1].effects.size(); i++) {
                        effect = (ItemEffect) equipment[1].effects.elementAt(i);
                        if (effect.attribute.kind == 2)
                            effect.active = 1;
                    }
            } else
            if (equipment[1].effects != null)
                for (i = 0; i < equipment[1].effects.size(); i++) {
                    effect = (ItemEffect) equipment[1].effects.elementAt(i);
                    if (effect.attribute.kind == 2)
                        effect.active = 0;
                }
        // This group is requested only after slot 1's effect flags have been updated.
        requestAction(equipment[4], whatHave3);
        requestAction(equipment[3], whatHave3);
        requestAction(equipment[9], whatHave3);
    }

    /**
     * Applies damage and energyLoss, clamps both at zero, shows floating text, then plays either a
     * hit animation or a special effect. When flag is false, i is ignored. When flag is true, i
     * selects one of four effects, and any other value shows nothing extra.
     */
    public final void takeDamage(int damage, int energyLoss, boolean flag, int i)
    {
        // A negative damage raises currentHp here. It then takes the damage <= 0 text branch.
        currentHp -= damage;
        energy -= energyLoss;
        // For players other than the own player, currentHp is reset to maxHp whatever the damage
        // was.
        if (!ownPlayer)
            currentHp = maxHp;
        if (currentHp < 0)
            currentHp = 0;
        if (energy < 0)
            energy = 0;
        // Outside states 14 and 5, damage cannot bring hp to zero. For example, 30 hp taking 50 in
        // state 1 goes to -20, is clamped to 0, then raised to 1.
        if (currentHp <= 0 && state != 14 && state != 5)
            currentHp = 1;
        // A non-positive hit shows an empty string, using style 7 for the own player and style 4
        // for others. A positive hit shows text such as "-50" in style 0.
        if (damage <= 0)
        {
            if (ownPlayer)
                GameWorld.showFloatingText("", x, y - textOffsetY, 7);
            else
                GameWorld.showFloatingText("", x, y - textOffsetY, 4);
        } else
        {
            GameWorld.showFloatingText((new StringBuffer("-")).append(damage).toString(), x, y - textOffsetY, 0);
        }
        if (damage > 0)
            hitFlashTimer = 4;
        if (!flag)
        {
            setPendingAnimation(49);
        } else
        if (i == 114)
            Effects.spawnAt(32, x, y - effectOffsetY, 1);
        else
        if (i == 115)
            Effects.spawnAt(85, x, y, 1);
        else
        if (i == 139)
        {
            // Only code 139 also sets GameWorld's effect mode to 1 and restarts its step counter
            // before spawning the effect.
            GameWorld.effectMode = 1;
            GameWorld.effectStep = 0;
            Effects.spawnOn(91, this, 2);
        } else
        if (i == 144)
            Effects.spawnOn(91, this, 1);
    }

    /**
     * Puts the player into state 5 with zero hp and stores the given coordinates. For the own
     * player it first sets ownPlayerDied and sets hostileId to -9999 on every player in
     * GameWorld.players, so canAttack's hostility rules are cleared for everyone.
     */
    private void respawn(short respawnX, short respawnY)
    {
        if (ownPlayer)
        {
            ownPlayerDied = true;
            for (int i = 0; i < GameWorld.players.size(); i++)
                ((Player)GameWorld.players.elementAt(i)).hostileId = -9999;

        }
        state = 5;
        this.respawnX = respawnX;
        this.respawnY = respawnY;
        stateTimer = 0;
        currentHp = 0;
        targetId = -9999;
        hostileId = -9999;
    }

    public final void setSpriteOffset(short offsetX, short offsetY)
    {
        spriteOffsetX = offsetX;
        spriteOffsetY = offsetY;
    }

    /**
     * Starts state 1 and records when it began in stateStartTime.
     */
    private void resetTimers()
    {
        tickCounter = 0;
        state = 1;
        stateStartTime = System.currentTimeMillis();
    }

    /**
     * Revives the player: refills hp and energy, enters state 1 through resetTimers, zeroes the
     * respawn data, spawns effect 20 on the player and clears the world's selected object.
     */
    public final void restoreStats()
    {
        currentHp = fullHp;
        energy = baseHp;
        resetTimers();
        respawnX = 0;
        respawnY = 0;
        stateTimer = 0;
        Effects.spawnOn(20, this, 2);
        GameWorld.getInstance().selectedObject = null;
    }

    /**
     * Matches on template.type rather than template.id. The item's requiredLevel is checked
     * against the own player's level, not this player's. The first matching slot is passed to
     * GameClient.useInventorySlot and true is returned. False means the inventory is null or no
     * slot qualifies.
     */
    public final boolean useItemById(int itemId) {
        if (inventory == null)
            return false;
        Item items[] = inventory;
        for (int i = 0; i < items.length; i++)
            if (items[i] != null && items[i].template.type == itemId && items[i].template.requiredLevel <= getInstance().level)
            {
                GameClient.getInstance().useInventorySlot(i);
                return true;
            }
        return false;
    }

    /**
     * True for any of the ten listed map ids. canAttack uses it to block its faction and hostility
     * rules; only the explicit targetId rule ignores it.
     */
    private static boolean inRestrictedArea()
    {
        return TileMap.mapId == 1 || TileMap.mapId == 27 || TileMap.mapId == 72 || TileMap.mapId == 10 || TileMap.mapId == 17 || TileMap.mapId == 22 || TileMap.mapId == 32 || TileMap.mapId == 38 || TileMap.mapId == 43 || TileMap.mapId == 48;
    }

    /**
     * Decides whether the own player may attack player. It returns false for a null or dying
     * target, when the own playerClass is null, and when the own class type is 2 or 3. For class
     * type 4, the rule block is entered only when the target's state is 14 or 5.
     */
    public static boolean canAttack(Player player)
    {
        if (player != null && player.dying)
            return false;
        if (player != null && getInstance().playerClass != null) {
            int aType = getInstance().playerClass.info.type;
            // Once any rule below matches, the target must still be outside states 14 and 5. For
            // example, own faction 4 against faction 5 on a map not in the list, not in the party
            // and in state 1, gives true.
            if (aType != 2 && aType != 3 && (aType != 4 || player.state == 14 || player.state == 5)) {
                // hostile factions, outlaws, same-faction fights or an explicit target/hostility
                if ((getInstance().faction == 4 && player.faction == 5 || getInstance().faction == 5 && player.faction == 4) && !isInPartyList(player) && !inRestrictedArea()
                        || player.faction == 3 && !isInPartyList(player) && !inRestrictedArea()
                        || getInstance().faction == 3 && !isInPartyList(player) && !inRestrictedArea()
                        || getInstance().faction == 1 && player.faction == 1 && !isInPartyList(player) && !inRestrictedArea()
                        || getInstance().targetId >= 0 && getInstance().targetId == player.id
                        || getInstance().hostileId >= 0 && getInstance().hostileId == player.id && !inRestrictedArea()
                        || player.hostileId >= 0 && player.hostileId == getInstance().id && !inRestrictedArea())
                    return player.state != 14 && player.state != 5;
                // Any other target is refused, even one that is otherwise alive and nearby.
                return false;
            }
        }
        return false;
    }

    /**
     * Linear scan comparing ply.id with each PartyMember's playerId. An empty party list gives
     * false.
     */
    private static boolean isInPartyList(Player ply)
    {
        for (int i = 0; i < GameWorld.partyMembers.size(); i++)
        {
            PartyMember member = (PartyMember)GameWorld.partyMembers.elementAt(i);
            if (ply.id == member.playerId)
                return true;
        }

        return false;
    }

    /**
     * Plays animation 21 on the own player, drops its carriedObject, and empties every inventory
     * slot whose template type is 23, 24 or 25. The inventory panel is refreshed afterwards so it
     * shows the removed slots.
     */
    public static void clearTransientItems()
    {
        getInstance().playAnimation(21);
        getInstance().carriedObject = null;
        for (int i = 0; i < getInstance().inventory.length; i++)
            if (getInstance().inventory[i] != null && (getInstance().inventory[i].template.type == 25 || getInstance().inventory[i].template.type == 23 || getInstance().inventory[i].template.type == 24))
                getInstance().inventory[i] = null;

        InventoryPanel.refresh();
    }

    /**
     * Thresholds are inclusive at their lower bound. For example, 1499 gives 2, 1500 gives 3, 199
     * gives 0, and negative points also give 0.
     */
    public static int getRankTier()
    {
        if (rankPoints >= 4000)
            return 4;
        if (rankPoints >= 1500)
            return 3;
        if (rankPoints >= 600)
            return 2;
        return rankPoints < 200 ? 0 : 1;
    }

    public final boolean isActive()
    {
        return active;
    }

    public final boolean isDying()
    {
        return dying;
    }

    /**
     * Returns the first inventory item whose template.id matches, scanning from slot 0, or null
     * when none matches.
     */
    public static Item findItemById(int itemId)
    {
        Item items[] = getInstance().inventory;
        for (int i = 0; i < items.length; i++)
        {
            Item item;
            if ((item = items[i]) != null && item.template.id == itemId)
                return item;
        }

        return null;
    }

    /**
     * Collects every matching item in slot order. When nothing matches, the list is empty rather
     * than null.
     */
    public static ItemList findAllItemsById(int itemId)
    {
        Item items[] = getInstance().inventory;
        ItemList result = new ItemList();
        for (int i = 0; i < items.length; i++)
        {
            Item item;
            if ((item = items[i]) != null && item.template.id == itemId)
                result.addElement(item);
        }

        return result;
    }

    /**
     * Returns the slot index of the first match, or -1 when nothing matches.
     */
    public static int indexOfItem(int itemId)
    {
        Item items[] = getInstance().inventory;
        for (int i = 0; i < items.length; i++)
            if (items[i] != null && items[i].template.id == itemId)
                return i;

        return -1;
    }

    public static boolean containsItem(int itemId)
    {
        Item items[] = getInstance().inventory;
        for (int i = 0; i < items.length; i++)
            if (items[i] != null && items[i].template.id == itemId)
                return true;

        return false;
    }

    /**
     * Stackable items add their count, and other items add one per slot. For example, stacks of 5
     * and 3 give 8, while three unstackable copies give 3.
     */
    public static int countItem(int itemId)
    {
        Item items[] = getInstance().inventory;
        int count = 0;
        for (int i = 0; i < items.length; i++)
            if (items[i] != null && items[i].template.id == itemId)
            {
                if (items[i].template.stackable)
                    count += items[i].count;
                else
                    count++;
            }

        return count;
    }

    public static int countEmptyInventorySlots()
    {
        Item items[] = getInstance().inventory;
        int count = 0;
        for (int i = 0; i < items.length; i++)
            if (items[i] == null)
                count++;

        return count;
    }

    /**
     * A null bank gives 0, the same result as a bank with no free slot.
     */
    public static int countEmptyBankSlots()
    {
        Item items[] = getInstance().bank;
        int count = 0;
        if (items == null)
            return 0;
        for (int i = 0; i < items.length; i++)
            if (items[i] == null)
                count++;

        return count;
    }

    /**
     * Scans the own player's entries, skipping null elements, and returns the first entry with the
     * id, or null.
     */
    public static ListEntry getEntryById(int id)
    {
        for (int i = 0; i < getInstance().entries.size(); i++)
        {
            ListEntry entry;
            if ((entry = (ListEntry)getInstance().entries.elementAt(i)) != null && entry.id == id)
                return entry;
        }

        return null;
    }

    /**
     * -1 for either coordinate keeps the own player's current value. If the target equals the
     * current position, nothing is sent and false is returned. Otherwise moves are sent through
     * GameClient and the own player's x, y, destX and destY are set to the target.
     */
    public static boolean scrollCameraTo(int physX, int physY)
    {
        Player myPly = getInstance();
        if (physX == -1)
            physX = myPly.x;
        if (physY == -1)
            physY = myPly.y;
        if (physX == myPly.x && physY == myPly.y)
            return false;
        int physStepX = myPly.x;
        // Path height: where tile flag 64 is set 12 pixels above the target, the ground height of
        // physY minus 24 is used instead of physY. Intermediate points are placed on the surface
        // at that height.
        int pathY = TileMap.hasFlag(physX, physY - 12, 64) ? TileMap.groundY(physY) - 24 : physY;
        // send intermediate positions every 50 pixels along the way
        if (physX > physStepX) {
            while((physStepX += 50) < physX) {
                GameClient.getInstance().sendMove(physStepX, TileMap.surfaceY(physStepX, pathY));
            }
        } else {
            while((physStepX -= 50) > physX) {
                GameClient.getInstance().sendMove(physStepX, TileMap.surfaceY(physStepX, pathY));
            }
        }
        GameClient.getInstance().sendMove(physX, physY);
        myPly.lastMoveTime = System.currentTimeMillis();
        myPly.destX = myPly.x = physX;
        myPly.destY = myPly.y = physY;
        return true;
    }

    /**
     * Tile coordinates are converted by TileMap.tileToPixel into a two-slot array and passed to
     * scrollCameraTo. False is returned without moving when the conversion reports failure.
     */
    public static boolean scrollCameraToTile(int tileX, int tileY)
    {
        Player instance = getInstance();
        if (tileX == -1)
            tileX = instance.x;
        if (tileY == -1)
            tileY = instance.y;
        int physXY[] = new int[2];
        if (TileMap.tileToPixel(tileX, tileY, physXY))
            return scrollCameraTo(physXY[0], physXY[1]);
        else
            return false;
    }

    /**
     * Always sends moves and sets the position, even when the target equals the current position.
     * Moves go horizontally in 50-pixel steps, then vertically in 10-pixel steps, with the step
     * counts found by integer division.
     */
    public static void snapCameraTo(int physX, int physY)
    {
        Player instance = getInstance();
        int deltaX = MathUtil.abs(physX - instance.x) / 50;
        int deltaY = MathUtil.abs(physY - instance.y) / 10;
        int stepX = instance.x;
        int stepY = instance.y;
        // When fewer than three vertical steps are needed, the path is first raised to 60 above
        // the target and three steps are forced. For example, (100,200) to (260,205) sends
        // (100,145), then 150, 200 and 250 at 145, then (260,145), then 155, 165 and 175, then
        // (260,205).
        if (deltaY < 3)
        {
            stepY = physY - 60;
            GameClient.getInstance().sendMove(instance.x, stepY);
            deltaY = 3;
        }
        for (int i = 0; i < deltaX; i++)
        {
            if (physX > instance.x)
                stepX += 50;
            else
                stepX -= 50;
            GameClient.getInstance().sendMove(stepX, stepY);
        }

        GameClient.getInstance().sendMove(physX, stepY);
        for (int i = 0; i < deltaY; i++)
        {
            // Step direction compares the target with the starting y, not with the current stepY.
            if (physY > instance.y)
                stepY += 10;
            else
                stepY -= 10;
            GameClient.getInstance().sendMove(physX, stepY);
        }

        GameClient.getInstance().sendMove(physX, physY);
        instance.lastMoveTime = System.currentTimeMillis();
        instance.destX = instance.x = physX;
        instance.destY = instance.y = physY;
    }

    /**
     * All six reset methods share this body. A new static field must be cleared in each of them to
     * keep them matching. Instance fields of existing players are left unchanged.
     */
    public static void resetGameState()
    {
        cachedSprite = null;
        mapHintShown = false;
        chatHintShown = false;
        partyHintShown = false;
        guildHintShown = false;
        friendHintShown = false;
        questHintShown = false;
        skillHintShown = false;
        inventoryHintShown = false;
        equipHintShown = false;
        shopHintShown = false;
        tradeHintShown = false;
        mailHintShown = false;
        optionHintShown = false;
        helpHintShown = false;
        rankHintShown = false;
        petHintShown = false;
        mountHintShown = false;
        bankHintShown = false;
        auctionHintShown = false;
        eventHintShown = false;
        pvpHintShown = false;
        duelHintShown = false;
        craftHintShown = false;
        upgradeHintShown = false;
        teleportHintShown = false;
        dungeonHintShown = false;
        bossHintShown = false;
        reviveHintShown = false;
        potionHintShown = false;
        levelUpHintShown = false;
        attackHintShown = false;
        moveHintShown = false;
        npcHintShown = false;
        lootHintShown = false;
        storageHintShown = false;
        settingsHintShown = false;
        selectedTab = 0;
        selectedRow = 0;
        scrollOffset = 0;
        menuIndex = 0;
        dialogId = 0;
        npcId = 0;
        questId = 0;
        shopId = 0;
        killCount = 0;
        rankPoints = 0;
        frameData = null;
        instance = null;
        reviveShown = false;
        ownPlayerDied = false;
        initialized = false;
        cachedData = null;
        sequence = 0;
        sceneReady = false;
    }

    /**
     * Same body as resetGameState. Afterwards rankPoints is 0, so getRankTier returns 0.
     */
    public static void resetSessionState()
    {
        cachedSprite = null;
        mapHintShown = false;
        chatHintShown = false;
        partyHintShown = false;
        guildHintShown = false;
        friendHintShown = false;
        questHintShown = false;
        skillHintShown = false;
        inventoryHintShown = false;
        equipHintShown = false;
        shopHintShown = false;
        tradeHintShown = false;
        mailHintShown = false;
        optionHintShown = false;
        helpHintShown = false;
        rankHintShown = false;
        petHintShown = false;
        mountHintShown = false;
        bankHintShown = false;
        auctionHintShown = false;
        eventHintShown = false;
        pvpHintShown = false;
        duelHintShown = false;
        craftHintShown = false;
        upgradeHintShown = false;
        teleportHintShown = false;
        dungeonHintShown = false;
        bossHintShown = false;
        reviveHintShown = false;
        potionHintShown = false;
        levelUpHintShown = false;
        attackHintShown = false;
        moveHintShown = false;
        npcHintShown = false;
        lootHintShown = false;
        storageHintShown = false;
        settingsHintShown = false;
        selectedTab = 0;
        selectedRow = 0;
        scrollOffset = 0;
        menuIndex = 0;
        dialogId = 0;
        npcId = 0;
        questId = 0;
        shopId = 0;
        killCount = 0;
        rankPoints = 0;
        frameData = null;
        instance = null;
        reviveShown = false;
        ownPlayerDied = false;
        initialized = false;
        cachedData = null;
        sequence = 0;
        sceneReady = false;
    }

    /**
     * Same body as resetGameState. The hint flags are all cleared again here.
     */
    public static void resetWorldState()
    {
        cachedSprite = null;
        mapHintShown = false;
        chatHintShown = false;
        partyHintShown = false;
        guildHintShown = false;
        friendHintShown = false;
        questHintShown = false;
        skillHintShown = false;
        inventoryHintShown = false;
        equipHintShown = false;
        shopHintShown = false;
        tradeHintShown = false;
        mailHintShown = false;
        optionHintShown = false;
        helpHintShown = false;
        rankHintShown = false;
        petHintShown = false;
        mountHintShown = false;
        bankHintShown = false;
        auctionHintShown = false;
        eventHintShown = false;
        pvpHintShown = false;
        duelHintShown = false;
        craftHintShown = false;
        upgradeHintShown = false;
        teleportHintShown = false;
        dungeonHintShown = false;
        bossHintShown = false;
        reviveHintShown = false;
        potionHintShown = false;
        levelUpHintShown = false;
        attackHintShown = false;
        moveHintShown = false;
        npcHintShown = false;
        lootHintShown = false;
        storageHintShown = false;
        settingsHintShown = false;
        selectedTab = 0;
        selectedRow = 0;
        scrollOffset = 0;
        menuIndex = 0;
        dialogId = 0;
        npcId = 0;
        questId = 0;
        shopId = 0;
        killCount = 0;
        rankPoints = 0;
        frameData = null;
        instance = null;
        reviveShown = false;
        ownPlayerDied = false;
        initialized = false;
        cachedData = null;
        sequence = 0;
        sceneReady = false;
    }

    /**
     * Same body as resetGameState. The menu and dialog selections all return to 0.
     */
    public static void resetUiState()
    {
        cachedSprite = null;
        mapHintShown = false;
        chatHintShown = false;
        partyHintShown = false;
        guildHintShown = false;
        friendHintShown = false;
        questHintShown = false;
        skillHintShown = false;
        inventoryHintShown = false;
        equipHintShown = false;
        shopHintShown = false;
        tradeHintShown = false;
        mailHintShown = false;
        optionHintShown = false;
        helpHintShown = false;
        rankHintShown = false;
        petHintShown = false;
        mountHintShown = false;
        bankHintShown = false;
        auctionHintShown = false;
        eventHintShown = false;
        pvpHintShown = false;
        duelHintShown = false;
        craftHintShown = false;
        upgradeHintShown = false;
        teleportHintShown = false;
        dungeonHintShown = false;
        bossHintShown = false;
        reviveHintShown = false;
        potionHintShown = false;
        levelUpHintShown = false;
        attackHintShown = false;
        moveHintShown = false;
        npcHintShown = false;
        lootHintShown = false;
        storageHintShown = false;
        settingsHintShown = false;
        selectedTab = 0;
        selectedRow = 0;
        scrollOffset = 0;
        menuIndex = 0;
        dialogId = 0;
        npcId = 0;
        questId = 0;
        shopId = 0;
        killCount = 0;
        rankPoints = 0;
        frameData = null;
        instance = null;
        reviveShown = false;
        ownPlayerDied = false;
        initialized = false;
        cachedData = null;
        sequence = 0;
        sceneReady = false;
    }

    /**
     * Same body as resetGameState. cachedData and frameData are set to null.
     */
    public static void _clears()
    {
        cachedSprite = null;
        mapHintShown = false;
        chatHintShown = false;
        partyHintShown = false;
        guildHintShown = false;
        friendHintShown = false;
        questHintShown = false;
        skillHintShown = false;
        inventoryHintShown = false;
        equipHintShown = false;
        shopHintShown = false;
        tradeHintShown = false;
        mailHintShown = false;
        optionHintShown = false;
        helpHintShown = false;
        rankHintShown = false;
        petHintShown = false;
        mountHintShown = false;
        bankHintShown = false;
        auctionHintShown = false;
        eventHintShown = false;
        pvpHintShown = false;
        duelHintShown = false;
        craftHintShown = false;
        upgradeHintShown = false;
        teleportHintShown = false;
        dungeonHintShown = false;
        bossHintShown = false;
        reviveHintShown = false;
        potionHintShown = false;
        levelUpHintShown = false;
        attackHintShown = false;
        moveHintShown = false;
        npcHintShown = false;
        lootHintShown = false;
        storageHintShown = false;
        settingsHintShown = false;
        selectedTab = 0;
        selectedRow = 0;
        scrollOffset = 0;
        menuIndex = 0;
        dialogId = 0;
        npcId = 0;
        questId = 0;
        shopId = 0;
        killCount = 0;
        rankPoints = 0;
        frameData = null;
        instance = null;
        reviveShown = false;
        ownPlayerDied = false;
        initialized = false;
        cachedData = null;
        sequence = 0;
        sceneReady = false;
    }

    /**
     * Same body as resetGameState. sceneReady and initialized are set to false.
     */
    public static void clears()
    {
        cachedSprite = null;
        mapHintShown = false;
        chatHintShown = false;
        partyHintShown = false;
        guildHintShown = false;
        friendHintShown = false;
        questHintShown = false;
        skillHintShown = false;
        inventoryHintShown = false;
        equipHintShown = false;
        shopHintShown = false;
        tradeHintShown = false;
        mailHintShown = false;
        optionHintShown = false;
        helpHintShown = false;
        rankHintShown = false;
        petHintShown = false;
        mountHintShown = false;
        bankHintShown = false;
        auctionHintShown = false;
        eventHintShown = false;
        pvpHintShown = false;
        duelHintShown = false;
        craftHintShown = false;
        upgradeHintShown = false;
        teleportHintShown = false;
        dungeonHintShown = false;
        bossHintShown = false;
        reviveHintShown = false;
        potionHintShown = false;
        levelUpHintShown = false;
        attackHintShown = false;
        moveHintShown = false;
        npcHintShown = false;
        lootHintShown = false;
        storageHintShown = false;
        settingsHintShown = false;
        selectedTab = 0;
        selectedRow = 0;
        scrollOffset = 0;
        menuIndex = 0;
        dialogId = 0;
        npcId = 0;
        questId = 0;
        shopId = 0;
        killCount = 0;
        rankPoints = 0;
        frameData = null;
        instance = null;
        reviveShown = false;
        ownPlayerDied = false;
        initialized = false;
        cachedData = null;
        sequence = 0;
        sceneReady = false;
    }

}
