/*
 * Turns a list of package names into shell command lines of the form "pm enable <name>" or "pm
 * disable <name>" and gives them to the Command base class through getCommands. For example,
 * action 1 with ["a.b"] yields ["pm disable a.b"]. The lines are built once in the constructor and
 * logged.
 */
package com.talvitra.appshelper.command;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PackageCommand extends Command {

	private static final String TAG = PackageCommand.class.getSimpleName();

	private List commands;

	// action 0 enables the packages, 1 disables them
	public PackageCommand(int action, List packages) {
		switch (action) {
		case 0:
			commands = buildCommands("pm enable ", packages);
			break;

		case 1:
			commands = buildCommands("pm disable ", packages);
			break;

		// Any other action value leaves commands null.
		default:
			break;
		}
	}

	private List buildCommands(String prefix, List packageNames) {
		// A null or empty package list returns null, not an empty list.
		if (packageNames != null && packageNames.size() >0) {
			List<String> commandLines = new ArrayList();
			for (int i = 0; i < packageNames.size(); i++) {
				Log.d(TAG, "packagelist " + i + " = " + packageNames.get(i));
			}
			for (int i = 0; i < packageNames.size(); i++) {
				commandLines.add(prefix + packageNames.get(i));
			}
			for (int i = 0; i < commandLines.size(); i++) {
				Log.d(TAG, "comand " + i + " = " + commandLines.get(i));
			}
			return commandLines;
		} else {
			return null;
		}
	}

	@Override
	protected List getCommands() {

		return commands;
	}

}
