package game;

public class Player extends Entity
{
  public Player leader;
  public Player follower;
  public boolean hidden;
  public boolean captured;
  public boolean busy;
  private int idleTimer = 0;
  private int idleDelay = 0;
  public long lastActionTime;
  /**
   * Set by unstick to the corrected posY each time it moves the entity onto or towards a lower
   * cell.
   */
  private int fixedY;
  public int posX = 24;
  public int posY = 24;
  public int velX;
  public int velY;
  public int airTicks;
  private int jumpPose;
  private int landPose;
  /**
   * Starts at 5, a state that updateAction skips and that findTargets excludes from candidate
   * lists.
   */
  public int state = 5;
  /**
   * The value also acts as a sign multiplier for speeds, so facing << 1 gives +2 or -2.
   */
  public int facing = 1; // -1 left, 1 right
  public int id;
  public int appearance;
  public int level;
  public int experience;
  public int nextLevelExperience;
  public int mana;
  public int maxMana;
  public int hitPoints;
  public int maxHitPoints;
  public int attack;
  /**
   * A landing in updateMoving is accepted only when this is 0 or no lower than the top of the cell
   * just below the feet; the local player's landing clears it back to 0.
   */
  private int minLandingY;
  public int defense;
  public int gold;
  public int skillPoints;
  public String chatText = "";
  public int height = 32;
  /**
   * Horizontal offset of the side probes used to detect walls when walking or moving.
   */
  private int halfWidth = 11;
  private int headHeight = 16;
  public boolean isSelf;
  public int frameGroup;
  public boolean seated = false;
  public boolean mounted = false;
  public Spell currentSpell;
  /**
   * Slot 4 is the slot read by hasFirstSpecialItem and hasSecondSpecialItem.
   */
  public EquippedItem[] equipment = new EquippedItem[5];
  public byte pkMode;
  public Monster targetMonster;
  public Player targetPlayer;
  /**
   * Target lists for a non-local player, consumed and nulled by findTargets so one list is turned
   * into hit targets once.
   */
  public Monster[] queuedMonsters;
  public Player[] queuedPlayers;
  /**
   * -9999 marks no opponent; findTargets only compares these ids when they are 0 or above.
   */
  public int duelOpponentId = -9999;
  public int pvpOpponentId = -9999;
  /**
   * Units with this set are left out of every candidate scan in findTargets.
   */
  public boolean untargetable;
  private long channelStart;
  public int driftX;
  public int driftY;

  // pathfinding toward target
  public ObjectList path = new ObjectList();
  public boolean channeling;
  /**
   * updateMoving limits velX so a non-local player does not pass goal.x, and lands it once posY
   * goes below goal.y.
   */
  public Waypoint goal;

  private int lastPosX;
  private int lastPosY;
  /**
   * Consecutive updates judged stuck by unstick; a value above 1 triggers the drop search.
   */
  private int stuckCount;
  /**
   * restorePreviousSpell does nothing within 500 ms of the time stored here.
   */
  private long lastSpellSwap;

  // sprite ids
  public short bodySprite;
  public short headSprite;
  public short overlaySprite;

  // running skill animation
  private int actionFrame;
  /**
   * Per-part animation state, all cleared together by startAction and whenever updateAction ends
   * an action.
   */
  private int castAnimStep;
  private int hitAnimStep;
  private int auraAnimStep;
  private int castOffsetX;
  private int castOffsetY;
  private int hitOffsetX;
  private int hitOffsetY;
  private int auraOffsetX;
  private int auraOffsetY;
  private Animation castAnim = null;
  private Animation hitAnim = null;
  private Animation auraAnim = null;
  public Projectile projectile = null;
  public SkillAnimation action;
  /**
   * Built by findTargets with monster entries first and player entries after them.
   */
  public HitTarget[] hitTargets;
  /**
   * 0 selects the action's right-facing frames; any other value selects the left-facing ones.
   */
  private int actionDirection;
  public Spell previousSpell;
  public boolean restoreSpell;

