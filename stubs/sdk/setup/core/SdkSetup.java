package sdk.setup.core;

import android.content.Context;

/**
 * Stand-in for the ad service's set-up, which is not to be had here: no ad is shown.
 */
public class SdkSetup {

	public static void setup(Context context, String appKey, boolean debug, int interval) {
	}
}
