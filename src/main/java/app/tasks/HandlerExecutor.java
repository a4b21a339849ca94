/*
 * Posts each runnable to a zza handler on the main looper, so execute returns at once and the work
 * runs on the main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler = new zza(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
