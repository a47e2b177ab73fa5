/*
 * Picks what the local player is focused on: the nearest mob, NPC, other character or ground item,
 * tracked in focusedMob, focusedNpc, focusedChar and focusedItem. updateFocus does the work only
 * on odd values of MainCanvas.tick, and only when canAttack(focusedChar) is false. An existing
 * focus that is still in range is kept, and setFocus is called with its kind before any new
 * search. Otherwise each kind is searched in turn, with the best distance of each kept in one
 * small array. The kind with the smallest distance is then handed to setFocus. The static pick
 * flags and lockFocus are shared by every instance and steer which items and targets qualify.
 */
package game;

/**
 * Holds one character's map position, stats and focus targets; the focus fields are filled only by
 * updateFocus on the instance it runs on, while positions are read from the character returned by
 * getInstance().
 */
public class GameCharacter extends MapObject
{
    public GameCharacter companion;
    public boolean active;
    public boolean removed;
    public boolean locked;
    private int counter = 0;
    public long lastUpdateTime;
    public Attachment attachment;
    public long lastActionTime;
    /**
     * posX and posY start at 24; updateFocus compares them directly with the x and y of mobs, NPCs
     * and items and with the camera, so all of these share one coordinate space.
     */
    public int posX = 24;
    public int posY = 24;
    public int direction;
    public int destX;
    public int destY;
    /**
     * state starts at 5, and the character filters in updateFocus reject candidates in state 5, 14
     * or 15, apart from the same-team case on map 111, so a character with this default is not
     * picked as an ordinary target.
     */
    public int state = 5;
    public int level = 1;
    public int pkValue;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int exp;
    public int speed;
    public int gold;
    public long lastAttackTime;
    public int power;
    public int cooldown;
    public int[] slots = new int[4];
    public Profession profession;
    /**
     * team is matched against fixed mob template ids (97, 98 and 167 are skipped for team 4; 96,
     * 99 and 166 for team 5) and against other characters' team on special maps.
     */
    public byte team;
    /**
     * These four targets line up with the kind index passed to setFocus: 0 mob, 1 NPC, 2
     * character, 3 item.
     */
    public Mob focusedMob;
    public Npc focusedNpc;
    public GameCharacter focusedChar;
    public GroundItem focusedItem;
    public boolean invisible;
    /**
     * The six pick flags filter ground items in updateFocus. When all of them are false, any item
     * in range qualifies; otherwise an item must match at least one enabled flag.
     */
    public static boolean pickCoins;
    public static boolean pickPotions;
    public static boolean pickGems;
    public static boolean pickEquipment;
    public static boolean pickMaterials;
    public static boolean pickOthers;
    public static boolean autoAttack;
    public static int focusIndex;
    public static int focusCount;
    /**
     * Set to getInstance() only in the mapType 3 / map 111 branch, and read there by the character
     * filter to compare team and profession.
     */
    private static GameCharacter localPlayer;
    /**
     * When true, updateFocus returns early while any current target is still on screen, instead of
     * looking for a nearer one.
     */
    public static boolean lockFocus;
    /**
     * Read on the instance running updateFocus, not on the candidates: any nonzero value here, or
     * in tradePending, stops every other character from being picked.
     */
    public short invitePending;
    public short tradePending;

