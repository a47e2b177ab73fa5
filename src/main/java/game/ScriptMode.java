package game;

// A running script; while it runs, skills go to it instead of the server.
public class ScriptMode {
	/**
	 * Static, so one script at a time; it starts null, meaning none runs.
	 */
	public static ScriptMode current;
	public ObjectList skills = new ObjectList();
}
