/*
 * A fixed study entry: values are set in the constructor and read through getters.
 */
package com.zalladex.app.model;

/**
 * A study item: its icon, label, stored key, question number and answer state (0 unanswered).
 */
public class Study {

	private int icon;
	private String explain;
	private String key;
	private int num;
	private int state;

	public Study(int icon, String explain, String key, int num, int state) {
		this.icon = icon;
		this.explain = explain;
		this.key = key;
		this.num = num;
		this.state = state;
	}

	public int getIcon() {
		return icon;
	}

	public String getExplain() {
		return explain;
	}

	public int getNum() {
		return num;
	}

	public int getState() {
		// 0 means the question is still unanswered; other values are not defined here.
		return state;
	}
}