  private void unstick()
  {
    if (!this.isSelf)
    {
      // A falling pose with no change from the recorded last position, or a standing pose on a
      // cell without flag 0x2, both count as stuck.
      if ((this.frameGroup == 12) && (this.lastPosX == this.posX) && (this.lastPosY == this.posY))
      {
        this.stuckCount++;
      }
      else if ((this.frameGroup == 0) && ((TileMap.getFlags(this.posX, this.posY) & 0x2) != 2))
      {
        this.stuckCount++;
      }
      else
      {
        this.stuckCount = 0;
      }
      // Needs two stuck updates in a row, so a single pause does not move the entity.
      if (this.stuckCount > 1)
      {
        // search downwards for the first free cell and drop there
        for (int row = this.posY; row < this.posY + 150; row += 24)
        {
          if ((TileMap.getFlags(this.posX, row) & 0x2) != 2)
          {
            int floorY;
            // floorY is 24 below the top of the first cell lacking flag 0x2; e.g. posY 100 and a
            // cell top of 144 give floorY 168, a gap of 68, so this branch runs.
            if ((floorY = TileMap.cellTop(row) + 24) - this.posY > 24)
            {
              // Moves halfway down each time, so the 68 px gap becomes posY 134 and later calls
              // close the rest.
              this.posY += (floorY - this.posY) / 2;
              if ((!this.seated) && (!this.mounted))
              {
                this.frameGroup = 12;
              }
              this.path.removeAllElements();
              this.goal = null;
            }
            else
            {
              // A gap of 24 or less snaps straight to floorY and clears all motion, path and stuck
              // state.
              this.state = 1;
              this.path.removeAllElements();
              this.goal = null;
              this.velX = 0;
              this.velY = 0;
              this.airTicks = 0;
              this.jumpPose = 0;
              this.landPose = 0;
              this.stuckCount = 0;
              this.driftX = 0;
              this.driftY = 0;
              this.posY = floorY;
            }
            this.fixedY = this.posY;
            return;
          }
        }
        // No row without flag 0x2 in range: nothing moves, and stuckCount stays high so the search
        // repeats next update.
        return;
      }
    }
  }

  private void updateAction()
  {
    // Actions are not advanced at all in states 14 and 5.
    if ((this.state != 14) && (this.state != 5))
    {
      // The targeted monster entering state 0 aborts the action midway, dropping its targets and
      // projectile too.
      if ((this.action != null) && (this.targetMonster != null) && (this.targetMonster.state == 0))
      {
        if (!this.isSelf)
        {
          // Non-local players settle when the cell under them has flag 0x2 and otherwise switch to
          // state 6.
          if ((TileMap.getFlags(this.posX, this.posY) & 0x2) == 2)
          {
            settle();
          }
          else
          {
            this.state = 6;
          }
        }
        this.actionFrame = 0;
        this.action = null;
        this.auraAnim = null;
        this.hitAnim = null;
        this.castAnim = null;
        this.auraAnimStep = 0;
        this.hitAnimStep = 0;
        this.castAnimStep = 0;
        this.targetMonster = null;
        this.hitTargets = null;
        this.projectile = null;
      }
      // An action ends only after its last frame is passed and no projectile is still in flight.
      if ((this.action != null) && (this.projectile == null) && (this.actionFrame >= getFrames().length))
      {
        if (!this.isSelf)
        {
          if ((TileMap.getFlags(this.posX, this.posY) & 0x2) == 2)
          {
            settle();
          }
          else
          {
            this.state = 6;
          }
        }
        this.actionFrame = 0;
        this.action = null;
        this.auraAnim = null;
        this.hitAnim = null;
        this.castAnim = null;
        this.auraAnimStep = 0;
        this.hitAnimStep = 0;
        this.castAnimStep = 0;
        this.projectile = null;
      }
      Frame[] frames;
      if ((frames = getFrames()) != null)
      {
        if ((this.isSelf) && (this.currentSpell.definition.effectType == 2))
        {
          // The hit fires on one frame index, two thirds through: with 9 frames that is 9 - 3 = 6.
          if (this.actionFrame == frames.length - frames.length / 3)
          {
            // Area spells (effectType 2) are reported to the server here instead of going through
            // findTargets, which returns early for them.
            GameClient.getInstance().sendAreaCast();
            restorePreviousSpell();
            return;
          }
        }
        else if (((this.targetMonster != null) || ((!this.isSelf) && (this.targetPlayer != null)) || ((this.isSelf) && (this.targetPlayer != null) && (canAttack(this.targetPlayer))))
            && (this.projectile == null) && (this.actionFrame == frames.length - frames.length / 3))
        {
          findTargets();
          if (this.isSelf)
          {
            restorePreviousSpell();
          }
        }
      }
    }
  }

