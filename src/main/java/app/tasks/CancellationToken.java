/*
 * Declares the cancellation token contract: listener registration plus a cancellation-requested
 * query.
 */
package app.tasks;

public abstract class CancellationToken {
    public abstract CancellationToken addOnCanceledListener(OnCanceledListener onCanceledListener);

    public abstract boolean isCancellationRequested();
}
