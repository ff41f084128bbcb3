package android.support.v4.b;

import android.os.Build;

public final class a
{
    private boolean a;
    private b b;
    private Object c_3;
    private boolean d;

    public boolean a()
    {
        synchronized (this)
        {
            return a;
        }
    }

    public void b()
    {
        if (a())
            throw new d();
    }

    /**
     * Runs at most once: the first call sets both flags under the lock, later calls return at
     * once. Callbacks run outside the lock, and the finally block clears d and wakes waiters even
     * if a callback throws.
     */
    public void c()
    {
        b listener;
        Object obj;
        synchronized (this)
        {
            if (a)
                return;
            a = true;
            d = true;
            listener = b;
            obj = c_3;
        }
        try
        {
            if (listener != null)
                listener.a();
            if (obj != null)
                c.a(obj);
        }
        finally
        {
            synchronized (this)
            {
                d = false;
                notifyAll();
            }
        }
    }

    public Object d()
    {
        synchronized (this)
        {
            // Below SDK 16 this always returns null and never creates c_3.
            if (Build.VERSION.SDK_INT < 16)
                return null;
            if (c_3 == null)
            {
                c_3 = c.a();
                if (a)
                    c.a(c_3);
            }
            return c_3;
        }
    }
}
