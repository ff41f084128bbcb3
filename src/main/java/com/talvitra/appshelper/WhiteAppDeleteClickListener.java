/*
 * Deletes every checked app of WhiteAppFragment from the whitelist table by package name, clearing
 * each check and lowering selectedCount. It then refreshes all fragments and redraws the list.
 */
package com.talvitra.appshelper;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

class WhiteAppDeleteClickListener implements View.OnClickListener {
	final WhiteAppFragment fragment;
	
	WhiteAppDeleteClickListener(WhiteAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		for (int i = 0; i < fragment.apps.size(); i++) {
			if (fragment.appAdapter.getCheckedItems().get(i)) {
				fragment.appAdapter.getCheckedItems().put(i, false);
				fragment.selectedCount--;
				SQLiteDatabase db = WhiteAppFragment.dbHelper.getWritableDatabase();
				// The delete matches on package name, so every row with that name is removed,
				// duplicates included.
				db.delete("whitelist", "packagename=?", new String[]{fragment.apps.get(i).getPackageName()});
			}
		}
		fragment.mainActivity.refreshFragments();
		fragment.refreshList();
	}
}
