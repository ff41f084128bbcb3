/*
 * Keeps a one-way cancel flag and, from Jelly Bean on, a lazily made android.os.CancellationSignal
 * that follows it. Every field is read and written under the instance lock. cancel copies the
 * listener and the platform object under that lock, then calls them outside it.
 * getCancellationSignalObject cancels a platform signal that is made after cancel, so the platform
 * signal matches the flag whichever of the two is called first.
 */
package android.support.v4.os;

import android.os.Build;

public final class CancellationSignal
{
    private boolean canceled;
    private OnCancelListener onCancelListener;
    private Object cancellationSignalObject;
    private boolean cancelInProgress;

    public boolean isCanceled()
    {
        synchronized (this)
        {
            return canceled;
        }
    }

    public void throwIfCanceled()
    {
        // Reads the flag through isCanceled, so the read holds the lock and sees a cancel made on
        // another thread.
        if (isCanceled())
            throw new OperationCanceledException();
    }

    /**
     * Runs at most once: the first call sets both flags under the lock, later calls return at
     * once. Callbacks run outside the lock, and the finally block clears cancelInProgress and
     * wakes waiters even if a callback throws.
     */
    public void cancel()
    {
        OnCancelListener listener;
        Object obj;
        synchronized (this)
        {
            if (canceled)
                return;
            canceled = true;
            // Set together with canceled, so a second caller returns at the check above while the
            // first one is still running the callbacks.
            cancelInProgress = true;
            listener = onCancelListener;
            obj = cancellationSignalObject;
        }
        try
        {
            if (listener != null)
                listener.onCancel();
            if (obj != null)
                CancellationSignalCompatJellybean.cancel(obj);
        }
        finally
        {
            synchronized (this)
            {
                cancelInProgress = false;
                notifyAll();
            }
        }
    }

    public Object getCancellationSignalObject()
    {
        synchronized (this)
        {
            // Below Jelly Bean this always returns null and never creates the platform signal.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                return null;
            if (cancellationSignalObject == null)
            {
                cancellationSignalObject = CancellationSignalCompatJellybean.create();
                // Covers a cancel that came before the platform object existed: at that time
                // cancel read a null object and skipped it.
                if (canceled)
                    CancellationSignalCompatJellybean.cancel(cancellationSignalObject);
            }
            return cancellationSignalObject;
        }
    }
}
