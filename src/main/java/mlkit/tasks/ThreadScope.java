/*
 * Closeable that records the current thread in a ThreadHolder slot on construction and passes
 * whether that slot was empty to a precondition check. close clears the slot and then calls
 * ThreadHolder.release.
 */
package mlkit.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

public final class ThreadScope implements Closeable {
    public final ThreadHolder holder;

    public ThreadScope(ThreadHolder threadHolder, EmptyToken emptyToken) {
        this.holder = threadHolder;
        AtomicReference<Thread> threadRef = ThreadHolder.threadRef(threadHolder);
        Preconditions.ғ2Pz(threadRef.getAndSet(Thread.currentThread()) == null);
    }

    public final void close() {
        ThreadHolder threadHolder = this.holder;
        ThreadHolder.threadRef(threadHolder).set(null);
        ThreadHolder.release(threadHolder);
    }
}
