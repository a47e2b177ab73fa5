/*
 * Holds a game unit's position, state, facing, equipment and queued path, and draws the sprite of
 * the tool it holds. frameIndices picks a set of five sprite ids, either from the combat equipment
 * slot or from itemType, and the draw methods choose among those ids using Game.ticks. addPathStep
 * classifies each queued step by its offset from posX/posY and then switches state to 6, one of
 * the states in which tool sprites are drawn. setOverlay and setEffect reset a frame counter and
 * pick an animation from World.animations.
 */
package game;

public class Unit extends Entity {
    public Unit target;

    private int idleTicks = 0;
    private int actionTimer = 0;

    public int posX = 24;
    public int posY = 24;

    /**
     * The starting state 5 is not among the states frameIndices handles, so no tool sprite is
     * drawn until state changes.
     */
    public int state = 5;

    public int facing = 1;

    public int cooldown;

    public int equipMask;

    public int cost;

    public boolean inCombat;

    public Item[] equipment2;

    public PathList path = new PathList();

    /**
     * The value -1 means no item, and outside combat frameIndices then returns null.
     */
    public short itemType = -1;

    private int hitAnimFrame = -1;

    public int effectTimer = -1;

    private Animation hitAnim;

    public Animation effect;

    // Sprite ids for the held tool, only in states 1, 2, 6, 10 and 11
    private int[] frameIndices() {
        // Each set holds five ids: indices 0 to 3 are cycled by drawFrame and drawOriented, and
        // index 4 is drawn by drawExtra. Kind ids other than 425, 426 and 427 leave fa null.
        if (this.state == 6 || this.state == 1 || this.state == 2 || this.state == 10 || this.state == 11) {

            int[] fa = null;

            if (inCombat) {
                // In combat the kind of the item in equipment2 slot 13 picks the set, and itemType
                // is ignored.
                if (equipment2[13] != null) {
                    // Wir haben ITEM 
                    if (equipment2[13].kind.id == 425) {
                        fa = new int[]{1687, 1688, 1689,
                                    1690, 1691
                                };
                    } else if (equipment2[13].kind.id == 426) {
                        fa = new int[]{1682, 1683, 1684,
                                    1685, 1686
                                };
                    } else if (equipment2[13].kind.id == 427) {
                        fa = new int[]{1677, 1678, 1679,
                                    1680, 1681
                                };
                    }
                }
            } else {
                if (itemType == -1) {
                    return null;
                }

                if (itemType == 425) {
                    fa = new int[]{1687, 1688, 1689,
                                1690, 1691
                            };
                } else if (itemType == 426) {
                    fa = new int[]{1682, 1683, 1684,
                                1685, 1686
                            };
                } else if (itemType == 427) {
                    fa = new int[]{1677, 1678, 1679,
                                1680, 1681
                            };
                }
            }

            return fa;
        } else {
            return null;
        }
    }

    public final void drawFrame(Screen gr, int x, int y) {
        int[] fa = frameIndices();

        if (fa != null) {
            int i;

            // ticks % 13 gives 0 to 12. Values 10 to 12 show fa[0], 7 to 9 show fa[1] two pixels
            // lower, 4 to 6 show fa[2] two left and one lower, and 0 to 3 show fa[3] two left. For
            // example, ticks 27 gives 1, so fa[3] is drawn.
            if ((i = (Game.ticks % 13)) > 9) {
                Sprites.draw(gr, fa[0], x, y,
                         0, 0x21);
            } else if (i > 6) {
                Sprites.draw(gr, fa[1], x, y + 2,
                         0, 0x21);
            } else if (i > 3) {
                Sprites.draw(gr, fa[2], x - 2, y + 1,
                         0, 0x21);
            } else {
                Sprites.draw(gr, fa[3], x - 2, y,
                         0, 0x21);
            }
        }
    }

    private void drawOriented(Screen gr, int x, int y) {
        int[] fa = frameIndices();

        if (fa != null) {
            // facing 1 gives w 6 and h 36, facing -1 gives w 5 and h 40, and any other value gives
            // w 5 and h 36.
            int w = facing == 1 ? 6 : 5;
            int h = facing == -1 ? 40 : 36;

            int i;

            if ((i = (Game.ticks % 13)) > 9) {
                Sprites.draw(gr, fa[0], x, y, w, h);
            } else if (i > 6) {
                Sprites.draw(gr, fa[1], x, y, w, h);
            } else if (i > 3) {
                Sprites.draw(gr, fa[2], x, y, w, h);
            } else {
                Sprites.draw(gr, fa[3], x, y, w, h);
            }
        }
    }

    public final void drawExtra(Screen gr, int x, int y) {
        int[] fa = frameIndices();

        if (fa != null) {
            Sprites.draw(gr, fa[4], x - 2, y,
                     0, 0x21);
        }
    }
    
    private void setOverlay(int animID) {
        // animID must be a valid index into World.animations.
        hitAnimFrame = 0;
        this.hitAnim = World.animations[animID];
    }

    public final void setEffect(int animID) {
        // Resets effectTimer to 0 together with choosing the new animation; animID must be a valid
        // index into World.animations.
        effectTimer = 0;
        effect = World.animations[animID];
    }

    public static int indexOfUnit(int objectID) {
       

        // Compares objectID with each unit's cooldown field; the first match wins, and -1 means no
        // match.
        for (int i = 0; i < World.units.size(); i++) {
            if (((Unit) World.units.elementAt(i)).cooldown == objectID) {
                return i;
            }
        }

        return -1;
    }

    public final void addPathStep(int x, int y) {
        // Offsets are taken from the current position, not from the last queued step. For example,
        // posX 24, posY 24 and a step to (30, 24) give x 6 and y 0, so index 2.
        x -= this.posX;
        y -= this.posY;
        
        int leanFrameIdx = 0;

        if (x == 0 && y == 0) {
            leanFrameIdx = 1;
        } else if (y == 0) {
            leanFrameIdx = 2;
            
            if (this.path.size() > 0) {
                PathStep last = null;
                
                // If lastElement throws, last stays null and the index stays 2.
                try{
                    last = (PathStep) this.path.lastElement();
                } catch(Exception e){
                }
                
                // Previous step on a tile with flag 64, low in its cell
                if(last != null && TileMap.hasFlag(last.x, last.y, 64) && last.y % TileMap.tileSize > 8){
                    leanFrameIdx = 10;
                }
            }
        } else if (y != 0) {
            // A negative y gives 3 and a positive y gives 4, whatever x is.
            if (y < 0) {
            leanFrameIdx = 3;}
            if (y > 0) {
                leanFrameIdx = 4;}}
        // Adding the position back stores absolute coordinates in the step.
        x += this.posX;
        y += this.posY;
        this.path.addElement(new PathStep(x, y, leanFrameIdx));
        // State 6 is one of the states in which frameIndices returns tool sprites.
        this.state = 6;



    }
}
