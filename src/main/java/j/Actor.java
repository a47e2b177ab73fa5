/*
 * Draws one character each frame. paint layers the base sprite, up to three overlay animations
 * named by the running action's current frame, a speech attachment, hit effects on struck targets,
 * two timed animations, a status overlay, the HUD widget and the effect list, then calls drawInfo
 * for the label stack. Overlay cursors and offsets live in fields, so they carry over between
 * paint calls. Each paint with an action advances animIndex and every live overlay by one frame,
 * and clears an overlay once its frames run out. Off screen, a running action is dropped so it
 * does not resume partway through.
 */
package j;

import javax.microedition.lcdui.Graphics;

public class Actor extends Sprite {
	// Other Actors
	public Actor owner;
	public Actor target;

	// Booleans
	public boolean isBlocking;
	public boolean dead;
	public boolean hidden;

	private int animOffset = 0;
	private int actionTimer = 0;
	public long birth;
	public long lastHit;
	public long lastJumpTime;

	/**
	 * Anchor point for all drawing in paint and drawInfo; overlays, hit markers and labels are
	 * placed relative to it.
	 */
	public int posX = 24;
	public int posY = 24;
	/**
	 * In the shown code, state 15 hides everything after paintBehind, states 5 and 14 empty the HP
	 * bar, and states 1 and 6 skip the effect list.
	 */
	public int state = 5;
	/**
	 * 1 draws overlays at positive x offsets with no flip; any other value mirrors those offsets
	 * and passes flip code 2.
	 */
	public int facing = 1;

	public int cooldown2;
	public int level;
	public int exp;
	public int attackTicks;
	public int experience;
	public int experience2;
	public long expTotal;
	public int manaPoints;
	public int attackPower;
	public int defense;

	// Strings
	public String name;
	public String chatText = "";

	// Bytes
	public byte chatStyle;

	// Ints
	public int height = 32;
	private int effectOffsetY = 16;

	public boolean isLocalPlayer;

	public int animFrame2;

	public boolean attacking = false;
	public boolean casting = false;

	public ActorInfo actorInfo;

	private EffectList effects = new EffectList();
	private boolean isSafe = true;
	// Item and skills
	public Skill[] equipSlots;
	public Skill[] quickSlots = new Skill[5];

	public byte combatClass;
	public Widget battleMenu;
	public Widget hud;
	public Npc nearestNpc;
	public Actor nearestUnit;
	public Mark nearestMark;
	public short[] buffTimers;
	public int lastTargetId = -9999;
	public int curseTimer = -9999;
	public byte emoteState;
	public boolean dying;

	private int hitEffectPhase = 0;
	private boolean hitEffectActive;

	public short stance = -1;
	/**
	 * -1 means idle; otherwise it indexes animation's frames (effectTimer does the same for
	 * effect).
	 */
	private int animTimer = -1;
	public int effectTimer = -1;
	private Anim animation;
	public Anim effect;
	/**
	 * Cursors for the three overlays: bodyFrame, bodyOffsetX and bodyOffsetY serve bodyLayer;
	 * frameCount, comboTicks and spinTicks serve nextAnim; headFrame2, blockTicks and guardTicks
	 * serve blendAnim.
	 */
	private int animIndex, bodyFrame, frameCount, headFrame2, bodyOffsetX, comboTicks, blockTicks, bodyOffsetY,
			spinTicks, guardTicks;

	private Anim bodyLayer = null;
	private Anim nextAnim = null;
	private Anim blendAnim = null;
	public Attachment dialog = null;

	public Action activeAction;
	public HitEffect[] hitEffects;
	private byte animState;

