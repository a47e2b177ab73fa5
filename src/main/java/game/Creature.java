/*
 * Picks the nearest target for a creature from four kinds (item, monster, creature, tile) around
 * the position of the creature returned by getInstance(), and stores the picks in bestItem,
 * bestMonster, bestCreature and bestTile. chooseTargets first drops creature targets that are
 * removed or finished. It then returns early while a current target is still in range, and
 * otherwise rescans the shared World lists. Each kind's distance is the larger of its x and y
 * gaps, kept in one four-slot array. The smallest filled slot wins, and its index is passed to
 * clearRefs. The static flags and localPlayer are shared by every Creature and steer which tiles
 * and creatures qualify.
 */
package game;

public class Creature extends Entity {
    public Creature leader;
    /**
     * A removed creature is dropped from bestCreature at the start of chooseTargets and is skipped
     * by every creature scan.
     */
    public boolean active, removed, active2;
    private int anchorX = 0;
    public long timestamp;
    public AttackBuffer attackBuffer;
    public long deathTime;
    public int posX = 24, posY = 24;
    public int velX, velY;
    public int animStep2;
    /**
     * State 5 is among the states every creature scan treats specially, so a fresh creature starts
     * in a state that most creature filters reject as a target.
     */
    public int state = 5, facing = 1;
    public int delay;
    public int health;
    public int weight;
    public int dropTimer;
    public int energy;
    public int maxHp;
    public int aggroRange;
    public int cursorY;
    public long expValue;
    public int actionCount;
    public int apCost;
    public int scores[] = new int[4];
    public ClassInfo classInfo;
    public byte team;
    /**
     * The current picks of chooseTargets, one per kind; they are kept, cleared or replaced there,
     * and the index of the kind finally chosen is handed to clearRefs.
     */
    public Item bestItem;
    public Monster bestMonster;
    public Creature bestCreature;
    public Tile bestTile;
    public boolean dead;
    /**
     * Shared by all creatures: when every attack flag is false, any tile in range qualifies; when
     * at least one is set, only tiles whose type matches a set flag qualify, with attackChests
     * matching every tile type the other flags do not cover.
     */
    public static boolean attackMonsters = false, attackNpcs = false, attackBosses = false, attackAltars = false, attackShrines = false, attackChests = false, enabled = false;
    public static int combatState = 0, idleState = 0;
    /**
     * Set to getInstance() only in the second search branch of chooseTargets, where its team and
     * class decide which creatures qualify.
     */
    private static Creature localPlayer = null;
    /**
     * While true, chooseTargets leaves every target untouched as long as any one of them is still
     * on screen; it is reset to false once none is.
     */
    public static boolean isTargeting = false;
    /**
     * Read from this object, not from the candidate, in every creature filter: a nonzero value in
     * either field rejects all creatures, so bestCreature can then only keep a target already
     * held.
     */
    public short effectA, effectB;

