// Stand-in for the support library's cancelled-operation exception under its shrunk name, which
// no registry serves.
package android.support.v4.b;

public class d extends RuntimeException
{
	public d()
	{
		super("The operation has been canceled.");
	}
}
