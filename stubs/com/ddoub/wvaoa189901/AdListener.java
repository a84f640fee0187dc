// Stand-in for the ad network's listener type, which is not rebuilt here: the callbacks the
// Sampler screen overrides.
package com.ddoub.wvaoa189901;

public interface AdListener {
	enum AdType {
		appwall
	}

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onSDKIntegrationError(String error);

	void onAdError(String errorMessage);

	void onAdCached(AdType type);

	void noAdAvailableListener();
}
