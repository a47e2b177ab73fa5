/*
 * Computes a per-arm-part integer and a pair of offsets from the player's state, compact flag,
 * armPartId and the item id held in slot 4, using three hard-coded tables inside one private
 * method. The method zeroes labelOffsetX and labelOffsetY and then picks a table: the state 3
 * table when state is 3, the non-compact table when state is anything else and compact is false,
 * and the compact table otherwise. A switch on armPartId fixes the returned number, and an if
 * chain on the slot 4 item id fixes the offsets. Slot 4 must hold an item before the call, and the
 * offsets stay valid only until the next call.
 */
package game;

/**
 * Holds the inputs and outputs of the lookup. selectDelay reads state, compact, armPartId and
 * slots2[4], and its only side effect is writing labelOffsetX and labelOffsetY. No other method in
 * the class reads or writes these fields.
 */
public class Player extends Entity {

    /**
     * Starts at 5, so a new Player is outside state 3 and, with compact also false by default,
     * uses the non-compact table until state is set to 3. Only the value 3 changes the table
     * choice in selectDelay. Every other value, including the default 5, zero and negatives,
     * leaves the choice to compact.
     */
    public int state = 5;
    public int offset;
    /**
     * Five slots, every one null right after construction, because Java fills a new object array
     * with null. selectDelay reads only index 4 and dereferences both the slot and its item field.
     * So slots2[4] and slots2[4].item must be assigned before any call, or the first item id
     * comparison throws NullPointerException.
     */
    public Slot[] slots2 = new Slot[5];

    /**
     * Output of selectDelay, reset to 0 at the start of every call and then set from the chosen
     * table row when the slot 4 item id is 443, 523, 485 or 524. It therefore reflects only the
     * most recent call. Reading it before any call gives the field initializer's 0.
     */
    private int labelOffsetX = 0;
    /**
     * Always assigned in the same branch as labelOffsetX, so the pair read after a call comes from
     * one table row. For an item id outside the four handled ones, both fields stay at the 0 set
     * by the reset.
     */
    private int labelOffsetY = 0;

    /**
     * Read only when state is not 3. False selects the non-compact table and true selects the
     * compact table, and it defaults to false. Because the compact table holds the same values as
     * the state 3 table case by case, compact true with any state gives exactly what state 3 gives
     * for the same armPartId and item.
     */
    private boolean compact;

    /**
     * Switch key for all three tables. Each table has its own case for the same 27 values: 1, 3,
     * 5, 7, 10, 18, 20, 22, 29, 32, 34, 36, 38, 42, 94, 141, 154, 156, 157, 173, 180, 183, 186,
     * 189, 197, 199 and 206. Any other short value, including 0 and negatives, goes to the default
     * case, and no value leaves the method without a return.
     */
    public short armPartId;

