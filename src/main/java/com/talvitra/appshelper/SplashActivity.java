/*
 * Shows a splash ad inside the adsRl layout, then opens MainActivity, or UserGuideActivity if the
 * "isSplashShowed" flag is unset, and finishes. Navigation goes through checkFocusAndNavigate,
 * which waits for window focus the first time it finds none.
 */
package com.talvitra.appshelper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;

public class SplashActivity extends Activity
{
    protected static final String TAG = SplashActivity.class.getSimpleName();
    private final int splashDelayMs = 2000;
	public boolean waitingForFocus;

	public SplashActivity()
	{
		waitingForFocus = false;
	}

	final void checkFocusAndNavigate()
	{
		Log.d("test", "this.hasWindowFocus():" + hasWindowFocus());
		// A second call navigates even without focus. The first call without focus only sets
		// waitingForFocus, and from then on any call goes ahead.
		if (hasWindowFocus() || waitingForFocus)
		{
			navigateToNextScreen();
		} else
		{
			waitingForFocus = true;
		}
	}

	/**
	 * A check that found no focus is made again once the window has it.
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && waitingForFocus)
		{
			checkFocusAndNavigate();
		}
	}

	final void navigateToNextScreen()
	{
		Class screen;
		SharedPreferences prefs = getSharedPreferences("AppHelper", MODE_PRIVATE);
		// Unset reads as false, which leads to the user guide.
		boolean isSplashShowed = prefs.getBoolean("isSplashShowed", false);
		if (isSplashShowed)
		{
			screen = MainActivity.class;
		} else
		{
			screen = UserGuideActivity.class;
		}
		startActivity(new Intent(this, screen));
		// Finished so that pressing back on the next screen doesn't return here.
		finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		ImageView image = (ImageView) findViewById(R.id.myadsRl);
		Button quickEnter = (Button) findViewById(R.id.quick_enter);
		quickEnter.setOnClickListener(new SplashSkipListener(this));
		RelativeLayout adsParent = (RelativeLayout) this.findViewById(R.id.adsRl);
		SplashAdCallback callback = new SplashAdCallback(this);
        // 开发者可填写自己的adPlaceId
        String adPlaceId = "";
        new SplashAd(this, adsParent, callback, adPlaceId, true, SplashAd.SplashType.REAL_TIME);
	}
}
