package com.talvitra.appshelper;

import com.talvitra.appshelper.model.AppItem;

import java.util.Comparator;

class AppNameComparator implements Comparator
{
	final App app;

	/**
	 * Plain String order on getPinyinName, which App fills with the pinyin of the label. Case
	 * matters.
	 */
	public int compareByName(AppItem itemA, AppItem itemB)
	{
		return itemA.getPinyinName().compareTo(itemB.getPinyinName());
	}

	public int compare(Object itemA, Object itemB)
	{
		return compareByName((AppItem) itemA, (AppItem) itemB);
	}

	AppNameComparator(App app)
	{
		this.app = app;
	}
}
