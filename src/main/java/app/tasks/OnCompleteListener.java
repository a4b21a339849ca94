/*
 * Single-method callback that receives a finished Task typed by its result.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
