/*
 * Pairs an executor with a runnable. The Marker argument is accepted but not stored.
 */
package mlkit.tasks;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Executor executor, Runnable runnable, Marker marker) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
