/*
 * Works out a code and two offsets for a player from its head index, its state, its dodging flag
 * and the item in slot 4. selectCode tests state == 3 first, then whether the player is not
 * dodging, and otherwise falls to a third switch. Each branch switches on headIndex, sets base
 * values for offsetA and offsetB, shifts them by the slot-4 item id, and returns at once. The
 * returned code depends on headIndex alone, because all three switches map each head index to the
 * same code; only the offsets differ between branches. The offsets are kept in fields, so they
 * hold the result of the latest call until the next call overwrites them.
 */
package game;

/**
 * Adds a state, a dodging flag, a head index, five slots and two offsets to Entity. The only logic
 * is selectCode, which reads the first four and writes the two offsets.
 */
public class Player extends Entity {

    /**
     * Public, and neither read nor written by selectCode.
     */
    public int bias;
    /**
     * Starts at 5. selectCode treats only the value 3 specially; every other value, including this
     * initial 5, goes on to the dodging test.
     */
    public int state = 5;
    /**
     * Read only when state is not 3. False selects the non-dodging switch. True selects the last
     * switch, whose values match the state-3 switch for every head index except 2.
     */
    private boolean dodging;
    /**
     * A short that is widened to int for each switch. The listed values run from 2 to 214 with
     * gaps. Any other value, including 0 and negatives, takes a default case: code 33 and that
     * branch's default offsets.
     */
    public short headIndex;
    /**
     * Starts at 0 and is written only by selectCode. After a call it holds the base for the chosen
     * head plus any slot-4 shift. For example, state 3 with head 139 and item 524 gives 2 - 7 =
     * -5.
     */
    private int offsetA = 0;
    /**
     * Companion to offsetA, set on the same path in the same call. For the same example, state 3
     * with head 139 and item 524, it is -5 - 1 = -6.
     */
    private int offsetB = 0;
    /**
     * Five entries, all null until something fills them. selectCode reads only index 4 and follows
     * both the Slot and its item. So slots[4] and slots[4].item must be set before the call, or a
     * NullPointerException is thrown on the first id test.
     */
    public Slot[] slots = new Slot[5];

