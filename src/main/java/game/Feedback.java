package game;

// Feedback when an item is received.
public class Feedback {
	public static void play() {
		Sound.play(5);
	}
}
