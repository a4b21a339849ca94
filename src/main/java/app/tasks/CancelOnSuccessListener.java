/*
 * Turns a success callback into a cancellation callback: onSuccess ignores whatever value arrives
 * and calls the stored listener's onCanceled.
 */
package app.tasks;

public final class CancelOnSuccessListener implements OnSuccessListener {
    public final OnCanceledListener listener;

    public CancelOnSuccessListener(CancelableToken token, OnCanceledListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.listener.onCanceled();
    }
}
