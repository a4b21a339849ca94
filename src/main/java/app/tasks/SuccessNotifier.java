/*
 * Under the lock from ڰ2Js(owner), passes the completed task's getResult() value to onSuccess on
 * βQۘۯºۻ(owner), and does nothing when that is null.
 */
package app.tasks;

import com.google.android.gms.tasks.u6b02Js_2;

public final class SuccessNotifier implements Runnable {
    public final Task completedTask;
    public final u6b02Js_2 owner;

    public SuccessNotifier(u6b02Js_2 owner, Task completedTask) {
        this.owner = owner;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        synchronized (u6b02Js_2.ڰ2Js(owner)) {
            if (u6b02Js_2.βQۘۯºۻ(owner) != null) {
                u6b02Js_2.βQۘۯºۻ(owner).onSuccess(completedTask.getResult());
            }
        }
    }
}
