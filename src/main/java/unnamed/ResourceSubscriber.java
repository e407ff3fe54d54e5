/*
 * Base Observer that is also its own Disposable: the upstream subscription sits in an
 * AtomicReference and extra resources in a CompositeDisposable, while subclasses supply onNext,
 * onError and onComplete plus an optional onStart hook.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceSubscriber<T> implements Observer<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    public final CompositeDisposable resources = new CompositeDisposable();

    public final void add(@NonNull Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void dispose() {
        // DisposableHelper.dispose returns true only for the call that moves upstream to the
        // disposed state, so resources are disposed once even under concurrent calls.
        if (DisposableHelper.dispose(upstream)) {
            resources.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }

    @Override
    public final void onSubscribe(Disposable s) {
        // setOnce accepts only the first Disposable; a later one is disposed and reported as a
        // protocol error, and onStart does not run again.
        if (EndConsumerHelper.setOnce(upstream, s, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }
}
