package game;

// Auto-play item lists and the agility override, kept with the settings in "V7LCSetting".
public class GameState {
	/**
	 * These start as empty arrays, not null.
	 */
	public static short itemIds[] = new short[0];
	public static short deleteIds[] = new short[0];
	public static short discardIds[] = new short[0];
	public static int savedOption;
	public static boolean overrideEnabled;
	public static int overrideValue;
}
