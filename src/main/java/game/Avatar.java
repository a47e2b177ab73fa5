package game;

public class Avatar extends Entity {

	// Returns the frame code for the current category and sets the draw offsets,
	// shifted further by the item held in slot 4.
	private int selectCode() {
		// Three tables pick the offsets. State 3 comes first. If state is not 3, enraged chooses
		// between the calm table and the enraged table. Each table entry sets both offsets from
		// scratch, then applies the slot-4 shift. Because of that, no offset carries over from an
		// earlier call.
		effectY = 0;
		effectX = 0;
		// State 3 overrides enraged. An enraged avatar in state 3 still gets this table, so its
		// category 2 offsets are 0 and -3, not 2 and -5.
		if (state == 3) {
			// The code returned depends only on category. Every category returns the same code in
			// all three tables. State and enraged change only effectX and effectY. A new category
			// therefore needs its return value added identically to each table.
			switch (category) {
				case 2:
					// In this table category 2 has its own offsets, different from the default
					// below. In the other two tables category 2 and the default have equal
					// offsets. Removing this case would change category 2 in state 3 only.
					this.effectX = 0;
					this.effectY = -3;
					// Slot-4 shift, shared by the state-3 and enraged tables. Item 485 moves x by
					// -2 and y by +1. Item 524 moves x by -7 and y by -1. Items 443 and 523 leave
					// the base offsets alone, as does any other id. For example, in state 3 with
					// category 23 and item 524, x is 1 - 7 = -6 and y is -4 - 1 = -5, and the code
					// returned is 427. slots[4] and its item must both be set before this runs,
					// because nothing here checks for null.
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 33;
				case 11:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 147;
				case 23:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 427;
				case 24:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 430;
				case 25:
					this.effectX = 3;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 433;
				case 26:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 436;
				case 27:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 439;
				case 28:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 442;
				case 112:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							// Category 125 here is -1, -3. Calm category 125 is -1, -2, which
							// differs by one in y only. This is one of the entries that break the
							// usual shift of -2 in x and +2 in y between the enraged and calm
							// tables.
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 148;
				case 113:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 443;
				case 124:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1235;
				case 125:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						// This base and the ones for 163 and 212 give the smallest upward offset
						// in the state-3 table. With item 485, y becomes -2 + 1 = -1.
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1237;
				case 126:
					this.effectX = -1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1255;
				case 127:
					this.effectX = -1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1257;
				case 137:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1309;
				case 138:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1311;
				case 139:
					this.effectX = 2;
					this.effectY = -5;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1315;
				// Frame codes do not rise with category. Category 139 returns 1315 and 140 returns
				// 1313. The same swap appears in the pairs 150/151, 152/153 and 159/160. So the
				// codes cannot be computed from the category number and have to stay listed.
				case 140:
					this.effectX = 3;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1313;
				case 146:
					this.effectX = 1;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1416;
				case 147:
					this.effectX = -2;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1418;
				case 148:
					this.effectX = 0;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1422;
				case 149:
					this.effectX = -2;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1424;
				case 150:
					this.effectX = 0;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1441;
				case 151:
					this.effectX = -2;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1439;
				case 152:
					this.effectX = 1;
					this.effectY = -4;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1447;
				case 153:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1445;
				case 158:
					this.effectX = -2;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1585;
				case 159:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1589;
				case 160:
					this.effectX = 2;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1587;
				case 161:
					this.effectX = 3;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1595;
				case 162:
					// This is the lowest x base in the state-3 table. With item 524, x goes to -5
					// - 7 = -12. The highest x base here is 3 (categories 25, 140, 161, 179 and
					// 182), which item 485 brings down to 1.
					this.effectX = -5;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1597;
				case 163:
					this.effectX = -3;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1604;
				case 179:
					this.effectX = 3;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 1978;
				case 182:
					this.effectX = 3;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2006;
				case 185:
					this.effectX = -4;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2129;
				case 188:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2156;
				case 205:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2451;
				case 210:
					this.effectX = 0;
					// This base, together with 139 and the default, is the most negative y in the
					// state-3 table. Item 524 takes it to -6. Item 485 brings it up to -4.
					this.effectY = -5;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2519;
				case 211:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2521;
				case 212:
					this.effectX = -2;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2523;
				case 213:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2525;
				case 214:
					this.effectX = 1;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 2526;
				// Any category not listed, including negative short values, lands here. It gets
				// the same frame code as category 2 but the offsets of category 139. The highest
				// base y in this table is -2 (categories 160, 163 and 212) and the lowest is -5.
				// With the slot-4 shift, y therefore ranges from -6 to -1.
				default:
					this.effectX = 2;
					this.effectY = -5;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							this.effectX -= 2;
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 7;
							--this.effectY;
						}
					}
					return 33;
			}
		}
		// The calm table is used only when state is not 3 and enraged is false. Its slot-4 shift
		// is smaller than in the other two tables. Item 485 moves y by +1 and leaves x alone. Item
		// 524 moves x by -5 and y by -1. For example, category 160 with item 485 gives x 0 and y
		// 1. That is the only way in this method for y to end up positive.
		if (!enraged) {
			// Most calm entries are the enraged entry for the same category with x lowered by 2
			// and y raised by 2. For example, category 23 is 1, -4 when enraged and -1, -2 when
			// calm. Some entries break that pattern: category 2 and the default (-3 in x), 125 (0
			// in x, +1 in y), and 126 and 213 (0 in x). So the calm values cannot be derived from
			// the enraged ones by a fixed shift.
			switch (category) {
				// In the calm table category 2 and the default give the same offsets and the same
				// code. An unlisted category looks exactly like category 2 here.
				case 2:
					this.effectX = -1;
					this.effectY = -3;
					// The calm check has the same shape as in the other tables, but with different
					// step sizes. Copying a case between tables without adjusting these steps
					// shifts the drawing by up to 2 pixels in x.
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 33;
				case 11:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 147;
				case 23:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 427;
				case 24:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 430;
				case 25:
					this.effectX = 1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 433;
				case 26:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 436;
				case 27:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 439;
				case 28:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 442;
				case 112:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 148;
				case 113:
					this.effectX = -3;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 443;
				case 124:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1235;
				case 125:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1237;
				case 126:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1255;
				case 127:
					this.effectX = -3;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1257;
				case 137:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1309;
				case 138:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1311;
				case 139:
					this.effectX = 0;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1315;
				case 140:
					this.effectX = 1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1313;
				case 146:
					this.effectX = -1;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1416;
				case 147:
					this.effectX = -4;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1418;
				case 148:
					this.effectX = -2;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1422;
				case 149:
					this.effectX = -4;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1424;
				case 150:
					this.effectX = -2;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1441;
				case 151:
					this.effectX = -4;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1439;
				case 152:
					this.effectX = -1;
					this.effectY = -2;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1447;
				case 153:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1445;
				case 158:
					this.effectX = -4;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1585;
				case 159:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1589;
				case 160:
					// The only calm entry with both base offsets at zero. With item 524 it gives x
					// -5 and y -1. With items 443 or 523 it stays at zero.
					this.effectX = 0;
					this.effectY = 0;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1587;
				case 161:
					this.effectX = 1;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1595;
				case 162:
					// This is the lowest calm x base. With item 524 it reaches -7 - 5 = -12. That
					// equals the lowest value the enraged table can reach: category 162 there
					// gives -5 - 7 = -12.
					this.effectX = -7;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1597;
				case 163:
					this.effectX = -5;
					this.effectY = 0;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1604;
				case 179:
					this.effectX = 1;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 1978;
				case 182:
					this.effectX = 1;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2006;
				case 185:
					this.effectX = -6;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2129;
				case 188:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2156;
				case 205:
					this.effectX = -2;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2451;
				case 210:
					// The lowest calm y base, shared with categories 2 and 139 and the default.
					// Item 524 takes it down to -4, the most negative calm y.
					this.effectX = -2;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2519;
				case 211:
					this.effectX = -3;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2521;
				case 212:
					this.effectX = -4;
					this.effectY = 0;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2523;
				case 213:
					// Same x as enraged category 213, unlike most calm entries. Only y is 2
					// higher. With item 524 it gives -5 and -2.
					this.effectX = 0;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2525;
				case 214:
					this.effectX = -1;
					this.effectY = -1;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 2526;
				// The calm fallback. Its offsets match calm category 2 (-1, -3), and it returns 33
				// like category 2. With item 524 this gives x -6 and y -4.
				default:
					this.effectX = -1;
					this.effectY = -3;
					if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
						if (this.slots[4].item.id == 485) {
							++this.effectY;
						} else if (this.slots[4].item.id == 524) {
							this.effectX -= 5;
							--this.effectY;
						}
					}
					return 33;
			}
		}
		// This table is reached only when state is not 3 and enraged is true. Every entry matches
		// the state-3 table except category 2. Here category 2 uses 2 and -5, the same as this
		// table's default. In the state-3 table it uses 0 and -3. Editing one of the two tables
		// leaves the other unchanged.
		switch (category) {
			// Same as this table's default, in offsets and in code. Only the state-3 table sets
			// category 2 apart.
			case 2:
				this.effectX = 2;
				this.effectY = -5;
				// The enraged shift uses the same steps as state 3. For example, enraged category
				// 113 with item 485 gives x -1 - 2 = -3 and y -3 + 1 = -2.
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 33;
			case 11:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 147;
			case 23:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 427;
			case 24:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 430;
			case 25:
				this.effectX = 3;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 433;
			case 26:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 436;
			case 27:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 439;
			case 28:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 442;
			case 112:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 148;
			case 113:
				this.effectX = -1;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 443;
			case 124:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1235;
			case 125:
				this.effectX = -1;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1237;
			case 126:
				this.effectX = -1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1255;
			case 127:
				this.effectX = -1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1257;
			case 137:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1309;
			case 138:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1311;
			case 139:
				// Same offsets as this table's default. Category 139 and an unlisted category are
				// drawn at the same place but with different codes, 1315 and 33.
				this.effectX = 2;
				this.effectY = -5;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1315;
			case 140:
				this.effectX = 3;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1313;
			case 146:
				this.effectX = 1;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1416;
			case 147:
				this.effectX = -2;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1418;
			case 148:
				this.effectX = 0;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1422;
			case 149:
				this.effectX = -2;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1424;
			case 150:
				this.effectX = 0;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1441;
			case 151:
				this.effectX = -2;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1439;
			case 152:
				this.effectX = 1;
				this.effectY = -4;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1447;
			case 153:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1445;
			case 158:
				this.effectX = -2;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1585;
			case 159:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1589;
			case 160:
				this.effectX = 2;
				this.effectY = -2;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1587;
			case 161:
				this.effectX = 3;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1595;
			case 162:
				this.effectX = -5;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1597;
			case 163:
				this.effectX = -3;
				this.effectY = -2;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1604;
			case 179:
				this.effectX = 3;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 1978;
			case 182:
				this.effectX = 3;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2006;
			case 185:
				this.effectX = -4;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2129;
			case 188:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2156;
			case 205:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2451;
			case 210:
				this.effectX = 0;
				this.effectY = -5;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2519;
			case 211:
				this.effectX = -1;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2521;
			case 212:
				this.effectX = -2;
				this.effectY = -2;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2523;
			case 213:
				this.effectX = 0;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2525;
			case 214:
				// The last listed category. Anything above 214 falls to the default below and
				// returns 33, not a code near 2526.
				this.effectX = 1;
				this.effectY = -3;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 2526;
			// The fallback for unlisted categories in the enraged table. Its offsets are the same
			// as category 2 and category 139 here. The result, 33, is also what category 2
			// returns.
			default:
				this.effectX = 2;
				this.effectY = -5;
				if (this.slots[4].item.id != 443 && this.slots[4].item.id != 523) {
					if (this.slots[4].item.id == 485) {
						this.effectX -= 2;
						++this.effectY;
					} else if (this.slots[4].item.id == 524) {
						this.effectX -= 7;
						--this.effectY;
					}
				}
				return 33;
		}
	}

	/**
	 * Starting at 5 keeps a new Avatar out of the state-3 table. Its first call uses the calm or
	 * the enraged table, depending on enraged.
	 */
	public int state = 5;
	/**
	 * selectCode neither reads nor writes this field. It has no effect on the offsets or the code
	 * chosen there.
	 */
	public int bonus;
	/**
	 * Java fills a new array with nulls, so every slot starts out null. selectCode reads index 4,
	 * the last one, on every call, so that slot must be assigned first. Index 5 or above would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public EquipSlot[] slots = new EquipSlot[5];
	/**
	 * Matched against the case labels in selectCode. Values not listed there, from 0 up to the
	 * short range, fall through to each table's default. They get frame code 33, with no error.
	 */
	public short category;
	/**
	 * Starts false, so a new Avatar not in state 3 gets the calm table. This flag is read only
	 * when state is not 3. In state 3 it has no effect on the offsets.
	 */
	private boolean enraged;
	/**
	 * Written on every call to selectCode. Read effectX and effectY only after that call for the
	 * current category, state and slot 4. Otherwise they still hold the values from the previous
	 * call.
	 */
	private int effectX = 0;
	private int effectY = 0;
}
