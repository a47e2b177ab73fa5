package game;

// A skill the character has learned: its reach, cost, cooldown and how many targets it hits.
public class Action {
	public EntryKind template;
	public int rangeX;
	public int rangeY;
	public int mpCost;
	public int cooldown;
	public int targets = 1;
	public long lastUseTime;
	public boolean onCooldown;
	public boolean active;

	public Action(EntryKind template, int rangeX, int rangeY, int mpCost, int cooldown) {
		this.template = template;
		this.rangeX = rangeX;
		this.rangeY = rangeY;
		this.mpCost = mpCost;
		this.cooldown = cooldown;
	}

	public int getLeftValue() {
		return rangeX;
	}

	public int getRightValue() {
		return rangeY;
	}

	/**
	 * True while fewer than cooldown milliseconds have passed since lastUseTime; e.g. a 400 ms
	 * cooldown used 300 ms ago gives true.
	 */
	public boolean isCoolingDown() {
		return System.currentTimeMillis() - lastUseTime < cooldown;
	}

	public boolean isActive() {
		return active;
	}

	public int maxTargets() {
		return targets;
	}
}
