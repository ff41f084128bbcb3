/*
 * Robolectric tests that start MainActivity with the packages from Launcher.installApps and act on
 * the installed, whitelist and helper tabs. The helpers idle the main looper before they read list
 * rows. They seed and read the whitelist table directly through DatabaseHelper, and they pop
 * started intents. AsyncTasks run inline. Whether root is granted depends on the SU_REFUSES file,
 * which setUp leaves absent and tearDown removes again.
 */
package com.talvitra.appshelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.talvitra.appshelper.database.DatabaseHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives MainActivity, its three tabs and the dialogs as a user would. A MainActivity is never
 * finished here: its onDestroy then ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * While this file exists the root check fails, as rootDialogChecksSuUntilNotRemindIsSaved
	 * shows; tearDown deletes it so no test inherits the refusal.
	 */
	static final File SU_REFUSES = new File("target/su.refuse");
	App app;
	SharedPreferences prefs;
	ActivityController controller;

	@Before
	public void setUp()
	{
		// AsyncTask background work runs on the calling thread; idle() then delivers whatever it
		// posts to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Launcher.installApps();
		app = (App) RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("AppHelper", 0);
	}

	@After
	public void tearDown()
	{
		SU_REFUSES.delete();
	}

	MainActivity start(boolean remindRoot)
	{
		// remindRoot true stores isnotRemindAgain as false, so MainActivity shows the root dialog.
		// remindRoot false skips the dialog and checks su at once, which turns root mode on when
		// su is allowed.
		prefs.edit().putBoolean("isnotRemindAgain", !remindRoot).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the work posted during setup, such as list loading, before the test looks at the
		// views.
		idle();
		return (MainActivity) controller.get();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	void whitelist(String packageName)
	{
		ContentValues values = new ContentValues();
		values.put("packagename", packageName);
		DatabaseHelper helper = new DatabaseHelper(app);
		// Writes straight into the whitelist table, bypassing the UI; refreshAppLists makes the
		// app read it again.
		helper.getWritableDatabase().insert("whitelist", null, values);
		helper.close();
		app.refreshAppLists();
	}

	List whitelistTable()
	{
		List packages = new ArrayList();
		DatabaseHelper helper = new DatabaseHelper(app);
		// Ordered by packagename, so the tests can compare the result with a fixed list.
		Cursor cursor = helper.getReadableDatabase().query("whitelist", new String[] { "packagename" }, null, null, null, null, "packagename");
		while (cursor.moveToNext())
		{
			packages.add(cursor.getString(0));
		}
		helper.close();
		return packages;
	}

	static ListView list(Fragment fragment)
	{
		// Idles first, so that pending adapter updates are laid out as child rows before they are
		// read.
		idle();
		return (ListView) fragment.getView().findViewById(R.id.acitvity_main_listview);
	}

	static List labels(Fragment fragment)
	{
		ListView list = list(fragment);
		List labels = new ArrayList();
		// Reads only the rows the ListView has laid out as children; every list in these tests is
		// short.
		for (int i = 0; i < list.getChildCount(); i++)
		{
			labels.add(((TextView) list.getChildAt(i).findViewById(R.id.activity_main_adapter_tv_label)).getText().toString());
		}
		return labels;
	}

	static void tap(Fragment fragment, int position)
	{
		ListView list = list(fragment);
		// Passes the position as the row id as well.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	static boolean checked(Fragment fragment, int position)
	{
		return ((CheckBox) list(fragment).getChildAt(position).findViewById(R.id.item_cb)).isChecked();
	}

	static void click(Fragment fragment, int id)
	{
		fragment.getView().findViewById(id).performClick();
	}

	static boolean barShown(Fragment fragment)
	{
		return fragment.getView().findViewById(R.id.operator_buttons).getVisibility() == View.VISIBLE;
	}

	static HelperFragment helper(MainActivity activity)
	{
		// Selecting page 2 makes the pager create the helper fragment. Because MainActivity keeps
		// it in no field, it is looked up in the fragment manager.
		activity.viewPager.setCurrentItem(2);
		idle();
		for (Fragment fragment : activity.getFragmentManager().getFragments())
		{
			if (fragment instanceof HelperFragment)
			{
				return (HelperFragment) fragment;
			}
		}
		// Null only when no HelperFragment is attached yet.
		return null;
	}

	static ListView helperList(MainActivity activity)
	{
		// HelperFragment's list uses the framework id android.R.id.list, not an app id.
		return (ListView) helper(activity).getView().findViewById(android.R.id.list);
	}

	static void tapHelper(MainActivity activity, int position)
	{
		ListView list = helperList(activity);
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
	}

	Intent nextStarted()
	{
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void tabsFollowThePagerAndTheMenuOpensTheSite()
	{
		MainActivity activity = start(false);
		ActionBar actionBar = activity.getActionBar();
		assertEquals(3, actionBar.getTabCount());
		assertEquals(activity.getString(R.string.title_section1), actionBar.getTabAt(0).getText());
		assertEquals(activity.getString(R.string.title_section2), actionBar.getTabAt(1).getText());
		assertEquals(activity.getString(R.string.title_section3), actionBar.getTabAt(2).getText());
		// The tab and the pager follow each other both ways: selecting a tab moves the pager, and
		// moving the pager selects the tab.
		actionBar.selectTab(actionBar.getTabAt(2));
		assertEquals(2, activity.viewPager.getCurrentItem());
		activity.viewPager.setCurrentItem(1);
		assertEquals(1, actionBar.getSelectedNavigationIndex());

		// A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill, without an action
		// bar.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.site.example/apphelper/index.html", intent.getDataString());
	}

	@Test
	public void rootDialogChecksSuUntilNotRemindIsSaved() throws Exception
	{
		MainActivity activity = start(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// kaiqi_root runs the su check. With no refusal file it succeeds, closes the dialog and
		// turns on root mode, and the first helper line shows that state.
		dialog.findViewById(R.id.kaiqi_root).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(app.isRootMode());
		assertEquals("Root模式：已开启", helperList(activity).getItemAtPosition(0));

		// The helper tab's first line opens the same dialog; su refuses this time.
		Files.createFile(SU_REFUSES.toPath());
		tapHelper(activity, 0);
		// In root mode, tapping the first line shows a toast and opens the root dialog again.
		assertEquals("您在Root模式，已开启所有功能", ShadowToast.getTextOfLatestToast());
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.kaiqi_root).performClick();
		idle();
		assertFalse(app.isRootMode());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("无法获取ROOT权限"));
		assertEquals("Root模式：未开启", helperList(activity).getItemAtPosition(0));
		// After a refused check, the stored preference is still false, so the dialog keeps coming
		// back.
		assertFalse(prefs.getBoolean("isnotRemindAgain", true));

		// Cancel saves "don't remind"; the next start shows no dialog and checks su at once.
		start(true);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) dialog.findViewById(R.id.root_not_remind)).setChecked(true);
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(prefs.getBoolean("isnotRemindAgain", false));
		SU_REFUSES.delete();
		// Built without start(), so the saved true stays. No new dialog appears, since the latest
		// is still the canceled one, and the allowed su turns root mode on at once.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(app.isRootMode());
	}

	@Test
	public void installedTabListsUserAppsByPinyinAndWhitelistTabTheRest()
	{
		whitelist("com.example.notes");
		MainActivity activity = start(false);
		// The system package is left out and Notes sits in the whitelist tab. The rest are sorted
		// by pinyin key: BROWSER, TIANQI, YINYUE.
		assertEquals(List.of("Browser", "天气", "音乐"), labels(activity.installedAppFragment));
		assertEquals(List.of("Notes"), labels(activity.whiteAppFragment));
		// Row 2 is 音乐, which was installed disabled, so it shows the stopping icon. Row 0 is
		// Browser, which is enabled and shows running.
		View row = list(activity.installedAppFragment).getChildAt(2);
		assertEquals(R.drawable.stopping, shadowOf(((ImageView) row.findViewById(R.id.appstate)).getDrawable()).getCreatedFromResId());
		row = list(activity.installedAppFragment).getChildAt(0);
		assertEquals(R.drawable.running, shadowOf(((ImageView) row.findViewById(R.id.appstate)).getDrawable()).getCreatedFromResId());
		assertFalse(((CheckBox) row.findViewById(R.id.item_cb)).isChecked());
	}

	@Test
	public void selectionTogglesRowsAndTheOperatorBarOnBothTabs()
	{
		// With two packages whitelisted, each tab has two rows: Browser and 音乐 on the installed
		// tab, Notes and 天气 on the whitelist tab.
		whitelist("com.example.notes");
		whitelist("com.example.weather");
		MainActivity activity = start(false);
		Fragment[] tabs = { activity.installedAppFragment, activity.whiteAppFragment };
		for (Fragment tab : tabs)
		{
			assertFalse(barShown(tab));
			tap(tab, 1);
			assertTrue(checked(tab, 1));
			assertTrue(barShown(tab));
			tap(tab, 1);
			assertFalse(checked(tab, 1));
			assertFalse(barShown(tab));

			tap(tab, 0);
			// bt_cancleselectall inverts the selection: row 0 was checked and row 1 was not, so
			// afterwards only row 1 is.
			click(tab, R.id.bt_cancleselectall);
			assertFalse(checked(tab, 0));
			assertTrue(checked(tab, 1));
			assertTrue(barShown(tab));
			// bt_deselectall clears every row, and the operator bar hides once nothing is checked.
			click(tab, R.id.bt_deselectall);
			assertFalse(checked(tab, 1));
			assertFalse(barShown(tab));
			click(tab, R.id.bt_selectall);
			assertTrue(checked(tab, 0) && checked(tab, 1));
			assertTrue(barShown(tab));
			click(tab, R.id.bt_cancleselectall);
			assertFalse(checked(tab, 0) || checked(tab, 1));
			assertFalse(barShown(tab));
		}
	}

	@Test
	public void addToWhitelistWaitsForTheHelperSwitchThenMovesTheApp()
	{
		MainActivity activity = start(false);
		assertEquals(List.of(), labels(activity.whiteAppFragment));
		tap(activity.installedAppFragment, 0);
		// Until the helper switch is on, adding shows a toast and writes nothing to the table.
		click(activity.installedAppFragment, R.id.bt_addwhite);
		assertEquals("功能未启用，请到教程页启用", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), whitelistTable());
		// Clears the leftover selection, so the retry below starts from nothing checked.
		click(activity.installedAppFragment, R.id.bt_deselectall);

		// The helper's third line switches the allowlist on (see helperTabItemsOpenTheirPages).
		tapHelper(activity, 2);
		activity.viewPager.setCurrentItem(0);
		tap(activity.installedAppFragment, 0);
		click(activity.installedAppFragment, R.id.bt_addwhite);
		// Row 0 was Browser, the first in pinyin order, so it is the one moved to the whitelist
		// tab.
		assertEquals(List.of("com.example.browser"), whitelistTable());
		assertEquals(List.of("Notes", "天气", "音乐"), labels(activity.installedAppFragment));
		assertEquals(List.of("Browser"), labels(activity.whiteAppFragment));
		// The rows are rebuilt after the move and the selection is gone, so the bar hides.
		assertFalse(barShown(activity.installedAppFragment));
	}

	@Test
	public void removeFromWhitelistReturnsTheAppToAnEmptyInstalledTab()
	{
		whitelist("com.example.browser");
		whitelist("com.example.notes");
		whitelist("com.example.weather");
		whitelist("com.example.music");
		MainActivity activity = start(false);
		assertEquals(List.of(), labels(activity.installedAppFragment));
		tap(activity.whiteAppFragment, 1);
		tap(activity.whiteAppFragment, 3);
		// On the whitelist tab the same button removes the checked apps. Rows 1 and 3 are Notes
		// and 音乐 in the order BROWSER, NOTES, TIANQI, YINYUE. Removal works without the helper
		// switch that adding needs.
		click(activity.whiteAppFragment, R.id.bt_addwhite);
		assertEquals(List.of("com.example.browser", "com.example.weather"), whitelistTable());
		assertEquals(List.of("Notes", "音乐"), labels(activity.installedAppFragment));
		assertEquals(List.of("Browser", "天气"), labels(activity.whiteAppFragment));
	}

	@Test
	public void runWithRootDisablesAndEnablesThroughSuAndPm() throws Exception
	{
		File states = new File("target/pm");
		// Each package's state file is read back after the run, so it is deleted first; the reads
		// below then see only what this test wrote.
		new File(states, "com.example.browser").delete();
		new File(states, "com.example.notes").delete();
		new File(states, "com.example.weather").delete();
		whitelist("com.example.weather");
		MainActivity activity = start(false);
		// start(false) checks su at once, and with no refusal file root mode is on.
		assertTrue(app.isRootMode());
		// Kept in order to show later that the action rebuilds the list with new item objects.
		Object firstItem = activity.installedAppFragment.apps.get(0);
		tap(activity.installedAppFragment, 0);
		tap(activity.installedAppFragment, 1);
		click(activity.installedAppFragment, R.id.bt_run);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// In the root action dialog, item 0 disables the selected apps and item 1 enables them.
		assertEquals("停用选中应用", shadowOf(dialog).getItems()[0]);
		shadowOf(dialog).clickOnItem(0);
		idle();
		assertEquals("disabled", Files.readString(new File(states, "com.example.browser").toPath()).trim());
		assertEquals("disabled", Files.readString(new File(states, "com.example.notes").toPath()).trim());
		assertNotSame(firstItem, activity.installedAppFragment.apps.get(0));
		assertFalse(activity.installedAppFragment.progressDialog.isShowing());

		tap(activity.whiteAppFragment, 0);
		click(activity.whiteAppFragment, R.id.bt_run);
		// The whitelist tab's only row is 天气; item 1 enables it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		assertEquals("enabled", Files.readString(new File(states, "com.example.weather").toPath()).trim());
	}

	@Test
	public void runWithoutRootOpensAppInfoForEachSelectedApp()
	{
		MainActivity activity = start(true);
		// start(true) leaves the root dialog open unanswered, so su has not been checked and root
		// mode is off.
		assertFalse(app.isRootMode());
		tap(activity.installedAppFragment, 0);
		tap(activity.installedAppFragment, 2);
		click(activity.installedAppFragment, R.id.bt_run);
		Set asked = new HashSet();
		// Drains every started intent. Each checked app gives one App info intent, and a set is
		// used so their order does not matter.
		for (Intent intent = nextStarted(); intent != null; intent = nextStarted())
		{
			assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
			asked.add(intent.getDataString());
		}
		assertEquals(Set.of("package:com.example.browser", "package:com.example.weather"), asked);
	}

	@Test
	public void helperTabItemsOpenTheirPages()
	{
		MainActivity activity = start(false);
		ListView list = helperList(activity);
		String[] items = { "Root模式：已开启", "官网", "开启白名单", "帮助和关于", "加入qq群反馈问题，不定期发红包" };
		assertEquals(items.length, list.getCount());
		for (int i = 0; i < items.length; i++)
		{
			assertEquals(items[i], list.getItemAtPosition(i));
		}
		tapHelper(activity, 1);
		assertEquals("http://www.helpsite.example/guide/index.html", nextStarted().getDataString());
		tapHelper(activity, 2);
		assertTrue(HelperFragment.isAllowlistStarted(activity));
		assertEquals("白名单功能成功开启", ShadowToast.getTextOfLatestToast());
		tapHelper(activity, 3);
		assertEquals(UserGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
		tapHelper(activity, 4);
		// The group link ends with the fragment's encoded key after a percent-encoded k=.
		assertTrue(nextStarted().getDataString().endsWith("k%3D" + helper(activity).encodedGroupKey));
	}

	@Test
	public void returningToTheAppRebuildsTheLists()
	{
		MainActivity activity = start(false);
		Launcher.install("com.example.camera", "Camera", 0, true);
		// Pause then resume rebuilds the lists, so the package installed after start appears in
		// pinyin order.
		controller.pause().resume();
		assertEquals(List.of("Browser", "Camera", "Notes", "天气", "音乐"), labels(activity.installedAppFragment));

		// A rotation recreates the activity, and the app goes on.
		controller.recreate();
		assertNotSame(activity, controller.get());
		// The recreated activity builds its own action bar with the three tabs.
		assertEquals(3, ((MainActivity) controller.get()).getActionBar().getTabCount());
	}
}
