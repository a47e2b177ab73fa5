/*
 * Unit is a game entity that holds its position, combat stats and up to four focus candidates: a
 * ground item, a monster, another unit and an npc. On odd frames, updateFocus first drops stale
 * candidates. If focusLocked is set, it keeps every candidate while any of them is still inside
 * the camera view. Otherwise it refreshes the npc candidate, then scans items, monsters and units
 * inside boxes around getLocal(). Distances use the larger of the x and y gaps, and the closest
 * kind is passed to selectFocus. Everything runs on shared static state from GameScreen,
 * GameCanvas and TileMap, with one scan variant for ordinary maps and another for mapKind 3 or
 * mapId 111.
 */
package game;

public class Unit extends Entity {
    public Unit owner;
    public boolean visible;
    public boolean removed;
    public boolean active;
    private int idleTicks = 0;
    public long lastMoveTime;
    public Effect effect;
    public long lastUpdateTime;
    public int x = 24;
    public int y = 24;
    public int speed;
    public int targetX;
    public int targetY;
    /**
     * A unit starts in state 5, and every unit scan in updateFocus that compares state skips state
     * 5, except same-team units when the local unit's info.kind is 6 on mapId 111.
     */
    public int state = 5;
    public int direction = 1;
    public int fightMode;
    public int level;
    public int power;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int damage;
    public long lastAttackTime;
    public int defense;
    public int critical;
    /**
     * Fixed at four slots, and its length never changes after construction.
     */
    public int[] params = new int[4];
    public UnitInfo info;
    public byte team;
    /**
     * Focus candidate of kind 0; a held item is kept while its status is neither 0 nor 1 and it
     * stays inside the item box.
     */
    public GroundItem nearestItem;
    /**
     * Focus candidate of kind 1; when its template type is 13, the box it must stay inside shrinks
     * from ±80 by ±30 to ±20 by ±10 around the local unit.
     */
    public Monster folk;
    /**
     * Focus candidate of kind 2; it is cleared at the start of updateFocus once its removed flag
     * is set.
     */
    public Unit nearestUnit;
    /**
     * Focus candidate of kind 3; unlike the other kinds, it is kept while inside the whole camera
     * view, not a box around the local unit.
     */
    public Npc clan;
    public boolean hidden;
    /**
     * Npc filters: when all six are false, any npc in range qualifies; when any is true, an npc
     * must match at least one set filter, and filterNone matches npcs outside every other
     * category.
     */
    public static boolean filterType19;
    public static boolean filterType16And17;
    public static boolean filterType26;
    public static boolean filterGuide;
    public static boolean filterShop;
    public static boolean filterNone;
    public static boolean autoTarget;
    public static int menuIndex;
    public static int menuScroll;
    /**
     * Set to getLocal() in the mapKind 3 / mapId 111 branch before the unit scans, which read its
     * team and info.kind.
     */
    private static Unit mainUnit;
    /**
     * While true, updateFocus returns early as long as any current candidate is inside the camera
     * view; once none is, the flag is cleared and normal scanning resumes.
     */
    public static boolean focusLocked;
    /**
     * Checked on the instance running updateFocus, not on the scanned unit, so any nonzero value
     * here makes every unit scan accept no candidate.
     */
    public short stunTime;
    public short freezeTime;

