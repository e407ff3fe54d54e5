/*
 * Builds Retrofit-backed AppApiService instances from two shared clients: one keyed by a token,
 * and one keyed by a parameter string together with a download progress listener. The factory is a
 * lazily created singleton, and its constructor calls getInstance on both clients.
 */
package unnamed;

public class ApiServiceFactory {
    public static ApiServiceFactory instance = null;

    public ApiServiceFactory() {
        RetrofitClient.getInstance();
        ParamRetrofitClient.getInstance();
    }

    /**
     * The method is synchronized, so the inner double-checked block runs under the class lock that
     * is already held.
     */
    public static synchronized ApiServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ApiServiceFactory.class) {
                if (instance == null) {
                    instance = new ApiServiceFactory();
                }
            }
        }
        return instance;
    }

    public AppApiService createApi(String token) {
        return RetrofitClient.getInstance().getRetrofit(token).create(AppApiService.class);
    }

    public AppApiService createApiWithParams(String params, ProgressResponseBody.ProgressListener listener) {

        return ParamRetrofitClient.getInstance().getRetrofit(params, listener).create(AppApiService.class);
    }


}
