// Stand-in for the support library's cancel listener, which no registry serves as a jar.
package android.support.v4.os;

public interface OnCancelListener
{
	void onCancel();
}
