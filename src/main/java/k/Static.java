/*
 * Keeps one class-wide list of registered indices and maps each index from 0 to 64 to a single
 * class, so two dispatchers can either re-run that class's static initialisation hook or clear its
 * static state. regClass appends an index to a static Vector, and every Static instance hands that
 * same Vector to its Stack superclass. cinitclones and clears share one index-to-class table, so a
 * given index reaches the same class in both. An index outside 0 to 64 matches no case in either
 * switch, and the call does nothing.
 */
package k;

import java.util.Vector;

import game.GameCharacter;
import lib.Stack;

/**
 * Declared final, so the index table can only grow by adding a case to both switches below, not by
 * overriding them in a subclass.
 */
public final class Static extends Stack {
	/**
	 * Static and created once with the class, so every regClass call and every instance share this
	 * one Vector. It holds one Integer per call, in call order, and repeated indices are kept
	 * because addElement does not look for an existing entry.
	 */
	private static Vector staticvector = new Vector();

	/**
	 * Passes the shared static Vector rather than a new one, so each instance's superclass is
	 * built on the same registry that regClass fills.
	 */
	public Static() {
		super(staticvector);
	}

	/**
	 * Wraps i in an Integer because a Vector stores only objects. i is not range-checked, so an
	 * index such as 70 is stored even though neither dispatcher has a case for it.
	 */
	public static void regClass(int i) {
		staticvector.addElement(new Integer(i));
	}

	// Re-runs the static initialisation of the class registered under the given index.
	public final void cinitclones(int i) {
		// Each case calls exactly one class and returns at once; for example, cinitclones(3) runs
		// only StaticUnitThree.cinitclone(). With no default branch, -1 or 65 leave the method
		// without calling anything.
		switch (i) {
		case 0:
			StaticUnitZero.cinitclone();
			return;

		case 1:
			StaticUnitOne.cinitclone();
			return;

		case 2:
			StaticUnitTwo.cinitclone();
			return;

		case 3:
			StaticUnitThree.cinitclone();
			return;

		case 4:
			StaticUnitFour.cinitclone();
			return;

		case 5:
			StaticUnitFive.cinitclone();
			return;

		case 6:
			StaticUnitSix.cinitclone();
			return;

		case 7:
			StaticUnitSeven.cinitclone();
			return;

		case 8:
			StaticUnitEight.cinitclone();
			return;

		case 9:
			StaticUnitNine.cinitclone();
			return;

		case 10:
			StaticUnitTen.cinitclone();
			return;

		case 11:
			StaticUnitEleven.cinitclone();
			return;

		case 12:
			// Slot 12 is the only one mapped to GameCharacter from the game package rather than to
			// a StaticUnit class, and clears routes index 12 the same way.
			GameCharacter.cinitclone();
			return;

		case 13:
			StaticUnitThirteen.cinitclone();
			return;

		case 14:
			StaticUnitFourteen.cinitclone();
			return;

		case 15:
			StaticUnitFifteen.cinitclone();
			return;

		case 16:
			StaticUnitSixteen.cinitclone();
			return;

		case 17:
			StaticUnitSeventeen.cinitclone();
			return;

		case 18:
			StaticUnitEighteen.cinitclone();
			return;

		case 19:
			StaticUnitNineteen.cinitclone();
			return;

		case 20:
			StaticUnitTwenty.cinitclone();
			return;

		case 21:
			StaticUnitTwentyOne.cinitclone();
			return;

		case 22:
			StaticUnitTwentyTwo.cinitclone();
			return;

		case 23:
			StaticUnitTwentyThree.cinitclone();
			return;

		case 24:
			StaticUnitTwentyFour.cinitclone();
			return;

		case 25:
			StaticUnitTwentyFive.cinitclone();
			return;

		case 26:
			StaticUnitTwentySix.cinitclone();
			return;

		case 27:
			StaticUnitTwentySeven.cinitclone();
			return;

		case 28:
			StaticUnitTwentyEight.cinitclone();
			return;

		case 29:
			StaticUnitTwentyNine.cinitclone();
			return;

		case 30:
			StaticUnitThirty.cinitclone();
			return;

		case 31:
			StaticUnitThirtyOne.cinitclone();
			return;

		case 32:
			StaticUnitThirtyTwo.cinitclone();
			return;

		case 33:
			StaticUnitThirtyThree.cinitclone();
			return;

		case 34:
			StaticUnitThirtyFour.cinitclone();
			return;

		case 35:
			StaticUnitThirtyFive.cinitclone();
			return;

		case 36:
			StaticUnitThirtySix.cinitclone();
			return;

		case 37:
			StaticUnitThirtySeven.cinitclone();
			return;

		case 38:
			StaticUnitThirtyEight.cinitclone();
			return;

		case 39:
			StaticUnitThirtyNine.cinitclone();
			return;

		case 40:
			StaticUnitForty.cinitclone();
			return;

		case 41:
			StaticUnitFortyOne.cinitclone();
			return;

		case 42:
			StaticUnitFortyTwo.cinitclone();
			return;

		case 43:
			StaticUnitFortyThree.cinitclone();
			return;

		case 44:
			StaticUnitFortyFour.cinitclone();
			return;

		case 45:
			StaticUnitFortyFive.cinitclone();
			return;

		case 46:
			StaticUnitFortySix.cinitclone();
			return;

		case 47:
			StaticUnitFortySeven.cinitclone();
			return;

		case 48:
			StaticUnitFortyEight.cinitclone();
			return;

		case 49:
			StaticUnitFortyNine.cinitclone();
			return;

		case 50:
			StaticUnitFifty.cinitclone();
			return;

		case 51:
			StaticUnitFiftyOne.cinitclone();
			return;

		case 52:
			StaticUnitFiftyTwo.cinitclone();
			return;

		case 53:
			StaticUnitFiftyThree.cinitclone();
			return;

		case 54:
			StaticUnitFiftyFour.cinitclone();
			return;

		case 55:
			StaticUnitFiftyFive.cinitclone();
			return;

		case 56:
			StaticUnitFiftySix.cinitclone();
			return;

		case 57:
			StaticUnitFiftySeven.cinitclone();
			return;

		case 58:
			StaticUnitFiftyEight.cinitclone();
			return;

		case 59:
			StaticUnitFiftyNine.cinitclone();
			return;

		// Index 64 is the highest handled, so valid indices run from 0 to 64, sixty-five classes
		// in all.
		case 60:
			StaticUnitSixty.cinitclone();
			return;

		case 61:
			StaticUnitSixtyOne.cinitclone();
			return;

		case 62:
			StaticUnitSixtyTwo.cinitclone();
			return;

		case 63:
			StaticUnitSixtyThree.cinitclone();
			return;

		case 64:
			StaticUnitSixtyFour.cinitclone();
			// The last case ends in break rather than return; since nothing follows the switch,
			// both exit the method the same way.
			break;
		}
	}

