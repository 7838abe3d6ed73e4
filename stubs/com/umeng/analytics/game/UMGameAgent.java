package com.umeng.analytics.game;

import android.content.Context;

/**
 * Stand-in for the analytics service, which is not to be had here: it records nothing.
 */
public class UMGameAgent {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void bonus(double coin, int trigger) {
	}

	public static void buy(String item, int number, double price) {
	}
}
