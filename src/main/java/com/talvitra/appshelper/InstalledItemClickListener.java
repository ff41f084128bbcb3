/*
 * When a row is tapped, toggles that row's checkbox in InstalledAppFragment and copies the new
 * state into the adapter's checked map. It then moves selectedCount by one and lets the fragment
 * update its operator buttons.
 */
package com.talvitra.appshelper;

import android.view.View;
import android.widget.AdapterView;

import com.talvitra.appshelper.adapter.ViewHolder;

class InstalledItemClickListener implements AdapterView.OnItemClickListener {
	final InstalledAppFragment fragment;
	
	InstalledItemClickListener(InstalledAppFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) {
		// The row's tag must be a ViewHolder, or this cast fails.
		ViewHolder holder = (ViewHolder)view.getTag();
		holder.checkBox.toggle();
		fragment.appAdapter.getCheckedItems().put(position, holder.checkBox.isChecked());
		if (holder.checkBox.isChecked()) {
			fragment.selectedCount++;
		} else {
			fragment.selectedCount--;
		}
		fragment.updateOperatorButtons();
	}
}
