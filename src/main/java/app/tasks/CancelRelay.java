/*
 * Forwards a cancellation to a TaskCompletionSource by calling xۻTۭ on its backing task, which is
 * the same call TaskFactory.forCanceled makes.
 */
package app.tasks;

public final class CancelRelay implements OnCanceledListener {
    public final TaskCompletionSource source;

    public CancelRelay(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void onCanceled() {
        TaskCompletionSource.getImpl(this.source).xۻTۭ();
    }
}
