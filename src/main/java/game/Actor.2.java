package game;

/**
 * Per-actor combat, inventory and movement state. The static fields hold settings and game state
 * shared by all actors.
 */
public class Actor extends GameObject {

  public Path path;

  public long deadlineTime;

  public int posX = 24;
  public int posY = 24;
  public int animFrame;

  private int baseAttack = 0;
  private  int baseDefense = 0;


  /**
   * An actor starts in state 5. States 5 and 14 are treated alike: canAttack refuses them, and
   * applyDamage lets them reach 0 currentHp.
   */
  public int state = 5;
  public Actor leader;
  public Actor attackTarget;
  /**
   * canAttack and isRecentlyAttacked use this value as an identifier, matching it against
   * AttackRecord.actorId and against another actor's dotDamage or frozenTicks.
   */
  public int cooldown;
  public int speed;
  public int combatLevel;
  public int ammo;
  public int defenseBonus;
  public int currentHp;
  public int critBonus;
  public int rank;
  public int defenceBonus;
  public int assists;

     public int losses;
                       
   
  public int bestStreak;

    public int draws;  public boolean hidden;
  public boolean dead2;
  public boolean blocked;
  public int accuracyBonus;
  public int shield;
  public int armor;
  public int magicBonus;
  public int magicLevel;
  public int hitpointsLevel;
  public int agilityLevel;
  public String label = "";
  public byte category;
  public int bodyHeight = 32;
  private int effectYOffset = 16;
  public long lastTick;
  public boolean equipped;
  public Action activeAction;
  public Item[] bag;
  public Item[] box;
  public Item[] equipped2;
  public byte attackStyle;
  /**
   * -9999 marks these as inactive: canAttack compares them with cooldown only when they are 0 or
   * more, and resetMovement puts them back to -9999.
   */
  public int dotDamage = -9999;
  public int frozenTicks = -9999;
  private int waitTicks = 0;

  /**
   * Each of three slot groups, {0,6,5}, {2,8,7} and {4,3,9}, gets a counter that starts at 2 and
   * drops by one per empty slot, and every slot of the group is passed that counter. With all
   * three filled it is 2, with one empty it is 1, with all empty it is -1. equipped2 must be
   * non-null and hold at least ten entries.
   */
  public final void refreshEquipmentBonuses()
  {
    int i = 2;
     int j = 2;      int k = 2;
    if(equipped2[0] == null)
      i--;
    if(equipped2[6] == null)
      i--;
    if(equipped2[5] == null)
      i--;

    markSelectableItems( equipped2[0], i);
    markSelectableItems( equipped2[6], i);
    markSelectableItems( equipped2[5], i);
    if(equipped2[2] == null)
      j--;      if(equipped2[8] == null)
              j--;              if(equipped2[7] == null)
                      j--;
    markSelectableItems( equipped2[2], j);            markSelectableItems( equipped2[8], j);            markSelectableItems( equipped2[7], j);

    if(equipped2[4] == null)
      k--;     if(equipped2[3] == null)
             k--;
    if(equipped2[9] == null)
                     k--;
    // Slot 1 belongs to no group. Its parts whose frame.kind is 2 get layer 1 when the item's kind
    // equals getKindCode() and layer 0 otherwise; parts of other kinds keep their layer.
    if(equipped2[1] != null)
    {
      if(equipped2[1].kind == getKindCode())
      {
        if(equipped2[1].parts != null)
        {
          for(int l = 0; l < equipped2[1].parts.size(); l++)
          {
            ItemPart part;
            if((part = (ItemPart)equipped2[1].parts.elementAt(l)).frame.kind == 2)
              part.layer = 1;
          }

        }
      } else
    if(equipped2[1].parts != null)
      {
        for(int j1 = 0; j1 < equipped2[1].parts.size(); j1++)
        {
          ItemPart part;
          if((part = (ItemPart)equipped2[1].parts.elementAt(j1)).frame.kind == 2)
            part.layer = 0;
        }

      }
    }
    // The third group is marked only after the slot 1 layers are set.
    markSelectableItems( equipped2[4], k);
         markSelectableItems( equipped2[3], k);
    markSelectableItems( equipped2[9], k);
  }

