package game;

public class Char extends Entity {
	public Char leader;

	public Char attackTarget;

	public boolean hidden;

	public boolean dead2;

	public boolean blocked;

	private int anchorY = 0;

	private int waitTicks = 0;

	public long lastTick;

	public Path path;

	public long deadlineTime;

	public long elapsedTime;

	public int posX = 24;

	public int posY = 24;

	public int state = 5;

	public int facing = 1;

	public int cooldown;

	public int speed;

	public int resource;

	public int currentHp;

	public int rank;

	public int ammoCount;

	public long cooldownEnd;

	public int flags;

	public int offsetX;

	public int burn;

	public String displayName;

	public String chatText = "";

	public byte chatEffect;

	public int bodyHeight = 32; // Chieu cao co the (Hitbox)

	private int effectYOffset = 16;

	public boolean equipped;

	public int frameSet;

	public boolean attacking = false;

	public boolean casting = false;

	public CharClass charClass;

	private ObjectList effects = new ObjectList();

	private boolean isAlive = true;

	public Item[] equipped2;

	public Item[] slots = new Item[5];

	public byte attackStyle;

	public CharEffect holdItem;

	public CharEffect hud;

	public AmmoPack ammoPack;

	public Char target;

	public AiController aiController;

	public short[] cooldowns;

	public int dotDamage = -9999;

	public int frozenTicks = -9999;

	public byte hitTimer;

	public boolean dead;

	private int dialogIndex = 0;

	private boolean isPlaying;

	public short actionId = -1;

	private int actionTick = -1;

	public int buffEffectFrame = -1;

	private Animation action;

	public Animation activeAnim;

	private int skillIndex;

	private int effectFrameA;

	private int dragDx;

	private int dragDy;

	private int distanceDelta;

	private int offsetXB;

	private int offsetXC;

	private int offsetYA;

	private int holdTicks;

	private int offsetYC;

	private Animation effectA = null;

	private Animation effectB = null;

	private Animation clickAnim = null;

	public SkillEffect charSkillEffect = null;

	public Skill currentSkill; // skill currently being played

	public HitEffect[] projectiles;

	private byte faceDir;

