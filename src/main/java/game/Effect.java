package game;

// A buff or ailment on the character, applied on the effect ticks.
public class Effect {
	public EffectTemplate template;
	public int amount;

	public Effect(EffectTemplate template, int amount) {
		this.template = template;
		this.amount = amount;
	}
}
