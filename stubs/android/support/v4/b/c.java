// Stand-in for the support library's bridge to android.os.CancellationSignal under its shrunk
// name, which no registry serves.
package android.support.v4.b;

import android.os.CancellationSignal;

final class c
{
	static Object a()
	{
		return new CancellationSignal();
	}

	static void a(Object signal)
	{
		((CancellationSignal) signal).cancel();
	}
}
