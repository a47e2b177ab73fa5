package game;

// The popup open over the game, if any; automatic actions wait while one is open.
public class PopupDialog {
	/**
	 * Static, so at most one popup is tracked at a time.
	 */
	public static PopupDialog current;
	public String text;

	public PopupDialog(String text) {
		this.text = text;
	}
}
