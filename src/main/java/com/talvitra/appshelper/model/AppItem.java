package com.talvitra.appshelper.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/**
 * Holds one installed app. The strings start empty, but icon and applicationInfo start null and
 * must be set before the adapter draws the item.
 */
public class AppItem {
	private String appName= "";
	private String packageName= "";
	private Drawable icon;
	private String label = "";
	private ApplicationInfo applicationInfo = null;
	
	public String getPackageName() {
		return packageName;
	}
	public void setApplicationInfo(ApplicationInfo applicationInfo) {
		this.applicationInfo = applicationInfo;
	}
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public ApplicationInfo getApplicationInfo() {
		return applicationInfo;
	}
	
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getAppName() {
		return appName;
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