    // Looks for the nearest mob, NPC, character or ground item around the local player and makes it the focus
    private void updateFocus()
    {
        // Runs on every call, before the tick check, so a removed character never stays focused
        // even on ticks that skip the search.
        if (focusedChar != null && focusedChar.removed)
        {
            focusedChar = null;
        }
        // Under a lock, a target in state 15 or one that went invisible is dropped, so the lock
        // check below can no longer hold on to it.
        if (lockFocus && focusedChar != null && (focusedChar.state == 15 || focusedChar.invisible))
        {
            focusedChar = null;
        }
        // The whole search runs only on odd ticks, so on average every other call. It runs only
        // while canAttack rejects the current character focus, so an attackable focus is left
        // untouched.
        if (MainCanvas.tick % 2 != 0 && !canAttack(focusedChar))
        {
            int topMargin = 0;
            // For profession types 0, 1, 3 and 5, outside autoMode 1, the mob search box reaches
            // 40 more pixels upward through mobTop.
            if (profession.type == 0 || profession.type == 1 || profession.type == 3 || profession.type == 5)
            {
                if (GameScreen.autoMode != 1)
                {
                    topMargin = 40;
                }
                else
                {
                    topMargin = 0;
                }
            }
            // nearest distance found per kind: 0 mob, 1 npc, 2 character, 3 item
            int[] bestDistances = {-1, -1, -1, -1};
            // Visible-area rectangle: camera plus screen width with a 10-pixel margin on each
            // side. Its bottom leaves out the HUD height but adds 10, so with cameraY 0, height
            // 320 and hudHeight 60 it runs from 0 to 270.
            int left = GameScreen.cameraX - 10;
            int right = GameScreen.cameraX + MainCanvas.screenWidth + 10;
            int top = GameScreen.cameraY;
            int bottom = GameScreen.cameraY + MainCanvas.screenHeight - GameScreen.hudHeight + 10;
            // Because && binds tighter than ||, each of the four targets is tested on its own. One
            // on-screen target is enough to keep the lock; a mob in status 0, 1 or 8 does not
            // count.
            if (lockFocus)
            {
                // a locked focus is kept while it stays on screen
                if (focusedMob != null && focusedMob.status != 1 && focusedMob.status != 8 && focusedMob.status != 0 && left <= focusedMob.x && focusedMob.x <= right && top <= focusedMob.y
                        && focusedMob.y <= bottom || focusedNpc != null && left <= focusedNpc.x && focusedNpc.x <= right && top <= focusedNpc.y && focusedNpc.y <= bottom
                        || focusedChar != null && left <= focusedChar.posX && focusedChar.posX <= right && top <= focusedChar.posY && focusedChar.posY <= bottom
                        || focusedItem != null && left <= focusedItem.x && focusedItem.x <= right && top <= focusedItem.y && focusedItem.y <= bottom)
                {
                    // Returning here skips setFocus entirely, so the previous focus kind stays as
                    // it was.
                    return;
                }
                // Once nothing locked is visible, the lock is released and the normal
                // nearest-target search below takes over.
                lockFocus = false;
            }
            // With no item focus, only items within 48 pixels of the player on both axes are
            // considered. Because both dx and dy are at most 48, the distance recorded is at most
            // 48 too.
            if (focusedItem == null)
            {
                for (int index = 0; index < GameScreen.items.size(); index++)
                {
                    GroundItem item = (GroundItem) GameScreen.items.elementAt(index);
                    int dx = Math.abs(getInstance().posX - item.x);
                    int dy = Math.abs(getInstance().posY - item.y);
                    int distance = dx > dy ? dx : dy;
                    // The test (focusedItem == null || distance < best) keeps the nearest item.
                    // While auto-playing, however, focusedItem stays null, so each later
                    // qualifying item passes and overwrites bestDistances[3].
                    if (dx <= 48 && dy <= 48 && (focusedItem == null || distance < bestDistances[3]))
                    {
                        // In coin-only mode, which needs autoMode nonzero, only template type 19
                        // qualifies; every other item falls through both else branches and is
                        // ignored.
                        if (GameScreen.autoMode != 0 && GameScreen.isCoinOnlyMode())
                        {
                            if (item.template.type == 19)
                            {
                                // While auto-playing, the item is not focused, but its distance is
                                // still stored. The item kind can therefore still win the
                                // comparison at the end even though focusedItem is null.
                                if (GameScreen.autoPlaying)
                                {
                                    focusedItem = null;
                                }
                                else
                                {
                                    focusedItem = item;
                                }
                                bestDistances[3] = distance;
                            }
                        }
                        else if (!pickCoins && !pickPotions && !pickGems && !pickEquipment && !pickMaterials && !pickOthers)
                        {
                            // No pick flag is set, so any item in range qualifies.
                            if (GameScreen.autoPlaying)
                            {
                                focusedItem = null;
                            }
                            else
                            {
                                focusedItem = item;
                            }
                            bestDistances[3] = distance;
                        }
                        else if (pickCoins && item.template.type == 19 || pickPotions && (item.template.type == 16 || item.template.type == 17)
                                || pickGems && item.template.type == 26 || pickEquipment && item.template.isEquipment() || pickMaterials && item.template.isMaterial()
                                || pickOthers && item.template.type != 19 && item.template.type != 16 && item.template.type != 17 && item.template.type != 26 && !item.template.isEquipment() && !item.template.isMaterial())
                        {
                            // The item matches an enabled flag: 19 under pickCoins, 16 or 17 under
                            // pickPotions, 26 under pickGems, the equipment and material tests for
                            // their flags, and anything outside all of those under pickOthers.
                            if (GameScreen.autoPlaying)
                            {
                                focusedItem = null;
                            }
                            else
                            {
                                focusedItem = item;
                            }
                            bestDistances[3] = distance;
                        }
                    }
                }
            }
            else
            {
                // An item focus still inside the visible rectangle wins at once, before any mob,
                // NPC or character is looked at.
                if (left <= focusedItem.x && focusedItem.x <= right && top <= focusedItem.y && focusedItem.y <= bottom)
                {
                    setFocus(3);
                    return;
                }
                // The item left the screen, so it is dropped and the rescan uses the whole visible
                // rectangle instead of the 48-pixel box.
                focusedItem = null;
                for (int index = 0; index < GameScreen.items.size(); index++)
                {
                    GroundItem item = (GroundItem) GameScreen.items.elementAt(index);
                    int dx = Math.abs(getInstance().posX - item.x);
                    int dy = Math.abs(getInstance().posY - item.y);
                    int distance = dx > dy ? dx : dy;
                    if (left <= item.x && item.x <= right && top <= item.y && item.y <= bottom
                            && (focusedItem == null || distance < bestDistances[3]))
                    {
                        GameScreen.getInstance();
                        // The same coin-only rule as above; the continue makes sure non-matching
                        // items never reach the flag tests below.
                        if (GameScreen.autoMode != 0)
                        {
                            GameScreen.getInstance();
                            if (GameScreen.isCoinOnlyMode())
                            {
                                if (item.template.type == 19)
                                {
                                    if (GameScreen.autoPlaying)
                                    {
                                        focusedItem = null;
                                    }
                                    else
                                    {
                                        focusedItem = item;
                                    }
                                    bestDistances[3] = distance;
                                }
                                // Skips the general flag rules for this item whether or not it was
                                // type 19.
                                continue;
                            }
                        }
                        if (!pickCoins && !pickPotions && !pickGems && !pickEquipment && !pickMaterials && !pickOthers)
                        {
                            if (GameScreen.autoPlaying)
                            {
                                focusedItem = null;
                            }
                            else
                            {
                                focusedItem = item;
                            }
                            bestDistances[3] = distance;
                        }
                        else if (pickCoins && item.template.type == 19 || pickPotions && (item.template.type == 16 || item.template.type == 17)
                                || pickGems && item.template.type == 26 || pickEquipment && item.template.isEquipment() || pickMaterials && item.template.isMaterial()
                                || pickOthers && item.template.type != 19 && item.template.type != 16 && item.template.type != 17 && item.template.type != 26 && !item.template.isEquipment() && !item.template.isMaterial())
                        {
                            if (GameScreen.autoPlaying)
                            {
                                focusedItem = null;
                            }
                            else
                            {
                                focusedItem = item;
                            }
                            bestDistances[3] = distance;
                        }
                    }
                }
            }
            // Receives the kind index with the smallest recorded distance, or -1 when no kind
            // found anything.
            int bestKind;
            // Ordinary maps go through this branch. Maps of type 3 and map 111 use the branch
            // below, which has a tighter mob box, fewer mob filters and its own character rules.
            if (TileMap.mapType != 3 && TileMap.mapId != 111)
            {
                // The mob box is getBonusA() plus 10 to each side. For example, posX 100 with
                // bonusA 50 gives 40..160.
                int mobLeft = getInstance().posX - getInstance().getBonusA() - 10;
                int mobRight = getInstance().posX + getInstance().getBonusA() + 10;
                int mobTop = getInstance().posY - getInstance().getBonusB() - topMargin;
                int mobBottom;
                // The lower edge is clamped to 30 below the player. With posY 200, bonusB 50 and
                // topMargin 40, the box spans y 110..230 instead of 110..250.
                if ((mobBottom = getInstance().posY + getInstance().getBonusB()) > getInstance().posY + 30)
                {
                    mobBottom = getInstance().posY + 30;
                }
                // With no mob focus, the nearest mob inside the box that passes the filters is
                // chosen.
                if (focusedMob == null)
                {
                    for (int index = 0; index < GameScreen.mobs.size(); index++)
                    {
                        Mob mob = (Mob) GameScreen.mobs.elementAt(index);
                        int dx = Math.abs(getInstance().posX - mob.x);
                        int dy = Math.abs(getInstance().posY - mob.y);
                        int distance = dx > dy ? dx : dy;
                        // Rejects the team-specific templates, template 202 in every case, rank 3
                        // mobs while auto-playing, and mobs in status 0 or 1.
                        if ((mob.templateId != 97 || getInstance().team != 4) && (mob.templateId != 96 || getInstance().team != 5)
                                && (mob.templateId != 98 || getInstance().team != 4) && (mob.templateId != 167 || getInstance().team != 4)
                                && (mob.templateId != 99 || getInstance().team != 5) && (mob.templateId != 166 || getInstance().team != 5)
                                && (mob.templateId != 202 || mob.status != 8 || mob.isActive())
                                && (!GameScreen.autoPlaying || mob.rank != 3) && mob.templateId != 202 && mobLeft <= mob.x
                                && mob.x <= mobRight && mobTop <= mob.y && mob.y <= mobBottom && mob.status != 0
                                && mob.status != 1 && (focusedMob == null || distance < bestDistances[0]))
                        {
                            focusedMob = mob;
                            bestDistances[0] = distance;
                        }
                    }
                }
                else
                {
                    // A living mob focus still in the box is kept and set as the focus straight
                    // away, even if another kind is nearer.
                    if (focusedMob.status != 1 && focusedMob.status != 0 && mobLeft <= focusedMob.x && focusedMob.x <= mobRight && mobTop <= focusedMob.y && focusedMob.y <= mobBottom)
                    {
                        setFocus(0);
                        return;
                    }
                    // The old mob left the box or is in status 0 or 1, so the same filtered search
                    // runs again from scratch.
                    focusedMob = null;
                    for (int index = 0; index < GameScreen.mobs.size(); index++)
                    {
                        Mob mob = (Mob) GameScreen.mobs.elementAt(index);
                        int dx = Math.abs(getInstance().posX - mob.x);
                        int dy = Math.abs(getInstance().posY - mob.y);
                        int distance = dx > dy ? dx : dy;
                        if ((mob.templateId != 97 || getInstance().team != 4) && (mob.templateId != 96 || getInstance().team != 5)
                                && (mob.templateId != 98 || getInstance().team != 4) && (mob.templateId != 167 || getInstance().team != 4)
                                && (mob.templateId != 99 || getInstance().team != 5) && (mob.templateId != 166 || getInstance().team != 5)
                                && (mob.templateId != 202 || mob.status != 8 || mob.isActive())
                                && (!GameScreen.autoPlaying || mob.rank != 3) && mob.templateId != 202 && mobLeft <= mob.x
                                && mob.x <= mobRight && mobTop <= mob.y && mob.y <= mobBottom && mob.status != 0
                                && mob.status != 1 && (focusedMob == null || distance < bestDistances[0]))
                        {
                            focusedMob = mob;
                            bestDistances[0] = distance;
                        }
                    }
                }
                // NPC range is 80 pixels across and 30 up or down. For the current focus, a
                // template of type 13 narrows it to 20 by 10.
                int rangeLeft = getInstance().posX - 80;
                int rangeRight = getInstance().posX + 80;
                int rangeTop = getInstance().posY - 30;
                int rangeBottom = getInstance().posY + 30;
                if (focusedNpc != null && focusedNpc.template.type == 13)
                {
                    rangeLeft = getInstance().posX - 20;
                    rangeRight = getInstance().posX + 20;
                    rangeTop = getInstance().posY - 10;
                    rangeBottom = getInstance().posY + 10;
                }
                if (focusedNpc == null)
                {
                    for (int index = 0; index < GameScreen.npcs.size(); index++)
                    {
                        Npc npc;
                        // NPCs in status 15 are skipped, and on maps of type 1 this branch finds
                        // no NPC candidates at all.
                        if ((npc = (Npc) GameScreen.npcs.elementAt(index)).status != 15 && TileMap.mapType != 1)
                        {
                            int dx = Math.abs(getInstance().posX - npc.x);
                            int dy = Math.abs(getInstance().posY - npc.y);
                            int distance = dx > dy ? dx : dy;
                            // The range is rebuilt for every NPC examined. After the loop it
                            // therefore holds the size set for the last NPC that reached this
                            // point, and the character search below reuses these variables.
                            rangeLeft = getInstance().posX - 80;
                            rangeRight = getInstance().posX + 80;
                            rangeTop = getInstance().posY - 30;
                            rangeBottom = getInstance().posY + 30;
                            if (npc.template.type == 13)
                            {
                                rangeLeft = getInstance().posX - 20;
                                rangeRight = getInstance().posX + 20;
                                rangeTop = getInstance().posY - 10;
                                rangeBottom = getInstance().posY + 10;
                            }
                            if (rangeLeft <= npc.x && npc.x <= rangeRight && rangeTop <= npc.y && npc.y <= rangeBottom
                                    && (focusedNpc == null || distance < bestDistances[1]))
                            {
                                // In autoMode 1 while auto-playing, the first NPC in range ends
                                // the loop without being focused, so no NPC distance is recorded
                                // in that mode.
                                if (GameScreen.autoPlaying && GameScreen.autoMode == 1)
                                {
                                    break;
                                }
                                focusedNpc = npc;
                                bestDistances[1] = distance;
                            }
                        }
                    }
                }
                else
                {
                    // An NPC focus still inside its range is kept and set as the focus
                    // immediately.
                    if (rangeLeft <= focusedNpc.x && focusedNpc.x <= rangeRight && rangeTop <= focusedNpc.y && focusedNpc.y <= rangeBottom)
                    {
                        setFocus(1);
                        return;
                    }
                    clearNpcFocus();
                    for (int index = 0; index < GameScreen.npcs.size(); index++)
                    {
                        Npc npc;
                        if ((npc = (Npc) GameScreen.npcs.elementAt(index)).status != 15 && TileMap.mapType != 1)
                        {
                            int dx = Math.abs(getInstance().posX - npc.x);
                            int dy = Math.abs(getInstance().posY - npc.y);
                            int distance = dx > dy ? dx : dy;
                            rangeLeft = getInstance().posX - 80;
                            rangeRight = getInstance().posX + 80;
                            rangeTop = getInstance().posY - 30;
                            rangeBottom = getInstance().posY + 30;
                            if (npc.template.type == 13)
                            {
                                rangeLeft = getInstance().posX - 20;
                                rangeRight = getInstance().posX + 20;
                                rangeTop = getInstance().posY - 10;
                                rangeBottom = getInstance().posY + 10;
                            }
                            if (rangeLeft <= npc.x && npc.x <= rangeRight && rangeTop <= npc.y && npc.y <= rangeBottom
                                    && (focusedNpc == null || distance < bestDistances[1]))
                            {
                                if (GameScreen.autoPlaying && GameScreen.autoMode == 1)
                                {
                                    break;
                                }
                                focusedNpc = npc;
                                bestDistances[1] = distance;
                            }
                        }
                    }
                }
                // Characters are searched in the rangeLeft..rangeBottom box as the NPC pass left
                // it. That is 80 by 30, or 20 by 10 if the last NPC looked at had a type 13
                // template.
                if (focusedChar == null)
                {
                    for (int index = 0; index < GameScreen.characters.size(); index++)
                    {
                        GameCharacter character;
                        // A fresh pick needs a visible, non-removed character with pkValue below
                        // -1 whose state is not 5, 14 or 15, and it needs no pending invite or
                        // trade on this instance.
                        if (!(character = (GameCharacter) GameScreen.characters.elementAt(index)).removed && character.state != 15 && !character.invisible
                                && character.pkValue < -1 && invitePending == 0 && tradePending == 0 && character.state != 14 && character.state != 5)
                        {
                            int dx = Math.abs(getInstance().posX - character.posX);
                            int dy = Math.abs(getInstance().posY - character.posY);
                            int distance = dx > dy ? dx : dy;
                            if (rangeLeft <= character.posX && character.posX <= rangeRight && rangeTop <= character.posY && character.posY <= rangeBottom
                                    && (focusedChar == null || distance < bestDistances[2]))
                            {
                                focusedChar = character;
                                bestDistances[2] = distance;
                            }
                        }
                    }
                }
                else
                {
                    // The current character focus is kept if it is still in the box, not in state
                    // 15 and not invisible.
                    if (rangeLeft <= focusedChar.posX && focusedChar.posX <= rangeRight && rangeTop <= focusedChar.posY && focusedChar.posY <= rangeBottom && focusedChar.state != 15 && !focusedChar.invisible)
                    {
                        setFocus(2);
                        return;
                    }
                    focusedChar = null;
                    for (int index = 0; index < GameScreen.characters.size(); index++)
                    {
                        GameCharacter character;
                        // This rescan accepts pkValue below 0, so -1 qualifies here but not in the
                        // fresh search above.
                        if (!(character = (GameCharacter) GameScreen.characters.elementAt(index)).removed && character.state != 15 && !character.invisible
                                && character.pkValue < 0 && invitePending == 0 && tradePending == 0 && character.state != 14 && character.state != 5)
                        {
                            int dx = Math.abs(getInstance().posX - character.posX);
                            int dy = Math.abs(getInstance().posY - character.posY);
                            int distance = dx > dy ? dx : dy;
                            if (rangeLeft <= character.posX && character.posX <= rangeRight && rangeTop <= character.posY && character.posY <= rangeBottom
                                    && (focusedChar == null || distance < bestDistances[2]))
                            {
                                focusedChar = character;
                                bestDistances[2] = distance;
                            }
                        }
                    }
                }
                // Lowest non-negative distance wins, and ties go to the lower index because the
                // test is strict. For example, {30, -1, 20, 25} gives kind 2.
                bestKind = -1;
                for (int kind = 0; kind < 4; kind++)
                {
                    if (bestKind == -1)
                    {
                        if (bestDistances[kind] != -1)
                        {
                            bestKind = kind;
                        }
                    }
                    else if (bestDistances[kind] < bestDistances[bestKind] && bestDistances[kind] != -1)
                    {
                        bestKind = kind;
                    }
                }
                // Auto-play is advanced from here only on ordinary maps, in autoMode 1, when the
                // screen is not busy and no popup is showing.
                if (GameScreen.autoPlaying && GameScreen.autoMode == 1 && !GameScreen.getInstance().isBusy && Popup.current == null)
                {
                    GameScreen.updateAutoPlay();
                }
            }
            else
            {
                // On these maps the mob box has no extra 10-pixel margin, and the downward clamp
                // of 30 still applies.
                int mobLeft = getInstance().posX - getInstance().getBonusA();
                int mobRight = getInstance().posX + getInstance().getBonusA();
                int mobTop = getInstance().posY - getInstance().getBonusB() - topMargin;
                int mobBottom;
                if ((mobBottom = getInstance().posY + getInstance().getBonusB()) > getInstance().posY + 30)
                {
                    mobBottom = getInstance().posY + 30;
                }
                if (focusedMob == null)
                {
                    for (int index = 0; index < GameScreen.mobs.size(); index++)
                    {
                        Mob mob = (Mob) GameScreen.mobs.elementAt(index);
                        int dx = Math.abs(getInstance().posX - mob.x);
                        int dy = Math.abs(getInstance().posY - mob.y);
                        int distance = dx > dy ? dx : dy;
                        // Only the team and status filters apply here; template 202 and rank 3
                        // mobs are not excluded.
                        if ((mob.templateId != 97 || getInstance().team != 4) && (mob.templateId != 96 || getInstance().team != 5)
                                && (mob.templateId != 98 || getInstance().team != 4) && (mob.templateId != 167 || getInstance().team != 4)
                                && (mob.templateId != 99 || getInstance().team != 5) && (mob.templateId != 166 || getInstance().team != 5)
                                && mobLeft <= mob.x && mob.x <= mobRight && mobTop <= mob.y && mob.y <= mobBottom
                                && mob.status != 0 && mob.status != 1 && (focusedMob == null || distance < bestDistances[0]))
                        {
                            focusedMob = mob;
                            bestDistances[0] = distance;
                        }
                    }
                }
                else
                {
                    if (focusedMob.status != 1 && focusedMob.status != 0 && mobLeft <= focusedMob.x && focusedMob.x <= mobRight && mobTop <= focusedMob.y && focusedMob.y <= mobBottom)
                    {
                        setFocus(0);
                        return;
                    }
                    focusedMob = null;
                    for (int index = 0; index < GameScreen.mobs.size(); index++)
                    {
                        Mob mob = (Mob) GameScreen.mobs.elementAt(index);
                        int dx = Math.abs(getInstance().posX - mob.x);
                        int dy = Math.abs(getInstance().posY - mob.y);
                        int distance = dx > dy ? dx : dy;
                        if ((mob.templateId != 97 || getInstance().team != 4) && (mob.templateId != 96 || getInstance().team != 5)
                                && (mob.templateId != 98 || getInstance().team != 4) && (mob.templateId != 167 || getInstance().team != 4)
                                && (mob.templateId != 99 || getInstance().team != 5) && (mob.templateId != 166 || getInstance().team != 5)
                                && mobLeft <= mob.x && mob.x <= mobRight && mobTop <= mob.y && mob.y <= mobBottom
                                && mob.status != 0 && mob.status != 1 && (focusedMob == null || distance < bestDistances[0]))
                        {
                            focusedMob = mob;
                            bestDistances[0] = distance;
                        }
                    }
                }
                int rangeLeft = getInstance().posX - 80;
                int rangeRight = getInstance().posX + 80;
                int rangeTop = getInstance().posY - 30;
                int rangeBottom = getInstance().posY + 30;
                if (focusedNpc != null && focusedNpc.template.type == 13)
                {
                    rangeLeft = getInstance().posX - 20;
                    rangeRight = getInstance().posX + 20;
                    rangeTop = getInstance().posY - 10;
                    rangeBottom = getInstance().posY + 10;
                }
                if (focusedNpc == null)
                {
                    for (int index = 0; index < GameScreen.npcs.size(); index++)
                    {
                        Npc npc;
                        // There is no map-type check here, and the range goes into separate npc
                        // variables, so the character box below is not affected by the NPC pass.
                        if ((npc = (Npc) GameScreen.npcs.elementAt(index)).status != 15)
                        {
                            int dx = Math.abs(getInstance().posX - npc.x);
                            int dy = Math.abs(getInstance().posY - npc.y);
                            int distance = dx > dy ? dx : dy;
                            int npcLeft = getInstance().posX - 80;
                            int npcRight = getInstance().posX + 80;
                            int npcTop = getInstance().posY - 30;
                            int npcBottom = getInstance().posY + 30;
                            if (npc.template.type == 13)
                            {
                                npcLeft = getInstance().posX - 20;
                                npcRight = getInstance().posX + 20;
                                npcTop = getInstance().posY - 10;
                                npcBottom = getInstance().posY + 10;
                            }
                            if (npcLeft <= npc.x && npc.x <= npcRight && npcTop <= npc.y && npc.y <= npcBottom
                                    && (focusedNpc == null || distance < bestDistances[1]))
                            {
                                if (GameScreen.autoPlaying && GameScreen.autoMode == 1)
                                {
                                    break;
                                }
                                focusedNpc = npc;
                                bestDistances[1] = distance;
                            }
                        }
                    }
                }
                else
                {
                    if (rangeLeft <= focusedNpc.x && focusedNpc.x <= rangeRight && rangeTop <= focusedNpc.y && focusedNpc.y <= rangeBottom)
                    {
                        setFocus(1);
                        return;
                    }
                    clearNpcFocus();
                    for (int index = 0; index < GameScreen.npcs.size(); index++)
                    {
                        Npc npc;
                        if ((npc = (Npc) GameScreen.npcs.elementAt(index)).status != 15)
                        {
                            int dx = Math.abs(getInstance().posX - npc.x);
                            int dy = Math.abs(getInstance().posY - npc.y);
                            int distance = dx > dy ? dx : dy;
                            int npcLeft = getInstance().posX - 80;
                            int npcRight = getInstance().posX + 80;
                            int npcTop = getInstance().posY - 30;
                            int npcBottom = getInstance().posY + 30;
                            if (npc.template.type == 13)
                            {
                                npcLeft = getInstance().posX - 20;
                                npcRight = getInstance().posX + 20;
                                npcTop = getInstance().posY - 10;
                                npcBottom = getInstance().posY + 10;
                            }
                            if (npcLeft <= npc.x && npc.x <= npcRight && npcTop <= npc.y && npc.y <= npcBottom
                                    && (focusedNpc == null || distance < bestDistances[1]))
                            {
                                if (GameScreen.autoPlaying && GameScreen.autoMode == 1)
                                {
                                    break;
                                }
                                focusedNpc = npc;
                                bestDistances[1] = distance;
                            }
                        }
                    }
                }
                // The character box is a fixed 40 pixels across and 30 up or down.
                int charLeft = getInstance().posX - 40;
                int charRight = getInstance().posX + 40;
                int charTop = getInstance().posY - 30;
                int charBottom = getInstance().posY + 30;
                // Cached so that the filters below can read the player's team and profession.
                localPlayer = getInstance();
                if (focusedChar == null)
                {
                    for (int index = 0; index < GameScreen.characters.size(); index++)
                    {
                        GameCharacter character;
                        // Off map 111, only characters from another team qualify. On map 111, a
                        // profession type 6 player may target teammates only in state 14 or 5 and
                        // opponents only outside those states; any other profession targets
                        // opponents outside states 14 and 5.
                        if (!(character = (GameCharacter) GameScreen.characters.elementAt(index)).removed && (TileMap.mapId != 111
                                ? character.state != 15 && !character.invisible && character.team != localPlayer.team && invitePending == 0 && tradePending == 0
                                && character.state != 14 && character.state != 5
                                : character.state != 15 && !character.invisible && invitePending == 0 && tradePending == 0 && (localPlayer.profession.type == 6
                                ? localPlayer.team == character.team ? character.state == 14 || character.state == 5
                                : character.state != 14 && character.state != 5
                                : localPlayer.team != character.team && character.state != 14 && character.state != 5)))
                        {
                            int dx = Math.abs(getInstance().posX - character.posX);
                            int dy = Math.abs(getInstance().posY - character.posY);
                            int distance = dx > dy ? dx : dy;
                            if (charLeft <= character.posX && character.posX <= charRight && charTop <= character.posY && character.posY <= charBottom
                                    && (focusedChar == null || distance < bestDistances[2]))
                            {
                                focusedChar = character;
                                bestDistances[2] = distance;
                            }
                        }
                    }
                }
                else
                {
                    // A kept focus must also be outside states 14 and 5, which differs from the
                    // ordinary-map rule.
                    if (charLeft <= focusedChar.posX && focusedChar.posX <= charRight && charTop <= focusedChar.posY && focusedChar.posY <= charBottom && focusedChar.state != 15 && !focusedChar.invisible && focusedChar.state != 14
                            && focusedChar.state != 5)
                    {
                        setFocus(2);
                        return;
                    }
                    focusedChar = null;
                    for (int index = 0; index < GameScreen.characters.size(); index++)
                    {
                        GameCharacter character;
                        if (!(character = (GameCharacter) GameScreen.characters.elementAt(index)).removed && (TileMap.mapId != 111
                                ? character.state != 15 && !character.invisible && character.team != localPlayer.team && invitePending == 0 && tradePending == 0
                                && character.state != 14 && character.state != 5
                                : character.state != 15 && !character.invisible && invitePending == 0 && tradePending == 0 && (localPlayer.profession.type == 6
                                ? localPlayer.team == character.team ? character.state == 14 || character.state == 5
                                : character.state != 14 && character.state != 5
                                : localPlayer.team != character.team && character.state != 14 && character.state != 5)))
                        {
                            int dx = Math.abs(getInstance().posX - character.posX);
                            int dy = Math.abs(getInstance().posY - character.posY);
                            int distance = dx > dy ? dx : dy;
                            if (charLeft <= character.posX && character.posX <= charRight && charTop <= character.posY && character.posY <= charBottom
                                    && (focusedChar == null || distance < bestDistances[2]))
                            {
                                focusedChar = character;
                                bestDistances[2] = distance;
                            }
                        }
                    }
                }
                // Same lowest-distance choice as above; this branch does not step auto-play.
                bestKind = -1;
                for (int kind = 0; kind < 4; kind++)
                {
                    if (bestKind == -1)
                    {
                        if (bestDistances[kind] != -1)
                        {
                            bestKind = kind;
                        }
                    }
                    else if (bestDistances[kind] < bestDistances[bestKind] && bestDistances[kind] != -1)
                    {
                        bestKind = kind;
                    }
                }
            }
            // setFocus receives -1 when every kind came up empty. It can also receive 3 while
            // focusedItem is null, if the item distance came from auto-play scanning.
            setFocus(bestKind);
        }
    }
}
