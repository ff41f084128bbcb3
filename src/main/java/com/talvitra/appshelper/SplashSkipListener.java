/*
 * Handles the skip button by sending SplashActivity straight to its next screen, without waiting
 * for the ad.
 */
package com.talvitra.appshelper;

import android.view.View;

class SplashSkipListener implements View.OnClickListener {
	final SplashActivity activity;
	SplashSkipListener(SplashActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.navigateToNextScreen();
	}
}