	public void paint(Graphics g) {
		if (isOnScreen()) {
			paintBehind(g, posX, posY, 0);

			// State 15 or a positive first buff timer draws nothing after paintBehind, not even
			// paintInFront.
			if (state == 15 || (buffTimers != null && buffTimers[0] > 0)) {
			} else {
				drawInfo(g);

				// animIndex walks the action's frame list one entry per paint; once it reaches the
				// end, only the plain sprite is drawn.
				if (activeAction != null && animIndex < getFrames().length) {
					try {
						AnimFrame[] animFrames = getFrames();
						animFrame2 = animFrames[animIndex].frameId;

						if (animFrames[animIndex].effect1Id != 0) {
							// Layer ids in frame data count from 1 and 0 means none, so one is
							// subtracted before indexing World.anims. Starting a layer zeroes its
							// frame and offsets, so it restarts even if already running.
							bodyLayer = World.anims[(animFrames[animIndex].effect1Id - 1)];
							bodyOffsetX = (bodyOffsetY = bodyFrame = 0);
						}
						if (animFrames[animIndex].effect2Id != 0) {
							nextAnim = World.anims[(animFrames[animIndex].effect2Id - 1)];
							spinTicks = (comboTicks = frameCount = 0);
						}
						if (animFrames[animIndex].effect3Id != 0) {
							blendAnim = World.anims[(animFrames[animIndex].effect3Id - 1)];
							blockTicks = (guardTicks = headFrame2 = 0);
						}
						if ((animFrames != null) && (animFrames[animIndex] != null)
								&& (animFrames[animIndex].attachmentId != 0)) {
							// The attachment is replaced on each frame that names one; it starts
							// with 10 ticks at posX/posY plus the frame's offset.
							dialog = new Attachment(this, World.attachmentData[(animFrames[animIndex].attachmentId - 1)]);
							dialog.ticks = 10;
							dialog.x = (posX + animFrames[animIndex].attachmentX);
							dialog.y = (posY + animFrames[animIndex].attachmentY);
						}
						drawSprite(g);
						if (facing == 1) {
							if (bodyLayer != null) {
								// An offset is read from the current action frame only while it is
								// still zero, so it stays fixed for the rest of the layer.
								if (bodyOffsetX == 0) {
									bodyOffsetX = animFrames[animIndex].effect1X;
								}
								if (bodyOffsetY == 0) {
									bodyOffsetY = animFrames[animIndex].effect1Y;
								}
								Draw.drawImage(g, bodyLayer.frames[bodyFrame].imageId,
										posX + bodyOffsetX + bodyLayer.frames[bodyFrame].x,
										posY + bodyOffsetY + bodyLayer.frames[bodyFrame].y, 0, 3);
								bodyFrame += 1;
								// The layer shows each frame once per paint; after its last frame
								// it is cleared with its cursors, so the next id can start it
								// fresh.
								if (bodyFrame >= bodyLayer.frames.length) {
									bodyLayer = null;
									bodyFrame = (bodyOffsetX = bodyOffsetY = 0);
								}
							}
							if (nextAnim != null) {
								if (comboTicks == 0) {
									comboTicks = animFrames[animIndex].effect2X;
								}
								if (spinTicks == 0) {
									spinTicks = animFrames[animIndex].effect2Y;
								}
								Draw.drawImage(g, nextAnim.frames[frameCount].imageId,
										posX + comboTicks + nextAnim.frames[frameCount].x,
										posY + spinTicks + nextAnim.frames[frameCount].y, 0, 3);
								frameCount += 1;
								if (frameCount >= nextAnim.frames.length) {
									nextAnim = null;
									spinTicks = (comboTicks = frameCount = 0);
								}
							}
							if (blendAnim != null) {
								if (blockTicks == 0) {
									blockTicks = animFrames[animIndex].effect3X;
								}
								if (guardTicks == 0) {
									guardTicks = animFrames[animIndex].effect3Y;
								}
								Draw.drawImage(g, blendAnim.frames[headFrame2].imageId,
										posX + blockTicks + blendAnim.frames[headFrame2].x,
										posY + guardTicks + blendAnim.frames[headFrame2].y, 0, 3);
								headFrame2 += 1;
								if ((blendAnim.frames != null) && (headFrame2 >= blendAnim.frames.length)) {
									blendAnim = null;
									headFrame2 = (blockTicks = guardTicks = 0);
								}
							}
						} else {
							// Mirrored branch: x offsets are subtracted. For example, posX 100,
							// effect1X 10 and frame x 4 draw at 114 when facing is 1, but at 86
							// here with flip 2.
							if (bodyLayer != null) {
								if (bodyOffsetX == 0) {
									bodyOffsetX = animFrames[animIndex].effect1X;
								}
								if (bodyOffsetY == 0) {
									bodyOffsetY = animFrames[animIndex].effect1Y;
								}
								Draw.drawImage(g, bodyLayer.frames[bodyFrame].imageId,
										posX - bodyOffsetX - bodyLayer.frames[bodyFrame].x,
										posY + bodyOffsetY + bodyLayer.frames[bodyFrame].y, 2, 3);
								bodyFrame += 1;
								if (bodyFrame >= bodyLayer.frames.length) {
									bodyLayer = null;
									bodyFrame = (bodyOffsetX = bodyOffsetY = 0);
								}
							}
							if (nextAnim != null) {
								if (comboTicks == 0) {
									comboTicks = animFrames[animIndex].effect2X;
								}
								if (spinTicks == 0) {
									spinTicks = animFrames[animIndex].effect2Y;
								}
								Draw.drawImage(g, nextAnim.frames[frameCount].imageId,
										posX - comboTicks - nextAnim.frames[frameCount].x,
										posY + spinTicks + nextAnim.frames[frameCount].y, 2, 3);
								frameCount += 1;
								if (frameCount >= nextAnim.frames.length) {
									nextAnim = null;
									frameCount = (comboTicks = spinTicks = 0);
								}
							}
							if (blendAnim != null) {
								if (blockTicks == 0) {
									blockTicks = animFrames[animIndex].effect3X;
								}
								if (guardTicks == 0) {
									guardTicks = animFrames[animIndex].effect3Y;
								}
								Draw.drawImage(g, blendAnim.frames[headFrame2].imageId,
										posX - blockTicks - blendAnim.frames[headFrame2].x,
										posY + guardTicks + blendAnim.frames[headFrame2].y, 2, 3);
								headFrame2 += 1;
								if ((blendAnim.frames != null) && (headFrame2 >= blendAnim.frames.length)) {
									blendAnim = null;
									headFrame2 = (blockTicks = guardTicks = 0);
								}
							}
						}
						// Advanced only if nothing above threw; a caught exception leaves
						// animIndex where it was for that call.
						animIndex += 1;
					} catch (Exception ex) {
						System.out.println("loi paint charskill");
					}
				} else {
					drawSprite(g);
				}

				if (dialog != null) {
					dialog.paint(g);
				}

				// Each hit entry runs its setup once, guarded by started, then draws one frame per
				// paint until its anim frames are used up and the slot is nulled.
				if (hitEffects != null) {
					for (int m = 0; m < hitEffects.length; m++) {
						if (hitEffects[m] != null) {
							if (hitEffects[m].mob != null) {
								if (!hitEffects[m].started) {
									// A struck mob is reset to idle and given this actor as owner,
									// and the local player's hits play sound 11.
									hitEffects[m].mob.resetToIdle();
									hitEffects[m].mob.owner = this;
									if (isLocalPlayer) {
										getInstance();
										getInstance();
										Sound.play(11);
									}
									// Hit marker goes half the target's height above its feet, for
									// example 16 pixels up for height 32; mob states 98 and 99 get
									// none.
									if ((hitEffects[m].mob.state != 98) && (hitEffects[m].mob.state != 99)) {
										World.addHitEffect(hitEffects[m].mob.posX,
												hitEffects[m].mob.posY - (hitEffects[m].mob.height >> 1), facing);
									}
									hitEffects[m].started = true;
								}
								Draw.drawImage(g, hitEffects[m].getImageId(), hitEffects[m].mob.posX,
										hitEffects[m].mob.posY, 0, 33);
							} else if (hitEffects[m].actor != null) {
								if (!hitEffects[m].started) {
									// A struck actor with cooldown2 of at least 0 is put into
									// animState 4 and animation 49.
									if (hitEffects[m].actor.cooldown2 >= 0) {
										hitEffects[m].actor.animState = 4;
										hitEffects[m].actor.setAnimation(49);
									}
									World.addHitEffect(hitEffects[m].actor.posX,
											hitEffects[m].actor.posY - (hitEffects[m].actor.height >> 1), facing);
									hitEffects[m].started = true;
								}
								Draw.drawImage(g, hitEffects[m].getImageId(), hitEffects[m].actor.posX,
										hitEffects[m].actor.posY, 0, 33);
							}

							hitEffects[m].frame += 1;
							if (hitEffects[m].frame >= hitEffects[m].anim.frames.length) {
								hitEffects[m] = null;
							}
						}
					}
				}

				if ((animTimer >= 0) && (animation != null)) {
					Draw.drawImage(g, animation.frames[animTimer].imageId,
							posX + animation.frames[animTimer].x,
							posY + animation.frames[animTimer].y, 0, 3);

					// Frames advance only on even Clock ticks, so each shows for about two ticks;
					// the timer returns to -1 and the animation is dropped after the last frame.
					if (Clock.tick % 2 == 0) {
						animTimer += 1;
						if (animTimer >= animation.frames.length) {
							animTimer = -1;
							animation = null;
						}
					}
				}

				if ((effectTimer >= 0) && (effect != null)) {
					Draw.drawImage(g, effect.frames[effectTimer].imageId,
							posX + effect.frames[effectTimer].x,
							posY + effect.frames[effectTimer].y, 0, 3);

					if (Clock.tick % 2 == 0) {
						effectTimer += 1;
						if (effectTimer >= effect.frames.length) {
							effectTimer = -1;
							effect = null;
						}
					}
				}

				if (hitEffectActive) {
					// The overlay steps through three images as hitEffectPhase passes 2, 4 and 8,
					// then alternates two images by tick parity.
					if (hitEffectPhase < 2) {
						Draw.drawImage(g, 1366, posX, posY - effectOffsetY, 0, 3);
					} else if (hitEffectPhase < 4) {
						Draw.drawImage(g, 1367, posX, posY - effectOffsetY, 0, 3);
					} else if (hitEffectPhase < 8) {
						Draw.drawImage(g, 1368, posX, posY - effectOffsetY, 0, 3);
					} else if (Clock.tick % 2 == 0) {
						Draw.drawImage(g, 1369, posX, posY - effectOffsetY, 0, 3);
					} else {
						Draw.drawImage(g, 1370, posX, posY - effectOffsetY, 0, 3);
					}
				}
				// A failure in the HUD is caught and printed so the effect list and paintInFront
				// still run.
				try {
					if (hud != null) {
						hud.paint(g);
					}
				} catch (Exception localException2) {
					localException2.printStackTrace();
				}

				if ((state != 1) && (state != 6)) {
					for (int i = 0; i < effects.size(); i++) {
						((Effect) effects.elementAt(i)).paint(g);
					}
				}

				paintInFront(g, posX, posY, 0);
			}
		} else if (activeAction != null) {
			// Off screen: drop the running action and its effects
			animIndex = getFrames().length;
			activeAction = null;
			hitEffects = null;
			animation = null;
			effect = null;
			animTimer = -1;
			effectTimer = -1;
		}
	}

