/*
 * Single-method callback that receives a result value of type TResult.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
