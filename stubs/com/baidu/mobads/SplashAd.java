// Stand-in for the Baidu ad SDK's splash ad, which no registry serves. It has no ad to show:
// once constructed it tells the listener onAdFailed on the main thread, as the SDK does offline.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd
{
	public enum SplashType
	{
		REAL_TIME
	}

	public SplashAd(Context context, ViewGroup adsParent, final SplashAdListener listener, String adPlaceId,
			boolean canClose, SplashType type)
	{
		// Only listener is used and the other arguments are ignored, so onAdPresent, onAdDismissed
		// and onAdClick never fire, whereas the SDK loads an ad into adsParent.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onAdFailed("no ad");
			}
		});
	}
}
