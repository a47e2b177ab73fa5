/*
 * Renders one on-screen character in a single pass. drawCharacter2 first resolves four body parts
 * from GameData.bodyParts, swapping the head for equipped gear or a level default. It then picks
 * one layout from state, facing, captured, attacking, casting and the item in slots2[4]. Each
 * layout places images through ImageManager.draw relative to posX and posY, using the static
 * collisionMap table for per-frame part offsets and getSpriteHeight for the label height. The
 * counters iconFrame, auxFrame, castFrame and castIndex persist between calls and are updated
 * during drawing, so what appears depends on earlier calls and on GameCanvas.gameTick.
 */
package game;

import javax.microedition.lcdui.Graphics;

/**
 * Mutable per-character render state; drawCharacter2 reads these fields on each call and writes
 * back the animation counters and headPartId.
 */
public class Avatar extends Actor {

	public Avatar target;
	/**
	 * Picks the source cell for the spark: the cast layout copies a 3x3 region at source y
	 * idleTicks * 3 from GameData.sparkImage.
	 */
	private int idleTicks = 0;
	private int actionTimer = 0;

	public SpriteInfo sprite;

	/**
	 * Screen position of the mask effects for items 485 and 524; these are drawn at this point,
	 * not relative to posX and posY.
	 */
	private int effectX, effectY;

	/**
	 * Anchor point of the whole character; every part, effect and label offset below is added to
	 * or subtracted from posX and posY, which start at 24, 24.
	 */
	public int posX = 24;
	public int posY = 24;
	/**
	 * Pose code that picks the layout and the animation speed: drawCharacter2 treats 1 and 6
	 * alike, 2 and 10 alike, and gives 3, 4 and 14 their own branches. The starting value 5
	 * matches none of the explicit state tests, so effectOffset stays 0 for it.
	 */
	public int state = 5;
	/**
	 * The value 1 takes the unmirrored branches and passes 0 to ImageManager.draw; any other value
	 * takes the mirrored branches and passes 2. Offsets such as offsetA and labelOffsetX are
	 * multiplied by facing, so they change side when facing is negative.
	 */
	public int facing = 1;
	public int combatLevel;
	public int animIndex;
	public long lastAttackTime;
	public int bounceX;
	public int bounceY;
	public int statusValue;
	public int offset;
	public int bias;
	public boolean inCombat;
	/**
	 * Row of collisionMap used for the body parts; the selectCode image in the attack and cast
	 * layouts is always placed from row 0 instead.
	 */
	public int frameIndex;
	/**
	 * attacking is tested before casting, so when both are true only the attack layout draws.
	 */
	public boolean attacking = false;
	public boolean casting = false;
	/**
	 * Gates the mask effect drawn at effectX, effectY in the idle layout.
	 */
	public boolean isFriend;
	/**
	 * When true, the high-level 485 attack layout uses the static image 2057 for every state and,
	 * when facing 1, shifts the head and label 3 pixels left and 1 up.
	 */
	private boolean compact;
	/**
	 * Index 11, when filled, supplies the head part: its template.partId is written into
	 * headPartId, so the value stays there until something else changes it.
	 */
	public Item[] equipment2;
	/**
	 * Only index 4 is read here; its template.id (443, 485, 523 or 524) and its level select the
	 * effect images. An empty slot 4 makes those reads throw, and the catch in drawCharacter2
	 * turns that into an early return.
	 */
	public Item[] slots2 = new Item[5];
	/**
	 * Index into the array from getWeaponFrames, advanced at a state-dependent tick rate and
	 * wrapped to 0 at the array length.
	 */
	public int iconFrame;
	/**
	 * Shared cursor for the arrays from getSpecialFrames and getWingFrames; each non-null fetch
	 * advances it once, so on item 524 at level 2 or higher it can move twice in one call.
	 */
	private int auxFrame;
	/**
	 * Cursor into the getHorseFrames array, advanced once per casting draw and wrapped at its
	 * length.
	 */
	private int castFrame;
	/**
	 * When set, the body is not drawn; instead a two-image blink appears 18 pixels above posY, and
	 * only while inCombat.
	 */
	public boolean captured;
	/**
	 * Indexed [frame][part][field]. Parts 0 to 3 pair with part0 to part3. Field 0 is the frame
	 * number within that part, field 1 the x offset (added when facing 1, subtracted when
	 * mirrored) and field 2 the y offset (subtracted from posY).
	 */
	public static int[][][] collisionMap;
	/**
	 * Adds image 290 over every other layer.
	 */
	public boolean isHighlighted;
	/**
	 * Ids into GameData.bodyParts: headPartId feeds part0, sixValue feeds part1 and
	 * getSpriteHeight, armPartId feeds part2, and footPartId feeds part3.
	 */
	public short headPartId;
	public short sixValue;
	public short armPartId;
	public short footPartId;
	/**
	 * Horizontal nudge of the selectCode image, multiplied by facing.
	 */
	private int offsetA = 0;
	/**
	 * Nudges for the selectCode image (bubbleOffsetY) and the selectDelay label (labelOffsetX and
	 * labelOffsetY); only the x nudge is multiplied by facing.
	 */
	private int bubbleOffsetY = 0;
	private int labelOffsetX = 0;
	private int labelOffsetY = 0;
	/**
	 * Phase of the cast animation, kept between calls; it indexes the four-entry arrays validx2,
	 * validx3, heightB, heightC and iconIds, so it must stay between 0 and 3.
	 */
	private int castIndex = 0;

