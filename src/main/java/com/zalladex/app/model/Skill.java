/*
 * A fixed skill entry: values are set in the constructor and only read afterwards.
 */
package com.zalladex.app.model;

/**
 * A skill: its icon, stored key, label, motion number, owned state, growth and price.
 */
public class Skill {

	private int icon;
	private String key;
	private String explain;
	private int num;
	private int state;
	private int grow;
	private int gold;

	/**
	 * Five of the seven arguments are ints, and a swap still compiles, so keep the order icon,
	 * key, explain, num, state, grow, gold.
	 */
	public Skill(int icon, String key, String explain, int num, int state, int grow, int gold) {
		this.icon = icon;
		this.key = key;
		this.explain = explain;
		this.num = num;
		this.state = state;
		this.grow = grow;
		this.gold = gold;
	}

	public int getIcon() {
		return icon;
	}

	public String getKey() {
		return key;
	}

	public String getExplain() {
		return explain;
	}

	public int getNum() {
		return num;
	}

	public int getState() {
		return state;
	}

	public int getGold() {
		return gold;
	}
}
