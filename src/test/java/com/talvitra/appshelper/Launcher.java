/*
 * Installs five fake packages into Robolectric's package manager, one of them disabled and one
 * flagged as a system app. It then follows the chain of started activities from the launcher
 * intent. For each screen it prints the visible, non-empty TextViews. The walk stops when a screen
 * starts no further activity.
 */
package com.talvitra.appshelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host (mvn test -Dtest=Launcher): does the phone's part,
 * installs a few apps, opens the launcher activity and each activity the app asks for, and prints
 * each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	static void install(String packageName, String label, int flags, boolean enabled)
	{
		// Only the package name, label, flags and enabled state are set; the app builds its lists
		// from these when refreshAppLists runs.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		info.applicationInfo.enabled = enabled;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	static void installApps()
	{
		install("com.example.weather", "天气", 0, true);
		install("com.example.notes", "Notes", 0, true);
		install("com.example.music", "音乐", 0, false);
		install("com.example.browser", "Browser", 0, true);
		// FLAG_SYSTEM marks this package as a system app; MainActivityTest shows that neither tab
		// lists it.
		install("com.example.settings", "系统设置", ApplicationInfo.FLAG_SYSTEM, true);
		((App) RuntimeEnvironment.getApplication()).refreshAppLists();
	}

	static void printTexts(View view)
	{
		// isShown also requires every ancestor to be visible, so text on hidden views and pages is
		// skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
		{
			System.out.println("  " + ((TextView) view).getText());
		}
		// Recurses through the whole view tree, depth first and in child order.
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void start() throws Exception
	{
		installApps();
		App app = (App) RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Each screen's first started intent becomes the next screen to build; any further intents
		// it started stay queued for the following steps.
		while (intent != null)
		{
			// The component class named in the intent is loaded and built with that same intent,
			// so extras reach it.
			Class screen = Class.forName(intent.getComponent().getClassName());
			Activity activity = (Activity) Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("== " + screen.getSimpleName());
			printTexts(activity.getWindow().getDecorView());
			intent = shadowOf(app).getNextStartedActivity();
		}
	}
}
