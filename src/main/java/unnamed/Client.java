package unnamed;

import okhttp3.OkHttpClient;

/**
 * The builder of the second HTTP client of the graph, before it is built.
 */
public final class Client {
    public final OkHttpClient.Builder builder;

    public Client(OkHttpClient.Builder builder) {
        this.builder = builder;
    }
}
