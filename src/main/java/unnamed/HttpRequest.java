package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.Header;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URLStreamHandler;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Fluent request over HttpConnection. Setters return this so calls chain, and every execute opens
 * a fresh connection.
 */
public class HttpRequest extends HttpRequestBase<HttpRequest> {

    public HttpConnection connection;
    public HttpMethod method = HttpMethod.GET;
    public RequestConfig config = RequestConfig.create();

    public int redirectCount;
    public boolean jsonBody;
    public boolean multipart;
    public String customPath;
    public HttpUrl url;
    public Map<String, Object> formParams;
    public URLStreamHandler streamHandler;

    @Deprecated
    public HttpRequest(String url) {
        this(HttpUrl.parse(url));
    }

    public HttpRequest(HttpUrl url) {
        // The URL is required. A charset carried by the parsed URL becomes the request charset
        // before the shared default headers are added.
        this.url = Preconditions.checkNotNull(url, "URL must be not null!");
        Charset urlCharset = url.getCharset();
        if (urlCharset != null) {
            useCharset(urlCharset);
        }
        addHeaders(DefaultHeaders.INSTANCE.headers);
    }

    public static HttpRequest delete(String url) {
        return newRequest(url).setMethod(HttpMethod.DELETE);
    }

    public static HttpRequest trace(String url) {
        return newRequest(url).setMethod(HttpMethod.TRACE);
    }

    public static HttpRequest create(HttpUrl url) {
        return new HttpRequest(url);
    }

    public static HttpRequest newRequest(String url) {
        // When URL charsets are disabled globally, the URL is parsed with a null charset.
        final Charset charset = GlobalConfig.isUrlCharsetEnabled() ? HttpRequestBase.DEFAULT_CHARSET : null;
        return newRequestWithCharset(url, charset);
    }

    public static HttpRequest newRequestWithCharset(String url, Charset charset) {
        return create(HttpUrl.parseWithCharset(url, charset));
    }

    public static HttpRequest options(String url) {
        return newRequest(url).setMethod(HttpMethod.OPTIONS);
    }

    public static HttpRequest patch(String url) {
        return newRequest(url).setMethod(HttpMethod.PATCH);
    }

    public static HttpRequest post(String url) {
        return newRequest(url).setMethod(HttpMethod.POST);
    }

    public static HttpRequest put(String url) {
        return newRequest(url).setMethod(HttpMethod.PUT);
    }

    public static void setCookieManager(CookieManager cookieManager) {
        CookieUtils.setCookieManager(cookieManager);
    }

    public static HttpRequest get(String url) {
        return newRequest(url).setMethod(HttpMethod.GET);
    }

    public static CookieManager getCookieManager() {
        return CookieUtils.getCookieManager();
    }

    public static void setGlobalTimeout(int timeout) {
        GlobalConfig.setTimeout(timeout);
    }

    public static HttpRequest head(String url) {
        return newRequest(url).setMethod(HttpMethod.HEAD);
    }

    public static void clearCookieManager() {
        CookieUtils.setCookieManager(null);
    }

    public HttpRequest addCookies(HttpCookie... cookies) {
        if (ArrayUtil.isEmpty(cookies)) {
            // An empty or null cookie list sets customPath to "" rather than null.
            // prepareConnection then still takes the explicit-cookie branch and skips the shared
            // cookie store.
            return clearPath();
        }
        // Cookies are joined as "a=1; b=2" into customPath, which prepareConnection sends as the
        // Cookie header.
        return setPath(ArrayUtil.join(cookies, "; "));
    }

    public HttpRequest setProxyAuthorization(String value) {
        putHeader(Header.PROXY_AUTHORIZATION, value, true);
        return this;
    }

    public HttpRequest addInterceptor(Interceptor2<HttpRequest> interceptor) {
        return addRequestInterceptor(interceptor);
    }

    public HttpRequest addRequestInterceptor(Interceptor2<HttpRequest> requestInterceptor) {
        this.config.addRequestInterceptor(requestInterceptor);
        return this;
    }

    public HttpRequest setUrl(HttpUrl url) {
        this.url = url;
        return this;
    }

