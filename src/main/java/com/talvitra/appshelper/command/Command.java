/*
 * Pipes command lines into the stdin of one su process, adds exit, and treats exit status 0 as
 * success. The root check sends no lines, so only whether su itself runs and exits cleanly counts.
 */
package com.talvitra.appshelper.command;

import android.util.Log;

import java.io.DataOutputStream;
import java.util.List;

/**
 * Runs shell commands as root through su. Subclasses give the command lines.
 */
public abstract class Command {

	private static final String TAG = Command.class.getSimpleName();

	/**
	 * Elements must be Strings: any other type throws at the cast in runAsRoot, and the catch
	 * turns that into false.
	 */
	protected abstract List getCommands();

	/**
	 * True when a su shell starts and exits with status 0, false when su refuses or can't be
	 * started.
	 */
	public static boolean checkRootAccess() {
		return runAsRoot(null);
	}

	/**
	 * Runs every line of getCommands() in one su shell and waits for it. A null list runs none.
	 */
	public boolean run() {
		return runAsRoot(getCommands());
	}

	private static boolean runAsRoot(List commands) {
		try {
			Process process = Runtime.getRuntime().exec("su");
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			if (commands != null) {
				for (int i = 0; i < commands.size(); i++) {
					// writeBytes keeps only the low byte of each char, and the newline ends each
					// command for the shell.
					os.writeBytes((String) commands.get(i) + "\n");
				}
			}
			os.writeBytes("exit\n");
			os.flush();
			os.close();
			// Blocks until the shell exits. Any exception, including an interrupt during the wait,
			// ends in the catch and gives false.
			return process.waitFor() == 0;
		} catch (Exception e) {
			Log.d(TAG, "su failed = " + e.toString());
			return false;
		}
	}
}