  public final void restorePreviousSpell()
  {
    // Calls within 500 ms of the last swap are ignored entirely, without refreshing the timestamp.
    if (System.currentTimeMillis() - this.lastSpellSwap > 500L)
    {
      // Any previousSpell is restored unless the current spell's effectType is 1, and the choice
      // is sent to the server.
      if ((this.previousSpell != null) && (this.currentSpell.definition.effectType != 1) && (this.previousSpell != null))
      {
        this.currentSpell = this.previousSpell;
        GameClient.getInstance().selectSpell(this.currentSpell.definition.id);
      }
      // With restoreSpell clear and spellBar not 1, the current spell (possibly just restored
      // above) is remembered as previousSpell.
      if (this.restoreSpell)
      {
        if (this.previousSpell != null)
        {
          this.currentSpell = this.previousSpell;
          GameClient.getInstance().selectSpell(this.currentSpell.definition.id);
        }
      }
      else if (GameState.spellBar != 1)
      {
        this.previousSpell = this.currentSpell;
      }
      this.lastSpellSwap = System.currentTimeMillis();
    }
  }

  private void updateWalking()
  {
    // Counts updates since the last fall reset; falling speed grows on every fifth count.
    this.airTicks++;
    if (this.facing == 1)
    {
      // The wall probe sits at shoulder height on the facing side: flag 0x4 blocks moving right,
      // flag 0x8 blocks moving left.
      if ((TileMap.getFlags(this.posX + this.halfWidth, this.posY - this.headHeight) & 0x4) == 4)
      {
        this.velX = 0;
      }
    }
    else if ((TileMap.getFlags(this.posX - this.halfWidth, this.posY - this.headHeight) & 0x8) == 8)
    {
      this.velX = 0;
    }
    // Flag 8192 at head height starts a fall when the feet cell lacks flag 2, and otherwise lifts
    // the entity to its cell top.
    if ((this.posY > this.height) && (TileMap.hasFlag(this.posX, this.posY - this.height, 8192)))
    {
      if (!TileMap.hasFlag(this.posX, this.posY, 2))
      {
        this.state = 4;
        this.airTicks = 0;
        this.jumpPose = 0;
        this.velY = 1;
      }
      else
      {
        this.posY = TileMap.cellTop(this.posY);
      }
    }
    this.posX += this.velX;
    this.posY += this.velY;
    // Keeps the entity from leaving the top of the map.
    if (this.posY < 0)
    {
      this.velY = 0;
      this.posY = 0;
    }
    if (this.velY == 0)
    {
      // No flag 0x2 under the feet while level starts a fall carrying half the move speed forward,
      // e.g. speed 6 gives velX 3 * facing.
      if ((TileMap.getFlags(this.posX, this.posY) & 0x2) != 2)
      {
        this.state = 4;
        this.velX = (getMoveSpeed() >> 1) * this.facing;
        this.jumpPose = 0;
        this.airTicks = 0;
      }
    }
    else if (this.velY < 0)
    {
      // Rising speed counts up towards zero but jumps from -1 straight to +1, so the ascent turns
      // into a descent without a stalled update.
      this.velY++;
      if (this.velY == 0)
      {
        this.velY = 1;
      }
    }
    else
    {
      // Falling speed gains 1 every fifth update and is capped at 3.
      if ((this.velY < 20) && (this.airTicks % 5 == 0))
      {
        this.velY++;
      }
      if (this.velY > 3)
      {
        this.velY = 3;
      }
      // Landing requires flag 0x2 three pixels below and the feet not yet past that cell's edge.
      if (((TileMap.getFlags(this.posX, this.posY + 3) & 0x2) == 2) && (this.posY <= TileMap.cellEdge(this.posY + 3)))
      {
        this.velY = 0;
        this.velX = 0;
        this.posY = TileMap.cellEdge(this.posY + 3);
      }
      // More than 8 px into a flag 64 cell: posY is placed 12 px below the cell top, horizontal
      // speed becomes 2 in the facing direction, vertical speed is quartered (3 becomes 0), and
      // the state ends at 11.
      if ((TileMap.hasFlag(this.posX, this.posY, 64)) && (this.posY % TileMap.tileSize > 8))
      {
        this.state = 10;
        this.velX = this.facing << 1;
        this.velY >>= 2;
        this.posY = TileMap.cellTop(this.posY) + 12;
        this.state = 11;
        return;
      }
      // Returning here skips the friction step below.
      if (TileMap.hasFlag(this.posX, this.posY, 2048))
      {
        this.state = 11;
        return;
      }
    }
    // Friction moves horizontal speed one unit towards zero per update.
    if (this.velX > 0)
    {
      this.velX--;
    }
    else if (this.velX < 0)
    {
      this.velX++;
    }
  }