    public HttpRequest setUrlString(String url) {
        return setUrl(HttpUrl.parseWithCharset(url, charset));
    }

    public HttpRequest setKeepAlive(boolean keepAlive) {
        // Any value here other than "close" (checked case-insensitively) still reads as keep-alive
        // in isKeepAlive.
        super.setHeader(Header.CONNECTION, keepAlive ? "Keep-Alive" : "Close");
        return this;
    }

    /**
     * Copies only RequestBody2 values, so plain text params never reach fileParts.
     */
    public static void putBodyPart(Map<String, RequestBody2> fileParts, String key, Object value) {
        if (value instanceof RequestBody2) {
            RequestBody2 part = (RequestBody2) value;
            fileParts.put(key, part);
        }
    }

    public HttpRequest addFile(String key, File file) {
        return addFileWithName(key, file, file.getName());
    }

    /**
     * A null file is ignored. The given filename is used in the part instead of the file's own
     * name.
     */
    public HttpRequest addFileWithName(String key, File file, String filename) {
        if (file != null) {
            RequestBody2 part = new FileBody(file, filename);
            addPart(key, part);
        }
        return this;
    }

    /**
     * A single file goes as one FileBody. Several files go together under the one key as a
     * MultiFileBody.
     */
    public HttpRequest addFiles(String key, File... files) {
        if (ArrayUtil.isEmpty(files)) {
            return this;
        }
        if (1 == files.length) {
            File file = files[0];
            return addFileWithName(key, file, file.getName());
        }
        return addPart(key, new MultiFileBody(files));
    }

    /**
     * The response is closed whether the consumer returns or throws. A close failure during a
     * throw is attached as suppressed, so it never masks the consumer's exception.
     */
    public void useResponse(Consumer<HttpResponse> consumer) {
        HttpResponse response = execute(true);
        try {
            consumer.accept(response);
        } catch (Throwable e) {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }

            throw e;
        }

