/*
 * Handles the confirm button of a HelperFragment dialog: it passes the checkbox state to
 * setNotRemindAgain and then dismisses the dialog, with no other action.
 */
package com.talvitra.appshelper;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class HelperConfirmListener implements View.OnClickListener {
	final HelperFragment fragment;
	private final CheckBox checkBox;
	private final AlertDialog dialog;
	
	HelperConfirmListener(HelperFragment fragment, CheckBox checkBox, AlertDialog dialog){
		this.fragment = fragment;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		fragment.setNotRemindAgain(checkBox.isChecked());
		dialog.dismiss();
	}
}
