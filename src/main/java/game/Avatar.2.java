/*
 * Works out a small x/y label offset and an integer for this actor from its armor value and the
 * item in equipment slot 4, using fixed lookup tables. The one method first zeroes labelX and
 * labelY and then picks a table. The state-3 branch and the dodging branch hold identical tables,
 * so state 3 or dodging give one result and any other state with dodging false gives the other.
 * Inside a table, armor picks the case, the slot-4 item id picks the label pair, and the case
 * alone fixes the returned number. equip[4] and its item must be set before the call, and the
 * label result is left in the two private fields rather than returned.
 */
package game;

/**
 * Adds to Actor the inputs the label calculation reads (state, dodging, armor and the equipment
 * slots) and the two fields it writes.
 */
public class Avatar extends Actor
{
    /**
     * Only the value 3 is tested by computeLabelOffset; any other value, including this starting
     * 5, falls through to the dodging test. So a freshly built Avatar with dodging still false
     * takes the second table.
     */
    public int state = 5;
    public int bodyOffsetX;
    /**
     * Starts false and is read only when state is not 3. When true it routes to a table identical
     * to the state-3 one, so for the same armor and item, dodging and state 3 give the same label
     * pair and the same return value.
     */
    private boolean dodging;
    /**
     * A new Java object array holds nulls, so all five slots are empty until assigned. Every path
     * through computeLabelOffset, default cases included, reads equip[4].item.id, so equip[4] and
     * its item must both be non-null first or the call throws NullPointerException. Index 4 is the
     * last of the five slots created here.
     */
    public EquipSlot[] equip = new EquipSlot[5];
    /**
     * Written only by computeLabelOffset, which zeroes it at the start of each call. Across both
     * tables it ends between -15 and 4, and it stays 0 after any call whose slot-4 item id is none
     * of 443, 523, 485 or 524.
     */
    private int labelX = 0;
    /**
     * Set in the same step as labelX and zeroed with it. Across both tables it ends between -7 and
     * 2; the positive values come only from the non-dodging table, for armor 154 and 156 with id
     * 485.
     */
    private int labelY = 0;
    /**
     * Switch key for all three tables; the short is widened to int to match the case labels. Each
     * table lists the same 27 values, from 1 up to 206, and anything else, such as 0, 2 or a
     * negative number, lands in default.
     */
    public short armor;
    
