/*
 * A Dagger factory: on each get() it asks the Retrofit provider for an instance and passes it to
 * JobModule.provideExecutor, rejecting a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The executor of requests, on the second Retrofit. Each get() makes it anew; the graph caches it.
 */
public final class ExecutorFactory implements Factory<Executor> {
    public final JobModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ExecutorFactory(JobModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Executor get() {
        // The provider is resolved here rather than in the constructor, so the Retrofit is
        // obtained when get() runs, not when the factory is created.
        return Preconditions.checkNotNull(module.provideExecutor(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Executor> create(JobModule module, Provider<Retrofit> retrofitProvider) {
        return new ExecutorFactory(module, retrofitProvider);
    }
}
