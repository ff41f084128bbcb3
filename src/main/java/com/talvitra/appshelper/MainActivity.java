/*
 * Hosts the main screen: a ViewPager fed by SectionsPagerAdapter, with one action-bar tab per
 * page. Selecting a tab moves the pager, and MainPageChangeListener is given the action bar for
 * the other direction. At start the activity either shows the root dialog or, when the user asked
 * not to be reminded, runs MainRootCheckTask. When it resumes after a pause, App reloads its lists
 * and each fragment held here copies them again.
 */
package com.talvitra.appshelper;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

public class MainActivity extends Activity implements ActionBar.TabListener
{
	SectionsPagerAdapter sectionsPagerAdapter;
	ViewPager viewPager;
	App app;
	/**
	 * May be null; refreshFragments checks both fragment fields before using them.
	 */
	InstalledAppFragment installedAppFragment;
	WhiteAppFragment whiteAppFragment;
	/**
	 * Set in onPause so the next onResume knows the lists may be stale. It is false at
	 * construction, so the first resume after onCreate does not reload.
	 */
	private boolean paused;
	
    public MainActivity()
    {
    	paused = false;
    }

	final void setNotRemindAgain(boolean isChecked)
	{
		SharedPreferences prefs = getSharedPreferences(
				"AppHelper", MODE_PRIVATE);
		// Writes the same "isnotRemindAgain" key that HelperFragment uses, so a choice made in
		// either dialog applies to both.
		prefs.edit().putBoolean("isnotRemindAgain", isChecked).commit();
	}
	
	private boolean isNotRemindAgain()
	{
		SharedPreferences prefs = getSharedPreferences(
				"AppHelper", MODE_PRIVATE);
		return prefs.getBoolean("isnotRemindAgain", false);
	}
	
	public void refreshFragments()
	{
		// App reloads first, since each fragment's reloadApps copies App's current lists.
		app.refreshAppLists();
		if (installedAppFragment != null)
		{
			installedAppFragment.reloadApps();
		}
		if (whiteAppFragment != null)
		{
			whiteAppFragment.reloadApps();
		}
	}
	
	public void showRootDialog()
	{
		if (app.isRootMode())
		{
			Toast.makeText(getApplicationContext(), "您在Root模式，已开启所有功能", Toast.LENGTH_SHORT).show();
		}
		// 给View对象填充UI布局
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// Shown before setContentView, as in HelperFragment, so AlertDialog's own layout does not
		// replace the custom view.
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_root_view);
		Button kaiqiButton = (Button) window.findViewById(R.id.kaiqi_root);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		final CheckBox notRemind = (CheckBox) window.findViewById(R.id.root_not_remind);
		notRemind.setChecked(isNotRemindAgain());
		kaiqiButton.setOnClickListener(new MainRootConfirmListener(this, notRemind, dialog));
		cancel.setOnClickListener(new MainConfirmListener(this, notRemind, dialog));
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		app = (App)getApplication();
		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		sectionsPagerAdapter = new SectionsPagerAdapter(this, getFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(sectionsPagerAdapter);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this, actionBar));
		// One tab is added per page in page order, so a tab's position equals its page index.
		for (int i = 0; i < sectionsPagerAdapter.getCount(); i++)
		{
			ActionBar.Tab tab = actionBar.newTab().setText(sectionsPagerAdapter.getPageTitle(i)).setTabListener(this);
			actionBar.addTab(tab);
		}
		
		// On a first launch the flag is unset and reads false, so the dialog shows.
		if (!isNotRemindAgain())
		{
			showRootDialog();
		}
		else
		{
			new MainRootCheckTask(this).execute(0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Ends the process when the activity closes, so App and the static fields start fresh on
		// the next launch. A configuration change only recreates the activity.
		if (!isChangingConfigurations())
		{
			System.exit(0);
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.action_settings)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens the page in whichever app handles ACTION_VIEW for the URI, in a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri = Uri.parse("http://www.site.example/apphelper/index.html");
			intent.setData(uri);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause()
	{
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// Example: leaving for another app and coming back calls onPause and then onResume, which
		// reloads. The first onResume after onCreate finds paused false and skips the reload.
		if (paused)
		{
			paused = false;
			refreshFragments();
		}
		super.onResume();
	}

	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
	{

	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		// Keeps the pager in step with the chosen tab.
		viewPager.setCurrentItem(tab.getPosition());
	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
	{
		
	}
}
