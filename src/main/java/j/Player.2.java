/*
 * Renders one player character per call to drawSprite. It first picks four sprite sets from
 * Resources.spriteSets using kind, hpBonus, defBonus and atkBonus; equipment slot 11 can override
 * kind. It then takes one drawing path chosen by state, dying, attacking, casting and facing.
 * Game.frameCount times every small animation. The cycle counters animFrame3, frameIndexA,
 * frameIndexB and poseIndex are fields, so their values carry from one call to the next.
 * frameTable says which frame of each layer's set to show and where, and frameHeight supplies the
 * sprite whose height places the attack and cast overlays.
 */
package j;

// Player character drawn from layered equipment sprites.
public class Player extends Entity {
	public Player linkedPlayer;
	/**
	 * Selects the source row of the effect region in the item 443 cast branches: the source y is
	 * animOffset * 3, so 2 reads from y 6. drawSprite never changes it.
	 */
	private int animOffset = 0;
	private int actionTimer = 0;
	public long timestamp;
	/**
	 * overlayX and lastBlockY place the detached overlay drawn for slot-4 items 485 and 524, in
	 * state 14 and after an attack; that overlay ignores posX and posY.
	 */
	private int overlayX;
	private int lastBlockY;
	/**
	 * posX and posY anchor every layer; each offset in drawSprite is added to or subtracted from
	 * them.
	 */
	public int posX = 24;
	public int posY = 24;
	/**
	 * Cases 1/6, 2/10, 3 and 4 each have their own timing and poses, and 14 draws a fixed pose.
	 * The starting value 5 matches none of the timed cases, so the weapon cycle holds still in
	 * that state.
	 */
	public int state = 5;
	/**
	 * Only compared with 1; any other value takes the mirrored path. It also multiplies shiftX,
	 * adjustA and bodyOffsetX2, so the sign of those x nudges follows it.
	 */
	public int facing = 1;
	/**
	 * Picks the fallback sprite set, through getSoundEffect, when the appearance set is
	 * incomplete.
	 */
	public int level;
	public int attackPhase;
	public long lastTick;
	public int weaponLevel;
	public int defense;
	public int attackPower;
	public int birth;
	public int baseIndex;
	/**
	 * Only the local player gets the dying sprite; other dying players show nothing but the flag
	 * marker.
	 */
	public boolean isLocalPlayer;
	/**
	 * First index into frameTable for the normal layer draws and the weapon check; an index
	 * outside frameTable's first dimension throws into the catch and the frame is dropped.
	 */
	public int animFrame2;
	/**
	 * attacking is tested before casting, so when both are set only the attack overlays are drawn.
	 */
	public boolean attacking = false;
	public boolean casting = false;
	/**
	 * Gates the detached overlay, which only the branch taken when neither attacking nor casting
	 * is set can draw.
	 */
	public boolean hasAttacked;
	/**
	 * Read only for item 485 at grade 2 or more while attacking. On the facing-1 side it swaps the
	 * pose sprite and nudges both overlays 3 left and 1 up; on the mirrored side it swaps only the
	 * pose sprite.
	 */
	private boolean reversed;
	/**
	 * May be null; when present, index 11 replaces the appearance set, so the array needs at least
	 * 12 entries.
	 */
	public ItemSlot[] equipSlots;
	/**
	 * Only index 4 is read here. It must be non-null whenever attacking or casting is set, or
	 * whenever hasAttacked drives the overlay; a null slot throws and the catch abandons the
	 * remaining draws.
	 */
	public ItemSlot[] quickSlots = new ItemSlot[5];
	/**
	 * Position in the weapon sprite cycle; it wraps to 0 at the list length and persists between
	 * calls.
	 */
	public int animFrame3;
	/**
	 * Shared by the skill-effect cycle and the helmet cycle. In the item 524 grade 2+ branches it
	 * therefore advances once for each of those lists that is non-null in the same call.
	 */
	private int frameIndexA;
	/**
	 * Stepped and wrapped during casting while shield sprites exist; drawSprite itself never reads
	 * it.
	 */
	private int frameIndexB;
	public boolean dying;
	/**
	 * Indexed [animation frame][layer 0..3][field]. Field 0 is the frame number within that
	 * layer's sprite set, field 1 an x offset (added, or subtracted when mirrored), and field 2 a
	 * y offset subtracted from posY. The attack and cast overlays always read row 0, layer 0.
	 */
	public static int[][][] frameTable;
	/**
	 * When set, sprite 290 is drawn at posX/posY after whichever branch ran.
	 */
	public boolean flagged;
	/**
	 * kind, hpBonus, defBonus and atkBonus index Resources.spriteSets for layers 0 to 3. kind is
	 * also overwritten from equipment slot 11, and hpBonus additionally picks the sprite in
	 * frameHeight.
	 */
	public short kind;
	public short hpBonus;
	public short defBonus;
	public short atkBonus;
	/**
	 * adjustA/adjustB shift the lookupCode overlay and bodyOffsetX2/bodyOffsetY2 shift the
	 * computeOffsets overlay; only the x parts are multiplied by facing.
	 */
	private int adjustA = 0;
	private int adjustB = 0;
	private int bodyOffsetX2 = 0;
	private int bodyOffsetY2 = 0;
	/**
	 * Set only in casting states 1/6 (0 or 1) and 2/10 (0 to 3), and keeps its last value
	 * otherwise. It indexes four-entry arrays, so it has to stay below 4.
	 */
	private int poseIndex = 0;
	/**
	 * Pose sprites for item 443 below grade 3 in casting states 2/10, picked by poseIndex.
	 */
	private int[] poseIcons = {1715, 1737, 1714, 1738};

