package com.talvitra.appshelper.command;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PackageCommand extends Command {

	private static final String TAG = PackageCommand.class.getSimpleName();

	private List commands;

	// action 0 enables the packages, 1 disables them
	public PackageCommand(int action, List packages) {
		// Any other action leaves commands null.
		switch (action) {
		case 0:
			commands = buildCommands("pm enable ", packages);
			break;

		case 1:
			commands = buildCommands("pm disable ", packages);
			break;

		default:
			break;
		}
	}

	/**
	 * Prefixes each package name, e.g. "pm disable " plus "com.example.app" gives "pm disable
	 * com.example.app". A null or empty list returns null, not an empty list.
	 */
	private List buildCommands(String prefix, List packageName) {
		if (packageName != null && packageName.size() >0) {
			List<String> new_list = new ArrayList();
			for (int i = 0; i < packageName.size(); i++) {
				Log.d(TAG, "packagelist " + i + " = " + (String)packageName.get(i));
			}
			for (int i = 0; i < packageName.size(); i++) {
				new_list.add(prefix + (String) packageName.get(i));
			}
			for (int i = 0; i < new_list.size(); i++) {
				Log.d(TAG, "comand " + i + " = " + (String)new_list.get(i));
			}
			return new_list;
		} else {
			return null;
		}
	}

	@Override
	protected List getCommands() {

		return commands;
	}

}
