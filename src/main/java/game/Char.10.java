/*
 * Models one game character and the local player's handling of targets and items. Its fields hold
 * position, combat flags, selection references and item arrays. updateTarget gathers the visible
 * marks, mobs, npcs and characters into candidates and moves the selection one step forward. The
 * message handlers read values from a Message in a fixed order and move Item objects between
 * quickSlots, equipSlots, bag and boxItems. Each handler then refreshes a GameScreen view.
 * Handlers write some values to this instance and others to getInstance(), so both must point at
 * usable data.
 */
package game;

public class Char extends GameObject {

    public Char owner;
    public Char target;

    public String name;
    public boolean isLocalPlayer;
    /**
     * attacking, casting and hasAttacked are all reset together when quick slot 4 is emptied in
     * unequipToBag.
     */
    public boolean attacking = false;
    public boolean casting = false;
    public boolean hasAttacked;
    public ActorInfo actorInfo;

    /**
     * Set back to 15 when the equipment item whose index is 1 is moved to the bag.
     */
    public short atkBonus;

    public boolean isBlocking;
    /**
     * dead and dying both keep a character out of updateTarget's candidates, and dying also makes
     * isOnScreen false.
     */
    public boolean dead;
    public boolean hidden;
    public boolean dying;

    private int animOffset = 0;
    private int tickCounter = 0;

    public long birth;
    public Animation animation2;
    /**
     * Compared with GameScreen.cameraX/cameraY in the same units, and used by openDoors to probe
     * tiles at posY+1 and posY-2.
     */
    public int posX = 24, posY = 24;
    public int velX;
    /**
     * State 15 keeps a character out of both isOnScreen and targeting; states 14 and 5 are tested
     * by the class rules in updateTarget.
     */
    public int state = 5;
    public int facing = 1;

    public int level;

    public int attackRange2;

    public int gold;
    public int attackTicks;
    public int experience;
    public int attackPhase;
    public int experience2;
    public long expTotal;

    public int frame;
    public int animFrame;

    /**
     * battleMenu, nearestNpc, nearestUnit and nearestMark are the four selection slots; each
     * branch of updateTarget that picks a candidate assigns one slot and nulls the others.
     */
    public Mob battleMenu;
    public Npc nearestNpc;
    public Char nearestUnit;
    public Mark nearestMark;
    /**
     * Rebuilt on every updateTarget call that gets past the early return; the order in which
     * objects are added is the order the selection cycles through.
     */
    public MyVector candidates = new MyVector();

    public Item bag[];

    public Item boxItems[];

    public Item equipSlots[];

    /**
     * Indexed by the quick slot byte read in unequipToBag; slot 4 is the one tied to the attack
     * flags.
     */
    public Item quickSlots[] = new Item[5];

    /**
     * Compared between the player and other characters and mob templates to decide what may be
     * selected; classes 0, 4 and 5 have their own rules on map 111.
     */
    public byte combatClass;

    /**
     * Assigned only inside updateTarget's map 111 branch, from getInstance().
     */
    private static Char localPlayer;

    /**
     * When either this or dialog is non-null on getInstance(), updateTarget returns before
     * rebuilding candidates.
     */
    public Attack activeAttack = null;
    public Dialog dialog;

    /**
     * Set true whenever updateTarget picks a candidate and false when nothing is in view.
     */
    public static boolean autoTarget;

    /**
     * where picks the one selection slot to keep: 0 keeps battleMenu, 1 keeps nearestNpc, 2 keeps
     * nearestUnit, 3 keeps nearestMark; any other value clears nothing. The npc slot is cleared
     * through clearNpcTarget, so it only changes on the local player.
     */
    private void clearTargets(int where) {
        if (where == 0) {
            clearNpcTarget();
            nearestUnit = null;
            nearestMark = null;

        } else if (where == 1) {
            battleMenu = null;
            nearestUnit = null;
            nearestMark = null;
        } else if (where == 2) {
            battleMenu = null;
            clearNpcTarget();
            nearestMark = null;
        } else if (where == 3) {
            battleMenu = null;
            clearNpcTarget();
            nearestUnit = null;
        }
    }

