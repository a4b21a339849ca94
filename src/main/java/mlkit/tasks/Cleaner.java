/*
 * Tracks registered objects through phantom references that share one ReferenceQueue and one
 * synchronized set. The set keeps each reference reachable until it is cleaned.
 */
package mlkit.tasks;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Cleaner {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set cleanables = Collections.synchronizedSet(new HashSet());

    public static Cleaner create() {
        Cleaner cleaner = new Cleaner();
        // Registering the cleaner itself makes the set non-empty before the thread starts.
        // ReferenceCleaner's loop exits once the set is empty, so without this entry the thread
        // could stop at once.
        cleaner.register(cleaner, ReferenceHolder.INSTANCE);
        ReferenceQueue referenceQueue = cleaner.queue;
        Set set = cleaner.cleanables;
        ReferenceCleaner referenceCleaner = new ReferenceCleaner(referenceQueue, set);
        Thread thread = new Thread(referenceCleaner, "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    public Cleanable register(Object obj, Runnable runnable) {
        CleanableRef cleanableRef = new CleanableRef(obj, this.queue, this.cleanables, runnable, null);
        // Holding the reference in the set keeps it strongly reachable so it can be enqueued when
        // its referent becomes phantom reachable.
        this.cleanables.add(cleanableRef);
        return cleanableRef;
    }

    public interface Cleanable {
        void clean();
    }
}