	// Draws the character with its equipment layers, pose sprites and effect overlays.
	// Any failure while drawing skips the rest of the frame.
	private void drawSprite(Painter g) {
		try {

			// All four sets start from the raw field values; only set0 can be replaced below.
			SpriteSet set0 = Resources.spriteSets[this.kind];
			SpriteSet set1 = Resources.spriteSets[this.hpBonus];
			SpriteSet set2 = Resources.spriteSets[this.defBonus];
			SpriteSet set3 = Resources.spriteSets[this.atkBonus];

			// The override also writes kind, so the slot-11 appearance keeps applying in later
			// calls even after the slot is emptied.
			if (this.equipSlots != null && this.equipSlots[11] != null) {
				set0 = Resources.spriteSets[this.equipSlots[11].item.appearance];
				this.kind = this.equipSlots[11].item.appearance;
			}

			// fall back to the level's default set when frames are missing or not loaded
			if (set0.frames != null && set0.frames.length >= 8) {
				// One null or unloaded frame anywhere in the set drops the whole set; for example,
				// an 8-frame set whose frame 5 is unloaded falls back.
				for (int k = 0; k < set0.frames.length; ++k) {
					if (set0.frames[k] == null
							|| !Sprites.isLoaded(set0.frames[k].spriteId)) {
						set0 = getSoundEffect(this.level);
						break;
					}
				}
			} else {
				// A set with fewer than 8 frames, or none, falls back too; the fallback set itself
				// is not checked again.
				set0 = getSoundEffect(this.level);
			}

			int[] weaponSprites;
			// Weapon sprites are only used when the sprite id of layer 0's current frame is above
			// 4; ids of 4 or less leave weaponSprites null.
			if (set0.frames[frameTable[this.animFrame2][0][0]].spriteId <= 4) {
				weaponSprites = null;
			} else {
				weaponSprites = set0.frames[frameTable[this.animFrame2][0][0]].spriteId <= 4 ? null
						: this.getWeaponSpriteIds();
			}

			// && binds tighter than ||, so this reads as three state/tick pairs: states 1/6 step
			// on every 10th frame, 2/10 on every 2nd and 3/4 on every 3rd. At frameCount 30 all
			// three tick tests pass; at 31 none do.
			if ((this.state == 1 || this.state == 6)
					&& Game.frameCount % 10 == 0
					|| (this.state == 2 || this.state == 10)
					&& Game.frameCount % 2 == 0
					|| Game.frameCount % 3 == 0
					&& (this.state == 4 || this.state == 3)) {
				if (weaponSprites != null) {
					// Wraps at the current list length, so a 4-sprite cycle runs 0, 1, 2, 3, 0.
					++this.animFrame3;
					if (this.animFrame3 >= weaponSprites.length) {
						this.animFrame3 = 0;
					}
				}
			}

			// State 14 draws only the optional detached overlay and sprite 1040; the equipment
			// sets and layers are skipped.
			if (this.state == 14) {
				// quickSlots[4] is read only once hasHelmetB passes, and grades below 2 take the
				// first sprite of each pair.
				if (this.hasHelmetB()) {
					if (this.quickSlots[4].item.id == 485) {
						if (this.quickSlots[4].grade < 2) {
							Sprites.draw(g, 1800, this.overlayX, this.lastBlockY, 2, 33);
						} else {
							Sprites.draw(g, 2063, this.overlayX, this.lastBlockY, 2, 33);
						}
					} else if (this.quickSlots[4].item.id == 524) {
						if (this.quickSlots[4].grade < 2) {
							Sprites.draw(g, 2067, this.overlayX, this.lastBlockY, 2, 33);
						} else {
							Sprites.draw(g, 2071, this.overlayX, this.lastBlockY, 2, 33);
						}
					}
				}

				Sprites.draw(g, 1040, this.posX, this.posY, 0, 33);
			} else if (this.dying) {
				if (this.isLocalPlayer) {
					// The alternate sprite shows when frameCount % 50 is 48, e.g. at 148 or 198;
					// every other frame uses the base sprite, 18 above posY.
					if (Game.frameCount % 50 == 48 || Game.frameCount % 50 == 90) {
						Sprites.draw(g, 1196, this.posX, this.posY - 18, 0, 3);
					} else {
						Sprites.draw(g, 1195, this.posX, this.posY - 18, 0, 3);
					}
				}
			} else {
				// Per-call nudges: bob and shiftX feed the attack overlays, and lift and raise the
				// cast overlays.
				int bob = 0;
				int lift = 0;
				int shiftX = 0;
				int raise = 0;
				int[] skillEffects;
				// The skill-effect cycle steps on every call that reaches this branch, whatever
				// the state, even when nothing from it is drawn.
				if ((skillEffects = this.getSkillEffectIds()) != null) {
					++this.frameIndexA;
					if (this.frameIndexA >= skillEffects.length) {
						this.frameIndexA = 0;
					}
				}

				// Attacking with a slot-4 item other than 485 or 524 draws no character layers in
				// this call.
				if (this.attacking) {
					if (this.quickSlots[4].item.id == 485) {
						if (this.quickSlots[4].grade < 2) {
							if (this.state == 1 || this.state == 6) {
								// bob is 1 for 7 of every 20 frames in states 1/6 (remainders 13
								// to 19) and for 2 of every 6 in states 2/10 (remainders 4 and 5).
								// For example, frameCount 33 leaves 13, so bob is 1.
								bob = Game.frameCount % 20 > 12 ? 1 : 0;
							} else if (this.state == 2 || this.state == 10) {
								bob = Game.frameCount % 6 > 3 ? 1 : 0;
							}

							if (this.state == 3) {
								// State 3 moves the lookupCode overlay 5 pixels against facing, so
								// with facing 1 it goes 5 left; the computeOffsets overlay is not
								// shifted.
								shiftX = -5 * this.facing;
							}

							// Each side draws a pose sprite, then the lookupCode overlay, then the
							// computeOffsets overlay; the fifth draw argument is 0 on the facing-1
							// side and 2 on the mirrored side.
							if (this.facing == 1) {
								if (this.state == 3) {
									Sprites.draw(g, 1711, this.posX, this.posY + 2, 0, 33);
								} else {
									Sprites.draw(g, bob == 0 ? 1709 : 1710, this.posX, this.posY, 0, 33);
								}

								// The y uses frameTable row 0, not animFrame2, so the overlay does
								// not follow the body animation. With posY 24, frameTable[0][0][2]
								// 10, offsetY 2, bob 1 and adjustB 0 it lands at 24 - 10 + 2 - 12
								// + 1 = 5.
								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 0, 17);
								// Its y is posY minus the height of the sprite frameHeight picks
								// for hpBonus, minus 8. With posY 24, height 20, bob 0 and
								// bodyOffsetY2 0 it lands at -4.
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 0, 33);
							} else {
								if (this.state == 3) {
									Sprites.draw(g, 1711, this.posX, this.posY + 2, 2, 33);
								} else {
									Sprites.draw(g, bob == 0 ? 1709 : 1710, this.posX, this.posY, 2, 33);
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 2, 33);
							}
						} else {
							if (this.state == 1 || this.state == 6) {
								bob = Game.frameCount % 20 > 12 ? 1 : 0;
							} else if (this.state == 2 || this.state == 10) {
								bob = Game.frameCount % 6 > 3 ? 1 : 0;
							}

							if (this.state == 3) {
								shiftX = -5 * this.facing;
							}

							if (this.facing == 1) {
								if (this.state == 3) {
									Sprites.draw(g, 2057, this.posX, this.posY + 2, 0, 33);
								} else {
									// reversed replaces the bobbing pose pair with sprite 2057,
									// the same sprite state 3 uses.
									if (!this.reversed) {
										if (bob == 0) {
											Sprites.draw(g, 2056, this.posX, this.posY, 0, 33);
										} else {
											Sprites.draw(g, 2055, this.posX, this.posY, 0, 33);
										}
									} else {
										Sprites.draw(g, 2057, this.posX, this.posY, 0, 33);
									}
								}

								// Skill effects show only in state 2, not 10. They sit 25 pixels
								// to one side of posX, which side depending on facing, and are
								// indexed by the shared frameIndexA.
								if (this.state == 2 && skillEffects != null) {
									Sprites.draw(g, skillEffects[this.frameIndexA],
											this.posX - 25, this.posY - 2, 0, 33);
								}

								// The reversed variant moves both overlays 3 left and 1 up; the
								// mirrored side below has no such variant.
								if (!this.reversed) {
									Sprites.draw(g, this.lookupCode(),
											this.posX + shiftX + this.adjustA * this.facing,
											this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
											- 12 + bob + this.adjustB, 0, 17);
									Sprites.draw(g, this.computeOffsets(),
											this.posX + this.bodyOffsetX2 * this.facing,
											this.posY - Sprites.height(this.frameHeight())
											- 8 + bob + this.bodyOffsetY2, 0, 33);
								} else {
									Sprites.draw(g, this.lookupCode(),
											this.posX + shiftX + this.adjustA * this.facing - 3,
											this.posY - 1 - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
											- 12 + bob + this.adjustB, 0, 17);
									Sprites.draw(g, this.computeOffsets(),
											this.posX - 3 + this.bodyOffsetX2 * this.facing,
											this.posY - 1 - Sprites.height(this.frameHeight())
											- 8 + bob + this.bodyOffsetY2, 0, 33);
								}
							} else {
								if (this.state == 3) {
									Sprites.draw(g, 2057, this.posX, this.posY + 2, 2, 33);
								} else {
									if (!this.reversed) {
										if (bob == 0) {
											Sprites.draw(g, 2056, this.posX, this.posY, 2, 33);
										} else {
											Sprites.draw(g, 2055, this.posX, this.posY, 2, 33);
										}
									} else {
										Sprites.draw(g, 2057, this.posX, this.posY, 2, 33);
									}
								}

								if (this.state == 2 && skillEffects != null) {
									Sprites.draw(g, skillEffects[this.frameIndexA],
											this.posX + 25, this.posY - 2, 2, 33);
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 2, 33);
							}
						}
					} else if (this.quickSlots[4].item.id == 524) {
						if (this.quickSlots[4].grade < 2) {
							if (this.state == 1 || this.state == 6) {
								bob = Game.frameCount % 20 > 12 ? 1 : 0;
							} else if (this.state == 2 || this.state == 10) {
								bob = Game.frameCount % 6 > 3 ? 1 : 0;
							}

							if (this.state == 3) {
								shiftX = -5 * this.facing;
							}

							if (this.facing == 1) {
								if (this.state == 3) {
									Sprites.draw(g, 2066, this.posX, this.posY + 2, 0, 33);
								} else {
									if (bob == 0) {
										Sprites.draw(g, 2064, this.posX, this.posY, 0, 33);
									} else {
										Sprites.draw(g, 2065, this.posX, this.posY, 0, 33);
									}
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 0, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 0, 33);
							} else {
								if (this.state == 3) {
									Sprites.draw(g, 2066, this.posX, this.posY + 2, 2, 33);
								} else {
									if (bob == 0) {
										Sprites.draw(g, 2064, this.posX, this.posY, 2, 33);
									} else {
										Sprites.draw(g, 2065, this.posX, this.posY, 2, 33);
									}
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 2, 33);
							}
						} else if (this.quickSlots[4].grade < 4
								&& this.quickSlots[4].grade >= 2) {
							int[] helmetSprites;
							// Steps the same frameIndexA the skill-effect cycle already advanced
							// this call, wrapping it against the helmet list length.
							if ((helmetSprites = this.getHelmetSpriteIds()) != null) {
								++this.frameIndexA;
								if (this.frameIndexA >= helmetSprites.length) {
									this.frameIndexA = 0;
								}
							}

							if (this.state == 1 || this.state == 6) {
								bob = Game.frameCount % 20 > 12 ? 1 : 0;
							} else if (this.state == 2 || this.state == 10) {
								bob = Game.frameCount % 6 > 3 ? 1 : 0;
							}

							if (this.state == 3) {
								shiftX = -5 * this.facing;
							}

							// States outside 1 to 4, 6 and 10 draw no pose sprite here but still
							// draw both overlays.
							if (this.facing == 1) {
								if (this.state == 3) {
									Sprites.draw(g, 2070, this.posX, this.posY + 2, 0, 33);
								} else if (this.state == 4) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 0, 33);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 0, 33);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 0, 33);
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 0, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 0, 33);
							} else {
								if (this.state == 3) {
									Sprites.draw(g, 2070, this.posX, this.posY + 2, 2, 33);
								}

								if (this.state == 4) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 2, 33);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 2, 33);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 2, 33);
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 2, 33);
							}
						} else {
							// helmetSprites is indexed unconditionally below, so a null list
							// throws into the catch and the rest of the frame is dropped.
							int[] helmetSprites;
							if ((helmetSprites = this.getHelmetSpriteIds()) != null) {
								++this.frameIndexA;
								if (this.frameIndexA >= helmetSprites.length) {
									this.frameIndexA = 0;
								}
							}

							if (this.state == 1 || this.state == 6) {
								bob = Game.frameCount % 20 > 12 ? 1 : 0;
							} else if (this.state == 2 || this.state == 10) {
								bob = Game.frameCount % 6 > 3 ? 1 : 0;
							}

							if (this.state == 3) {
								shiftX = -5 * this.facing;
							}

							if (this.facing == 1) {
								if (this.state == 3) {
									Sprites.draw(g, 2070, this.posX, this.posY + 2, 0, 33);
									// In state 3 the two helmet sprites sit at (+13, -17) and
									// (-24, +2) from posX/posY; in the other drawn states at +15
									// and -27 on posY. The mirrored side uses (-12, -17)/(+25, +3)
									// and -15/+27.
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 13, this.posY - 17, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 24, this.posY + 2, 0, 33);
								} else if (this.state == 4) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 15, this.posY, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 27, this.posY, 0, 33);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 15, this.posY, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 27, this.posY, 0, 33);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 15, this.posY, 0, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 27, this.posY, 0, 33);
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 0, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 0, 33);
							} else {
								if (this.state == 3) {
									Sprites.draw(g, 2070, this.posX, this.posY + 2, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 12, this.posY - 17, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 25, this.posY + 3, 2, 33);
								}

								if (this.state == 4) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 15, this.posY, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 27, this.posY, 2, 33);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 15, this.posY, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 27, this.posY, 2, 33);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, bob == 0 ? 2068 : 2069, this.posX, this.posY, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX - 15, this.posY, 2, 33);
									Sprites.draw(g, helmetSprites[this.frameIndexA],
											this.posX + 27, this.posY, 2, 33);
								}

								Sprites.draw(g, this.lookupCode(),
										this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2] + set0.frames[frameTable[0][0][0]].offsetY
										- 12 + bob + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight())
										- 8 + bob + this.bodyOffsetY2, 2, 33);
							}
						}
					}
				} else if (this.casting) {
					// Only frameIndexB moves here; no shield sprite is drawn in this method.
					int[] shieldSprites;
					if ((shieldSprites = this.getShieldSpriteIds()) != null) {
						++this.frameIndexB;
						if (this.frameIndexB >= shieldSprites.length) {
							this.frameIndexB = 0;
						}
					}
					// States 1/6 toggle poseIndex between 0 and 1 on the 20-frame cycle and set
					// lift to 0 or -1; because the overlays subtract lift, pose 1 adds 1 to their
					// y.
					if (this.state == 1 || this.state == 6) {
						this.poseIndex = Game.frameCount % 20 > 12 ? 1 : 0;
						lift = -this.poseIndex;
					} else if (this.state == 2 || this.state == 10) {
						// States 2/10 split a 12-frame cycle into four poses: remainders 0-3 give
						// pose 0 with lift 0, 4-6 pose 1 with lift 2, 7-9 pose 2 with lift 4, and
						// 10-11 pose 3 with lift 2. frameCount 100 leaves 4, so pose 1 and lift 2.
						if (Game.frameCount % 12 <= 3) {
							this.poseIndex = 0;
						} else if (Game.frameCount % 12 <= 6) {
							this.poseIndex = 1;
							lift = 2;
						} else if (Game.frameCount % 12 <= 9) {
							this.poseIndex = 2;
							lift = 4;
						} else {
							this.poseIndex = 3;
							lift = 2;
						}
					}

					// One entry per poseIndex 0 to 3. The two effect-y arrays differ only in the
					// last entry: posY - 23 on the facing-1 side and posY - 22 on the mirrored
					// side.
					int[] castFrames = new int[]{2050, 2053, 2049, 2052};
					int[] staffFrames = new int[]{2075, 2078, 2074, 2079};
					int[] effectYRight = new int[]{this.posY - 22, this.posY - 23,
							this.posY - 22, this.posY - 23};
					int[] effectYLeft = new int[]{this.posY - 22, this.posY - 23,
							this.posY - 22, this.posY - 22};
					// State 3 moves the cast overlays 5 pixels against facing and raises them by
					// 5; every other state moves them 3 pixels against facing.
					if (this.state == 3) {
						shiftX = -5 * this.facing;
						raise = 5;
					} else {
						shiftX = -3 * this.facing;
					}

					// Casting with a slot-4 item other than 523 or 443 draws nothing beyond the
					// flag marker.
					if (this.quickSlots[4].item.id == 523) {

						if (this.facing == 1) {
							// Layer 3 is drawn first here, 10 above its normal place; the mirrored
							// draw subtracts both x offsets and passes 2 and 24 as its last
							// arguments.
							Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
									this.posX + frameTable[this.animFrame2][3][1]
									+ set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
									this.posY - frameTable[this.animFrame2][3][2]
									+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY - 10,
									0, 0);

							if (this.state == 3) {
								Sprites.draw(g, 2051, this.posX, this.posY, 0, 33);
							} else if (this.state == 4) {
								Sprites.draw(g, 2052, this.posX, this.posY, 0, 33);
							} else if (this.state == 1 || this.state == 6) {
								// States 1/6 draw 2047 or 2048 by poseIndex, while states 3 and 4
								// draw fixed sprites with no lift.
								Sprites.draw(g, 2047 + this.poseIndex, this.posX, this.posY, 0, 33);
							} else if (this.state == 2 || this.state == 10) {
								Sprites.draw(g, castFrames[this.poseIndex], this.posX, this.posY - lift, 0, 33);
							}

							Sprites.draw(g, this.lookupCode(), this.posX + shiftX + this.adjustA * this.facing,
									this.posY - frameTable[0][0][2]
									+ set0.frames[frameTable[0][0][0]].offsetY - 12
									- raise - lift + this.adjustB, 0, 17);
							// Unlike the attack overlays, the cast computeOffsets overlay also
							// takes shiftX and uses 9 instead of 8 in its y.
							Sprites.draw(g, this.computeOffsets(),
									this.posX + shiftX + this.bodyOffsetX2 * this.facing,
									this.posY - Sprites.height(this.frameHeight()) - 9
									- raise - lift + this.bodyOffsetY2, 0, 33);
						} else {
							Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
									this.posX - frameTable[this.animFrame2][3][1]
									- set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
									this.posY - frameTable[this.animFrame2][3][2]
									+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY - 10,
									2, 24);

							if (this.state == 3) {
								Sprites.draw(g, 2051, this.posX, this.posY, 2, 33);
							} else if (this.state == 4) {
								Sprites.draw(g, 2052, this.posX, this.posY, 2, 33);
							} else if (this.state == 1 || this.state == 6) {
								Sprites.draw(g, 2047 + this.poseIndex, this.posX, this.posY, 2, 33);
							} else if (this.state == 2 || this.state == 10) {
								Sprites.draw(g, castFrames[this.poseIndex], this.posX, this.posY - lift, 2, 33);
							}

							Sprites.draw(g, this.lookupCode(), this.posX + shiftX + this.adjustA * this.facing,
									this.posY - frameTable[0][0][2]
									+ set0.frames[frameTable[0][0][0]].offsetY - 12
									- raise - lift + this.adjustB, 2, 17);
							Sprites.draw(g, this.computeOffsets(),
									this.posX + shiftX + this.bodyOffsetX2 * this.facing,
									this.posY - Sprites.height(this.frameHeight()) - 9
									- raise - lift + this.bodyOffsetY2, 2, 33);
						}

					} else if (this.quickSlots[4].item.id == 443) {
						// Grade 3 and above adds a small effect region beside the pose; lower
						// grades use the 1712-based sprites and poseIcons.
						if (this.quickSlots[4].grade >= 3) {
							if (this.facing == 1) {
								Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
										this.posX + frameTable[this.animFrame2][3][1]
										+ set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
										this.posY - frameTable[this.animFrame2][3][2]
										+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY - 10,
										0, 0);

								if (this.state == 3) {
									Sprites.draw(g, 2077, this.posX, this.posY, 0, 33);
									// The region is read from Resources.effectImage at source y
									// animOffset * 3 and placed 21 right of posX: at posY - 30 in
									// state 3 and posY - 19 in states 4 and 1/6.
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX + 21, this.posY - 30, 0);
								} else if (this.state == 4) {
									Sprites.draw(g, 2076, this.posX, this.posY, 0, 33);
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX + 21, this.posY - 19, 0);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, this.poseIndex == 0 ? 2073 : 2072, this.posX, this.posY, 0, 33);
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX + 21, this.posY - 19, 0);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, staffFrames[this.poseIndex], this.posX, this.posY - lift, 0, 33);
									// In states 2/10 its y comes from effectYRight[poseIndex], so
									// it moves with the pose.
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX + 21, effectYRight[this.poseIndex], 0);
								}

								Sprites.draw(g, this.lookupCode(), this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2]
										+ set0.frames[frameTable[0][0][0]].offsetY - 12
										- raise - lift + this.adjustB, 0, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + shiftX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight()) - 9
										- raise - lift + this.bodyOffsetY2, 0, 33);
							} else {
								Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
										this.posX - frameTable[this.animFrame2][3][1]
										- set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
										this.posY - frameTable[this.animFrame2][3][2]
										+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY - 10,
										2, 24);

								if (this.state == 3) {
									Sprites.draw(g, 2077, this.posX, this.posY, 2, 33);
									// On the mirrored side the region sits 23 or 24 left of posX,
									// at posY - 20 instead of posY - 19 in states 4 and 1/6.
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX - 23, this.posY - 30, 0);
								} else if (this.state == 4) {
									Sprites.draw(g, 2076, this.posX, this.posY, 2, 33);
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX - 24, this.posY - 20, 0);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, this.poseIndex == 0 ? 2073 : 2072, this.posX, this.posY, 2, 33);
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX - 24, this.posY - 20, 0);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, staffFrames[this.poseIndex], this.posX, this.posY - lift, 2, 33);
									g.drawRegion(Resources.effectImage, 0, this.animOffset * 3, 3, 3, 0, this.posX - 24, effectYLeft[this.poseIndex], 0);
								}

								Sprites.draw(g, this.lookupCode(), this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2]
										+ set0.frames[frameTable[0][0][0]].offsetY - 12
										- raise - lift + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + shiftX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight()) - 9
										- raise - lift + this.bodyOffsetY2, 2, 33);
							}
						} else {
							if (this.facing == 1) {
								Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
										this.posX + frameTable[this.animFrame2][3][1]
										+ set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
										this.posY - frameTable[this.animFrame2][3][2]
										+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY - 10,
										0, 0);

								if (this.state == 3) {
									Sprites.draw(g, 1716, this.posX, this.posY, 0, 33);
								} else if (this.state == 4) {
									Sprites.draw(g, 1717, this.posX, this.posY, 0, 33);
								} else if (this.state == 1 || this.state == 6) {
									// States 1/6 draw 1712 or 1713 by poseIndex.
									Sprites.draw(g, 1712 + this.poseIndex, this.posX, this.posY, 0, 33);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, poseIcons[this.poseIndex], this.posX, this.posY - lift, 0, 33);
								}

								Sprites.draw(g, this.lookupCode(), this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2]
										+ set0.frames[frameTable[0][0][0]].offsetY - 12
										- raise - lift + this.adjustB, 0, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + shiftX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight()) - 9
										- raise - lift + this.bodyOffsetY2, 0, 33);
							} else {
								Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
										this.posX - frameTable[this.animFrame2][3][1]
										- set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
										this.posY - frameTable[this.animFrame2][3][2]
										+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY - 10,
										2, 24);

								if (this.state == 3) {
									Sprites.draw(g, 1716, this.posX, this.posY, 2, 33);
								} else if (this.state == 4) {
									Sprites.draw(g, 1717, this.posX, this.posY, 2, 33);
								} else if (this.state == 1 || this.state == 6) {
									Sprites.draw(g, 1712 + this.poseIndex, this.posX, this.posY, 2, 33);
								} else if (this.state == 2 || this.state == 10) {
									Sprites.draw(g, poseIcons[this.poseIndex], this.posX, this.posY - lift, 2, 33);
								}

								Sprites.draw(g, this.lookupCode(), this.posX + shiftX + this.adjustA * this.facing,
										this.posY - frameTable[0][0][2]
										+ set0.frames[frameTable[0][0][0]].offsetY - 12
										- raise - lift + this.adjustB, 2, 17);
								Sprites.draw(g, this.computeOffsets(),
										this.posX + shiftX + this.bodyOffsetX2 * this.facing,
										this.posY - Sprites.height(this.frameHeight()) - 9
										- raise - lift + this.bodyOffsetY2, 2, 33);
							}
						}
					}

				} else if (this.facing == 1) {
					// On this side grades 0 and 1 take the first sprite of each pair, and grade 2
					// and above the second.
					if (this.hasAttacked && !this.attacking && !this.casting) {
						if (this.quickSlots[4].item.id == 485) {
							if (this.quickSlots[4].grade <= 1) {
								Sprites.draw(g, 1800, this.overlayX, this.lastBlockY, 2, 33);
							} else {
								Sprites.draw(g, 2063, this.overlayX, this.lastBlockY, 2, 33);
							}
						} else if (this.quickSlots[4].item.id == 524) {
							if (this.quickSlots[4].grade <= 1) {
								Sprites.draw(g, 2067, this.overlayX, this.lastBlockY, 2, 33);
							} else {
								Sprites.draw(g, 2071, this.overlayX, this.lastBlockY, 2, 33);
							}
						}
					}

					// Weapon x follows the cycle position: frame 0 sits 14 left of posX, frame 2
					// sits 25 left, any other frame 22 left, always 18 above posY.
					if (weaponSprites != null) {
						if (this.animFrame3 == 0) {
							Sprites.draw(g, weaponSprites[this.animFrame3], this.posX - 14, this.posY - 18, 0, 20);
						} else if (this.animFrame3 == 2) {
							Sprites.draw(g, weaponSprites[this.animFrame3], this.posX - 25, this.posY - 18, 0, 20);
						} else {
							Sprites.draw(g, weaponSprites[this.animFrame3], this.posX - 22, this.posY - 18, 0, 20);
						}
					}

					// Layers draw back to front as 3, 1, 0, 2. Each sits at posX plus frameTable's
					// x plus the frame's offsetX, and posY minus frameTable's y plus offsetY; for
					// example, posX 24, table x 3 and offsetX 2 give x 29.
					Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
							this.posX + frameTable[this.animFrame2][3][1]
							+ set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
							this.posY - frameTable[this.animFrame2][3][2]
							+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY,
							0, 0);
					Sprites.draw(g, set1.frames[frameTable[this.animFrame2][1][0]].spriteId,
							this.posX + frameTable[this.animFrame2][1][1]
							+ set1.frames[frameTable[this.animFrame2][1][0]].offsetX,
							this.posY - frameTable[this.animFrame2][1][2]
							+ set1.frames[frameTable[this.animFrame2][1][0]].offsetY,
							0, 0);

					// Outside state 2 drawIcon runs twice, once at +7 before layer 0 and once at
					// -7 after layer 2; in state 2 drawBody takes the later slot instead.
					if (this.state != 2) {
						this.drawIcon(g, this.posX + 7, this.posY - 2);
					}

					Sprites.draw(g, set0.frames[frameTable[this.animFrame2][0][0]].spriteId,
							this.posX + frameTable[this.animFrame2][0][1]
							+ set0.frames[frameTable[this.animFrame2][0][0]].offsetX,
							this.posY - frameTable[this.animFrame2][0][2]
							+ set0.frames[frameTable[this.animFrame2][0][0]].offsetY,
							0, 0);
					Sprites.draw(g, set2.frames[frameTable[this.animFrame2][2][0]].spriteId,
							this.posX + frameTable[this.animFrame2][2][1]
							+ set2.frames[frameTable[this.animFrame2][2][0]].offsetX,
							this.posY - frameTable[this.animFrame2][2][2]
							+ set2.frames[frameTable[this.animFrame2][2][0]].offsetY,
							0, 0);

					if (this.state == 2) {
						this.drawBody(g, this.posX - 14, this.posY - 2);
						this.drawShadow(g, this.posX + 7, this.posY - 1);
					} else {
						this.drawIcon(g, this.posX - 7, this.posY - 2);
						this.drawShadow(g, this.posX + 11, this.posY - 2);
					}
				} else {
					// On the mirrored side only grade 0 or below takes the first sprite; grade 1
					// already takes the second.
					if (this.hasAttacked && !this.attacking && !this.casting) {
						if (this.quickSlots[4].item.id == 485) {
							if (this.quickSlots[4].grade <= 0) {
								Sprites.draw(g, 1800, this.overlayX, this.lastBlockY, 2, 33);
							} else {
								Sprites.draw(g, 2063, this.overlayX, this.lastBlockY, 2, 33);
							}
						} else if (this.quickSlots[4].item.id == 524) {
							if (this.quickSlots[4].grade <= 0) {
								Sprites.draw(g, 2067, this.overlayX, this.lastBlockY, 2, 33);
							} else {
								Sprites.draw(g, 2071, this.overlayX, this.lastBlockY, 2, 33);
							}
						}
					}

					// The mirrored weapon sits a fixed 7 left of posX, whatever animFrame3 is.
					if (weaponSprites != null) {
						Sprites.draw(g, weaponSprites[this.animFrame3], this.posX - 7,
								this.posY - 18, 2, 20);
					}

					// Mirrored layers subtract both x offsets: posX 24, table x 3 and offsetX 2
					// give x 19.
					Sprites.draw(g, set3.frames[frameTable[this.animFrame2][3][0]].spriteId,
							this.posX - frameTable[this.animFrame2][3][1]
							- set3.frames[frameTable[this.animFrame2][3][0]].offsetX,
							this.posY - frameTable[this.animFrame2][3][2]
							+ set3.frames[frameTable[this.animFrame2][3][0]].offsetY,
							2, 24);
					Sprites.draw(g, set1.frames[frameTable[this.animFrame2][1][0]].spriteId,
							this.posX - frameTable[this.animFrame2][1][1]
							- set1.frames[frameTable[this.animFrame2][1][0]].offsetX,
							this.posY - frameTable[this.animFrame2][1][2]
							+ set1.frames[frameTable[this.animFrame2][1][0]].offsetY,
							2, 24);

					if (this.state != 2) {
						this.drawIcon(g, this.posX - 7, this.posY - 2);
					}

					Sprites.draw(g, set0.frames[frameTable[this.animFrame2][0][0]].spriteId,
							this.posX - frameTable[this.animFrame2][0][1]
							- set0.frames[frameTable[this.animFrame2][0][0]].offsetX,
							this.posY - frameTable[this.animFrame2][0][2]
							+ set0.frames[frameTable[this.animFrame2][0][0]].offsetY,
							2, 24);
					Sprites.draw(g, set2.frames[frameTable[this.animFrame2][2][0]].spriteId,
							this.posX - frameTable[this.animFrame2][2][1]
							- set2.frames[frameTable[this.animFrame2][2][0]].offsetX,
							this.posY - frameTable[this.animFrame2][2][2]
							+ set2.frames[frameTable[this.animFrame2][2][0]].offsetY,
							2, 24);

					if (this.state == 2) {
						this.drawBody(g, this.posX + 14, this.posY - 2);
						this.drawShadow(g, this.posX - 3, this.posY - 2);
					} else {
						this.drawIcon(g, this.posX + 5, this.posY - 2);
						this.drawShadow(g, this.posX - 7, this.posY - 2);
					}
				}
			}

			// Reached after every branch, including state 14 and dying, so the marker draws last
			// unless an earlier draw threw.
			if (this.flagged) {
				Sprites.draw(g, 290, this.posX, this.posY, 0, 33);
			}

		} catch (Exception e) {
			;
		}
	}

	// Sprite whose height places the overlay above the current layer-1 set.
	private int frameHeight() {
		// Unlisted values return 26, the same as 0. For example, hpBonus 9 returns 123, and that
		// sprite's height then sets the overlay top; only the attack and cast overlays use it.
		switch (this.hpBonus) {
			case 0:
				return 26;
			case 4:
				return 58;
			case 6:
				return 86;
			case 8:
				return 114;
			case 9:
				return 123;
			case 17:
				return 353;
			case 19:
				return 379;
			case 21:
				return 405;
			case 30:
				return 484;
			case 33:
				return 518;
			case 35:
				return 544;
			case 37:
				return 571;
			case 39:
				return 810;
			case 43:
				return 982;
			case 95:
				return 1156;
			case 142:
				return 1360;
			case 155:
				return 1494;
			case 157:
				return 1519;
			default:
				return 26;
		}
	}

}
