/*
 * Robolectric tests of the launch path. SplashActivity goes to UserGuideActivity or MainActivity
 * depending on the isSplashShowed flag in the AppHelper preferences. A dismissed splash ad moves
 * on only once the window has focus. The guide's three pages end in a button that sets the flag
 * and opens MainActivity.
 */
package com.talvitra.appshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	/**
	 * Robolectric gives each test a fresh application, so the preferences start without the flag.
	 */
	Application app = RuntimeEnvironment.getApplication();

	String nextStarted()
	{
		// Removes the oldest started intent from the shadow's queue, so each call consumes one
		// intent. It throws NullPointerException when nothing was started.
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	SplashActivity launch()
	{
		// Uses the launcher intent of the app's own package, which is what the home screen sends.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	@Test
	public void splashOpensGuideOnFirstLaunchThenMain()
	{
		SplashActivity splash = launch();
		assertEquals(UserGuideActivity.class.getName(), nextStarted());
		assertTrue(splash.isFinishing());
		// While the flag is unset, quick_enter leads to the guide in the same way as the automatic
		// redirect.
		splash.findViewById(R.id.quick_enter).performClick();
		assertEquals(UserGuideActivity.class.getName(), nextStarted());

		// commit writes at once, so the next launch reads true.
		app.getSharedPreferences("AppHelper", Activity.MODE_PRIVATE).edit().putBoolean("isSplashShowed", true).commit();
		launch();
		assertEquals(MainActivity.class.getName(), nextStarted());
	}

	@Test
	public void adDismissedWithoutFocusGoesOnWhenTheFocusReturns()
	{
		ActivityController controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// Drains the intent queued during setup, so the assertNull below sees only what
		// onAdDismissed starts.
		nextStarted();
		new SplashAdCallback((SplashActivity) controller.get()).onAdDismissed();
		assertNull(shadowOf(app).getNextStartedActivity());
		// Once focus returns, the activity goes on; the flag is still unset, so it goes to the
		// guide.
		controller.windowFocusChanged(true);
		assertEquals(UserGuideActivity.class.getName(), nextStarted());
	}

	@Test
	public void guideShowsThreePagesAndItsLastButtonStartsMain()
	{
		UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
		assertEquals(3, guide.viewPager.getAdapter().getCount());
		Set texts = new HashSet();
		View startButton = null;
		for (int page = 0; page < 3; page++)
		{
			// The pager also keeps neighbouring pages as children, so a page can be read more than
			// once; that is why texts is a set.
			guide.viewPager.setCurrentItem(page, false);
			for (int i = 0; i < guide.viewPager.getChildCount(); i++)
			{
				ViewGroup item = (ViewGroup) guide.viewPager.getChildAt(i);
				String text = ((TextView) item.findViewById(R.id.textView)).getText().toString();
				texts.add(text);
				View button = item.findViewById(R.id.button);
				// The button is visible exactly on the page that shows user_guide_3 and hidden on
				// the other two.
				assertEquals(text.equals(guide.getString(R.string.user_guide_3)), button.getVisibility() == View.VISIBLE);
				if (button.getVisibility() == View.VISIBLE)
				{
					startButton = button;
				}
			}
		}
		assertEquals(3, texts.size());
		assertTrue(texts.contains(guide.getString(R.string.user_guide_1)));
		assertTrue(texts.contains(guide.getString(R.string.user_guide_2)));

		// startButton is the one visible button found above; clicking it must save the flag and
		// open MainActivity.
		startButton.performClick();
		assertTrue(app.getSharedPreferences("AppHelper", Activity.MODE_PRIVATE).getBoolean("isSplashShowed", false));
		assertEquals(MainActivity.class.getName(), nextStarted());
		assertTrue(guide.isFinishing());
	}
}
