package game;

public class Actor extends GameObject {
    public Actor owner;
    public Actor target;
    public boolean isBlocking;
    public boolean dead;
    public boolean hidden;
    private int animOffset = 0;
    private int actionTimer = 0;
    public long birth;
    public long lastHit;
    public int posX = 24;
    public int posY = 24;
    public int frameIndex;
    private int airTicks;
    private int homeY;
    public int state = 5;
    public int cooldown2;
    public int level;
    public int attackRange;
    public int cooldown;
    public int gold;
    public int attackTicks;
    public int maxHp;
    public int experience;
    public int baseAttack;
    public int baseDefence;
    public int baseSpeed;
    public int bonusAttack;
    public int bonusDefence;
    public int bonusSpeed;
    public int bonusMagic;
    public int bonusLuck;
    public int statusEffect;
    public int statusTimer;
    public int statusLevel;
    public int statusFlags;
    public String chatText = "";
    public byte chatStyle;
    public static SoundResource sharedSound;
    public int height = 32;
    private int effectOffsetY = 16;
    public boolean isLocalPlayer;
    public ActionState currentAction;
    public Item[] bag;
    public Item[] boxItems;
    public Item[] equipSlots;
    public byte combatClass;
    public int lastTargetId = -9999;
    public int curseTimer = -9999;
    public static boolean autoPotion;
    public static boolean autoRecover;
    public static boolean autoAttack;
    public static boolean autoLoot;
    public static boolean flagE;
    public static boolean flagF;
    public static boolean flagG;
    public static boolean flagH;
    public static boolean flagI;
    public static boolean flagJ;
    public static boolean flagK;
    public static boolean flagL;
    public static boolean flagM;
    public static boolean flagN;
    public static boolean flagO;
    public static boolean flagP;
    public static boolean flagQ;
    public static boolean flagR;
    public static boolean flagS;
    public static boolean flagT;
    public static boolean flagU;
    public static boolean flagV;
    public static boolean flagW;
    public static boolean flagX;
    public static boolean flagY;
    public static boolean flagZ;
    public static boolean flagAa;
    public static boolean flagAb;
    public static boolean flagAc;
    public static boolean flagAd;
    public static boolean flagAe;
    public static boolean flagAf;
    public static boolean flagAg;
    public static boolean avoidMode;
    public static boolean autoTeleport;
    public static boolean flagAj;
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static int counterD;
    public static int counterE;
    public static int counterF;
    public static int counterG;
    public static int counterH;
    public static int counterI;
    public static int playerExperience;
    public long lastActionTime;
    public static int[][][] frameTable;
    private static Actor localPlayer;
    public int lastSentX;
    public int lastSentY;
    public static boolean flagMapLoaded;
    public static boolean flagRedraw;
    private long lastMoveTime;
    private static boolean flagShutdown;
    public static byte[] sharedBuffer;
    private static short sharedCounter;
    private byte animState;
    public static boolean autoTarget;
    public short blockedA;
    public short blockedB;

    public final void applyEquipmentBonuses() {
        int countA = 2, countB = 2, countC = 2;
        if (equipSlots[0] == null) { countA--; }
        if (equipSlots[6] == null) { countA--; }
        if (equipSlots[5] == null) { countA--; }
        markSelectableSkills(equipSlots[0], countA);
        markSelectableSkills(equipSlots[6], countA);
        markSelectableSkills(equipSlots[5], countA);
        if (equipSlots[2] == null) { countB--; }
        if (equipSlots[8] == null) { countB--; }
        if (equipSlots[7] == null) { countB--; }
        markSelectableSkills(equipSlots[2], countB);
        markSelectableSkills(equipSlots[8], countB);
        markSelectableSkills(equipSlots[7], countB);
        if (equipSlots[4] == null) { countC--; }
        if (equipSlots[3] == null) { countC--; }
        if (equipSlots[9] == null) { countC--; }
        if (equipSlots[1] != null) {
            if (equipSlots[1].category == getCategory()) {
                if (equipSlots[1].options != null) {
                    for (int j = 0; j < equipSlots[1].options.size(); j++) {
                        ItemOption entry;
                        if ((entry = (ItemOption) equipSlots[1].options.elementAt(j)).attribute.kind == 2) { entry.active = 1; }
                    }
                }
            } else if (equipSlots[1].options != null) {
                for (int j = 0; j < equipSlots[1].options.size(); j++) {
                    ItemOption entry;
                    if ((entry = (ItemOption) equipSlots[1].options.elementAt(j)).attribute.kind == 2) { entry.active = 0; }
                }
            }
        }
        markSelectableSkills(equipSlots[4], countC);
        markSelectableSkills(equipSlots[3], countC);
        markSelectableSkills(equipSlots[9], countC);
    }

