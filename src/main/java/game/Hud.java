package game;

// The bag counter shown on the screen.
public class Hud {
	public static int bagItems;

	public static void refresh() {
		// Counts occupied slots, not quantities; a null bag gives 0.
		bagItems = 0;
		Item bag[] = GameCharacter.getInstance().bag;
		for (int i = 0; bag != null && i < bag.length; i++) {
			if (bag[i] != null) {
				bagItems++;
			}
		}
	}
}
