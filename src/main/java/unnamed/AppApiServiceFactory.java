/*
 * Produces the app's API by passing the Retrofit from retrofitProvider to
 * JobModule.provideAppApiService. The module is held as given, so its provide method runs again on
 * every get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The app's API, made by the first Retrofit. Each get() makes it anew; the graph caches it.
 */
public final class AppApiServiceFactory implements Factory<AppApiService> {
    public final JobModule module;
    public final Provider<Retrofit> retrofitProvider;

    public AppApiServiceFactory(JobModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AppApiService get() {
        // If provideAppApiService returns null, this raises a NullPointerException with this
        // message instead of handing null to the graph.
        return Preconditions.checkNotNull(module.provideAppApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppApiService> create(JobModule module, Provider<Retrofit> retrofitProvider) {
        return new AppApiServiceFactory(module, retrofitProvider);
    }
}