    public final void takeDamage(final int hpDamage, final int apDamage, final boolean flag, final int code) {
        attackTicks -= hpDamage;
        cooldown -= apDamage;
        if (!isLocalPlayer) { attackTicks = maxHp; }
        if (attackTicks < 0) { attackTicks = 0; }
        if (cooldown < 0) { cooldown = 0; }
        if (attackTicks <= 0 && state != 14 && state != 5) { attackTicks = 1; }
        if (hpDamage <= 0) {
            if (isLocalPlayer) { GameScreen.showFloatingText("", posX, posY - height, 7); }
            else { GameScreen.showFloatingText("", posX, posY - height, 4); }
        } else { GameScreen.showFloatingText(new StringBuffer("-").append(hpDamage).toString(), posX, posY - height, 0); }
        if (hpDamage > 0) { animState = 4; }
        if (flag) {
            if (code == 114) { EffectManager.playAt(32, posX, posY - effectOffsetY, 1); }
            else if (code == 115) { EffectManager.playAt(85, posX, posY, 1); }
            else if (code == 139) {
                GameScreen.effectMode = 1;
                GameScreen.effectStep = 0;
                EffectManager.playOn(91, this, 2);
            }
            else if (code == 144) { EffectManager.playOn(91, this, 1); }
        } else { setAnimation(49); }
    }

    private void resetState(final short airTicks, final short homeY) {
        if (isLocalPlayer) {
            flagRedraw = true;
            for (int i = 0; i < GameScreen.actors.size(); i++) {
                ((Actor)GameScreen.actors.elementAt(i)).curseTimer = -9999;
            }
        }
        state = 5;
        this.airTicks = airTicks;
        this.homeY = homeY;
        frameIndex = 0;
        attackTicks = 0;
        lastTargetId = -9999;
        curseTimer = -9999;
    }

    public final void setOffset(final short blockedA, final short blockedB) {
        this.blockedA = blockedA;
        this.blockedB = blockedB;
    }

    private void startAction() {
        actionTimer = 0;
        state = 1;
        lastActionTime = System.currentTimeMillis();
    }

    public final void restoreStats() {
        attackTicks = experience;
        cooldown = gold;
        startAction();
        homeY = 0;
        airTicks = 0;
        frameIndex = 0;
        EffectManager.playOn(20, this, 2);
        GameScreen.current().focusedObject = null;
    }

    public final boolean activateSlotOfType(final int type) {
        if (bag == null) { return false; }
        for (int index = 0; index < bag.length; index++) {
            if (bag[index] != null && bag[index].template.type == type && bag[index].template.requiredLevel <= localPlayer.attackRange2) {
                CommandSender.getInstance().useItem(index);
                return true;
            }
        }
        return false;
    }

    private static boolean isInRestrictedArea() {
        return TileMap.currentMapId == 1 || TileMap.currentMapId == 27 || TileMap.currentMapId == 72 || TileMap.currentMapId == 10
            || TileMap.currentMapId == 17 || TileMap.currentMapId == 22 || TileMap.currentMapId == 32 || TileMap.currentMapId == 38
            || TileMap.currentMapId == 43 || TileMap.currentMapId == 48;
    }

