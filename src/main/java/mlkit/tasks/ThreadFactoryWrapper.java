/*
 * Delegates thread creation but wraps each runnable, so every new thread gets its own deque
 * through SequentialExecutor.runOnNewQueue before the runnable runs.
 */
package mlkit.tasks;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(() -> SequentialExecutor.runOnNewQueue(runnable));
    }
}
