package com.zalladex.app.model;

public class Clothes {
	private int icon;
	private String explain;
	private String key;
	private int num;
	private int state;
	private int gold;
	private int period;

	public Clothes(int icon, String explain, String key, int num, int state, int gold, int period) {
		this.icon = icon;
		this.explain = explain;
		this.key = key;
		this.num = num;
		this.state = state;
		this.gold = gold;
		this.period = period;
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
