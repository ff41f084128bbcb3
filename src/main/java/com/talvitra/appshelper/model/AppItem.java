/*
 * Holds one app's package name, pinyin name, label, icon and ApplicationInfo. The string fields
 * start empty, while the icon and applicationInfo start null until they are set. AppListAdapter
 * reads the icon, the label and applicationInfo.enabled, so these must be set before a row is
 * shown.
 */
package com.talvitra.appshelper.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class AppItem {
	private String packageName= "";
	private String pinyinName= "";
	private Drawable icon;
	private String label = "";
	private ApplicationInfo applicationInfo = null;
	
	public String getPinyinName() {
		return pinyinName;
	}
	public void setApplicationInfo(ApplicationInfo applicationInfo) {
		this.applicationInfo = applicationInfo;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public void setPinyinName(String pinyinName) {
		this.pinyinName = pinyinName;
	}
	public ApplicationInfo getApplicationInfo() {
		return applicationInfo;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getPackageName() {
		return packageName;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	public Drawable getIcon() {
		return icon;
	}
	public String getLabel() {
		return label;
	}
}
