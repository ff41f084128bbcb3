/*
 * Unchecks each checked row of WhiteAppFragment's list, lowers selectedCount by one for every row
 * it unchecks, then redraws.
 */
package com.talvitra.appshelper;

import android.view.View;

class WhiteDeselectAllListener implements View.OnClickListener
{
	final WhiteAppFragment fragment;

	WhiteDeselectAllListener(WhiteAppFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		for (int i = 0; i < this.fragment.apps.size(); i++)
		{
			if (this.fragment.appAdapter.getCheckedItems().get(i))
			{
				this.fragment.appAdapter.getCheckedItems().put(i, false);
				this.fragment.selectedCount -= 1;
			}
		}
		this.fragment.refreshList();
	}
}