  private void land()
  {
    // Ends airborne motion for a non-local player; unlike the local player's path it does not snap
    // posY.
    this.state = 6;
    this.velX = 0;
    this.velY = 0;
    this.jumpPose = 0;
    this.airTicks = 0;
  }

  private static int abs(int value)
  {
    // Integer.MIN_VALUE has no positive counterpart and comes back unchanged.
    return value > 0 ? value : -value;
  }

  private void updateMoving()
  {
    // Within 4 px of the map bottom the entity settles and stops instead of falling further.
    if (this.posY + 4 >= TileMap.height)
    {
      settle();
      this.velY = 0;
      this.velX = 0;
    }
    else
    {
      // Exactly on a 24 px boundary over a flag 0x2 cell counts as already on the ground.
      if ((this.posY % 24 == 0) && ((TileMap.getFlags(this.posX, this.posY) & 0x2) == 2))
      {
        if (this.isSelf)
        {
          this.velY = 0;
          this.velX = 0;
          this.jumpPose = 0;
          this.airTicks = 0;
          settle();
          return;
        }
        land();
        this.frameGroup = 0;
        // Two dust puffs, one at posX + 8 heading left and one at posX - 8 heading right.
        EffectManager.getInstance().spawnDust(-1, this.posX - -8, this.posY);
        EffectManager.getInstance().spawnDust(1, this.posX - 8, this.posY);
      }
      this.frameGroup = 12;
      this.posX += this.velX;
      // The limit is computed after posX has moved, so it shapes the next step; e.g. goal 5 px
      // ahead turns velX 8 into 5 and velX -3 into 5.
      if ((!this.isSelf) && (this.goal != null))
      {
        int xDiff;
        if ((xDiff = this.goal.x - this.posX) > 0)
        {
          if (this.velX > xDiff) this.velX = xDiff;
          if (this.velX < 0) this.velX = xDiff;
        }
        else if (xDiff < 0)
        {
          if (this.velX < xDiff) this.velX = xDiff;
          if (this.velX > 0) this.velX = xDiff;
        }
        else
        {
          this.velX = xDiff;
        }
      }
      this.posY += this.velY;
      // Gravity adds 1 per update here, up to 20.
      if (this.velY < 20)
      {
        this.velY++;
      }

      if (this.facing == 1)
      {
        // Wall probes are one pixel above the feet; a hit within 12 px of the cell edge pushes the
        // entity back to the wall and stops horizontal motion.
        if (((TileMap.getFlags(this.posX + this.halfWidth, this.posY - 1) & 0x4) == 4) && (this.posX <= TileMap.cellEdge(this.posX + this.halfWidth) + 12))
        {
          this.posX = TileMap.cellEdge(this.posX + this.halfWidth) - this.halfWidth;
          this.velX = 0;
        }
      }
      else if (((TileMap.getFlags(this.posX - this.halfWidth, this.posY - 1) & 0x8) == 8) && (this.posX >= TileMap.cellEdge(this.posX - this.halfWidth) + 12))
      {
        this.posX = TileMap.cellEdge(this.posX + 24 - this.halfWidth) + this.halfWidth;
        this.velX = 0;
      }

      // Needs velY above 4, so slow motion near the top of a jump never lands here.
      if ((this.velY > 4) && ((this.minLandingY == 0) || (this.minLandingY <= TileMap.cellTop(this.posY + 3))) && ((TileMap.getFlags(this.posX, this.posY + 3) & 0x2) == 2))
      {
        if (this.isSelf)
        {
          this.minLandingY = 0;
          this.velY = 0;
          this.velX = 0;
          this.jumpPose = 0;
          this.airTicks = 0;
          this.posY = TileMap.cellEdge(this.posY + 3);
          settle();
          EffectManager.getInstance().spawnDust(-1, this.posX - -8, this.posY);
          EffectManager.getInstance().spawnDust(1, this.posX - 8, this.posY);
        }
        else
        {
          land();
          this.posY = TileMap.cellEdge(this.posY + 3);
          this.frameGroup = 0;
          EffectManager.getInstance().spawnDust(-1, this.posX - -8, this.posY);
          EffectManager.getInstance().spawnDust(1, this.posX - 8, this.posY);
        }
      }
      else
      {
        // In jump pose, vertical speeds 3, 2, 1 and 0 pick frame groups 11, 8, 9 and 10; any other
        // speed keeps group 12.
        if (this.jumpPose == 1)
        {
          if (this.velY == 3) this.frameGroup = 11;
          else if (this.velY == 2) this.frameGroup = 8;
          else if (this.velY == 1) this.frameGroup = 9;
          else if (this.velY == 0) this.frameGroup = 10;
        }
        else
        {
          this.frameGroup = 12;
        }
        // The same flag 64 entry as in updateWalking, but only above speed 6; posY ends 12 px
        // below the cell top.
        if ((this.velY > 6) && (TileMap.hasFlag(this.posX, this.posY, 64)) && (this.posY % TileMap.tileSize > 8))
        {
          this.posY = TileMap.cellTop(this.posY) + 8;
          this.state = 10;
          this.velX = this.facing << 1;
          this.velY >>= 2;
          this.posY = TileMap.cellTop(this.posY) + 12;
        }
        if (!this.isSelf)
        {
          // Flag 0x2 one pixel below shows the standing frame group while still in this state.
          if ((TileMap.getFlags(this.posX, this.posY + 1) & 0x2) == 2)
          {
            this.frameGroup = 0;
          }
          if ((this.goal != null) && (this.posY > this.goal.y))
          {
            land();
          }
        }
      }
    }
  }

