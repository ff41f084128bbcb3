/*
 * Handles a choice in WhiteAppFragment's mode dialog by starting WhiteAppApplyTask on the given
 * packages and then closing the dialog.
 */
package com.talvitra.appshelper;

import android.content.DialogInterface;
import android.util.Log;

import java.util.List;

class WhiteAppModeDialogListener implements DialogInterface.OnClickListener {
	final WhiteAppFragment fragment;
	private final String[] options;
	private final List packages;

	WhiteAppModeDialogListener(WhiteAppFragment fragment, String[] options, List packages){
		this.fragment = fragment;
		this.options = options;
		this.packages = packages;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int mode = 0;
		Log.v("tag", "" + options[which]);
		// Option 0 gives mode 1 and option 1 gives mode 0; any other index falls back to mode 0.
		switch (which) {
			case 0:
				mode = 1;
				break;
			case 1:
				mode = 0;
				break;
			default:
				break;
		}
		new WhiteAppApplyTask(fragment, mode, packages).execute(0);
		dialog.dismiss();
	}
}