    public static boolean canAttack(final Actor other) {
        if (other != null && other.dead) { return false; }
        if (other != null && getInstance().currentAction != null && getInstance().currentAction.definition.targetType != 2
            && getInstance().currentAction.definition.targetType != 3
            && (getInstance().currentAction.definition.targetType != 4 || other.state == 14 || other.state == 5)) {
            if ((getInstance().combatClass == 4 && other.combatClass == 5
                 || getInstance().combatClass == 5 && other.combatClass == 4)
                && !isFriendlyTo(other) && !isInRestrictedArea()
                || other.combatClass == 3 && !isFriendlyTo(other) && !isInRestrictedArea()
                || getInstance().combatClass == 3 && !isFriendlyTo(other) && !isInRestrictedArea()
                || getInstance().combatClass == 1 && other.combatClass == 1 && !isFriendlyTo(other)
                && !isInRestrictedArea()
                || getInstance().lastTargetId >= 0 && getInstance().lastTargetId == other.cooldown2
                || getInstance().curseTimer >= 0 && getInstance().curseTimer == other.cooldown2
                && !isInRestrictedArea()
                || other.curseTimer >= 0 && other.curseTimer == getInstance().cooldown2
                && !isInRestrictedArea()) {
                if (other.state != 14 && other.state != 5) { return true; }
                return false;
            }
            return false;
        }
        return false;
    }

    private static boolean isFriendlyTo(final Actor other) {
        for (int i = 0; i < GameScreen.partyMembers.size(); i++) {
            final PartyMember info = (PartyMember) GameScreen.partyMembers.elementAt(i);
            if (other.cooldown2 == info.actorId) { return true; }
        }
        return false;
    }

    public static void clearTemporaryItems() {
        getInstance().setEffect(21);
        getInstance().activeEffect = null;
        for (int i = 0; i < getInstance().bag.length; i++) {
            if (getInstance().bag[i] != null && (getInstance().bag[i].template.type == 25
                || getInstance().bag[i].template.type == 23 || getInstance().bag[i].template.type == 24))
                { getInstance().bag[i] = null; }
        }
        InventoryPanel.refresh();
    }

    public static int getLevelTier() {
        if (playerExperience >= 4000) { return 4; }
        if (playerExperience >= 1500) { return 3; }
        if (playerExperience >= 600) { return 2; }
        return playerExperience >= 200 ? 1 : 0;
    }

    public final boolean isMoving() { return isBlocking; }

    public final boolean isAlive() { return dead; }

    public static Item findItemById(final int id) {
        final Item[] bag = getInstance().bag;
        for (int index = 0; index < bag.length; index++) {
            Item item;
            if ((item = bag[index]) != null && item.template.id == id) { return item; }
        }
        return null;
    }

    public static ItemList findAllItemsById(final int id) {
        final Item[] bag = getInstance().bag;
        final ItemList list = new ItemList();
        for (int index = 0; index < bag.length; index++) {
            Item item;
            if ((item = bag[index]) != null && item.template.id == id) { list.addElement(item); }
        }
        return list;
    }

    public static int indexOfItem(final int id) {
        final Item[] bag = getInstance().bag;
        for (int index = 0; index < bag.length; index++) {
            if (bag[index] != null && bag[index].template.id == id) { return index; }
        }
        return -1;
    }

    public static boolean hasItem(final int id) {
        final Item[] bag = getInstance().bag;
        for (int index = 0; index < bag.length; index++) {
            if (bag[index] != null && bag[index].template.id == id) { return true; }
        }
        return false;
    }

