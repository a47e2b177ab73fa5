/*
 * Picks the sprite id a character draws for its current animation frame, together with an X and Y
 * draw offset, from its action state, a pose flag and the id of the item in the last equipment
 * slot. The private resolver reads frame, actionState and altPose, stores its offsets in offsetX
 * and offsetY, and returns only the sprite id, so code in this class has to read the two fields
 * after the call and before the next one replaces them. The sprite id depends on the frame alone,
 * while actionState and altPose choose one of three tables of base offsets. The slot-4 item id
 * then applies a fixed correction on top of the base. Every path dereferences equipment[4].item,
 * so that slot and its item must be set before any lookup.
 */
package game;

/**
 * Adds to Entity the animation frame, the action and pose selectors, and a five-slot equipment
 * array that the sprite lookup reads. It also holds the two draw offsets, which in the code shown
 * are private and written only by that lookup.
 */
public class GameCharacter extends Entity {
    /**
     * Starts at 5, which is not 3, so a newly built character resolves through the altPose tables.
     * Setting it to 3 selects the first table, and altPose is then not read at all, because the 3
     * test comes first.
     */
    public int actionState = 5;
    public int data;
    /**
     * Read only when actionState is not 3. It defaults to false, which selects the second table;
     * true selects the third table, whose numbers equal the first table's except for frame 2.
     */
    private boolean altPose;
    /**
     * The five slots hold null until they are filled. The lookup reads only index 4, the last
     * slot, and dereferences its item without a check, so a null entry or a null item there throws
     * a NullPointerException on any frame.
     */
    public EquipmentSlot[] equipment = new EquipmentSlot[5];
    /**
     * Acts as the switch key in all three tables, and its value alone fixes the returned sprite
     * id. A value with no case of its own falls to default, which returns sprite 33, the same id
     * frame 2 returns.
     */
    public short frame;
    /**
     * Set on each lookup from the chosen table plus the slot-4 correction, so it always reflects
     * the most recently resolved frame. Its base values in the tables range from -7 to 3 before
     * correction.
     */
    private int offsetX = 0;
    /**
     * The vertical partner of offsetX, written on the same paths. Its base values in the tables
     * range from -5 to 0, and the corrections move it by at most one step either way.
     */
    private int offsetY = 0;


