/*
 * Cleaner thread body: blocks on the queue for each enqueued reference and cleans it.
 */
package mlkit.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable {
    public final ReferenceQueue queue;
    public final Set cleanables;

    public ReferenceCleaner(ReferenceQueue queue, Set cleanables) {
        this.queue = queue;
        this.cleanables = cleanables;
    }

    public final void run() {
        ReferenceQueue referenceQueue = this.queue;
        Set set = this.cleanables;
        // The set is checked only between removals, so the thread exits after a clean that empties
        // it.
        while (!set.isEmpty()) {
            try {
                ((CleanableRef) referenceQueue.remove()).clean();
            } catch (InterruptedException e) {
            }
        }
    }
}
