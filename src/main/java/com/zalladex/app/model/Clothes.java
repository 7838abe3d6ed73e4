/*
 * Holds one costume's display data, fixed in the constructor with no setters. The last constructor
 * argument is dropped, so two costumes that differ only there give identical getters.
 */
package com.zalladex.app.model;

public class Clothes {
	private int icon;
	private String explain;
	private String key;
	private int num;
	private int state;
	private int gold;

	/** period: the growth period the costume is for; nothing reads it. */
	public Clothes(int icon, String explain, String key, int num, int state, int gold, int period) {
		this.icon = icon;
		this.explain = explain;
		this.key = key;
		this.num = num;
		this.state = state;
		this.gold = gold;
	}

	public int getIcon() {
		return icon;
	}

	public String getExplain() {
		return explain;
	}

	public String getKey() {
		return key;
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
