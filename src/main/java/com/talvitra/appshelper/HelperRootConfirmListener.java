/*
 * Handles the confirm button of HelperFragment's root dialog: it starts a HelperRootCheckTask,
 * saves the checkbox as the not-remind-again choice, and dismisses the dialog.
 */
package com.talvitra.appshelper;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class HelperRootConfirmListener implements View.OnClickListener {
	final HelperFragment fragment;
	private final CheckBox checkBox;
	private final AlertDialog dialog;
	
	HelperRootConfirmListener(HelperFragment fragment, CheckBox checkBox, AlertDialog dialog){
		this.fragment = fragment;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// execute returns at once, and the result arrives later through onPostExecute, after the
		// dialog has closed.
		new HelperRootCheckTask(fragment).execute(0);
		
		fragment.setNotRemindAgain(checkBox.isChecked());
		dialog.dismiss();
	}
}
