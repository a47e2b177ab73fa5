/*
 * Holds a character's item arrays, position and appearance part ids, and rearranges items among
 * those arrays. The two sort methods merge stackable, unlocked items that share a template and
 * bound flag into the earliest one, then compact the array to the left. Throughout, each item's
 * index stays equal to its slot. placeItem moves a bag item into equipment2 or slots2 according to
 * its template type, and any displaced item goes back into the freed bag slot. findEntry and
 * inAnyZone are linear scans over entries and GameMap.zones.
 */
package game;

public class Char extends GameObject{

	public Char follower;
	private int idleTicks = 0;
	public int posX = 24;
	public int posY = 24;

	public int bonus;
	public int wallHits;

	public MyVector entries = new MyVector();

	public Item[] slots;
	public Item[] altSlots;
	public Item[] equipment2;
	/**
	 * Five places, filled by placeItem at template type minus 29, so types 29 to 33 map to 0 to 4.
	 */
	public Item[] slots2 = new Item[5];
	
	public short sixValue;
	public short armPartId;
	public short footPartId;

	// Merges stackable items of the same kind, then moves all items to the front of the array.
	public final void sortSlots() {
		try {
			MyVector vItemMove = new MyVector();
			for (int i = 0; i < slots.length; i++) {
				Item item;
				// Locked or non-stackable items are never merged, but they are still moved by the
				// compaction below.
				if ((item = slots[i]) != null && item.template.stackable && !item.isLocked)
					vItemMove.addElement(item);
			}			
			for (int i = 0; i < vItemMove.size(); i++) {
				Item item;
				if ((item = (Item)vItemMove.elementAt(i)) != null)
					for (int j = i + 1; j < vItemMove.size(); j++) {
						Item item2;
						// Example: stacks of 3 and 4 with an equal template and bound flag become
						// one stack of 7 on the earlier item. The later item's slot is cleared
						// through item2.index, which must match its position, and nulling it in
						// vItemMove stops it from merging twice.
						if ((item2 = (Item)vItemMove.elementAt(j)) != null && item.template.equals(item2.template) && item.isBound == item2.isBound) {
							item.quantity += item2.quantity;
							this.slots[item2.index] = null;
							vItemMove.setElementAt(null, j);
						}
					}			
			}			
			// Each item moves to the first empty slot at or before it, scanning left to right, so
			// order is kept: [null, A, null, B] becomes [A, B, null, null].
			for (int j = 0; j < this.slots.length; j++)
				if (this.slots[j] != null)
					for (int k = 0; k <= j; k++)
						if (this.slots[k] == null) {
							this.slots[k] = this.slots[j];
							this.slots[k].index = k;
							this.slots[j] = null;
							break;
						}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Char.bagSort()");
		}
	}
	
	// Merges stackable items of the same kind, then moves all items to the front of the array.
	public final void sortAltSlots() {
		try {
			MyVector vItemMove = new MyVector();
			for (int i = 0; i < altSlots.length; i++) {
				Item item;
				if ((item = altSlots[i]) != null && item.template.stackable && !item.isLocked)
					vItemMove.addElement(item);
			}			
			// Same merge as in sortSlots, here clearing merged items from altSlots.
			for (int i = 0; i < vItemMove.size(); i++) {
				Item item;
				if ((item = (Item)vItemMove.elementAt(i)) != null)
					for (int j = i + 1; j < vItemMove.size(); j++) {
						Item item2;
						if ((item2 = (Item)vItemMove.elementAt(j)) != null && item.template.equals(item2.template) && item.isBound == item2.isBound) {
							item.quantity += item2.quantity;
							altSlots[item2.index] = null;
							vItemMove.setElementAt(null, j);
						}
					}			
			}			
			for (int j = 0; j < altSlots.length; j++)
				if (altSlots[j] != null)
					for (int k = 0; k <= j; k++)
						if (altSlots[k] == null) {
							altSlots[k] = altSlots[j];
							altSlots[k].index = k;
							altSlots[j] = null;
							break;
						}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Char.boxSort()");
		}
	}
	
	// Moves the item at the given slot into its equipment slot, swapping any item already there back.
	public final void placeItem(int index) {
		Item item = null;
		// An empty slot at index throws NullPointerException here.
		if ((item = slots[index]).isBodyEquip()) {
			item.isBound = true;
			item.slotType = 5;
			// equipment2 is indexed by template type, so that type must be within its length.
			Item swapItem = equipment2[item.template.type];
			slots[index] = null;
			if (swapItem != null) {
				swapItem.slotType = 3;
				equipment2[item.template.type] = null;
				swapItem.index = index;
				// The displaced item takes the bag slot just freed, so the bag's item count does
				// not change.
				slots[index] = swapItem;
			}
			item.index = item.template.type;
			equipment2[item.index] = item;
			// Re-reads part ids from equipped types 1, 2 and 6; a type with nothing equipped keeps
			// its previous id.
			for(int i = 0; i < equipment2.length; i++)
			{
				Item eq;
				if((eq = equipment2[i]) != null) {
					if(eq.template.type == 1)
						footPartId = eq.template.partId;
					else if(eq.template.type == 2)
						armPartId = eq.template.partId;
					else if(eq.template.type == 6)
						sixValue = eq.template.partId;
				}
			}						
		} else if (item.isExtraEquip()) {
			item.isBound = true;
			item.slotType = 41;
			slots[index] = null;
			for(int i = 0; i < slots2.length; i++) {
				int n;
				// Only position i equal to type minus 29 is used; type 31, for example, goes to
				// slots2[2], while item.index is set to the template type itself.
				if((n = item.template.type-29) == i) {
					Item eq2 = slots2[n];
					if (eq2 != null) {
						eq2.slotType = 3;
						slots2[n] = null;
						eq2.index = index;
						slots[index] = eq2;
					}
					item.index = item.template.type;
					slots2[n] = item;
					break;
				}
			}
		} 
	}
	
	public final Entry findEntry(EntryTemplate ca) {
		for (int b = 0; b < this.entries.size(); b++) {		
			Entry localEntry;
			// Returns the first entry whose template equals ca, or null when none does.
			if ((localEntry = (Entry)this.entries.elementAt(b)).template.equals(ca))
				return localEntry;
		} 
		return null;
	}	
		
	private boolean inAnyZone() {
		int i = GameMap.zones.size();
		for (byte byte0 = 0; byte0 < i; byte0++) {
			Zone zone = (Zone)GameMap.zones.elementAt(byte0);
			// All four zone bounds are inclusive.
			if (posX >= zone.x1 && posX <= zone.x2 && posY >= zone.y1 && posY <= zone.y2) {
				return true;
			}
		}
		return false;
	}
	private static int delta(int i, int j)
	{
		// Absolute difference of two ints, computed with MathUtil.abs.
		return MathUtil.abs(i - j);
	}

}