    /**
     * Callers need World, Stage and Display to be current, because every bound is rebuilt from
     * their values and from getInstance() on each call. Each path that keeps a target returns
     * straight after calling clearRefs with that kind's index, which skips the later searches.
     */
    private void chooseTargets() {
        // Drops a creature target that has been removed, before any check below reads its fields.
        if (bestCreature != null) {
            if (bestCreature.removed) {
                bestCreature = null;
            }
        }
        // In targeting mode, a creature target in state 15 or flagged dead is dropped before the
        // on-screen test below could keep it.
        if (isTargeting && bestCreature != null && (bestCreature.state == 15 || bestCreature.dead)) {
            bestCreature = null;
        }
        // The search runs only on odd frame counts, halving its cost, and only when
        // canAttack(bestCreature) returns false; otherwise all targets stay as they are.
        if (Display.frameCount % 2 != 0
                && canAttack(bestCreature) == false) {
            // Extra height added above the creature in the item box: 40 for class ids 0, 1, 3 and
            // 5 outside World.mode 1, and 0 in every other case.
            int offset = 0;
            if (classInfo.id == 0
                    || classInfo.id == 1
                    || classInfo.id == 3
                    || classInfo.id == 5) {
                if (World.mode != 1) {
                    offset = 40;
                } else {
                    offset = 0;
                }
            }
            // A slot value of -1 means nothing of that kind was found; slot 3 holds the tile
            // distance.
            int[] itemMonsterCreature_dist = {-1, -1,
                -1, -1}; // [0] item / [1] monster / [2] creature
            // Screen bounds padded by 10 on the left, right and bottom, with the bottom margin
            // removed; e.g. viewX 100 and width 240 give 90..350, and viewY 50, height 320 and
            // margin 40 give 50..340.
            int minX = World.viewX - 10;
            int maxX = (World.viewX + Display.width) + 10;
            int minY = World.viewY;
            int maxY = (World.viewY + Display.height) - World.bottomMargin + 10;
            // keep the current targets while one of them is still on screen
            if (isTargeting == true) {
                // The four alternatives are joined by ||, so one on-screen target is enough to
                // keep them all. An item counts only outside states 0, 1 and 8; monsters and tiles
                // are judged by x/y, and creatures by posX/posY.
                if (bestItem != null
                        && bestItem.state != 1
                        && bestItem.state != 8
                        && bestItem.state != 0
                        && minX <= bestItem.x
                        && bestItem.x <= maxX
                        && minY <= bestItem.y
                        && bestItem.y <= maxY
                        || bestMonster != null
                        && minX <= bestMonster.x
                        && bestMonster.x <= maxX
                        && minY <= bestMonster.y
                        && bestMonster.y <= maxY
                        || bestCreature != null
                        && minX <= bestCreature.posX
                        && bestCreature.posX <= maxX
                        && minY <= bestCreature.posY
                        && bestCreature.posY <= maxY
                        || bestTile != null
                        && minX <= bestTile.x
                        && bestTile.x <= maxX
                        && minY <= bestTile.y
                        && bestTile.y <= maxY) {
                    return;
                }
                // No target is on screen any more, so targeting mode ends and the normal search
                // below runs.
                isTargeting = false;
            }
            // [3] tile
            if (bestTile == null) {
                // Without a tile target, tiles are looked for in a 48-pixel square window around
                // the creature instead of across the whole screen.
                for (int _index = 0; _index < World.tiles.size(); _index++) {
                    Tile _objTile = (Tile) World.tiles.elementAt(_index);
                    int diff_x = Math.abs(getInstance().posX - _objTile.x);
                    int diff_y = Math.abs(getInstance().posY - _objTile.y);
                    // hensa is the larger of the two gaps; e.g. a creature at (100,100) and a tile
                    // at (130,60) give gaps 30 and 40, so hensa is 40.
                    int hensa = diff_x > diff_y ? diff_x : diff_y;
                    // Both gaps must be at most 48 on their own, so the tile in the example above
                    // (30 and 40) qualifies.
                    if (diff_x <= 48 && diff_y <= 48) {
                        if (bestTile == null
                                || hensa < itemMonsterCreature_dist[3]) {
                            // In a mode other than 0 with World.isLimited() true, only tiles of
                            // type 19 are considered, whatever the attack flags say.
                            if (World.mode != 0
                                    && World.isLimited()) {
                                if (_objTile.type.id == 19) {
                                    // With World.restricted set, the tile is not stored, but its
                                    // distance is still written to slot 3.
                                    if (World.restricted) bestTile = null;
                                    else bestTile = _objTile;
                                    itemMonsterCreature_dist[3] = hensa;
                                }
                            } else if (attackMonsters == false
                                    && attackNpcs == false
                                    && attackBosses == false
                                    && attackAltars == false
                                    && attackShrines == false
                                    && attackChests == false) {
                                if (World.restricted) bestTile = null;
                                else bestTile = _objTile;
                                itemMonsterCreature_dist[3] = hensa;
                            } else {
                                // Each set flag admits its own tile types; attackChests admits any
                                // type that is not 19, 16, 17 or 26 and is neither an altar nor a
                                // shrine.
                                if ((attackMonsters == true && _objTile.type.id == 19)
                                        || (attackNpcs == true && (_objTile.type.id == 16 || _objTile.type.id == 17))
                                        || (attackBosses == true && _objTile.type.id == 26)
                                        || (attackAltars == true && _objTile.type.isAltar())
                                        || (attackShrines == true && _objTile.type.isShrine())
                                        || (attackChests == true && _objTile.type.id != 19 && _objTile.type.id != 16 && _objTile.type.id != 17
                                                && _objTile.type.id != 26 && !_objTile.type.isAltar() && !_objTile.type.isShrine())) {
                                    if (World.restricted) bestTile = null;
                                    else bestTile = _objTile;
                                    itemMonsterCreature_dist[3] = hensa;
                                }
                            }
                        }
                    }
                }
            } else {
                // A tile target still inside the screen bounds is kept as the result, and the
                // item, monster and creature searches are skipped.
                if (minX <= bestTile.x && bestTile.x <= maxX && minY <= bestTile.y && bestTile.y <= maxY) {
                    clearRefs(3);
                    return;
                } else {
                    // The old tile has left the screen, so it is dropped and every on-screen tile
                    // is a candidate, with no 48-pixel limit this time.
                    bestTile = null;
                    for (int _index = 0; _index < World.tiles.size(); _index++) {
                        Tile _objTile = (Tile) World.tiles.elementAt(_index);
                        int diff_x = Math.abs(getInstance().posX - _objTile.x);
                        int diff_y = Math.abs(getInstance().posY - _objTile.y);
                        int hensa = diff_x > diff_y ? diff_x : diff_y;
                        if (minX <= _objTile.x && _objTile.x <= maxX && minY <= _objTile.y && _objTile.y <= maxY) {
                            if (bestTile == null
                                    || hensa < itemMonsterCreature_dist[3]) {
                                World.current();
                                if (World.mode != 0) {
                                    World.current();
                                    if (World.isLimited()) {
                                        if (_objTile.type.id == 19) {
                                            if (World.restricted) bestTile = null;
                                            else bestTile = _objTile;
                                            itemMonsterCreature_dist[3] = hensa;
                                        }
                                        // Under the limited mode, the attack flag checks below are
                                        // skipped for every tile, including those not of type 19.
                                        continue;
                                    }
                                }
                                if (attackMonsters == false
                                        && attackNpcs == false
                                        && attackBosses == false
                                        && attackAltars == false
                                        && attackShrines == false
                                        && attackChests == false) {
                                    if (World.restricted) bestTile = null;
                                    else bestTile = _objTile;
                                    itemMonsterCreature_dist[3] = hensa;
                                } else {
                                    if ((attackMonsters == true && _objTile.type.id == 19)
                                            || (attackNpcs == true && (_objTile.type.id == 16 || _objTile.type.id == 17))
                                            || (attackBosses == true && _objTile.type.id == 26)
                                            || (attackAltars == true && _objTile.type.isAltar())
                                            || (attackShrines == true && _objTile.type.isShrine())
                                            || (attackChests == true && _objTile.type.id != 19 && _objTile.type.id != 16 && _objTile.type.id != 17
                                                    && _objTile.type.id != 26 && !_objTile.type.isAltar() && !_objTile.type.isShrine())) {
                                        if (World.restricted) bestTile = null;
                                        else bestTile = _objTile;
                                        itemMonsterCreature_dist[3] = hensa;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Index of the winning slot; it stays -1 when no slot was filled, and is then passed
            // to clearRefs as -1.
            int selected = -1;
            // Stage type 3 and stage id 111 use the second branch, which has a tighter item box,
            // looser item filters and team-aware creature rules.
            if (Stage.type != 3
                    && Stage.id != 111) {
                // Item box: x is posX ± (getTopBonus()+10); y runs from posY - getSideBonus() -
                // offset down to posY + getSideBonus(). E.g. posY 100, side bonus 40 and offset 40
                // give 20..140.
                int minX2 = (getInstance().posX - getInstance().getTopBonus()) - 10;
                int maxX2 = (getInstance().posX + getInstance().getTopBonus()) + 10;
                int minY2 = (getInstance().posY - getInstance().getSideBonus()) - offset;
                int maxY2 = getInstance().posY + getInstance().getSideBonus();
                // The lower edge is capped at posY + 30, so the example range 20..140 becomes
                // 20..130.
                if (maxY2 > getInstance().posY + 30) {
                    maxY2 = getInstance().posY + 30;
                }
                // With no item target, every item is scanned and the nearest that passes the
                // filters is kept.
                if (bestItem == null) {
                    for (int _index = 0; _index < World.items.size(); _index++) {
                        Item _objItem = (Item) World.items.elementAt(_index);
                        int diff_x = Math.abs(getInstance().posX - _objItem.x);
                        int diff_y = Math.abs(getInstance().posY - _objItem.y);
                        int hensa = diff_x > diff_y ? diff_x : diff_y;
                        // Team 4 skips item types 97, 98 and 167, and team 5 skips types 96, 99
                        // and 166. The final clause rejects every type 202, and under
                        // World.restricted category 3 is skipped too.
                        if ((_objItem.typeId != 97
                                || getInstance().team != 4)
                                && (_objItem.typeId != 96
                                || getInstance().team != 5)
                                && (_objItem.typeId != 98
                                || getInstance().team != 4)
                                && (_objItem.typeId != 167
                                || getInstance().team != 4)
                                && (_objItem.typeId != 99
                                || getInstance().team != 5)
                                && (_objItem.typeId != 166
                                || getInstance().team != 5)
                                && (_objItem.typeId != 202
                                || (_objItem.state != 8
                                || _objItem.isActive()))
                                && (!World.restricted
                                || _objItem.category != 3)
                                && _objItem.typeId != 202) {
                            if (minX2 <= _objItem.x
                                    && _objItem.x <= maxX2
                                    && minY2 <= _objItem.y
                                    && _objItem.y <= maxY2) {
                                // Items in state 0 or 1 never qualify; the same states make the
                                // current item give up its place in the keep test below.
                                if (_objItem.state != 0
                                        && _objItem.state != 1) {
                                    // The first item passing the filters is taken outright; after
                                    // that, a later one must be strictly nearer, so on a tie the
                                    // earlier one in World.items stays.
                                    if (bestItem == null
                                            || hensa < itemMonsterCreature_dist[0]) {
                                        bestItem = _objItem;
                                        itemMonsterCreature_dist[0] = hensa;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The current item stays as the result while it is outside states 0 and 1 and
                    // still inside the item box.
                    if (bestItem.state != 1
                            && bestItem.state != 0
                            && minX2 <= bestItem.x
                            && bestItem.x <= maxX2
                            && minY2 <= bestItem.y
                            && bestItem.y <= maxY2) {
                        clearRefs(0);
                        return;
                    }
                    // The item has left the box or changed state, so it is dropped and the scan is
                    // repeated with the same filters.
                    bestItem = null;
                    for (int _index = 0; _index < World.items.size(); _index++) {
                        Item _objItem = (Item) World.items.elementAt(_index);
                        int diff_x = Math.abs(getInstance().posX - _objItem.x);
                        int diff_y = Math.abs(getInstance().posY - _objItem.y);
                        int hensa = diff_x > diff_y ? diff_x : diff_y;
                        if ((_objItem.typeId != 97
                                || getInstance().team != 4)
                                && (_objItem.typeId != 96
                                || getInstance().team != 5)
                                && (_objItem.typeId != 98
                                || getInstance().team != 4)
                                && (_objItem.typeId != 167
                                || getInstance().team != 4)
                                && (_objItem.typeId != 99
                                || getInstance().team != 5)
                                && (_objItem.typeId != 166
                                || getInstance().team != 5)
                                && (_objItem.typeId != 202
                                || (_objItem.state != 8
                                || _objItem.isActive()))
                                && (!World.restricted
                                || _objItem.category != 3)
                                && _objItem.typeId != 202) {
                            if (minX2 <= _objItem.x
                                    && _objItem.x <= maxX2
                                    && minY2 <= _objItem.y
                                    && _objItem.y <= maxY2) {
                                if (_objItem.state != 0
                                        && _objItem.state != 1) {
                                    if (bestItem == null
                                            || hensa <
                                            itemMonsterCreature_dist[0]) {
                                        bestItem = _objItem;
                                        itemMonsterCreature_dist[0] =
                                                hensa;
                                    }
                                }
                            }
                        }
                    }
                }
                // Monster box: ±80 in x and ±30 in y around the creature.
                int minX3 = getInstance().posX - 80;
                int maxX3 = getInstance().posX + 80;
                int minY3 = getInstance().posY - 30;
                int maxY3 = getInstance().posY + 30;
                // A kept monster of kind 13 shrinks the box to ±20 by ±10 before the keep test
                // below.
                if (bestMonster != null
                        && bestMonster.info.kind == 13) {
                    minX3 = getInstance().posX - 20;
                    maxX3 = getInstance().posX + 20;
                    minY3 = getInstance().posY - 10;
                    maxY3 = getInstance().posY + 10;
                }
                if (bestMonster == null) {
                    for (int _index = 0; _index < World.monsters.size(); _index++) {
                        Monster _objMonster =
                                (Monster) World.monsters.elementAt(_index);
                        // Monsters in state 15 are skipped, and on stage type 1 no monster is ever
                        // a candidate here.
                        if (_objMonster.state != 15) {
                            if (Stage.type != 1) {
                                int diff_x = Math.abs(getInstance().posX - _objMonster.x);
                                int diff_y = Math.abs(getInstance().posY - _objMonster.y);
                                int hensa = diff_x > diff_y ? diff_x : diff_y;
                                // The box is reset for each monster, so a kind-13 monster only
                                // narrows the box for itself. After the loop, the bounds belong to
                                // the last monster not in state 15.
                                minX3 = getInstance().posX - 80;
                                maxX3 = getInstance().posX + 80;
                                minY3 = getInstance().posY - 30;
                                maxY3 = getInstance().posY + 30;
                                if (_objMonster.info.kind == 13) {
                                    minX3 = getInstance().posX - 20;
                                    maxX3 = getInstance().posX + 20;
                                    minY3 = getInstance().posY - 10;
                                    maxY3 = getInstance().posY + 10;
                                }
                                if (minX3 <= _objMonster.x
                                        && _objMonster.x <= maxX3
                                        && minY3 <= _objMonster.y
                                        && _objMonster.y <= maxY3) {
                                    if (bestMonster == null
                                            || hensa
                                            < itemMonsterCreature_dist[1]) {
                                        // In restricted mode 1, the first monster that would be
                                        // picked ends the scan before it is stored, so no monster
                                        // is chosen by this loop in that mode.
                                        if (World.restricted) {
                                            if (World.mode == 1) {
                                                break;
                                            }
                                        }
                                        bestMonster = _objMonster;
                                        itemMonsterCreature_dist[1] = hensa;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A kept monster still inside its box stays as the result, and the creature
                    // search is skipped.
                    if ((minX3 <= bestMonster.x
                            && bestMonster.x <= maxX3
                            && minY3 <= bestMonster.y
                            && bestMonster.y <= maxY3)) {
                        clearRefs(1);
                        return;
                    } else {
                        // clearNpcTarget runs before the rescan; the rescan uses the same
                        // per-monster box and the same restricted-mode break.
                        clearNpcTarget();
                        for (int _index = 0; _index < World.monsters.size(); _index++) {
                            Monster _objMonster =
                                    (Monster) World.monsters.elementAt(_index);
                            if (_objMonster.state != 15) {
                                if (Stage.type != 1) {
                                    int diff_x = Math.abs(getInstance().posX - _objMonster.x);
                                    int diff_y = Math.abs(getInstance().posY - _objMonster.y);
                                    int hensa = diff_x > diff_y ? diff_x : diff_y;
                                    minX3 = getInstance().posX - 80;
                                    maxX3 = getInstance().posX + 80;
                                    minY3 = getInstance().posY - 30;
                                    maxY3 = getInstance().posY + 30;
                                    if (_objMonster.info.kind == 13) {
                                        minX3 = getInstance().posX - 20;
                                        maxX3 = getInstance().posX + 20;
                                        minY3 = getInstance().posY - 10;
                                        maxY3 = getInstance().posY + 10;
                                    }
                                    if (minX3 <= _objMonster.x
                                            && _objMonster.x <= maxX3
                                            && minY3 <= _objMonster.y
                                            && _objMonster.y <= maxY3) {
                                        if (bestMonster == null
                                                || hensa < itemMonsterCreature_dist[1]) {
                                            if (World.restricted) {
                                                if (World.mode == 1) {
                                                    break;
                                                }
                                            }
                                            bestMonster = _objMonster;
                                            itemMonsterCreature_dist[1] = hensa;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                // creatures are searched in the range left by the monster search
                if (bestCreature == null) {
                    // If no monster was examined, the box is still ±80 by ±30, or ±20 by ±10 when
                    // the kept monster is of kind 13.
                    for (int _index = 0; _index < World.creatures.size(); _index++) {
                        Creature _objCreature = (Creature) World.creatures.elementAt(_index);
                        if (!_objCreature.removed) {
                            // Candidates are rejected if in state 15, 14 or 5, flagged dead, or
                            // with delay at -1 or above; this object's own effectA or effectB
                            // being nonzero rejects all of them.
                            if ((_objCreature.state == 15 || _objCreature.dead) || _objCreature.delay >= -1 || (effectA != 0 || effectB != 0) || _objCreature.state == 14 || _objCreature.state == 5) {
                            } else {
                                int diff_x = Math.abs(getInstance().posX - _objCreature.posX);
                                int diff_y = Math.abs(getInstance().posY - _objCreature.posY);
                                int hensa = diff_x > diff_y ? diff_x : diff_y;
                                if ((minX3 <= _objCreature.posX && _objCreature.posX <= maxX3) && minY3 <= _objCreature.posY && _objCreature.posY <= maxY3) {
                                    if (bestCreature == null || hensa < itemMonsterCreature_dist[2]) {
                                        bestCreature = _objCreature;
                                        itemMonsterCreature_dist[2] = hensa;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A kept creature inside the box that is neither in state 15 nor dead stays as
                    // the result; otherwise it is replaced.
                    if ((minX3 <= bestCreature.posX && bestCreature.posX <= maxX3) && minY3 <= bestCreature.posY && bestCreature.posY <= maxY3) {
                        if ((bestCreature.state == 15 || bestCreature.dead)) {
                        } else {
                            clearRefs(2);
                            return;
                        }
                    }
                    // Dropped before the rescan, so if no creature qualifies, slot 2 stays -1 and
                    // the field stays null.
                    bestCreature = null;

                    for (int _index = 0; _index < World.creatures.size(); _index++) {
                        Creature _objCreature = (Creature) World.creatures.elementAt(_index);
                        if (!_objCreature.removed) {
                            // This rescan rejects delay 0 and above, so a creature with delay
                            // exactly -1 can be picked here but not in the first scan.
                            if ((_objCreature.state == 15 || _objCreature.dead) || (_objCreature.delay >= 0) || (effectA != 0 || effectB != 0) || _objCreature.state == 14 || _objCreature.state == 5)
                            {
                            } else {
                                int diff_x = Math.abs(getInstance().posX - _objCreature.posX);
                                int diff_y = Math.abs(getInstance().posY - _objCreature.posY);
                                int hensa = diff_x > diff_y ? diff_x : diff_y;
                                if ((minX3 <= _objCreature.posX && _objCreature.posX <= maxX3) && minY3 <= _objCreature.posY && _objCreature.posY <= maxY3) {
                                    if (bestCreature == null || hensa < itemMonsterCreature_dist[2]) {
                                        bestCreature = _objCreature;
                                        itemMonsterCreature_dist[2] = hensa;
                                    }
                                }
                            }
                        }
                    }
                }
                // Smallest filled slot wins, and ties go to the lower index because the test is
                // strict. E.g. {25,-1,12,12}: slot 0 is taken, slot 1 is skipped as -1, slot 2
                // wins with 12, and slot 3 does not beat 12.
                for (int ii = 0; ii < 4; ii++) {
                    if (selected == -1) {
                        if (itemMonsterCreature_dist[ii] != -1) {
                            selected = ii;
                        }
                    } else if (itemMonsterCreature_dist[ii]
                            < itemMonsterCreature_dist[selected]) {
                        if (itemMonsterCreature_dist[ii] != -1) {
                            selected = ii;
                        }
                    }
                }
                // After a search in restricted mode 1, World.notifyIdle() is called only when the
                // current world is not busy and no Dialog is open.
                if (World.restricted) {
                    if (World.mode == 1) {
                        if (!World.current().busy) {
                            if (Dialog.current == null) {
                                World.notifyIdle();
                            }
                        }
                    }
                }
            } else {
                // Same item box as the first branch but without the 10-pixel x padding, and with
                // the same posY + 30 cap below.
                int minX2 = getInstance().posX - getInstance().getTopBonus();
                int maxX2 = getInstance().posX + getInstance().getTopBonus();
                int minY2 = getInstance().posY - getInstance().getSideBonus() -
                        offset;
                int maxY2 = getInstance().posY + getInstance().getSideBonus();
                if (maxY2 > getInstance().posY + 30) {
                    maxY2 = getInstance().posY + 30;
                }
                if (bestItem == null) {
                    for (int _index = 0; _index < World.items.size(); _index++) {
                        Item _objItem = (Item) World.items.elementAt(_index);
                        int diff_x = Math.abs(getInstance().posX - _objItem.x);
                        int diff_y = Math.abs(getInstance().posY - _objItem.y);
                        int hensa = diff_x > diff_y ? diff_x : diff_y;
                        // Only the team-based type exclusions apply here; type 202 and category 3
                        // items are not filtered in this branch.
                        if ((_objItem.typeId != 97
                                || getInstance().team != 4)
                                && (_objItem.typeId != 96
                                || getInstance().team != 5)
                                && (_objItem.typeId != 98
                                || getInstance().team != 4)
                                && (_objItem.typeId != 167
                                || getInstance().team != 4)
                                && (_objItem.typeId != 99
                                || getInstance().team != 5)
                                && (_objItem.typeId != 166
                                || getInstance().team != 5)) {
                            if (minX2 <= _objItem.x
                                    && _objItem.x <= maxX2
                                    && minY2 <= _objItem.y
                                    && _objItem.y <= maxY2) {
                                if (_objItem.state != 0
                                        && _objItem.state != 1) {
                                    if (bestItem == null
                                            || hensa
                                            < itemMonsterCreature_dist[0]) {
                                        bestItem = _objItem;
                                        itemMonsterCreature_dist[0] = hensa;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Keeps the current item under the same state and box test as the first
                    // branch, using this branch's box.
                    if (bestItem.state != 1
                            && bestItem.state != 0
                            && (minX2 <= bestItem.x
                            && bestItem.x <= maxX2
                            && minY2 <= bestItem.y
                            && bestItem.y <= maxY2)) {
                        clearRefs(0);
                        return;
                    }
                    // The rescan uses the reduced item filter of this branch.
                    bestItem = null;

                    for (int _index = 0; _index < World.items.size(); _index++) {
                        Item _objItem = (Item) World.items.elementAt(_index);
                        int diff_x = Math.abs(getInstance().posX - _objItem.x);
                        int diff_y = Math.abs(getInstance().posY - _objItem.y);
                        int hensa = diff_x > diff_y ? diff_x : diff_y;
                        if ((_objItem.typeId != 97
                                || getInstance().team != 4)
                                && (_objItem.typeId != 96
                                || getInstance().team != 5)
                                && (_objItem.typeId != 98
                                || getInstance().team != 4)
                                && (_objItem.typeId != 167
                                || getInstance().team != 4)
                                && (_objItem.typeId != 99
                                || getInstance().team != 5)
                                && (_objItem.typeId != 166
                                || getInstance().team != 5)) {
                            if (minX2 <= _objItem.x
                                    && _objItem.x <= maxX2
                                    && minY2 <= _objItem.y
                                    && _objItem.y <= maxY2) {
                                if (_objItem.state != 0
                                        && _objItem.state != 1) {
                                    if (bestItem == null
                                            || hensa
                                            < itemMonsterCreature_dist[0]) {
                                        bestItem = _objItem;
                                        itemMonsterCreature_dist[0] = hensa;
                                    }
                                }
                            }
                        }
                    }

                }
                // Same monster box as the first branch, narrowed to ±20 by ±10 when the kept
                // monster is of kind 13.
                int minX3 = getInstance().posX - 80;
                int maxX3 = getInstance().posX + 80;
                int minY3 = getInstance().posY - 30;
                int maxY3 = getInstance().posY + 30;
                if (bestMonster != null
                        && bestMonster.info.kind == 13) {
                    minX3 = getInstance().posX - 20;
                    maxX3 = getInstance().posX + 20;
                    minY3 = getInstance().posY - 10;
                    maxY3 = getInstance().posY + 10;
                }
                if (bestMonster == null) {
                    for (int _index = 0; _index < World.monsters.size(); _index++) {
                        Monster _objMonster =
                                (Monster) World.monsters.elementAt(_index);
                        // Unlike the first branch, no stage type check applies, so every monster
                        // outside state 15 is a candidate.
                        if (_objMonster.state != 15) {
                            int diff_x =
                                    Math.abs(getInstance().posX - _objMonster.x);
                            int diff_y =
                                    Math.abs(getInstance().posY - _objMonster.y);
                            int hensa = diff_x > diff_y ? diff_x : diff_y;
                            minX3 = getInstance().posX - 80;
                            maxX3 = getInstance().posX + 80;
                            minY3 = getInstance().posY - 30;
                            maxY3 = getInstance().posY + 30;
                            if (_objMonster.info.kind == 13) {
                                minX3 = getInstance().posX - 20;
                                maxX3 = getInstance().posX + 20;
                                minY3 = getInstance().posY - 10;
                                maxY3 = getInstance().posY + 10;
                            }
                            if (minX3 <= _objMonster.x
                                    && _objMonster.x <= maxX3
                                    && minY3 <= _objMonster.y
                                    && _objMonster.y <= maxY3) {
                                if (bestMonster == null
                                        || hensa
                                        < itemMonsterCreature_dist[1]) {
                                    if (World.restricted) {
                                        if (World.mode == 1) {
                                            // The restricted mode 1 break works as in the first
                                            // branch: the first monster that would be picked stops
                                            // the scan before it is stored.
                                            break;
                                        }
                                    }
                                    bestMonster = _objMonster;
                                    itemMonsterCreature_dist[1] = hensa;
                                }
                            }
                        }
                    }
                } else {
                    if ((minX3 <= bestMonster.x && bestMonster.x <= maxX3 &&
                            minY3 <= bestMonster.y && bestMonster.y <= maxY3)) {
                        clearRefs(1);
                        return;
                    } else {
                        // clearNpcTarget runs before this rescan too, which repeats the
                        // per-monster box and break rules.
                        clearNpcTarget();
                        for (int _index = 0; _index < World.monsters.size();
                             _index++) {
                            Monster _objMonster =
                                    (Monster) World.monsters.elementAt(_index);
                            if (_objMonster.state != 15) {
                                int diff_x =
                                        Math.abs(getInstance().posX - _objMonster.x);
                                int diff_y =
                                        Math.abs(getInstance().posY - _objMonster.y);
                                int hensa = diff_x > diff_y ? diff_x : diff_y;
                                minX3 = getInstance().posX - 80;
                                maxX3 = getInstance().posX + 80;
                                minY3 = getInstance().posY - 30;
                                maxY3 = getInstance().posY + 30;
                                if (_objMonster.info.kind == 13) {
                                    minX3 = getInstance().posX - 20;
                                    maxX3 = getInstance().posX + 20;
                                    minY3 = getInstance().posY - 10;
                                    maxY3 = getInstance().posY + 10;
                                }
                                if (minX3 <= _objMonster.x
                                        && _objMonster.x <= maxX3
                                        && minY3 <= _objMonster.y
                                        && _objMonster.y <= maxY3) {
                                    if (bestMonster == null
                                            || hensa
                                            < itemMonsterCreature_dist[1]) {
                                        if (World.restricted) {
                                            if (World.mode == 1) {
                                                break;
                                            }
                                        }
                                        bestMonster = _objMonster;
                                        itemMonsterCreature_dist[1] = hensa;
                                    }
                                }
                            }
                        }
                    }
                }
                // localPlayer is refreshed here because the creature filters below compare each
                // candidate's team and this creature's class against it.
                localPlayer = getInstance();
                // Creature box: a fixed ±40 by ±30 around the creature, independent of where the
                // monster search left its bounds.
                int minX4 = getInstance().posX - 40;
                int maxX4 = getInstance().posX + 40;
                int minY4 = getInstance().posY - 30;
                int maxY4 = getInstance().posY + 30;
                if (bestCreature == null) {
                    for (int _index = 0; _index < World.creatures.size(); _index++) {
                        Creature _objCreature = (Creature) World.creatures.elementAt(_index);
                        if (!_objCreature.removed) {
                            // Outside stage 111, only other-team creatures not in states 14, 5 or
                            // 15 and not dead qualify. In stage 111, class 6 picks same-team
                            // creatures only in state 14 or 5 and other-team ones only outside
                            // them; every other class takes other-team creatures outside 14 and 5.
                            if (Stage.id != 111
                                    ? _objCreature.state != 15
                                    && !_objCreature.dead
                                    && _objCreature.team != localPlayer.team
                                    && effectA == 0 && effectB == 0
                                    && _objCreature.state != 14
                                    && _objCreature.state != 5
                                    : _objCreature.state != 15
                                    && !_objCreature.dead
                                    && effectA == 0 && effectB == 0
                                    && (localPlayer.classInfo.id == 6
                                    ? localPlayer.team == _objCreature.team
                                    ? _objCreature.state == 14 || _objCreature.state == 5
                                    : _objCreature.state != 14 && _objCreature.state != 5
                                    : localPlayer.team != _objCreature.team
                                    && _objCreature.state != 14
                                    && _objCreature.state != 5)) {
                                int diff_x = Math.abs(getInstance().posX - _objCreature.posX);
                                int diff_y = Math.abs(getInstance().posY - _objCreature.posY);
                                int hensa = diff_x > diff_y ? diff_x : diff_y;
                                if ((minX4 <= _objCreature.posX && _objCreature.posX <= maxX4) && minY4 <= _objCreature.posY && _objCreature.posY <= maxY4) {
                                    if (bestCreature == null || hensa < itemMonsterCreature_dist[2]) {
                                        bestCreature = _objCreature;
                                        itemMonsterCreature_dist[2] = hensa;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The kept creature stays only if it is in the box, not in state 15, not dead,
                    // and not in state 14 or 5; a creature in state 14 or 5 always goes on to the
                    // rescan.
                    if ((minX4 <= bestCreature.posX && bestCreature.posX <= maxX4 && minY4 <= bestCreature.posY && bestCreature.posY <= maxY4) && bestCreature.state != 15 && !bestCreature.dead) {
                        if (bestCreature.state == 14) {
                        } else if (bestCreature.state != 5) {
                            clearRefs(2);
                            return;
                        }
                    }
                    // Dropped and rescanned under the same team-aware filter as the first scan of
                    // this branch.
                    bestCreature = null;
                    for (int _index = 0; _index < World.creatures.size(); _index++) {
                        Creature _objCreature = (Creature) World.creatures.elementAt(_index);
                        if (!_objCreature.removed) {
                            if (Stage.id != 111
                                    ? _objCreature.state != 15
                                    && !_objCreature.dead
                                    && _objCreature.team != localPlayer.team
                                    && effectA == 0 && effectB == 0
                                    && _objCreature.state != 14
                                    && _objCreature.state != 5
                                    : _objCreature.state != 15
                                    && !_objCreature.dead
                                    && effectA == 0 && effectB == 0
                                    && (localPlayer.classInfo.id == 6
                                    ? localPlayer.team == _objCreature.team
                                    ? _objCreature.state == 14 || _objCreature.state == 5
                                    : _objCreature.state != 14 && _objCreature.state != 5
                                    : localPlayer.team != _objCreature.team
                                    && _objCreature.state != 14
                                    && _objCreature.state != 5)) {
                                int diff_x = Math.abs(getInstance().posX - _objCreature.posX);
                                int diff_y = Math.abs(getInstance().posY - _objCreature.posY);
                                int hensa = diff_x > diff_y ? diff_x : diff_y;
                                if ((minX4 <= _objCreature.posX && _objCreature.posX <= maxX4) && minY4 <= _objCreature.posY && _objCreature.posY <= maxY4) {
                                    if (bestCreature == null || hensa < itemMonsterCreature_dist[2]) {
                                        bestCreature = _objCreature;
                                        itemMonsterCreature_dist[2] = hensa;
                                    }
                                }
                            }
                        }
                    }
                }

                // Same choice rule as the first branch: the smallest filled distance wins, and -1
                // slots and ties never displace the earlier pick.
                for (int ii = 0; ii < 4; ii++) {
                    if (selected == -1) {
                        if (itemMonsterCreature_dist[ii] != -1) {
                            selected = ii;
                        }
                    } else if ((itemMonsterCreature_dist[ii]
                            < itemMonsterCreature_dist[selected])) {
                        if (itemMonsterCreature_dist[ii] != -1) {
                            selected = ii;
                        }
                    }
                }
            }
            // Reached only when no kept target ended the search early, with the winning slot
            // index, or -1 when nothing was found.
            clearRefs(selected);
        }
    }
}
