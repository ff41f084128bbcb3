/*
 * Supplies the main screen's three pager pages, installed apps, whitelist and helper, together
 * with their tab titles. getItem also stores the first two fragments in MainActivity fields, and
 * the tests read them there as installedAppFragment and whiteAppFragment. The helper page is kept
 * in no field and has to be found through the fragment manager.
 */
package com.talvitra.appshelper;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.Locale;

public class SectionsPagerAdapter extends FragmentPagerAdapter
{

	public SectionsPagerAdapter(MainActivity activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}
	final MainActivity activity;

	/**
	 * Called only for pages not yet in the fragment manager, so the activity fields hold the
	 * latest created instances. Positions outside 0 to 2 give null.
	 */
	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = null;
		switch (position)
		{
		case 0:
			activity.installedAppFragment = new InstalledAppFragment();
			fragment = activity.installedAppFragment;
			break;
		case 1:
			activity.whiteAppFragment = new WhiteAppFragment();
			fragment = activity.whiteAppFragment;
			break;
		case 2:
			fragment = new HelperFragment();
			break;
		default:
			fragment = null;
			break;
		}
		return fragment;
	}

	@Override
	public int getCount()
	{
		// Must match the cases in getItem and getPageTitle; a higher count would make getItem hand
		// the pager a null page.
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// Titles are uppercased with the default locale. Positions out of range give null.
		Locale l = Locale.getDefault();
		String title = null;
		switch (position)
		{
		case 0:
			title = activity.getString(R.string.title_section1).toUpperCase(l);
			break;
		case 1:
			title = activity.getString(R.string.title_section2).toUpperCase(l);
			break;
		case 2:
			title = activity.getString(R.string.title_section3).toUpperCase(l);
			break;
		}
		return title;
	}

}
