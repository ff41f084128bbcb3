/*
 * Keeps MainActivity's action bar in step with the view pager: when a page is selected, it selects
 * the navigation item at the same index and resets the title to the app name.
 */
package com.talvitra.appshelper;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final MainActivity activity;
	private final ActionBar actionBar;

	MainPageChangeListener(MainActivity activity, ActionBar actionBar){
		this.activity = activity;
		this.actionBar = actionBar;
	}
	
	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
		actionBar.setTitle(R.string.app_name);
	}
}
