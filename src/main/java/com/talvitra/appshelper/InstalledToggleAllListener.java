/*
 * Inverts every row's check in InstalledAppFragment and moves selectedCount by one per row. For
 * example, with 5 apps and 2 checked, 2 become unchecked and 3 become checked, so the count goes
 * from 2 to 3.
 */
package com.talvitra.appshelper;

import android.view.View;

class InstalledToggleAllListener implements View.OnClickListener {
	final InstalledAppFragment fragment;
	
	InstalledToggleAllListener(InstalledAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		for(int i=0; i<fragment.apps.size(); i++) {
			if (fragment.appAdapter.getCheckedItems().get(i)) {
				fragment.appAdapter.getCheckedItems().put(i, false);
				fragment.selectedCount--;
			} else {
				fragment.appAdapter.getCheckedItems().put(i, true);
				fragment.selectedCount++;
			}
		}
		fragment.refreshList();
	}
}
