/*
 * Handles the confirm button of a MainActivity dialog: it stores the checkbox state through
 * setNotRemindAgain and closes the dialog, with no other action.
 */
package com.talvitra.appshelper;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class MainConfirmListener implements View.OnClickListener {
	final MainActivity activity;
	private final CheckBox checkBox;
	private final AlertDialog dialog;
	
	MainConfirmListener(MainActivity activity, CheckBox checkBox, AlertDialog dialog){
		this.activity = activity;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.setNotRemindAgain(checkBox.isChecked());
		dialog.dismiss();
	}
}