  private void updateJumping()
  {
    this.posY += this.velY;
    // Gravity adds 1 only on even effect ticks, up to 20, making this fall slower than
    // updateMoving.
    if ((this.velY < 20) && (EffectManager.tick % 2 == 0))
    {
      this.velY++;
    }
    this.frameGroup = 7;
    // The map-bottom test comes first, so the tile lookups below are never made at or beyond
    // TileMap.height.
    if (this.posY >= TileMap.height)
    {
      this.hitPoints = 0;
      this.state = 5;
    }
    else if (TileMap.hasFlag(this.posX, this.posY, 2))
    {
      // Flag 2 at the feet ends the jump and snaps posY to the cell edge.
      settle();
      this.velY = 0;
      this.velX = 0;
      this.jumpPose = 0;
      this.airTicks = 0;
      this.posY = TileMap.cellEdge(this.posY);
    }
    else if (TileMap.hasFlag(this.posX, this.posY, 2048))
    {
      // Flag 2048 kills the same way as falling off the map.
      this.hitPoints = 0;
      this.state = 5;
    }
  }

  public final void resetSprites()
  {
    // Overlay becomes sprite 15 and head and body are chosen from appearance.
    this.overlaySprite = 15;
    resetHeadSprite();
    resetBodySprite();
  }

  public final void resetOverlaySprite()
  {
    this.overlaySprite = 15;
  }

