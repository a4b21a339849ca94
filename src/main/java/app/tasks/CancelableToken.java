/*
 * Backs a cancellation token with a Void task. cancel calls ڭ۟εY(null) on that task, and
 * cancellation counts as requested once the task is complete. Each listener is wrapped in a
 * CancelOnSuccessListener and registered with the main-thread executor.
 */
package app.tasks;

import com.google.android.gms.tasks.mu6eegu6fa3_2;

public final class CancelableToken extends CancellationToken {
    public final mu6eegu6fa3_2<Void> source = new mu6eegu6fa3_2<>();

    public final void cancel() {
        this.source.ڭ۟εY(null);
    }

    @Override
    public final boolean isCancellationRequested() {
        return this.source.isComplete();
    }

    @Override
    public final CancellationToken addOnCanceledListener(OnCanceledListener onCanceledListener) {
        this.source.ۺeX۠۬β(TaskExecutors.MAIN_THREAD, new CancelOnSuccessListener(this, onCanceledListener));
        return this;
    }
}
