/*
 * Forwards runnables to a delegate executor, and reports the failure before rethrowing when the
 * delegate throws a RuntimeException. If the token is cancelled at that point, the fallback runs
 * instead of failing the completion source.
 */
package mlkit.tasks;

import app.tasks.CancellationToken;
import tasks.Fallback;
import app.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class ErrorReportingExecutor implements Executor {
    public final Executor delegate;
    public final CancellationToken token;
    public final Fallback fallback;
    public final TaskCompletionSource completionSource;

    public ErrorReportingExecutor(Executor executor, CancellationToken token, Fallback fallback, TaskCompletionSource completionSource) {
        this.delegate = executor;
        this.token = token;
        this.fallback = fallback;
        this.completionSource = completionSource;
    }

    public final void execute(Runnable executable) {
        Executor executor = this.delegate;
        CancellationToken cancellationToken = this.token;
        Fallback callback = this.fallback;
        TaskCompletionSource source = this.completionSource;
        try {
            executor.execute(executable);
        } catch (RuntimeException exception) {
            if (cancellationToken.isCancelled()) {
                callback.run();
            } else {
                source.trySetException(exception);
            }
            // The exception is rethrown in both branches, so the caller of execute still sees it
            // after it has been reported.
            throw exception;
        }
    }
}
