/*
 * Marks every row of WhiteAppFragment as checked, sets selectedCount to the list size since all
 * rows are now selected, and redraws the list.
 */
package com.talvitra.appshelper;

import android.view.View;

class WhiteAppSelectAllListener implements View.OnClickListener {
	final WhiteAppFragment fragment;
	
	WhiteAppSelectAllListener(WhiteAppFragment fragment){
		this.fragment	= fragment;
	}
	
	@Override
	public void onClick(View v) {
		for(int i=0; i<fragment.apps.size(); i++) {
			fragment.appAdapter.getCheckedItems().put(i, true);
		}
		fragment.selectedCount = fragment.apps.size();
		fragment.refreshList();
	}
}
