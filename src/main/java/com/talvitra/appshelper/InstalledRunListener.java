/*
 * Handles the run button on the installed-apps tab. It unchecks every checked row, lowers the
 * fragment's selection count and collects the package names. Without root it opens each app's App
 * info screen during the loop. In root mode it passes the whole list to the fragment's action
 * dialog. The list is refreshed either way.
 */
package com.talvitra.appshelper;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class InstalledRunListener implements View.OnClickListener {
	final InstalledAppFragment fragment;
	
	InstalledRunListener(InstalledAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		final boolean isRootMode = fragment.app.isRootMode();
		List<String> packageNames = new ArrayList<String>();
		for(int i=0; i<fragment.apps.size(); i++) {
			// The checked map is keyed by the position in apps, so each row is unchecked as soon
			// as it has been read.
			if (fragment.appAdapter.getCheckedItems().get(i)) {
				fragment.appAdapter.getCheckedItems().put(i, false);
				fragment.selectedCount--;
				packageNames.add(fragment.apps.get(i).getPackageName());
				if (isRootMode == false){
					AppInfoScreen.open(fragment.getActivity(), fragment.apps.get(i).getPackageName());
				}
			}
		}
		if (isRootMode){
			fragment.showActionDialog(packageNames);
		}
		fragment.refreshList();
	}
}
