package game;

// One attribute of an item; active marks the options the item's upgrade or set switches on.
public class ItemOption {
	public OptionTemplate template;
	public int param;
	public int active;

	public ItemOption(OptionTemplate template, int param) {
		this.template = template;
		this.param = param;
	}
}
