package unnamed;

/**
 * What the screens' models are given by the graph: the repository, the service client, the app's
 * API and the executor of requests.
 */
public final class ApiService implements IView {
    public final Repository repository;
    public final ServiceClient serviceClient;
    public final AppApiService appApiService;
    public final Executor executor;

    public ApiService(Repository repository, ServiceClient serviceClient, AppApiService appApiService, Executor executor) {
        this.repository = repository;
        this.serviceClient = serviceClient;
        this.appApiService = appApiService;
        this.executor = executor;
    }
}
