package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Caches the first value from the wrapped provider and returns it on every later call. After that
 * first call the provider reference is dropped.
 */
public final class MemoizedProvider<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    //<editor-fold desc="Constructors">
    public MemoizedProvider(Provider<T> provider) {
        this.provider = provider;
    }
    //</editor-fold>

    //<editor-fold desc="Public API">
    //<editor-fold desc="Lazy Overridden">
    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        Provider<T> provider = this.provider;

        // The sentinel, not null, marks "not yet fetched", so a null result from the provider is
        // cached too.
        if (instance == UNINITIALIZED) {
            instance = provider.get();
            // Null out the reference to the provider. We are never going to need it again, so we
            // can make it eligible for GC.
            this.provider = null;
        }

        return (T) instance;
    }
    //</editor-fold>

    public static <T> Provider<T> memoize(Provider<T> provider) {
        // Providers that already memoize are returned as they are, so wrapping twice never adds a
        // second cache layer.
        if (provider instanceof MemoizedProvider || provider instanceof DoubleCheck) {
            return provider;
        } else {
            return new MemoizedProvider<>(Preconditions.checkNotNull(provider));
        }
    }
    //</editor-fold>
}
