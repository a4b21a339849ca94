/*
 * Same shape as OnCompleteListener but a separate type, so the two are not interchangeable.
 */
package app.tasks;

public interface TaskListener<TResult> {
    void onComplete(Task<TResult> task);
}
