package game;

/**
 * An Entity with five slots. resolveFrameCode turns state, enraged and agility into a frame
 * number, and sets two offsets from the item in the last slot.
 */
public class Character extends Entity {
	/**
	 * Starts at 5, so a new character takes the non-state-3 path in resolveFrameCode. Only the
	 * value 3 is treated specially there.
	 */
	public int state = 5;
	public int baseTotal;
	/**
	 * Read only when state is not 3. When set, the frame lookup uses the same table as state 3.
	 */
	private boolean enraged;
	/**
	 * Always five entries, all null until assigned. Index 4 is the one resolveFrameCode reads, so
	 * it must be filled first.
	 */
	public Slot[] slots = new Slot[5];
	/**
	 * Selects the case in resolveFrameCode. Values without their own case share the default frame
	 * and offsets.
	 */
	public short agility;
	/**
	 * Written by resolveFrameCode on every call and meaningful only for the pose it last resolved.
	 * Across all tables it ranges from -15 (agility 154 with item 524 in the state 3 or enraged
	 * table) to 4.
	 */
	private int auraX = 0;
	/**
	 * Paired with auraX and written on the same call. Across all tables it ranges from -7 to 2,
	 * where 2 comes from agility 156 with item 485 in the non-enraged table.
	 */
	private int actionCount = 0;

