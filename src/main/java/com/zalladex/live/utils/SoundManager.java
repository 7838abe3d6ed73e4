/*
 * Holds a context reference between init and release. release drops the reference so that the
 * context can be collected.
 */
package com.zalladex.live.utils;

import android.content.Context;

/**
 * init is called in MainActivity's constructor, before the activity has a context, so it keeps
 * the reference only.
 */
public class SoundManager {
	private static Context context;

	public static void init(Context c) {
		context = c;
	}

	public static void release() {
		context = null;
	}
}
