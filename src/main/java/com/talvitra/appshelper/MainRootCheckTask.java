/*
 * Checks root access on a background thread. Back on the main thread, it stores the result as the
 * app's root mode and shows a toast when root is not granted. Unlike HelperRootCheckTask, it posts
 * no refresh message afterwards.
 */
package com.talvitra.appshelper;

import android.os.AsyncTask;
import android.widget.Toast;

import com.talvitra.appshelper.command.Command;

class MainRootCheckTask extends AsyncTask<Integer, String, Boolean>{
	final MainActivity activity;
	
	MainRootCheckTask(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(Integer... params) {
		return Command.checkRootAccess();
	}
	
	@Override
	protected void onPostExecute(Boolean rootGranted) {
		activity.app.setRootMode(rootGranted);
		if (!rootGranted) {
			Toast.makeText(activity.getApplicationContext(), "无法获取ROOT权限，如果您的设备已经ROOT，请到权限管理器授权给本应用ROOT权限", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(rootGranted);
	}
}
