/*
 * Builds already-settled tasks. Each call creates a new task and calls either ڮZZ3 with the
 * exception, as setException does, or xۻTۭ, as CancelRelay does.
 */
package app.tasks;

import com.google.android.gms.tasks.mu6eegu6fa3_2;

/**
 * Task factory helpers.
 */
public final class TaskFactory {
    public static <TResult> Task<TResult> forException(Exception exception) {
        mu6eegu6fa3_2<TResult> taskImpl = new mu6eegu6fa3_2<>();
        taskImpl.ڮZZ3(exception);
        return taskImpl;
    }

    public static <TResult> Task<TResult> forCanceled() {
        mu6eegu6fa3_2<TResult> taskImpl = new mu6eegu6fa3_2<>();
        taskImpl.xۻTۭ();
        return taskImpl;
    }
}
