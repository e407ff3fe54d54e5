package unnamed;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit that it was built on, for making the app's services.
 */
public final class Executor {
    public final Retrofit retrofit;

    public Executor(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
