/*
 * Runs a runnable while a ThreadScope claims the ThreadHolder for the current thread, and closes
 * the scope whether the run returns or throws. If closing fails after the runnable threw, the
 * original throwable is the one rethrown.
 */
package mlkit.tasks;

public final class ScopedRunnable implements Runnable {
    public final ThreadHolder holder;
    public final Runnable runnable;

    public ScopedRunnable(ThreadHolder threadHolder, Runnable runnable) {
        this.holder = threadHolder;
        this.runnable = runnable;
    }

    public final void run() {
        ThreadHolder threadHolder = this.holder;
        Runnable runnable = this.runnable;
        // Constructing the scope claims the holder before the runnable starts.
        ThreadScope threadScope = new ThreadScope(threadHolder, null);
        try {
            runnable.run();
        } catch (Throwable th) {
            try {
                threadScope.close();
            } catch (Throwable closeError) {
                // Attach the close failure to the original error, looked up reflectively
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                } catch (Exception e) {
                }
            }
            throw th;
        }
        threadScope.close();
    }
}
