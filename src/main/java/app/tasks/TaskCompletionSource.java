/*
 * Lets producer code settle a Task it owns. getTask always hands out the same backing instance,
 * and the set and trySet methods forward to it. The token constructor registers a CancelRelay, so
 * cancelling the token calls xۻTۭ on this source's task.
 */
package app.tasks;

import com.google.android.gms.tasks.mu6eegu6fa3_2;

public class TaskCompletionSource<TResult> {
    public final mu6eegu6fa3_2<TResult> taskImpl = new mu6eegu6fa3_2<>();

    public TaskCompletionSource(CancellationToken cancellationToken) {
        // A null token throws NullPointerException here.
        cancellationToken.addOnCanceledListener(new CancelRelay(this));
    }

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return this.taskImpl;
    }

    public void setResult(TResult result) {
        this.taskImpl.$Lz(result);
    }

    public boolean trySetResult(TResult result) {
        return this.taskImpl.ڭ۟εY(result);
    }

    public void setException(Exception exception) {
        this.taskImpl.ڮZZ3(exception);
    }

    public boolean trySetException(Exception exception) {
        return this.taskImpl.eڮۘ(exception);
    }

    // Gives the cancel relay access to the backing task.
    public static mu6eegu6fa3_2 getImpl(TaskCompletionSource source) {
        return source.taskImpl;
    }
}
