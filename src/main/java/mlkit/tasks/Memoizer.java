/*
 * Caches compute results per key in a HashMap guarded by the map's own lock. Because containsKey
 * is checked, null results are cached too, and compute runs while that lock is held.
 */
package mlkit.tasks;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer<K, V> {
    public final Map cache = new HashMap();

    public abstract V compute(K key);

    public V get(K key) {
        synchronized (this.cache) {
            if (this.cache.containsKey(key)) {
                return (V) this.cache.get(key);
            }
            V compute = this.compute(key);
            this.cache.put(key, compute);
            return compute;
        }
    }
}
