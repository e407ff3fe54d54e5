/*
 * Builds the graph's HTTP clients and Retrofit instances from the global network configuration it
 * is given. Clients get matching connect and read timeouts, plus the configuration's interceptor
 * when one is set. Retrofit pairs a client with the configured base URL, the shared Gson for JSON
 * and RxJava2 call adapters, so API methods return Observables.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP clients and Retrofit instances of the graph from the global configuration:
 * requests and answers pass through its interceptor, JSON goes through Gson and calls come back
 * as Observables.
 */
public final class NetworkModule2 {
    /**
     * Used for both the connect timeout and the read timeout; the write timeout keeps OkHttp's
     * default.
     */
    public static final long TIMEOUT_SECONDS = 30;

    public final NetworkModule config;

    public NetworkModule2(NetworkModule config) {
        this.config = config;
    }

    public HttpClientConfig provideHttpClientConfig() {
        // Takes the interceptor from the configuration; a null interceptor means clients get none.
        return new HttpClientConfig(TIMEOUT_SECONDS, config.responseInterceptor);
    }

    public OkHttpClient provideOkHttpClient(HttpClientConfig clientConfig) {
        // Starts from a fresh builder, so nothing added elsewhere carries over.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(clientConfig.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(clientConfig.timeoutSeconds, TimeUnit.SECONDS);
        ResponseInterceptor interceptor = clientConfig.interceptor;
        if (interceptor != null) {
            // Wraps the ResponseInterceptor so that it sees each request before it is sent, and
            // the answer with its body text afterwards.
            builder.addInterceptor(config.provideInterceptor(interceptor));
        }
        return builder.build();
    }

    /** The body text of an answer, read without using it up. */
    public static String peekBody(Response response) throws IOException {
        // peekBody copies up to the given number of bytes without consuming the response. With
        // Long.MAX_VALUE the whole body is buffered in memory, and the caller can still read it.
        return response.peekBody(Long.MAX_VALUE).string();
    }

    public Client provideClient() {
        // The wrapped builder is new and empty; timeouts and the interceptor are added only when
        // provideOkHttpClient(Client) builds from it.
        return new Client(new OkHttpClient.Builder());
    }

    public OkHttpClient provideOkHttpClient(Client client) {
        return provideOkHttpClient(client.builder, provideHttpClientConfig());
    }

    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, HttpClientConfig clientConfig) {
        // This changes the builder it is given, so passing the same builder twice adds the
        // interceptor a second time.
        builder.connectTimeout(clientConfig.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(clientConfig.timeoutSeconds, TimeUnit.SECONDS);
        ResponseInterceptor interceptor = clientConfig.interceptor;
        if (interceptor != null) {
            builder.addInterceptor(config.provideInterceptor(interceptor));
        }
        return builder.build();
    }

    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Retrofit rejects a null base URL, and requires a base URL that has a path to end in "/".
        return new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
