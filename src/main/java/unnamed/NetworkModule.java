package unnamed;

import android.app.Application;

import java.io.File;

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
