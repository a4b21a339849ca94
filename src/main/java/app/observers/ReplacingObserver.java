package app.observers;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import u3b5pF.u3b2Qu6d8u6efubau6fb_2;

/**
 * Error and completion go to downstream unchanged. Subscription goes only into the shared upstream
 * reference.
 */
public final class ReplacingObserver implements u3b2Qu6d8u6efubau6fb_2 {
    public final u3b2Qu6d8u6efubau6fb_2 downstream;

    public final AtomicReference<u47bu6efu6e0u6eeu6eex.u3b2Qu6d8u6efubau6fb_2> upstream;

    public ReplacingObserver(AtomicReference<u47bu6efu6e0u6eeu6eex.u3b2Qu6d8u6efubau6fb_2> ref,
            u3b2Qu6d8u6efubau6fb_2 actual) {
        this.upstream = ref;
        this.downstream = actual;
    }

    @Override
    public void onSubscribe(u47bu6efu6e0u6eeu6eex.u3b2Qu6d8u6efubau6fb_2 d) {
        // Unlike set, replace leaves any previous disposable undisposed. If the reference already
        // holds the disposed marker, d is disposed instead.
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
