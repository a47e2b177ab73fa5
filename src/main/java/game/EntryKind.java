package game;

// The definition of a skill: its kind (type), its target mode and the buff it gives.
public class EntryKind {
	public int id;
	public int type;
	public int mode;
	public int effectId;

	public EntryKind(int id, int type, int mode, int effectId) {
		this.id = id;
		this.type = type;
		this.mode = mode;
		this.effectId = effectId;
	}
}