	// Picks the frame for the current pose and sets the offsets for the item held in the fifth slot.
	private int resolveFrameCode() {
		// Both offsets are cleared on every call. If the fifth slot holds an item other than 443,
		// 523, 485 or 524, they stay at 0 instead of keeping the previous call's values. Without
		// these two resets, a stale offset would carry over after an item change.
		auraX = 0;
		actionCount = 0;
		// The returned frame depends only on state, enraged and agility, never on the item. The
		// item changes only the two offsets. In every case the checks run 443, 523, 485, 524, and
		// at most one pair is applied. Items 443 and 523 receive identical offsets in every case
		// of all three tables.
		if (state == 3) {
			// Only the listed agility values have a frame of their own, and every other value
			// falls to default. That default returns the same frame as case 1 (13) but with its
			// own offsets. For example, item 443 gets 3 and -3 there, while case 1 leaves 4 and
			// -4.
			switch (agility) {
				case 1:
					// Every path reads slots[4].item.id before anything else. The fifth slot and
					// its item must therefore be set before this method runs, or the first
					// comparison throws a NullPointerException.
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -3;
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -3;
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -6;
					}
					return 13;
				case 3:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -6;
					}
					return 45;
				case 5:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 73;
				case 7:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 101;
				case 10:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 137;
				case 18:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 365;
				case 20:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 391;
				case 22:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 417;
				case 29:
					if (slots[4].item.id == 443) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -3;
						actionCount = -3;
					} else if (slots[4].item.id == 524) {
						auraX = -11;
						actionCount = -6;
					}
					return 472;
				case 32:
					if (slots[4].item.id == 443) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -3;
						actionCount = -3;
					} else if (slots[4].item.id == 524) {
						auraX = -11;
						actionCount = -6;
					}
					return 506;
				case 34:
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 531;
				case 36:
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 559;
				case 38:
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 798;
				case 42:
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 970;
				case 94:
					if (slots[4].item.id == 443) {
						auraX = 0;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 0;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -4;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -12;
						actionCount = -7;
					}
					return 1142;
				case 141:
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -9;
						actionCount = -7;
					}
					return 1348;
				case 154:
					if (slots[4].item.id == 443) {
						auraX = -3;
						actionCount = 0;
					} else if (slots[4].item.id == 523) {
						auraX = -3;
						actionCount = 0;
					} else if (slots[4].item.id == 485) {
						auraX = -8;
						actionCount = 0;
					} else if (slots[4].item.id == 524) {
						auraX = -15;
						actionCount = -3;
					}
					return 1487;
				case 156:
					if (slots[4].item.id == 443) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 1;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = -4;
						actionCount = -3;
					} else if (slots[4].item.id == 524) {
						auraX = -10;
						actionCount = -7;
					}
					return 1507;
				case 157:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1812;
				case 173:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1838;
				case 180:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1959;
				case 183:
					if (slots[4].item.id == 443) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = 4;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -8;
						actionCount = -7;
					}
					return 1987;
				case 186:
					if (slots[4].item.id == 443) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].item.id == 523) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].item.id == 485) {
						auraX = -6;
						actionCount = -2;
					} else if (slots[4].item.id == 524) {
						auraX = -14;
						actionCount = -5;
					}
					return 2117;
				case 189:
					if (slots[4].item.id == 443) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].item.id == 523) {
						auraX = -3;
						actionCount = -2;
					} else if (slots[4].item.id == 485) {
						auraX = -6;
						actionCount = -2;
					} else if (slots[4].item.id == 524) {
						auraX = -14;
						actionCount = -5;
					}
					return 2144;
				case 197:
					if (slots[4].item.id == 443) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -5;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -10;
						actionCount = -6;
					}
					return 2342;
				case 199:
					if (slots[4].item.id == 443) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -5;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -10;
						actionCount = -6;
					}
					return 2373;
				case 206:
					if (slots[4].item.id == 443) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 523) {
						auraX = -1;
						actionCount = -4;
					} else if (slots[4].item.id == 485) {
						auraX = -5;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -10;
						actionCount = -6;
					}
					return 2459;
				default:
					if (slots[4].item.id == 443) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 523) {
						auraX = 3;
						actionCount = -3;
					} else if (slots[4].item.id == 485) {
						auraX = 0;
						actionCount = -4;
					} else if (slots[4].item.id == 524) {
						auraX = -7;
						actionCount = -6;
					}
					return 13;
			}
		} else {
			// The enraged flag is consulted only when state is not 3. In state 3 the result is the
			// same whether enraged is set or not.
			if (!enraged) {
				// This table is used when state is not 3 and enraged is false. Its offsets are
				// mostly smaller than in the other two tables. For agility 3, item 524 gets -5 and
				// -3 here instead of -8 and -6.
				switch (agility) {
					case 1:
						if (slots[4].item.id == 443) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 9;
					case 3:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -3;
						}
						return 41;
					case 5:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 70;
					case 7:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 97;
					case 10:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 133;
					case 18:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 369;
					case 20:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 395;
					case 22:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 421;
					case 29:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 468;
					case 32:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 502;
					case 34:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 540;
					case 36:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 555;
					case 38:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 794;
					case 42:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 966;
					case 94:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 1139;
					case 141:
						if (slots[4].item.id == 443) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -7;
							actionCount = -1;
						}
						return 1343;
					case 154:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = 1;
						} else if (slots[4].item.id == 524) {
							auraX = -3;
							actionCount = -1;
						}
						return 1479;
					case 156:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = 2;
						} else if (slots[4].item.id == 524) {
							auraX = -3;
							actionCount = 0;
						}
						return 1502;
					case 157:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1808;
					case 173:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1834;
					case 180:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1955;
					case 183:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -6;
							actionCount = -2;
						}
						return 1983;
					case 186:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -2;
						}
						return 2135;
					case 189:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = -2;
							actionCount = -1;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -2;
						}
						return 2135;
					case 197:
						if (slots[4].item.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 485) {
							auraX = -4;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -1;
						}
						return 2337;
					case 199:
						if (slots[4].item.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 485) {
							auraX = -4;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -1;
						}
						return 2363;
					case 206:
						if (slots[4].item.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 485) {
							auraX = -4;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -1;
						}
						return 2456;
					// Unlike the other two tables, this default matches its case 1 exactly: frame
					// 9, and offsets 2/-1, 0/0 and -5/-2 for items 443 (or 523), 485 and 524.
					default:
						if (slots[4].item.id == 443) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].item.id == 523) {
							auraX = 2;
							actionCount = -1;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -5;
							actionCount = -2;
						}
						return 9;
				}
			} else {
				// This table matches the state 3 table above case for case and item for item. A
				// character in state 3 and an enraged character in any other state get the same
				// frame and offsets. A change to one of these two tables has to be made in the
				// other to keep them in step.
				switch (agility) {
					case 1:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -3;
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -3;
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -6;
						}
						return 13;
					case 3:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -6;
						}
						return 45;
					case 5:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 73;
					case 7:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 101;
					case 10:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 137;
					case 18:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 365;
					case 20:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 391;
					case 22:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 417;
					case 29:
						if (slots[4].item.id == 443) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -3;
							actionCount = -3;
						} else if (slots[4].item.id == 524) {
							auraX = -11;
							actionCount = -6;
						}
						return 472;
					case 32:
						if (slots[4].item.id == 443) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -3;
							actionCount = -3;
						} else if (slots[4].item.id == 524) {
							auraX = -11;
							actionCount = -6;
						}
						return 506;
					case 34:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 531;
					case 36:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 559;
					case 38:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 798;
					case 42:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 970;
					case 94:
						if (slots[4].item.id == 443) {
							auraX = 0;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 0;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -4;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -12;
							actionCount = -7;
						}
						return 1142;
					case 141:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -9;
							actionCount = -7;
						}
						return 1348;
					case 154:
						if (slots[4].item.id == 443) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 523) {
							auraX = -3;
							actionCount = 0;
						} else if (slots[4].item.id == 485) {
							auraX = -8;
							actionCount = 0;
						} else if (slots[4].item.id == 524) {
							auraX = -15;
							actionCount = -3;
						}
						return 1487;
					case 156:
						if (slots[4].item.id == 443) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 1;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = -4;
							actionCount = -3;
						} else if (slots[4].item.id == 524) {
							auraX = -10;
							actionCount = -7;
						}
						return 1507;
					case 157:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1812;
					case 173:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1838;
					case 180:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1959;
					case 183:
						if (slots[4].item.id == 443) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = 4;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -8;
							actionCount = -7;
						}
						return 1987;
					case 186:
						if (slots[4].item.id == 443) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -6;
							actionCount = -2;
						} else if (slots[4].item.id == 524) {
							auraX = -14;
							actionCount = -5;
						}
						return 2117;
					case 189:
						if (slots[4].item.id == 443) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].item.id == 523) {
							auraX = -3;
							actionCount = -2;
						} else if (slots[4].item.id == 485) {
							auraX = -6;
							actionCount = -2;
						} else if (slots[4].item.id == 524) {
							auraX = -14;
							actionCount = -5;
						}
						return 2144;
					case 197:
						if (slots[4].item.id == 443) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -5;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -10;
							actionCount = -6;
						}
						return 2342;
					case 199:
						if (slots[4].item.id == 443) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -5;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -10;
							actionCount = -6;
						}
						return 2373;
					case 206:
						if (slots[4].item.id == 443) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 523) {
							auraX = -1;
							actionCount = -4;
						} else if (slots[4].item.id == 485) {
							auraX = -5;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -10;
							actionCount = -6;
						}
						return 2459;
					// Same default as the state 3 table: frame 13, with offsets 3/-3, 0/-4 and
					// -7/-6 for items 443 (or 523), 485 and 524.
					default:
						if (slots[4].item.id == 443) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 523) {
							auraX = 3;
							actionCount = -3;
						} else if (slots[4].item.id == 485) {
							auraX = 0;
							actionCount = -4;
						} else if (slots[4].item.id == 524) {
							auraX = -7;
							actionCount = -6;
						}
						return 13;
				}
			}
		}
	}
}
