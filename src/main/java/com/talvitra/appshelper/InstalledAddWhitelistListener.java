/*
 * When the allowlist feature is on, inserts every checked app of InstalledAppFragment into the
 * whitelist table and clears each check as it goes. When the feature is off, it only shows a toast
 * asking the user to enable it first.
 */
package com.talvitra.appshelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

class InstalledAddWhitelistListener implements View.OnClickListener {
	final InstalledAppFragment fragment;
	
	InstalledAddWhitelistListener(InstalledAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		boolean isAllowListStarted = HelperFragment.isAllowlistStarted(fragment.getActivity());
		if (isAllowListStarted) {
			// Index i is both the position in apps and the key in getCheckedItems, so the two must
			// stay aligned.
			for(int i=0; i<fragment.apps.size(); i++) {
				if (fragment.appAdapter.getCheckedItems().get(i)) {
					fragment.appAdapter.getCheckedItems().put(i, false);
					fragment.selectedCount--;
					ContentValues values = new ContentValues();
					values.put("packagename", fragment.apps.get(i).getPackageName());
					SQLiteDatabase db = InstalledAppFragment.dbHelper.getWritableDatabase();
					db.insert("whitelist", null, values);
				}
			}
			// All fragments are refreshed so the whitelist view shows the new rows, and then this
			// list is redrawn with the cleared checks.
			fragment.mainActivity.refreshFragments();
			fragment.refreshList();
		} else {
			Toast.makeText(fragment.getActivity(), "功能未启用，请到教程页启用", Toast.LENGTH_SHORT).show();
		}
	}
}
