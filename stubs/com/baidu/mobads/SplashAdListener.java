// Stand-in for the Baidu ad SDK's splash listener, which no registry serves: the calls SplashAd makes.
package com.baidu.mobads;

public interface SplashAdListener
{
	void onAdPresent();

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdClick();
}
