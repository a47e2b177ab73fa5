/*
 * Adds a skill to the running script's list, or does nothing.
 */
package game;

public class ScriptHandler {
	public static void onSkill(Skill skill) {
		if (ScriptMode.current != null) {
			ScriptMode.current.skills.addElement(skill);
		}
	}
}
