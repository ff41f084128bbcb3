/*
 * Receives splash ad events for SplashActivity and logs each one. When the ad is dismissed, the
 * activity checks focus before navigating; when the ad fails, the activity navigates on at once.
 */
package com.talvitra.appshelper;

import android.util.Log;

import com.baidu.mobads.SplashAdListener;

class SplashAdCallback implements SplashAdListener {
	final SplashActivity activity;
	SplashAdCallback(SplashActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onAdClick() {
		Log.i("RSplashActivity", "");
	}

	@Override
	public void onAdDismissed() {
		Log.i("RSplashActivity", "onAdDismissed");
		activity.checkFocusAndNavigate();
	}

	@Override
	public void onAdFailed(String reason) {
		Log.i("RSplashActivity", "onAdFailed");
		activity.navigateToNextScreen();
	}

	@Override
	public void onAdPresent() {
		Log.i("RSplashActivity", "onAdPresent");
	}
}