    // Returns the frame for the current arm part and sets the label offsets
    // for the item held in slot 4.
    private int selectDelay() {
        // The reset is what gives any item id other than 443, 523, 485 or 524 the offsets (0, 0).
        // None of the if chains below ends in an else, so without these two lines such an item
        // would keep whatever offsets the previous call left behind.
        labelOffsetX = 0;
        labelOffsetY = 0;
        // The state test runs before the compact test, so state 3 wins even when compact is true.
        // Example: state 3 with compact false still lands here, while state 5 with compact false
        // drops to the non-compact table. The compact flag is never consulted on this path.
        if (this.state == 3) {
            // Every case ends in a return, so no case falls through into the next one. The
            // returned number depends only on armPartId, while the two offsets depend on armPartId
            // and the slot 4 item id together.
            switch (this.armPartId) {
                case 1:
                    // Each case repeats the same four tests on slots2[4].item.id. The four ids are
                    // distinct, so at most one test can match and reordering them would not change
                    // the result. In every case of all three tables, 443 and 523 receive identical
                    // offsets, so they act as a single item group.
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -6;
                    }
                    // This value is returned whichever item matched, or when none did. The default
                    // case below also returns 13, so armPartId 1 and an armPartId without a case
                    // can be told apart only by the offsets. Even that works only for items 485
                    // and 524, whose default offsets differ from this case's.
                    return 13;
                // Worked example for armPartId 3 in state 3: item 443 or 523 gives (4, -4), item
                // 485 gives (-1, -4), item 524 gives (-8, -6), and any other item gives (0, 0).
                // The call returns 45 in all five situations.
                case 3:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -6;
                    }
                    return 45;
                // Cases 5, 7, 10, 18, 20 and 22 share the offsets (4, -3) for 443 and 523, (-1,
                // -4) for 485 and (-9, -7) for 524. They differ only in the number returned: 73,
                // 101, 137, 365, 391 and 417. Changing one of these rows does not affect the
                // others, because each case carries its own copy.
                case 5:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 73;
                case 7:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 101;
                // Trace with armPartId 10 and item 485: the 443 and 523 tests fail, the 485 test
                // sets X to -1 and Y to -4, the 524 test is skipped by else-if, and the method
                // returns 137.
                case 10:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 137;
                case 18:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 365;
                case 20:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 391;
                case 22:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 417;
                // Cases 29 and 32 shift every item group left compared with the rows above. 443
                // and 523 go to (1, -3), 485 to (-3, -3) and 524 to (-11, -6), and the cases
                // return 472 and 506.
                case 29:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -11;
                        labelOffsetY = -6;
                    }
                    return 472;
                case 32:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -11;
                        labelOffsetY = -6;
                    }
                    return 506;
                // Cases 34, 36, 38 and 42 share (3, -3), (-1, -4) and (-8, -7) and return 531,
                // 559, 798 and 970. Their 443/523 offsets equal the default case's (3, -3), but
                // their 485 and 524 offsets do not, since default uses (0, -4) and (-7, -6).
                case 34:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 531;
                case 36:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 559;
                case 38:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 798;
                case 42:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 970;
                // Trace: state 3, armPartId 94, item 524 fails the three earlier tests, sets (-12,
                // -7) and returns 1142. The same inputs with state 5 and compact false give (-5,
                // -2) and 1139. With compact true instead they give (-12, -7) and 1142 again,
                // matching this table.
                case 94:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -12;
                        labelOffsetY = -7;
                    }
                    return 1142;
                // Case 141 gives 443 and 523 the offsets (3, -4), a pair that appears in no other
                // row of this table. 485 gets (-1, -4), 524 gets (-9, -7), and the case returns
                // 1348.
                case 141:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 1348;
                // Case 154 is the only row of this table where 443, 523 and 485 all get a Y of 0.
                // Item 524 still gets a negative Y, -3, together with -15, the lowest X anywhere
                // in the table. The case returns 1487.
                case 154:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -8;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -15;
                        labelOffsetY = -3;
                    }
                    return 1487;
                // Case 156 shares the 443/523 offsets (1, -3) with cases 29 and 32, but its 485
                // offsets (-4, -3) and 524 offsets (-10, -7) differ from theirs. It returns 1507.
                case 156:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -7;
                    }
                    return 1507;
                // Cases 157, 173, 180 and 183 share (4, -4) for 443/523, (-1, -4) for 485 and (-8,
                // -7) for 524, and return 1812, 1838, 1959 and 1987.
                case 157:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1812;
                case 173:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1838;
                case 180:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1959;
                case 183:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1987;
                // Cases 186 and 189 are the only rows in this table with a Y of -2. 443 and 523
                // get (-3, -2), 485 gets (-6, -2), 524 gets (-14, -5), and the cases return 2117
                // and 2144.
                case 186:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -14;
                        labelOffsetY = -5;
                    }
                    return 2117;
                case 189:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -14;
                        labelOffsetY = -5;
                    }
                    return 2144;
                // Cases 197, 199 and 206 share (-1, -4), (-5, -4) and (-10, -6) and return 2342,
                // 2373 and 2459. Example: armPartId 199 with item 523 takes the second test and
                // yields (-1, -4) and 2373.
                case 197:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -5;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -6;
                    }
                    return 2342;
                case 199:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -5;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -6;
                    }
                    return 2373;
                case 206:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -5;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -6;
                    }
                    return 2459;
                // Reached for any armPartId without its own case, for example 2, 100 or -1.
                // Example: armPartId 2 with item 485 gives (0, -4) and returns 13. armPartId 1
                // with item 485 gives (-1, -4) and also returns 13, so only the offsets separate
                // the two.
                default:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -7;
                        labelOffsetY = -6;
                    }
                    // In this table the returned values rise strictly with armPartId, from 13 for
                    // case 1 to 2459 for case 206. Default reuses case 1's 13 rather than a value
                    // of its own.
                    return 13;
            }
        } else if (!this.compact) {
            // Reached when state is not 3 and compact is false, which is the situation of a newly
            // constructed Player. Offsets here are smaller in size than in the other two tables: X
            // stays between -9 and 3 and Y between -3 and 2. The other two tables reach -15 for X
            // and -7 for Y.
            switch (this.armPartId) {
                // Case 1 and the default case of this table hold identical rows: (2, -1) for 443
                // and 523, (0, 0) for 485, (-5, -2) for 524, returning 9. In this table, armPartId
                // 1 and any unlisted armPartId therefore give the same result for every item.
                case 1:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        // Item 485 ends at (0, 0) here, the same outcome as an item id outside the
                        // four, because the reset at the top had already produced those values.
                        labelOffsetX = 0;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 9;
                // Case 3 returns 41 and is the only row of this table where 443/523 get a Y of -3,
                // giving (0, -3). 485 gets (0, -1) and 524 gets (-5, -3), which is also the only
                // -3 Y for 524 in this table.
                case 3:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -3;
                    }
                    return 41;
                // Cases 5, 7, 10, 18, 20 and 22 share (0, -2) for 443/523, (-1, -1) for 485 and
                // (-6, -2) for 524. They return 70, 97, 133, 369, 395 and 421.
                case 5:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 70;
                case 7:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 97;
                // Trace with state 5, compact false, armPartId 10 and item 443: the first test
                // matches, X stays 0 and Y becomes -2, the remaining tests are skipped, and 133 is
                // returned. The same inputs with state 3 give (4, -3) and 137.
                case 10:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 133;
                case 18:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 369;
                case 20:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 395;
                case 22:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 421;
                // Cases 29 and 32 keep the (0, -2) and (-6, -2) of the rows above but move 485 to
                // (0, -1). They return 468 and 502.
                case 29:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 468;
                case 32:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 502;
                // Cases 34, 36, 38, 42 and 94 share (0, -2), (0, -1) and (-5, -2), differing from
                // cases 29 and 32 only in 524's X. They return 540, 555, 794, 966 and 1139.
                case 34:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 540;
                case 36:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 555;
                case 38:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 794;
                case 42:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 966;
                case 94:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 1139;
                // Case 141 gives 443/523 the offsets (-2, -1), 485 gets (-3, 0) and 524 gets (-7,
                // -1), and the case returns 1343. Trace with item 443: the first test matches, X
                // becomes -2 and Y becomes -1, the rest of the chain is skipped, and 1343 is
                // returned.
                case 141:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -7;
                        labelOffsetY = -1;
                    }
                    return 1343;
                // Here 443 and 523 end at (0, 0), the same as an unhandled item. 485 gets (0, 1),
                // one of only two positive Y values in this table, the other being 485 in case
                // 156. 524 gets (-3, -1), and the case returns 1479.
                case 154:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = 1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -3;
                        labelOffsetY = -1;
                    }
                    return 1479;
                // Case 156 gives 443/523 the largest X in this table, 3, and 485 the largest Y, 2.
                // 524 gets (-3, 0), and the case returns 1502.
                case 156:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = 2;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    }
                    return 1502;
                // Cases 157, 173, 180 and 183 share (0, -1) for 443/523, (-1, -1) for 485 and (-6,
                // -2) for 524. They return 1808, 1834, 1955 and 1983.
                case 157:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 1808;
                case 173:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 1834;
                case 180:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 1955;
                case 183:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    }
                    return 1983;
                // Cases 186 and 189 share the offsets (0, -1) for 443/523, (-2, -1) for 485 and
                // (-8, -2) for 524.
                case 186:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -2;
                    }
                    return 2135;
                case 189:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -2;
                    }
                    return 2135;
                // Cases 197 and 199 give (-3, 0) for 443/523, (-4, 0) for 485 and (-5, -1) for
                // 524. They return 2337 and 2363.
                case 197:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -1;
                    }
                    return 2337;
                case 199:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -1;
                    }
                    return 2363;
                // Case 206 matches cases 197 and 199 for 443, 523 and 485 but moves 524 further
                // left, to (-9, -1), the lowest X anywhere in this table. It returns 2456.
                case 206:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -1;
                    }
                    return 2456;
                // Any armPartId without a case lands here. For example, armPartId 2 with item 524
                // gives (-5, -2) and returns 9, exactly what armPartId 1 gives.
                default:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 2;
                        labelOffsetY = -1;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -5;
                        labelOffsetY = -2;
                    }
                    return 9;
            }
        } else {
            // Reached only when state is not 3 and compact is true. Every case here, default
            // included, holds the same offsets and return value as the matching case of the state
            // 3 table. A change to one of the two tables needs the same change in the other, or
            // compact and state 3 will start to disagree.
            switch (this.armPartId) {
                // Example: state 5, compact true, armPartId 3, item 485 gives (-1, -4) and returns
                // 45, which is what state 3 gives for the same arm part and item.
                case 1:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -6;
                    }
                    return 13;
                case 3:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -6;
                    }
                    return 45;
                // Cases 5 through 22 here repeat the state 3 rows: (4, -3), (-1, -4) and (-9, -7),
                // returning 73, 101, 137, 365, 391 and 417 in that order.
                case 5:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 73;
                case 7:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 101;
                case 10:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 137;
                case 18:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 365;
                case 20:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 391;
                case 22:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 417;
                // As in the state 3 table, cases 29 and 32 give (1, -3), (-3, -3) and (-11, -6)
                // and return 472 and 506.
                case 29:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -11;
                        labelOffsetY = -6;
                    }
                    return 472;
                case 32:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -11;
                        labelOffsetY = -6;
                    }
                    return 506;
                // Cases 34 through 42 give (3, -3), (-1, -4) and (-8, -7) and return 531, 559, 798
                // and 970, matching the state 3 table row for row.
                case 34:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 531;
                case 36:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 559;
                case 38:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 798;
                case 42:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 970;
                // armPartId 94 with item 485 yields (-4, -4) and 1142 here. With compact false and
                // state 5, the same inputs yield (0, -1) and 1139.
                case 94:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 0;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 0;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -12;
                        labelOffsetY = -7;
                    }
                    return 1142;
                case 141:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -9;
                        labelOffsetY = -7;
                    }
                    return 1348;
                // As in the state 3 table, case 154 is the only row where 443, 523 and 485 get a Y
                // of 0, and 524 gets the table's lowest X, -15. It returns 1487.
                case 154:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -8;
                        labelOffsetY = 0;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -15;
                        labelOffsetY = -3;
                    }
                    return 1487;
                case 156:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 1;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -4;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -7;
                    }
                    return 1507;
                // Cases 157, 173, 180 and 183 give (4, -4), (-1, -4) and (-8, -7) and return 1812,
                // 1838, 1959 and 1987.
                case 157:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1812;
                case 173:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1838;
                case 180:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1959;
                case 183:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 4;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -8;
                        labelOffsetY = -7;
                    }
                    return 1987;
                // Cases 186 and 189 give (-3, -2), (-6, -2) and (-14, -5) and return 2117 and
                // 2144, the same as in the state 3 table.
                case 186:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -14;
                        labelOffsetY = -5;
                    }
                    return 2117;
                case 189:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -3;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -6;
                        labelOffsetY = -2;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -14;
                        labelOffsetY = -5;
                    }
                    return 2144;
                // Cases 197, 199 and 206 give (-1, -4), (-5, -4) and (-10, -6) and return 2342,
                // 2373 and 2459.
                case 197:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -5;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -6;
                    }
                    return 2342;
                case 199:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -5;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -6;
                    }
                    return 2373;
                case 206:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = -1;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = -5;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -10;
                        labelOffsetY = -6;
                    }
                    return 2459;
                // Unlisted armPartId values use (3, -3), (0, -4) and (-7, -6). Like the state 3
                // default, this case returns case 1's value, 13.
                default:
                    if (this.slots2[4].item.id == 443) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 523) {
                        labelOffsetX = 3;
                        labelOffsetY = -3;
                    } else if (this.slots2[4].item.id == 485) {
                        labelOffsetX = 0;
                        labelOffsetY = -4;
                    } else if (this.slots2[4].item.id == 524) {
                        labelOffsetX = -7;
                        labelOffsetY = -6;
                    }
                    // Every path through selectDelay ends in one of the case returns, so after any
                    // call both offset fields hold either a table row's values or the reset zeros.
                    return 13;
            }
        }
    }

}
