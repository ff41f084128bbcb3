/*
 * Flips the check on each row of WhiteAppFragment's list, changes selectedCount by one for every
 * flip, then redraws.
 */
package com.talvitra.appshelper;

import android.view.View;

class WhiteInvertSelectionListener implements View.OnClickListener
{
	final WhiteAppFragment fragment;

	WhiteInvertSelectionListener(WhiteAppFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		// Example: 5 rows with 2 checked end with 3 checked, and the count goes from 2, minus 2,
		// plus 3, to 3.
		for (int i = 0; i < this.fragment.apps.size(); i++)
		{
			if (this.fragment.appAdapter.getCheckedItems().get(i))
			{
				this.fragment.appAdapter.getCheckedItems().put(i, false);
				this.fragment.selectedCount -= 1;
			} else
			{
				this.fragment.appAdapter.getCheckedItems().put(i, true);
				this.fragment.selectedCount += 1;
			}
		}

		this.fragment.refreshList();
	}
}
