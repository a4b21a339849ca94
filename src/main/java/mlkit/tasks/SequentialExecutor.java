/*
 * Thread pool sized to the available processors, in which each worker thread owns a ThreadLocal
 * deque. Workers come from ThreadFactoryWrapper, which installs a fresh deque through
 * runOnNewQueue before the worker body runs. execute runs work inline through runSerially when the
 * caller's deque exists and holds at most one entry, and hands everything else to the pool.
 */
package mlkit.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.u6adu6dfu3b5Y_2;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SequentialExecutor extends u6adu6dfu3b5Y_2 {
    public final ThreadPoolExecutor pool;
    public static final ThreadLocal runningQueue = new ThreadLocal();

    public SequentialExecutor() {
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        this.pool = new ThreadPoolExecutor(
                availableProcessors,
                availableProcessors,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                new ThreadFactoryWrapper(threadFactory)
        );
        // Core threads also time out after 60 idle seconds, so an idle pool can shrink to zero
        // threads.
        this.pool.allowCoreThreadTimeOut(true);
    }

    public final ExecutorService βQۘۯºۻ() {
        return this.pool;
    }

    public final Object δۡ5Bۯ() {
        return this.pool;
    }

    public final void execute(Runnable runnable) {
        Deque deque = (Deque) runningQueue.get();
        // Trace: a pool thread that is running one task has a deque of size 1 and stays inline.
        // runSerially adds the new runnable, the size becomes 2, so it is not drained there and
        // instead runs after the current task in the outer drain loop. Any thread without a deque
        // goes to the pool.
        if (deque == null || deque.size() > 1) {
            // The lambda reads the deque of the pool thread that runs it, not the caller's deque.
            this.pool.execute(() -> runSerially((Deque) runningQueue.get(), runnable));
        } else {
            runSerially(deque, runnable);
        }
    }

    public static void runSerially(Deque deque, Runnable runnable) {
        Preconditions.checkNotNull(deque);
        deque.add(runnable);
        // Only the call that finds itself the sole entry drains the deque. Runnables added during
        // the drain run in FIFO order afterwards instead of recursing.
        if (deque.size() <= 1) {
            while (runnable != null) {
                runnable.run();
                deque.removeFirst();
                runnable = (Runnable) deque.peekFirst();
            }
        }
    }

    public static void runOnNewQueue(Runnable runnable) {
        runningQueue.set(new ArrayDeque());
        runnable.run();
    }
}
