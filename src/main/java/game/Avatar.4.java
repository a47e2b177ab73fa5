/*
 * Picks an offset pair and an integer index for the avatar from three hand-written lookup tables,
 * keyed first on whether state is 3 or the reversed flag is set, then on the short defBonus, then
 * on the id of the item in quickSlots[4]. computeOffsets writes the pair into bodyOffsetX2 and
 * bodyOffsetY2 and returns only the index, so code in this class must read those two fields after
 * the call. The state-3 table and the reversed table hold the same numbers case for case, while
 * the table used when neither holds has its own offsets and indices. Only item ids 443, 523, 485
 * and 524 move the offsets; any other id leaves both at zero, yet an index is still returned.
 */
package game;

public class Avatar extends Actor {
    /**
     * Only the value 3 is tested, in computeOffsets; with the initial value 5 the state-3 table is
     * skipped and the reversed flag decides which table applies.
     */
    public int state = 5;
    /**
     * Read only when state is not 3; it starts false, so until it is set the normal table, not the
     * reversed one, supplies the offsets and index.
     */
    private boolean reversed;
    public int baseIndex;
    /**
     * Five slots, each null until filled; computeOffsets reads only index 4, the last, and
     * dereferences both the slot and its item, so both must be set before it runs or a
     * NullPointerException is thrown.
     */
    public EquipSlot[] quickSlots = new EquipSlot[5];
    /**
     * The switch key for every offset table; a value without its own case, such as 0, 2 or any
     * negative value, takes that table's default branch.
     */
    public short defBonus;
    /**
     * Output of computeOffsets together with bodyOffsetY2; both are overwritten on each call, so
     * they describe only the most recent call.
     */
    private int bodyOffsetX2 = 0;
    /**
     * Zero or negative in most table entries; positive values appear only for id 485 with defBonus
     * 154 or 156 in the normal table.
     */
    private int bodyOffsetY2 = 0;

