/*
 * Single-method callback that receives an Exception from a failed operation.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