    /**
     * The view spans cameraX to cameraX+screenWidth and cameraY+10 to cameraY+viewHeight, bounds
     * included; with cameraX 100 and screenWidth 240, posX from 100 to 340 passes.
     */
    public static boolean isOnScreen(Char p) {
        int minX = GameScreen.cameraX, maxX = GameScreen.cameraX + GameCanvas.screenWidth;
        

        int minY = GameScreen.cameraY+10, maxY = GameScreen.cameraY+GameScreen.viewHeight;
        if (p.state!=15 && !p.dying && minX <= p.posX && p.posX <= maxX && minY <= p.posY
                && p.posY <= maxY) {
            return true;
        }

        return false;
    }

    /**
     * Cycles the selection. When a candidate equals the current selection, candidateId is set to
     * the list size just after adding it, which is the index of the next candidate. With [A,B,C]
     * and B selected, candidateId becomes 2 and C is chosen; with C selected it becomes 3, wraps
     * to 0, and A is chosen. With nothing selected it stays 0, so the first candidate is picked.
     */
    public final void updateTarget() {

        // Runs before the early return, so a dead unit is dropped even while a dialog or attack is
        // active.
        if (nearestUnit != null && nearestUnit.dead) {
            nearestUnit = null;
        }

        // Returning here keeps the current selection and leaves candidates as they were on the
        // last rebuild.
        if (getInstance().dialog != null||getInstance().activeAttack != null) {
            return;
        }
    
        candidates.removeAllElements();
        int candidateId = 0;

        // Narrower than isOnScreen: 10 units are trimmed from the left and right edges and from
        // the top.
        int minX = GameScreen.cameraX+10, maxX = GameScreen.cameraX + GameCanvas.screenWidth-10, minY = GameScreen.cameraY+10, maxY = GameScreen.cameraY
                + GameScreen.viewHeight;

        // Zone types other than 3 and maps other than 111 take this path and gather marks, mobs,
        // npcs and then characters, with no class rules for characters. Zone type 3 and map 111 go
        // to the code after the return, where characters come first and may be filtered by class.
        if (TileMap.zoneType != 3 && TileMap.mapId != 111) {
            // every visible object may be selected here, no side filtering
            for (int i = 0; i < GameScreen.marks.size(); i++) {

                Mark mark = (Mark) GameScreen.marks.elementAt(i);
                if (minX <= mark.x && mark.x <= maxX && minY <= mark.y && mark.y <= maxY) {

                    candidates.addElement(mark);

                    if (nearestMark != null && mark.equals(nearestMark)) {
                        candidateId = candidates.size();
                    }

                }
            }
            for (int i = 0; i < GameScreen.mobs.size(); i++) {

                Mob menu = (Mob) GameScreen.mobs.elementAt(i);

                // A mob is skipped when its templateId is paired with the player's class (97, 98
                // and 167 with class 4; 96, 99 and 166 with class 5), when its status is 0 or 1,
                // or when it is template 202 with status 8 and isAvailable() returns false.
                if ((menu.templateId != 97 || getInstance().combatClass != 4)
                        && (menu.templateId != 96 || getInstance().combatClass != 5)
                        && (menu.templateId != 98 || getInstance().combatClass != 4)
                        && (menu.templateId != 167 || getInstance().combatClass != 4)
                        && (menu.templateId != 99 || getInstance().combatClass != 5)
                        && (menu.templateId != 166 || getInstance().combatClass != 5)
                        && (menu.templateId != 202 || menu.status != 8 || menu.isAvailable())
                        && (menu.status != 1) && (menu.status != 0)
                ) {
                    if (minX <= menu.x && menu.x <= maxX && minY <= menu.y && menu.y <= maxY) {
                        candidates.addElement(menu);

                        if (battleMenu != null && menu.equals(battleMenu)) {
                            candidateId = candidates.size();
                        }
                    }
                }

            }

            for (int i = 0; i < GameScreen.npcs.size(); i++) {
                Npc npc = (Npc) GameScreen.npcs.elementAt(i);
                if (npc.state != 15) {
                    if (minX <= npc.posX && npc.posX <= maxX && minY <= npc.posY && npc.posY <= maxY) {
                        candidates.addElement(npc);

                        if (nearestNpc != null && npc.equals(nearestNpc)) {
                            candidateId = candidates.size();
                        }
                    }

                }
            }

            for (int j = 0; j < GameScreen.chars.size(); j++) {
                Char player = (Char) GameScreen.chars.elementAt(j);
                if (!player.dead && (player.state != 15) && !player.dying) {
                    if (minX <= player.posX && player.posX <= maxX && minY <= player.posY
                            && player.posY <= maxY) {

                        candidates.addElement(player);

                        if (nearestUnit != null && player.equals(nearestUnit)) {
                            candidateId = candidates.size();
                        }
                    }
                }
            }

            // With nothing in view, every selection slot is cleared and autoTarget turns off.
            if (candidates.size() <= 0) {
                battleMenu = null;
                clearNpcTarget();
                nearestUnit = null;
                nearestMark = null;
                autoTarget = false;
                return;

            }

            // candidateId can equal the size only when the last candidate was the selection, so it
            // wraps to the first one.
            if (candidateId >= candidates.size()) {
                candidateId = 0;
            }

            // The chosen object's type decides which slot is set. clearNpcTarget runs in every
            // branch, so the Npc branch drops the old npc's animation2 before assigning the new
            // one.
            if (candidates.elementAt(candidateId) instanceof Mob) {
                battleMenu = (Mob) (candidates.elementAt(candidateId));
                clearNpcTarget();

                nearestUnit = null;
                nearestMark = null;
                autoTarget = true;
            } else if (candidates.elementAt(candidateId) instanceof Npc) {
                battleMenu = null;
                clearNpcTarget();
                nearestNpc = (Npc) (candidates.elementAt(candidateId));

                nearestUnit = null;
                nearestMark = null;
                autoTarget = true;

            } else if (candidates.elementAt(candidateId) instanceof Char) {
                battleMenu = null;
                clearNpcTarget();

                nearestUnit = (Char) (candidates.elementAt(candidateId));
                nearestMark = null;
                autoTarget = true;

            } else if (candidates.elementAt(candidateId) instanceof Mark) {
                battleMenu = null;
                clearNpcTarget();
                nearestUnit = null;

                nearestMark = (Mark) (candidates.elementAt(candidateId));
                autoTarget = true;

            }
            return;
        }

        // In zone type 3, maps 98 and 104 accept every live, visible character with no class or
        // state rule.
        if (TileMap.mapId == 98 || TileMap.mapId == 104) {
            for (int j = 0; j < GameScreen.chars.size(); j++) {
                Char player = (Char) GameScreen.chars.elementAt(j);
                if (!player.dead && (player.state != 15) && !player.dying) {
                    if (minX <= player.posX && player.posX <= maxX && minY <= player.posY
                            && player.posY <= maxY) {

                        candidates.addElement(player);

                        if (nearestUnit != null && player.equals(nearestUnit)) {
                            candidateId = candidates.size();
                        }
                    }
                }
            }
        } else {

            for (int i = 0; i < GameScreen.chars.size(); i++) {
                Char player = (Char) GameScreen.chars.elementAt(i);
                if (!player.dead && (player.state != 15) && !player.dying) {
                    if (minX <= player.posX && player.posX <= maxX && minY <= player.posY
                            && player.posY <= maxY) {

                        if (TileMap.mapId != 111) {

                            // On the remaining maps of this path, a character is added only when
                            // its class differs from the player's and its state is neither 14 nor
                            // 5.
                            if (player.combatClass != getInstance().combatClass
                                    && (player.state != 14 && player.state != 5)) {
                                candidates.addElement(player);

                                if (nearestUnit != null && player.equals(nearestUnit)) {
                                    candidateId = candidates.size();
                                }
                            }
                        } else {

                            localPlayer = getInstance();
                            // On map 111, a player of class 0 may select every live, visible
                            // character.
                            if (localPlayer.combatClass == 0) {

                                candidates.addElement(player);

                                if (nearestUnit != null && player.equals(nearestUnit)) {
                                    candidateId = candidates.size();
                                }

                            } else if (localPlayer.actorInfo.type == 6) {

                                // With actorInfo.type 6, a character of the same class is
                                // selectable only while in state 14 or 5, the reverse of the other
                                // rules.
                                if (localPlayer.combatClass == player.combatClass) {

                                    if ((player.state == 14 || player.state == 5)) {
                                        candidates.addElement(player);

                                        if (nearestUnit != null && player.equals(nearestUnit)) {
                                            candidateId = candidates.size();
                                        }
                                    }

                                } else {
                                    // Different class under type 6: the character is skipped when
                                    // a class 4 or 5 player faces anything but the opposite one of
                                    // the pair, or when the character is in state 14 or 5. A class
                                    // 4 player therefore gets only class 5 characters outside
                                    // states 14 and 5, while a class 2 player gets any other class
                                    // outside those states.
                                    if ((((localPlayer.combatClass == 4 && player.combatClass != 5)
                                            || (localPlayer.combatClass == 5 && player.combatClass != 4)))
                                            || (player.state == 14 || player.state == 5)) {

                                    } else {
                                        candidates.addElement(player);
                                        if (nearestUnit != null && player.equals(nearestUnit)) {
                                            candidateId = candidates.size();
                                        }
                                    }

                                }
                            } else {

                                // classes 4 and 5 may only select each other
                                if (((localPlayer.combatClass == 4 && player.combatClass != 5)
                                        || (localPlayer.combatClass == 5 && player.combatClass != 4)))
                                {

                                } else if ((player.state == 14 || player.state == 5)) {

                                } else {
                                    // Reached when the class pair passes and the state is neither
                                    // 14 nor 5. A player whose class is not 0, 4 or 5 may here
                                    // select characters of its own class too.
                                    candidates.addElement(player);
                                    if (nearestUnit != null && player.equals(nearestUnit)) {
                                        candidateId = candidates.size();
                                    }
                                }
                            }

                        }
                    }
                }

            }

        }

        // Added after the characters, so in this path the cycle visits characters first, then
        // marks, mobs and npcs.
        for (int i = 0; i < GameScreen.marks.size(); i++) {

            Mark mark = (Mark) GameScreen.marks.elementAt(i);
            if (minX <= mark.x && mark.x <= maxX && minY <= mark.y && mark.y <= maxY) {

                candidates.addElement(mark);

                if (nearestMark != null && mark.equals(nearestMark)) {
                    candidateId = candidates.size();
                }

            }
        }
        for (int i = 0; i < GameScreen.mobs.size(); i++) {

            Mob menu = (Mob) GameScreen.mobs.elementAt(i);

            // Same template and status filter as the first path, without the template 202 check.
            if ((menu.templateId != 97 || getInstance().combatClass != 4)
                    && (menu.templateId != 96 || getInstance().combatClass != 5)
                    && (menu.templateId != 98 || getInstance().combatClass != 4)
                    && (menu.templateId != 167 || getInstance().combatClass != 4)
                    && (menu.templateId != 99 || getInstance().combatClass != 5)
                    && (menu.templateId != 166 || getInstance().combatClass != 5)
                    && (menu.status != 1) && (menu.status != 0)
            ) {
                if (minX <= menu.x && menu.x <= maxX && minY <= menu.y && menu.y <= maxY) {
                    candidates.addElement(menu);

                    if (battleMenu != null && menu.equals(battleMenu)) {
                        candidateId = candidates.size();
                    }
                }
            }

        }

        for (int i = 0; i < GameScreen.npcs.size(); i++) {
            Npc npc = (Npc) GameScreen.npcs.elementAt(i);
            if (npc.state != 15) {
                if (minX <= npc.posX && npc.posX <= maxX && minY <= npc.posY && npc.posY <= maxY) {
                    candidates.addElement(npc);

                    if (nearestNpc != null && npc.equals(nearestNpc)) {
                        candidateId = candidates.size();
                    }
                }

            }
        }

        // Same empty-view handling as the first path: all slots cleared and autoTarget off.
        if (candidates.size() <= 0) {
            battleMenu = null;
            clearNpcTarget();
            nearestUnit = null;
            nearestMark = null;
            autoTarget = false;
            return;

        }

        if (candidateId >= candidates.size()) {
            candidateId = 0;
        }

        // Same assignment as the first path, checked in the order Char, Npc, Mob, Mark.
        if (candidates.elementAt(candidateId) instanceof Char) {
            battleMenu = null;
            clearNpcTarget();

            nearestUnit = (Char) (candidates.elementAt(candidateId));
            nearestMark = null;
            autoTarget = true;

        } else if (candidates.elementAt(candidateId) instanceof Npc) {
            battleMenu = null;
            clearNpcTarget();
            nearestNpc = (Npc) (candidates.elementAt(candidateId));

            nearestUnit = null;
            nearestMark = null;
            autoTarget = true;

        } else if (candidates.elementAt(candidateId) instanceof Mob) {
            battleMenu = (Mob) (candidates.elementAt(candidateId));
            clearNpcTarget();

            nearestUnit = null;
            nearestMark = null;
            autoTarget = true;
        } else if (candidates.elementAt(candidateId) instanceof Mark) {
            battleMenu = null;
            clearNpcTarget();
            nearestUnit = null;

            nearestMark = (Mark) (candidates.elementAt(candidateId));
            autoTarget = true;

        }

    }