	/**
	 * Fill width is attackTicks scaled to 26 pixels against experience, which is the divisor and
	 * must not be zero. For example, 30 of 60 gives 13. Other than in states 5 and 14, at least 2
	 * pixels show; states 5 and 14 show none, and a width over 26 is drawn as empty.
	 */
	public final void drawHpBar(Graphics g, int x, int y) {
		int w = 26;
		int h = 4;
		int hp = attackTicks * w / experience;

		if ((state != 5) && (state != 14) && (hp < 2)) {
			hp = 2;
		} else if ((state == 5) || (state == 14)) {
			hp = 0;
		}
		if (hp > w) {
			hp = 0;
		}
		// Background, then fill in getBarColor, then an outline, all on the same 26 by 4 box.
		g.setColor(16777215);
		g.fillRect(x, y, w, h);
		g.setColor(getBarColor());
		g.fillRect(x, y, hp, h);
		g.setColor(0);
		g.drawRect(x, y, w, h);
	}

	/**
	 * Only while attacking; it then reads quickSlots[4], which must be non-null at that point.
	 */
	private int[] getSkillEffectIds() {
		int[] list = null;
		if (attacking) {
			if ((quickSlots[4].template.id == 485) && (quickSlots[4].level >= 3)) {
				list = new int[]{2094, 2095, 2096};
			}
		}
		return list;
	}

