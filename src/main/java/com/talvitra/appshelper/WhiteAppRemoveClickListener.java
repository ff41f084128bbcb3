package com.talvitra.appshelper;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class WhiteAppRemoveClickListener implements View.OnClickListener {
	final WhiteAppFragment fragment;
	
	WhiteAppRemoveClickListener(WhiteAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		final boolean isEnableUser = fragment.app.isRootMode();
		List<String> packageNames = new ArrayList<String>();
		for(int i=0; i<fragment.apps.size(); i++) {
			if (fragment.appAdapter.getCheckedItems().get(i)) {
				fragment.appAdapter.getCheckedItems().put(i, false);
				fragment.selectedCount--;
				packageNames.add(fragment.apps.get(i).getPackageName());
				if (isEnableUser == false){
					WhitelistNotifier.notifyRemoved(fragment.getActivity(), fragment.apps.get(i).getPackageName());
				}
			}
		}
		if (isEnableUser){
			fragment.showActionDialog(packageNames);
		}
		fragment.refreshList();
	}
}
