package game;

// A character that attacked the player a short while ago.
public class AttackRecord {
	public int actorId;

	public AttackRecord(int actorId) {
		this.actorId = actorId;
	}
}