	private int[] getHelmetSpriteIds() {
		int[] list = null;
		if (attacking) {
			list = new int[]{2082, 2083, 2084, 2089};
		}
		return list;
	}

	private int[] getShieldSpriteIds() {
		int[] list = null;
		if (casting) {
			list = new int[]{2085, 2086, 2087, 2088};
		}
		return list;
	}

	/**
	 * The local player takes its weapon id from equip slot 12 and others use stance. An id of -1
	 * or one of no listed id returns null. Each known id has an idle cycle and a casting/attacking
	 * cycle, and both repeat their second image as the fourth step.
	 */
	public final int[] getWeaponSpriteIds() {
		int[] list = null;

		int id = -1;
		if (isLocalPlayer) {
			if (equipSlots[12] != null)
				id = equipSlots[12].template.id;
		} else {
			id = stance;
		}

		if (id == -1) {
			return null;
		}

		if (id == 420) {
			list = ((!casting) && (!attacking)) ? new int[]{1635, 1636, 1637, 1636}
					: new int[]{2029, 2030, 2031, 2030};
		} else if (id == 421) {
			list = ((!casting) && (!attacking)) ? new int[]{1652, 1653, 1654, 1653}
					: new int[]{2035, 2036, 2037, 2036};
		} else if (id == 422) {
			list = ((!casting) && (!attacking)) ? new int[]{1655, 1656, 1657, 1656}
					: new int[]{2032, 2033, 2034, 2033};
		}
		return list;
	}

