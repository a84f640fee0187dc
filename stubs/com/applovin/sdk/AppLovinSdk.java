// Stand-in for the AppLovin ad SDK, which is not rebuilt here: only the call the app makes, doing
// nothing.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	public static void initializeSdk(Context context) {
	}
}
