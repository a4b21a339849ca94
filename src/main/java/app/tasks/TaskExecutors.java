/*
 * Exposes one shared HandlerExecutor as the main-thread executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new HandlerExecutor();

    static {
        new DirectExecutor();
    }
}
