// Stand-in for the support library's cancel listener under its shrunk name, which no registry serves.
package android.support.v4.b;

public interface b
{
	void a();
}
