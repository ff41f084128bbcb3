/*
 * Sends the user to the system App info page of one package through a settings intent whose data
 * is a package: URI.
 */
package com.talvitra.appshelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Without root the app can't stop a package itself: it opens the package's App info screen,
 * where the user can stop or disable it.
 */
class AppInfoScreen
{
	static void open(Context context, String packageName)
	{
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
		// Needed when the Context is not an Activity, which has no task to start into.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