    // Sets the offsets for the item in slot 4 and returns an index for the current pose.
    private int computeOffsets() {
        // Both offsets are cleared first because each case writes them only when the slot-4 id is
        // 443, 523, 485 or 524; for any other id the call ends with (0, 0) rather than the
        // previous call's values.
        bodyOffsetX2 = 0;
        bodyOffsetY2 = 0;

        // State 3 is checked before the reversed flag, so a reversed avatar in state 3 uses this
        // table; since the reversed table below carries the same numbers, the outcome is the same
        // either way.
        if (state == 3) {
            // Every case ends in a return, so no case falls through and no break is needed, and no
            // path reaches the end of the method without returning.
            switch (defBonus) {
                // With defBonus 1 and id 485 in slot 4 the chain below leaves (-1, -4); with id
                // 524 it leaves (-8, -6); an id outside the four keeps the (0, 0) set at the top.
                case 1:
                    // Ids 443 and 523 get the same pair here and in every other case of all three
                    // tables, so a change meant for both ids has to be made in both branches.
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;

                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;

                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -6;
                    }
                    // 3 * 4 + 1 is 13, the same index the default branch returns, but the default
                    // gives id 485 (0, -4) and id 524 (-7, -6) instead of the values set in this
                    // case.
                    return 3 * 4 + 1;
                // For defBonus 3 the index is 3 * 15 + 0 = 45, four above the 41 the normal table
                // returns for the same key; ids 485 and 524 keep the pairs used for defBonus 1.
                case 3:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -6;
                    }
                    return 3 * 15 + 0;
                // From defBonus 5 on, ids 443 and 523 move to (4, -3) and id 524 to (-9, -7); the
                // index 3 * 24 + 1 is 73, three above the normal table's 70.
                case 5:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 24 + 1;
                // defBonus 7 repeats the defBonus 5 offsets exactly; only its index differs, 3 *
                // 33 + 2 = 101, four above the normal table's 97.
                case 7:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 33 + 2;
                // defBonus 10 again repeats the defBonus 5 offsets; its index is 3 * 45 + 2 = 137
                // against 133 in the normal table.
                case 10:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 45 + 2;
                // defBonus 18 keeps the offsets of 5, 7 and 10; its index 3 * 121 + 2 = 365 is
                // four below the normal table's 369, so the state-3 index is not always the larger
                // one.
                case 18:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 121 + 2;
                // defBonus 20 uses the defBonus 5 offsets and returns 3 * 130 + 1 = 391, while the
                // normal table returns 395 for this key.
                case 20:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 130 + 1;
                // defBonus 22 is the last key sharing the defBonus 5 offsets; it returns 3 * 139 +
                // 0 = 417, against 421 in the normal table.
                case 22:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 139 + 0;
                // Compared with defBonus 22, each id's X here is two or three lower, e.g. id 524
                // goes from -9 to -11 and id 443 from 4 to 1, and the index is 3 * 157 + 1 = 472.
                case 29:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 1;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 1;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -11;
                        bodyOffsetY2 = -6;
                    }
                    return 3 * 157 + 1;
                // defBonus 32 has the same offsets as 29; its index 3 * 168 + 2 comes to 506, four
                // above the normal table's 502.
                case 32:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 1;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 1;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -11;
                        bodyOffsetY2 = -6;
                    }
                    return 3 * 168 + 2;
                // defBonus 34 starts a run, through 42, where ids 443 and 523 sit at (3, -3), 485
                // at (-1, -4) and 524 at (-8, -7); the index 3 * 177 + 0 = 531 is nine below the
                // normal table's 540.
                case 34:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 177 + 0;
                // defBonus 36 returns 3 * 186 + 1 = 559 with the defBonus 34 offsets; the normal
                // table returns 555 for this key.
                case 36:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 186 + 1;
                // defBonus 38 returns 3 * 266 + 0 = 798 with the same offsets as 34 and 36, four
                // above the normal table's 794.
                case 38:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 266 + 0;
                // defBonus 42 returns 3 * 323 + 1 = 970, the last index of the 34-to-42 run and
                // four above the normal table's 966.
                case 42:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 323 + 1;
                // defBonus 94 gives ids 443 and 523 an X of 0 but id 524 an X of -12, lower than
                // any earlier key in this table; the index is 3 * 380 + 2 = 1142.
                case 94:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 0;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 0;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -12;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 380 + 2;
                // defBonus 141 differs from the 34-to-42 run only in a Y of -4 for ids 443 and 523
                // and an X of -9 for id 524; the index is 3 * 449 + 1 = 1348.
                case 141:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -9;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 449 + 1;
                // defBonus 154 is the only key in this table whose Y is zero for ids 443, 523 and
                // 485, and id 524 reaches X -15, the most negative X in the method; the index is 3
                // * 495 + 2 = 1487.
                case 154:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = 0;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = 0;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = 0;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -15;
                        bodyOffsetY2 = -3;
                    }
                    return 3 * 495 + 2;
                // defBonus 156 returns 3 * 502 + 1 = 1507; its id-485 X of -4 is one lower than
                // the -3 that defBonus 29 and 32 use, and id 524 gets (-10, -7).
                case 156:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 1;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 1;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -4;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -10;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 502 + 1;
                // defBonus 157 starts a run, through 183, where ids 443 and 523 get (4, -4), 485
                // (-1, -4) and 524 (-8, -7); this key returns 3 * 604 + 0 = 1812.
                case 157:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 604 + 0;
                // defBonus 173 returns 3 * 612 + 2 = 1838 with the defBonus 157 offsets, four
                // above the normal table's 1834.
                case 173:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 3 * 612 + 2;
                // From here on the index is written as a plain literal; 1959 for defBonus 180 is
                // four above the 1955 the normal table returns for the same key.
                case 180:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 1959;
                // defBonus 183 returns 1987, again four above the normal table's 1983, and still
                // uses the defBonus 157 offsets.
                case 183:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 4;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -8;
                        bodyOffsetY2 = -7;
                    }
                    return 1987;
                // defBonus 186 and 189 share one offset set, with id 524 at (-14, -5), but return
                // different indices, 2117 and 2144; the normal table returns 2135 for both keys.
                case 186:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = -2;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = -2;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -6;
                        bodyOffsetY2 = -2;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -14;
                        bodyOffsetY2 = -5;
                    }
                    return 2117;
                // defBonus 189 returns 2144, nine above the normal table's 2135, with the same
                // offsets as 186.
                case 189:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = -2;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = -3;
                        bodyOffsetY2 = -2;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -6;
                        bodyOffsetY2 = -2;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -14;
                        bodyOffsetY2 = -5;
                    }
                    return 2144;
                // defBonus 197, 199 and 206 use one offset set and differ only in index; 197
                // returns 2342, five above the normal table's 2337.
                case 197:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -5;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -10;
                        bodyOffsetY2 = -6;
                    }
                    return 2342;
                // defBonus 199 returns 2373, ten above the normal table's 2363 for this key.
                case 199:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -5;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -10;
                        bodyOffsetY2 = -6;
                    }
                    return 2373;
                // defBonus 206 returns 2459, three above the normal table's 2456, and is the
                // highest index any table in the method returns.
                case 206:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = -1;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 485) {
                        bodyOffsetX2 = -5;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -10;
                        bodyOffsetY2 = -6;
                    }
                    return 2459;
                // Any defBonus without its own case, such as 0, 2 or a negative value, lands here
                // and returns 13, the same index as defBonus 1.
                default:
                    if (quickSlots[4].item.id == 443) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 523) {
                        bodyOffsetX2 = 3;
                        bodyOffsetY2 = -3;
                    } else if (quickSlots[4].item.id == 485) {
                        // Id 485 gets an X of 0 only in this branch; every listed key of this
                        // table gives it a negative X.
                        bodyOffsetX2 = 0;
                        bodyOffsetY2 = -4;
                    } else if (quickSlots[4].item.id == 524) {
                        bodyOffsetX2 = -7;
                        bodyOffsetY2 = -6;
                    }
                    return 3 * 4 + 1;
            }
        } else {
            // Reached only when state is not 3; the flag then chooses between the normal table
            // below and the reversed table, which repeats the state-3 table.
            if (!reversed) {
                switch (defBonus) {
                    // In the normal table defBonus 1 gives id 485 (0, 0), so that item gets no
                    // offset at all for this key, and the index is 3 * 3 + 0 = 9.
                    case 1:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        // Returns 9, matching the default branch below, whose offsets are also the
                        // same as this case's for all four ids.
                        return 3 * 3 + 0;
                    // defBonus 3 is the only key in the normal table that gives ids 443 and 523 a
                    // Y of -3; every other key here uses -2 or above.
                    case 3:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            // 0 - 1 evaluates to -1, so id 485 ends at (0, -1) for this key.
                            bodyOffsetY2 = 0 - 1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -3;
                        }
                        // 3 * 13 + 2 is 41, four below the state-3 table's 45 for the same key.
                        return 3 * 13 + 2;
                    // defBonus 5 through 22 share one offset set in this table, ids 443 and 523 at
                    // (0, -2), 485 at (-1, -1), 524 at (-6, -2); only the index changes, here 3 *
                    // 23 + 1 = 70.
                    case 5:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 23 + 1;
                    // defBonus 7 keeps the defBonus 5 offsets and returns 3 * 32 + 1 = 97.
                    case 7:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 32 + 1;
                    // defBonus 10 keeps the defBonus 5 offsets and returns 3 * 44 + 1 = 133.
                    case 10:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 44 + 1;
                    // defBonus 18 returns 3 * 123 + 0 = 369, four more than the state-3 table's
                    // 365 for the same key.
                    case 18:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 123 + 0;
                    // defBonus 20 returns 3 * 131 + 2 = 395 with the defBonus 5 offsets.
                    case 20:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 131 + 2;
                    // defBonus 22 returns 3 * 140 + 1 = 421 and is the last key using the defBonus
                    // 5 offsets.
                    case 22:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 140 + 1;
                    // From defBonus 29 the id-485 X becomes 0 instead of -1, the only change from
                    // the 5-to-22 set; the index is 3 * 156 + 0 = 468.
                    case 29:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 156 + 0;
                    // defBonus 32 keeps the defBonus 29 offsets and returns 3 * 167 + 1 = 502.
                    case 32:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 167 + 1;
                    // From defBonus 34 through 94 the id-524 X rises from -6 to -5 while the other
                    // ids stay as for 29; this key returns 3 * 180 + 0 = 540.
                    case 34:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 180 + 0;
                    // defBonus 36 keeps the defBonus 34 offsets and returns 3 * 185 + 0 = 555.
                    case 36:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 185 + 0;
                    // defBonus 38 keeps the defBonus 34 offsets and returns 3 * 264 + 2 = 794.
                    case 38:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 264 + 2;
                    // defBonus 42 keeps the defBonus 34 offsets and returns 3 * 322 + 0 = 966.
                    case 42:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 322 + 0;
                    // defBonus 94 is the last key with the defBonus 34 offsets and returns 3 * 379
                    // + 2 = 1139.
                    case 94:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 379 + 2;
                    // Apart from 197 to 206, defBonus 141 is the only key in the normal table with
                    // a negative X for ids 443 and 523; it returns 3 * 447 + 2 = 1343.
                    case 141:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -7;
                            bodyOffsetY2 = -1;
                        }
                        return 3 * 447 + 2;
                    // defBonus 154 gives ids 443 and 523 (0, 0) and id 485 a positive Y of 1; the
                    // index is 3 * 493 + 0 = 1479.
                    case 154:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = 1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -1;
                        }
                        return 3 * 493 + 0;
                    // defBonus 156 gives ids 443 and 523 an X of 3, the largest in this table, and
                    // id 485 a Y of 2; the index is 3 * 500 + 2 = 1502.
                    case 156:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = 2;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        }
                        return 3 * 500 + 2;
                    // defBonus 157 through 183 share one set, ids 443 and 523 at (0, -1), 485 at
                    // (-1, -1), 524 at (-6, -2); this key returns 3 * 602 + 2 = 1808.
                    case 157:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 602 + 2;
                    // defBonus 173 keeps the defBonus 157 offsets and returns 3 * 611 + 1 = 1834.
                    case 173:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 611 + 1;
                    // defBonus 180 keeps the defBonus 157 offsets and returns 3 * 651 + 2 = 1955.
                    case 180:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 651 + 2;
                    // defBonus 183 keeps the defBonus 157 offsets and returns 3 * 661 + 0 = 1983.
                    case 183:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 661 + 0;
                    // defBonus 186 and 189 share offsets, with id 485 at (-2, -1) and id 524 at
                    // (-8, -2), while ids 443 and 523 keep (0, -1).
                    case 186:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -2;
                        }
                        // 3 * 711 + 2 is 2135.
                        return 3 * 711 + 2;
                    // defBonus 189 has the same offsets as 186 in this table.
                    case 189:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -2;
                        }
                        // Also 2135, the value 186 returns, whereas the state-3 table returns 2144
                        // for this key.
                        return 3 * 711 + 2;
                    // defBonus 197 through 206 give ids 443 and 523 (-3, 0) and id 485 (-4, 0); id
                    // 524 is (-5, -1) for 197 and 199 but (-9, -1) for 206.
                    case 197:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -4;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -1;
                        }
                        // 3 * 779 + 0 is 2337.
                        return 3 * 779 + 0;
                    case 199:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -4;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -1;
                        }
                        // 3 * 787 + 2 is 2363.
                        return 3 * 787 + 2;
                    case 206:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -4;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -1;
                        }
                        // 3 * 818 + 2 is 2456, the largest index the normal table returns.
                        return 3 * 818 + 2;
                    // Unlisted defBonus values, including 0 and negatives, come here and get the
                    // same offsets and index 9 as defBonus 1.
                    default:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 2;
                            bodyOffsetY2 = -1;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -2;
                        }
                        return 3 * 3 + 0;
                }
            } else {
                // Every entry in this table, offsets and index alike, matches the state-3 table
                // above, so changing one table without the other makes a reversed avatar differ
                // from a state-3 one.
                switch (defBonus) {
                    // With reversed set and defBonus 1, id 524 yields (-8, -6) instead of the
                    // normal table's (-5, -2), and the index is 13 instead of 9.
                    case 1:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;

                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;

                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -6;
                        }
                        return 3 * 4 + 1;
                    // With reversed set and defBonus 3, id 443 yields (4, -4) instead of the
                    // normal table's (0, -3), and the index is 45 instead of 41.
                    case 3:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -6;
                        }
                        return 3 * 15 + 0;
                    // With reversed set and defBonus 5, id 485 yields (-1, -4) instead of the
                    // normal table's (-1, -1), and the index is 73 instead of 70.
                    case 5:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 24 + 1;
                    // With reversed set and defBonus 7, id 524 yields (-9, -7) instead of the
                    // normal table's (-6, -2), and the index is 101 instead of 97.
                    case 7:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 33 + 2;
                    // With reversed set and defBonus 10, id 443 yields (4, -3) instead of the
                    // normal table's (0, -2), and the index is 3 * 45 + 2 = 137 instead of 133.
                    case 10:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 45 + 2;
                    // defBonus 18 returns 365 here but 369 when reversed is false, so setting the
                    // flag can lower the index as well as raise it.
                    case 18:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 121 + 2;
                    // With reversed set and defBonus 20, id 485 yields (-1, -4) instead of (-1,
                    // -1), and the index is 391 instead of the normal table's 395.
                    case 20:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 130 + 1;
                    // With reversed set and defBonus 22, id 524 yields (-9, -7) instead of (-6,
                    // -2), and the index is 417 instead of 421.
                    case 22:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 139 + 0;
                    // With reversed set and defBonus 29, id 443 yields (1, -3) instead of the
                    // normal table's (0, -2), and the index is 472 instead of 468.
                    case 29:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 1;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 1;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -11;
                            bodyOffsetY2 = -6;
                        }
                        return 3 * 157 + 1;
                    // With reversed set and defBonus 32, id 485 yields (-3, -3) instead of (0,
                    // -1), and the index is 506 instead of 502.
                    case 32:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 1;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 1;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -11;
                            bodyOffsetY2 = -6;
                        }
                        return 3 * 168 + 2;
                    // With reversed set and defBonus 34, id 524 yields (-8, -7) instead of (-5,
                    // -2), and the index is 531, nine below the normal table's 540.
                    case 34:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 177 + 0;
                    // With reversed set and defBonus 36, id 443 yields (3, -3) instead of (0, -2),
                    // and the index is 559 instead of 555.
                    case 36:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 186 + 1;
                    // With reversed set and defBonus 38, id 485 yields (-1, -4) instead of (0,
                    // -1), and the index is 798 instead of 794.
                    case 38:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 266 + 0;
                    // With reversed set and defBonus 42, id 524 yields (-8, -7) instead of (-5,
                    // -2), and the index is 970 instead of 966.
                    case 42:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 323 + 1;
                    // With reversed set and defBonus 94, id 443 keeps an X of 0 but its Y is -4
                    // instead of -2, and the index is 1142 instead of 1139.
                    case 94:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -12;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 380 + 2;
                    // With reversed set and defBonus 141, id 443 yields (3, -4) instead of the
                    // normal table's (-2, -1), and the index is 1348 instead of 1343.
                    case 141:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -9;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 449 + 1;
                    // With reversed set and defBonus 154, id 524 yields (-15, -3) against (-3, -1)
                    // when the flag is false, a difference of 12 in X for the same key; the index
                    // is 1487.
                    case 154:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = 0;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -15;
                            bodyOffsetY2 = -3;
                        }
                        return 3 * 495 + 2;
                    // With reversed set and defBonus 156, id 485 yields (-4, -3) instead of the
                    // normal table's (0, 2), and the index is 1507 instead of 1502.
                    case 156:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 1;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 1;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -4;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -10;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 502 + 1;
                    // With reversed set and defBonus 157, id 443 yields (4, -4) instead of (0,
                    // -1), and the index is 1812 instead of 1808.
                    case 157:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 604 + 0;
                    // With reversed set and defBonus 173, id 524 yields (-8, -7) instead of (-6,
                    // -2), and the index is 1838 instead of 1834.
                    case 173:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 3 * 612 + 2;
                    // With reversed set and defBonus 180 the index is 1959, four above the normal
                    // table's 1955, with the defBonus 157 offsets.
                    case 180:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 1959;
                    // With reversed set and defBonus 183, id 485 yields (-1, -4) instead of (-1,
                    // -1), and the index is 1987 instead of 1983.
                    case 183:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 4;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -8;
                            bodyOffsetY2 = -7;
                        }
                        return 1987;
                    // With reversed set and defBonus 186, id 524 yields (-14, -5) instead of (-8,
                    // -2), and the index is 2117 instead of 2135.
                    case 186:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -14;
                            bodyOffsetY2 = -5;
                        }
                        return 2117;
                    // With reversed set, defBonus 189 returns 2144 rather than the 2117 of
                    // defBonus 186, although both keys share one offset set.
                    case 189:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -3;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -6;
                            bodyOffsetY2 = -2;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -14;
                            bodyOffsetY2 = -5;
                        }
                        return 2144;
                    // With reversed set and defBonus 197, id 443 yields (-1, -4) instead of the
                    // normal table's (-3, 0), and the index is 2342 instead of 2337.
                    case 197:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -10;
                            bodyOffsetY2 = -6;
                        }
                        return 2342;
                    // With reversed set and defBonus 199, id 485 yields (-5, -4) instead of (-4,
                    // 0), and the index is 2373 instead of 2363.
                    case 199:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -10;
                            bodyOffsetY2 = -6;
                        }
                        return 2373;
                    // With reversed set and defBonus 206, id 524 yields (-10, -6) instead of (-9,
                    // -1), and the index is 2459 instead of 2456.
                    case 206:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = -1;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = -5;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -10;
                            bodyOffsetY2 = -6;
                        }
                        return 2459;
                    // Unlisted keys return 13 here instead of the normal table's 9, and id 485
                    // gets (0, -4) instead of (0, 0), as in the state-3 default.
                    default:
                        if (quickSlots[4].item.id == 443) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 523) {
                            bodyOffsetX2 = 3;
                            bodyOffsetY2 = -3;
                        } else if (quickSlots[4].item.id == 485) {
                            bodyOffsetX2 = 0;
                            bodyOffsetY2 = -4;
                        } else if (quickSlots[4].item.id == 524) {
                            bodyOffsetX2 = -7;
                            bodyOffsetY2 = -6;
                        }
                        return 3 * 4 + 1;
                }
            }
        }
    }
}