    // Picks a code from the state, the dodging flag and the head index, and sets the two
    // offsets for it. Items 443 and 523 in slot 4 leave the offsets as they are; items 485
    // and 524 shift them.
    private int selectCode() {
        // Both offsets are zeroed on entry. Every path below then gives each of them a base value
        // before shifting it, so nothing from an earlier call leaks into the result.
        offsetB  = 0;
        offsetA  = 0;

        // State 3 wins over the dodging flag: when it holds, this switch runs and returns whatever
        // dodging is. Its slot-4 shifts are stronger on offsetA than the non-dodging ones. Item
        // 485 subtracts 2 from offsetA and adds 1 to offsetB; item 524 subtracts 7 from offsetA
        // and 1 from offsetB.
        if (state == 3) {

            // Every case and the default end in a return, so control never falls from one case to
            // the next and never leaves this switch to reach the dodging test.
            switch (this.headIndex) {
                case (2):
                    // Head 2 in state 3 starts at (0, -3). Only the dodging switch gives head 2 a
                    // different base, (2, -5).
                    offsetA = 0;
                    offsetB = -3;
                    // The first test matches items 443 and 523 and does nothing, which keeps the
                    // base offsets. Any id other than 485 and 524 also keeps them, because none of
                    // the three tests matches.
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        // Item 485 turns head 2's base (0, -3) into (-2, -2).
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        // Item 524 turns head 2's base (0, -3) into (-7, -4).
                        offsetA -= 7;
                        offsetB--;
                    }
                    // Head 2 returns 33, the same code as the default case, although the base
                    // offsets here, (0, -3), differ from the default's (2, -5).
                    return 33;
                case (11):
                    // Head 11 shares head 2's base (0, -3) and its shifts, so its offsets always
                    // match head 2's; only the returned 147 differs.
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 147;
                case (23):
                    // Heads 23 and 24 share the base (1, -4) and return 427 and 430. With item 485
                    // both end at (-1, -3); with item 524 both end at (-6, -5).
                    offsetA = 1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 427;
                case (24):
                    // Same base as head 23, so for any slot-4 item the offsets match head 23's
                    // exactly.
                    offsetA = 1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 430;
                case (25):
                    // Base (3, -4). With item 524 this gives offsetA 3 - 7 = -4 and offsetB -4 - 1
                    // = -5, and the code is 433.
                    offsetA = 3;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 433;
                case (26):
                    // Heads 26, 27 and 28 all use the base (0, -3) and return 436, 439 and 442 in
                    // turn, so they differ only in the code.
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 436;
                case (27):
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    // Head 27 returns 439, which lies between head 26's 436 and head 28's 442.
                    return 439;
                case (28):
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 442;
                case (112):
                    // Head 112 returns 148, far below the codes of nearby heads 28 and 113. Its
                    // offsets are (1, -4) plus any shift; with item 485 that is (-1, -3).
                    offsetA = 1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 148;
                case (113):
                    // Base (-1, -3); item 485 takes it to (-3, -2). The returned 443 is a code and
                    // is never compared with the slot-4 id 443 in this method.
                    offsetA = -1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 443;
                case (124):
                    // Head 124 uses the same base (1, -4) as heads 23, 24 and 112, and returns
                    // 1235.
                    offsetA = 1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1235;
                case (125):
                    // Base (-1, -3). Head 126 below keeps offsetA at -1 but lowers offsetB to -4.
                    offsetA = -1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1237;
                case (126):
                    // Heads 126 and 127 share (-1, -4) in state 3 and return 1255 and 1257. In the
                    // non-dodging switch they split: head 126 takes (-1, -2) and head 127 takes
                    // (-3, -2).
                    offsetA = -1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1255;
                case (127):
                    offsetA = -1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1257;
                case (137):
                    // Heads 137 and 138 share (0, -3) and return 1309 and 1311. With item 524 both
                    // end at (-7, -4).
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1309;
                case (138):
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1311;
                case (139):
                    // Base (2, -5), the same as this switch's default. With item 524 it becomes (2
                    // - 7, -5 - 1) = (-5, -6), and the code is 1315.
                    offsetA = 2;
                    offsetB = -5;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1315;
                case (140):
                    // Head 140 returns 1313, below head 139's 1315, so codes do not rise with the
                    // head index at every step.
                    offsetA = 3;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1313;
                case (146):
                    // Base (1, -3). Item 485 makes it (-1, -2); item 524 makes it (-6, -4). The
                    // code is 1416.
                    offsetA = 1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1416;
                case (147):
                    // Heads 147, 149 and 151 share the base (-2, -4) and return 1418, 1424 and
                    // 1439. With item 524 each ends at (-9, -5).
                    offsetA = -2;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1418;
                case (148):
                    // Heads 148 and 150 share (0, -4) and return 1422 and 1441. With item 485 each
                    // ends at (-2, -3).
                    offsetA = 0;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1422;
                case (149):
                    offsetA = -2;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1424;
                case (150):
                    offsetA = 0;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    // Head 150 returns 1441, while head 151 below returns the lower 1439.
                    return 1441;
                case (151):
                    offsetA = -2;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1439;
                case (152):
                    // Base (1, -4), returning 1447. Head 153 below returns 1445, another place
                    // where the code falls as the head index rises.
                    offsetA = 1;
                    offsetB = -4;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1447;
                case (153):
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1445;
                case (158):
                    // Base (-2, -3). With item 485 this gives (-4, -2) and the code 1585.
                    offsetA = -2;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1585;
                case (159):
                    // Head 159 returns 1589 and head 160 returns 1587, so again the codes are not
                    // in head-index order.
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1589;
                case (160):
                    // Base (2, -2). Its offsetB of -2 is the highest in this switch, shared only
                    // with heads 163 and 212. Item 485 lifts it to -1.
                    offsetA = 2;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1587;
                case (161):
                    // Base (3, -3), returning 1595. With item 524 it becomes (-4, -4).
                    offsetA = 3;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1595;
                case (162):
                    // Base (-5, -3), the lowest offsetA in this switch. Item 524 pushes offsetA to
                    // -12 and offsetB to -4.
                    offsetA = -5;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1597;
                case (163):
                    // Base (-3, -2), returning 1604. With item 485 it becomes (-5, -1).
                    offsetA = -3;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1604;
                case (179):
                    // Heads 179 and 182 share (3, -3) and return 1978 and 2006. With item 485 both
                    // end at (1, -2).
                    offsetA = 3;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 1978;
                case (182):
                    offsetA = 3;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2006;
                case (185):
                    // Base (-4, -3), returning 2129. With item 524 it becomes (-11, -4).
                    offsetA = -4;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2129;
                case (188):
                    // Heads 188 and 205 share (0, -3) and return 2156 and 2451.
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2156;
                case (205):
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2451;
                case (210):
                    // Base (0, -5). Its offsetB of -5 is the lowest in this switch, shared with
                    // heads 139 and the default. With item 524 it becomes (-7, -6).
                    offsetA = 0;
                    offsetB = -5;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2519;
                case (211):
                    // Heads 211 to 214 return the nearby codes 2521, 2523, 2525 and 2526. Their
                    // bases are (-1, -3), (-2, -2), (0, -3) and (1, -3).
                    offsetA = -1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2521;
                case (212):
                    // Base (-2, -2). With item 485 it becomes (-4, -1); with item 524 it becomes
                    // (-9, -3).
                    offsetA = -2;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2523;
                case (213):
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2525;
                case (214):
                    // Base (1, -3), returning 2526. Item 524 gives (-6, -4).
                    offsetA = 1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    return 2526;
                default:
                    // Any head index not listed, including 0 and negatives, lands here with the
                    // base (2, -5) and the code 33, the same code as head 2.
                    offsetA = 2;
                    offsetB = -5;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetA -= 2;
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 7;
                        offsetB--;
                    }
                    // The code matches head 2's, so a caller cannot tell head 2 from an unlisted
                    // head by the code alone; only the offsets differ.
                    return 33;
            }
        }
        // Reached only when state is not 3. A player who is not dodging uses this switch. Its
        // slot-4 shifts are milder: item 485 only adds 1 to offsetB and leaves offsetA alone, and
        // item 524 subtracts 5 from offsetA and 1 from offsetB. The returned codes match the
        // state-3 switch head for head.
        if (!dodging) {

            // For most listed heads the base here is the state-3 base moved by -2 on offsetA and
            // +2 on offsetB. For example, head 11 goes from (0, -3) to (-2, -1). Heads 2, 125, 126
            // and 213 and the default do not follow that pattern.
            switch (this.headIndex) {
                case (2):
                    // Head 2's base (-1, -3) here equals this switch's default base, and both
                    // return 33. So head 2 and unlisted heads get the same result in this branch.
                    offsetA = -1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        // Item 485 in this switch: offsetB goes from -3 to -2 and offsetA stays at
                        // -1.
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        // Item 524 in this switch: offsetA goes from -1 to -6 and offsetB from -3
                        // to -4.
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 33;
                case (11):
                    // Base (-2, -1). With item 485 it becomes (-2, 0), compared with (-2, -2) for
                    // the same head and item in state 3.
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 147;
                case (23):
                    // Heads 23 and 24 share (-1, -2) here. With item 524 both become (-6, -3).
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 427;
                case (24):
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 430;
                case (25):
                    // Base (1, -2), the highest offsetA among these heads apart from 140, 161, 179
                    // and 182, which also use 1. The code is 433.
                    offsetA = 1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 433;
                case (26):
                    // Heads 26, 27 and 28 share (-2, -1) here, which is their state-3 base moved
                    // by (-2, +2).
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 436;
                case (27):
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 439;
                case (28):
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 442;
                case (112):
                    // Head 112 takes (-1, -2) and still returns 148. With item 485 it becomes (-1,
                    // -1).
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 148;
                case (113):
                    // Base (-3, -1), returning 443. With item 524 it becomes (-8, -2).
                    offsetA = -3;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 443;
                case (124):
                    // Heads 124, 125 and 126 all share (-1, -2) in this switch, although their
                    // state-3 bases differ in offsetB (-4, -3 and -4).
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1235;
                case (125):
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1237;
                case (126):
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1255;
                case (127):
                    // Head 127 takes (-3, -2) and is the only one of heads 124 to 127 whose
                    // offsetA is not -1 here.
                    offsetA = -3;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1257;
                case (137):
                    // Heads 137 and 138 share (-2, -1) and return 1309 and 1311.
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1309;
                case (138):
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1311;
                case (139):
                    // Base (0, -3). With item 524 it becomes (-5, -4), compared with (-5, -6) for
                    // the same head in state 3.
                    offsetA = 0;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1315;
                case (140):
                    // Base (1, -2), returning 1313. Item 485 gives (1, -1).
                    offsetA = 1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1313;
                case (146):
                    // Base (-1, -1). With item 485 offsetB rises to 0.
                    offsetA = -1;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1416;
                case (147):
                    // Heads 147, 149 and 151 share (-4, -2) here. With item 524 each ends at (-9,
                    // -3).
                    offsetA = -4;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1418;
                case (148):
                    // Heads 148 and 150 share (-2, -2) and return 1422 and 1441.
                    offsetA = -2;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1422;
                case (149):
                    offsetA = -4;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1424;
                case (150):
                    offsetA = -2;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1441;
                case (151):
                    offsetA = -4;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1439;
                case (152):
                    // Base (-1, -2), returning 1447. Head 153 below uses (-2, -1) and returns
                    // 1445.
                    offsetA = -1;
                    offsetB = -2;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1447;
                case (153):
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1445;
                case (158):
                    // Base (-4, -1). With item 485 it becomes (-4, 0), and the code is 1585.
                    offsetA = -4;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1585;
                case (159):
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1589;
                case (160):
                    // Base (0, 0), so with item 485 offsetB becomes +1. Only heads 160, 163 and
                    // 212 start offsetB at 0 in this switch.
                    offsetA = 0;
                    offsetB = 0;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1587;
                case (161):
                    // Heads 161, 179 and 182 share (1, -1) here but return different codes: 1595,
                    // 1978 and 2006.
                    offsetA = 1;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1595;
                case (162):
                    // Base (-7, -1). With item 524 offsetA reaches -12, the same value state 3
                    // gives for this head (-5 - 7). offsetB differs: -2 here, -4 there.
                    offsetA = -7;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1597;
                case (163):
                    // Base (-5, 0). With item 485 it becomes (-5, 1); with item 524 it becomes
                    // (-10, -1).
                    offsetA = -5;
                    offsetB = 0;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1604;
                case (179):
                    offsetA = 1;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 1978;
                case (182):
                    offsetA = 1;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2006;
                case (185):
                    // Base (-6, -1), returning 2129. With item 524 offsetA drops to -11.
                    offsetA = -6;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2129;
                case (188):
                    // Heads 188 and 205 share (-2, -1), returning 2156 and 2451.
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2156;
                case (205):
                    offsetA = -2;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2451;
                case (210):
                    // Base (-2, -3). With item 485 it becomes (-2, -2).
                    offsetA = -2;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2519;
                case (211):
                    // Base (-3, -1), returning 2521. Item 524 gives (-8, -2).
                    offsetA = -3;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2521;
                case (212):
                    // Base (-4, 0), returning 2523. With item 485 offsetB becomes 1.
                    offsetA = -4;
                    offsetB = 0;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2523;
                case (213):
                    // Base (0, -1). This is one of the heads whose offsetA is the same as in state
                    // 3 rather than 2 lower.
                    offsetA = 0;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2525;
                case (214):
                    // Base (-1, -1), returning 2526. Item 524 gives (-6, -2).
                    offsetA = -1;
                    offsetB = -1;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 2526;
                default:
                    // Unlisted heads in this switch get (-1, -3) and the code 33, the same offsets
                    // as head 2 here.
                    offsetA = -1;
                    offsetB = -3;
                    if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                    }
                    else if (slots[4].item.id == 485) {
                        offsetB++;
                    }
                    else if ((slots[4].item.id == 524)) {
                        offsetA -= 5;
                        offsetB--;
                    }
                    return 33;
            }
        }
        // Reached only when state is not 3 and dodging is true. Each head's values and the -2/+1
        // and -7/-1 shifts match the state-3 switch, except head 2. So a dodging player gets the
        // state-3 offsets for every other head.
        switch (this.headIndex) {

            case (2):
                // Here head 2 takes (2, -5), the same as this switch's default, instead of its
                // state-3 base (0, -3). With item 485 that gives (0, -4); with item 524 it gives
                // (-5, -6).
                offsetA = 2;
                offsetB = -5;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 33;
            case (11):
                // Head 11 uses (0, -3), as in state 3. With item 485 it becomes (-2, -2).
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 147;
            case (23):
                // Heads 23 and 24 share (1, -4). With item 524 both become (-6, -5).
                offsetA = 1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 427;
            case (24):
                offsetA = 1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 430;
            case (25):
                // Base (3, -4). With item 485 it becomes (1, -3), and the code is 433.
                offsetA = 3;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 433;
            case (26):
                // Heads 26, 27 and 28 share (0, -3) and return 436, 439 and 442.
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 436;
            case (27):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 439;
            case (28):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 442;
            case (112):
                // Head 112 takes (1, -4) and returns 148.
                offsetA = 1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 148;
            case (113):
                // Base (-1, -3). With item 524 it becomes (-8, -4), and the code is 443.
                offsetA = -1;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 443;
            case (124):
                offsetA = 1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1235;
            case (125):
                offsetA = -1;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1237;
            case (126):
                // Heads 126 and 127 share (-1, -4), as in state 3.
                offsetA = -1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1255;
            case (127):
                offsetA = -1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1257;
            case (137):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1309;
            case (138):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1311;
            case (139):
                // Base (2, -5), the same as this switch's default and now also head 2's. Item 524
                // gives (-5, -6).
                offsetA = 2;
                offsetB = -5;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1315;
            case (140):
                // Base (3, -4), returning 1313.
                offsetA = 3;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1313;
            case (146):
                // Base (1, -3). With item 485 it becomes (-1, -2).
                offsetA = 1;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1416;
            case (147):
                // Heads 147, 149 and 151 share (-2, -4), returning 1418, 1424 and 1439.
                offsetA = -2;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1418;
            case (148):
                // Heads 148 and 150 share (0, -4). Item 524 gives (-7, -5).
                offsetA = 0;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1422;
            case (149):
                offsetA = -2;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1424;
            case (150):
                offsetA = 0;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1441;
            case (151):
                offsetA = -2;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1439;
            case (152):
                // Base (1, -4), returning 1447. Item 485 gives (-1, -3).
                offsetA = 1;
                offsetB = -4;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1447;
            case (153):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1445;
            case (158):
                // Base (-2, -3). With item 524 it becomes (-9, -4).
                offsetA = -2;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1585;
            case (159):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1589;
            case (160):
                // Base (2, -2). With item 485 it becomes (0, -1), and the code is 1587.
                offsetA = 2;
                offsetB = -2;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1587;
            case (161):
                offsetA = 3;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1595;
            case (162):
                // Base (-5, -3). Item 524 pushes offsetA to -12, the same as in the other two
                // switches for this head.
                offsetA = -5;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1597;
            case (163):
                // Base (-3, -2), returning 1604.
                offsetA = -3;
                offsetB = -2;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1604;
            case (179):
                // Heads 179 and 182 share (3, -3) and return 1978 and 2006.
                offsetA = 3;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 1978;
            case (182):
                offsetA = 3;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2006;
            case (185):
                // Base (-4, -3). With item 485 it becomes (-6, -2).
                offsetA = -4;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2129;
            case (188):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2156;
            case (205):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2451;
            case (210):
                // Base (0, -5). With item 524 offsetB reaches -6.
                offsetA = 0;
                offsetB = -5;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2519;
            case (211):
                offsetA = -1;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2521;
            case (212):
                // Base (-2, -2), returning 2523. Item 485 gives (-4, -1).
                offsetA = -2;
                offsetB = -2;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2523;
            case (213):
                offsetA = 0;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2525;
            case (214):
                // Base (1, -3), returning 2526, the highest code in any switch.
                offsetA = 1;
                offsetB = -3;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                return 2526;
            default:
                // Unlisted heads get (2, -5), the same as head 2 in this switch.
                offsetA = 2;
                offsetB = -5;
                if (slots[4].item.id == 443 || slots[4].item.id == 523) {
                }
                else if (slots[4].item.id == 485) {
                    offsetA -= 2;
                    offsetB++;
                }
                else if ((slots[4].item.id == 524)) {
                    offsetA -= 7;
                    offsetB--;
                }
                // Returns 33, like head 2. This is the last exit, so each of the three branches in
                // selectCode ends in a return.
                return 33;
        }
    }

}
