// Stand-in for the support library's v13 FragmentPagerAdapter, which no registry serves: a pager
// adapter whose pages are android.app.Fragments, kept in the FragmentManager under a tag for each
// position, added the first time, reattached after and detached when the pager drops them.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter
{
	private final FragmentManager fragmentManager;
	private FragmentTransaction transaction;

	public FragmentPagerAdapter(FragmentManager fm)
	{
		fragmentManager = fm;
	}

	public abstract Fragment getItem(int position);

	private FragmentTransaction transaction()
	{
		if (transaction == null)
		{
			transaction = fragmentManager.beginTransaction();
		}
		return transaction;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// Tags are "pager:" plus the container id and the position, not the library's
		// "android:switcher:" with getItemId(position). This stub also never sets menu visibility
		// or user-visible hints, as the library does.
		String tag = "pager:" + container.getId() + ":" + position;
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null)
		{
			transaction().attach(fragment);
		}
		else
		{
			fragment = getItem(position);
			transaction().add(container.getId(), fragment, tag);
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		transaction().detach((Fragment) object);
	}

	@Override
	public void finishUpdate(ViewGroup container)
	{
		if (transaction != null)
		{
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return ((Fragment) object).getView() == view;
	}
}
