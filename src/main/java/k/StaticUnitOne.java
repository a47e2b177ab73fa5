package k;

// A game class that this source does not hold, registered for static re-initialisation.
public class StaticUnitOne {
	/**
	 * Both methods are empty, so calls in any order change nothing.
	 */
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
