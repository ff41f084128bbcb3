/*
 * Handles the confirm button of MainActivity's root dialog: it starts MainRootCheckTask, records
 * the checkbox as the not-remind-again choice, and dismisses the dialog without waiting for the
 * check.
 */
package com.talvitra.appshelper;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class MainRootConfirmListener implements View.OnClickListener {
	final MainActivity activity;
	private final CheckBox checkBox;
	private final AlertDialog dialog;
	
	MainRootConfirmListener(MainActivity activity, CheckBox checkBox, AlertDialog dialog){
		this.activity = activity;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		new MainRootCheckTask(activity).execute(0);
		
		activity.setNotRemindAgain(checkBox.isChecked());
		dialog.dismiss();
	}
}
