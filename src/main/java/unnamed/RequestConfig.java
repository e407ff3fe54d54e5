package unnamed;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.net.SSLUtil;
import cn.hutool.http.HttpGlobalConfig;
import cn.hutool.http.HttpInterceptor;
import cn.hutool.http.HttpResponse;

import java.net.InetSocketAddress;
import java.net.Proxy;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Settings of one HttpRequest: timeouts, caching, redirects, proxy, HTTPS and interceptors. Defaults
 * come from HttpGlobalConfig; the request reads the fields directly.
 */
public class RequestConfig {

    public int connectTimeout = HttpGlobalConfig.getTimeout();
    public int readTimeout = HttpGlobalConfig.getTimeout();
    public boolean cacheDisabled;
    /** Redirects followed at most; zero or less follows none. */
    public int redirectLimit = HttpGlobalConfig.getMaxRedirectCount();
    public Proxy proxy;
    public HostnameVerifier hostnameVerifier;
    public SSLSocketFactory socketFactory;
    /** Chunked streaming block size; zero or less leaves streaming off. */
    public int blockSize;
    public final HttpInterceptor.Chain<HttpRequest> requestInterceptors = new HttpInterceptor.Chain<>();
    public final HttpInterceptor.Chain<HttpResponse> responseInterceptors = new HttpInterceptor.Chain<>();
    /** Whether the interceptors run again on each redirect hop. */
    public boolean interceptOnRedirect;
    /** Whether cookies of a redirect answer are stored before following it. */
    public boolean storeRedirectCookies;

    public static RequestConfig create() {
        return new RequestConfig();
    }

    public RequestConfig setConnectTimeout(int milliseconds) {
        this.connectTimeout = milliseconds;
        return this;
    }

    public RequestConfig setReadTimeout(int milliseconds) {
        this.readTimeout = milliseconds;
        return this;
    }

    public RequestConfig disableCache() {
        this.cacheDisabled = true;
        return this;
    }

    public RequestConfig setMaxRedirects(int maxRedirects) {
        this.redirectLimit = maxRedirects;
        return this;
    }

    public RequestConfig setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    /** Sends the request through an HTTP proxy at host:port. */
    public RequestConfig setHttpProxy(String host, int port) {
        return setProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port)));
    }

    public RequestConfig setProxy(Proxy proxy) {
        this.proxy = proxy;
        return this;
    }

    public RequestConfig setSocketFactory(SSLSocketFactory socketFactory) {
        this.socketFactory = socketFactory;
        return this;
    }

    /** Uses a socket factory for the given SSL protocol, for example TLSv1.2. */
    public RequestConfig setSslProtocol(String protocol) {
        Assert.notBlank(protocol, "protocol must be not blank!");
        return setSocketFactory(SSLUtil.createSSLContext(protocol).getSocketFactory());
    }

    public RequestConfig addRequestInterceptor(HttpInterceptor<HttpRequest> interceptor) {
        this.requestInterceptors.addChain(interceptor);
        return this;
    }

    public RequestConfig addResponseInterceptor(HttpInterceptor<HttpResponse> interceptor) {
        this.responseInterceptors.addChain(interceptor);
        return this;
    }

    public RequestConfig setStoreRedirectCookies(boolean storeRedirectCookies) {
        this.storeRedirectCookies = storeRedirectCookies;
        return this;
    }
}
