package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update-check service, which is not to be had here: no update is ever found.
 */
public class UmengUpdateAgent {

	public static void setUpdateCheckConfig(boolean check) {
	}

	public static void update(Context context) {
	}
}