    /**
     * Picks the sprite id for the current frame and sets the draw offsets,
     * shifted further for some of the items in equipment slot 4.
     */
    private int resolveEquipmentFrame() {
        // Both fields are also assigned on every path below. After this method returns they hold
        // only values computed for the current frame, never values left over from an earlier call.
        this.offsetY = 0;
        this.offsetX = 0;
        // Each case, default included, assigns this before its break, so it is definitely set at
        // every return. For any given frame it is the same number in all three tables; only the
        // offsets differ between tables.
        int spriteId;
        // This test runs before altPose is read, so actionState 3 wins even when altPose is true.
        // Any other action state, including the initial 5, moves on to the pose flag.
        if (this.actionState == 3) {
            // Every case here sets a base pair and then looks at the slot-4 item id. Ids 443 and
            // 523 keep the base, 485 subtracts 2 from X and adds 1 to Y, 524 subtracts 7 from X
            // and 1 from Y, and any other id keeps the base.
            switch (this.frame) {
                // In this table frame 2 has its own base of (0, -3), so it differs from default
                // (2, -5) in offset but not in sprite. In the altPose table, by contrast, frame 2
                // and default carry the same numbers.
                case (short) 2:
                    spriteId = 33;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    // This test returns the same base as the final else does, so for ids 443 and
                    // 523 the observable result equals that of any unlisted id. Only 485 and 524
                    // change the offsets.
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    // Worked for frame 2: the base (0, -3) becomes (-2, -2) with item 485. The two
                    // adjustments are relative, so they act on whatever base the case has just
                    // set.
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 11 returns sprite 147 from base (0, -3). It becomes (-2, -2) with item 485
                // and (-7, -4) with item 524.
                case (short) 11:
                    spriteId = 147;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 23 returns sprite 427 from base (1, -4). It becomes (-1, -3) with item 485
                // and (-6, -5) with item 524.
                case (short) 23:
                    spriteId = 427;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 24 shares its base (1, -4) and corrected values with frame 23 but returns
                // sprite 430 instead.
                case (short) 24:
                    spriteId = 430;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 25 returns sprite 433 from base (3, -4), the largest base X in this table,
                // which it shares with frame 140. It becomes (1, -3) with item 485 and (-4, -5)
                // with item 524.
                case (short) 25:
                    spriteId = 433;
                    this.offsetX = 3;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 26 returns sprite 436 from base (0, -3). This table gives the same base to
                // frames 11, 27, 28 and several others, so all of them correct to (-2, -2) or (-7,
                // -4).
                case (short) 26:
                    spriteId = 436;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 27 returns sprite 439 from the common base (0, -3). Only the sprite id
                // distinguishes it from frames 26 and 28 here.
                case (short) 27:
                    spriteId = 439;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 28 returns sprite 442, again from base (0, -3). With item 524 the result
                // is (-7, -4).
                case (short) 28:
                    spriteId = 442;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 112 returns sprite 148 from base (1, -4). It becomes (-1, -3) with item
                // 485 and (-6, -5) with item 524.
                case 112:
                    spriteId = 148;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 113 returns sprite 443 from base (-1, -3). With item 485 it becomes (-3,
                // -2), and with item 524 it becomes (-8, -4).
                case 113:
                    spriteId = 443;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 124 returns sprite 1235 from base (1, -4), the same pair as frame 112, so
                // it corrects to (-1, -3) or (-6, -5).
                case 124:
                    spriteId = 1235;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 125 returns sprite 1237 from base (-1, -3). It becomes (-3, -2) with item
                // 485 and (-8, -4) with item 524.
                case 125:
                    spriteId = 1237;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 126 returns sprite 1255 from base (-1, -4). It becomes (-3, -3) with item
                // 485 and (-8, -5) with item 524.
                case 126:
                    spriteId = 1255;
                    this.offsetX = -1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 127 returns sprite 1257 with the same base (-1, -4) as frame 126, so the
                // corrected pairs are also (-3, -3) and (-8, -5).
                case 127:
                    spriteId = 1257;
                    this.offsetX = -1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 137 returns sprite 1309 from base (0, -3). It corrects to (-2, -2) or (-7,
                // -4).
                case 137:
                    spriteId = 1309;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 138 returns sprite 1311 with the same numbers as frame 137. The two frames
                // differ here only in the sprite they return.
                case 138:
                    spriteId = 1311;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 139 returns sprite 1315 from base (2, -5), the same pair default uses. It
                // becomes (0, -4) with item 485 and (-5, -6) with item 524.
                case 139:
                    spriteId = 1315;
                    this.offsetX = 2;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 140 returns sprite 1313 from base (3, -4). With item 485 it becomes (1,
                // -3), and with item 524 it becomes (-4, -5).
                case 140:
                    spriteId = 1313;
                    this.offsetX = 3;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 146 returns sprite 1416 from base (1, -3). It becomes (-1, -2) with item
                // 485 and (-6, -4) with item 524.
                case 146:
                    spriteId = 1416;
                    this.offsetX = 1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 147 returns sprite 1418 from base (-2, -4). It becomes (-4, -3) with item
                // 485 and (-9, -5) with item 524.
                case 147:
                    spriteId = 1418;
                    this.offsetX = -2;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 148 returns sprite 1422 from base (0, -4). It becomes (-2, -3) with item
                // 485 and (-7, -5) with item 524.
                case 148:
                    spriteId = 1422;
                    this.offsetX = 0;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 149 returns sprite 1424 and repeats frame 147's base (-2, -4). With item
                // 524 the result is (-9, -5).
                case 149:
                    spriteId = 1424;
                    this.offsetX = -2;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 150 returns sprite 1441 and repeats frame 148's base (0, -4), giving (-2,
                // -3) or (-7, -5) after correction.
                case 150:
                    spriteId = 1441;
                    this.offsetX = 0;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 151 returns sprite 1439 from base (-2, -4). It becomes (-4, -3) with item
                // 485 and (-9, -5) with item 524.
                case 151:
                    spriteId = 1439;
                    this.offsetX = -2;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 152 returns sprite 1447 from base (1, -4). It becomes (-1, -3) with item
                // 485 and (-6, -5) with item 524.
                case 152:
                    spriteId = 1447;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 153 returns sprite 1445 from the common base (0, -3), which corrects to
                // (-2, -2) or (-7, -4).
                case 153:
                    spriteId = 1445;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 158 returns sprite 1585 from base (-2, -3). It becomes (-4, -2) with item
                // 485 and (-9, -4) with item 524.
                case 158:
                    spriteId = 1585;
                    this.offsetX = -2;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 159 returns sprite 1589 from base (0, -3), giving (-2, -2) with item 485.
                case 159:
                    spriteId = 1589;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 160 returns sprite 1587 from base (2, -2), the highest base Y in this
                // table, which it shares with frames 163 and 212. It becomes (0, -1) with item 485
                // and (-5, -3) with item 524.
                case 160:
                    spriteId = 1587;
                    this.offsetX = 2;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 161 returns sprite 1595 from base (3, -3). It becomes (1, -2) with item
                // 485 and (-4, -4) with item 524.
                case 161:
                    spriteId = 1595;
                    this.offsetX = 3;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 162 returns sprite 1597 from base (-5, -3), the lowest base X in this
                // table. With item 524 it reaches (-12, -4), the most negative X this table
                // produces.
                case 162:
                    spriteId = 1597;
                    this.offsetX = -5;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 163 returns sprite 1604 from base (-3, -2). It becomes (-5, -1) with item
                // 485 and (-10, -3) with item 524.
                case 163:
                    spriteId = 1604;
                    this.offsetX = -3;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 179 returns sprite 1978 from base (3, -3), the same pair as frame 161, so
                // it corrects to (1, -2) or (-4, -4).
                case 179:
                    spriteId = 1978;
                    this.offsetX = 3;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 182 returns sprite 2006 with the same base (3, -3) as frame 179. Only the
                // sprite id separates the two here.
                case 182:
                    spriteId = 2006;
                    this.offsetX = 3;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 185 returns sprite 2129 from base (-4, -3). It becomes (-6, -2) with item
                // 485 and (-11, -4) with item 524.
                case 185:
                    spriteId = 2129;
                    this.offsetX = -4;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 188 returns sprite 2156 from base (0, -3), which corrects to (-2, -2) or
                // (-7, -4).
                case 188:
                    spriteId = 2156;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 205 returns sprite 2451 from base (0, -3). With item 524 it lands on (-7,
                // -4).
                case 205:
                    spriteId = 2451;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 210 returns sprite 2519 from base (0, -5). It becomes (-2, -4) with item
                // 485 and (-7, -6) with item 524.
                case 210:
                    spriteId = 2519;
                    this.offsetX = 0;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 211 returns sprite 2521 from base (-1, -3). It becomes (-3, -2) with item
                // 485 and (-8, -4) with item 524.
                case 211:
                    spriteId = 2521;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 212 returns sprite 2523 from base (-2, -2). It becomes (-4, -1) with item
                // 485 and (-9, -3) with item 524.
                case 212:
                    spriteId = 2523;
                    this.offsetX = -2;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 213 returns sprite 2525 from base (0, -3), which corrects to (-2, -2) or
                // (-7, -4).
                case 213:
                    spriteId = 2525;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 214 returns sprite 2526 from base (1, -3). It becomes (-1, -2) with item
                // 485 and (-6, -4) with item 524.
                case 214:
                    spriteId = 2526;
                    this.offsetX = 1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Any frame without its own case, negative or outside the listed values, returns
                // sprite 33 from base (2, -5). It becomes (0, -4) with item 485 and (-5, -6) with
                // item 524.
                default:
                    spriteId = 33;
                    this.offsetX = 2;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    // The same two corrections are applied here as in the listed cases, so an
                    // unknown frame is still adjusted for items 485 and 524.
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
            }
            // Returned from inside this branch, so the altPose tables below are never reached
            // while actionState is 3.
            return spriteId;
        } else if (!this.altPose) {
            // Reached when actionState is not 3 and altPose is false, which is the state of a
            // newly built character. In this table, 485 adds 1 to Y only, and 524 subtracts 5 from
            // X and 1 from Y.
            switch (this.frame) {
                // Frame 2 uses base (-1, -3), which is also default's pair in this table. With
                // item 485 it becomes (-1, -2), and with item 524 it becomes (-6, -4).
                case (short) 2:
                    spriteId = 33;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    // This table's 485 correction leaves X alone. For most frames the base X here
                    // is already 2 below the third table's base X, so after correction the two
                    // tables agree on X and differ only in Y.
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 11 returns sprite 147 from base (-2, -1). With item 485 it becomes (-2,
                // 0), and with item 524 it becomes (-7, -2).
                case (short) 11:
                    spriteId = 147;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    // Worked comparison for frame 11 with item 485: here (-2, 0); the third table
                    // gives 0 - 2 = -2 and -3 + 1 = -2, so X matches and Y sits 2 higher in this
                    // table.
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 23 returns sprite 427 from base (-1, -2). It becomes (-1, -1) with item
                // 485 and (-6, -3) with item 524.
                case (short) 23:
                    spriteId = 427;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 24 returns sprite 430 with the same base (-1, -2) as frame 23.
                case (short) 24:
                    spriteId = 430;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 25 returns sprite 433 from base (1, -2). It becomes (1, -1) with item 485
                // and (-4, -3) with item 524.
                case (short) 25:
                    spriteId = 433;
                    this.offsetX = 1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 26 returns sprite 436 from base (-2, -1). It becomes (-2, 0) with item 485
                // and (-7, -2) with item 524.
                case (short) 26:
                    spriteId = 436;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 27 returns sprite 439 from the same base (-2, -1) as frame 26.
                case (short) 27:
                    spriteId = 439;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 28 returns sprite 442 from base (-2, -1). With item 524 it becomes (-7,
                // -2).
                case (short) 28:
                    spriteId = 442;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 112 returns sprite 148 from base (-1, -2). It becomes (-1, -1) with item
                // 485 and (-6, -3) with item 524.
                case 112:
                    spriteId = 148;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 113 returns sprite 443 from base (-3, -1). It becomes (-3, 0) with item
                // 485 and (-8, -2) with item 524.
                case 113:
                    spriteId = 443;
                    this.offsetX = -3;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 124 returns sprite 1235 from base (-1, -2), the same pair as frame 112 in
                // this table.
                case 124:
                    spriteId = 1235;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 125 returns sprite 1237 from base (-1, -2). The third table gives (-1, -3)
                // for this frame, so the usual two-step X gap does not hold: with item 485 this
                // table yields (-1, -1) and that one (-3, -2).
                case 125:
                    spriteId = 1237;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 126 also breaks the usual pattern. Here the base is (-1, -2) against the
                // third table's (-1, -4), so X is equal and Y differs by 2 before correction.
                case 126:
                    spriteId = 1255;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 127 returns sprite 1257 from base (-3, -2). It becomes (-3, -1) with item
                // 485 and (-8, -3) with item 524.
                case 127:
                    spriteId = 1257;
                    this.offsetX = -3;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 137 returns sprite 1309 from base (-2, -1). It corrects to (-2, 0) or (-7,
                // -2).
                case 137:
                    spriteId = 1309;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 138 returns sprite 1311 with the same numbers as frame 137.
                case 138:
                    spriteId = 1311;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 139 returns sprite 1315 from base (0, -3). It becomes (0, -2) with item
                // 485 and (-5, -4) with item 524.
                case 139:
                    spriteId = 1315;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 140 returns sprite 1313 from base (1, -2). It becomes (1, -1) with item
                // 485 and (-4, -3) with item 524.
                case 140:
                    spriteId = 1313;
                    this.offsetX = 1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 146 returns sprite 1416 from base (-1, -1). It becomes (-1, 0) with item
                // 485 and (-6, -2) with item 524.
                case 146:
                    spriteId = 1416;
                    this.offsetX = -1;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 147 returns sprite 1418 from base (-4, -2). It becomes (-4, -1) with item
                // 485 and (-9, -3) with item 524.
                case 147:
                    spriteId = 1418;
                    this.offsetX = -4;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 148 returns sprite 1422 from base (-2, -2). It becomes (-2, -1) with item
                // 485 and (-7, -3) with item 524.
                case 148:
                    spriteId = 1422;
                    this.offsetX = -2;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 149 returns sprite 1424 and repeats frame 147's base (-4, -2).
                case 149:
                    spriteId = 1424;
                    this.offsetX = -4;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 150 returns sprite 1441 and repeats frame 148's base (-2, -2).
                case 150:
                    spriteId = 1441;
                    this.offsetX = -2;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 151 returns sprite 1439 from base (-4, -2). With item 524 it becomes (-9,
                // -3).
                case 151:
                    spriteId = 1439;
                    this.offsetX = -4;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 152 returns sprite 1447 from base (-1, -2). It becomes (-1, -1) with item
                // 485 and (-6, -3) with item 524.
                case 152:
                    spriteId = 1447;
                    this.offsetX = -1;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 153 returns sprite 1445 from base (-2, -1), which corrects to (-2, 0) or
                // (-7, -2).
                case 153:
                    spriteId = 1445;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 158 returns sprite 1585 from base (-4, -1). It becomes (-4, 0) with item
                // 485 and (-9, -2) with item 524.
                case 158:
                    spriteId = 1585;
                    this.offsetX = -4;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 159 returns sprite 1589 from base (-2, -1).
                case 159:
                    spriteId = 1589;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 160 returns sprite 1587 from base (0, 0), the only zero pair in any table.
                // With item 485, Y becomes positive at (0, 1); with item 524 the result is (-5,
                // -1).
                case 160:
                    spriteId = 1587;
                    this.offsetX = 0;
                    this.offsetY = 0;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 161 returns sprite 1595 from base (1, -1). It becomes (1, 0) with item 485
                // and (-4, -2) with item 524.
                case 161:
                    spriteId = 1595;
                    this.offsetX = 1;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 162 returns sprite 1597 from base (-7, -1), the lowest base X of the three
                // tables. With item 524 it reaches (-12, -2).
                case 162:
                    spriteId = 1597;
                    this.offsetX = -7;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 163 returns sprite 1604 from base (-5, 0). With item 485 it becomes (-5,
                // 1), and with item 524 it becomes (-10, -1).
                case 163:
                    spriteId = 1604;
                    this.offsetX = -5;
                    this.offsetY = 0;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 179 returns sprite 1978 from base (1, -1). It becomes (1, 0) with item 485
                // and (-4, -2) with item 524.
                case 179:
                    spriteId = 1978;
                    this.offsetX = 1;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 182 returns sprite 2006 with the same base (1, -1) as frame 179.
                case 182:
                    spriteId = 2006;
                    this.offsetX = 1;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 185 returns sprite 2129 from base (-6, -1). It becomes (-6, 0) with item
                // 485 and (-11, -2) with item 524.
                case 185:
                    spriteId = 2129;
                    this.offsetX = -6;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 188 returns sprite 2156 from base (-2, -1).
                case 188:
                    spriteId = 2156;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 205 returns sprite 2451 from base (-2, -1). With item 524 it becomes (-7,
                // -2).
                case 205:
                    spriteId = 2451;
                    this.offsetX = -2;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 210 returns sprite 2519 from base (-2, -3). It becomes (-2, -2) with item
                // 485 and (-7, -4) with item 524.
                case 210:
                    spriteId = 2519;
                    this.offsetX = -2;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 211 returns sprite 2521 from base (-3, -1). It becomes (-3, 0) with item
                // 485 and (-8, -2) with item 524.
                case 211:
                    spriteId = 2521;
                    this.offsetX = -3;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 212 returns sprite 2523 from base (-4, 0). It becomes (-4, 1) with item
                // 485 and (-9, -1) with item 524.
                case 212:
                    spriteId = 2523;
                    this.offsetX = -4;
                    this.offsetY = 0;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 213 returns sprite 2525 from base (0, -1). With item 485 it becomes (0,
                // 0), and with item 524 it becomes (-5, -2).
                case 213:
                    spriteId = 2525;
                    this.offsetX = 0;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 214 returns sprite 2526 from base (-1, -1). It becomes (-1, 0) with item
                // 485 and (-6, -2) with item 524.
                case 214:
                    spriteId = 2526;
                    this.offsetX = -1;
                    this.offsetY = -1;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Unlisted frames return sprite 33 from base (-1, -3), the same as frame 2 in this
                // table. The third table's default is (2, -5), so here X is 3 lower, not the usual
                // 2.
                default:
                    spriteId = 33;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 5;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
            }
            // Returns with the offsets from this table left in the fields. The third table is
            // reached only when altPose is true and actionState is not 3.
            return spriteId;
        } else {
            // Reached when altPose is true and actionState is not 3. Every case here carries the
            // same numbers as the actionState 3 table except frame 2, with the same corrections of
            // (-2, +1) for item 485 and (-7, -1) for item 524.
            switch (this.frame) {
                // Frame 2 takes default's base (2, -5) here, not the (0, -3) the actionState 3
                // table gives it. It becomes (0, -4) with item 485 and (-5, -6) with item 524.
                case (short) 2:
                    spriteId = 33;
                    this.offsetX = 2;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    // This table subtracts 2 from X for item 485, while the false-altPose table
                    // does not. That difference offsets the usual two-step gap between the two
                    // tables' base X values.
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 11 returns sprite 147 from base (0, -3). With item 524 it becomes (-7,
                // -4), while the false-altPose table gives (-7, -2).
                case (short) 11:
                    spriteId = 147;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 23 returns sprite 427 from base (1, -4). It becomes (-1, -3) with item 485
                // and (-6, -5) with item 524.
                case (short) 23:
                    spriteId = 427;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 24 returns sprite 430 with the same base (1, -4) as frame 23.
                case (short) 24:
                    spriteId = 430;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 25 returns sprite 433 from base (3, -4). It becomes (1, -3) with item 485
                // and (-4, -5) with item 524.
                case (short) 25:
                    spriteId = 433;
                    this.offsetX = 3;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 26 returns sprite 436 from base (0, -3). It becomes (-2, -2) with item 485
                // and (-7, -4) with item 524.
                case (short) 26:
                    spriteId = 436;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 27 returns sprite 439 from the same base (0, -3) as frame 26.
                case (short) 27:
                    spriteId = 439;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 28 returns sprite 442 from base (0, -3).
                case (short) 28:
                    spriteId = 442;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 112 returns sprite 148 from base (1, -4). It becomes (-1, -3) with item
                // 485 and (-6, -5) with item 524.
                case 112:
                    spriteId = 148;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 113 returns sprite 443 from base (-1, -3). It becomes (-3, -2) with item
                // 485 and (-8, -4) with item 524.
                case 113:
                    spriteId = 443;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 124 returns sprite 1235 from base (1, -4).
                case 124:
                    spriteId = 1235;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 125 returns sprite 1237 from base (-1, -3). With item 485 the result is
                // (-3, -2), against (-1, -1) for the same frame and item in the false-altPose
                // table.
                case 125:
                    spriteId = 1237;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 126 returns sprite 1255 from base (-1, -4). It becomes (-3, -3) with item
                // 485 and (-8, -5) with item 524.
                case 126:
                    spriteId = 1255;
                    this.offsetX = -1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 127 returns sprite 1257 with the same base (-1, -4) as frame 126.
                case 127:
                    spriteId = 1257;
                    this.offsetX = -1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 137 returns sprite 1309 from base (0, -3).
                case 137:
                    spriteId = 1309;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 138 returns sprite 1311 from base (0, -3), the same pair as frame 137.
                case 138:
                    spriteId = 1311;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 139 returns sprite 1315 from base (2, -5). It becomes (0, -4) with item
                // 485 and (-5, -6) with item 524.
                case 139:
                    spriteId = 1315;
                    this.offsetX = 2;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 140 returns sprite 1313 from base (3, -4). It becomes (1, -3) with item
                // 485 and (-4, -5) with item 524.
                case 140:
                    spriteId = 1313;
                    this.offsetX = 3;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 146 returns sprite 1416 from base (1, -3). It becomes (-1, -2) with item
                // 485 and (-6, -4) with item 524.
                case 146:
                    spriteId = 1416;
                    this.offsetX = 1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 147 returns sprite 1418 from base (-2, -4). It becomes (-4, -3) with item
                // 485 and (-9, -5) with item 524.
                case 147:
                    spriteId = 1418;
                    this.offsetX = -2;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 148 returns sprite 1422 from base (0, -4). It becomes (-2, -3) with item
                // 485 and (-7, -5) with item 524.
                case 148:
                    spriteId = 1422;
                    this.offsetX = 0;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 149 returns sprite 1424 from base (-2, -4), the same pair as frame 147.
                case 149:
                    spriteId = 1424;
                    this.offsetX = -2;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 150 returns sprite 1441 from base (0, -4), the same pair as frame 148.
                case 150:
                    spriteId = 1441;
                    this.offsetX = 0;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 151 returns sprite 1439 from base (-2, -4).
                case 151:
                    spriteId = 1439;
                    this.offsetX = -2;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 152 returns sprite 1447 from base (1, -4). It becomes (-1, -3) with item
                // 485 and (-6, -5) with item 524.
                case 152:
                    spriteId = 1447;
                    this.offsetX = 1;
                    this.offsetY = -4;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 153 returns sprite 1445 from base (0, -3).
                case 153:
                    spriteId = 1445;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 158 returns sprite 1585 from base (-2, -3). It becomes (-4, -2) with item
                // 485 and (-9, -4) with item 524.
                case 158:
                    spriteId = 1585;
                    this.offsetX = -2;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 159 returns sprite 1589 from base (0, -3).
                case 159:
                    spriteId = 1589;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 160 returns sprite 1587 from base (2, -2). It becomes (0, -1) with item
                // 485 and (-5, -3) with item 524, exactly 2 below the false-altPose results in Y.
                case 160:
                    spriteId = 1587;
                    this.offsetX = 2;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 161 returns sprite 1595 from base (3, -3). It becomes (1, -2) with item
                // 485 and (-4, -4) with item 524.
                case 161:
                    spriteId = 1595;
                    this.offsetX = 3;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 162 returns sprite 1597 from base (-5, -3). With item 524 it reaches (-12,
                // -4).
                case 162:
                    spriteId = 1597;
                    this.offsetX = -5;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 163 returns sprite 1604 from base (-3, -2). It becomes (-5, -1) with item
                // 485 and (-10, -3) with item 524.
                case 163:
                    spriteId = 1604;
                    this.offsetX = -3;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 179 returns sprite 1978 from base (3, -3).
                case 179:
                    spriteId = 1978;
                    this.offsetX = 3;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 182 returns sprite 2006 with the same base (3, -3) as frame 179.
                case 182:
                    spriteId = 2006;
                    this.offsetX = 3;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 185 returns sprite 2129 from base (-4, -3). It becomes (-6, -2) with item
                // 485 and (-11, -4) with item 524.
                case 185:
                    spriteId = 2129;
                    this.offsetX = -4;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 188 returns sprite 2156 from base (0, -3).
                case 188:
                    spriteId = 2156;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 205 returns sprite 2451 from base (0, -3).
                case 205:
                    spriteId = 2451;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 210 returns sprite 2519 from base (0, -5). It becomes (-2, -4) with item
                // 485 and (-7, -6) with item 524.
                case 210:
                    spriteId = 2519;
                    this.offsetX = 0;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 211 returns sprite 2521 from base (-1, -3). It becomes (-3, -2) with item
                // 485 and (-8, -4) with item 524.
                case 211:
                    spriteId = 2521;
                    this.offsetX = -1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 212 returns sprite 2523 from base (-2, -2). It becomes (-4, -1) with item
                // 485 and (-9, -3) with item 524.
                case 212:
                    spriteId = 2523;
                    this.offsetX = -2;
                    this.offsetY = -2;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 213 returns sprite 2525 from base (0, -3).
                case 213:
                    spriteId = 2525;
                    this.offsetX = 0;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Frame 214 returns sprite 2526 from base (1, -3). It becomes (-1, -2) with item
                // 485 and (-6, -4) with item 524.
                case 214:
                    spriteId = 2526;
                    this.offsetX = 1;
                    this.offsetY = -3;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
                // Unlisted frames return sprite 33 from base (2, -5), the same numbers as frame 2
                // in this table. They become (0, -4) with item 485 and (-5, -6) with item 524.
                default:
                    spriteId = 33;
                    this.offsetX = 2;
                    this.offsetY = -5;
                    if ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)) {
                        break;
                    }
                    if (this.equipment[4].item.id == 485) {
                        this.offsetX -= 2;
                        this.offsetY++;
                        break;
                    } else if (this.equipment[4].item.id == 524) {
                        this.offsetX -= 7;
                        this.offsetY--;
                        break;
                    } else {
                        break;
                    }
            }
            // Returns the frame's sprite id, with offsetX and offsetY holding this table's
            // corrected pair. As in the other branches, the id would be the same for this frame in
            // any table.
            return spriteId;
        }
    }

}
