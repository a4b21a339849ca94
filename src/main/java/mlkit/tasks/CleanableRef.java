/*
 * Phantom reference that ties a referent to a cleanup Runnable. clean proceeds only for the caller
 * that succeeds in removing it from the shared set, so the action runs at most once.
 */
package mlkit.tasks;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanableRef extends PhantomReference implements Cleaner.Cleanable {
    public final Set cleanables;
    public final Runnable runnable;

    public CleanableRef(Object obj, ReferenceQueue referenceQueue, Set set, Runnable runnable, EmptyHolder emptyHolder) {
        super(obj, referenceQueue);
        this.cleanables = set;
        this.runnable = runnable;
    }

    public final void clean() {
        if (!this.cleanables.remove(this)) {
            return;
        }

        clear();
        this.runnable.run();
    }
}
