/*
 * When run, locks on ڰ2Js(owner) and, if βQۘۯºۻ(owner) is non-null, passes the completed task to
 * its onComplete.
 */
package app.tasks;

import com.google.android.gms.tasks.u3b4u6e15Bu6ef_2;

public final class CompleteNotifier implements Runnable {
    public final Task completedTask;
    public final u3b4u6e15Bu6ef_2 owner;

    public CompleteNotifier(u3b4u6e15Bu6ef_2 owner, Task completedTask) {
        this.owner = owner;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        synchronized (u3b4u6e15Bu6ef_2.ڰ2Js(owner)) {
            // The callback runs while the lock is still held, and a null value means nothing is
            // delivered.
            if (u3b4u6e15Bu6ef_2.βQۘۯºۻ(owner) != null) {
                u3b4u6e15Bu6ef_2.βQۘۯºۻ(owner).onComplete(completedTask);
            }
        }
    }
}