    /**
     * Acts only on the local player. The old npc's animation2 is nulled before the reference is
     * dropped, and on other characters nearestNpc is left as is.
     */
    public final void clearNpcTarget() {
        if (isLocalPlayer) {
            if (nearestNpc != null) {
                nearestNpc.animation2 = null;
                nearestNpc = null;
            }
        }

    }


    /**
     * Does nothing while GameCanvas.isLoading. It checks the tile at posY+1 in the character's
     * column for type 1024, and the columns one tileSize to the left and right for type 512. Each
     * hit opens that column's tiles at posY+1 and posY-2.
     */
    private void openDoors() {
        if (!GameCanvas.isLoading) {
            if (TileMap.tileTypeAt(posX, posY + 1, 1024)) {
                TileMap.openTile(posX, posY + 1);
                TileMap.openTile(posX, posY - 2);
            }
            if (TileMap.tileTypeAt(posX - TileMap.tileSize, posY + 1, 512)) {
                TileMap.openSideTile(posX - TileMap.tileSize, posY + 1);
                TileMap.openSideTile(posX - TileMap.tileSize, posY - 2);
            }
            if (TileMap.tileTypeAt(posX + TileMap.tileSize, posY + 1, 512)) {
                TileMap.openSideTile(posX + TileMap.tileSize, posY + 1);
                TileMap.openSideTile(posX + TileMap.tileSize, posY - 2);
            }
        }
    }


