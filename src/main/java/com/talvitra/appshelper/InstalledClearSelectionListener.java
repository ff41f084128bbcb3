/*
 * Unchecks every checked row of InstalledAppFragment and lowers selectedCount once per cleared
 * row, so the count keeps matching the checked items; then it redraws the list.
 */
package com.talvitra.appshelper;

import android.view.View;

class InstalledClearSelectionListener implements View.OnClickListener{
	final InstalledAppFragment fragment;
	
	InstalledClearSelectionListener(InstalledAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		for(int i=0; i<fragment.apps.size(); i++) {
			if (fragment.appAdapter.getCheckedItems().get(i)) {
				fragment.appAdapter.getCheckedItems().put(i, false);
				fragment.selectedCount--;
			}
		}
		fragment.refreshList();
	}
}
