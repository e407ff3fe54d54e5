package unnamed;

/**
 * How the HTTP client is built: its timeout and the interceptor that sees its traffic.
 */
public final class HttpClientConfig {
    public final long timeoutSeconds;
    public final ResponseInterceptor interceptor;

    public HttpClientConfig(long timeoutSeconds, ResponseInterceptor interceptor) {
        this.timeoutSeconds = timeoutSeconds;
        this.interceptor = interceptor;
    }
}
