package game;

public class Char extends Actor {

	public Char attackTarget;
	public long		 time;
	public int		 posX = 24, posY = 24;
	public int		 agility2, intellect, defenseBonus, rank;
	public ObjectList	 inventory = new ObjectList();
	public Item[] bag, box, equipped2, slots = new Item[5];
	public short	 bodyId;
	public short	 agility;
	public short	 goldMax;

	public final void readParam(Message message) {
		try {
			// Reads follow the message layout: one byte, then two ints; a failure leaves earlier
			// fields updated.
			agility2  = message.reader().readByte();
			rank			 = message.reader().readInt();
			defenseBonus	= message.reader().readInt();

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.readParam()");
		}
	}

	public final InventoryEntry findEntry(EntryKind kind) {
		for (int i = 0; i < inventory.size(); i++) {
			InventoryEntry obj = (InventoryEntry) inventory.elementAt(i);
			if (obj.kind.equals(kind)) return obj;
		}
		return null;
	}

	private boolean isInRegion() {
		int size = World.regions.size();
		for (byte i = 0; i < size; i++) {
			Region region =
				(Region) World.regions.elementAt(i);
			// Bounds are inclusive on all four sides.
			if (posX >= region.x1
				&& posX <= region.x2
				&& posY >= region.y1
				&& posY <= region.y2) return true;
		}
		return false;
	}

	/**
	 * Moves bag[flag] into its equipment or slot array, swapping any item already there back into
	 * the same bag slot.
	 */
	public final void placeItem(int flag) {
		Item entry = bag[flag];
		if (entry.isEquipment()) {
			entry.bound = true;
			entry.storageType		 = 5;
			// The equipment slot is the template type, so one item per type can be equipped.
			Item entryAux = equipped2[entry.template.type];
			bag[flag]						= null;
			// if another item of the same type was equipped, move it into the freed bag slot
			if (entryAux != null) {
				entryAux.storageType = 3;
				equipped2[entry.template.type] = null;
				entryAux.index				 = flag;
				bag[flag]							= entryAux;
			}
			// put the new item into its equipment slot
			entry.index										= entry.template.type;
			equipped2[entry.index]	= entry;
			// refresh the values taken from the equipped items
			for (int i = 0; i < equipped2.length; i++)
				if (equipped2[i] != null) {
					Item item = equipped2[i];
					// Only types 1, 2 and 6 set goldMax, agility and bodyId; without such an item
					// the old value stays.
					if (item.template.type == 1)
						goldMax = item.template.part;
					else if (item.template.type == 2)
						agility = item.template.part;
					else if (item.template.type == 6) bodyId = item.template.part;
				}

		} else if (entry.isSlotItem()) {
			entry.bound = true;
			entry.storageType		 = 41;
			bag[flag]						= null;
			for (int j = 0; j < slots.length; j++) {
				// Type 29 maps to slots[0] and 33 to slots[4]; the item is placed only when k
				// falls inside the array.
				int k = entry.template.type - 29;
				if (k != j) continue;
				Item object = slots[k];
				if (object != null) {
					object.storageType = 41;
					slots[k] = null;
					object.index				 = flag;
					bag[flag]						= object;
				}
				entry.index		= entry.template.type;
				slots[k] = entry;
				break;
			}
		}
	}

	public final void sortBag() {
		try {
			ObjectList vector = new ObjectList();
			for (int i = 0; i < bag.length; i++) {
				Item entry = bag[i];
				if (entry != null)
					if (entry.template.stackable && !entry.locked)
						vector
							.addElement(entry);
			}

			// Each later match with the same template and bound flag is added to the first one and
			// nulled in the list, so it is never merged twice.
			for (int j = 0; j < vector.size(); j++) {
				Item entry1 = (Item) vector.elementAt(j);
				if (entry1 == null) continue;
				for (int l = j + 1; l < vector.size(); l++) {
					Item entry2 =
						(Item) vector.elementAt(l);
					if (entry2 == null
						|| !entry1
							.template
							.equals(entry2.template)
						|| entry1.bound != entry2.bound)
						continue;
					entry1.quantity  += entry2.quantity;
					// Relies on index matching the item's bag position.
					bag[entry2.index] = null;
					vector.setElementAt(null, l);
				}

			}
			// Shifts each item to the lowest empty slot, keeping order: [A, null, B] becomes [A,
			// B, null].
			for (int k = 0; k < bag.length; k++) {
				if (bag[k] == null) continue;
				for (int i1 = 0; i1 <= k; i1++) {
					if (bag[i1] != null) continue;
					bag[i1]		= bag[k];
					bag[i1].index				 = i1;
					bag[k] = null;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.bagSort()");
		}
	}

	/**
	 * Same merge and compaction as sortBag, on box.
	 */
	public final void sortBox() {
		try {
			ObjectList vector = new ObjectList();
			for (int i = 0; i < box.length; i++) {
				Item entry = box[i];
				if (entry != null)
					if (entry.template.stackable && !entry.locked)
						vector
							.addElement(entry);
			}

			for (int j = 0; j < vector.size(); j++) {
				Item entry1 = (Item) vector.elementAt(j);
				if (entry1 == null) continue;
				for (int l = j + 1; l < vector.size(); l++) {
					Item entry2 =
						(Item) vector.elementAt(l);
					if (entry2 == null
						|| !entry1
							.template
							.equals(entry2.template)
						|| entry1.bound != entry2.bound)
						continue;
					entry1.quantity += entry2.quantity;
					box[entry2.index] = null;
					vector.setElementAt(null, l);
				}

			}
			for (int k = 0; k < box.length; k++) {
				if (box[k] == null) continue;
				for (int i1 = 0; i1 <= k; i1++) {
					if (box[i1] != null) continue;
					box[i1]		= box[k];
					box[i1].index				 = i1;
					box[k] = null;
					break;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Char.boxSort()");
		}
	}

	private static int subtract(int i, int k) {
		return MathUtil.abs(i - k);
	}
}
