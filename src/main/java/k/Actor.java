package k;

import javax.microedition.lcdui.Graphics;

// An effect attached to an ActorGroup: painted behind and in front of its owner, updated each frame
// until it is finished.
public abstract class Actor {
	public boolean finished;

	public abstract void onPress(Graphics g, int x, int y);

	public abstract void onRelease(Graphics g, int x, int y);

	public abstract void update();
}
