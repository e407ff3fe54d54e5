/*
 * A base class for Single observers that can also be disposed directly. It stores the upstream
 * Disposable in an AtomicReference, which can be set only once, and collects extra resources added
 * by subclasses in a CompositeDisposable. Disposing the observer cancels the upstream and the
 * resources together. Subclasses implement onSuccess and onError, and can override onStart, which
 * runs only after the first successful onSubscribe.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceHoldingObserver<T> implements SingleObserver<T>, Disposable {

    public final CompositeDisposable resources = new CompositeDisposable();
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public final void add(@NonNull Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");

        resources.add(resource);
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // setOnce refuses a second upstream: it disposes the new one and reports the violation,
        // and onStart is skipped in that case.
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        // Resources are disposed only when this call actually changed the upstream to disposed, so
        // a second dispose call does nothing.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }

    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }
}