	/**
	 * Draws the character for one frame. Head resolution runs first, then the weapon and counter
	 * updates, then exactly one layout (state 14, captured, attack, cast, or idle by facing), then
	 * the highlight. Later draws cover earlier ones, so the call order inside each layout is its
	 * layering.
	 */
	private void drawCharacter2(Graphics canvas) {
		// Any exception, such as a missing frame, an out-of-range collisionMap index or an empty
		// slots2[4], ends the frame early; images drawn before it stay on the canvas.
		try {
			// The ids are used as array indices, so a negative or oversized id throws and the
			// frame is skipped.
			BodyPart part0 = GameData.bodyParts[headPartId];
			BodyPart part1 = GameData.bodyParts[sixValue];
			BodyPart part2 = GameData.bodyParts[armPartId];
			BodyPart part3 = GameData.bodyParts[footPartId];
			// An equipped head item takes priority over headPartId and overwrites it.
			if (this.equipment2 != null && this.equipment2[11] != null) {
				part0 = GameData.bodyParts[this.equipment2[11].template.partId];
				headPartId = this.equipment2[11].template.partId;
			}
			// fall back to the default head for this level if any frame is missing or not loaded
			if (part0.frames == null || part0.frames.length < 8) {
				// The fallback part comes from lookupSound keyed by combatLevel and is not checked
				// again; a missing frame in it throws later and ends the frame through the catch.
				part0 = lookupSound(this.combatLevel);
			} else {
				// Every frame must be non-null and reported loaded; the first failure switches to
				// the fallback and stops the scan.
				for (int i1 = 0; i1 < part0.frames.length; i1++) {
					if (part0.frames[i1] == null || !ImageManager.isLoaded(part0.frames[i1].imageId)) {
						part0 = lookupSound(this.combatLevel);
						break;
					}
				}
			}
			// Weapon overlay frames are fetched only when the head frame for this pose has an
			// image id above 4; otherwise the idle layout draws no weapon.
			int weaponFrames[] = null;
			if (part0.frames[collisionMap[frameIndex][0][0]].imageId > 4) {
				weaponFrames = getWeaponFrames();
			}
			// Because && binds tighter than ||, this is three state-and-tick pairs. States 1 and 6
			// step every 10th tick, 2 and 10 every 2nd, and 3 and 4 every 3rd. At gameTick 30 all
			// three tick tests pass; at 31 none do.
			if ((state == 1 || state == 6) && GameCanvas.gameTick % 10 == 0
					|| (state == 2 || state == 10) && GameCanvas.gameTick % 2 == 0 || GameCanvas.gameTick % 3 == 0
					&& (state == 4 || state == 3)) {
				if (weaponFrames != null) {
					this.iconFrame++;
					// Wraps to 0 once the index reaches the length, so a four-frame weapon cycles
					// 0, 1, 2, 3, 0.
					if (this.iconFrame >= weaponFrames.length) {
						this.iconFrame = 0;
					}
				}
			}
			// State 14 draws no body parts: an optional mask effect at effectX, effectY when
			// isSpecialB holds, then the single image 1040 at posX, posY.
			if (state == 14) {
				if (isSpecialB()) {
					// Items 485 and 524 each have one image for levels below 2 and another from
					// level 2 up.
					if (slots2[4].template.id == 485) {
						if (slots2[4].level < 2) {
							ImageManager.draw(canvas, 1800, effectX, effectY, 2, 33);
						} else {
							ImageManager.draw(canvas, 2063, effectX, effectY, 2, 33);
						}

					} else if (slots2[4].template.id == 524) {
						if (slots2[4].level < 2) {
							ImageManager.draw(canvas, 2067, effectX, effectY, 2, 33);
						} else {
							ImageManager.draw(canvas, 2071, effectX, effectY, 2, 33);
						}

					}
				}
				ImageManager.draw(canvas, 1040, posX, posY, 0, 33);
			} else {
				// A captured character switches between images 1195 and 1196 based on gameTick %
				// 50, and draws nothing when not inCombat.
				if (captured) {
					if (inCombat) {
						if (GameCanvas.gameTick % 50 == 48 || GameCanvas.gameTick % 50 == 90) {
							ImageManager.draw(canvas, 1196, posX, posY - 18, 0, 3);
						} else {
							ImageManager.draw(canvas, 1195, posX, posY - 18, 0, 3);
						}
					}
				} else {
					// effectOffset is a bob applied to the head and label y; it stays 0 for states
					// the layouts do not animate.
					int effectOffset = 0;
					// Fetched and stepped on every draw that reaches this point, whether or not
					// the layout below shows it.
					final int effectsB[] = getSpecialFrames();
					if (effectsB != null) {
						auxFrame++;
						if (auxFrame >= effectsB.length) {
							auxFrame = 0;
						}
					}
					// Attack layout, driven by the item in slot 4. The body image is chosen by
					// item, level, state and effectOffset. The selectCode image is then placed
					// from collisionMap row 0 and the head frame's dy, and the selectDelay label
					// goes above the sprite height.
					if (attacking) {
						if (slots2[4].template.id == 485) {
							/**
							 * DRAW LA MASCARA COMPLETA PARA ANIMACION SI ESTA A BAJO NIVEL
							 */
							if (slots2[4].level < 2) {
								// Bob timing: states 1 and 6 shift 1 pixel down for ticks 13 to 19
								// of every 20; states 2 and 10 for ticks 4 and 5 of every 6. At
								// gameTick 45, 45 % 6 = 3, so effectOffset is 0; at 46 it is 1.
								if (state == 1 || state == 6) {
									effectOffset = GameCanvas.gameTick % 20 > 12 ? 1 : 0;
								} else if (state == 2 || state == 10) {
									effectOffset = GameCanvas.gameTick % 6 > 3 ? 1 : 0;
								}
								// State 3 moves the selectCode image 5 pixels against facing.
								int x = 0;
								if (state == 3) {
									x = -5 * facing;
								}
								if (facing == 1) {
									if (state == 3) {
										ImageManager.draw(canvas, 1711, posX, posY + 2, 0, 33);
									} else {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 1709 : 1710,
												posX,
												posY,
												0, 33);
									}
									// Head y is posY minus the row-0 height plus the head frame's
									// dy, 12 pixels higher still, then the bob and bubbleOffsetY.
									// With posY 24, height 30 and dy 2 this gives 24 - 30 + 2 - 12
									// = -16 before the offsets.
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 0, 17);
									// The label bottom sits 8 pixels above the height of the image
									// that getSpriteHeight names, so a taller image lifts it. With
									// posY 24 and a height of 40 it lands at -24 plus offsets.
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight()) - 8)
											+ effectOffset + labelOffsetY, 0, 33);

								} else {
									// Mirrored copy of the branch above: same positions, flag 2
									// instead of 0.
									if (state == 3) {
										ImageManager.draw(canvas, 1711, posX, posY + 2, 2, 33);
									} else {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 1709 : 1710,
												posX,
												posY,
												2, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											(posX + x + (offsetA * facing)),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 2, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight())
													- 8) + effectOffset + labelOffsetY, 2, 33);

								}
								/**
								 * DRAW LA MASCARA COMPLETA PARA ANIMACION SI ESTA A BAJO NIVEL
								 */
							} else {
								// From level 2, item 485 uses images 2055 to 2057 instead of 1709
								// to 1711 and adds the getSpecialFrames overlay in state 2.
								if (state == 1 || state == 6) {
									effectOffset = GameCanvas.gameTick % 20 > 12 ? 1 : 0;
								} else if (state == 2 || state == 10) {
									effectOffset = GameCanvas.gameTick % 6 > 3 ? 1 : 0;
								}

								int x = 0;
								if (state == 3) {
									x = -5 * facing;
								}
								if (facing == 1) {
									if (state == 3) {
										ImageManager.draw(canvas, 2057, posX, posY + 2, 0, 33);
									} else {
										// compact replaces the two-image body bob with the static
										// 2057.
										if (!this.compact) {
											ImageManager.draw(
													canvas,
													effectOffset == 0 ? 2056 : 2055,
													posX,
													posY,
													0, 33);
										} else {
											ImageManager.draw(canvas, 2057, posX, posY, 0, 33);
										}
									}
									// The overlay sits 25 pixels behind the character, left here
									// and right when mirrored; state 2 shows it, state 10 does
									// not.
									if (state == 2 && effectsB != null) {
										ImageManager.draw(canvas, effectsB[auxFrame], posX - 25,
												posY - 2, 0, 33);
									}

									if (!this.compact) {
										ImageManager.draw(
												canvas,
												selectCode(),
												posX + x + (offsetA * facing),
												(posY - collisionMap[0][0][2]
														+ part0.frames[collisionMap[0][0][0]].dy - 12)
														+ effectOffset + bubbleOffsetY, 0, 17);
										ImageManager.draw(canvas, selectDelay(), posX
												+ (labelOffsetX * facing),
												(posY - ImageManager
														.getHeight(getSpriteHeight()) - 8)
														+ effectOffset + labelOffsetY, 0, 33);

									} else {
										// compact shifts the head and label 3 pixels left and 1
										// pixel up.
										ImageManager.draw(
												canvas,
												selectCode(),
												(posX + x + (offsetA * facing)) - 3,
												((posY - 1) - collisionMap[0][0][2]
														+ part0.frames[collisionMap[0][0][0]].dy - 12)
														+ effectOffset + bubbleOffsetY, 0, 17);
										ImageManager.draw(
												canvas,
												selectDelay(),
												(posX - 3) + (labelOffsetX * facing),
												((posY - 1)
														- ImageManager.getHeight(getSpriteHeight()) - 8)
														+ effectOffset + labelOffsetY, 0, 33);
									}
								} else {
									if (state == 3) {
										ImageManager.draw(canvas, 2057, posX, posY + 2, 2, 33);
									} else {
										if (!this.compact) {
											ImageManager.draw(
													canvas,
													effectOffset == 0 ? 2056 : 2055,
													posX,
													posY,
													2, 33);
										} else {
											ImageManager.draw(canvas, 2057, posX, posY, 2, 33);
										}
									}
									if (state == 2 && effectsB != null) {
										ImageManager.draw(canvas, effectsB[auxFrame], posX + 25,
												posY - 2, 2, 33);
									}

									ImageManager.draw(
											canvas,
											selectCode(),
											(posX + x + (offsetA * facing)),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 2, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight())
													- 8) + effectOffset + labelOffsetY, 2, 33);

								}
							}
							/**
							 * HACHA
							 */
						} else if (slots2[4].template.id == 524) {
							// Item 524 has three tiers: below level 2 it uses images 2064 to 2066;
							// at levels 2 and 3 it uses 2068 to 2070 without wings; from level 4
							// it adds wings.
							if (slots2[4].level < 2) {
								if (state == 1 || state == 6) {
									effectOffset = GameCanvas.gameTick % 20 > 12 ? 1 : 0;
								} else if (state == 2 || state == 10) {
									effectOffset = GameCanvas.gameTick % 6 > 3 ? 1 : 0;
								}

								int x = 0;
								if (state == 3) {
									x = -5 * facing;
								}
								if (facing == 1) {
									if (state == 3) {
										ImageManager.draw(canvas, 2066, posX, posY + 2, 0, 33);
									} else {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2064 : 2065,
												posX,
												posY,
												0, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 0, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight()) - 8)
											+ effectOffset + labelOffsetY, 0, 33);

								} else {
									if (state == 3) {
										ImageManager.draw(canvas, 2066, posX, posY + 2, 2, 33);
									} else {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2064 : 2065,
												posX,
												posY,
												2, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											(posX + x + (offsetA * facing)),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 2, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight())
													- 8) + effectOffset + labelOffsetY, 2, 33);
								}
							} else if (slots2[4].level >= 2 && slots2[4].level < 4) {
								/**
								 * HACHA SIN ALAS
								 */
								final int wingsB[] = getWingFrames();
								// This tier draws no wings but still steps the shared auxFrame.
								if (wingsB != null) {
									auxFrame++;
									if (auxFrame >= wingsB.length) {
										auxFrame = 0;
									}
								}

								if (state == 1 || state == 6) {
									effectOffset = GameCanvas.gameTick % 20 > 12 ? 1 : 0;
								} else if (state == 2 || state == 10) {
									effectOffset = GameCanvas.gameTick % 6 > 3 ? 1 : 0;
								}

								int x = 0;
								if (state == 3) {
									x = -5 * facing;
								}
								// Body image per state: 2070 for state 3, and the 2068/2069 bob
								// pair for states 4, 2, 10, 1 and 6. Any other state gets only the
								// head and label here.
								if (facing == 1) {
									if (state == 3) {
										ImageManager.draw(canvas, 2070, posX, posY + 2, 0, 33);
									} else if (state == 4) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												0, 33);
									} else if (state == 2 || state == 10) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												0, 33);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												0, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 0, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight()) - 8)
											+ effectOffset + labelOffsetY, 0, 33);

								} else {
									// State 3 is tested apart from the chain below, but the states
									// are exclusive, so the result matches the facing-1 chain.
									if (state == 3) {
										ImageManager.draw(canvas, 2070, posX, posY + 2, 2, 33);
									}

									if (state == 4) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												2, 33);
									} else if (state == 2 || state == 10) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												2, 33);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												2, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											(posX + x + (offsetA * facing)),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 2, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight())
													- 8) + effectOffset + labelOffsetY, 2, 33);
								}
								/**
								 * FIN DE HACHA
								 */
							} else {
								/**
								 * HACHA MOSTRAR CON ALAS
								 */
								final int wingsB[] = getWingFrames();
								// The top tier steps auxFrame and draws the same wing frame twice,
								// once on each side of the body.
								if (wingsB != null) {
									auxFrame++;
									if (auxFrame >= wingsB.length) {
										auxFrame = 0;
									}
								}

								if (state == 1 || state == 6) {
									effectOffset = GameCanvas.gameTick % 20 > 12 ? 1 : 0;
								} else if (state == 2 || state == 10) {
									effectOffset = GameCanvas.gameTick % 6 > 3 ? 1 : 0;
								}

								int x = 0;
								if (state == 3) {
									x = -5 * facing;
								}
								if (facing == 1) {
									if (state == 3) {
										ImageManager.draw(canvas, 2070, posX, posY + 2, 0, 33);

										// State 3 places one wing 13 right and 17 up and the other
										// 24 left and 2 down; other states use 15 right and 27
										// left at posY.
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 13,
												(posY - 17), 0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 24,
												(posY + 2), 0, 33);
									} else if (state == 4) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 15,
												posY, 0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 27,
												posY, 0, 33);

									} else if (state == 2 || state == 10) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 15,
												posY, 0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 27,
												posY, 0, 33);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 15,
												posY, 0, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 27,
												posY, 0, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 0, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight()) - 8)
											+ effectOffset + labelOffsetY, 0, 33);

								} else {
									// Mirrored wing offsets: in state 3, 12 left and 17 up plus 25
									// right and 3 down; in other states, 15 left and 27 right.
									if (state == 3) {
										ImageManager.draw(canvas, 2070, posX, posY + 2, 2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 12,
												posY - 17, 2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 25,
												posY + 3, 2, 33);
									}

									if (state == 4) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 15,
												posY, 2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 27,
												posY, 2, 33);
									} else if (state == 2 || state == 10) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 15,
												posY, 2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 27,
												posY, 2, 33);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												effectOffset == 0 ? 2068 : 2069,
												posX,
												posY,
												2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX - 15,
												posY, 2, 33);
										ImageManager.draw(canvas, wingsB[auxFrame], posX + 27,
												posY, 2, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											(posX + x + (offsetA * facing)),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													+ effectOffset + bubbleOffsetY, 2, 17);
									ImageManager.draw(canvas, selectDelay(), posX
											+ (labelOffsetX * facing),
											(posY - ImageManager.getHeight(getSpriteHeight())
													- 8) + effectOffset + labelOffsetY, 2, 33);
								}
								/**
								 * FIN DE HACHA
								 */

							}
						}
					} else if (casting) {
						/**
						 * FX MAGIC
						 */
						final int effectsC[] = getHorseFrames();
						// Cast layout: step castFrame, set castIndex and effectOffset, then draw
						// the foot part, a body image chosen by item and state, the selectCode
						// image and the label.
						if (effectsC != null) {
							castFrame++;
							if (castFrame >= effectsC.length) {
								castFrame = 0;
							}
						}
						// States 1 and 6 switch castIndex between 0 and 1 on ticks 13 to 19 of
						// every 20, with effectOffset = -castIndex. Cast draws subtract
						// effectOffset, so the head drops 1 pixel in phase 1.
						if (state == 1 || state == 6) {
							castIndex = GameCanvas.gameTick % 20 > 12 ? 1 : 0;
							effectOffset = -castIndex;
						} else if (state == 2 || state == 10) {
							// States 2 and 10 cycle four phases over 12 ticks: ticks 0 to 3 are
							// phase 0 (offset stays 0), 4 to 6 phase 1, 7 to 9 phase 2, and 10 and
							// 11 phase 3. At gameTick 31, 31 % 12 = 7, giving castIndex 2 and
							// effectOffset 4, so the body and head are both raised 4 pixels.
							if (GameCanvas.gameTick % 12 <= 3) {
								castIndex = 0;
							} else if (GameCanvas.gameTick % 12 <= 6) {
								castIndex = 1;
								effectOffset = 2;
							} else if (GameCanvas.gameTick % 12 <= 9) {
								castIndex = 2;
								effectOffset = 4;
							} else {
								castIndex = 3;
								effectOffset = 2;
							}
						}
						// Per-phase body images for item 523 and for the high 443 tier, indexed by
						// castIndex.
						int validx2[] = { 2050, 2053, 2049, 2052 };
						int validx3[] = { 2075, 2078, 2074, 2079 };
						// Per-phase spark y for the 443 tier, heightB when facing 1 and heightC
						// when mirrored, rebuilt from posY on each call.
						int heightB[] = { posY - 22, posY - 23, posY - 22,
								posY - 23 };
						int heightC[] = { posY - 22, posY - 23, posY - 22,
								posY - 22 };
						// The head and label shift 3 pixels against facing; state 3 uses 5 pixels
						// and sets y to 5, which raises both by 5.
						int x = -3 * facing;
						int y = 0;
						if (state == 3) {
							x = -5 * facing;
							y = 5;
						}
						// Item 523 draws the foot part first, 10 pixels higher than in the idle
						// layout, and then its body image over it.
						if (slots2[4].template.id == 523) {
							if (facing == 1) {
								ImageManager.draw(
										canvas,
										part3.frames[collisionMap[frameIndex][3][0]].imageId,
										posX + collisionMap[frameIndex][3][1]
												+ part3.frames[collisionMap[frameIndex][3][0]].dx,
										((posY - collisionMap[frameIndex][3][2]) + part3.frames[collisionMap[frameIndex][3][0]].dy) - 10,
										0, 0);
								if (state == 3) {
									ImageManager.draw(canvas, 2051, posX, posY, 0, 33);
								} else if (state == 4) {
									ImageManager.draw(canvas, 2052, posX, posY, 0, 33);
								} else if (state == 1 || state == 6) {
									ImageManager.draw(canvas, castIndex == 0 ? 2047 : 2048, posX,
											posY, 0, 33);
								} else if (state == 2 || state == 10) {
									ImageManager.draw(canvas, validx2[castIndex], posX, posY - effectOffset,
											0, 33);

								}
								// Unlike the attack layout, y and effectOffset are subtracted
								// here, so a positive phase offset lifts the head.
								ImageManager.draw(
										canvas,
										selectCode(),
										posX + x + (offsetA * facing),
										(posY - collisionMap[0][0][2]
												+ part0.frames[collisionMap[0][0][0]].dy - 12)
												- y - effectOffset + bubbleOffsetY, 0, 17);
								// The cast label also takes the x shift and sits 9 pixels rather
								// than 8 above the sprite height.
								ImageManager.draw(
										canvas,
										selectDelay(),
										posX + x + (labelOffsetX * facing),
										((posY - ImageManager.getHeight(getSpriteHeight()))
												- 9 - y) - effectOffset + labelOffsetY, 0, 33);

							} else {
								ImageManager.draw(
										canvas,
										part3.frames[collisionMap[frameIndex][3][0]].imageId,
										posX - collisionMap[frameIndex][3][1]
												- part3.frames[collisionMap[frameIndex][3][0]].dx,
										((posY - collisionMap[frameIndex][3][2]) + part3.frames[collisionMap[frameIndex][3][0]].dy) - 10,
										2, 24);
								if (state == 3) {
									ImageManager.draw(canvas, 2051, posX, posY, 2, 33);
								} else if (state == 4) {
									ImageManager.draw(canvas, 2052, posX, posY, 2, 33);
								} else if (state == 1 || state == 6) {
									ImageManager.draw(canvas, castIndex == 0 ? 2047 : 2048, posX,
											posY, 2, 33);
								} else if (state == 2 || state == 10) {
									ImageManager.draw(canvas, validx2[castIndex], posX, posY - effectOffset,
											2, 33);
								}
								ImageManager.draw(
										canvas,
										selectCode(),
										posX + x + (offsetA * facing),
										(posY - collisionMap[0][0][2]
												+ part0.frames[collisionMap[0][0][0]].dy - 12)
												- y - effectOffset + bubbleOffsetY, 2, 17);
								ImageManager.draw(
										canvas,
										selectDelay(),
										posX + x + (labelOffsetX * facing),
										((posY - ImageManager.getHeight(getSpriteHeight()))
												- 9 - y) - effectOffset + labelOffsetY, 2, 33);
							}
						} else if (slots2[4].template.id == 443) {
							// Item 443 from level 3 uses images 2072 to 2079 and adds the spark;
							// lower levels use 1712 to 1717 and iconIds.
							if (slots2[4].level >= 3) {
								/**
								 * MOSTRAR ALAS
								 */
								if (facing == 1) {
									ImageManager.draw(
											canvas,
											part3.frames[collisionMap[frameIndex][3][0]].imageId,
											posX + collisionMap[frameIndex][3][1]
													+ part3.frames[collisionMap[frameIndex][3][0]].dx,
											((posY - collisionMap[frameIndex][3][2]) + part3.frames[collisionMap[frameIndex][3][0]].dy) - 10,
											0, 0);
									if (state == 3) {
										ImageManager.draw(
												canvas,
												2077,
												posX,
												posY,
												0, 33);
										// drawRegion copies one 3x3 cell at source (0, idleTicks *
										// 3) from the spark image, untransformed, with a zero
										// anchor, which Graphics treats as top-left, 21 pixels
										// right of posX.
										canvas.drawRegion(GameData.sparkImage,
												0,
												(idleTicks * 3),
												3,
												3,
												0,
												posX + 21,
												posY - 30,
												0);

									} else if (state == 4) {
										ImageManager.draw(
												canvas,
												2076,
												posX,
												posY,
												0, 33);
										canvas.drawRegion(GameData.sparkImage,
												0,
												(idleTicks * 3),
												3,
												3,
												0,
												posX + 21,
												posY - 19,
												0);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												castIndex == 0 ? 2073 : 2072,
												posX,
												posY,
												0, 33);
										canvas.drawRegion(GameData.sparkImage,
												0,
												(idleTicks * 3),
												3,
												3,
												0,
												posX + 21,
												posY - 19,
												0);
									} else if (state == 2 || state == 10) {
										ImageManager.draw(
												canvas,
												validx3[castIndex],
												posX,
												posY - effectOffset,
												0, 33);
										// In states 2 and 10 the spark height follows the body
										// phase through heightB.
										canvas.drawRegion(GameData.sparkImage, 0, (idleTicks * 3), 3, 3, 0,
												posX + 21, heightB[castIndex], 0);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													- y - effectOffset + bubbleOffsetY, 0, 17);
									ImageManager.draw(
											canvas,
											selectDelay(),
											posX + x + (labelOffsetX * facing),
											((posY - ImageManager.getHeight(getSpriteHeight()))
													- 9 - y) - effectOffset + labelOffsetY, 0,
											33);

								} else {
									ImageManager.draw(
											canvas,
											part3.frames[collisionMap[frameIndex][3][0]].imageId,
											posX - collisionMap[frameIndex][3][1]
													- part3.frames[collisionMap[frameIndex][3][0]].dx,
											((posY - collisionMap[frameIndex][3][2]) + part3.frames[collisionMap[frameIndex][3][0]].dy) - 10,
											2, 24);

									if (state == 3) {
										ImageManager.draw(canvas, 2077, posX, posY, 2, 33);
										// Mirrored sparks sit 23 or 24 pixels left of posX instead
										// of 21 right.
										canvas.drawRegion(GameData.sparkImage, 0, (idleTicks * 3), 3, 3, 0,
												posX - 23, posY - 30, 0);

									} else if (state == 4) {
										ImageManager.draw(canvas, 2076, posX, posY, 2, 33);

										canvas.drawRegion(GameData.sparkImage, 0, (idleTicks * 3), 3, 3, 0,
												posX - 24, posY - 20, 0);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												castIndex == 0 ? 2073 : 2072,
												posX,
												posY,
												2, 33);

										canvas.drawRegion(GameData.sparkImage, 0, (idleTicks * 3), 3, 3, 0,
												posX - 24, posY - 20, 0);
									} else if (state == 2 || state == 10) {
										ImageManager.draw(canvas, validx3[castIndex], posX, posY - effectOffset,
												2, 33);

										canvas.drawRegion(GameData.sparkImage, 0, (idleTicks * 3), 3,
												3, 0, posX - 24, heightC[castIndex], 0);
									}

									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY - collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy - 12)
													- y - effectOffset + bubbleOffsetY, 2, 17);
									ImageManager.draw(
											canvas,
											selectDelay(),
											posX + x + (labelOffsetX * facing),
											((posY - ImageManager.getHeight(getSpriteHeight()))
													- 9 - y) - effectOffset + labelOffsetY, 2,
											33);

								}
							} else {
								/**
								 * NO MOSTRAR ALAS
								 */
								if (facing == 1) {
									ImageManager.draw(
											canvas,
											part3.frames[collisionMap[frameIndex][3][0]].imageId,
											posX + collisionMap[frameIndex][3][1]
													+ part3.frames[collisionMap[frameIndex][3][0]].dx,
											((posY - collisionMap[frameIndex][3][2]) + part3.frames[collisionMap[frameIndex][3][0]].dy) - 10,
											0, 0);
									if (state == 3) {
										ImageManager.draw(canvas, 1716, posX, posY, 0, 33);
									} else if (state == 4) {
										ImageManager.draw(canvas, 1717, posX, posY, 0, 33);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(canvas, castIndex == 0 ? 1712 : 1713, posX, posY, 0, 33);
									} else if (state == 2 || state == 10) {
										// iconIds holds the four phase images for this lower tier.
										ImageManager.draw(canvas, iconIds[castIndex], posX, posY
												- effectOffset, 0, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY
													- collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy
													- 12)
													- y
													- effectOffset
													+ bubbleOffsetY, 0, 17);
									ImageManager.draw(
											canvas,
											selectDelay(),
											posX + x + (labelOffsetX * facing),
											(posY
													- ImageManager
															.getHeight(getSpriteHeight())
													- 9 - y)
													- effectOffset
													+ labelOffsetY, 0, 33);
								} else {
									ImageManager.draw(
											canvas,
											part3.frames[collisionMap[frameIndex][3][0]].imageId,
											posX
													- collisionMap[frameIndex][3][1]
													- part3.frames[collisionMap[frameIndex][3][0]].dx,
											((posY - collisionMap[frameIndex][3][2]) + part3.frames[collisionMap[frameIndex][3][0]].dy)
													- 10, 2, 24);
									if (state == 3) {
										ImageManager.draw(canvas, 1716, posX, posY, 2, 33);
									} else if (state == 4) {
										ImageManager.draw(canvas, 1717, posX, posY, 2, 33);
									} else if (state == 1 || state == 6) {
										ImageManager.draw(
												canvas,
												castIndex == 0 ? 1712
														: 1713, posX,
												posY, 2, 33);
									} else if (state == 2 || state == 10) {
										ImageManager.draw(canvas, iconIds[castIndex], posX, posY
												- effectOffset, 2, 33);
									}
									ImageManager.draw(
											canvas,
											selectCode(),
											posX + x + (offsetA * facing),
											(posY
													- collisionMap[0][0][2]
													+ part0.frames[collisionMap[0][0][0]].dy
													- 12)
													- y
													- effectOffset
													+ bubbleOffsetY, 2, 17);
									ImageManager.draw(
											canvas,
											selectDelay(),
											posX + x + (labelOffsetX * facing),
											(posY
													- ImageManager
															.getHeight(getSpriteHeight())
													- 9 - y)
													- effectOffset
													+ labelOffsetY, 2, 33);
								}

							}
						}
					} else if (facing == 1) {
						// Idle layout, facing 1: an optional mask effect for friends with item 485
						// or 524, the weapon overlay, then the body parts and helper draws in
						// back-to-front order. Here levels up to 1 get the low mask image.
						if (isFriend && !attacking && !casting) {
							/**
							 * EFECTOS DE LA MASCARA, LADO DERECHO
							 */
							if (slots2[4].template.id == 485) {
								if (slots2[4].level <= 1) {
									ImageManager.draw(canvas, 1800, effectX, effectY, 2, 33);
								} else {
									ImageManager.draw(canvas, 2063, effectX, effectY, 2, 33);
								}

							} else if (slots2[4].template.id == 524) {
								if (slots2[4].level <= 1) {
									ImageManager.draw(canvas, 2067, effectX, effectY, 2, 33);
								} else {
									ImageManager.draw(canvas, 2071, effectX, effectY, 2, 33);
								}
							}
						}
						// Weapon x depends on the frame: 14 left of posX for frame 0, 25 left for
						// frame 2, and 22 left otherwise, all 18 above posY with anchor value 20.
						if (weaponFrames != null) {
							if (iconFrame == 0) {
								ImageManager.draw(canvas, weaponFrames[iconFrame], posX - 14,
										posY - 18, 0, 20);
							} else if (iconFrame == 2) {
								ImageManager.draw(canvas, weaponFrames[iconFrame], posX - 25,
										posY - 18, 0, 20);
							} else {
								ImageManager.draw(canvas, weaponFrames[iconFrame], posX - 22,
										posY - 18, 0, 20);
							}
						}
						// Part placement: the frame comes from collisionMap[frameIndex][part][0],
						// x = posX + field 1 + frame dx, and y = posY - field 2 + frame dy. With
						// posX 24, a row of {2, 3, 20}, dx -1 and dy 4, the part lands at 26, 8.
						ImageManager.draw(
								canvas,
								part3.frames[collisionMap[frameIndex][3][0]].imageId,
								posX + collisionMap[frameIndex][3][1]
										+ part3.frames[collisionMap[frameIndex][3][0]].dx,
								posY - collisionMap[frameIndex][3][2]
										+ part3.frames[collisionMap[frameIndex][3][0]].dy,
								0, 0);
						ImageManager.draw(
								canvas,
								part1.frames[collisionMap[frameIndex][1][0]].imageId,
								posX + collisionMap[frameIndex][1][1]
										+ part1.frames[collisionMap[frameIndex][1][0]].dx,
								posY - collisionMap[frameIndex][1][2]
										+ part1.frames[collisionMap[frameIndex][1][0]].dy,
								0, 0);
						// Outside state 2, drawFrame goes between part1 and the head; in state 2,
						// drawOriented and drawExtra follow the arm part instead.
						if (state != 2) {
							drawFrame(canvas, posX + 7, posY - 2);
						}
						// The head is drawn after the feet and body so it covers them; the arm
						// part comes last.
						ImageManager.draw(
								canvas,
								part0.frames[collisionMap[frameIndex][0][0]].imageId,
								posX + collisionMap[frameIndex][0][1]
										+ part0.frames[collisionMap[frameIndex][0][0]].dx,
								posY - collisionMap[frameIndex][0][2]
										+ part0.frames[collisionMap[frameIndex][0][0]].dy,
								0, 0);
						ImageManager.draw(
								canvas,
								part2.frames[collisionMap[frameIndex][2][0]].imageId,
								posX + collisionMap[frameIndex][2][1]
										+ part2.frames[collisionMap[frameIndex][2][0]].dx,
								posY - collisionMap[frameIndex][2][2]
										+ part2.frames[collisionMap[frameIndex][2][0]].dy,
								0, 0);
						// In state 2 the closing layers are drawOriented 14 pixels left and
						// drawExtra 7 right; other states call drawFrame again 7 left and
						// drawExtra 11 right.
						if (state == 2) {
							drawOriented(canvas, posX - 14, posY - 2);
							drawExtra(canvas, posX + 7, posY - 1);
						} else {
							drawFrame(canvas, posX - 7, posY - 2);
							drawExtra(canvas, posX + 11, posY - 2);
						}
					} else {
						// Mirrored idle layout; here only level 0 and below get the low mask
						// image.
						if (isFriend && !attacking && !casting) {
							/**
							 * EFECTOS DE LA MASCARA, LADO IZQUIERDO
							 */
							if (slots2[4].template.id == 485) {
								if (slots2[4].level <= 0) {
									ImageManager.draw(canvas, 1800, effectX, effectY, 2, 33);
								} else {
									ImageManager.draw(canvas, 2063, effectX, effectY, 2, 33);
								}

							} else if (slots2[4].template.id == 524) {
								if (slots2[4].level <= 0) {
									ImageManager.draw(canvas, 2067, effectX, effectY, 2, 33);
								} else {
									ImageManager.draw(canvas, 2071, effectX, effectY, 2, 33);
								}
							}
						}
						// The mirrored weapon overlay uses a single offset of 7 pixels left for
						// every frame.
						if (weaponFrames != null) {
							ImageManager.draw(canvas, weaponFrames[iconFrame], posX - 7,
									posY - 18, 2, 20);
						}

						// Mirrored parts subtract both the collisionMap x and the frame dx: with
						// posX 24, an offset of 3 and dx -1, the part lands at x 22, anchor value
						// 24.
						ImageManager.draw(
								canvas,
								part3.frames[collisionMap[frameIndex][3][0]].imageId,
								posX
										- collisionMap[frameIndex][3][1]
										- part3.frames[collisionMap[frameIndex][3][0]].dx,
								posY - collisionMap[frameIndex][3][2]
										+ part3.frames[collisionMap[frameIndex][3][0]].dy,
								2, 24);
						ImageManager.draw(
								canvas,
								part1.frames[collisionMap[frameIndex][1][0]].imageId,
								posX
										- collisionMap[frameIndex][1][1]
										- part1.frames[collisionMap[frameIndex][1][0]].dx,
								posY - collisionMap[frameIndex][1][2]
										+ part1.frames[collisionMap[frameIndex][1][0]].dy,
								2, 24);
						if (state != 2) {
							drawFrame(canvas, posX - 7, posY - 2);
						}
						ImageManager.draw(
								canvas,
								part0.frames[collisionMap[frameIndex][0][0]].imageId,
								posX
										- collisionMap[frameIndex][0][1]
										- part0.frames[collisionMap[frameIndex][0][0]].dx,
								posY - collisionMap[frameIndex][0][2]
										+ part0.frames[collisionMap[frameIndex][0][0]].dy,
								2, 24);
						ImageManager.draw(
								canvas,
								part2.frames[collisionMap[frameIndex][2][0]].imageId,
								posX
										- collisionMap[frameIndex][2][1]
										- part2.frames[collisionMap[frameIndex][2][0]].dx,
								posY - collisionMap[frameIndex][2][2]
										+ part2.frames[collisionMap[frameIndex][2][0]].dy,
								2, 24);
						// Mirrored closing layers: in state 2, drawOriented 14 right and drawExtra
						// 3 left; otherwise drawFrame 5 right and drawExtra 7 left.
						if (state == 2) {
							drawOriented(canvas, posX + 14, posY - 2);
							drawExtra(canvas, posX - 3, posY - 2);
						} else {
							drawFrame(canvas, posX + 5, posY - 2);
							drawExtra(canvas, posX - 7, posY - 2);
						}
					}
				}
			}
			// Reached by every layout, including state 14 and captured, unless an earlier draw
			// threw.
			if (isHighlighted) {
				ImageManager.draw(canvas, 290, posX, posY, 0, 33);
			}
		} catch (Exception e) {
			// Returns without logging, which also skips the highlight for this frame.
			return;
		}
	}

	/**
	 * Phase images for the lower 443 cast tier, read as iconIds[castIndex].
	 */
	private int[] iconIds = { 1715, 1737, 1714, 1738 };

	// image whose height places the label above the character, per body part id
	private int getSpriteHeight() {
		// Only the listed part ids have their own image id; the result is passed to
		// ImageManager.getHeight, not used as a pixel value.
		switch (sixValue) {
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
			// Unlisted ids share the image of id 0, so their label height matches id 0.
			default:
				return 26;

		}
	}
}
