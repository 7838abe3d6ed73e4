/*
 * Holds one food item's icon resource, key, name, explanation and gold, fixed in the constructor.
 * Unlike Skill and Clothes, it has no state.
 */
package com.zalladex.app.model;

public class Food {
	private int icon;
	private String key;
	private String name;
	private String explain;
	private int gold;

	public Food(int icon, String key, String name, String explain, int gold) {
		this.icon = icon;
		this.key = key;
		this.name = name;
		this.explain = explain;
		this.gold = gold;
	}

	public int getIcon() {
		return icon;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getExplain() {
		return explain;
	}

	public int getGold() {
		return gold;
	}
}