  public static Sound lookupSound(int kind)
  {
    try
    {
      // Any exception, such as a null or too short sounds array, yields null instead.
      return kind == 0 ? GameState.sounds[27] : GameState.sounds[2];
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public final void resetHeadSprite()
  {
    // Appearance 0 selects head sprite 10; every other value selects 1.
    if (this.appearance == 0)
      this.headSprite = 10;
    else
      this.headSprite = 1;
  }

  public final void resetBodySprite()
  {
    // Appearance 0 selects body sprite 9; every other value selects 0.
    if (this.appearance == 0)
      this.bodySprite = 9;
    else
      this.bodySprite = 0;
  }

  public final void setAction(SkillAnimation action, int direction)
  {
    long now = System.currentTimeMillis();

    // Cooldown and mana apply only to the local player; other players' actions start unchecked.
    if (this.isSelf)
    {
      // still cooling down: flag it and skip the cast
      if (now - this.currentSpell.lastUsed < this.currentSpell.cooldown)
      {
        this.currentSpell.blocked = true;
        return;
      }

      this.currentSpell.lastUsed = now;
      this.mana -= this.currentSpell.manaCost;
      // Mana is floored at zero and the cast still goes ahead.
      if (this.mana < 0) this.mana = 0;
    }
    startAction(action, direction);
  }

  public final void startAction(SkillAnimation action, int actionDirection)
  {
    // Resets only animation state; targets, projectile and hit targets are kept.
    this.action = action;
    this.actionDirection = actionDirection;
    this.actionFrame = 0;
    this.auraOffsetY = 0;
    this.auraOffsetX = 0;
    this.hitOffsetY = 0;
    this.hitOffsetX = 0;
    this.castOffsetY = 0;
    this.castOffsetX = 0;
    this.auraAnimStep = 0;
    this.hitAnimStep = 0;
    this.castAnimStep = 0;
    this.castAnim = null;
    this.hitAnim = null;
    this.auraAnim = null;
  }

  private Frame[] getFrames()
  {
    if (this.action == null) return null;
    // Returns null when no action runs, which updateAction treats as nothing to advance.
    return this.actionDirection == 0 ? this.action.framesRight : this.action.framesLeft;
  }

  public final void findTargets()
  {
    try
    {
      if (this.isSelf)
      {
        // Area spells are sent by updateAction, so no targets are built here.
        if (this.currentSpell.definition.effectType == 2)
        {
          return;
        }
        // Spell 42, when not already active, starts channeling and records its start time.
        if ((this.currentSpell.definition.id == 42) && (!this.currentSpell.isActive()))
        {
          this.channeling = true;
          this.channelStart = System.currentTimeMillis();
        }
        if ((this.action != null) && ((this.targetMonster != null) || ((this.targetPlayer != null) && (canAttack(this.targetPlayer)))))
        {
          // With a local simulation running, targeting is handed to LocalCombat and nothing is
          // sent.
          if (LocalSimulation.current != null)
          {
            LocalCombat.castAction(this.action);
            return;
          }
          int rangeX = this.currentSpell.rangeX();
          int rangeY = this.currentSpell.rangeY();
          ObjectList monsterTargets = new ObjectList();
          ObjectList playerTargets = new ObjectList();
          // A targeted player takes precedence: it fills slot 0, and other players then monsters
          // are added while the total stays under maxTargets.
          if (this.targetPlayer != null)
          {
            playerTargets.addElement(this.targetPlayer);
            for (int i = 0; (i < GameState.units.size()) && (monsterTargets.size() + playerTargets.size() < this.currentSpell.maxTargets()); i++)
            {
              Player other;
              // Candidates must be alive in the sense of states other than 14, 5 and 15,
              // attackable, inside the range box around the target, and on the caster's facing
              // side, where equal x counts on either side.
              if (((other = (Player)GameState.units.elementAt(i)).state != 14) && (other.state != 5)
                  && (other.state != 15) && (!other.untargetable) && (!other.equals(this.targetPlayer)) && (canAttack(other))
                  && (this.targetPlayer.posX - rangeX <= other.posX) && (other.posX <= this.targetPlayer.posX + rangeX)
                  && (this.targetPlayer.posY - rangeY <= other.posY) && (other.posY <= this.targetPlayer.posY + rangeY)
                  && (((this.facing == -1) && (other.posX <= this.posX)) || ((this.facing == 1) && (other.posX >= this.posX))))
              {
                playerTargets.addElement(other);
              }
            }
            for (int i = 0; (i < GameState.monsters.size()) && (monsterTargets.size() + playerTargets.size() < this.currentSpell.maxTargets()); i++)
            {
              Monster monster;
              if (((monster = (Monster)GameState.monsters.elementAt(i)).state != 1) && (monster.state != 0)
                  && (this.targetPlayer.posX - rangeX <= monster.x) && (monster.x <= this.targetPlayer.posX + rangeX)
                  && (this.targetPlayer.posY - rangeY <= monster.y) && (monster.y <= this.targetPlayer.posY + rangeY)
                  && (((this.facing == -1) && (monster.x <= this.posX)) || ((this.facing == 1) && (monster.x >= this.posX))))
              {
                monsterTargets.addElement(monster);
              }
            }
          }
          else if ((this.targetMonster != null) && (this.targetMonster.state != 1) && (this.targetMonster.state != 0))
          {
            monsterTargets.addElement(this.targetMonster);
            for (int i = 0; (i < GameState.monsters.size()) && (monsterTargets.size() + playerTargets.size() < this.currentSpell.maxTargets()); i++)
            {
              Monster monster;
              if (((monster = (Monster)GameState.monsters.elementAt(i)).state != 1) && (monster.state != 0)
                  && (!monster.equals(this.targetMonster)) && (this.targetMonster.x - 100 <= monster.x) && (monster.x <= this.targetMonster.x + 100)
                  && (this.targetMonster.y - 50 <= monster.y) && (monster.y <= this.targetMonster.y + 50))
              {
                monsterTargets.addElement(monster);
              }
            }
            for (int i = 0; (i < GameState.units.size()) && (monsterTargets.size() + playerTargets.size() < this.currentSpell.maxTargets()); i++)
            {
              Player other;
              // Players join a monster attack only when pk modes pair up (4 with 5, both 1, or 3
              // on either side) or they are the duel or pvp opponent.
              if (((other = (Player)GameState.units.elementAt(i)).state != 14) && (other.state != 5)
                  && (other.state != 15) && (!other.untargetable) && (((this.pkMode == 4) && (other.pkMode == 5))
                  || ((this.pkMode == 5) && (other.pkMode == 4)) || (other.pkMode == 3) || (this.pkMode == 3)
                  || ((other.pkMode == 1) && (this.pkMode == 1)) || ((this.duelOpponentId >= 0) && (this.duelOpponentId == other.id))
                  || ((this.pvpOpponentId >= 0) && (this.pvpOpponentId == other.id)))
                  && (this.targetMonster.x - rangeX <= other.posX) && (other.posX <= this.targetMonster.x + rangeX)
                  && (this.targetMonster.y - rangeY <= other.posY) && (other.posY <= this.targetMonster.y + rangeY)
                  && (((this.facing == -1) && (other.posX <= this.posX)) || ((this.facing == 1) && (other.posX >= this.posX))))
              {
                playerTargets.addElement(other);
              }
            }
          }
          this.hitTargets = new HitTarget[monsterTargets.size() + playerTargets.size()];
          for (int i = 0; i < monsterTargets.size(); i++)
          {
            this.hitTargets[i] = new HitTarget();
            // effectId is 1-based, so it indexes the template table at effectId - 1; every target
            // shares one template.
            this.hitTargets[i].effect = GameState.effectTemplates[this.action.effectId - 1];
            this.hitTargets[i].monster = (Monster)monsterTargets.elementAt(i);
          }
          for (int i = 0; i < playerTargets.size(); i++)
          {
            this.hitTargets[i + monsterTargets.size()] = new HitTarget();
            this.hitTargets[i + monsterTargets.size()].effect = GameState.effectTemplates[this.action.effectId - 1];
            this.hitTargets[i + monsterTargets.size()].player = (Player)playerTargets.elementAt(i);
          }
          if (this.hitTargets.length > 1)
          {
            // chain from the first target to at most six of the others
            MapPoint origin = new MapPoint();
            if (this.hitTargets[0].monster != null)
            {
              origin = new MapPoint(this.hitTargets[0].monster.x, this.hitTargets[0].monster.y);
            }
            else if (this.hitTargets[0].player != null)
            {
              origin = new MapPoint(this.hitTargets[0].player.posX, this.hitTargets[0].player.posY);
            }
            ObjectList points = new ObjectList();
            for (int i = 1; i < this.hitTargets.length; i++)
            {
              if (this.hitTargets[i].monster != null)
              {
                points.addElement(new MapPoint(this.hitTargets[i].monster.x, this.hitTargets[i].monster.y));
              }
              else if (this.hitTargets[i].player != null)
              {
                points.addElement(new MapPoint(this.hitTargets[i].player.posX, this.hitTargets[i].player.posY));
              }
              // The break runs after the point is added, so targets 1 to 6 are included.
              if (i > 5)
              {
                break;
              }
            }
            ChainEffect.spawn(points, origin, chainType());
          }
          int targetKind = 0;
          // Monster target wins over player target; 1 means monster and 2 means player.
          if (this.targetMonster != null)
          {
            targetKind = 1;
          }
          else if (this.targetPlayer != null)
          {
            targetKind = 2;
          }
          if (this.isSelf)
          {
            GameClient.getInstance().sendTargets(monsterTargets, playerTargets, targetKind);
            return;
          }
          return;
        }
        return;
      }
      if ((this.action != null) && ((this.targetMonster != null) || (this.targetPlayer != null)))
      {
        // Non-local players take their targets from the queued arrays; if neither is set,
        // hitTargets keeps its previous value.
        if ((this.queuedMonsters != null) && (this.queuedPlayers != null))
        {
          this.hitTargets = new HitTarget[this.queuedMonsters.length + this.queuedPlayers.length];
          for (int i = 0; i < this.queuedMonsters.length; i++)
          {
            this.hitTargets[i] = new HitTarget();
            this.hitTargets[i].effect = GameState.effectTemplates[this.action.effectId - 1];
            this.hitTargets[i].monster = this.queuedMonsters[i];
          }
          for (int i = 0; i < this.queuedPlayers.length; i++)
          {
            this.hitTargets[i + this.queuedMonsters.length] = new HitTarget();
            this.hitTargets[i + this.queuedMonsters.length].effect = GameState.effectTemplates[this.action.effectId - 1];
            this.hitTargets[i + this.queuedMonsters.length].player = this.queuedPlayers[i];
          }
          this.queuedMonsters = null;
          this.queuedPlayers = null;
        }
        else if (this.queuedMonsters != null)
        {
          this.hitTargets = new HitTarget[this.queuedMonsters.length];
          for (int i = 0; i < this.queuedMonsters.length; i++)
          {
            this.hitTargets[i] = new HitTarget();
            this.hitTargets[i].effect = GameState.effectTemplates[this.action.effectId - 1];
            this.hitTargets[i].monster = this.queuedMonsters[i];
          }
          this.queuedMonsters = null;
        }
        else if (this.queuedPlayers != null)
        {
          this.hitTargets = new HitTarget[this.queuedPlayers.length];
          for (int i = 0; i < this.queuedPlayers.length; i++)
          {
            this.hitTargets[i] = new HitTarget();
            this.hitTargets[i].effect = GameState.effectTemplates[this.action.effectId - 1];
            this.hitTargets[i].player = this.queuedPlayers[i];
          }
          this.queuedPlayers = null;
        }
        // The chain is drawn only for more than one target and when slot 0 was filled.
        if ((this.hitTargets.length > 1) && (this.hitTargets[0] != null))
        {
          MapPoint origin = new MapPoint();
          if (this.hitTargets[0].monster != null)
          {
            origin = new MapPoint(this.hitTargets[0].monster.x, this.hitTargets[0].monster.y);
          }
          else if (this.hitTargets[0].player != null)
          {
            origin = new MapPoint(this.hitTargets[0].player.posX, this.hitTargets[0].player.posY);
          }
          ObjectList points = new ObjectList();
          for (int i = 1; i < this.hitTargets.length; i++)
          {
            if (this.hitTargets[i].monster != null)
            {
              points.addElement(new MapPoint(this.hitTargets[i].monster.x, this.hitTargets[i].monster.y));
            }
            else if (this.hitTargets[i].player != null)
            {
              points.addElement(new MapPoint(this.hitTargets[i].player.posX, this.hitTargets[i].player.posY));
            }
            if (i > 5)
            {
              break;
            }
          }
          ChainEffect.spawn(points, origin, chainType());
          return;
        }
      }
      return;
    }
    catch (Exception e)
    {
      // Any exception is printed and swallowed; fields already assigned, including a partly filled
      // hitTargets, keep their values.
      e.printStackTrace();
      return;
    }
  }

  public final boolean hasFirstSpecialItem()
  {
    // True only when slot 4 holds item 443 or 523.
    if ((this.equipment != null) && (this.equipment[4] != null) && (this.equipment[4].item != null) && ((this.equipment[4].item.id == 443) || (this.equipment[4].item.id == 523)))
    {
      return true;
    }
    return false;
  }

  public final boolean hasSecondSpecialItem()
  {
    // True only when slot 4 holds item 485 or 524.
    if ((this.equipment != null) && (this.equipment[4] != null) && (this.equipment[4].item != null) && ((this.equipment[4].item.id == 485) || (this.equipment[4].item.id == 524)))
    {
      return true;
    }
    return false;
  }

  public final boolean isOnScreen()
  {
    // Bounds are inclusive, and the bottom edge reaches 30 px past the view, so a player just
    // below it still counts.
    if ((this.posX >= GameState.cameraX) && (this.posX <= GameState.cameraX + GameState.viewWidth) && (this.posY >= GameState.cameraY) && (this.posY <= GameState.cameraY + GameState.viewHeight + 30))
    {
      return true;
    }
    return false;
  }
}
