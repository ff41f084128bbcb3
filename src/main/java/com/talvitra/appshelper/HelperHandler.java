/*
 * Lets background work update HelperFragment on the thread that created this handler. Message 0
 * rebuilds the menu items and refreshes the list adapter, message 1 shows a short toast, and other
 * codes are ignored.
 */
package com.talvitra.appshelper;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class HelperHandler extends Handler {
	final HelperFragment fragment;
	
	HelperHandler(HelperFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.buildMenuItems();
			// buildMenuItems runs first so that notifyDataSetChanged redraws the new items.
			fragment.adapter.notifyDataSetChanged();
			break;
		case 1:
			Toast.makeText(fragment.getActivity(), "白名单功能成功开启", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
