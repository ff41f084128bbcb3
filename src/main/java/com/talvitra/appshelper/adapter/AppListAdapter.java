/*
 * Backs a list of app rows, each showing an icon, a label, an image for whether the app is
 * enabled, and a checkbox. The checkbox state comes from a map keyed by list position, and the map
 * is filled with false for every index. getView reuses inflated rows by keeping their child views
 * in a ViewHolder stored as the row's tag. clearCheckedItems rebuilds the map and asks the list to
 * redraw.
 */
package com.talvitra.appshelper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvitra.appshelper.R;
import com.talvitra.appshelper.model.AppItem;

import java.util.HashMap;
import java.util.List;

public class AppListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private LayoutInflater inflater;// 布局加载器
	/**
	 * The keys are list positions, not package names, so a selection belongs to a position in the
	 * current items list.
	 */
	private HashMap<Integer, Boolean> checkedItems;

	public AppListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		initCheckedItems();
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * This has to run after items is assigned, and it only covers the size at that moment:
	 * positions added later get no entry.
	 */
	private void initCheckedItems() {
		checkedItems = new HashMap<Integer, Boolean>();
		for (int i = 0; i < items.size(); i++) {
			this.getCheckedItems().put(i, false);
		}
	}

	/**
	 * This swaps in a new map instead of clearing the old one, so a map taken earlier from
	 * getCheckedItems keeps its old values.
	 */
	public void clearCheckedItems() {
		checkedItems = new HashMap<Integer, Boolean>();
		for (int i = 0; i < items.size(); i++) {
			this.getCheckedItems().put(i, false);
		}
		super.notifyDataSetChanged();
	}

	public HashMap<Integer, Boolean> getCheckedItems() {
		return checkedItems;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated and its child lookups are done only when no recycled view is passed
		// in; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_main_adapter, null);
			holder = new ViewHolder(this);
			holder.background = (RelativeLayout) convertView.findViewById(R.id.bg);
			holder.icon = (ImageView) convertView.findViewById(R.id.activity_main_adapter_iv_icon);
			holder.label = (TextView) convertView.findViewById(R.id.activity_main_adapter_tv_label);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.appstate);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 加载图片
		holder.icon.setBackground(((AppItem) items.get(position)).getIcon());

		// 加载标签
		holder.label.setText(((AppItem) items.get(position)).getLabel());
		
		//加载状态
		if (((AppItem)items.get(position)).getApplicationInfo().enabled) {
			holder.stateIcon.setImageResource(R.drawable.running);
		} else {
			holder.stateIcon.setImageResource(R.drawable.stopping);
		}
		
		//设置复选框
		holder.checkBox.setChecked(this.getCheckedItems().get(position));

		return convertView;
	}

}
