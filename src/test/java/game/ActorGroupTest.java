/*
 * Tests ActorGroup's update, which drops actors whose finished flag is set and can also empty the
 * group, and its press and release dispatch to every element. The nested Counted actor counts its
 * updates and marks itself finished once the count reaches its life. It also keeps the Graphics it
 * last received on press and release, so each test can read back what the group did.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import k.Actor;
import k.ActorGroup;

import org.junit.Test;

public class ActorGroupTest {
	// An attached actor that ends after a number of updates and records what reaches it.
	static class Counted extends Actor {
		int updates;
		int life;
		Graphics pressed;
		Graphics released;

		Counted(int life) {
			this.life = life;
		}

		public void onPress(Graphics g, int x, int y) {
			pressed = g;
		}

		public void onRelease(Graphics g, int x, int y) {
			released = g;
		}

		public void update() {
			// With life 1 the first update makes updates 1 and finished true, so the group drops
			// it; with life 3 the actor survives until its third update.
			finished = ++updates >= life;
		}
	}

	@Test
	public void updateDropsFinishedActorsAndKeepsTheRest() {
		ActorGroup group = new ActorGroup();
		Counted shortLived = new Counted(1);
		Counted longLived = new Counted(3);
		group.actors.addElement(shortLived);
		group.actors.addElement(longLived);
		group.update((byte) 0, 1);
		assertEquals(1, group.actors.size());
		assertSame(longLived, group.actors.elementAt(0));
		assertEquals(1, longLived.updates);
	}

	@Test
	public void deathAndMobResetClearEveryActor() {
		ActorGroup group = new ActorGroup();
		group.actors.addElement(new Counted(5));
		// Both argument pairs empty the group after one call, although the actor's life of 5 has
		// not been reached, so this removal does not depend on the finished flag.
		group.update((byte) 0, 14);
		assertEquals(0, group.actors.size());
		group.actors.addElement(new Counted(5));
		group.update((byte) 1, 0);
		assertEquals(0, group.actors.size());
	}

	@Test
	public void pressAndReleaseReachEveryActorWithTheGraphics() {
		Emu.start();
		Graphics g = Image.createImage(4, 4).getGraphics();
		ActorGroup group = new ActorGroup();
		Counted a = new Counted(5);
		Counted b = new Counted(5);
		group.actors.addElement(a);
		// A null element sits between the two actors, so dispatch must pass over it and still
		// reach b after it.
		group.actors.addElement(null);
		group.actors.addElement(b);
		group.dispatchPress(g, 1, 2, 0);
		group.dispatchRelease(g, 1, 2, 0);
		assertSame(g, a.pressed);
		assertSame(g, b.pressed);
		assertSame(g, a.released);
		assertSame(g, b.released);
	}
}
