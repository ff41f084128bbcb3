/*
 * Shows the user guide as swipeable pages from GuidePagerAdapter, with an underline indicator
 * bound to the ViewPager so it tracks the current page.
 */
package com.talvitra.appshelper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

public class UserGuideActivity extends Activity
{
	ViewPager viewPager;
	PageIndicator pageIndicator;
	GuidePagerAdapter guidePagerAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_guide);
		guidePagerAdapter = new GuidePagerAdapter(this);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(guidePagerAdapter);
		UnderlinePageIndicator underlinePageIndicator = (UnderlinePageIndicator) findViewById(R.id.indicator);
		underlinePageIndicator.setViewPager(viewPager);
		// Keeps the underline visible instead of fading it out when paging stops.
		underlinePageIndicator.setFades(false);
		pageIndicator = underlinePageIndicator;
	}
	
}