	/**
	 * Actor types pair up: 1 and 2, 3 and 4, and 5 and 6 each share a color, and any other type
	 * keeps the default; actorInfo must be set.
	 */
	public final int getBarColor() {
		int color = 9145227;

		if ((actorInfo.type == 1) || (actorInfo.type == 2)) {
			color = 16711680;
		} else if ((actorInfo.type == 3) || (actorInfo.type == 4)) {
			color = 33023;
		} else if ((actorInfo.type == 5) || (actorInfo.type == 6)) {
			color = 7443811;
		}
		return color;
	}

	/**
	 * The actor that is the local player's nearestUnit has its name drawn 5 pixels higher than
	 * other actors.
	 */
	public final void drawName(Graphics g) {
		if (isOnScreen()) {
			if ((getInstance().nearestUnit == null)
					|| (!getInstance().nearestUnit.equals(this))) {
				Fonts.labelFont.drawString(g, name, posX, posY - height - Fonts.headerFont.getHeight() - 5,
						2, Fonts.styleDefault);
			} else if ((getInstance().nearestUnit != null)
					&& (getInstance().nearestUnit.equals(this))) {
				Fonts.labelFont
						.drawString(g, name,
								posX,
								posY - height - Fonts.headerFont.getHeight() - 10, 2,
								Fonts.styleDefault);
			}
		}
	}

