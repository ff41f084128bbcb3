/*
 * Holds the child views of one inflated list row, so AppListAdapter finds them once per row
 * instead of on every bind.
 */
package com.talvitra.appshelper.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
	public RelativeLayout background;
	public TextView label;
	public ImageView icon;
	public ImageView stateIcon;
	public CheckBox checkBox;
	final AppListAdapter adapter;

	public ViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}
}
