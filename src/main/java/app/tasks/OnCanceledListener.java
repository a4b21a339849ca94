/*
 * Single-method callback signalling cancellation, used by CancelOnSuccessListener and CancelRelay.
 */
package app.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
