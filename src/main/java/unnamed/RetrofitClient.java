/*
 * Hands out Retrofit instances for the app's API by lazily creating one shared RetrofitClient and
 * keeping a Retrofit per base URL string in a map. Every Retrofit it builds shares the single
 * OkHttpClient made in the constructor, so the timeouts and the token interceptor apply to all of
 * them. The token is read on each request, not when the client is built, so a token set after
 * startup still goes out.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit that the screens' models build the app's API from: one per base URL, on one HTTP
 * client that sends the stored login token ({@link ApiEndpoints#authToken}) in the "token" header.
 */
public final class RetrofitClient {
    /**
     * Used for both the connect and the read timeout.
     */
    public static final long TIMEOUT_SECONDS = 30;
    public static final String TOKEN_HEADER = "token";
    public static RetrofitClient instance;

    public final OkHttpClient client;
    public final Map<String, Retrofit> retrofits = new HashMap<>();

    public RetrofitClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // With no token (null or empty), the request goes out unchanged instead of
                    // carrying an empty header.
                    if (!TextUtils.isEmpty(ApiEndpoints.authToken)) {
                        // header() replaces any token header the request already carried instead
                        // of adding a second one.
                        request = request.newBuilder().header(TOKEN_HEADER, ApiEndpoints.authToken).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * Synchronized so two threads calling at once cannot build two clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /**
     * Keyed on the exact string, so URLs that differ only by a trailing slash get separate
     * Retrofits. Synchronized because the HashMap is shared between callers.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * baseUrl, withBaseUrl and setBaseUrl only return getRetrofit's instance and change nothing
     * else.
     */
    public Retrofit baseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    public Retrofit withBaseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    public Retrofit setBaseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }
}
