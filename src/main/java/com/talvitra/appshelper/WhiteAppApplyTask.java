/*
 * Runs a PackageCommand with the given mode and packages for WhiteAppFragment on a background
 * thread. onPreExecute shows a progress dialog that is kept in the fragment, and doInBackground
 * runs the command. onPostExecute refreshes all fragments and dismisses the dialog if it is still
 * showing.
 */
package com.talvitra.appshelper;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.talvitra.appshelper.command.PackageCommand;

import java.util.List;

class WhiteAppApplyTask extends AsyncTask<Integer, String, String>{
	int mode = 0;
	List packages;
	final WhiteAppFragment fragment;
	
	public WhiteAppApplyTask(WhiteAppFragment fragment, int mode, List packages){
		this.fragment = fragment;
		this.mode = mode;
		this.packages = packages;
	}
	
	@Override
	protected String doInBackground(Integer... params) {
		PackageCommand command = new PackageCommand(mode, packages);
		command.run();
		return null;
	}
	
	@Override
	protected void onPostExecute(String result) {
		fragment.mainActivity.refreshFragments();
		// The dialog is cancelable, so the user may already have closed it.
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {
		// The two flags make the dialog indeterminate and initially not cancelable.
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "", true, false);
		fragment.progressDialog.setCancelable(true);
		super.onPreExecute();
	}
}
