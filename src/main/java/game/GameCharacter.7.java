/*
 * Tracks a character's position, facing, state and queue of path steps, and draws weapon overlay
 * frames for item ids 425, 426 and 427. getFrameIds chooses the frame set in states 6, 1, 2, 10
 * and 11: the local player's comes from equipment slot 13, any other character's from weaponId.
 * drawIcon, drawBody and drawShadow each use that set, and the first two cycle it on
 * GameCanvas.frameCount. moveTo queues a PathNode tagged with a movement kind and sets state to 6.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class GameCharacter extends GameObject {
	public GameCharacter owner;

	private int animOffset = 0;

	private int actionTimer = 0;

	public int posX = 24;

	public int posY = 24;

	public int state = 5;

	public int facing = 1;

	public int cooldown2;

	public int experience;

	public int bonusCount;

	public boolean isLocalPlayer;

	public Item[] equipSlots;

	public ObjectList path = new ObjectList();

	public short weaponId = -1;

	private int animTimer = -1;

	public int effectTimer = -1;

	private Animation animation;

	public Animation effect;

	// Frame ids for item 425, 426 or 427 in slot 13, or null when nothing applies.
	private int[] getFrameIds() {
		if (this.state != 6 && this.state != 1 && this.state != 2
				&& this.state != 10 && this.state != 11) {
			return null;
		} else {
			int[] frameIds = null;
			// For the local player, equipSlots must be non-null with at least 14 entries; an empty
			// slot 13 or any other item id leaves the result null.
			if (isLocalPlayer) {
				if (equipSlots[13] != null) {
					if (equipSlots[13].template.id == 425) {
						frameIds = new int[] { 1687, 1688, 1689, 1690, 1691 };
					} else if (equipSlots[13].template.id == 426) {
						frameIds = new int[] { 1682, 1683, 1684, 1685, 1686 };
					} else if (equipSlots[13].template.id == 427) {
						frameIds = new int[] { 1677, 1678, 1679, 1680, 1681 };
					}
				}
			} else {
				if (this.weaponId == -1) {
					return null;
				}

				if (this.weaponId == 425) {
					frameIds = new int[] { 1687, 1688, 1689, 1690, 1691 };
				} else if (this.weaponId == 426) {
					frameIds = new int[] { 1682, 1683, 1684, 1685, 1686 };
				} else if (this.weaponId == 427) {
					frameIds = new int[] { 1677, 1678, 1679, 1680, 1681 };
				}
			}

			return frameIds;
		}
	}

	public final void drawIcon(Graphics g, int x, int y) {
		int[] frameIds;
		if ((frameIds = this.getFrameIds()) != null) {
			int frame;
			// The remainder 0..12 maps 10–12 to index 0, 7–9 to 1, 4–6 to 2 and 0–3 to 3; e.g.
			// frameCount 25 gives 12, so frameIds[0]. Index 4 is drawn only by drawShadow.
			if ((frame = GameCanvas.frameCount % 13) > 9) {
				SpriteRenderer.drawFrame(g, frameIds[0], x, y, 0, 33);
			} else if (frame > 6) {
				SpriteRenderer.drawFrame(g, frameIds[1], x, y + 2, 0, 33);
			} else if (frame > 3) {
				SpriteRenderer.drawFrame(g, frameIds[2], x - 2, y + 1, 0, 33);
			} else {
				SpriteRenderer.drawFrame(g, frameIds[3], x - 2, y, 0, 33);
			}
		}
	}

	private void drawBody(Graphics g, int posX, int posY) {
		int[] frameIds;

		if ((frameIds = this.getFrameIds()) != null) {
			// Facing 1 gives offsets (6, 36), facing -1 gives (5, 40), and any other value gives
			// (5, 36).
			int offsetX = this.facing == 1 ? 6 : 5;
			int offsetY = this.facing == -1 ? 40 : 36;

			int frame;
			if ((frame = GameCanvas.frameCount % 13) > 9) {
				SpriteRenderer.drawFrame(g, frameIds[0], posX, posY, offsetX, offsetY);
			} else if (frame > 6) {
				SpriteRenderer.drawFrame(g, frameIds[1], posX, posY, offsetX, offsetY);
			} else if (frame > 3) {
				SpriteRenderer.drawFrame(g, frameIds[2], posX, posY, offsetX, offsetY);
			} else {
				SpriteRenderer.drawFrame(g, frameIds[3], posX, posY, offsetX, offsetY);
			}
		}
	}

	public final void drawShadow(Graphics g, int x, int y) {
		int[] frameIds;
		if ((frameIds = this.getFrameIds()) != null) {
			SpriteRenderer.drawFrame(g, frameIds[4], x - 2, y, 0, 33);
		}
	}

	private void setAnimation(int id) {
		this.animTimer = 0;
		this.animation = GameWorld.animations[id];
	}

	public final void setEffect(int id) {
		this.effectTimer = 0;
		this.effect = GameWorld.animations[id];
	}

	/**
	 * Scans linearly and matches on cooldown2, returning the first index found or -1 when no
	 * character matches.
	 */
	public static int indexOf(int entityId) {
		for (int i = 0; i < GameWorld.characters.size(); i++) {
			if (((GameCharacter) GameWorld.characters.elementAt(i)).cooldown2 == entityId) {
				return i;
			}
		}

		return -1;
	}

	public final void moveTo(int newX, int newY) {
		int kind = 0;
		// Deltas are measured from posX/posY, not from the last queued node, so several queued
		// calls all compare against the same position.
		int deltaX = newX - this.posX;
		int deltaY = newY - this.posY;
		if (deltaX == 0 && deltaY == 0) {
			kind = 1;
		} else if (deltaY == 0) {
			kind = 2;
			if (this.path.size() > 0) {
				PathNode lastNode = null;
				// Any exception leaves lastNode null, so kind stays 2.
				try {
					lastNode = (PathNode) this.path.lastElement();
				} catch (Exception e) {
				}

				// Horizontal steps become kind 10 when the last queued node sits on a tile with
				// flag 64 and lies more than 8 pixels into its tile vertically.
				if (lastNode != null && TileMap.hasTileFlag(lastNode.x, lastNode.y, 64)
						&& lastNode.y % TileMap.tileSize > 8) {
					kind = 10;
				}
			}
		} else if (deltaY != 0) {
			if (deltaY < 0) {
				kind = 3;
			}

			if (deltaY > 0) {
				kind = 4;
			}
		}

		// posX plus deltaX is always newX, so the node stores the requested target.
		int curX = this.posX + deltaX;
		int curY = this.posY + deltaY;
		this.path.addElement(new PathNode(curX, curY, kind));
		this.state = 6;
	}

}
