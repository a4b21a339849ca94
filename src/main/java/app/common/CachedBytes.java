/*
 * Computes a byte array lazily and caches it behind a weak reference, so the collector may drop it
 * and a later getBytes call simply recomputes it.
 */
package app.common;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends BaseByteHolder {
    /**
     * Its get() returns null, so the first getBytes call always computes.
     */
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public CachedBytes(byte[] bArr) {
        super(bArr);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        // The lock keeps concurrent callers from computing at the same time.
        synchronized (this) {
            byte[] bArr = this.cachedBytes.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference<>(bArr);
            }
            return bArr;
        }
    }
}
