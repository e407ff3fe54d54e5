package unnamed;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit that it was built on, for making the app's services.
 */
public final class ServiceClient {
    public final Retrofit retrofit;

    public ServiceClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
