/*
 * Shows a fixed menu list whose first entry reports whether App is in root mode. Settings live in
 * the "AppHelper" shared preferences file: the "isnotRemindAgain" flag, which MainActivity also
 * reads and writes, and the "isBaimingdanStart" flag, exposed through static methods. onCreateView
 * fetches App, builds the entries and binds them to a ListView, with HelperItemClickListener
 * handling clicks. showRootDialog opens a custom dialog whose two buttons go to
 * HelperRootConfirmListener and HelperConfirmListener. joinQqGroup launches an intent carrying a
 * group key and reports whether it could be started.
 */
package com.talvitra.appshelper;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class HelperFragment extends Fragment
{
	protected static final String TAG = HelperFragment.class.getSimpleName();
	ArrayAdapter adapter;
	private ListView listView;
	App app;
	String encodedGroupKey;
	private ArrayList menuItems = new ArrayList();
	private int selectedIndex = 0;
	Handler handler = new HelperHandler(this);

	void setNotRemindAgain(boolean isChecked)
	{
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"AppHelper", Context.MODE_PRIVATE);
		// commit writes before returning, so a later isNotRemindAgain here or in MainActivity sees
		// the new value.
		prefs.edit().putBoolean("isnotRemindAgain", isChecked).commit();
	}


    public static boolean isAllowlistStarted(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("AppHelper",
				Context.MODE_PRIVATE);
		// Defaults to false when the key has never been written.
		return prefs.getBoolean("isBaimingdanStart", false);

	}

    /**
     * Clears first so that rebuilding doesn't duplicate entries. The root-mode text is read at
     * this point, so after the mode changes the list must be rebuilt and the adapter notified
     * before the change shows.
     */
    final void buildMenuItems() {
		menuItems.clear();
		boolean isRootMode = app.isRootMode();
		menuItems.add("Root模式："+ (isRootMode?"已开启":"未开启"));
		menuItems.add("官网");
		menuItems.add("开启白名单");
		menuItems.add("帮助和关于");
		menuItems.add("加入qq群反馈问题，不定期发红包");
	}

    static void setAllowlistStarted(Context context, boolean b) {
		SharedPreferences prefs = context.getSharedPreferences("AppHelper",
				Context.MODE_PRIVATE);
		prefs.edit().putBoolean("isBaimingdanStart", b).commit();
	}

	private boolean isNotRemindAgain(){
		SharedPreferences prefs = getActivity().getSharedPreferences(
				"AppHelper", Context.MODE_PRIVATE);
		return prefs.getBoolean("isnotRemindAgain", false);
	}
	
	public void showRootDialog() {      
		// The root-mode toast does not return early; the dialog opens either way.
		if (app.isRootMode())
		{
			Toast.makeText(getActivity(), "您在Root模式，已开启所有功能", Toast.LENGTH_SHORT).show();
		}
		// 给View对象填充UI布局
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		// show comes before setContentView because an AlertDialog lays out its own content when
		// first shown, which would replace a view set earlier.
		dialog.show();
		// Touches outside don't close it, so it is left through its buttons.
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_root_view);
		Button kaiqiButton = (Button) window.findViewById(R.id.kaiqi_root);
		Button cancel = (Button) window.findViewById(R.id.cancel);
		final CheckBox notRemind = (CheckBox) window.findViewById(R.id.root_not_remind);
		// The checkbox starts from the saved flag, which is false if it was never saved.
		notRemind.setChecked(isNotRemindAgain());
		kaiqiButton.setOnClickListener(new HelperRootConfirmListener(this, notRemind, dialog));
		cancel.setOnClickListener(new HelperConfirmListener(this, notRemind, dialog));
	}

    public boolean joinQqGroup(String key)
	{
		Intent intent = new Intent();
		// The key is appended unchanged after the already encoded k= parameter.
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		try
		{
			startActivity(intent);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View view = inflater.inflate(R.layout.helper_fragment, container, false);
		// App must be set before buildMenuItems, which reads its root mode.
		this.app = (App)getActivity().getApplication();
		encodedGroupKey = "YOUR_QQ_GROUP_KEY";
		listView = (ListView)view.findViewById(android.R.id.list);
		buildMenuItems();
		// ArrayAdapter keeps menuItems itself as its data, so rebuilding that list and notifying
		// the adapter refreshes the rows.
		adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_expandable_list_item_1, menuItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HelperItemClickListener(this));
		return view;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
	}
	

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}
}
