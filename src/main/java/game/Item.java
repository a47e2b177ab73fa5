package game;

// An item in the bag, the box, the equipment or the quick slots.
public class Item {
	public ItemTemplate template;
	public ObjectList options;
	public int upgrade;
	public int quantity;
	public int index;
	public int location;
	public int storageType;
	public int kind;
	public boolean bound;
	public boolean locked;
	public boolean isExpired;

	// Template types 0 to 15 are worn, one per type, in the equipment array.
	public boolean isEquipment() {
		return template.type >= 0 && template.type < 16;
	}

	// Template types 29 to 33 go to the five quick slots.
	public boolean isSlotItem() {
		// Five types for five slots; loadWorld gives its staff and swords type 33.
		return template.type >= 29 && template.type <= 33;
	}
}