        if (response != null) {
            response.close();
        }

    }

    public HttpRequest addResponseInterceptor(Interceptor2<HttpResponse> responseInterceptor) {
        this.config.addResponseInterceptor(responseInterceptor);
        return this;
    }

    public HttpRequest setAuthorization(String value) {
        putHeader(Header.AUTHORIZATION, value, true);
        return this;
    }

    public HttpRequest setBasicAuth(String username, String password) {
        String v = HeaderUtils.basicAuth(username, password, charset);
        return setAuthorization(v);
    }

    /**
     * Order matters: request interceptors, query params, a new connection, then the body write,
     * which connects. After that come the redirect checks. Post handlers at this level also run on
     * a response returned by a redirect hop.
     */
    public final HttpResponse doExecute(boolean async, Interceptor2.Group<HttpRequest> preHandlers, Interceptor2.Group<HttpResponse> postHandlers) {
        if (preHandlers != null) {
            Iterator requestIterator = preHandlers.iterator();

            while (requestIterator.hasNext()) {
                Interceptor2<HttpRequest> handler = (Interceptor2) requestIterator.next();
                handler.process(this);
            }
        }

        this.applyQueryParams();
        this.prepareConnection();
        this.writeBody();
        HttpResponse response = this.followRedirect(async);
        if (response == null) {
            response = new HttpResponse(connection, this.config, charset, async, this.isHeadLike());
        }

        if (postHandlers != null) {
            Iterator responseIterator = postHandlers.iterator();

            while (responseIterator.hasNext()) {
                Interceptor2<HttpResponse> handler = (Interceptor2) responseIterator.next();
                handler.process(response);
            }
        }

        return response;
    }

    public HttpRequest addBytePart(String key, byte[] bytes, String filename) {
        if (bytes != null) {
            RequestBody2 part = new ByteArrayBody(bytes, filename);
            addPart(key, part);
        }
        return this;
    }

    /**
     * Same closing rule as useResponse. The result is returned only after the response is closed.
     */
    public <T> T executeAndMap(Function<HttpResponse, T> transform) {
        HttpResponse response = execute(true);
        T result;
        try {
            result = transform.apply(response);
        } catch (Throwable e) {
            try {
                if (response != null) {
                    response.close();
                }
            } catch (Throwable t) {
                e.addSuppressed(t);
            }
            throw e;
        }
        if (response != null) {
            response.close();
        }
        return result;
    }

    public HttpRequest setProxyBasicAuth(String username, String password) {
        return setProxyAuthorization(HeaderUtils.basicAuth(username, password, charset));
    }

    public HttpRequest setConnectTimeout(int connectTimeout) {
        config.setConnectTimeout(connectTimeout);
        return this;
    }

    /**
     * Only the first hop of a non-JSON GET moves params into the query. After a redirect the URL
     * comes from Location, and the params are not added to it again.
     */
    public final void applyQueryParams() {
        if (!HttpMethod.GET.equals(method)) {
            return;
        }
        if (jsonBody) {
            return;
        }
        if (redirectCount > 0) {
            return;
        }

        CacheControl cacheControl = url.getQuery();
        if (cacheControl == null) {
            cacheControl = new CacheControl();
            url.setQuery(cacheControl);
        }
        final RequestBody2 body = this.body;
        if (body != null) {
            // A raw body on a GET is decoded with the request charset and parsed as a query
            // string. Otherwise the form params are used.
            cacheControl.parse(Strings.fromBytes(body.readBytes(), charset), charset);
        } else {
            cacheControl.addAll(formParams);
        }

    }

    public Map<String, Object> getParams() {
        return formParams;
    }

    /**
     * Returns a new map holding only the RequestBody2 entries. Changing it does not touch
     * formParams.
     */
    public Map<String, RequestBody2> getFileParts() {
        Map<String, RequestBody2> fileParts = MapUtil.newHashMap();
        this.formParams.forEach((key, value) -> putBodyPart(fileParts, key, value));
        return fileParts;
    }

    /**
     * A null part is ignored. Any part switches the request to multipart and forces Keep-Alive.
     */
    public HttpRequest addPart(String key, RequestBody2 part) {
        if (part != null) {
            if (!isKeepAlive()) {
                setKeepAlive(true);
            }

            this.multipart = true;
            return putParam(key, part);
        }
        return this;
    }

    /**
     * A null key or null value is dropped. The map is created on first use, and a repeated key
     * overwrites the earlier value.
     */
    public final HttpRequest putParam(String key, Object value) {
        if (key == null || value == null) {
            return this;
        }
        if (formParams == null) {
            formParams = new LinkedHashMapCompat<>(16);
        }

        formParams.put(key, value);
        return this;
    }

    public HttpRequest setConfig(RequestConfig config) {
        this.config = config;
        return this;
    }

    public HttpRequest setReadTimeout(int readTimeout) {
        config.setReadTimeout(readTimeout);
        return this;
    }

    public HttpRequest setBearerAuth(String token) {
        return setAuthorization("Bearer " + token);
    }

    /**
     * POST, PUT and DELETE write a body, and so does any method once jsonBody is set. Getting the
     * output stream opens the connection, and other methods connect explicitly. On IOException the
     * connection is dropped and the error is wrapped.
     */
    public final void writeBody() throws IORuntimeException {

        try {
            if (HttpMethod.POST.equals(method) || HttpMethod.PUT.equals(method) || HttpMethod.DELETE.equals(method) || jsonBody) {
                if (this.isMultipart()) {
                    writeMultipartBody();
                } else {
                    writeFormBody();
                }
            } else {
                connection.connect();
            }
        } catch (IOException e) {
            connection.disconnect();
            throw new IORuntimeException(e);
        }
    }

    public HttpConnection getConnection() {
        return connection;
    }

    /**
     * Null is ignored, so this cannot clear a body. Only addParam clears it.
     */
    public HttpRequest setBody(RequestBody2 body) {
        if (body != null) {
            this.body = body;
        }

        return this;
    }

    public HttpRequest setFollowRedirects(boolean followRedirects) {
        config.setFollowRedirects(followRedirects);
        return this;
    }

    /**
     * A blank key or null value is skipped. An accepted param discards any raw body, so a body and
     * form params are never sent together.
     */
    public HttpRequest addParam(String key, Object value) {
        if (StrUtil.isBlank(key) || ObjectUtil.isNull(value)) {
            return this;
        }
        this.body = null;
        String text;
        if (value instanceof File) {
            return addFile(key, (File) value);
        } else if (value instanceof RequestBody2) {
            return addPart(key, (RequestBody2) value);
        } else {
            if (value instanceof Iterable) {
                Iterable<?> it = (Iterable<?>) value;
                // Iterables and arrays are comma-joined, for example ["a", "b"] becomes "a,b".
                // File arrays become file parts instead.
                text = CollUtil.join(it, ",");
            } else if (ArrayUtil.isArray(value)) {
                Class<?> type = ArrayUtil.getComponentType(value);
                if (File.class == type) {
                    return addFiles(key, (File[]) value);
                }
                final Object[] arr = (Object[]) value;
                text = ArrayUtil.join(arr, ",");
            } else {
                text = ObjectSerializer.toStr(value, null);
            }

            return putParam(key, text);
        }
    }

    public HttpRequest setBodyText(String bodyText) {
        return setBodyString(bodyText, null);
    }

    public HttpMethod getMethod() {
        return method;
    }

    public HttpRequest setMethod(HttpMethod method) {
        this.method = method;

        return this;
    }

    /**
     * True if a part was added, or if Content-Type already starts with the multipart media type.
     */
    public final boolean isMultipart() {
        if (multipart) {
            return true;
        } else {
            String contentType = getHeader(Header.CONTENT_TYPE);
            return StrUtil.isNotBlank(contentType) && contentType.startsWith(MediaType2.MULTIPART.getValue());
        }
    }

    public HttpRequest setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        config.setHostnameVerifier(hostnameVerifier);
        return this;
    }

    public String getUrlString() {
        return url.toString();
    }

    public HttpRequest setHost(String host, int port) {
        config.setHost(host, port);
        return this;
    }

    public HttpRequest setStreamHandler(URLStreamHandler streamHandler) {
        this.streamHandler = streamHandler;
        return this;
    }

    public HttpRequest setContentLength(int length) {
        super.setHeader(Header.CONTENT_LENGTH, String.valueOf(length));
        return this;
    }

    public HttpRequest setContentType(String contentType) {
        setHeader(Header.CONTENT_TYPE, contentType);
        return this;
    }

    public HttpRequest setRetryCount(int maxTries) {
        this.config.setRetryCount(maxTries);
        return this;
    }

    public HttpRequest clearPath() {
        return setPath("");
    }

    public HttpRequest resetPath() {
        return setPath(null);
    }

    public HttpRequest disableCache() {
        config.disableCache();
        return this;
    }

    public HttpRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public HttpRequest setMaxRetries(int maxRetries) {
        config.setMaxRetries(maxRetries);
        return this;
    }

    /**
     * HEAD, CONNECT and TRACE count as head-like for the HttpResponse built in doExecute.
     */
    public final boolean isHeadLike() {
        return HttpMethod.HEAD == method || HttpMethod.CONNECT == method || HttpMethod.TRACE == method;
    }

    public HttpRequest setProxy(Proxy proxy) {
        config.setProxy(proxy);
        return this;
    }

    public HttpResponse executeAsyncPlain() {
        return execute(false);
    }

    public HttpResponse executeSync() {
        return execute(true);
    }

    public HttpResponse execute(boolean async) {
        return doExecute(async, this.config.requestInterceptors, this.config.responseInterceptors);
    }

    public String getContentLength() {
        return getHeader(Header.CONTENT_LENGTH);
    }

    public HttpRequest setMaxRedirects(int maxRedirects) {
        config.setMaxRedirects(maxRedirects);
        return this;
    }

    /**
     * Handles redirects by hand, because prepareConnection turns off the connection's own redirect
     * following. A redirectLimit of zero or less disables them.
     */
    public final HttpResponse followRedirect(boolean async) {

        if (config.redirectLimit <= 0) {
            return null;
        }
        try {
            int code = connection.responseCode();
            // Cookies are stored before the redirect decision. The next hop then sends them when
            // no explicit cookie string is set.
            if (this.config.storeRedirectCookies) {
                CookieUtils.store(connection);
            }
            if (code != HttpURLConnection.HTTP_OK && RedirectStatus.isRedirected(code)) {
                String location = connection.getHeader(Header.LOCATION);

                HttpUrl redirect;
                if (!HeaderUtils.isHttp(location) && !HeaderUtils.isHttps(location)) {
                    // A relative Location is appended to the current path with a "/" added if
                    // missing. For example, "/a/b" plus "c" gives "/a/b/c".
                    if (!location.startsWith("/")) {
                        location = StrUtil.addSuffixIfMissing(url.getPath(), "/") + location;
                    }

                    // The split happens at the first '?' only. The rebuilt URL keeps the current
                    // scheme, host and port.
                    List<String> pathAndQuery = StrUtil.split(location, '?', 2);
                    String query = null;
                    if (pathAndQuery.size() == 2) {
                        location = pathAndQuery.get(0);
                        query = pathAndQuery.get(1);
                    }

                    redirect = HttpUrl.build(url.getScheme(), url.getHost(), url.getPort(), location, query, null, charset);
                } else {
                    redirect = HttpUrl.parseAbsolute(location);
                }

                // The URL is replaced before the limit check. Once the limit is reached, url names
                // the unfollowed target while the returned response is the redirect itself.
                setUrl(redirect);

                if (redirectCount >= config.redirectLimit) {
                    return null;
                }
                redirectCount++;

                // Interceptors are re-run on each hop only when interceptOnRedirect is set.
                return this.doExecute(async, this.config.interceptOnRedirect ? this.config.requestInterceptors : null, this.config.interceptOnRedirect ? this.config.responseInterceptors : null);
            } else {
                return null;
            }
        } catch (IOException e) {
            connection.disconnect();
            throw new ResponseException(e);
        }
    }

    public HttpRequest setJsonBody(boolean jsonBody) {
        this.jsonBody = jsonBody;
        return this;
    }

    public HttpRequest addCookieList(Collection<HttpCookie> cookies) {
        // An empty or null collection becomes null, which addCookies treats as clearing.
        return addCookies(CollUtil.isEmpty(cookies) ? null : cookies.toArray(new HttpCookie[0]));
    }

    public HttpRequest setPath(String customPath) {
        this.customPath = customPath;
        return this;
    }

    public HttpRequest setCharset(String charset) {
        config.setCharset(charset);
        return this;
    }

    public HttpRequest setSocketFactory(SSLSocketFactory socketFactory) {
        this.config.setSocketFactory(socketFactory);
        return this;
    }

    public HttpRequest addFormParams(Map<String, Object> form) {
        if (MapUtil.isNotEmpty(form)) {
            form.forEach(this::addParam);
        }
        return this;
    }

    public HttpRequest addStringParams(Map<String, String> form) {
        if (MapUtil.isNotEmpty(form)) {
            form.forEach(this::addParam);
        }
        return this;
    }

    public final void writeFormBody() throws IOException {
        // A form-urlencoded type with the charset is set only when no Content-Type is present.
        if (StrUtil.isBlank(getHeader(Header.CONTENT_TYPE))) {
            this.connection.setHeader(Header.CONTENT_TYPE, MediaType2.FORM_URLENCODED.withCharset(charset), true);
        }

        getBody().write(connection.getOutputStream());
    }

    /**
     * A raw body takes precedence over form params.
     */
    public final BodyWriter getBody() {
        if (this.body != null) {
            return BodyWriters.of(this.body);
        } else {
            return FormBodies.create(formParams, charset);
        }
    }

    /**
     * The retry count changes only when redirectLimit is zero or less for true (set to 2), or
     * below zero for false (set to 0).
     */
    public HttpRequest setRetry(boolean retry) {
        if (retry) {
            if (config.redirectLimit <= 0) {
                return setRetryCount(2);
            }
        } else if (config.redirectLimit < 0) {
            return setRetryCount(0);
        }
        return this;
    }

    /**
     * The encoded text replaces the body and drops all form params.
     */
    public HttpRequest setBodyString(String text, String contentType) {
        byte[] data = StrUtil.getBytes(text, charset);
        setBodyBytes(data);
        formParams = null;
        if (contentType != null) {
            setContentType(contentType);
        } else {
            // With no explicit type, a guessed type is used only if the current Content-Type is
            // the default one, with the charset appended.
            contentType = HeaderUtils.guessContentType(text);
            if (contentType != null) {
                final String orignal = getHeader(Header.CONTENT_TYPE);
                if (MediaType2.isDefault(orignal)) {
                    if (null != charset) {
                        contentType = MediaType2.appendCharset(contentType, charset);
                    }
                    setContentType(contentType);
                }
            }
        }

        // A JSON or XML type sets jsonBody, so even a GET writes this body and skips the query
        // params. Content-Length is the byte count; "{}" in UTF-8 gives 2.
        if (StrUtil.containsAny(contentType, "json", "xml")) {
            jsonBody = true;
            setContentLength(data.length);
        }

        return this;
    }

    /**
     * params must alternate key and value, so an odd count fails on the missing value.
     */
    public HttpRequest addParams(String key, Object value, Object... params) {
        addParam(key, value);
        for (int i = 0; i < params.length; i += 2) {
            addParam(params[i].toString(), params[i + 1]);
        }
        return this;
    }

    public HttpRequest setBodyBytes(byte[] bytes) {
        // A null or empty array leaves any existing body in place.
        if (ByteUtils.isNotEmpty(bytes)) {
            return setBody(new ByteArrayBody(bytes));
        }
        return this;
    }

    public final void writeMultipartBody() throws IOException {
        BodyWriter bodyWriter;
        // The multipart body is built from the form params whenever they exist. Its own boundary
        // Content-Type overrides any set earlier.
        if (null != formParams || null == this.body) {
            MultipartBody2 multipartBody = MultipartBody2.create(formParams, charset);
            bodyWriter = multipartBody;
            connection.setHeader(Header.CONTENT_TYPE, multipartBody.getContentType(), true);
        } else {
            bodyWriter = BodyWriters.of(body);
        }

        bodyWriter.write(connection.getOutputStream());
    }

    /**
     * Any previous connection is dropped. Headers are copied, and redirects are left to
     * followRedirect so they can be counted.
     */
    public final void prepareConnection() {
        if (connection != null) {
            connection.disconnect();
        }

        connection = HttpConnection.create(url.withCharset(this.charset).toURL(streamHandler), config.proxy)
                .setConnectTimeout(config.connectTimeout)
                .setReadTimeout(config.readTimeout)
                .setMethod(method)
                .setHttpsInfo(config.hostnameVerifier, config.socketFactory)
                .setInstanceFollowRedirects(false)
                .setChunkedStreamingMode(config.blockSize)
                .setHeaders(headers, true);

        // An explicit cookie string, even "", replaces the shared cookie store.
        if (customPath != null) {
            connection.setCookie(customPath);
        } else {
            CookieUtils.add(connection);
        }

        if (config.cacheDisabled) {
            connection.disableCache();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.builder()
                .append("Request Url: ").append(url.withCharset(this.charset)).append("\r\n")
                .append("Request Headers: ").append("\r\n");
        Iterator<Map.Entry<String, List<String>>> entries = headers.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, List<String>> entry = entries.next();
            builder.append("    ").append(entry.getKey()).append(": ").append(CollUtil.join((entry.getValue()), ",")).append("\r\n");
        }

        builder.append("Request Body: ").append("\r\n");
        // Uses getBody, so a raw body wins over form params here too.
        builder.append("    ").append(getBody()).append("\r\n");
        return builder.toString();
    }

    public boolean isKeepAlive() {
        String v = getHeader(Header.CONNECTION);
        // With no Connection header, only HTTP/1.0 defaults to closing. Otherwise any value but
        // "close" keeps the connection alive.
        return v == null ? !"HTTP/1.0".equalsIgnoreCase(httpVersion) : !"close".equalsIgnoreCase(v);
    }

}
