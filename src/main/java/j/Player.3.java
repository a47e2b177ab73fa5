/*
 * Computes a code from a Player's kind and stores two small signed offsets, adjustA and adjustB,
 * that depend on state, the reversed flag, kind and the item code in the fifth quick slot.
 * lookupCode tests state 3 first, then the reversed flag. In each of its three branches it
 * switches on kind, assigns base offsets, shifts them by the slot item and returns. A given kind
 * returns the same code in all three branches; only the offsets differ. The offsets are written to
 * private fields rather than returned, so only code in this class can read them after a call.
 */
package j;

/**
 * Adds to Entity the fields lookupCode uses. state, reversed and kind pick a branch and a case,
 * quickSlots[4] supplies the item code that shifts the offsets, and adjustA and adjustB receive
 * the result.
 */
public class Player extends Entity
{
    /**
     * Starts at 5. lookupCode compares it only with 3, so the starting value and every value other
     * than 3 go on to the reversed test.
     */
    public int state = 5;

    public int headFrame;

    /**
     * False on a new Player, and being private it can change only through this class. So a Player
     * whose state is not 3 gets the non-reversed offsets unless this class sets the flag. When
     * state is 3 the flag is not read.
     */
    private boolean reversed;

    /**
     * Holds five null entries after construction. lookupCode reads quickSlots[4].item.code on
     * every path, so index 4 must hold a Slot whose item is set before the call, or a
     * NullPointerException is thrown. lookupCode does not read indexes 0 to 3.
     */
    public Slot[] quickSlots = new Slot[5];
    /**
     * Selects the case in each switch. A kind with no case of its own, such as 0 or 1, takes the
     * default branch, which returns 33 just as kind 2 does. Under state 3 the default and kind 2
     * offsets differ: 2 and -5 against 0 and -3.
     */
    public short kind;
    /**
     * First offset, written only by lookupCode. Base values run from -7 to 3, and item code 524
     * lowers them by 5 or 7, so a call leaves a value between -12 and 3. For example, kind 162
     * under state 3 with item 524 gives -5 - 7 = -12.
     */
    private int adjustA = 0;
    /**
     * Second offset, written only by lookupCode. Bases run from -5 to 0, item 485 adds 1 and item
     * 524 subtracts 1, so the stored value lies between -6 and 1. For example, the state-3 default
     * with item 524 gives -5 - 1 = -6.
     */
    private int adjustB = 0;


