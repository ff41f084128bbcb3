/*
 * Checks root access off the main thread with Command.checkRootAccess. Back on the main thread, it
 * stores the result as the app's root mode, shows a toast when access is denied, and posts message
 * 0 so HelperFragment rebuilds its menu.
 */
package com.talvitra.appshelper;

import android.os.AsyncTask;
import android.widget.Toast;

import com.talvitra.appshelper.command.Command;

class HelperRootCheckTask extends AsyncTask<Integer, String, Boolean>{
	final HelperFragment fragment;
	
	HelperRootCheckTask(HelperFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	protected Boolean doInBackground(Integer... params) {
		return Command.checkRootAccess();
	}
	
	@Override
	protected void onPostExecute(Boolean rootGranted) {
		fragment.app.setRootMode(rootGranted);
		if (!rootGranted) {
			Toast.makeText(fragment.getActivity(), "无法获取ROOT权限，如果您的设备已经ROOT，请到权限管理器授权给本应用ROOT权限", Toast.LENGTH_SHORT).show();
		}
		// Message 0 is sent for both outcomes, so the menu reflects the new root mode either way.
		fragment.handler.sendEmptyMessage(0);
		super.onPostExecute(rootGranted);
	}
}
