package sdk.agent.core;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not to be had here: no ad is shown.
 */
public class SdkManager {

	public static void init(Context context, String appKey, boolean debug) {
	}

	public static void show(Context context) {
	}
}