    // Picks the closest item, monster, unit or npc as the current focus.
    private void updateFocus() {
        // Dropping a removed unit first means the later checks never treat a removed unit as still
        // held.
        if (nearestUnit != null && nearestUnit.removed) {
            nearestUnit = null;
        }
        // While locked, a unit in state 15 or hidden must not keep the lock alive, so it is
        // dropped before the lock test below.
        if (focusLocked && nearestUnit != null && (nearestUnit.state == 15 || nearestUnit.hidden)) {
            nearestUnit = null;
        }
        // The search runs only on odd frames, which halves its cost. When isFocusHeld(nearestUnit)
        // returns true, nothing is recomputed this frame and selectFocus is not called.
        if (GameCanvas.frameCount % 2 != 0 && !isFocusHeld(nearestUnit)) {
            // Extra pixels added above the item box. Example: for info.kind 0, 1, 3 or 5 with
            // controlMode 2, a local y of 200 and half height 20, rangeTop becomes 140 instead of
            // 180.
            int topExtra = 0;
            if (info.kind == 0 || info.kind == 1 || info.kind == 3 || info.kind == 5) {
                if (GameScreen.controlMode != 1) {
                    topExtra = 40;
                } else {
                    topExtra = 0;
                }
            }
            // closest distance per focus kind: 0 item, 1 monster, 2 unit, 3 npc
            int[] bestDistances = {-1, -1, -1, -1};
            // Camera view rectangle padded by 10 px on the left, right and bottom, with the bottom
            // edge raised by the HUD height. Example: cameraX 100 and screenWidth 240 give left 90
            // and right 350.
            int left = GameScreen.cameraX - 10;
            int right = GameScreen.cameraX + GameCanvas.screenWidth + 10;
            int top = GameScreen.cameraY;
            int bottom = GameScreen.cameraY + GameCanvas.screenHeight - GameScreen.hudHeight + 10;
            // Under the lock, an item counts only when its status is not 0, 1 or 8. The early
            // return leaves every candidate and the current focus exactly as they were.
            if (focusLocked) {
                if (nearestItem != null && nearestItem.status != 1 && nearestItem.status != 8 && nearestItem.status != 0
                        && left <= nearestItem.x && nearestItem.x <= right && top <= nearestItem.y
                        && nearestItem.y <= bottom || folk != null && left <= folk.x && folk.x <= right
                        && top <= folk.y && folk.y <= bottom
                        || nearestUnit != null && left <= nearestUnit.x && nearestUnit.x <= right
                        && top <= nearestUnit.y && nearestUnit.y <= bottom
                        || clan != null && left <= clan.x && clan.x <= right && top <= clan.y && clan.y <= bottom) {
                    return;
                }
                focusLocked = false;
            }
            // With no npc held, npcs count only within 48 px on both axes. Example: dx 30 and dy
            // 40 give dist 40 and qualify, while dx 50 is rejected whatever dy is.
            if (clan == null) {
                for (int index = 0; index < GameScreen.npcs.size(); index++) {
                    Npc npc = (Npc) GameScreen.npcs.elementAt(index);
                    int dx = Math.abs(getLocal().x - npc.x);
                    int dy = Math.abs(getLocal().y - npc.y);
                    int dist = dx > dy ? dx : dy;
                    // The first qualifying npc is taken because clan is null, and later ones
                    // replace it only when strictly closer, so a tie keeps the earlier list entry.
                    if (dx <= 48 && dy <= 48 && (clan == null || dist < bestDistances[3])) {
                        // In restricted mode (controlMode not 0 and isRestricted()), only npcs
                        // whose template type is 19 qualify and the six filters are ignored.
                        if (GameScreen.controlMode != 0 && GameScreen.isRestricted()) {
                            if (npc.template.type == 19) {
                                // During autoPlay the npc itself is not stored, but its distance
                                // is still recorded, so kind 3 can still take part in the final
                                // comparison.
                                if (GameScreen.autoPlay) {
                                    clan = null;
                                } else {
                                    clan = npc;
                                }
                                bestDistances[3] = dist;
                            }
                        } else if (!filterType19 && !filterType16And17 && !filterType26 && !filterGuide
                                && !filterShop && !filterNone) {
                            // No filter is set, so every npc inside the 48 px range qualifies.
                            if (GameScreen.autoPlay) {
                                clan = null;
                            } else {
                                clan = npc;
                            }
                            bestDistances[3] = dist;
                        } else if (filterType19 && npc.template.type == 19
                                || filterType16And17 && (npc.template.type == 16 || npc.template.type == 17)
                                || filterType26 && npc.template.type == 26 || filterGuide && npc.template.isGuide()
                                || filterShop && npc.template.isShop()
                                || filterNone && npc.template.type != 19 && npc.template.type != 16 && npc.template.type != 17
                                && npc.template.type != 26 && !npc.template.isGuide() && !npc.template.isShop()) {
                            // At least one set filter matched this npc's template.
                            if (GameScreen.autoPlay) {
                                clan = null;
                            } else {
                                clan = npc;
                            }
                            bestDistances[3] = dist;
                        }
                    }
                }
            } else {
                // A held npc that is still on screen is focused at once, and this return skips the
                // item, monster and unit scans for this frame.
                if (left <= clan.x && clan.x <= right && top <= clan.y && clan.y <= bottom) {
                    selectFocus(3);
                    return;
                }
                clan = null;
                // The rescan after losing the held npc uses the camera view as its range, not the
                // 48 px box used when no npc was held.
                for (int index = 0; index < GameScreen.npcs.size(); index++) {
                    Npc npc = (Npc) GameScreen.npcs.elementAt(index);
                    int dx = Math.abs(getLocal().x - npc.x);
                    int dy = Math.abs(getLocal().y - npc.y);
                    int dist = dx > dy ? dx : dy;
                    if (left <= npc.x && npc.x <= right && top <= npc.y && npc.y <= bottom
                            && (clan == null || dist < bestDistances[3])) {
                        GameScreen.getInstance();
                        if (GameScreen.controlMode != 0) {
                            GameScreen.getInstance();
                            if (GameScreen.isRestricted()) {
                                if (npc.template.type == 19) {
                                    if (GameScreen.autoPlay) {
                                        clan = null;
                                    } else {
                                        clan = npc;
                                    }
                                    bestDistances[3] = dist;
                                }
                                // In restricted mode this skips the filter checks below, so a
                                // non-type-19 npc can never be picked here.
                                continue;
                            }
                        }
                        if (!filterType19 && !filterType16And17 && !filterType26 && !filterGuide && !filterShop
                                && !filterNone) {
                            if (GameScreen.autoPlay) {
                                clan = null;
                            } else {
                                clan = npc;
                            }
                            bestDistances[3] = dist;
                        } else if (filterType19 && npc.template.type == 19
                                || filterType16And17 && (npc.template.type == 16 || npc.template.type == 17)
                                || filterType26 && npc.template.type == 26 || filterGuide && npc.template.isGuide()
                                || filterShop && npc.template.isShop()
                                || filterNone && npc.template.type != 19 && npc.template.type != 16 && npc.template.type != 17
                                && npc.template.type != 26 && !npc.template.isGuide() && !npc.template.isShop()) {
                            if (GameScreen.autoPlay) {
                                clan = null;
                            } else {
                                clan = npc;
                            }
                            bestDistances[3] = dist;
                        }
                    }
                }
            }
            int bestKind;
            // Ordinary maps use the first variant. The else branch, taken for mapKind 3 or mapId
            // 111, drops the 10 px item padding and the item template and owner filters, never
            // excludes monsters by mapKind, and picks units by team instead of fightMode.
            if (TileMap.mapKind != 3 && TileMap.mapId != 111) {
                // Item box: the local unit's half size plus 10 px on each side, its top raised by
                // topExtra, and its bottom at most 30 px below y. Example: y 100 and half height
                // 40 give a bottom of 140, clamped to 130.
                int rangeLeft = getLocal().x - getLocal().getHalfWidth() - 10;
                int rangeRight = getLocal().x + getLocal().getHalfWidth() + 10;
                int rangeTop = getLocal().y - getLocal().getHalfHeight() - topExtra;
                int rangeBottom;
                if ((rangeBottom = getLocal().y + getLocal().getHalfHeight()) > getLocal().y + 30) {
                    rangeBottom = getLocal().y + 30;
                }
                // Items of certain template ids are skipped depending on whether the local team is
                // 4 or 5. Template 202 is always rejected, items with status 0 or 1 are skipped,
                // and in autoPlay items whose ownerKind is 3 are skipped.
                if (nearestItem == null) {
                    for (int index = 0; index < GameScreen.items.size(); index++) {
                        GroundItem item = (GroundItem) GameScreen.items.elementAt(index);
                        int dx = Math.abs(getLocal().x - item.x);
                        int dy = Math.abs(getLocal().y - item.y);
                        int dist = dx > dy ? dx : dy;
                        if ((item.templateId != 97 || getLocal().team != 4) && (item.templateId != 96 || getLocal().team != 5)
                                && (item.templateId != 98 || getLocal().team != 4) && (item.templateId != 167 || getLocal().team != 4)
                                && (item.templateId != 99 || getLocal().team != 5) && (item.templateId != 166 || getLocal().team != 5)
                                && (item.templateId != 202 || item.status != 8 || item.isReady())
                                && (!GameScreen.autoPlay || item.ownerKind != 3) && item.templateId != 202 && rangeLeft <= item.x
                                && item.x <= rangeRight && rangeTop <= item.y && item.y <= rangeBottom && item.status != 0
                                && item.status != 1 && (nearestItem == null || dist < bestDistances[0])) {
                            nearestItem = item;
                            bestDistances[0] = dist;
                        }
                    }
                } else {
                    // A held item with status 8 is kept here, even though the lock test above does
                    // not count it.
                    if (nearestItem.status != 1 && nearestItem.status != 0 && rangeLeft <= nearestItem.x
                            && nearestItem.x <= rangeRight && rangeTop <= nearestItem.y && nearestItem.y <= rangeBottom) {
                        selectFocus(0);
                        return;
                    }
                    nearestItem = null;
                    for (int index = 0; index < GameScreen.items.size(); index++) {
                        GroundItem item = (GroundItem) GameScreen.items.elementAt(index);
                        int dx = Math.abs(getLocal().x - item.x);
                        int dy = Math.abs(getLocal().y - item.y);
                        int dist = dx > dy ? dx : dy;
                        if ((item.templateId != 97 || getLocal().team != 4) && (item.templateId != 96 || getLocal().team != 5)
                                && (item.templateId != 98 || getLocal().team != 4) && (item.templateId != 167 || getLocal().team != 4)
                                && (item.templateId != 99 || getLocal().team != 5) && (item.templateId != 166 || getLocal().team != 5)
                                && (item.templateId != 202 || item.status != 8 || item.isReady())
                                && (!GameScreen.autoPlay || item.ownerKind != 3) && item.templateId != 202 && rangeLeft <= item.x
                                && item.x <= rangeRight && rangeTop <= item.y && item.y <= rangeBottom && item.status != 0
                                && item.status != 1 && (nearestItem == null || dist < bestDistances[0])) {
                            nearestItem = item;
                            bestDistances[0] = dist;
                        }
                    }
                }
                // Monster box of ±80 px horizontally and ±30 px vertically, shrunk to ±20 by ±10
                // when the held monster's template type is 13.
                int nearLeft = getLocal().x - 80;
                int nearRight = getLocal().x + 80;
                int nearTop = getLocal().y - 30;
                int nearBottom = getLocal().y + 30;
                if (folk != null && folk.template.type == 13) {
                    nearLeft = getLocal().x - 20;
                    nearRight = getLocal().x + 20;
                    nearTop = getLocal().y - 10;
                    nearBottom = getLocal().y + 10;
                }
                if (folk == null) {
                    // The loop resets these bounds for each monster it examines, so the unit scan
                    // below inherits the box set by the last monster that passed the state and
                    // mapKind check.
                    for (int index = 0; index < GameScreen.monsters.size(); index++) {
                        Monster monster;
                        // Monsters in state 15 are skipped, and when TileMap.mapKind is 1 no
                        // monster qualifies at all.
                        if ((monster = (Monster) GameScreen.monsters.elementAt(index)).state != 15 && TileMap.mapKind != 1) {
                            int dx = Math.abs(getLocal().x - monster.x);
                            int dy = Math.abs(getLocal().y - monster.y);
                            int dist = dx > dy ? dx : dy;
                            nearLeft = getLocal().x - 80;
                            nearRight = getLocal().x + 80;
                            nearTop = getLocal().y - 30;
                            nearBottom = getLocal().y + 30;
                            if (monster.template.type == 13) {
                                nearLeft = getLocal().x - 20;
                                nearRight = getLocal().x + 20;
                                nearTop = getLocal().y - 10;
                                nearBottom = getLocal().y + 10;
                            }
                            if (nearLeft <= monster.x && monster.x <= nearRight && nearTop <= monster.y && monster.y <= nearBottom
                                    && (folk == null || dist < bestDistances[1])) {
                                // In autoPlay with controlMode 1, the first in-range monster ends
                                // the loop without being stored, leaving folk null and
                                // bestDistances[1] at -1.
                                if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
                                    break;
                                }
                                folk = monster;
                                bestDistances[1] = dist;
                            }
                        }
                    }
                } else {
                    // A held monster still inside its box is focused immediately, and the unit
                    // scan is skipped for this frame.
                    if (nearLeft <= folk.x && folk.x <= nearRight && nearTop <= folk.y && folk.y <= nearBottom) {
                        selectFocus(1);
                        return;
                    }
                    clearMonsterFocus();
                    for (int index = 0; index < GameScreen.monsters.size(); index++) {
                        Monster monster;
                        if ((monster = (Monster) GameScreen.monsters.elementAt(index)).state != 15 && TileMap.mapKind != 1) {
                            int dx = Math.abs(getLocal().x - monster.x);
                            int dy = Math.abs(getLocal().y - monster.y);
                            int dist = dx > dy ? dx : dy;
                            nearLeft = getLocal().x - 80;
                            nearRight = getLocal().x + 80;
                            nearTop = getLocal().y - 30;
                            nearBottom = getLocal().y + 30;
                            if (monster.template.type == 13) {
                                nearLeft = getLocal().x - 20;
                                nearRight = getLocal().x + 20;
                                nearTop = getLocal().y - 10;
                                nearBottom = getLocal().y + 10;
                            }
                            if (nearLeft <= monster.x && monster.x <= nearRight && nearTop <= monster.y && monster.y <= nearBottom
                                    && (folk == null || dist < bestDistances[1])) {
                                if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
                                    break;
                                }
                                folk = monster;
                                bestDistances[1] = dist;
                            }
                        }
                    }
                }
                // A unit qualifies only if it is not removed, not hidden, not in state 15, 14 or
                // 5, and has fightMode below -1, and only while this instance has zero stunTime
                // and freezeTime.
                if (nearestUnit == null) {
                    for (int index = 0; index < GameScreen.units.size(); index++) {
                        Unit unit;
                        if (!(unit = (Unit) GameScreen.units.elementAt(index)).removed && unit.state != 15 && !unit.hidden
                                && unit.fightMode < -1 && stunTime == 0 && freezeTime == 0 && unit.state != 14 && unit.state != 5) {
                            int dx = Math.abs(getLocal().x - unit.x);
                            int dy = Math.abs(getLocal().y - unit.y);
                            int dist = dx > dy ? dx : dy;
                            if (nearLeft <= unit.x && unit.x <= nearRight && nearTop <= unit.y && unit.y <= nearBottom
                                    && (nearestUnit == null || dist < bestDistances[2])) {
                                nearestUnit = unit;
                                bestDistances[2] = dist;
                            }
                        }
                    }
                } else {
                    // A held unit stays focused while it is inside the box, not in state 15 and
                    // not hidden.
                    if (nearLeft <= nearestUnit.x && nearestUnit.x <= nearRight && nearTop <= nearestUnit.y
                            && nearestUnit.y <= nearBottom && nearestUnit.state != 15 && !nearestUnit.hidden) {
                        selectFocus(2);
                        return;
                    }
                    nearestUnit = null;
                    for (int index = 0; index < GameScreen.units.size(); index++) {
                        Unit unit;
                        if (!(unit = (Unit) GameScreen.units.elementAt(index)).removed && unit.state != 15 && !unit.hidden
                                && unit.fightMode < 0 && stunTime == 0 && freezeTime == 0 && unit.state != 14 && unit.state != 5) {
                            int dx = Math.abs(getLocal().x - unit.x);
                            int dy = Math.abs(getLocal().y - unit.y);
                            int dist = dx > dy ? dx : dy;
                            if (nearLeft <= unit.x && unit.x <= nearRight && nearTop <= unit.y && unit.y <= nearBottom
                                    && (nearestUnit == null || dist < bestDistances[2])) {
                                nearestUnit = unit;
                                bestDistances[2] = dist;
                            }
                        }
                    }
                }
                // Picks the kind with the smallest recorded distance and skips -1 entries, with
                // ties going to the lower kind. Example: {12, -1, 12, 30} gives 0, while all -1
                // gives -1, which is then passed to selectFocus.
                bestKind = -1;
                for (int kind = 0; kind < 4; kind++) {
                    if (bestKind == -1) {
                        if (bestDistances[kind] != -1) {
                            bestKind = kind;
                        }
                    } else if (bestDistances[kind] < bestDistances[bestKind] && bestDistances[kind] != -1) {
                        bestKind = kind;
                    }
                }
                // In autoPlay with controlMode 1, updateAutoPlay runs after the candidates are
                // recorded and before selectFocus, but only when the screen is not busy and no
                // popup is open.
                if (GameScreen.autoPlay && GameScreen.controlMode == 1 && !GameScreen.getInstance().busy
                        && Popup.current == null) {
                    GameScreen.updateAutoPlay();
                }
            } else {
                // Item box for the special maps: half size only, with no 10 px side padding, the
                // same topExtra, and the same 30 px clamp on the bottom.
                int rangeLeft = getLocal().x - getLocal().getHalfWidth();
                int rangeRight = getLocal().x + getLocal().getHalfWidth();
                int rangeTop = getLocal().y - getLocal().getHalfHeight() - topExtra;
                int rangeBottom;
                if ((rangeBottom = getLocal().y + getLocal().getHalfHeight()) > getLocal().y + 30) {
                    rangeBottom = getLocal().y + 30;
                }
                if (nearestItem == null) {
                    for (int index = 0; index < GameScreen.items.size(); index++) {
                        GroundItem item = (GroundItem) GameScreen.items.elementAt(index);
                        int dx = Math.abs(getLocal().x - item.x);
                        int dy = Math.abs(getLocal().y - item.y);
                        int dist = dx > dy ? dx : dy;
                        // Only the team-based template exclusions and the status 0 and 1 checks
                        // apply here, with no template 202 or ownerKind filters.
                        if ((item.templateId != 97 || getLocal().team != 4) && (item.templateId != 96 || getLocal().team != 5)
                                && (item.templateId != 98 || getLocal().team != 4) && (item.templateId != 167 || getLocal().team != 4)
                                && (item.templateId != 99 || getLocal().team != 5) && (item.templateId != 166 || getLocal().team != 5)
                                && rangeLeft <= item.x && item.x <= rangeRight && rangeTop <= item.y && item.y <= rangeBottom
                                && item.status != 0 && item.status != 1 && (nearestItem == null || dist < bestDistances[0])) {
                            nearestItem = item;
                            bestDistances[0] = dist;
                        }
                    }
                } else {
                    if (nearestItem.status != 1 && nearestItem.status != 0 && rangeLeft <= nearestItem.x
                            && nearestItem.x <= rangeRight && rangeTop <= nearestItem.y && nearestItem.y <= rangeBottom) {
                        selectFocus(0);
                        return;
                    }
                    nearestItem = null;
                    for (int index = 0; index < GameScreen.items.size(); index++) {
                        GroundItem item = (GroundItem) GameScreen.items.elementAt(index);
                        int dx = Math.abs(getLocal().x - item.x);
                        int dy = Math.abs(getLocal().y - item.y);
                        int dist = dx > dy ? dx : dy;
                        if ((item.templateId != 97 || getLocal().team != 4) && (item.templateId != 96 || getLocal().team != 5)
                                && (item.templateId != 98 || getLocal().team != 4) && (item.templateId != 167 || getLocal().team != 4)
                                && (item.templateId != 99 || getLocal().team != 5) && (item.templateId != 166 || getLocal().team != 5)
                                && rangeLeft <= item.x && item.x <= rangeRight && rangeTop <= item.y && item.y <= rangeBottom
                                && item.status != 0 && item.status != 1 && (nearestItem == null || dist < bestDistances[0])) {
                            nearestItem = item;
                            bestDistances[0] = dist;
                        }
                    }
                }
                int nearLeft = getLocal().x - 80;
                int nearRight = getLocal().x + 80;
                int nearTop = getLocal().y - 30;
                int nearBottom = getLocal().y + 30;
                if (folk != null && folk.template.type == 13) {
                    nearLeft = getLocal().x - 20;
                    nearRight = getLocal().x + 20;
                    nearTop = getLocal().y - 10;
                    nearBottom = getLocal().y + 10;
                }
                if (folk == null) {
                    for (int index = 0; index < GameScreen.monsters.size(); index++) {
                        Monster monster;
                        // Unlike the ordinary-map scan, monsters are not excluded on mapKind 1 in
                        // this branch.
                        if ((monster = (Monster) GameScreen.monsters.elementAt(index)).state != 15) {
                            int dx = Math.abs(getLocal().x - monster.x);
                            int dy = Math.abs(getLocal().y - monster.y);
                            int dist = dx > dy ? dx : dy;
                            // Separate per-monster bounds leave nearLeft through nearBottom
                            // untouched, and the held-monster check below reads those.
                            int boxLeft = getLocal().x - 80;
                            int boxRight = getLocal().x + 80;
                            int boxTop = getLocal().y - 30;
                            int boxBottom = getLocal().y + 30;
                            if (monster.template.type == 13) {
                                boxLeft = getLocal().x - 20;
                                boxRight = getLocal().x + 20;
                                boxTop = getLocal().y - 10;
                                boxBottom = getLocal().y + 10;
                            }
                            if (boxLeft <= monster.x && monster.x <= boxRight && boxTop <= monster.y && monster.y <= boxBottom
                                    && (folk == null || dist < bestDistances[1])) {
                                if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
                                    break;
                                }
                                folk = monster;
                                bestDistances[1] = dist;
                            }
                        }
                    }
                } else {
                    if (nearLeft <= folk.x && folk.x <= nearRight && nearTop <= folk.y && folk.y <= nearBottom) {
                        selectFocus(1);
                        return;
                    }
                    clearMonsterFocus();
                    for (int index = 0; index < GameScreen.monsters.size(); index++) {
                        Monster monster;
                        if ((monster = (Monster) GameScreen.monsters.elementAt(index)).state != 15) {
                            int dx = Math.abs(getLocal().x - monster.x);
                            int dy = Math.abs(getLocal().y - monster.y);
                            int dist = dx > dy ? dx : dy;
                            int boxLeft = getLocal().x - 80;
                            int boxRight = getLocal().x + 80;
                            int boxTop = getLocal().y - 30;
                            int boxBottom = getLocal().y + 30;
                            if (monster.template.type == 13) {
                                boxLeft = getLocal().x - 20;
                                boxRight = getLocal().x + 20;
                                boxTop = getLocal().y - 10;
                                boxBottom = getLocal().y + 10;
                            }
                            if (boxLeft <= monster.x && monster.x <= boxRight && boxTop <= monster.y && monster.y <= boxBottom
                                    && (folk == null || dist < bestDistances[1])) {
                                if (GameScreen.autoPlay && GameScreen.controlMode == 1) {
                                    break;
                                }
                                folk = monster;
                                bestDistances[1] = dist;
                            }
                        }
                    }
                }
                mainUnit = getLocal();
                // Unit box of ±40 px horizontally and ±30 px vertically, half the monster box's
                // width.
                int unitLeft = getLocal().x - 40;
                int unitRight = getLocal().x + 40;
                int unitTop = getLocal().y - 30;
                int unitBottom = getLocal().y + 30;
                if (nearestUnit == null) {
                    for (int index = 0; index < GameScreen.units.size(); index++) {
                        Unit unit;
                        // Off mapId 111, only other-team units that are not in state 14 or 5
                        // qualify. On mapId 111 with a local info.kind of 6, same-team units
                        // qualify only in state 14 or 5, and other-team units only outside those
                        // states. Any other local kind on mapId 111 takes other-team units outside
                        // 14 and 5.
                        if (!(unit = (Unit) GameScreen.units.elementAt(index)).removed && (TileMap.mapId != 111
                                ? unit.state != 15 && !unit.hidden && unit.team != mainUnit.team && stunTime == 0 && freezeTime == 0
                                && unit.state != 14 && unit.state != 5
                                : unit.state != 15 && !unit.hidden && stunTime == 0 && freezeTime == 0 && (mainUnit.info.kind == 6
                                ? mainUnit.team == unit.team ? unit.state == 14 || unit.state == 5
                                : unit.state != 14 && unit.state != 5
                                : mainUnit.team != unit.team && unit.state != 14 && unit.state != 5))) {
                            int dx = Math.abs(getLocal().x - unit.x);
                            int dy = Math.abs(getLocal().y - unit.y);
                            int dist = dx > dy ? dx : dy;
                            if (unitLeft <= unit.x && unit.x <= unitRight && unitTop <= unit.y && unit.y <= unitBottom
                                    && (nearestUnit == null || dist < bestDistances[2])) {
                                nearestUnit = unit;
                                bestDistances[2] = dist;
                            }
                        }
                    }
                } else {
                    // A held unit stays focused while it is inside the box and not in state 15, 14
                    // or 5, and not hidden. The held check does not look at team.
                    if (unitLeft <= nearestUnit.x && nearestUnit.x <= unitRight && unitTop <= nearestUnit.y
                            && nearestUnit.y <= unitBottom && nearestUnit.state != 15 && !nearestUnit.hidden
                            && nearestUnit.state != 14 && nearestUnit.state != 5) {
                        selectFocus(2);
                        return;
                    }
                    nearestUnit = null;
                    for (int index = 0; index < GameScreen.units.size(); index++) {
                        Unit unit;
                        if (!(unit = (Unit) GameScreen.units.elementAt(index)).removed && (TileMap.mapId != 111
                                ? unit.state != 15 && !unit.hidden && unit.team != mainUnit.team && stunTime == 0 && freezeTime == 0
                                && unit.state != 14 && unit.state != 5
                                : unit.state != 15 && !unit.hidden && stunTime == 0 && freezeTime == 0 && (mainUnit.info.kind == 6
                                ? mainUnit.team == unit.team ? unit.state == 14 || unit.state == 5
                                : unit.state != 14 && unit.state != 5
                                : mainUnit.team != unit.team && unit.state != 14 && unit.state != 5))) {
                            int dx = Math.abs(getLocal().x - unit.x);
                            int dy = Math.abs(getLocal().y - unit.y);
                            int dist = dx > dy ? dx : dy;
                            if (unitLeft <= unit.x && unit.x <= unitRight && unitTop <= unit.y && unit.y <= unitBottom
                                    && (nearestUnit == null || dist < bestDistances[2])) {
                                nearestUnit = unit;
                                bestDistances[2] = dist;
                            }
                        }
                    }
                }
                // The same smallest-distance choice as in the ordinary branch, with ties to the
                // lower kind and -1 when nothing was found, but with no autoPlay step afterwards.
                bestKind = -1;
                for (int kind = 0; kind < 4; kind++) {
                    if (bestKind == -1) {
                        if (bestDistances[kind] != -1) {
                            bestKind = kind;
                        }
                    } else if (bestDistances[kind] < bestDistances[bestKind] && bestDistances[kind] != -1) {
                        bestKind = kind;
                    }
                }
            }
            // Reached only when no held candidate was kept, and bestKind may be -1 when every scan
            // came up empty.
            selectFocus(bestKind);
        }
    }
}