    public static int countItem(final int id) {
        final Item[] bag = getInstance().bag;
        int count = 0;
        for (int index = 0; index < bag.length; index++) {
            if (bag[index] != null && bag[index].template.id == id) {
                if (bag[index].template.stackable) { count += bag[index].count; }
                else { count++; }
            }
        }
        return count;
    }

    public static int countEmptySlots() {
        final Item[] bag = getInstance().bag;
        int count = 0;
        for (int index = 0; index < bag.length; index++) {
            if (bag[index] == null) { count++; }
        }
        return count;
    }

    public static int countEmptyCombatSlots() {
        final Item[] boxItems = getInstance().boxItems;
        int count = 0;
        if (boxItems != null) {
            for (int index = 0; index < boxItems.length; index++) {
                if (boxItems[index] == null) { count++; }
            }
            return count;
        }
        return count;
    }

    public static RecordEntry findRecordById(final int id) {
        for (int index = 0; index < getInstance().recordList.size(); index++) {
            RecordEntry record;
            if ((record = (RecordEntry) getInstance().recordList.elementAt(index)) != null
                && record.id == id) { return record; }
        }
        return null;
    }

    public static boolean teleportTo(int x, int y) {
        final Actor player = getInstance();
        if (x == -1) { x = player.posX; }
        if (y == -1) { y = player.posY; }
        if (x == player.posX && y == player.posY) { return false; }
        int curX = player.posX;
        int tileY = TileMap.hasTileAttribute(x, y - 12, 64) ? TileMap.alignToRow(y) - 24 : y;
        // Send intermediate positions every 50 pixels towards the target
        if (x > curX) {
            while ((curX += 50) < x) { CommandSender.getInstance().sendMove(curX, TileMap.findGround(curX, tileY)); }
        } else {
            while ((curX -= 50) > x) { CommandSender.getInstance().sendMove(curX, TileMap.findGround(curX, tileY)); }
        }
        CommandSender.getInstance().sendMove(x, y);
        player.lastMoveTime = System.currentTimeMillis();
        player.lastSentX = x;
        player.posX = x;
        player.lastSentY = y;
        player.posY = y;
        return true;
    }

    public static boolean moveToTile(int x, int y) {
        if (x == -1) { x = localPlayer.posX; }
        if (y == -1) { y = localPlayer.posY; }
        final int[] tile = new int[2];
        return !TileMap.findStandPoint(x, y, tile) ? false : teleportTo(tile[0], tile[1]);
    }

    public static void walkTo(final int x, final int y) {
        int stepsX = MathUtil.abs(x - Actor.localPlayer.posX) / 50;
        int stepsY = MathUtil.abs(y - Actor.localPlayer.posY) / 10;
        int px = Actor.localPlayer.posX;
        int py = Actor.localPlayer.posY;
        if (stepsY < 3) {
            CommandSender.getInstance().sendMove(Actor.localPlayer.posX, py = y - 60);
            stepsY = 3;
        }
        for (int step = 0; step < stepsX; step++) {
            if (x > Actor.localPlayer.posX) { px += 50; } else { px -= 50; }
            CommandSender.getInstance().sendMove(px, py);
        }
        CommandSender.getInstance().sendMove(x, py);
        for (int step = 0; step < stepsY; step++) {
            if (y > Actor.localPlayer.posY) { py += 10; } else { py -= 10; }
            CommandSender.getInstance().sendMove(x, py);
        }
        CommandSender.getInstance().sendMove(x, y);
        Actor.localPlayer.lastMoveTime = System.currentTimeMillis();
        Actor player = Actor.localPlayer;
        Actor.localPlayer.lastSentX = x;
        player.posX = x;
        player = Actor.localPlayer;
        Actor.localPlayer.lastSentY = y;
        player.posY = y;
    }