  /**
   * j is taken from currentHp and k from ammo, both floored at 0. flag chooses between an effect
   * picked by i and setAction(49).
   */
  public final void applyDamage(int j, int k, boolean flag, int i)
   {
    currentHp -= j;
    ammo -= k;
    // When equipped is false, the damage just applied is discarded and currentHp becomes
    // critBonus.
    if(!equipped)            currentHp = critBonus;
    if(currentHp < 0)
      currentHp = 0;
    if(ammo < 0)
      ammo = 0;
    // Only in states 14 and 5 can currentHp stay at 0; in any other state a fatal hit leaves 1.
    if(currentHp <= 0 && state != 14 && state != 5)
      currentHp = 1;  if(j <= 0)
    {
      // A non-positive hit shows empty text, style 7 when equipped and 4 otherwise. A hit of 12
      // shows "-12" in style 0, drawn at posY - bodyHeight.
      if(equipped)            World.showFloatingText("", posX, posY -  bodyHeight, 7);
      else
        World.showFloatingText("", posX, posY -  bodyHeight, 4);
    }
    else
     World.showFloatingText((new StringBuffer()).append("-").append(j).toString(), posX, posY -  bodyHeight, 0);            if(j > 0)
      faceDir = 4;
    // Only i values 114, 115, 139 and 144 spawn an effect; any other i with flag set does nothing
    // further.
    if(flag)
    {
      if(i == 114)
      {
        Effects.spawnAt(32, posX, posY - effectYOffset, 1);
        return;
      }
      if(i == 115)
      {
                  Effects.spawnAt(85, posX, posY, 1);
        return;
      }
      if(i == 139)
      {
        // Sets the World effect flag to 1 and its counter to 0 before spawning effect 91; value
        // 144 spawns the same effect without touching them.
        World.effectFlag = 1;
        World.effectCounter = 0;
        Effects.spawnOn(91, this, 2);
        return;
      }
      if(i == 144)
      {
        Effects.spawnOn(91, this, 1);
        return;
      }
    } else
    {
      setAction(49);
    }
  }

  /**
   * When equipped, also sets the static gameEnded and clears frozenTicks on every actor in
   * World.actors, before this actor is reset to state 5 with currentHp 0.
   */
  private void resetMovement(short word0, short word1) {
    if(equipped)
    {
      gameEnded = true;
      for(int i = 0; i < World.actors.size(); i++)
      {
        Actor o = (Actor)World.actors.elementAt(i);
        o.frozenTicks = -9999;
      }

    }
    state = 5;
    baseAttack = word0;
    baseDefense = word1;
    animFrame = 0;  currentHp = 0;
    dotDamage = -9999;
    frozenTicks = -9999;
  }
  public final void setOffset(short word0, short word1) {
    guardA = word0;
    colCount = word1;
  }

private void resetAnimState()
{
  waitTicks = 0;
  state = 1;
  lastDamageTime = System.currentTimeMillis();
}

/**
 * currentHp is refilled from rank and ammo from defenseBonus. resetAnimState then sets state to 1
 * and stamps lastDamageTime.
 */
public final void restoreStats()
{
  currentHp  = rank;
  ammo = defenseBonus;
  resetAnimState();
  baseDefense = 0;
  baseAttack = 0;
  animFrame = 0;
          Effects.spawnOn(20, this, 2);
          World.getInstance().lastTeleport = null;
}

/**
 * Matches on def.type, not on def.id as the lookups below do. Uses only the first matching slot
 * whose requiredZone does not exceed the zone of the static instance. Returns false when bag is
 * null or nothing matches.
 */
public final boolean useItemById(int itemId)
{
  if(bag == null)
  {
    return false;
  }

  for(int i = 0; i < bag.length; i++)
  {
    if( bag[i] != null && bag[i].def.type == itemId && bag[i].def.requiredZone <= instance.zone)
    {
      Commands.getInstance().useItem(i);
      return true;
    }
  }

  return false;
}

