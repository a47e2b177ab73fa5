/*
 * Actor extends Entity with a tile position (DX, DY), a numeric state, a facing, equipment and a
 * queue of PathStep moves. The three weapon-drawing methods get a five-entry sprite id array from
 * getCooArr. When playing, that array comes from the item in equipment slot 13, otherwise from
 * weaponId. They animate frames 0–3 from GameLoop.tick modulo 13. goTo queues a step tagged with a
 * heading code and switches the actor to state 6. pos looks an actor up in GameData.actors by its
 * delay field.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Actor extends Entity {
  
  private int SX = 0;
  private int SY = 0;
  public int DX = 24;
  public int DY = 24;
  public int state = 5;
  public int face = 1;
  
  public int delay;
  public int HP;
  public int MP;
  public boolean playing;
  public Item[] equip;
  
  public VectorList path = new VectorList();
  
  public short weaponId = -1;
  
  private int artic = -1;
  
  public int pause = -1;
  
  private Animation timerAnimation;
  
  public Animation animation;
  
  // Sprite ids of the weapon frames, only for states that show the weapon
  private int[] getCooArr() {
    if ((this.state == 6) || 
      (this.state == 1) || 
      (this.state == 2) || 
      (this.state == 10) || 
      (this.state == 11)) {
      // For ids other than 425, 426 and 427 the array stays null, so every caller draws nothing.
      int[] arr = null;
      if (this.playing) {
        // Assumes equip is non-null whenever playing is true.
        if (this.equip[13] == null) {
          return null;
        }
        
        if (this.equip[13].info.id == 425) {
          arr = new int[] { 1687, 1688, 1689, 1690, 1691 };
        } else if (this.equip[13].info.id == 426) {
          arr = new int[] { 1682, 1683, 1684, 1685, 1686 };
        } else if (this.equip[13].info.id == 427) {
          arr = new int[] { 1677, 1678, 1679, 1680, 1681 };
        }
      } else {
        if (this.weaponId == -1) {
          return null;
        }
        
        if (this.weaponId == 425) {
          arr = new int[] { 1687, 1688, 1689, 1690, 1691 };
        } else if (this.weaponId == 426) {
          arr = new int[] { 1682, 1683, 1684, 1685, 1686 };
        } else if (this.weaponId == 427) {
          arr = new int[] { 1677, 1678, 1679, 1680, 1681 };
        }
      }
      return arr;
    }
    
    return null;
  }
  
  public final void drawWeaponFront(Graphics g, int dx, int dy) {
    int[] arr = getCooArr();
    if (arr == null) {
      return;
    }
    // frame chosen from the game tick, cycling every 13 ticks
    int pos = GameLoop.tick % 13;
    // Tick remainders 10–12, 7–9, 4–6 and 0–3 pick entries 0, 1, 2 and 3, each with its own small
    // offset. For example, tick 25 leaves 12 and draws entry 0. Entry 4 is only used by
    // drawWeaponSide.
    if (pos > 9) {
      SpriteDrawer.draw(g, arr[0], dx, dy, 0, 33);
    } else if (pos > 6) {
      SpriteDrawer.draw(g, arr[1], dx, dy + 2, 0, 33);
    } else if (pos > 3) {
      SpriteDrawer.draw(g, arr[2], dx - 2, dy + 1, 0, 33);
    } else {
      SpriteDrawer.draw(g, arr[3], dx - 2, dy, 0, 33);
    }
  }
  
  private void drawWeaponAnimated(Graphics g, int dx, int dy) {
    int[] arr = getCooArr();
    if (arr == null) {
      return;
    }
    
    int fx;
    if (this.face == 1) {
      fx = 6;
    } else {
      fx = 5;
    }
    int fy;
    if (this.face == -1) {
      fy = 40;
    } else {
      fy = 36;
    }
    // Same tick-to-frame mapping as drawWeaponFront, but with no offsets; only facing changes the
    // last two draw arguments.
    int fpoint = GameLoop.tick % 13;
    if (fpoint > 9) {
      SpriteDrawer.draw(g, arr[0], dx, dy, fx, fy);
    } else if (fpoint > 6) {
      SpriteDrawer.draw(g, arr[1], dx, dy, fx, fy);
    } else if (fpoint > 3) {
      SpriteDrawer.draw(g, arr[2], dx, dy, fx, fy);
    } else {
      SpriteDrawer.draw(g, arr[3], dx, dy, fx, fy);
    }
  }
  
  public final void drawWeaponSide(Graphics g, int dx, int dy) {
    int[] arr = getCooArr();
    if (arr == null) {
      return;
    }
    
    SpriteDrawer.draw(g, arr[4], dx - 2, dy, 0, 33);
  }
  
  private void playTimer(int number) {
    // Restarts the timer counter; number must be a valid index into GameData.animations.
    this.artic = 0;
    this.timerAnimation = GameData.animations[number];
  }
  
  public final void playAnimation(int number) {
    this.pause = 0;
    this.animation = GameData.animations[number];
  }
  
  /**
   * Returns the index of the first actor whose delay equals id, or -1 if none match.
   */
  public static int pos(int id) {
    int pos = -1;
    
    for (int c = 0; c < GameData.actors.size(); c++)
    {
      if (((Actor)GameData.actors.elementAt(c)).delay == id) {
        return c;
      }
    }
    return pos;
  }
  
  public final void goTo(int dx, int dy)
  {
    // Heading codes are 1 for no move, 2 for horizontal, 3 for deltaY below 0 and 4 for deltaY
    // above 0. Code 10 marks a horizontal move whose last queued step has tile flag 64 and y %
    // TileMap.width above 8.
    int head = 0;
    
    int deltaX = dx - this.DX;
    int deltaY = dy - this.DY;
    
    if ((deltaX == 0) && (deltaY == 0)) {
      head = 1;
    }
    else if (deltaY == 0) {
      head = 2;
      if (this.path.size() > 0) {
        PathStep e = null;
        try {
          // A failed lookup leaves e null, so the heading stays 2.
          e = (PathStep)this.path.lastElement();
        } catch (Exception err) {
        }
        
        if ((e != null) && TileMap.hasFlag(e.x, e.y, 64) && e.y % TileMap.width > 8) {
          head = 10;
        }
      }
    }
    else if (deltaY != 0) {
      if (deltaY < 0) {
        head = 3;
      }
      if (deltaY > 0) {
        head = 4;
      }
    }
    
    dx = this.DX + deltaX;
    dy = this.DY + deltaY;
    this.path.addElement(new PathStep(dx, dy, head));
    // State 6 is one of the states in which getCooArr supplies weapon frames.
    this.state = 6;
  }
}
