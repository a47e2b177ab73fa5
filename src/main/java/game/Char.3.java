/*
 * Holds a game character's stats, buff list and item arrays (bag, storage box, equipment and five
 * slots), reads stats from a network Message, and sorts or equips items. Each item stores its own
 * array index in parentConfig, and sortBag, sortBox and equipItem update that index whenever they
 * move an item. Equipping also recomputes cooldownC, armorBonus and bodyIndex from the part values
 * of the equipped templates.
 */
package game;

public class Char  extends Actor
{
	public Char leader;
	private int anchorX = 0;
	public long timestamp;
	public int posX = 24;
	public int posY = 24;
	public int weight;
	public int bonus;
	public int attackTimer;
	public int maxHp;
	public MyVector buffs = new MyVector();
	public Item[] bagItems;
	public Item[] boxItems;
	public Item[] equipment;
	/**
	 * Indexed by item template type minus 29, so it holds types 29 to 33.
	 */
	public Item[] slots = new Item[5];
	public short bodyIndex;
	public short armorBonus;
	public short cooldownC;

	public final void readParam(Message paramIO)
	{
		try
		{
			// Reads a byte and then two ints, so the sender must write them in this order; if a
			// read fails, fields read before it keep their new values.
			weight = paramIO.reader().readByte();
			maxHp = paramIO.reader().readInt();
			attackTimer = paramIO.reader().readInt();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			System.out.println("Char.readParam()");
		}
	}



	// Merges stacks of the same stackable item, then moves all items to the front of the bag.
	public final void sortBag()
	{
		try
		{
			MyVector vector = new MyVector();
			int i;
			Item item;
			for(i = 0; i < bagItems.length; i++)
				if((item = bagItems[i]) != null && item.template.stackable && !item.unstackable)
					vector.addElement(item);

			// A later stack merges into an earlier one only when the template and bound flag
			// match; it is cleared through parentConfig, so parentConfig must equal the item's bag
			// index. Nulling it in the vector stops it merging again, so 5 in slot 0 and 7 in slot
			// 3 become 12 in slot 0.
			for(i = 0; i < vector.size() ; i++)
			{
				Item item1;
				if((item1 = (Item)vector.elementAt(i)) != null)
					for(int j = i + 1; j < vector.size(); j++)
					{
						Item item2;
						if((item2 = (Item)vector.elementAt(j)) != null && item1.template.equals(item2.template) && item1.bound == item2.bound)
						{
							item1.quantity += item2.quantity;
							bagItems[item2.parentConfig] = null;
							vector.setElementAt(null, j);
						}
					}

			}
			// Each item moves to the first empty slot before it, keeping the order: [A, null, B]
			// becomes [A, B, null] with B.parentConfig set to 1.
			for(i = 0; i < bagItems.length; i++)
				if(bagItems[i] != null)
					for(int k = 0; k <= i; k++)
						if(bagItems[k] == null)
						{
							bagItems[k] = bagItems[i];
							bagItems[k].parentConfig = k;
							bagItems[i] = null;
							break;
						}

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			System.out.println("Char.bagSort()");
		}
	}

	// Merges stacks of the same stackable item, then moves all items to the front of the box.
	public final void sortBox()
	{
		try
		{
			MyVector vector = new MyVector();
			int i;
			Item item;
			for(i = 0; i < boxItems.length; i++)
				if((item = boxItems[i]) != null && item.template.stackable && !item.unstackable)
					vector.addElement(item);

			for(i = 0; i < vector.size() ; i++)
			{
				Item item1;
				if((item1 = (Item)vector.elementAt(i)) != null)
					for(int j = i + 1; j < vector.size(); j++)
					{
						Item item2;
						if((item2 = (Item)vector.elementAt(j)) != null && item1.template.equals(item2.template) && item1.bound == item2.bound)
						{
							item1.quantity += item2.quantity;
							boxItems[item2.parentConfig] = null;
							vector.setElementAt(null, j);
						}
					}

			}
			// Uses the same merge and compaction steps as sortBag, with parentConfig as the box
			// index.
			for(i = 0; i < boxItems.length; i++)
				if(boxItems[i] != null)
					for(int k = 0; k <= i; k++)
						if(boxItems[k] == null)
						{
							boxItems[k] = boxItems[i];
							boxItems[k].parentConfig = k;
							boxItems[i] = null;
							break;
						}

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			System.out.println("Char.boxSort()");
		}
	}

	public final void equipItem(int slot)
	{
		Item item;
		Item item1;
		int i;
		// The slot must index a non-null bag item.
		if((item = bagItems[slot]).isEquip())
		{
			item.bound = true;
			item.location = 5;
			// Equipment is indexed by template type, and any item already there is swapped back
			// into the vacated bag slot.
			item1 = equipment[item.template.type];
			bagItems[slot] = null;
			if(item1 != null){
				 item1.location = 3;
				 equipment[item.template.type] = null;
				 item1.parentConfig = slot;
				 bagItems[slot] = item1;

			}
			item.parentConfig = item.template.type;
			equipment[item.parentConfig] = item;
			// Rescans all equipped items, so the part fields reflect types 1, 2 and 6 after every
			// equip.
			for(i = 0; i < equipment.length; i++)
				if((item1 = equipment[i]) != null)
				{
					if(item1.template.type == 1)
						cooldownC = item1.template.part;
					else
					if(item1.template.type == 2)
						armorBonus = item1.template.part;
					else
					if(item1.template.type == 6)
						bodyIndex = item1.template.part;
				}

		}
		else
		if(item.isSlotItem())
		{
			item.bound = true;
			item.location = 41;
			bagItems[slot] = null;
			// Stops at the slot whose index equals type minus 29, so type 31 goes to slots[2], and
			// any previous occupant returns to the bag slot.
			for(i = 0; i < slots.length; i++)
			{
				int j;
				// slot items have types starting at 29
				if((j = item.template.type - 29) != i)
					continue;
				if((item1 = slots[j]) != null)
				{
					item1.location = 3;
					slots[j] = null;
					item1.parentConfig = slot;
					bagItems[slot] = item1;
				}
				item.parentConfig = item.template.type;
				slots[j] = item;
				break;
			}

		}
	}

	public final Buff findBuff(BuffTemplate templateid)
	{
		for(int i = 0; i < buffs.size(); i++)
		{
			Buff buff;
			// Returns the first buff whose template equals the argument, or null if none does.
			if((buff = (Buff)buffs.elementAt(i)).template.equals(templateid))
				return buff;
		}

		return null;
	}

	private boolean isInMapArea(){
		int l = GameMap.areas.size();
			for(byte k = 0; k < l; k++)
			{
				Area tea = (Area)GameMap.areas.elementAt(k);
				// The area bounds are inclusive on all four sides.
				if(posX >= tea.x1 && posX <= tea.x2 && posY >= tea.y1 && posY <= tea.y2)
					return true;
			}
		return false;
	}

	private static int deltaScaled(int i, int j)
	{
		return MathUtil.scale(i - j);
	}
}
