/*
 * Every item definition registers itself by id in a shared table as it is built, and get looks it
 * up there. Building a second template with an id already in use replaces the earlier entry.
 */
package game;

import java.util.Hashtable;

// The definition shared by every item of one kind.
public class ItemTemplate {
	private static Hashtable templates = new Hashtable();
	public short id;
	public int type;
	public int level;
	public int requiredZone;
	public short part;
	public boolean stackable;
	public boolean equipment;
	public boolean material;
	public String name;

	public ItemTemplate(int id, int type, int level, short part, boolean stackable, String name) {
		this.id = (short) id;
		this.type = type;
		this.level = level;
		this.part = part;
		this.stackable = stackable;
		this.name = name;
		templates.put(new Integer(id), this);
	}

	/**
	 * Returns null when no template with that id has been built.
	 */
	public static ItemTemplate get(short id) {
		return (ItemTemplate) templates.get(new Integer(id));
	}

	public boolean isEquipment() {
		return equipment;
	}

	public boolean isMaterial() {
		return material;
	}
}
