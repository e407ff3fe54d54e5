package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that owns its upstream and any extra resources added to it. Disposing it releases both.
 */
public abstract class ResourceHoldingObserver<T> implements ValueObserver<T>, DisposableResource {

    public final DisposableGroup resources = new DisposableGroup();
    public final AtomicReference<DisposableResource> upstream = new AtomicReference<>();

    public final void add(@NonNull DisposableResource resource) {
        NullChecks.requireNonNull(resource, "resource is null");

        resources.add(resource);
    }

    @Override
    public final void onSubscribe(@NonNull DisposableResource d) {
        // Only the first upstream is accepted, so onStart runs at most once.
        if (SubscriptionHelper2.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        // Resources are disposed only when this call reports that it disposed the upstream.
        if (DisposableRefs.dispose(upstream)) {
            resources.dispose();
        }
    }

    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return DisposableRefs.isDisposed(upstream.get());
    }
}
