/*
 * Delivers a completed task's exception, not its result. Under the lock from ڰ2Js(owner), if
 * βQۘۯºۻ(owner) is non-null, it calls onFailure with getException() passed through
 * u4932Pz_2.t0۬ڲڲC.
 */
package app.tasks;

import com.google.android.gms.common.internal.u4932Pz_2;
import com.google.android.gms.tasks.u3b2Qu6d8u6efubau6fb_2;

public final class ResultNotifier implements Runnable {
    public final Task completedTask;
    public final u3b2Qu6d8u6efubau6fb_2 owner;

    public ResultNotifier(u3b2Qu6d8u6efubau6fb_2 owner, Task completedTask) {
        this.owner = owner;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        synchronized (u3b2Qu6d8u6efubau6fb_2.ڰ2Js(owner)) {
            if (u3b2Qu6d8u6efubau6fb_2.βQۘۯºۻ(owner) != null) {
                u3b2Qu6d8u6efubau6fb_2.βQۘۯºۻ(owner).onFailure(u4932Pz_2.t0۬ڲڲC(completedTask.getException()));
            }
        }
    }
}
