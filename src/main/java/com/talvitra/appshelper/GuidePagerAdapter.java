/*
 * Supplies the pages of the first-run guide pager, one page per drawable in guideImages. Each page
 * is built from the user_guide_item layout with its image, a caption chosen by position, and a
 * start button that is visible only on the last page. The pager calls instantiateItem to build and
 * attach a page and destroyItem to remove it. The start button's click goes to
 * GuideStartClickListener, which reaches the owning activity through this adapter's activity
 * field.
 */
package com.talvitra.appshelper;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GuidePagerAdapter extends PagerAdapter {
	/**
	 * The array order sets the page order, and getCount reads its length. Captions are set only
	 * for positions 0 to 2, so a page at position 3 or later keeps the layout's own text.
	 */
	int[] guideImages = { 
			R.drawable.user_guide_1, 
			R.drawable.user_guide_2, 
			R.drawable.user_guide_3
		};
	final UserGuideActivity activity;
	
	GuidePagerAdapter(UserGuideActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return guideImages.length;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = activity.getLayoutInflater().inflate(R.layout.user_guide_item, null);
		ImageView image = (ImageView) view.findViewById(R.id.imageId);
		Button button = (Button) view.findViewById(R.id.button);
		TextView textView = (TextView) view.findViewById(R.id.textView);
		image.setImageResource(guideImages[position]);
		
		// With three images, getCount() - 1 is 2, so only the third page shows the button. The
		// other pages use GONE, so the button takes no space there.
		if(position == getCount() - 1){
			button.setVisibility(View.VISIBLE);
		}else{
			button.setVisibility(View.GONE);
		}
		
		if(position == 0){
			textView.setText(R.string.user_guide_1);
		}else if(position == 1){
			textView.setText(R.string.user_guide_2);
		}else if(position == 2){
			textView.setText(R.string.user_guide_3);
		}
		
		button.setOnClickListener(new GuideStartClickListener(this));
		
		((ViewPager) container).addView(view, 0);
		// The inflated view itself is the page key, which is why isViewFromObject can compare by
		// identity and destroyItem can remove it directly.
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
