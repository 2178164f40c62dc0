/*
 * A fixed gift entry: values are set in the constructor and only read afterwards.
 */
package com.zalladex.app.model;

/**
 * A daily gift pack: its icon, number, task key, label and state (0 claimable, 1 claimed, -1
 * unfinished).
 */
public class Present {

	private int icon;
	private int num;
	private String name;
	private String explain;
	/**
	 * Holds one of the three values listed in the class comment.
	 */
	private int state;

	/**
	 * num and state are both ints, so their order matters.
	 */
	public Present(int icon, int num, String name, String explain, int state) {
		this.icon = icon;
		this.num = num;
		this.name = name;
		this.explain = explain;
		this.state = state;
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
}