  private static boolean isInSpecialMode()
  {
    if(GameMap.mapId == 1 || GameMap.mapId == 27 || GameMap.mapId == 72 || GameMap.mapId == 10 || GameMap.mapId == 17 || GameMap.mapId == 22 || GameMap.mapId == 32 || GameMap.mapId == 38 || GameMap.mapId == 43 || GameMap.mapId == 48)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  /**
   * A null target, a dead2 target, no active action, or an action mode of 2 or 3 all give false.
   * Otherwise one of the pairing rules below must hold and the target must not be in state 14 or
   * 5.
   */
  public static boolean canAttack(Actor o)
  {
    if(o != null && o.dead2)
    {
      return false;
    }
    if(o != null && getPlayer().activeAction != null && getPlayer().activeAction.def.mode != 2 && getPlayer().activeAction.def.mode != 3 && (getPlayer().activeAction.def.mode != 4 || o.state == 14 || o.state == 5))
    {
      // The style rules (4 against 5, either side 3, both 1) need the target absent from
      // World.attackers and a map outside isInSpecialMode. The dotDamage match applies on every
      // map. dotDamage and frozenTicks take part only when 0 or more.
      if((getPlayer().attackStyle == 4 && o.attackStyle == 5 || getPlayer().attackStyle == 5 && o.attackStyle == 4) && !isRecentlyAttacked(o) && !isInSpecialMode()
         || o.attackStyle == 3 && !isRecentlyAttacked(o) && !isInSpecialMode()
         || getPlayer().attackStyle == 3 && !isRecentlyAttacked(o) && !isInSpecialMode()
         || getPlayer().attackStyle == 1 && o.attackStyle == 1 && !isRecentlyAttacked(o) && !isInSpecialMode()
         || getPlayer().dotDamage >= 0 && getPlayer().dotDamage == o.cooldown
         || getPlayer().frozenTicks >= 0 && getPlayer().frozenTicks == o.cooldown && !isInSpecialMode()
         || o.frozenTicks >= 0 && o.frozenTicks == getPlayer().cooldown && !isInSpecialMode())
      {
        if(o.state != 14 && o.state != 5)
        {
          return true;
        }
        return false;
      }
      return false;
    }
    return false;
  }
  /**
   * Linear scan; true when any record's actorId equals o.cooldown.
   */
  private static boolean isRecentlyAttacked(Actor o)
  {
    for(int i = 0; i < World.attackers.size(); i++)
    {
      AttackRecord k = (AttackRecord)World.attackers.elementAt(i);
      if(o.cooldown == k.actorId)
      {
        return true;
      }
    }

    return false;
  }
  /**
   * Removes every bag entry of def.type 23, 24 or 25. Hud.refresh runs afterwards so it reflects
   * the removals. The player's bag must be non-null.
   */
  public static void clearTemporaryItems()
  {
    getPlayer().setEffect(21);
    getPlayer().mapView = null;
    for(int i = 0; i < getPlayer().bag.length; i++)
    {
      if(getPlayer().bag[i] != null && (getPlayer().bag[i].def.type == 25 || getPlayer().bag[i].def.type == 23 || getPlayer().bag[i].def.type == 24))
      {
        getPlayer().bag[i] = null;
      }
    }

    Hud.refresh();
  }

  // Tier 0..4 from the thresholds 200, 600, 1500 and 4000
  public static int getLevelTier()
  {
    // Checked from the top threshold down: cameraY 1500 gives 3, 1499 gives 2, and anything below
    // 200, negatives included, gives 0.
    if(cameraY >= 4000)
    {
      return 4;
    }
    if(cameraY >= 1500)
    {
      return 3;
    }
    if(cameraY >= 600)
    {
      return 2;
    }
    return cameraY >= 200 ? 1 : 0;
  }

  public final boolean isHidden() {
    return hidden;
  }

  public final boolean dead2() {
    return dead2;
  }
  public static Item findInventoryItem(int i)
  {
    Item items[] = getPlayer().bag;
    for(int j = 0; j < items.length; j++)
    {
      Item l;
      if((l = items[j]) != null && l.def.id == i)
      {
        return l;
      }
    }

    return null;
  }
  public static ItemList collectInventoryItems(int i)
    {
      Item items[] = getPlayer().bag;
      ItemList vector = new ItemList();
      for(int j = 0; j < items.length; j++)
      {
        Item l;
        if((l = items[j]) != null && l.def.id == i)
        {
          vector.addElement(l);
        }
      }

      return vector;
    }
  /**
   * Returns -1 when no slot holds the id.
   */
  public static int indexOfItem(int i)
  {
    Item items[] = getPlayer().bag;
    for(int j = 0; j < items.length; j++)
    {
      if(items[j] != null && items[j].def.id == i)
      {
        return j;
      }
    }

    return -1;
  }
  public static boolean hasItem(int i)
  {
    Item items[] = getPlayer().bag;
    for(int j = 0; j < items.length; j++)
    {
      if(items[j] != null && items[j].def.id == i)
      {
        return true;
      }
    }

    return false;
  }
  /**
   * Stackable entries add their count, others add one per slot. Stacks of 5 and 3 give 8; three
   * unstackable slots give 3.
   */
  public static int countItem(int i)
  {
    Item items[] = getPlayer().bag;
    int j = 0;
    for(int i1 = 0; i1 < items.length; i1++)
    {
      if(items[i1] != null && items[i1].def.id == i)
      {
        if(items[i1].def.stackable)
        {
          j += items[i1].count;
        } else
        {
          j++;
        }
      }
    }

    return j;
  }

  public static int countEmptyInventorySlots()
  {
    Item items[] = getPlayer().bag;
    int i = 0;
    for(int j1 = 0; j1 < items.length; j1++)
    {
      if(items[j1] == null)
      {
        i++;
      }
    }

    return i;
  }
  /**
   * Returns 0 both when box is null and when every slot is filled.
   */
  public static int countEmptyBackupSlots()
  {
    Item items[] = getPlayer().box;
    int i = 0;
    if(items != null)
    {
      for(int j1 = 0; j1 < items.length; j1++)
      {
        if(items[j1] == null)
        {
          i++;
        }
      }

    }
    return i;
  }
  /**
   * Null entries in eventQueue are skipped; the first entry with the id wins.
   */
  public static QueuedEvent findEntryById(int id)
  {
    QueuedEvent k;
    for(int i = 0; i < getPlayer().eventQueue.size(); i++)
    {
      if((k = (QueuedEvent)getPlayer().eventQueue.elementAt(i)) != null
         && k.id == id)
      {
        return k;
      }
    }

    return null;
  }

/**
 * -1 for either coordinate keeps the player's current value. Returns false without issuing any
 * move when the target equals the current position.
 */
public static boolean setCameraPosition(int x, int y)
{
  Actor player = getPlayer();

  if(x == -1)
    x = player.posX;
  if(y == -1)
    y = player.posY;
  if(x == player.posX && y == player.posY)
  {
    return false;
  }
  int startX = player.posX;
  int startY = y;
  // When GameMap.isSolid holds at (x, y - 12), the walk height is snapped with snapY and then
  // lifted by 24.
  if(GameMap.isSolid(x, y - 12, 64))
  {
    startY = GameMap.snapY(startY);
    startY -= 24;
  }
  // Intermediate moves go in 50-unit steps from the player's current x, each at the surface
  // height. From 100 to 260 they land at 150, 200 and 250 before the final move to 260.
  if(x > startX)
  {
    for(startX += 50; startX < x; startX += 50)
    {
      Commands.getInstance().moveTo(startX, GameMap.surfaceY(startX, startY));
    }

  } else
  {
    for(startX -= 50; startX > x; startX -= 50)
    {
      Commands.getInstance().moveTo(startX, GameMap.surfaceY(startX, startY));
    }

  }

  // The final move uses the unmodified y. posX and posY are updated only after the walk, since the
  // loops start from the old posX.
  Commands.getInstance().moveTo(x, y);
  player.idleSince = System.currentTimeMillis();
  player.savedX = x;
  player.posX = player.savedX;
  player.savedY = y;
  player.posY = player.savedY;
  return true;
}

/**
 * findTile fills ai with the x and y passed on, and the method returns false when no tile is
 * found. -1 keeps the instance's coordinate.
 */
public static boolean setCameraTile(int x, int y)
{
  if(x == -1)
  {
    x = instance.posX;
  }
  if(y == -1)
  {
    y = instance.posY;
  }
  int ai[] = new int[2];
  if(! GameMap.findTile(x, y, ai))
  {
    return false;
  } else
  {
    return setCameraPosition(ai[0], ai[1]);
  }
}

/**
 * Steps are 50 wide horizontally and 10 vertically, with integer division; the final moves cover
 * the remainder. Directions are compared against the old position, which changes only at the end.
 */
public static void animateCameraTo(int x, int y)
{
  int directionX = MathUtil.abs(x - Actor.instance.posX);
  directionX /= 50;
  int directionY = MathUtil.abs(y - Actor.instance.posY);
  directionY /= 10;
  int currentX = Actor.instance.posX;
  int currentY = Actor.instance.posY;
  // With fewer than 3 vertical steps, the path first moves to y - 60 and forces 3 steps. From
  // (0,100) to (120,110): to (0,50), across at 50 and 100, to (120,50), then 60, 70, 80, and
  // finally (120,110).
  if(directionY < 3)
  {
    currentY = y - 60;
    Commands.getInstance().moveTo(Actor.instance.posX, currentY);
    directionY = 3;
  }
  int i = 0;
  do
  {
    if(i >= directionX)
    {
      break;
    }

    if(x > Actor.instance.posX)
    {
      currentX += 50;
    } else
    {
      currentX -= 50;
    }
    Commands.getInstance().moveTo(currentX, currentY);
    i++;
  } while(true);
  Commands.getInstance().moveTo(x, currentY);
  i = 0;
  do
  {
    if(i >= directionY)
    {
      break;
    }

    if(y > Actor.instance.posY)
    {
      currentY += 10;
    } else
    {
      currentY -= 10;
    }
    Commands.getInstance().moveTo(x, currentY);
    i++;
  } while(true);
  Commands.getInstance().moveTo(x, y);
  Actor.instance.idleSince = System.currentTimeMillis();
  Actor player = Actor.instance;
  Actor.instance.savedX = x;
  player.posX = Actor.instance.savedX;
  player = Actor.instance;
  Actor.instance.savedY = y;
  player.posY = Actor.instance.savedY;
}

  public static SpriteSheet sharedBuffer;

  public static boolean autoHeal;
  public static boolean autoMana;
  public static boolean autoPickup;
  public static boolean autoLoot;
  public static boolean autoSave;
  public static boolean
  friendsOpen;
  public static boolean fastText;
  public static boolean clanOpen;
  public static boolean optionsOpen;
  public static boolean allowPvp;
  public static boolean showMinimap;
  public static boolean mouseLocked;
  public static boolean autoAim;
  public static boolean minimapVisible;
  public static boolean invertY;
  public static boolean cameraFollowing;
  public static boolean largeFont;
  public static boolean dragging;
  public static boolean noShake;
  public static boolean lowQuality;
  public static boolean showFps;
  public static boolean itemSelected;
  public static boolean buttonHeld;
  public static boolean keepAwake;
  public static boolean tooltipShown;
  public static boolean enableHaptics;
  public static boolean enableSpeech;
  public static boolean enableLog;
  public static boolean debugOverlay;
  public static boolean cheatsOff;
  public static boolean recordReplay;
  public static boolean showBorder;
  public static boolean sfxMuted;
  public static boolean hostileMode;
  public static boolean autoTarget;
  public static boolean eventPending;
  public static int healthThreshold;
  public static int manaThreshold;
  public static int grabItemId;
  public static int difficulty;
  public static int maxPlayers;
  public static int autoSaveSlots;
  public static int lastClickX;
  public static int lastClickY;
  public static int cameraX;
  public static int cameraY;
  public long lastDamageTime;

public static int[][][] levelTable;
private static Actor instance;
public int savedX;
public int savedY;
public static boolean gameOver;
public static boolean gameEnded;
private long idleSince;
private static boolean isInitialised;
public static byte[] cachedData;
private static short cachedCount;
  private byte faceDir;
public static boolean initialised;
   public short guardA, colCount;

}
