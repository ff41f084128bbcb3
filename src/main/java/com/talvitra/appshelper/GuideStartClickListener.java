/*
 * Ends the guide: a click stores isSplashShowed as true in the private AppHelper preferences,
 * opens MainActivity, and finishes the guide activity so that Back does not return to it.
 */
package com.talvitra.appshelper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;
	
	GuideStartClickListener(GuidePagerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences sp = adapter.activity.getSharedPreferences("AppHelper", Activity.MODE_PRIVATE);
		// commit writes synchronously, so the flag is saved before the activity switch.
		sp.edit().putBoolean("isSplashShowed", true).commit();
		Intent intent = new Intent(adapter.activity, MainActivity.class);
		adapter.activity.startActivity(intent);
		adapter.activity.finish();
	}
}
