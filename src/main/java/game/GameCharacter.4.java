package game;

public class GameCharacter extends Entity {
    public GameCharacter host;
    private int counter = 0;
    public int posX = 24;
    public int posY = 24;
    public int state = 5;
    public int facing = 1;
    public int id;
    public int extra;
    public int flags;
    public boolean hidden;
    public ItemSlot[] equipped;
    public ObjectVector stack = new ObjectVector();
    public short lastItem = -1;
    private int effectFrame = -1;
    public int animFrame = -1;
    private Animation effect;
    public Animation anim;

    // Sprite frames of the effect for items 425-427, or null when none applies in the current state
    private int[] getEffectFrames() {
        if (this.state != 6 && this.state != 1 && this.state != 2 && this.state != 10 && this.state != 11) {
            return null;
        }
        int[] iArr = null;
        // When hidden, the frames come from the item in equipped slot 13, so equipped must have at
        // least 14 entries. Otherwise they come from lastItem. Any other item id yields null.
        if (this.hidden) {
            if (this.equipped[13] != null) {
                if (this.equipped[13].item.id == 425) {
                    iArr = new int[]{1687, 1688, 1689, 1690, 1691};
                } else if (this.equipped[13].item.id == 426) {
                    iArr = new int[]{1682, 1683, 1684, 1685, 1686};
                } else if (this.equipped[13].item.id == 427) {
                    iArr = new int[]{1677, 1678, 1679, 1680, 1681};
                }
            }
        } else {
            if (this.lastItem == -1) {
                return null;
            }
            if (this.lastItem == 425) {
                iArr = new int[]{1687, 1688, 1689, 1690, 1691};
            } else if (this.lastItem == 426) {
                iArr = new int[]{1682, 1683, 1684, 1685, 1686};
            } else if (this.lastItem == 427) {
                iArr = new int[]{1677, 1678, 1679, 1680, 1681};
            }
        }
        return iArr;
    }

    public final void drawEffect(GraphicsContext graphics, int i, int i2) {
        int[] iArr;
        if ((iArr = getEffectFrames()) != null) {
            int i3;
            // frameCount % 13 cycles 0..12: ticks 10-12 show frame 0, 7-9 frame 1, 4-6 frame 2,
            // and 0-3 frame 3. Frame 4 is drawn only by drawEffectTail.
            if ((i3 = GameLoop.frameCount % 13) > 9) {
                SpriteDrawer.drawSprite(graphics, iArr[0], i, i2, 0, 33);
                return;
            }
            if (i3 > 6) {
                SpriteDrawer.drawSprite(graphics, iArr[1], i, i2 + 2, 0, 33);
                return;
            }
            if (i3 > 3) {
                SpriteDrawer.drawSprite(graphics, iArr[2], i - 2, i2 + 1, 0, 33);
                return;
            }
            SpriteDrawer.drawSprite(graphics, iArr[3], i - 2, i2, 0, 33);
        }
    }

    private void drawFacingEffect(GraphicsContext graphics, int i, int i2) {
        int[] iArr;
        if ((iArr = getEffectFrames()) != null) {
            // Only facing 1 gets 6 and only facing -1 gets 40. Any other facing value gets 5 and
            // 36.
            int i3 = this.facing == 1 ? 6 : 5;
            int i4 = this.facing == -1 ? 40 : 36;
            int i5;
            if ((i5 = GameLoop.frameCount % 13) > 9) {
                SpriteDrawer.drawSprite(graphics, iArr[0], i, i2, i3, i4);
                return;
            }
            if (i5 > 6) {
                SpriteDrawer.drawSprite(graphics, iArr[1], i, i2, i3, i4);
                return;
            }
            if (i5 > 3) {
                SpriteDrawer.drawSprite(graphics, iArr[2], i, i2, i3, i4);
                return;
            }
            SpriteDrawer.drawSprite(graphics, iArr[3], i, i2, i3, i4);
        }
    }

    public final void drawEffectTail(GraphicsContext graphics, int i, int i2) {
        int[] iArr;
        if ((iArr = getEffectFrames()) != null) {
            SpriteDrawer.drawSprite(graphics, iArr[4], i - 2, i2, 0, 33);
        }
    }

    private void setEffect(int i) {
        this.effectFrame = 0;
        this.effect = World.animations[i];
    }

    public final void setAnimation(int i) {
        this.animFrame = 0;
        this.anim = World.animations[i];
    }

    /**
     * Linear scan. The first character with a matching id wins, and -1 means none.
     */
    public static int getIdx(int i) {
        for (int i2 = 0; i2 < World.characters.size(); i2++) {
            if (((GameCharacter) World.characters.elementAt(i2)).id == i) {
                return i2;
            }
        }
        return -1;
    }

    public final void addStack(int i, int i2) {
        int i3 = 0;
        int i4 = i - this.posX;
        int i5 = i2 - this.posY;
        // Deltas are taken from posX/posY, not from the last queued step. posX/posY are not
        // updated here, so queued steps all measure from the same origin.
        if (i4 == 0 && i5 == 0) {
            i3 = 1;
        } else if (i5 == 0) {
            i3 = 2;
            if (this.stack.size() > 0) {
                Step step = null;
                try {
                    step = (Step) this.stack.lastElement();
                } catch (Exception e) {
                }
                // A horizontal step becomes kind 10 when the previous queued step sits on a tile
                // with flag 64 and lies below row 8 within its tile.
                if (step != null && TileMap.hasFlag(step.x, step.y, 64) && step.y % TileMap.tileSize > 8) {
                    i3 = 10;
                }
            }
        } else if (i5 != 0) {
            if (i5 < 0) {
                i3 = 3;
            }
            if (i5 > 0) {
                i3 = 4;
            }
        }
        // This equals the passed coordinates: posX 24 and i 30 give i4 6 and x 30.
        int x = this.posX + i4;
        int y = this.posY + i5;
        this.stack.addElement(new Step(x, y, i3));
        this.state = 6;
    }
}