    /**
     * Message order: readParams, then two shorts into getInstance().attackPhase and experience2,
     * the quick slot byte, and the bag index byte. An empty quick slot throws at item.location;
     * the exception is printed and the values already read stay assigned.
     */
    public final void unequipToBag(Message m) {
        try {
            readParams(m);
            getInstance().attackPhase = m.reader().readShort();
            getInstance().experience2 = m.reader().readShort();
            int equippedAt = m.reader().readUnsignedByte();

            Item inventory[] = quickSlots;
            Item item = inventory[equippedAt];
            // Location 3 is the value every bag placement in this class uses; 4 is used for the
            // box.
            item.location = 3;
            quickSlots[equippedAt] = null;
            item.index = m.reader().readUnsignedByte();
            bag[item.index] = item;

            // Emptying quick slot 4 resets all three attack flags so no attack continues without
            // that item.
            if (equippedAt == 4) {
                hasAttacked = false;
                attacking = false;
                casting = false;
            }
            GameScreen.equipChanged = false;
            GameScreen.getInstance().refreshEquip();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Message order: readParams, two shorts into getInstance().attackPhase and experience2, the
     * equipment slot byte, the new bag index byte, then a short into getInstance().kind. The
     * item's old index decides the side effect: 1 resets atkBonus to 15, 2 calls updateFrameSpeed,
     * 6 calls updateAnimSpeed.
     */
    public final void bodyItemToBag(Message m) {
        try {
            readParams(m);
            getInstance().attackPhase = m.reader().readShort();
            getInstance().experience2 = m.reader().readShort();
            int readedByte = m.reader().readUnsignedByte();
            Item item = equipSlots[readedByte];
            item.location = 3;
            if (item.index == 1) {
                atkBonus = 15;
            } else if (item.index == 2) {
                updateFrameSpeed();
            } else if (item.index == 6) {
                updateAnimSpeed();
            }

            // Clears the slot named by the item's old index, so it must run before the next read
            // overwrites item.index.
            equipSlots[item.index] = null;
            item.index = m.reader().readUnsignedByte();
            getInstance().kind = m.reader().readShort();
            bag[item.index] = item;
            GameScreen mc = GameScreen.getInstance();
            mc.detailText = null;
            mc.detailItem = null;
            GameScreen.getInstance().refreshEquip();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.itemBodyToBag()");
        }
    }

    /**
     * Reads the bag position and then the box position. Type 16 quantities come off
     * GameScreen.bagCoins and type 17 off bagGems. An occupied box slot grows by the moved
     * quantity, and the moved object is then dropped from both arrays. An empty bag slot moves
     * nothing, but the box view is still refreshed.
     */
    public final void bagItemToBox(Message m) {
        try {
            int bagpos = m.reader().readUnsignedByte();
            int boxPos = m.reader().readUnsignedByte();
            Item item = null;
            item = bag[bagpos];

            if (item != null) {

                if (item.template.type == 16) {
                    GameScreen.bagCoins -= item.quantity;
                }
                if (item.template.type == 17) {
                    GameScreen.bagGems -= item.quantity;
                }
                bag[bagpos] = null;

                if (boxItems[boxPos] == null) {

                    item.index = boxPos;
                    item.location = 4;
                    boxItems[boxPos] = item;
                } else {

                    boxItems[boxPos].quantity += item.quantity;

                }
            }

            GameScreen mc = GameScreen.getInstance();
            mc.detailText = null;
            mc.detailItem = null;
            GameScreen.getInstance().refreshBox();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.itemBagToBox()");
        }
    }

    /**
     * Mirror of bagItemToBox: box position, then bag position. Type 16 and 17 quantities are added
     * back to bagCoins and bagGems, and an occupied bag slot absorbs the quantity.
     */
    public final void boxItemToBag(Message m) {
        try {
            int boxPos = m.reader().readUnsignedByte();
            int bagPos = m.reader().readUnsignedByte();
            Item item = null;
            item = boxItems[boxPos];

            if (item != null) {
                if (item.template.type == 16) {
                    GameScreen.bagCoins += item.quantity;
                }
                if (item.template.type == 17) {
                    GameScreen.bagGems += item.quantity;
                }
                boxItems[boxPos] = null;

                if (bag[bagPos] == null) {

                    item.index = bagPos;
                    item.location = 3;
                    bag[bagPos] = item;
                } else {

                    bag[bagPos].quantity += item.quantity;

                }
            }

            GameScreen mc = GameScreen.getInstance();
            mc.detailText = null;
            mc.detailItem = null;
            GameScreen.getInstance().refreshBox();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.itemBoxToBag()");
        }
    }	

  


    /**
     * Clears every rewardItems entry, then reads a reward byte, bag index byte, template short and
     * two booleans. With read2 only money follows. Otherwise lockedMoney follows, then an optional
     * money int whose absence is caught and ignored, so a message ending early still completes.
     */
    public static void readPlayerItem(Message m, boolean read2) {
        try {
            for (int i = 0; i < GameScreen.rewardItems.length; i++) {
                GameScreen.rewardItems[i] = null;
            }
            // 1: the item is put into the bag, otherwise only a notice is shown
            byte typReward = m.reader().readByte();

            Item item = new Item();
            item.location = 3;

            item.index = m.reader().readByte();
            item.template = ItemTemplate.get(m.reader().readShort());
            item.identified = m.reader().readBoolean();
            item.upgradeable = m.reader().readBoolean();
            // The quantity is not in the message; every item received here counts as one.
            item.quantity = 1;
            if (read2) {
                getInstance().money = m.reader().readInt();
            } else {
                getInstance().lockedMoney = m.reader().readInt();
                try {
                    getInstance().money = m.reader().readInt();
                } catch (Exception e) {
                    // the second amount is optional
                }
            }

            // Slot 0 is filled before refreshReward so the popup shows the new item.
            GameScreen.rewardItems[0] = item;
            GameScreen.popupTitle = GameScreen.strings[53];
            GameScreen.popupScroll = 0;

            GameScreen mc = GameScreen.getInstance();
            mc.detailText = null;
            mc.detailItem = null;
            GameScreen.getInstance().refreshReward();
            GameCanvas.resetKeys();
            // Only reward type 1 places the item in getInstance().bag at the index read above;
            // other types just show a notice.
            if (typReward == 1) {
                getInstance().bag[item.index] = item;
                Notice.show(Texts.bagItemNotice + " " + item.template.name);
            } else {
                // The notice looks up the template whose id is one above the received one; for
                // template 40 it names template 41 and then the received item.
                Notice.show(Texts.nextItemNotice + " " + ItemTemplate.get((short) (item.template.id + 1)).name + " "
                        + Texts.joinWord + " " + item.template.name, 25, FontStyle.highlight);
                GameScreen.rewardItems[0]=item;
            }


            // Runs after the bag and popup changes, and is skipped if any read above threw.
            Effects.refresh();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Char.itemBagToBox()");
        }
    }


    /**
     * Sets every skill's selectable to 0, then to 1 by rank. Only the first num rank 2 skills in
     * list order qualify. Ranks 3 to 7 need wpn.level of at least 4, 8, 12, 14 and 16. Example:
     * num 2 with three rank 2 skills enables the first two, and a level 10 weapon enables ranks 3
     * and 4 but not 5. Other ranks stay 0, and a null weapon or skills list changes nothing.
     */
    private static void markSelectableSkills(Item wpn, int num) {
        if (wpn != null && wpn.skills != null) {
            int v = 0;
            for (int j = 0; j < wpn.skills.size(); j++) {
                ItemSkill skill = (ItemSkill) wpn.skills.elementAt(j);

                skill.selectable = 0;

                // rank 2 skills are enabled up to num, higher ranks need an item level
                if (skill.template.rank == 2) {
                    if (v < num) {
                        skill.selectable = 1;
                        v++;
                    }

                } else if (skill.template.rank == 3 && wpn.level >= 4) {
                    skill.selectable = 1;
                } else if (skill.template.rank == 4 && wpn.level >= 8) {
                    skill.selectable = 1;
                } else if (skill.template.rank == 5 && wpn.level >= 12) {
                    skill.selectable = 1;
                } else if (skill.template.rank == 6 && wpn.level >= 14) {
                    skill.selectable = 1;
                } else if (skill.template.rank == 7 && wpn.level >= 16) {
                    skill.selectable = 1;
                }

            }
        }
    }

	
}
