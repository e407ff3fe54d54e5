/*
 * Builds Retrofit instances whose responses report download progress. getInstance lazily creates
 * one shared client under a lock. Each getRetrofit call builds a fresh OkHttpClient and Retrofit
 * bound to the given listener, using RetrofitClient's timeout for connect and read, with the Gson
 * and RxJava2 adapters.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit for downloads: every answer's body reports its progress to the listener it is built
 * with.
 */
public final class ParamRetrofitClient {
    public static ParamRetrofitClient instance;

    public static synchronized ParamRetrofitClient getInstance() {
        if (instance == null) {
            instance = new ParamRetrofitClient();
        }
        return instance;
    }

    public Retrofit getRetrofit(String baseUrl, ProgressResponseBody.ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(RetrofitClient.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(RetrofitClient.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    // As a network interceptor, this sees each response as it comes from the
                    // network. It wraps the body in a ProgressResponseBody tied to the listener,
                    // and the caller then reads through that wrapper.
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
