// Stand-in for the ad network's entry point, which is not rebuilt here: no network, no ads; it
// reports to its listener as if the smart wall showed and the ad was cached.
package com.ddoub.wvaoa189901;

import android.app.Activity;

public class Prm {
	private final AdListener listener;

	public Prm(Activity activity, AdListener listener, boolean caching) {
		this.listener = listener;
	}

	public void runSmartWallAd() {
		listener.onSmartWallAdShowing();
	}

	public void runCachedAd(Activity activity, AdListener.AdType type) {
		listener.onAdCached(type);
	}
}