	/**
	 * Labels stack upward: offset starts at height plus 5, and each drawn item adds its line
	 * height before drawing, so later items sit higher. For example, height 32 while attacking
	 * puts the first line's base at 52 plus a font height.
	 */
	public final void drawInfo(Graphics g) {
		int offset = height + 5;

		offset += (casting || attacking) ? 15 : 0;

		// A dying actor that is not the local player gets no labels at all.
		if ((dying) && (!isLocalPlayer)) {
			return;
		}

		// Set when a name line is drawn; chat text is shown only then.
		boolean noDisable = false;

		if (isLocalPlayer) {
			// Outside mode 1, the local player's name shows only when nothing is near or selected.
			// In mode 1, a status line chosen by modeFlag replaces it.
			if (World.getInstance().mode != 1) {
				if ((nearestNpc != null) || (nearestUnit != null)
						|| (battleMenu != null) || (nearestMark != null)) {
				} else {
					noDisable = true;
					offset += Fonts.baseFont.getHeight();
					if (!isBlocking) {
						Fonts.nameFont.drawString(g, name, posX, posY
								- offset, 2, Fonts.styleDefault);
					} else {
						Fonts.highlightFont.drawString(g, name, posX, posY
										- offset, 2,
								Fonts.styleDefault);
					}

					offset += 1;
				}
			} else {
				if (!World.getInstance().modeFlag) {
					offset += Fonts.baseFont.getHeight();
					Fonts.labelFont.drawString(g, Text.statusOff, posX, posY
									- offset, 2,
							Fonts.styleDefault);
				} else {
					offset += Fonts.baseFont.getHeight();
					Fonts.labelFont.drawString(g, Text.statusOn, posX, posY
									- offset, 2,
							Fonts.styleDefault);
				}
				offset += 1;
			}
		} else if ((getInstance().nearestUnit != null)
				&& (getInstance().nearestUnit.equals(this))) {
			noDisable = true;
			offset += 5;

			drawHpBar(g, posX - 13, posY - offset);

			offset += Fonts.baseFont.getHeight();
			if (!isBlocking) {
				Fonts.nameFont.drawString(g, name, posX, posY
						- offset, 2, Fonts.styleDefault);
			} else {
				Fonts.highlightFont.drawString(g, name, posX, posY
								- offset, 2,
						Fonts.styleDefault);
			}

			offset += 1;
		} else if (isSafe) {
			noDisable = true;
			offset += Fonts.baseFont.getHeight();
			if (!isBlocking) {
				Fonts.nameFont.drawString(g, name, posX, posY
						- offset, 2, Fonts.styleDefault);
			} else {
				Fonts.highlightFont
						.drawString(g, name, posX, posY
										- offset, 2,
								Fonts.styleDefault);
			}

			offset++;
		}

		// An actor whose cooldown2 is the negative of the local player's gets an extra line naming
		// that player.
		if (cooldown2 == -getInstance().cooldown2) {
			offset += Fonts.baseFont.getHeight();
			Fonts.labelFont.drawString(g, new StringBuffer().append(Text.relationPrefix).append(" ")
							.append(getInstance().name).append(" ")
							.append(Text.relationSuffix).toString(),
					posX, posY - offset, 2, Fonts.styleDefault);

			offset++;
		}

		if ((!chatText.equals("")) && (noDisable)) {
			offset += Fonts.baseFont.getHeight() - 1;

			int shift = 0;
			// Styles above 0 shift the text 5 pixels right to leave room for an icon. Styles 2, 3
			// and 4 put their icon left of the centred text, at half its width plus 7 minus the
			// shift. A width of 40 with shift 5 gives posX minus 22.
			if (chatStyle > 0) {
				shift = 5;
			}
			Fonts.highlightFont
					.drawString(g, chatText, posX + shift, posY - offset, 2,
							Fonts.styleChat);

			if (chatStyle == 3) {
				Draw.drawImage(g, 1215,
						posX - (7 - shift + (Fonts.highlightFont.stringWidth(chatText) >> 1)), posY - offset + 1, 0, 17);
			} else if (chatStyle == 4) {
				Draw.drawImage(g, 1216,
						posX - (7 - shift + (Fonts.highlightFont.stringWidth(chatText) >> 1)), posY - offset + 1, 0, 17);
			} else if (chatStyle == 2) {
				Draw.drawImage(g, 1217,
						posX - (7 - shift + (Fonts.highlightFont.stringWidth(chatText) >> 1)), posY - offset + 1, 0, 17);
			}
			offset += 1;
		}

		// emoteState bands 1 to 29, 31 to 59 and 61 to 89 pick emote icons, all lifted by the
		// height entry of image 1117. The values 0, 30, 60 and 90 or more fall through to the
		// status icons.
		if ((emoteState > 0) && (emoteState < 30)) {
			int oy = offset + Draw.imageInfo[1117][4];
			Draw.drawImage(g, 1117, posX, posY - oy, 0, 17);
		} else if ((emoteState > 30) && (emoteState < 60)) {
			int oy = offset + Draw.imageInfo[1117][4];
			Draw.drawImage(g, 1126, posX, posY - oy, 0, 17);
		} else if ((emoteState > 60) && (emoteState < 90)) {
			int oy = offset + Draw.imageInfo[1117][4];
			Draw.drawImage(g, 1118, posX, posY - oy, 0, 17);
		} else {
			// Status icons need a cooldown2 of at least 0. An active curse timer wins over the
			// icons for combatClass 1 to 5, and the last icon appears only for a positive
			// lastTargetId. Each icon is lifted by its own imageInfo entry at index 4.
			if (cooldown2 >= 0) {
				if (curseTimer >= 0) {
					int oy = offset + Draw.imageInfo[1122][4];
					Draw.drawImage(g, 1122, posX, posY - oy, 0, 17);
				} else {
					if (combatClass == 3) {
						int oy = offset + Draw.imageInfo[1121][4];
						Draw.drawImage(g, 1121, posX, posY - oy, 0, 17);
					} else if (combatClass == 2) {
						int oy = offset + Draw.imageInfo[1124][4];
						Draw.drawImage(g, 1124, posX, posY - oy, 0, 17);
					} else if (combatClass == 1) {
						int oy = offset + Draw.imageInfo[1123][4];
						Draw.drawImage(g, 1123, posX, posY - oy, 0, 17);
					} else if (combatClass == 4) {
						int oy = offset + Draw.imageInfo[1240][4];
						Draw.drawImage(g, 1240, posX, posY - oy, 0, 17);
					} else if (combatClass == 5) {
						int oy = offset + Draw.imageInfo[1241][4];
						Draw.drawImage(g, 1241, posX, posY - oy, 0, 17);
					} else if (lastTargetId > 0) {
						int oy = offset + Draw.imageInfo[1116][4];
						Draw.drawImage(g, 1116, posX, posY - oy, 0, 17);
					}
				}
			}
		}
	}
}
