/*
 * A fixed voice entry; getName gives the stored name that SettingActivity saves with
 * SecretaryUtil.setVoice.
 */
package com.zalladex.app.model;

/**
 * A chat voice: its icon, id, stored name, label, state and price.
 */
public class Voice {

	private int icon;
	private int id;
	private String name;
	private String explain;
	private int state;
	private int gold;

	/**
	 * Only icon, name and explain have getters.
	 */
	public Voice(int icon, int id, String name, String explain, int state, int gold) {
		this.icon = icon;
		this.id = id;
		this.name = name;
		this.explain = explain;
		this.state = state;
		this.gold = gold;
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
}
