package game;

// A skill the character has learned: its reach to either side and above or below.
public class Action {
	public int rangeX;
	public int rangeY;

	public int getLeftValue() {
		return rangeX;
	}

	public int getRightValue() {
		return rangeY;
	}
}