    // Sets labelX/labelY from the item in the last equipment slot and returns a value
    // chosen by state, dodging and armor.
    private int computeLabelOffset() {
        // Each case writes the fields only when the id matches. Without this reset, an unmatched
        // id would keep the pair left by the previous call instead of reading as (0, 0).
        this.labelX = 0;
        this.labelY = 0;
        // Tested before dodging, so state 3 wins even when dodging is also true. Because the
        // dodging branch carries the same table, this order does not change any result while the
        // two tables stay equal.
        if (this.state == 3) {
            // First table, used for state 3. Its cases, pairs and returns appear unchanged in the
            // dodging branch, so an edit made here has to be repeated there to keep the two
            // branches agreeing.
            switch (this.armor) {
                // Armor 1: ids 443 and 523 both end at labelX 4, labelY -4; 485 gives (-1, -4) and
                // 524 gives (-8, -6). The returned 13 matches the default case, although default's
                // label pairs differ.
                case 1: {
                    // The four ids are tested in the order 443, 523, 485, 524. Since they are
                    // distinct, at most one test can match. Every case in all three tables uses
                    // this order and gives 443 and 523 the same pair.
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -6;
                    }
                    // Returned whatever the item id was, so armor 1 and any unlisted armor both
                    // yield 13 in this table.
                    return 13;
                }
                // Armor 3 keeps the pairs of armor 1, (4, -4), (-1, -4) and (-8, -6), but returns
                // 45. Example: id 485 gives labelX -1, labelY -4.
                case 3: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -6;
                    }
                    return 45;
                }
                // Armor 5 opens a run of six cases, 5, 7, 10, 18, 20 and 22. They share the pairs
                // (4, -3) for 443 and 523, (-1, -4) for 485 and (-9, -7) for 524, and differ only
                // in the number returned.
                case 5: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    // The returns of this six-case run climb 73, 101, 137, 365, 391, 417.
                    return 73;
                }
                // Armor 7 uses the same pairs as armor 5. For example, id 524 yields (-9, -7) and
                // the call returns 101.
                case 7: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 101;
                }
                // Armor 10 uses the same pairs as armor 5 and returns 137. An unlisted id such as
                // 100 leaves (0, 0) and still returns 137.
                case 10: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 137;
                }
                // Armor 18 keeps the shared pairs and returns 365, a step of 228 above armor 10's
                // 137.
                case 18: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 365;
                }
                // Armor 20 keeps the shared pairs. Id 443 gives (4, -3) and the call returns 391.
                case 20: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 391;
                }
                // Armor 22 is the last of the six-case run. Id 485 gives (-1, -4) and the call
                // returns 417.
                case 22: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 417;
                }
                // Armor 29 and 32 share their own set: (1, -3) for 443 and 523, (-3, -3) for 485
                // and (-11, -6) for 524. They return 472 and 506 respectively.
                case 29: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -11;
                        this.labelY = -6;
                    }
                    return 472;
                }
                // Armor 32 uses the same pairs as armor 29. Id 523 gives (1, -3) and the call
                // returns 506.
                case 32: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -11;
                        this.labelY = -6;
                    }
                    return 506;
                }
                // Armor 34 starts a run of four cases, 34, 36, 38 and 42. They use (3, -3) for 443
                // and 523, (-1, -4) for 485 and (-8, -7) for 524, and their returns rise 531, 559,
                // 798, 970.
                case 34: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 531;
                }
                // Armor 36 uses the pairs of armor 34. Id 524 gives (-8, -7) and the call returns
                // 559.
                case 36: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 559;
                }
                // Armor 38 uses the pairs of armor 34 and returns 798, the largest step in that
                // run: 239 above armor 36.
                case 38: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 798;
                }
                // Armor 42 ends the run begun at armor 34. Id 443 gives (3, -3) and the call
                // returns 970.
                case 42: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 970;
                }
                // Armor 94: ids 443 and 523 give (0, -4), so labelX stays at its reset value; 485
                // gives (-4, -4) and 524 gives (-12, -7). The call returns 1142.
                case 94: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -12;
                        this.labelY = -7;
                    }
                    return 1142;
                }
                // Armor 141 uses (3, -4) for 443 and 523, (-1, -4) for 485 and (-9, -7) for 524,
                // and returns 1348.
                case 141: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 1348;
                }
                // Armor 154: labelY stays 0 for ids 443, 523 and 485, which give labelX -3, -3 and
                // -8. Id 524 gives (-15, -3), the furthest left labelX in either table. The call
                // returns 1487.
                case 154: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -8;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -15;
                        this.labelY = -3;
                    }
                    return 1487;
                }
                // Armor 156 uses (1, -3) for 443 and 523, (-4, -3) for 485 and (-10, -7) for 524,
                // and returns 1507.
                case 156: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -7;
                    }
                    return 1507;
                }
                // Armor 157 starts a run of four cases, 157, 173, 180 and 183. They use (4, -4)
                // for 443 and 523, (-1, -4) for 485 and (-8, -7) for 524, and return 1812, 1838,
                // 1959 and 1987.
                case 157: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1812;
                }
                // Armor 173 uses the pairs of armor 157. Id 485 gives (-1, -4) and the call
                // returns 1838.
                case 173: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1838;
                }
                // Armor 180 uses the pairs of armor 157. Id 524 gives (-8, -7) and the call
                // returns 1959.
                case 180: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1959;
                }
                // Armor 183 ends the run begun at armor 157. Id 523 gives (4, -4) and the call
                // returns 1987.
                case 183: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1987;
                }
                // Armor 186 and 189 share (-3, -2) for 443 and 523, (-6, -2) for 485 and (-14, -5)
                // for 524. They return 2117 and 2144.
                case 186: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -14;
                        this.labelY = -5;
                    }
                    return 2117;
                }
                // Armor 189 uses the pairs of armor 186. Id 524 gives (-14, -5) and the call
                // returns 2144.
                case 189: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -14;
                        this.labelY = -5;
                    }
                    return 2144;
                }
                // Armor 197 starts the last run, 197, 199 and 206. They use (-1, -4) for 443 and
                // 523, (-5, -4) for 485 and (-10, -6) for 524, and return 2342, 2373 and 2459.
                case 197: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -5;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -6;
                    }
                    return 2342;
                }
                // Armor 199 uses the pairs of armor 197. Id 485 gives (-5, -4) and the call
                // returns 2373.
                case 199: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -5;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -6;
                    }
                    return 2373;
                }
                // Armor 206 is the highest listed armor and returns the largest number in this
                // table, 2459. Id 443 gives (-1, -4).
                case 206: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -5;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -6;
                    }
                    return 2459;
                }
                // Taken by any armor not listed, for example 2 or 0. Ids 443 and 523 give (3, -3),
                // 485 gives (0, -4) and 524 gives (-7, -6). The call returns 13, the same as armor
                // 1.
                default: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -7;
                        this.labelY = -6;
                    }
                    return 13;
                }
            }
        }
        else if (!this.dodging) {
            // Keyed on the same 27 armor values as the first table but with its own pairs and
            // returns. The returned numbers never decrease as armor rises through the listed
            // cases.
            switch (this.armor) {
                // Armor 1: ids 443 and 523 give (2, -1), 485 gives (0, 0) and 524 gives (-5, -2).
                // Because id 485 writes (0, 0), its label here matches that of an unmatched id.
                case 1: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    // The default case of this table also returns 9 and sets the same pairs, so
                    // armor 1 and any unlisted armor give identical results here.
                    return 9;
                }
                // Armor 3 uses (0, -3) for 443 and 523, (0, -1) for 485 and (-5, -3) for 524, and
                // returns 41.
                case 3: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -3;
                    }
                    return 41;
                }
                // Armor 5 opens a run of six cases, 5, 7, 10, 18, 20 and 22. They share (0, -2)
                // for 443 and 523, (-1, -1) for 485 and (-6, -2) for 524, and return 70, 97, 133,
                // 369, 395 and 421.
                case 5: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 70;
                }
                // Armor 7 uses the pairs of armor 5. Id 485 gives (-1, -1) and the call returns
                // 97.
                case 7: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 97;
                }
                // Armor 10 uses the pairs of armor 5. Id 524 gives (-6, -2) and the call returns
                // 133.
                case 10: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 133;
                }
                // Armor 18 uses the pairs of armor 5 and returns 369, a step of 236 over armor 10.
                case 18: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 369;
                }
                // Armor 20 uses the pairs of armor 5. Id 443 gives (0, -2) and the call returns
                // 395.
                case 20: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 395;
                }
                // Armor 22 ends the run begun at armor 5. An unlisted id leaves (0, 0) and the
                // call returns 421.
                case 22: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 421;
                }
                // Armor 29 and 32 use (0, -2) for 443 and 523, (0, -1) for 485 and (-6, -2) for
                // 524, and return 468 and 502. They differ from the armor 5 run only in the 485
                // pair.
                case 29: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 468;
                }
                // Armor 32 uses the pairs of armor 29. Id 485 gives (0, -1) and the call returns
                // 502.
                case 32: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 502;
                }
                // Armor 34 starts a run of five cases, 34, 36, 38, 42 and 94. They use (0, -2),
                // (0, -1) and (-5, -2), and return 540, 555, 794, 966 and 1139. They differ from
                // armor 29 only in the 524 pair.
                case 34: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    return 540;
                }
                // Armor 36 uses the pairs of armor 34. Id 524 gives (-5, -2) and the call returns
                // 555.
                case 36: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    return 555;
                }
                // Armor 38 uses the pairs of armor 34. Id 443 gives (0, -2) and the call returns
                // 794.
                case 38: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    return 794;
                }
                // Armor 42 uses the pairs of armor 34. Id 523 gives (0, -2) and the call returns
                // 966.
                case 42: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    return 966;
                }
                // Armor 94 ends the five-case run. Id 485 gives (0, -1) and the call returns 1139.
                case 94: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    return 1139;
                }
                // Armor 141 uses (-2, -1) for 443 and 523, (-3, 0) for 485 and (-7, -1) for 524,
                // and returns 1343.
                case 141: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -7;
                        this.labelY = -1;
                    }
                    return 1343;
                }
                // Armor 154: ids 443 and 523 write (0, 0), so their label matches that of an
                // unmatched id. Id 485 gives (0, 1) and 524 gives (-3, -1). The call returns 1479.
                case 154: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = 1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -3;
                        this.labelY = -1;
                    }
                    return 1479;
                }
                // Armor 156 uses (3, -2) for 443 and 523, (0, 2) for 485 and (-3, 0) for 524, and
                // returns 1502. This gives the highest labelX in this table and the highest labelY
                // in either table.
                case 156: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = 2;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    return 1502;
                }
                // Armor 157 starts a run of four cases, 157, 173, 180 and 183. They use (0, -1)
                // for 443 and 523, (-1, -1) for 485 and (-6, -2) for 524, and return 1808, 1834,
                // 1955 and 1983.
                case 157: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 1808;
                }
                // Armor 173 uses the pairs of armor 157. Id 524 gives (-6, -2) and the call
                // returns 1834.
                case 173: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 1834;
                }
                // Armor 180 uses the pairs of armor 157. Id 485 gives (-1, -1) and the call
                // returns 1955.
                case 180: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 1955;
                }
                // Armor 183 ends the run begun at armor 157. Id 443 gives (0, -1) and the call
                // returns 1983.
                case 183: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    return 1983;
                }
                // Armor 186 uses (0, -1) for 443 and 523, (-2, -1) for 485 and (-8, -2) for 524,
                // and returns 2135.
                case 186: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -2;
                    }
                    return 2135;
                }
                // Armor 189 uses the same four pairs as armor 186. For example, id 524 gives (-8,
                // -2).
                case 189: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -2;
                    }
                    return 2135;
                }
                // Armor 197 and 199 use (-3, 0) for 443 and 523, (-4, 0) for 485 and (-5, -1) for
                // 524, and return 2337 and 2363.
                case 197: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -1;
                    }
                    return 2337;
                }
                // Armor 199 uses the pairs of armor 197. Id 485 gives (-4, 0) and the call returns
                // 2363.
                case 199: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -1;
                    }
                    return 2363;
                }
                // Armor 206 keeps armor 197's pairs for 443, 523 and 485, but id 524 gives (-9,
                // -1) instead of (-5, -1). The call returns 2456.
                case 206: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -1;
                    }
                    return 2456;
                }
                // Any unlisted armor here matches armor 1 in both pairs and return. For example,
                // armor 0 with id 524 gives (-5, -2) and returns 9.
                default: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 2;
                        this.labelY = -1;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -5;
                        this.labelY = -2;
                    }
                    return 9;
                }
            }
        }
        else {
            // Reached when state is not 3 and dodging is true. Each case below repeats its state-3
            // counterpart, so armor 154 with id 524 gives (-15, -3) and returns 1487 whether the
            // avatar is in state 3 or dodging.
            switch (this.armor) {
                // Armor 1, as under state 3: ids 443 and 523 end at (4, -4), 485 gives (-1, -4),
                // 524 gives (-8, -6), and the call returns 13.
                case 1: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -6;
                    }
                    return 13;
                }
                // Armor 3 uses the same pairs as armor 1. Id 524 gives (-8, -6) and the call
                // returns 45.
                case 3: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -6;
                    }
                    return 45;
                }
                // Armor 5 opens the six-case run 5 to 22, using (4, -3), (-1, -4) and (-9, -7). Id
                // 443 gives (4, -3) and the call returns 73.
                case 5: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 73;
                }
                // Armor 7 uses the run's pairs. Id 524 gives (-9, -7) and the call returns 101.
                case 7: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 101;
                }
                // Armor 10 uses the run's pairs. An unlisted id leaves (0, 0) and the call returns
                // 137.
                case 10: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 137;
                }
                // Armor 18 uses the run's pairs. Id 485 gives (-1, -4) and the call returns 365.
                case 18: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 365;
                }
                // Armor 20 uses the run's pairs. Id 523 gives (4, -3) and the call returns 391.
                case 20: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 391;
                }
                // Armor 22 ends the run. Id 524 gives (-9, -7) and the call returns 417.
                case 22: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 417;
                }
                // Armor 29 uses (1, -3), (-3, -3) and (-11, -6), as under state 3. Id 485 gives
                // (-3, -3) and the call returns 472.
                case 29: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -11;
                        this.labelY = -6;
                    }
                    return 472;
                }
                // Armor 32 uses the pairs of armor 29. Id 524 gives (-11, -6) and the call returns
                // 506.
                case 32: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -11;
                        this.labelY = -6;
                    }
                    return 506;
                }
                // Armor 34 starts the four-case run to 42, using (3, -3), (-1, -4) and (-8, -7).
                // Id 443 gives (3, -3) and the call returns 531.
                case 34: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 531;
                }
                // Armor 36 uses the pairs of armor 34. Id 485 gives (-1, -4) and the call returns
                // 559.
                case 36: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 559;
                }
                // Armor 38 uses the pairs of armor 34. Id 524 gives (-8, -7) and the call returns
                // 798.
                case 38: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 798;
                }
                // Armor 42 ends the run begun at armor 34. Id 523 gives (3, -3) and the call
                // returns 970.
                case 42: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 970;
                }
                // Armor 94 uses (0, -4), (-4, -4) and (-12, -7). Id 443 leaves labelX at 0, sets
                // labelY to -4, and the call returns 1142.
                case 94: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 0;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 0;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -12;
                        this.labelY = -7;
                    }
                    return 1142;
                }
                // Armor 141 uses (3, -4), (-1, -4) and (-9, -7). Id 524 gives (-9, -7) and the
                // call returns 1348.
                case 141: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -9;
                        this.labelY = -7;
                    }
                    return 1348;
                }
                // Armor 154 leaves labelY 0 for ids 443, 523 and 485. Id 485 gives (-8, 0) and the
                // call returns 1487.
                case 154: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -8;
                        this.labelY = 0;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -15;
                        this.labelY = -3;
                    }
                    return 1487;
                }
                // Armor 156 uses (1, -3), (-4, -3) and (-10, -7). Id 485 gives (-4, -3) and the
                // call returns 1507.
                case 156: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 1;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -4;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -7;
                    }
                    return 1507;
                }
                // Armor 157 starts the four-case run to 183, using (4, -4), (-1, -4) and (-8, -7).
                // Id 443 gives (4, -4) and the call returns 1812.
                case 157: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1812;
                }
                // Armor 173 uses the pairs of armor 157. Id 524 gives (-8, -7) and the call
                // returns 1838.
                case 173: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1838;
                }
                // Armor 180 uses the pairs of armor 157. An unlisted id leaves (0, 0) and the call
                // returns 1959.
                case 180: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1959;
                }
                // Armor 183 ends the run. Id 485 gives (-1, -4) and the call returns 1987.
                case 183: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 4;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -8;
                        this.labelY = -7;
                    }
                    return 1987;
                }
                // Armor 186 uses (-3, -2), (-6, -2) and (-14, -5). Id 523 gives (-3, -2) and the
                // call returns 2117.
                case 186: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -14;
                        this.labelY = -5;
                    }
                    return 2117;
                }
                // Armor 189 uses the pairs of armor 186. Id 485 gives (-6, -2) and the call
                // returns 2144.
                case 189: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -3;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -6;
                        this.labelY = -2;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -14;
                        this.labelY = -5;
                    }
                    return 2144;
                }
                // Armor 197 starts the final run to 206, using (-1, -4), (-5, -4) and (-10, -6).
                // Id 524 gives (-10, -6) and the call returns 2342.
                case 197: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -5;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -6;
                    }
                    return 2342;
                }
                // Armor 199 uses the pairs of armor 197. Id 443 gives (-1, -4) and the call
                // returns 2373.
                case 199: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -5;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -6;
                    }
                    return 2373;
                }
                // Armor 206 uses the pairs of armor 197. Id 485 gives (-5, -4) and the call
                // returns 2459, the largest value in the method.
                case 206: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = -1;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = -5;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -10;
                        this.labelY = -6;
                    }
                    return 2459;
                }
                // Any unlisted armor while dodging: ids 443 and 523 give (3, -3), 485 gives (0,
                // -4), 524 gives (-7, -6), and the call returns 13, as under state 3.
                default: {
                    if (this.equip[4].item.id == 443) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 523) {
                        this.labelX = 3;
                        this.labelY = -3;
                    }
                    else if (this.equip[4].item.id == 485) {
                        this.labelX = 0;
                        this.labelY = -4;
                    }
                    else if (this.equip[4].item.id == 524) {
                        this.labelX = -7;
                        this.labelY = -6;
                    }
                    return 13;
                }
            }
        }
    }
}
