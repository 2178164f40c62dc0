/*
 * A fixed background entry: all values are set in the constructor and only read afterwards.
 */
package com.zalladex.app.model;

/**
 * A background scene: its icon, number, stored key, label, owned state and price.
 */
public class Bg {

	private int icon;
	private int num;
	private String name;
	private String explain;
	private int state;
	private int gold;

	/**
	 * Argument order is icon, num, name, explain, state, gold; the ints still compile if swapped,
	 * so keep the order.
	 */
	public Bg(int icon, int num, String name, String explain, int state, int gold) {
		this.icon = icon;
		this.num = num;
		this.name = name;
		this.explain = explain;
		this.state = state;
		this.gold = gold;
	}

	public int getIcon() {
		return icon;
	}

	public int getNum() {
		return num;
	}

	public String getName() {
		return name;
	}

	public String getExplain() {
		return explain;
	}

	public int getState() {
		return state;
	}

	public int getGold() {
		return gold;
	}
}