	// Clears the static state of the class registered under the given index.
	public final void clears(int i) {
		// Mirrors the case list of cinitclones index for index, so clears(n) and cinitclones(n)
		// always target the same class. A new or moved index must change both switches together.
		switch (i) {
		case 0:
			StaticUnitZero.clears();
			return;

		case 1:
			StaticUnitOne.clears();
			return;

		case 2:
			StaticUnitTwo.clears();
			return;

		case 3:
			StaticUnitThree.clears();
			return;

		case 4:
			StaticUnitFour.clears();
			return;

		case 5:
			StaticUnitFive.clears();
			return;

		case 6:
			StaticUnitSix.clears();
			return;

		case 7:
			StaticUnitSeven.clears();
			return;

		case 8:
			StaticUnitEight.clears();
			return;

		case 9:
			StaticUnitNine.clears();
			return;

		case 10:
			StaticUnitTen.clears();
			return;

		case 11:
			StaticUnitEleven.clears();
			return;

		case 12:
			GameCharacter.clears();
			return;

		case 13:
			StaticUnitThirteen.clears();
			return;

		case 14:
			StaticUnitFourteen.clears();
			return;

		case 15:
			StaticUnitFifteen.clears();
			return;

		case 16:
			StaticUnitSixteen.clears();
			return;

		case 17:
			StaticUnitSeventeen.clears();
			return;

		case 18:
			StaticUnitEighteen.clears();
			return;

		case 19:
			StaticUnitNineteen.clears();
			return;

		case 20:
			StaticUnitTwenty.clears();
			return;

		case 21:
			StaticUnitTwentyOne.clears();
			return;

		case 22:
			StaticUnitTwentyTwo.clears();
			return;

		case 23:
			StaticUnitTwentyThree.clears();
			return;

		case 24:
			StaticUnitTwentyFour.clears();
			return;

		case 25:
			StaticUnitTwentyFive.clears();
			return;

		case 26:
			StaticUnitTwentySix.clears();
			return;

		case 27:
			StaticUnitTwentySeven.clears();
			return;

		case 28:
			StaticUnitTwentyEight.clears();
			return;

		case 29:
			StaticUnitTwentyNine.clears();
			return;

		case 30:
			StaticUnitThirty.clears();
			return;

		case 31:
			StaticUnitThirtyOne.clears();
			return;

		case 32:
			StaticUnitThirtyTwo.clears();
			return;

		case 33:
			StaticUnitThirtyThree.clears();
			return;

		case 34:
			StaticUnitThirtyFour.clears();
			return;

		case 35:
			StaticUnitThirtyFive.clears();
			return;

		case 36:
			StaticUnitThirtySix.clears();
			return;

		case 37:
			StaticUnitThirtySeven.clears();
			return;

		case 38:
			StaticUnitThirtyEight.clears();
			return;

		case 39:
			StaticUnitThirtyNine.clears();
			return;

		case 40:
			StaticUnitForty.clears();
			return;

		case 41:
			StaticUnitFortyOne.clears();
			return;

		case 42:
			StaticUnitFortyTwo.clears();
			return;

		case 43:
			StaticUnitFortyThree.clears();
			return;

		case 44:
			StaticUnitFortyFour.clears();
			return;

		case 45:
			StaticUnitFortyFive.clears();
			return;

		case 46:
			StaticUnitFortySix.clears();
			return;

		case 47:
			StaticUnitFortySeven.clears();
			return;

		case 48:
			StaticUnitFortyEight.clears();
			return;

		case 49:
			StaticUnitFortyNine.clears();
			return;

		case 50:
			StaticUnitFifty.clears();
			return;

		case 51:
			StaticUnitFiftyOne.clears();
			return;

		case 52:
			StaticUnitFiftyTwo.clears();
			return;

		case 53:
			StaticUnitFiftyThree.clears();
			return;

		case 54:
			StaticUnitFiftyFour.clears();
			return;

		case 55:
			StaticUnitFiftyFive.clears();
			return;

		case 56:
			StaticUnitFiftySix.clears();
			return;

		case 57:
			StaticUnitFiftySeven.clears();
			return;

		case 58:
			StaticUnitFiftyEight.clears();
			return;

		case 59:
			StaticUnitFiftyNine.clears();
			return;

		case 60:
			StaticUnitSixty.clears();
			return;

		case 61:
			StaticUnitSixtyOne.clears();
			return;

		case 62:
			StaticUnitSixtyTwo.clears();
			return;

		case 63:
			StaticUnitSixtyThree.clears();
			return;

		case 64:
			StaticUnitSixtyFour.clears();
			break;
		}
	}
}