	public void draw(GameGraphics g) {

		if (!this.isInView()) {

			if (this.currentSkill != null) {
				// Leaving the view ends the skill: skillIndex is pushed to the frame count so it
				// cannot resume, and all overlay animations are reset to idle.
				this.skillIndex = this.currentFrames().length;
				this.currentSkill = null;
				this.projectiles = null;
				this.action = null;
				this.activeAnim = null;
				this.actionTick = -1;
				this.buffEffectFrame = -1;
			}
			return;
		}

		this.drawBody(g, this.posX, this.posY, 0);

		// Labels, pose and overlays are skipped in state 15, or while the first cooldown entry is
		// positive.
		if (this.state != 15 && (this.cooldowns == null || this.cooldowns[0] <= 0)) {
			this.drawLabels(g);
			if (this.currentSkill != null && this.skillIndex < this.currentFrames().length) {
				try {
					SkillFrame[] skillFrames = this.currentFrames();
					Char c = this;
					GameGraphics g1 = g;

					// play the current skill frame with its three effect layers
					c.frameSet = skillFrames[c.skillIndex].pose;

					// Animation ids in a skill frame are 1-based into GameScreen.animations, and 0
					// means no layer for that slot.
					if (skillFrames[c.skillIndex].animA != 0) {
						c.effectA = GameScreen.animations[skillFrames[c.skillIndex].animA - 1];

						c.offsetYA = 0;
						c.distanceDelta = 0;
						c.effectFrameA = 0;

					}

					if (skillFrames[c.skillIndex].animB != 0) {
						c.effectB = GameScreen.animations[skillFrames[c.skillIndex].animB - 1];
						c.holdTicks = 0;
						c.offsetXB = 0;
						c.dragDx = 0;
					}

					if (skillFrames[c.skillIndex].animC != 0) {
						c.clickAnim = GameScreen.animations[skillFrames[c.skillIndex].animC - 1];

						c.offsetYC = 0;
						c.offsetXC = 0;
						c.dragDy = 0;
					}
					if (skillFrames != null && skillFrames[c.skillIndex] != null) {
						if (skillFrames[c.skillIndex].effectId != 0) {
							c.charSkillEffect = new SkillEffect(c,
									GameScreen.effectTemplates[skillFrames[c.skillIndex].effectId - 1]);
							c.charSkillEffect.timer = 10;
							c.charSkillEffect.x = c.posX + skillFrames[c.skillIndex].effectX;
							c.charSkillEffect.y = c.posY + skillFrames[c.skillIndex].effectY;
						}

					}
					c.drawPose(g1);

					if (c.facing == 1) {
						if (c.effectA != null) {
							// An offset of 0 counts as "not yet set", so while it stays 0 it is
							// re-read each tick from whatever skill frame is current, not the
							// frame that started the layer.
							if (c.distanceDelta == 0) {
								c.distanceDelta = skillFrames[c.skillIndex].animAX;
							}
							if (c.offsetYA == 0) {
								c.offsetYA = skillFrames[c.skillIndex].animAY;
							}

							Sprites.draw(g1,
									c.effectA.frames[c.effectFrameA].imageId,
									c.posX + c.distanceDelta + c.effectA.frames[c.effectFrameA].dx,
									c.posY + c.offsetYA + c.effectA.frames[c.effectFrameA].dy, 0,
									3);
							c.effectFrameA++;
							if (c.effectFrameA >= c.effectA.frames.length) {
								c.effectA = null;
								c.offsetYA = 0;
								c.distanceDelta = 0;
								c.effectFrameA = 0;

							}
						}

						if (c.effectB != null) {
							if (c.offsetXB == 0) {
								c.offsetXB = skillFrames[c.skillIndex].animBX;
							}
							if (c.holdTicks == 0) {
								c.holdTicks = skillFrames[c.skillIndex].animBY;
							}

							Sprites.draw(g1,
									c.effectB.frames[c.dragDx].imageId,
									c.posX + c.offsetXB + c.effectB.frames[c.dragDx].dx,
									c.posY + c.holdTicks + c.effectB.frames[c.dragDx].dy, 0,
									3);
							c.dragDx++;
							if (c.dragDx >= c.effectB.frames.length) {
								c.effectB = null;
								c.holdTicks = 0;
								c.offsetXB = 0;
								c.dragDx = 0;

							}
						}
						if (c.clickAnim != null) {
							if (c.offsetXC == 0) {
								c.offsetXC = skillFrames[c.skillIndex].animCX;
							}
							if (c.offsetYC == 0) {
								c.offsetYC = skillFrames[c.skillIndex].animCY;
							}

							Sprites.draw(g1,
									c.clickAnim.frames[c.dragDy].imageId,
									c.posX + c.offsetXC + c.clickAnim.frames[c.dragDy].dx,
									c.posY + c.offsetYC + c.clickAnim.frames[c.dragDy].dy, 0,
									3);
							c.dragDy++;
							if (c.clickAnim.frames != null && c.dragDy >= c.clickAnim.frames.length) {
								c.clickAnim = null;
								c.offsetYC = 0;
								c.offsetXC = 0;
								c.dragDy = 0;

							}
						}
					} else {
						// Facing other than 1 mirrors the layer: x offsets are subtracted and
						// transform 2 is used, while y offsets stay the same.
						if (c.effectA != null) {
							if (c.distanceDelta == 0) {
								c.distanceDelta = skillFrames[c.skillIndex].animAX;
							}
							if (c.offsetYA == 0) {
								c.offsetYA = skillFrames[c.skillIndex].animAY;
							}

							Sprites.draw(g1,
									c.effectA.frames[c.effectFrameA].imageId,
									c.posX - c.distanceDelta - c.effectA.frames[c.effectFrameA].dx,
									c.posY + c.offsetYA + c.effectA.frames[c.effectFrameA].dy, 2,
									3);
							c.effectFrameA++;
							if (c.effectFrameA >= c.effectA.frames.length) {
								c.effectA = null;
								c.effectFrameA = 0;
								c.distanceDelta = 0;
								c.offsetYA = 0;

							}
						}

						if (c.effectB != null) {
							if (c.offsetXB == 0) {
								c.offsetXB = skillFrames[c.skillIndex].animBX;
							}
							if (c.holdTicks == 0) {
								c.holdTicks = skillFrames[c.skillIndex].animBY;
							}

							Sprites.draw(g1,
									c.effectB.frames[c.dragDx].imageId,
									c.posX - c.offsetXB - c.effectB.frames[c.dragDx].dx,
									c.posY + c.holdTicks + c.effectB.frames[c.dragDx].dy, 2,
									3);
							c.dragDx++;
							if (c.dragDx >= c.effectB.frames.length) {
								c.effectB = null;
								c.dragDx = 0;
								c.offsetXB = 0;
								c.holdTicks = 0;

							}
						}
						if (c.clickAnim != null) {
							if (c.offsetXC == 0) {
								c.offsetXC = skillFrames[c.skillIndex].animCX;
							}
							if (c.offsetYC == 0) {
								c.offsetYC = skillFrames[c.skillIndex].animCY;
							}

							Sprites.draw(g1,
									c.clickAnim.frames[c.dragDy].imageId,
									c.posX - c.offsetXC - c.clickAnim.frames[c.dragDy].dx,
									c.posY + c.offsetYC + c.clickAnim.frames[c.dragDy].dy, 2,
									3);
							c.dragDy++;
							if (c.clickAnim.frames != null && c.dragDy >= c.clickAnim.frames.length) {
								c.clickAnim = null;
								c.dragDy = 0;
								c.offsetXC = 0;
								c.offsetYC = 0;

							}
						}
					}
					// The skill advances one frame per draw call. The three effect layers keep
					// running across skill frames until their own animations end, and a new layer
					// id on a later frame restarts that layer from frame 0.
					c.skillIndex++;
				} catch (Exception e) {
					System.out.println("loi paint charskill");
				}
			} else {
				this.drawPose(g);
			}
			if (this.charSkillEffect != null) {
				this.charSkillEffect.paint(g);
			}

			if (this.projectiles != null) {
				for (int i = 0; i < this.projectiles.length; ++i) {
					if (this.projectiles[i] != null) {
						if (this.projectiles[i].monster != null) {
							// The started flag makes the hit reaction, sound and hit effect fire
							// only once per projectile, on its first drawn frame; later ticks only
							// draw the image.
							if (!this.projectiles[i].started) {
								this.projectiles[i].monster.onHit();
								(this.projectiles[i].monster).attacker = this;
								if (this.equipped) {
									getInstance();
									getInstance();
									Sound.play(11);
								}
								// Targets with template 98 or 99 get no hit effect, but are still
								// marked hit and drawn.
								if ((this.projectiles[i].monster).templateId != 98
										&& (this.projectiles[i].monster).templateId != 99) {
									GameScreen
											.addHitEffect((this.projectiles[i].monster).x,
													(this.projectiles[i].monster).y -
															((this.projectiles[i].monster).height >> 1),
													this.facing);
								}
								this.projectiles[i].started = true;
							}
							Sprites.draw(g, this.projectiles[i].currentImage(),
									(this.projectiles[i].monster).x,
									(this.projectiles[i].monster).y, 0,
									33);

						} else if (this.projectiles[i].character != null) {
							if (!this.projectiles[i].started) {
								// The hit character gets the reaction pose only while its cooldown
								// is non-negative.
								if ((this.projectiles[i].character).cooldown >= 0) {
									(this.projectiles[i].character).faceDir = 4;
									(this.projectiles[i].character).setAction(49);
								}
								GameScreen
										.addHitEffect((this.projectiles[i].character).posX,
												(this.projectiles[i].character).posY -
														((this.projectiles[i].character).bodyHeight >> 1),
												this.facing);
								this.projectiles[i].started = true;
							}
							Sprites.draw(g, this.projectiles[i].currentImage(),
									(this.projectiles[i].character).posX,
									(this.projectiles[i].character).posY, 0,
									33);
						}
						final HitEffect projectile = this.projectiles[i];
						++projectile.frame;
						// A finished projectile's slot is nulled rather than removed, so the array
						// keeps its length and later slots keep their indexes.
						if (this.projectiles[i].frame >= this.projectiles[i].animation.frames.length) {
							this.projectiles[i] = null;
						}
					}
				}
			}

			if (this.actionTick >= 0 && this.action != null) {
				Sprites.draw(g, this.action.frames[this.actionTick].imageId,
						this.posX + this.action.frames[this.actionTick].dx,
						this.posY + this.action.frames[this.actionTick].dy,
						0, 3);

				// Action and buff overlays advance only on even game ticks, so they play at half
				// the draw rate. A frame index of -1 means idle.
				if (GameCanvas.gameTick % 2 == 0) {
					this.actionTick++;

					if (this.actionTick >= this.action.frames.length) {
						this.actionTick = -1;
						this.action = null;
					}
				}
			}

			if (this.buffEffectFrame >= 0 && this.activeAnim != null) {
				Sprites.draw(g, this.activeAnim.frames[this.buffEffectFrame].imageId,
						this.posX + this.activeAnim.frames[this.buffEffectFrame].dx,
						this.posY + this.activeAnim.frames[this.buffEffectFrame].dy,
						0, 3);

				if (GameCanvas.gameTick % 2 == 0) {
					this.buffEffectFrame++;

					if (this.buffEffectFrame >= this.activeAnim.frames.length) {
						this.buffEffectFrame = -1;
						this.activeAnim = null;
					}

				}
			}
			if (this.isPlaying) {
				// dialogIndex 0-1, 2-3 and 4-7 each pick a fixed sprite. From 8 on, two sprites
				// alternate every tick.
				if (this.dialogIndex < 2) {
					Sprites.draw(g, 1366, this.posX, this.posY - this.effectYOffset, 0,
							3);
				} else if (this.dialogIndex < 4) {
					Sprites.draw(g, 1367, this.posX, this.posY - this.effectYOffset, 0,
							3);
				} else if (this.dialogIndex < 8) {
					Sprites.draw(g, 1368, this.posX, this.posY - this.effectYOffset, 0,
							3);
				} else {
					if (GameCanvas.gameTick % 2 == 0) {
						Sprites.draw(g, 1369, this.posX, this.posY - this.effectYOffset,
								0,
								3);
					} else {
						Sprites.draw(g, 1370, this.posX, this.posY - this.effectYOffset,
								0,
								3);
					}
				}
			}

			try {
				if (this.hud != null) {
					this.hud.paint(g);
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
			}

			// Attached effects are not painted in states 1 and 6.
			if (this.state != 1 && this.state != 6) {
				for (int i = 0; i < this.effects.size(); ++i) {
					((EffectItem) this.effects.elementAt(i)).paint(g);
				}
			}

			this.drawOverlay(g, this.posX, this.posY, 0);
		}
	}

	public final void drawHealthBar(final GameGraphics g, final int x, final int y) {
		// Bar width is scaled to 26 px, so rank must be non-zero. For example, currentHp 50 and
		// rank 200 give 50*26/200 = 6 px.
		int width = this.currentHp * 26 / this.rank;
		// A living bar is never narrower than 2 px. States 5 and 14 always show an empty bar.
		if (this.state != 5 && this.state != 14 && width < 2) {
			width = 2;
		} else if (this.state == 5 || this.state == 14) {
			width = 0;
		}
		// If currentHp is above rank the width passes 26, and the bar is drawn empty.
		if (width > 26) {
			width = 0;
		}
		g.setColor(16777215);
		g.fillRect(x, y, 26, 4);
		g.setColor(this.getHealthBarColor());
		g.fillRect(x, y, width, 4);
		g.setColor(0);
		g.drawRect(x, y, 26, 4);
	}

	private int[] getSpecialEffectIds() {
		int[] frames = null;
		// slots[4] must be non-null whenever attacking is true, or this throws. Frames are
		// returned only at upgrade 3 or more.
		if (this.attacking && this.slots[4].template.id == 485) {
			if (this.slots[4].upgrade >= 3) {
				frames = (new int[] { 2094, 2095, 2096 });
			}
		}
		return frames;
	}

	private int[] getEnragedAuraIds() {
		int[] frames = null;
		if (this.attacking) {
			frames = (new int[] { 2082, 2083, 2084, 2089 });
		}
		return frames;
	}

	private int[] getShieldAuraIds() {
		int[] frames = null;
		if (this.casting) {
			frames = (new int[] { 2085, 2086, 2087, 2088 });
		}
		return frames;
	}

	public final int[] getActionFrames() {
		int[] frames = null;
		short actionId = -1;
		// An equipped character takes its action id from equipped2[12], which must exist. Others
		// use the actionId field.
		if (this.equipped) {
			if (this.equipped2[12] != null) {
				actionId = this.equipped2[12].template.id;
			}
		} else {
			actionId = this.actionId;
		}
		// Null is returned for no action and for any id other than 420-422.
		if (actionId == -1) {
			return null;
		}
		if (actionId == 420) {
			if (this.casting || this.attacking) {
				// Four frames play a, b, c, b so the loop swings back through the middle frame.
				frames = (new int[] { 2029, 2030, 2031, 2030 });
			} else {
				frames = (new int[] { 1635, 1636, 1637, 1636 });
			}
		} else if (actionId == 421) {
			if (this.casting || this.attacking) {
				frames = (new int[] { 2035, 2036, 2037, 2036 });
			} else {
				frames = (new int[] { 1652, 1653, 1654, 1653 });
			}
		} else if (actionId == 422) {
			if (this.casting || this.attacking) {
				frames = (new int[] { 2032, 2033, 2034, 2033 });
			} else {
				frames = (new int[] { 1655, 1656, 1657, 1656 });
			}
		}
		return frames;
	}

	public final int getHealthBarColor() {
		int color = 9145227;
		// charClass must be non-null. Class ids pair up (1-2, 3-4, 5-6) on one color, and any
		// other id keeps the default.
		if (this.charClass.id == 1 || this.charClass.id == 2) {
			color = 16711680;
		} else if (this.charClass.id == 3 || this.charClass.id == 4) {
			color = 33023;
		} else if (this.charClass.id == 5 || this.charClass.id == 6) {
			color = 7443811;
		}
		return color;
	}

	public final void drawName(final GameGraphics g) {
		if(this.isInView()){
			// The current target's name is lifted 5 px higher than other names.
			if (getInstance().target == null
					|| !getInstance().target.equals(this)) {
				GameFont.labelFont.drawString(g, this.displayName, this.posX,
						this.posY - this.bodyHeight - GameFont.titleFont.getHeight() - 5, 2,
						GameFont.nameStyle);
			} else if (getInstance().target != null && getInstance().target.equals(this)) {
				GameFont.labelFont.drawString(g, this.displayName, this.posX,
						this.posY - this.bodyHeight - GameFont.titleFont.getHeight() - 10, 2,
						GameFont.nameStyle);
			}
		}

	}

	public final void drawLabels(final GameGraphics g) {
		// offset grows upward from the feet, and every line drawn adds its height, so the order of
		// the blocks below sets the stacking order. Attacking or casting raises everything 15 px.
		int offset = this.bodyHeight + 5 + ((this.casting || this.attacking) ? 15 : 0);
		// A dead character that is not equipped gets no labels at all.
		if (this.dead && !this.equipped) {
			return;
		}
        // Chat text is drawn only if a name line was drawn above it.
        int nameDrawn = 0;
        if (this.equipped) {
            GameScreen.getInstance();
            // In game mode 1 the equipped character shows the mode text in place of its name.
            if (GameScreen.gameMode == 1) {
                if (!GameScreen.getInstance().modeFlag) {
                    offset += GameFont.lineFont.getHeight();
                    GameFont.labelFont.drawString(g, Texts.modeTextOff, this.posX, this.posY - offset, 2, GameFont.nameStyle);
                } else {
                    offset += GameFont.lineFont.getHeight();
                    GameFont.labelFont.drawString(g, Texts.modeTextOn, this.posX, this.posY - offset, 2, GameFont.nameStyle);
                }
                ++offset;

            } else {
                // Otherwise the name is shown only when ammoPack, target, holdItem and
                // aiController are all null.
                if (this.ammoPack == null && this.target == null && this.holdItem == null
                        && this.aiController == null) {
                    nameDrawn = 1;
                    offset += GameFont.lineFont.getHeight();
                    if (!this.hidden) {
                        GameFont.nameFont.drawString(g, this.displayName, this.posX,
                                this.posY - offset, 2, GameFont.nameStyle);
                    } else {
                        GameFont.hiddenNameFont.drawString(g, this.displayName, this.posX,
                                this.posY - offset, 2, GameFont.nameStyle);
                    }
                    ++offset;
                }
            }
        } else if (getInstance().target != null && getInstance().target.equals(this)){
            nameDrawn = 1;
            offset += 5;
            this.drawHealthBar(g, this.posX - 13, this.posY - offset);
            offset += GameFont.lineFont.getHeight();
            if (!this.hidden) {
                GameFont.nameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            } else {
                GameFont.hiddenNameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            }
            ++offset;
        } else if (this.isAlive){
            nameDrawn = 1;
            offset += GameFont.lineFont.getHeight();
            if (!this.hidden) {
                GameFont.nameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            } else {
                GameFont.hiddenNameFont.drawString(g, this.displayName, this.posX, this.posY - offset, 2, GameFont.nameStyle);
            }
            ++offset;
        }

		// The relation line shows when this cooldown is exactly the negative of the instance's
		// cooldown.
		if (this.cooldown == -getInstance().cooldown) {
			offset += GameFont.lineFont.getHeight();
			GameFont.labelFont.drawString(
					g,
					new StringBuffer(String.valueOf(Texts.relationPrefix)).append(" ")
							.append(getInstance().displayName)
							.append(" ")
							.append(Texts.relationSuffix).toString(),
					this.posX, this.posY - offset, 2, GameFont.nameStyle);
			++offset;
		}

		if (!this.chatText.equals("") && nameDrawn != 0) {
			offset += GameFont.lineFont.getHeight() - 1;
			int shift = 0;
			// Any positive chatEffect shifts the text 5 px right. Effects 2, 3 and 4 also draw an
			// icon 7 px left of the text. For example, text 40 px wide with shift 5 puts the icon
			// at posX - 22.
			if (this.chatEffect > 0) {
				shift = 5;
			}
			GameFont.hiddenNameFont.drawString(g, this.chatText, this.posX + shift, this.posY - offset,
					2, GameFont.chatStyle);
			if (this.chatEffect == 3) {
				Sprites
						.draw(g,
								1215,
								this.posX
										- (7 - shift + GameFont.hiddenNameFont
												.getWidth(this.chatText) / 2),
								this.posY - offset + 1, 0,
								17);
			} else if (this.chatEffect == 4) {
				Sprites
						.draw(g,
								1216,
								this.posX
										- (7 - shift + GameFont.hiddenNameFont
												.getWidth(this.chatText) / 2),
								this.posY - offset + 1, 0,
								17);
			} else if (this.chatEffect == 2) {
				Sprites
						.draw(g,
								1217,
								this.posX
										- (7 - shift + GameFont.hiddenNameFont
												.getWidth(this.chatText) / 2),
								this.posY - offset + 1, 0,
								17);
			}
			++offset;
		}

		// Hit bands are 1-29, 31-59 and 61-89. Values 30, 60 and 90 or more fall through to the
		// status icons. All three bands use the height of sprite 1117.
		if (this.hitTimer > 0 && this.hitTimer < 30) {
			offset += Sprites.frameInfo[1117][4];
			Sprites.draw(g, 1117, this.posX, this.posY - offset, 0,
					17);
			return;
		}
		if (this.hitTimer > 30 && this.hitTimer < 60) {
			offset += Sprites.frameInfo[1117][4];
			Sprites.draw(g, 1126, this.posX, this.posY - offset, 0,
					17);
			return;
		}
		if (this.hitTimer > 60 && this.hitTimer < 90) {
			offset += Sprites.frameInfo[1117][4];
			Sprites.draw(g, 1118, this.posX, this.posY - offset, 0,
					17);
			return;
		}
		// At most one status icon is drawn, because each branch returns. Priority is frozen, then
		// attack style 3, 2, 1, 4, 5, then damage over time. None show while cooldown is negative.
		if (this.cooldown >= 0) {
			if (this.frozenTicks >= 0) {
				offset += Sprites.frameInfo[1122][4];
				Sprites.draw(g, 1122, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 3) {
				offset += Sprites.frameInfo[1121][4];
				Sprites.draw(g, 1121, this.posX, this.posY - offset, 0,
						17);
				return;
			}

			if (this.attackStyle == 2) {
				offset += Sprites.frameInfo[1124][4];
				Sprites.draw(g, 1124, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 1) {
				offset += Sprites.frameInfo[1123][4];
				Sprites.draw(g, 1123, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 4) {
				offset += Sprites.frameInfo[1240][4];
				Sprites.draw(g, 1240, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.attackStyle == 5) {
				offset += Sprites.frameInfo[1241][4];
				Sprites.draw(g, 1241, this.posX, this.posY - offset, 0,
						17);
				return;
			}
			if (this.dotDamage > 0) {
				offset += Sprites.frameInfo[1116][4];
				Sprites.draw(g, 1116, this.posX, this.posY - offset, 0,
						17);
				return;
			}
		}

	}

}
