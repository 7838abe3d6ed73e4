/*
 * Stores the given context as passed, without taking its application context.
 */
package com.zalladex.live.utils;

import android.content.Context;

public class FileManager {
	private static Context context;

	public static void init(Context c) {
		context = c;
	}
}
