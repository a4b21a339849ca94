/*
 * Holds a process-wide manager singleton and an optional shared handler thread, both created
 * lazily under one lock. getInstance picks the looper only on first creation: the
 * "GoogleApiHandler" thread's looper when useHandlerThread is set, otherwise the context's main
 * looper. Changing the flag later does not affect an instance that already exists. Subclasses
 * supply binding and unbinding, keyed by ConnectionKey.
 */
package gms.support.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static int flags = 4225;
    public static HandlerThread handlerThread;
    public static com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 instance;

    public static boolean useHandlerThread;

    public static final Object lock = new Object();

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                Looper looper = ConnectionManager.useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper();
                // The application context is stored rather than the caller's, so the long-lived
                // singleton does not keep a shorter-lived context alive.
                instance = new com.google.android.gms.common.internal.tu3b2u6e1u6ee_2(context.getApplicationContext(), looper);
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            }

            // The second argument is the thread priority. start must run before getLooper is used,
            // which getInstance relies on.
            handlerThread = new HandlerThread("GoogleApiHandler", 9);
            handlerThread.start();
            return handlerThread;
        }
    }

    public abstract boolean bindService(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str, Executor executor);

    public final void bindServiceFromKey(String str, String str2, int i, ServiceConnection serviceConnection, String str3, boolean z) {
        unbindService(new ConnectionKey(str, str2, i, z), serviceConnection, str3);
    }

    public static int getFlags() {
        return flags;
    }

    public abstract void unbindService(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str);
}
