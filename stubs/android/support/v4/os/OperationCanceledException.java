// Stand-in for the support library's cancelled-operation exception, which no registry serves as
// a jar.
package android.support.v4.os;

/**
 * Only the no-argument constructor exists here; the support library also offers one taking a
 * message.
 */
public class OperationCanceledException extends RuntimeException
{
	public OperationCanceledException()
	{
		super("The operation has been canceled.");
	}
}
