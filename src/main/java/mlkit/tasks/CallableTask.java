/*
 * Runs a Callable and delivers its outcome into a TaskCompletionSource. An MlKitException is
 * passed through unchanged, while any other Exception is wrapped in an MlKitException with code 13
 * and the original as its cause.
 */
package mlkit.tasks;

import app.tasks.TaskCompletionSource;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource completionSource;

    public CallableTask(Callable callable, TaskCompletionSource tcs) {
        this.callable = callable;
        this.completionSource = tcs;
    }

    public final void run() {
        Callable call = this.callable;
        TaskCompletionSource tcs = this.completionSource;
        Object result;
        try {
            // Only Exception subclasses are caught, so an Error thrown here leaves run without
            // completing the source.
            result = call.call();
        } catch (MlKitException e) {
            tcs.trySetException(e);
            return;
        } catch (Exception e) {
            tcs.trySetException(new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e));
            return;
        }
        tcs.setResult(result);
    }
}