    /**
     * Returns a code that depends only on kind, and as a side effect stores offsets that also
     * depend on state, reversed and the slot-4 item code. All three switches have the same shape:
     * assign both bases, apply the item shift, return. Each switch has a default that returns, so
     * control never reaches the end. No case reads the previous offsets, because both are assigned
     * before any shift.
     */
    private int lookupCode()
    {
        // Picks a code from state, the reversed flag and kind; sets both offsets, shifted by the item in slot 4
        adjustB = 0;
        // Both offsets are zeroed here, but every case below assigns both again before shifting
        // them. What remains after the call therefore comes entirely from the branch and case
        // taken.
        adjustA = 0;
        // State 3 is tested before the flag, so a reversed Player in state 3 still gets these
        // offsets. For every kind except 2 they equal the reversed switch's offsets; kind 2 gets 0
        // and -3 here but 2 and -5 there.
        if(state == 3)
        {
            // kind is a short and is widened to int for the switch. Every case ends in a return,
            // so nothing falls through and the order of the cases does not change any result.
            switch(kind)
            {
                // Catches every kind without its own case, from base 2 and -5. With item 485 the
                // result is 0 and -4. With 524 it is -5 and -6. With 443, 523 or any other code it
                // stays 2 and -5.
                default:
                    adjustA = 2;
                    adjustB = -5;
                    // The else binds to the inner if. Codes 443 and 523 keep the base. Code 485
                    // subtracts 2 from adjustA and adds 1 to adjustB. Code 524 subtracts 7 and 1.
                    // Any other code also keeps the base. The same rule appears in every case of
                    // this switch and of the reversed switch.
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 33;

                // Kind 2 returns 33 like the default but starts from 0 and -3 in this branch. Item
                // 524 therefore yields -7 and -4 rather than the default's -5 and -6.
                case 2:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 33;

                // Kind 11 starts at 0 and -3 and returns 147. With item 485 that becomes -2 and
                // -2; with 524 it becomes -7 and -4.
                case 11:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 147;

                // Kinds 23 and 24 share base 1 and -4 but return different codes, 427 and 430.
                // Item 524 turns the base into -6 and -5.
                case 23:
                    adjustA = 1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 427;

                // Same offsets as kind 23, so only the returned 430 tells the two apart. Item 485
                // gives -1 and -3.
                case 24:
                    adjustA = 1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 430;

                // Kind 25 has the largest first base in this branch, 3, shared with kinds 140,
                // 161, 179 and 182. With item 524 adjustA falls to -4 and adjustB to -5. With 485
                // they become 1 and -3.
                case 25:
                    adjustA = 3;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 433;

                // Kinds 26, 27 and 28 all start at 0 and -3 and return 436, 439 and 442. Item 485
                // shifts each of them to -2 and -2.
                case 26:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 436;

                // Same base as kind 26. With item 524 the offsets end at -7 and -4, and the code
                // is 439.
                case 27:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 439;

                // Same base as 26 and 27. With item 443 or 523 the result is unshifted, 0 and -3,
                // with code 442.
                case 28:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 442;

                // Kind 112 returns 148, yet its base of 1 and -4 differs from kind 11's 0 and -3.
                // Item 485 gives -1 and -3.
                case 112:
                    adjustA = 1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 148;
                // Kind 113 starts at -1 and -3. With item 524 the offsets become -8 and -4; with
                // 485 they become -3 and -2.
                case 113:
                    adjustA = -1;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 443;
                // Kind 124 has the same base as kind 23, 1 and -4, and returns 1235. A slot code
                // of 0, or any other code not tested here, leaves the base as it is.
                case 124:
                    adjustA = 1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1235;
                // Kind 125 matches kind 113's base of -1 and -3 and returns 1237. Item 524 gives
                // -8 and -4.
                case 125:
                    adjustA = -1;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1237;
                // Kinds 126 and 127 differ from kind 125 only in adjustB, -4 instead of -3. With
                // item 485, kind 126 ends at -3 and -3.
                case 126:
                    adjustA = -1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1255;
                // Same base as kind 126, returning 1257. Item 524 gives -8 and -5.
                case 127:
                    adjustA = -1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1257;
                // Kinds 137 and 138 start at 0 and -3 and return 1309 and 1311. Item 485 yields -2
                // and -2.
                case 137:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1309;
                // Same as kind 137 apart from the code, 1311. With item 524 the offsets are -7 and
                // -4.
                case 138:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1311;
                // Kind 139 shares the default's base, 2 and -5, which has the lowest adjustB base
                // of this branch. With item 524 adjustB reaches -6, the lowest value the method
                // can store, and adjustA becomes -5.
                case 139:
                    adjustA = 2;
                    adjustB = -5;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1315;
                // Kind 140 returns 1313, lower than kind 139's 1315, so codes do not rise with
                // kind. Its base of 3 and -4 becomes 1 and -3 with item 485.
                case 140:
                    adjustA = 3;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1313;
                // Kind 146 starts at 1 and -3 and returns 1416. Item 524 gives -6 and -4.
                case 146:
                    adjustA = 1;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1416;
                // Kinds 147, 149 and 151 share base -2 and -4. For kind 147, item 485 gives -4 and
                // -3 and item 524 gives -9 and -5.
                case 147:
                    adjustA = -2;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1418;
                // Kinds 148 and 150 share base 0 and -4. With item 524, kind 148 ends at -7 and -5
                // and returns 1422.
                case 148:
                    adjustA = 0;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1422;
                // Same base as kind 147, returning 1424. Any slot code other than 485 or 524
                // leaves -2 and -4.
                case 149:
                    adjustA = -2;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1424;
                // Same base as kind 148, but returns 1441, which is higher than kind 151's 1439.
                // Item 485 gives -2 and -3.
                case 150:
                    adjustA = 0;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1441;
                // Returns 1439 from base -2 and -4. Item 524 gives -9 and -5.
                case 151:
                    adjustA = -2;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1439;
                // Kind 152 starts at 1 and -4 and returns 1447. Item 485 gives -1 and -3.
                case 152:
                    adjustA = 1;
                    adjustB = -4;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1447;
                // Kind 153 starts at 0 and -3 and returns 1445, two below kind 152's code. Item
                // 524 gives -7 and -4.
                case 153:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1445;
                // Kind 158 starts at -2 and -3 and returns 1585. Item 485 gives -4 and -2.
                case 158:
                    adjustA = -2;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1585;
                // Kind 159 starts at 0 and -3 and returns 1589. With item 524 the offsets are -7
                // and -4.
                case 159:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1589;
                // Kind 160 has the highest adjustB base in this branch, -2, shared with kinds 163
                // and 212. Item 485 raises adjustB to -1 and lowers adjustA from 2 to 0.
                case 160:
                    adjustA = 2;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1587;
                // Kinds 161, 179 and 182 share base 3 and -3. Item 524 gives -4 and -4 for each,
                // so only the returned code, here 1595, tells them apart.
                case 161:
                    adjustA = 3;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1595;
                // Kind 162 has the lowest adjustA base in this branch, -5. With item 524 it
                // reaches -12, the lowest value this branch can store, and adjustB becomes -4.
                case 162:
                    adjustA = -5;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1597;
                // Kind 163 starts at -3 and -2 and returns 1604. Item 485 gives -5 and -1.
                case 163:
                    adjustA = -3;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1604;
                // Same base as kind 161, returning 1978. Item 485 gives 1 and -2.
                case 179:
                    adjustA = 3;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 1978;
                // Same base as kinds 161 and 179, returning 2006. Any slot code other than 485 or
                // 524 leaves 3 and -3.
                case 182:
                    adjustA = 3;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2006;
                // Kind 185 starts at -4 and -3 and returns 2129. Item 524 gives -11 and -4.
                case 185:
                    adjustA = -4;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2129;
                // Kinds 188, 205 and 213 start at 0 and -3, like kinds 11 and 26. Kind 188 returns
                // 2156, and item 485 gives -2 and -2.
                case 188:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2156;
                // Returns 2451 from base 0 and -3. Item 524 gives -7 and -4.
                case 205:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2451;
                // Kind 210 pairs the lowest adjustB base, -5, with adjustA 0. Item 485 gives -2
                // and -4; item 524 gives -7 and -6.
                case 210:
                    adjustA = 0;
                    adjustB = -5;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2519;
                // Kind 211 starts at -1 and -3 and returns 2521. Item 485 gives -3 and -2.
                case 211:
                    adjustA = -1;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2521;
                // Kind 212 starts at -2 and -2 and returns 2523. Item 524 gives -9 and -3.
                case 212:
                    adjustA = -2;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2523;
                // Returns 2525 from base 0 and -3, the same as kinds 188 and 205. Item 485 gives
                // -2 and -2.
                case 213:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2525;
                // Kind 214 starts at 1 and -3 and returns 2526, one above kind 213's code. Item
                // 524 gives -6 and -4.
                case 214:
                    adjustA = 1;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                      {
                          adjustA -= 2;
                          adjustB++;
                      } else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 7;
                          adjustB--;
                      }
                    return 2526;
            }
        }
        // Reached only when state is not 3. A false flag, which a new Player starts with, selects
        // this switch. A true flag skips to the final switch.
        if(!reversed)
        {
            // The bases here differ from the state-3 switch, and so does the item shift. For
            // example, kind 23 gets -1 and -2 here against 1 and -4 under state 3.
            switch(kind)
            {
                // Default base -1 and -3, identical to kind 2 in this switch, so kinds without a
                // case and kind 2 give the same code and offsets here. With item 524 the result is
                // -6 and -4.
                default:
                    adjustA = -1;
                    adjustB = -3;
                    // Here item 485 only adds 1 to adjustB and leaves adjustA alone, while 524
                    // subtracts 5 from adjustA and 1 from adjustB. Codes 443, 523 and any other
                    // value keep the base. Every case of this switch applies this smaller shift.
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 33;

                // Kind 2 repeats the default exactly. With item 485 it ends at -1 and -2 and still
                // returns 33.
                case 2:
                    adjustA = -1;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 33;

                // Kind 11 starts at -2 and -1 here, compared with 0 and -3 under state 3. Item 524
                // gives -7 and -2.
                case 11:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 147;

                // Kinds 23 and 24 share base -1 and -2. Item 485 gives -1 and -1; adjustA is
                // unchanged because this branch's 485 shift touches only adjustB.
                case 23:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 427;

                // Same base as kind 23, returning 430. Item 524 gives -6 and -3.
                case 24:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 430;

                // Kind 25 starts at 1 and -2, the highest adjustA base in this switch, shared with
                // kinds 140, 161, 179 and 182. Item 524 gives -4 and -3.
                case 25:
                    adjustA = 1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 433;

                // Kinds 26, 27 and 28 share base -2 and -1 in this branch. Item 485 raises adjustB
                // to 0 and leaves adjustA at -2.
                case 26:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 436;

                // Same base as kind 26, returning 439. Item 524 gives -7 and -2.
                case 27:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 439;

                // Same base as kinds 26 and 27, returning 442. Slot codes other than 485 and 524
                // leave -2 and -1.
                case 28:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 442;

                // Kind 112 starts at -1 and -2 and returns 148. Item 485 gives -1 and -1.
                case 112:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 148;
                // Kind 113 starts at -3 and -1. Item 524 gives -8 and -2; item 485 gives -3 and 0.
                case 113:
                    adjustA = -3;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 443;
                // Kinds 124, 125 and 126 all start at -1 and -2 here, although under state 3 their
                // bases differ. Item 524 gives -6 and -3.
                case 124:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1235;
                // Same base as kind 124, returning 1237. Item 485 gives -1 and -1.
                case 125:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1237;
                // Same base as kinds 124 and 125, returning 1255. Any slot code other than 485 or
                // 524 leaves -1 and -2.
                case 126:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1255;
                // Kind 127 starts at -3 and -2, two lower in adjustA than kind 126. Item 524 gives
                // -8 and -3.
                case 127:
                    adjustA = -3;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1257;
                // Kinds 137 and 138 start at -2 and -1. Item 485 gives -2 and 0.
                case 137:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1309;
                // Same base as kind 137, returning 1311. Item 524 gives -7 and -2.
                case 138:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1311;
                // Kind 139 starts at 0 and -3. That -3 is the lowest adjustB base in this switch,
                // shared with the default and kinds 2 and 210. Item 524 gives -5 and -4.
                case 139:
                    adjustA = 0;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1315;
                // Kind 140 starts at 1 and -2 and returns 1313. Item 485 gives 1 and -1.
                case 140:
                    adjustA = 1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1313;
                // Kind 146 starts at -1 and -1 and returns 1416. Item 524 gives -6 and -2.
                case 146:
                    adjustA = -1;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1416;
                // Kinds 147, 149 and 151 share base -4 and -2 here. Item 485 gives -4 and -1; item
                // 524 gives -9 and -3.
                case 147:
                    adjustA = -4;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1418;
                // Kinds 148 and 150 share base -2 and -2. Kind 148 returns 1422, and item 524
                // gives -7 and -3.
                case 148:
                    adjustA = -2;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1422;
                // Same base as kind 147, returning 1424. Slot codes other than 485 and 524 leave
                // -4 and -2.
                case 149:
                    adjustA = -4;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1424;
                // Same base as kind 148, returning 1441. Item 485 gives -2 and -1.
                case 150:
                    adjustA = -2;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1441;
                // Same base as kinds 147 and 149, returning 1439. Item 524 gives -9 and -3.
                case 151:
                    adjustA = -4;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1439;
                // Kind 152 starts at -1 and -2 and returns 1447. Item 485 gives -1 and -1.
                case 152:
                    adjustA = -1;
                    adjustB = -2;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1447;
                // Kind 153 starts at -2 and -1 and returns 1445. Item 524 gives -7 and -2.
                case 153:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1445;
                // Kind 158 starts at -4 and -1 and returns 1585. Item 485 gives -4 and 0.
                case 158:
                    adjustA = -4;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1585;
                // Kind 159 starts at -2 and -1. Item 524 gives -7 and -2.
                case 159:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1589;
                // Kind 160 is the only case in this switch with both bases zero. Item 485 gives 0
                // and 1, the highest adjustB any branch stores.
                case 160:
                    adjustA = 0;
                    adjustB = 0;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1587;
                // Kinds 161, 179 and 182 share base 1 and -1 here. Item 524 gives -4 and -2.
                case 161:
                    adjustA = 1;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1595;
                // Kind 162 starts at -7, the lowest adjustA base in any branch. Item 524 takes
                // adjustA to -12 and adjustB to -2.
                case 162:
                    adjustA = -7;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1597;
                // Kind 163 starts at -5 and 0. Item 485 gives -5 and 1.
                case 163:
                    adjustA = -5;
                    adjustB = 0;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1604;
                // Same base as kind 161, returning 1978. Item 485 gives 1 and 0.
                case 179:
                    adjustA = 1;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 1978;
                // Same base as kinds 161 and 179, returning 2006. Slot codes other than 485 and
                // 524 leave 1 and -1.
                case 182:
                    adjustA = 1;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2006;
                // Kind 185 starts at -6 and -1. Item 524 gives -11 and -2.
                case 185:
                    adjustA = -6;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2129;
                // Kinds 188 and 205 start at -2 and -1. Kind 188 returns 2156, and item 485 gives
                // -2 and 0.
                case 188:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2156;
                // Same base as kind 188, returning 2451. Item 524 gives -7 and -2.
                case 205:
                    adjustA = -2;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2451;
                // Kind 210 starts at -2 and -3 and returns 2519. Item 524 gives -7 and -4.
                case 210:
                    adjustA = -2;
                    adjustB = -3;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2519;
                // Kind 211 starts at -3 and -1. Item 485 gives -3 and 0.
                case 211:
                    adjustA = -3;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2521;
                // Kind 212 starts at -4 and 0. Item 524 gives -9 and -1.
                case 212:
                    adjustA = -4;
                    adjustB = 0;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2523;
                // Kind 213 starts at 0 and -1 here, unlike kinds 188 and 205, which it matches
                // under state 3. Item 485 gives 0 and 0.
                case 213:
                    adjustA = 0;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2525;
                // Kind 214 starts at -1 and -1 and returns 2526. Item 524 gives -6 and -2.
                case 214:
                    adjustA = -1;
                    adjustB = -1;
                    if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                      if(quickSlots[4].item.code == 485)
                          adjustB++;
                      else
                      if(quickSlots[4].item.code == 524)
                      {
                          adjustA -= 5;
                          adjustB--;
                      }
                    return 2526;
            }
        }
        // Reached only when state is not 3 and reversed is true. Apart from kind 2, whose base
        // here is 2 and -5, each case uses the same bases and item shift as the state-3 switch. A
        // reversed Player and a state-3 Player therefore get equal offsets for every other kind.
        switch(kind)
        {
            // Default base 2 and -5, which here equals kind 2's. With item 485 the result is 0 and
            // -4.
            default:
                adjustA = 2;
                adjustB = -5;
                // Same rule as the state-3 switch. Code 485 subtracts 2 from adjustA and adds 1 to
                // adjustB, 524 subtracts 7 and 1, and 443, 523 or any other code keeps the base.
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 33;

            // Kind 2 is the one case whose offsets differ from the state-3 switch: 2 and -5 here
            // against 0 and -3 there. With item 524 it ends at -5 and -6.
            case 2:
                adjustA = 2;
                adjustB = -5;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 33;

            // Kind 11 starts at 0 and -3 and returns 147, as under state 3. Item 524 gives -7 and
            // -4.
            case 11:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 147;

            // Kinds 23 and 24 start at 1 and -4. With item 485 the result is -1 and -3.
            case 23:
                adjustA = 1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 427;

            // Same base as kind 23, returning 430. With item 524 the result is -6 and -5.
            case 24:
                adjustA = 1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 430;

            // Kind 25 starts at 3 and -4. Unshifted codes leave it there, and item 485 gives 1 and
            // -3.
            case 25:
                adjustA = 3;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 433;

            // Kinds 26, 27 and 28 start at 0 and -3. Item 524 gives -7 and -4.
            case 26:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 436;

            // Same base as kind 26, returning 439. Item 485 gives -2 and -2.
            case 27:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 439;

            // Same base as kinds 26 and 27, returning 442. A slot code of 443 leaves 0 and -3.
            case 28:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 442;

            // Kind 112 starts at 1 and -4 and returns 148. Item 524 gives -6 and -5.
            case 112:
                adjustA = 1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 148;
            // Kind 113 starts at -1 and -3. Item 485 gives -3 and -2.
            case 113:
                adjustA = -1;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 443;
            // Kind 124 starts at 1 and -4 and returns 1235. Item 524 gives -6 and -5.
            case 124:
                adjustA = 1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1235;
            // Kind 125 starts at -1 and -3. Item 524 gives -8 and -4.
            case 125:
                adjustA = -1;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1237;
            // Kinds 126 and 127 start at -1 and -4. Item 485 gives -3 and -3.
            case 126:
                adjustA = -1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1255;
            // Same base as kind 126, returning 1257. Item 524 gives -8 and -5.
            case 127:
                adjustA = -1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1257;
            // Kinds 137 and 138 start at 0 and -3. Item 485 gives -2 and -2.
            case 137:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1309;
            // Same base as kind 137, returning 1311. Item 524 gives -7 and -4.
            case 138:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1311;
            // Kind 139 matches the default and kind 2 in this switch, 2 and -5, but returns 1315
            // rather than 33. Item 524 gives -5 and -6.
            case 139:
                adjustA = 2;
                adjustB = -5;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1315;
            // Kind 140 starts at 3 and -4 and returns 1313. Item 485 gives 1 and -3.
            case 140:
                adjustA = 3;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1313;
            // Kind 146 starts at 1 and -3. Item 524 gives -6 and -4.
            case 146:
                adjustA = 1;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1416;
            // Kinds 147, 149 and 151 start at -2 and -4. Item 485 gives -4 and -3.
            case 147:
                adjustA = -2;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1418;
            // Kinds 148 and 150 start at 0 and -4. Item 524 gives -7 and -5.
            case 148:
                adjustA = 0;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1422;
            // Same base as kind 147, returning 1424. Item 524 gives -9 and -5.
            case 149:
                adjustA = -2;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1424;
            // Same base as kind 148, returning 1441. Item 485 gives -2 and -3.
            case 150:
                adjustA = 0;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1441;
            // Same base as kinds 147 and 149, returning 1439. Unshifted codes leave -2 and -4.
            case 151:
                adjustA = -2;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1439;
            // Kind 152 starts at 1 and -4. Item 524 gives -6 and -5.
            case 152:
                adjustA = 1;
                adjustB = -4;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1447;
            // Kind 153 starts at 0 and -3 and returns 1445. Item 485 gives -2 and -2.
            case 153:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1445;
            // Kind 158 starts at -2 and -3. Item 524 gives -9 and -4.
            case 158:
                adjustA = -2;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1585;
            // Kind 159 starts at 0 and -3. Item 485 gives -2 and -2.
            case 159:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1589;
            // Kind 160 starts at 2 and -2. Item 524 gives -5 and -3.
            case 160:
                adjustA = 2;
                adjustB = -2;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1587;
            // Kinds 161, 179 and 182 start at 3 and -3. Item 485 gives 1 and -2.
            case 161:
                adjustA = 3;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1595;
            // Kind 162 starts at -5 and -3. Item 485 gives -7 and -2; item 524 gives -12 and -4.
            case 162:
                adjustA = -5;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1597;
            // Kind 163 starts at -3 and -2. Item 524 gives -10 and -3.
            case 163:
                adjustA = -3;
                adjustB = -2;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1604;
            // Same base as kind 161, returning 1978. Item 524 gives -4 and -4.
            case 179:
                adjustA = 3;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 1978;
            // Same base as kinds 161 and 179, returning 2006. Unshifted codes leave 3 and -3.
            case 182:
                adjustA = 3;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2006;
            // Kind 185 starts at -4 and -3. Item 485 gives -6 and -2.
            case 185:
                adjustA = -4;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2129;
            // Kinds 188, 205 and 213 start at 0 and -3. Kind 188 returns 2156, and item 524 gives
            // -7 and -4.
            case 188:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2156;
            // Same base as kind 188, returning 2451. Item 485 gives -2 and -2.
            case 205:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2451;
            // Kind 210 starts at 0 and -5. Item 524 gives -7 and -6.
            case 210:
                adjustA = 0;
                adjustB = -5;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2519;
            // Kind 211 starts at -1 and -3. Item 524 gives -8 and -4.
            case 211:
                adjustA = -1;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2521;
            // Kind 212 starts at -2 and -2. Item 485 gives -4 and -1.
            case 212:
                adjustA = -2;
                adjustB = -2;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2523;
            // Same base as kinds 188 and 205, returning 2525. Unshifted codes leave 0 and -3.
            case 213:
                adjustA = 0;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2525;
            // Kind 214 starts at 1 and -3, and item 485 gives -1 and -2. This case and the default
            // both return, so the method cannot reach its closing brace.
            case 214:
                adjustA = 1;
                adjustB = -3;
                if(quickSlots[4].item.code != 443 && quickSlots[4].item.code != 523)
                  if(quickSlots[4].item.code == 485)
                  {
                      adjustA -= 2;
                      adjustB++;
                  } else
                  if(quickSlots[4].item.code == 524)
                  {
                      adjustA -= 7;
                      adjustB--;
                  }
                return 2526;
        }
    }

}
