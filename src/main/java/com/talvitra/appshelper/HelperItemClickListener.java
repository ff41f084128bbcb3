/*
 * Maps taps on the HelperFragment menu list to actions by row position, so the order of items the
 * fragment builds must match these cases.
 */
package com.talvitra.appshelper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class HelperItemClickListener implements AdapterView.OnItemClickListener {
	final HelperFragment fragment;
	
	HelperItemClickListener(HelperFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) {
		Intent intent = null;
		// Row 0 opens the root dialog, 1 opens a web guide page in a viewer, 2 turns the allowlist
		// on, 3 opens the guide activity, and 4 passes encodedGroupKey to joinQqGroup. Any other
		// position does nothing.
		switch (position) {
		case 0:
			fragment.showRootDialog();
			break;
		case 1:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse("http://www.helpsite.example/guide/index.html"));
			fragment.startActivity(intent);
			break;
		case 2:
			HelperFragment.setAllowlistStarted(fragment.getActivity(), true);
			// Message 1 makes HelperHandler show the confirmation toast.
			fragment.handler.sendEmptyMessage(1);
			break;
		case 3:
			intent = new Intent(fragment.getActivity(), UserGuideActivity.class);
			fragment.getActivity().startActivity(intent);
			break;
		case 4:
			fragment.joinQqGroup(fragment.encodedGroupKey);
			break;
		default:
			break;
		}
	}
}
