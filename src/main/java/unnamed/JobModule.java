package unnamed;

import retrofit2.Retrofit;

/**
 * Provides what the graph builds on a Retrofit: the repository, the service client, the app's
 * API and the executor of requests.
 */
public final class JobModule {

    public Repository provideRepository(Retrofit retrofit) {
        return new Repository(retrofit);
    }

    public ServiceClient provideServiceClient(Retrofit retrofit) {
        return new ServiceClient(retrofit);
    }

    public AppApiService provideAppApiService(Retrofit retrofit) {
        return retrofit.create(AppApiService.class);
    }

    public Executor provideExecutor(Retrofit retrofit) {
        return new Executor(retrofit);
    }
}
