/*
 * A CompletableObserver that records each Disposable it is given in a shared AtomicReference and
 * passes completion and errors straight to the downstream observer, so the reference's owner can
 * dispose whichever upstream is current.
 */
package app.observers;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class ReplacingObserver implements CompletableObserver {
    public final CompletableObserver downstream;

    public final AtomicReference<Disposable> upstream;

    public ReplacingObserver(AtomicReference<Disposable> ref,
            CompletableObserver actual) {
        this.upstream = ref;
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // RxJava's replace stores d without disposing the previous value; if the reference already
        // holds the disposed marker, d is disposed at once instead.
        DisposableHelper.replace(this.upstream, d);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }
}
