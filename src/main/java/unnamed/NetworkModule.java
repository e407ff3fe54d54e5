package unnamed;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The app's global network configuration: the base URL, the interceptor that sees each request
 * and answer, and the handler of request errors.
 */
public final class NetworkModule {
    public final String baseUrl;
    public final ResponseInterceptor responseInterceptor;
    public final ErrorHandler errorHandler;

    public NetworkModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.responseInterceptor = builder.responseInterceptor;
        this.errorHandler = builder.errorHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String provideBaseUrl() {
        return baseUrl;
    }

    public ErrorHandler provideErrorHandler() {
        return errorHandler;
    }

    /** Where the app caches what it downloads. */
    public File provideCacheDir(Application application) {
        return application.getCacheDir();
    }

    /** The interceptor that hands each request, and each answer with its body text, to the given one. */
    public Interceptor provideInterceptor(ResponseInterceptor interceptor) {
        return chain -> {
            Response response = chain.proceed(interceptor.onRequest(chain, chain.request()));
            return interceptor.onResponse(NetworkModule2.peekBody(response), chain, response);
        };
    }

    /** The interceptors of the graph's clients: the one around the response interceptor, where set. */
    public List<Interceptor> interceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        if (responseInterceptor != null) {
            interceptors.add(provideInterceptor(responseInterceptor));
        }
        return interceptors;
    }

    public static final class Builder {
        public String baseUrl;
        public ResponseInterceptor responseInterceptor;
        public ErrorHandler errorHandler;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder responseInterceptor(ResponseInterceptor responseInterceptor) {
            this.responseInterceptor = responseInterceptor;
            return this;
        }

        public Builder errorHandler(ErrorHandler errorHandler) {
            this.errorHandler = errorHandler;
            return this;
        }

        public NetworkModule build() {
            return new NetworkModule(this);
        }
    }
}
