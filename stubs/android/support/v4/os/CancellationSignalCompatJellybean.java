// Stand-in for the support library's bridge to android.os.CancellationSignal, which no registry
// serves as a jar.
package android.support.v4.os;

final class CancellationSignalCompatJellybean
{
	static Object create()
	{
		return new android.os.CancellationSignal();
	}

	static void cancel(Object signal)
	{
		((android.os.CancellationSignal) signal).cancel();
	}
}
