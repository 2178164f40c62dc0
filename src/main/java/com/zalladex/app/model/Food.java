/*
 * A fixed food entry: values are set once in the constructor and only read through getters.
 */
package com.zalladex.app.model;

/**
 * A food: its icon, name, time text, stored key, state, price, growth and the hours (inclusive)
 * in which it can be eaten.
 */
public class Food {

	private int icon;
	private String name;
	private String explain;
	private String key;
	private int state;
	private int gold;
	private int grow;
	/**
	 * foodtimeStart and foodtimeEnd bound the allowed hours, and both ends count.
	 */
	private int foodtimeStart;
	private int foodtimeEnd;

	/**
	 * The nine arguments run as ints and Strings in a row, so a misplaced one can still compile.
	 * Keep the order icon, name, explain, key, state, gold, grow, start, end.
	 */
	public Food(int icon, String name, String explain, String key, int state, int gold, int grow,
			int foodtimeStart, int foodtimeEnd) {
		this.icon = icon;
		this.name = name;
		this.explain = explain;
		this.key = key;
		this.state = state;
		this.gold = gold;
		this.grow = grow;
		this.foodtimeStart = foodtimeStart;
		this.foodtimeEnd = foodtimeEnd;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getExplain() {
		return explain;
	}

	public String getKey() {
		return key;
	}

	public int getGold() {
		return gold;
	}

	public int getGrow() {
		return grow;
	}

	public int getFoodtimeStart() {
		return foodtimeStart;
	}

	public int getFoodtimeEnd() {
		return foodtimeEnd;
	}
}