    public static void resetStaticState() {
        sharedSound = null;
        autoPotion = false;
        autoRecover = false;
        autoAttack = false;
        autoLoot = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        flagK = false;
        flagL = false;
        flagM = false;
        flagN = false;
        flagO = false;
        flagP = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
        avoidMode = false;
        autoTeleport = false;
        flagAj = false;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        counterD = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        counterH = 0;
        counterI = 0;
        playerExperience = 0;
        frameTable = null;
        localPlayer = null;
        flagMapLoaded = false;
        flagRedraw = false;
        flagShutdown = false;
        sharedBuffer = null;
        sharedCounter = 0;
        autoTarget = false;
    }

    public static void resetWorldState() {
        sharedSound = null;
        autoPotion = false;
        autoRecover = false;
        autoAttack = false;
        autoLoot = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        flagK = false;
        flagL = false;
        flagM = false;
        flagN = false;
        flagO = false;
        flagP = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
        avoidMode = false;
        autoTeleport = false;
        flagAj = false;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        counterD = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        counterH = 0;
        counterI = 0;
        playerExperience = 0;
        frameTable = null;
        localPlayer = null;
        flagMapLoaded = false;
        flagRedraw = false;
        flagShutdown = false;
        sharedBuffer = null;
        sharedCounter = 0;
        autoTarget = false;
    }

    public static void resetSessionState() {
        sharedSound = null;
        autoPotion = false;
        autoRecover = false;
        autoAttack = false;
        autoLoot = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        flagK = false;
        flagL = false;
        flagM = false;
        flagN = false;
        flagO = false;
        flagP = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
        avoidMode = false;
        autoTeleport = false;
        flagAj = false;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        counterD = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        counterH = 0;
        counterI = 0;
        playerExperience = 0;
        frameTable = null;
        localPlayer = null;
        flagMapLoaded = false;
        flagRedraw = false;
        flagShutdown = false;
        sharedBuffer = null;
        sharedCounter = 0;
        autoTarget = false;
    }

    public static void resetLocalState() {
        sharedSound = null;
        autoPotion = false;
        autoRecover = false;
        autoAttack = false;
        autoLoot = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        flagK = false;
        flagL = false;
        flagM = false;
        flagN = false;
        flagO = false;
        flagP = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
        avoidMode = false;
        autoTeleport = false;
        flagAj = false;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        counterD = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        counterH = 0;
        counterI = 0;
        playerExperience = 0;
        frameTable = null;
        localPlayer = null;
        flagMapLoaded = false;
        flagRedraw = false;
        flagShutdown = false;
        sharedBuffer = null;
        sharedCounter = 0;
        autoTarget = false;
    }

    public static void _clears() {
        sharedSound = null;
        autoPotion = false;
        autoRecover = false;
        autoAttack = false;
        autoLoot = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        flagK = false;
        flagL = false;
        flagM = false;
        flagN = false;
        flagO = false;
        flagP = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
        avoidMode = false;
        autoTeleport = false;
        flagAj = false;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        counterD = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        counterH = 0;
        counterI = 0;
        playerExperience = 0;
        frameTable = null;
        localPlayer = null;
        flagMapLoaded = false;
        flagRedraw = false;
        flagShutdown = false;
        sharedBuffer = null;
        sharedCounter = 0;
        autoTarget = false;
    }

    public static void clears() {
        sharedSound = null;
        autoPotion = false;
        autoRecover = false;
        autoAttack = false;
        autoLoot = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        flagK = false;
        flagL = false;
        flagM = false;
        flagN = false;
        flagO = false;
        flagP = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        flagAa = false;
        flagAb = false;
        flagAc = false;
        flagAd = false;
        flagAe = false;
        flagAf = false;
        flagAg = false;
        avoidMode = false;
        autoTeleport = false;
        flagAj = false;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        counterD = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        counterH = 0;
        counterI = 0;
        playerExperience = 0;
        frameTable = null;
        localPlayer = null;
        flagMapLoaded = false;
        flagRedraw = false;
        flagShutdown = false;
        sharedBuffer = null;
        sharedCounter = 0;
        autoTarget = false;
    }
}
