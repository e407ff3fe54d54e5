/*
 * Builds and sends one HTTP request over Hutool's HttpConnection, holding the URL, method,
 * headers, form parameters or a raw body, and a RequestConfig with timeouts, proxy, TLS settings,
 * redirect limit and interceptors. Setters change this object and return it for chaining. execute
 * runs doExecute, which applies request interceptors, copies GET parameters into the query, opens
 * a fresh connection and writes the body, then hands off to followRedirect. followRedirect
 * rewrites url and calls doExecute again for each redirect up to config.redirectLimit, and every
 * attempt shares redirectCount and connection. addParam drops the raw body and setBodyString drops
 * the form map; where both remain, getBody prefers the raw body.
 */
package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.resource.BytesResource;
import cn.hutool.core.io.resource.FileResource;
import cn.hutool.core.io.resource.MultiFileResource;
import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.net.url.UrlBuilder;
import cn.hutool.core.net.url.UrlQuery;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.ContentType;
import cn.hutool.http.GlobalHeaders;
import cn.hutool.http.Header;
import cn.hutool.http.HttpBase;
import cn.hutool.http.HttpConfig;
import cn.hutool.http.HttpConnection;
import cn.hutool.http.HttpException;
import cn.hutool.http.HttpGlobalConfig;
import cn.hutool.http.HttpInterceptor;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpStatus;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;
import cn.hutool.http.body.FormUrlEncodedBody;
import cn.hutool.http.body.MultipartBody;
import cn.hutool.http.body.RequestBody;
import cn.hutool.http.body.ResourceBody;
import cn.hutool.http.cookie.GlobalCookieManager;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class HttpRequest extends HttpBase<HttpRequest> {

    /**
     * prepareConnection rebuilds this on every attempt, including each redirect, and disconnects
     * the previous one first.
     */
    public HttpConnection connection;
    public Method method = Method.GET;
    public RequestConfig config = RequestConfig.create();

    /**
     * Counts the redirects already followed. followRedirect compares it with config.redirectLimit,
     * and applyQueryParams skips its work when it is nonzero.
     */
    public int redirectCount;
    /**
     * setBodyString sets this when the content type mentions json or xml. It makes writeBody send
     * a body even for GET, and it stops applyQueryParams from turning the body into a query.
     */
    public boolean jsonBody;
    /**
     * addPart sets this flag. isMultipart also reports true when the Content-Type header starts
     * with the multipart type.
     */
    public boolean multipart;
    /**
     * When this is non-null, prepareConnection sends it as the Cookie header in place of the
     * global cookie manager.
     */
    public String customPath;
    public UrlBuilder url;
    /**
     * Form fields and file parts in insertion order. putParam creates the map on first use, so it
     * is null until the first parameter arrives.
     */
    public Map<String, Object> formParams;
    public URLStreamHandler streamHandler;

    @Deprecated
    public HttpRequest(String url) {
        this(UrlBuilder.ofHttp(url));
    }

    /**
     * Rejects a null URL, adopts the URL's charset when it has one, and starts from the
     * process-wide default headers.
     */
    public HttpRequest(UrlBuilder url) {
        this.url = Assert.notNull(url, "URL must be not null!");
        Charset urlCharset = url.getCharset();
        if (urlCharset != null) {
            charset(urlCharset);
        }
        header(GlobalHeaders.INSTANCE.headers());
    }

    public static HttpRequest delete(String url) {
        return newRequest(url).setMethod(Method.DELETE);
    }

    public static HttpRequest trace(String url) {
        return newRequest(url).setMethod(Method.TRACE);
    }

    public static HttpRequest create(UrlBuilder url) {
        return new HttpRequest(url);
    }

    /**
     * The default charset is passed only when global URL decoding is on; otherwise the charset
     * passed is null.
     */
    public static HttpRequest newRequest(String url) {
        final Charset charset = HttpGlobalConfig.isDecodeUrl() ? HttpBase.DEFAULT_CHARSET : null;
        return newRequestWithCharset(url, charset);
    }

    public static HttpRequest newRequestWithCharset(String url, Charset charset) {
        return create(UrlBuilder.ofHttp(url, charset));
    }

    public static HttpRequest options(String url) {
        return newRequest(url).setMethod(Method.OPTIONS);
    }

    public static HttpRequest patch(String url) {
        return newRequest(url).setMethod(Method.PATCH);
    }

    public static HttpRequest post(String url) {
        return newRequest(url).setMethod(Method.POST);
    }

    public static HttpRequest put(String url) {
        return newRequest(url).setMethod(Method.PUT);
    }

    public static void setCookieManager(CookieManager cookieManager) {
        GlobalCookieManager.setCookieManager(cookieManager);
    }

    public static HttpRequest get(String url) {
        return newRequest(url).setMethod(Method.GET);
    }

    public static CookieManager getCookieManager() {
        return GlobalCookieManager.getCookieManager();
    }

    /**
     * Changes the timeout in HttpGlobalConfig, so it affects every request rather than just this
     * one.
     */
    public static void setGlobalTimeout(int timeout) {
        HttpGlobalConfig.setTimeout(timeout);
    }

    public static HttpRequest head(String url) {
        return newRequest(url).setMethod(Method.HEAD);
    }

    public static void clearCookieManager() {
        GlobalCookieManager.setCookieManager(null);
    }

    /**
     * A null or empty array stores an empty cookie string, which still suppresses the global
     * cookie manager. Otherwise the cookies are joined with "; " into one Cookie value.
     */
    public HttpRequest addCookies(HttpCookie... cookies) {
        if (ArrayUtil.isEmpty(cookies)) {
            return clearPath();
        }
        return setPath(ArrayUtil.join(cookies, "; "));
    }

    public HttpRequest setProxyAuthorization(String value) {
        header(Header.PROXY_AUTHORIZATION, value, true);
        return this;
    }

    public HttpRequest addInterceptor(HttpInterceptor<HttpRequest> interceptor) {
        return addRequestInterceptor(interceptor);
    }

    public HttpRequest addRequestInterceptor(HttpInterceptor<HttpRequest> requestInterceptor) {
        this.config.addRequestInterceptor(requestInterceptor);
        return this;
    }

    public HttpRequest setUrl(UrlBuilder url) {
        this.url = url;
        return this;
    }

    /**
     * The string is parsed with the request's current charset.
     */
    public HttpRequest setUrlString(String url) {
        return setUrl(UrlBuilder.ofHttp(url, charset));
    }

    /**
     * Writes Keep-Alive or Close into the Connection header, which isKeepAlive reads back.
     */
    public HttpRequest setKeepAlive(boolean keepAlive) {
        super.header(Header.CONNECTION, keepAlive ? "Keep-Alive" : "Close");
        return this;
    }

    /**
     * Copies only Resource values, so plain text params never reach fileParts.
     */
    public static void putBodyPart(Map<String, Resource> fileParts, String key, Object value) {
        if (value instanceof Resource) {
            Resource part = (Resource) value;
            fileParts.put(key, part);
        }
    }

    public HttpRequest addFile(String key, File file) {
        return addFileWithName(key, file, file.getName());
    }

    public HttpRequest addFileWithName(String key, File file, String filename) {
        if (file != null) {
            Resource part = new FileResource(file, filename);
            addPart(key, part);
        }
        return this;
    }

    /**
     * A single file goes as one FileResource. Several files go together under the one key as a
     * MultiFileResource.
     */
    public HttpRequest addFiles(String key, File... files) {
        if (ArrayUtil.isEmpty(files)) {
            return this;
        }
        if (1 == files.length) {
            File file = files[0];
            return addFileWithName(key, file, file.getName());
        }
        return addPart(key, new MultiFileResource(files));
    }

    /**
     * Runs the request with async set to true, passes the response to the consumer, then closes
     * it. If the consumer throws, the response is still closed, any failure while closing is
     * attached as suppressed, and the original error is rethrown.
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

    public HttpRequest addResponseInterceptor(HttpInterceptor<HttpResponse> responseInterceptor) {
        this.config.addResponseInterceptor(responseInterceptor);
        return this;
    }

    public HttpRequest setAuthorization(String value) {
        header(Header.AUTHORIZATION, value, true);
        return this;
    }

    /**
     * The Basic credentials are encoded with the request's current charset.
     */
    public HttpRequest setBasicAuth(String username, String password) {
        String v = HttpUtil.buildBasicAuth(username, password, charset);
        return setAuthorization(v);
    }

    /**
     * The order matters. Interceptors may change the URL, params or headers before
     * applyQueryParams and prepareConnection read them, and the body must be written before
     * followRedirect asks for the response code.
     */
    public final HttpResponse doExecute(boolean async, HttpInterceptor.Chain<HttpRequest> preHandlers, HttpInterceptor.Chain<HttpResponse> postHandlers) {
        if (preHandlers != null) {
            Iterator requestIterator = preHandlers.iterator();

            while (requestIterator.hasNext()) {
                HttpInterceptor<HttpRequest> handler = (HttpInterceptor) requestIterator.next();
                handler.process(this);
            }
        }

        this.applyQueryParams();
        this.prepareConnection();
        this.writeBody();
        HttpResponse response = this.followRedirect(async);
        // followRedirect returns null when redirects are off, when the status is not a redirect,
        // or when the limit is reached. In each of these cases the response wraps the current
        // connection.
        if (response == null) {
            response = new HttpResponse(connection, HttpConfig.create(), charset, async, this.isHeadLike()) {};
        }

        // A response that came back through a redirect has already passed the handlers given to
        // the inner call; this loop runs the outer handlers on it as well.
        if (postHandlers != null) {
            Iterator responseIterator = postHandlers.iterator();

            while (responseIterator.hasNext()) {
                HttpInterceptor<HttpResponse> handler = (HttpInterceptor) responseIterator.next();
                handler.process(response);
            }
        }

        return response;
    }

    public HttpRequest addBytePart(String key, byte[] bytes, String filename) {
        if (bytes != null) {
            Resource part = new BytesResource(bytes, filename);
            addPart(key, part);
        }
        return this;
    }

    /**
     * Uses the same closing rule as useResponse but returns the transform's result. The response
     * is closed before returning, so the returned value must not need the response to stay open.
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
        return setProxyAuthorization(HttpUtil.buildBasicAuth(username, password, charset));
    }

    public HttpRequest setConnectTimeout(int connectTimeout) {
        config.setConnectTimeout(connectTimeout);
        return this;
    }

    /**
     * Runs only for GET, only without a JSON or XML body, and only on the first attempt, so
     * redirect targets are not given the parameters again. A raw body is read as a query string:
     * the body "a=1&b=2" adds a=1 and b=2 to the URL. Without a raw body, formParams are added
     * instead.
     */
    public final void applyQueryParams() {
        if (!Method.GET.equals(method)) {
            return;
        }
        if (jsonBody) {
            return;
        }
        if (redirectCount > 0) {
            return;
        }

        // The URL may have no query yet, so an empty one is attached to give the parameters
        // somewhere to go.
        UrlQuery cacheControl = url.getQuery();
        if (cacheControl == null) {
            cacheControl = new UrlQuery();
            url.setQuery(cacheControl);
        }
        final Resource body = this.body;
        if (body != null) {
            cacheControl.parse(StrUtil.str(body.readBytes(), charset), charset);
        } else {
            cacheControl.addAll(formParams);
        }

    }

    public Map<String, Object> getParams() {
        return formParams;
    }

    /**
     * Returns a new map holding only the Resource entries. Changing it does not touch
     * formParams.
     */
    public Map<String, Resource> getFileParts() {
        Map<String, Resource> fileParts = MapUtil.newHashMap();
        MapUtil.emptyIfNull(this.formParams).forEach((key, value) -> putBodyPart(fileParts, key, value));
        return fileParts;
    }

    /**
     * Null parts are ignored. A part switches the request to multipart, turns keep-alive on if it
     * was off, and is stored in formParams.
     */
    public HttpRequest addPart(String key, Resource part) {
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
     * A null key or value is ignored and an existing key is replaced. LinkedHashMap keeps the
     * fields in the order they were first added, which is the order they are encoded in.
     */
    public final HttpRequest putParam(String key, Object value) {
        if (key == null || value == null) {
            return this;
        }
        if (formParams == null) {
            formParams = new LinkedHashMap<>(16);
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
     * POST, PUT, DELETE, or any request marked jsonBody, writes a multipart or form body; other
     * methods only open the connection. An I/O failure disconnects and is rethrown unchecked.
     */
    public final void writeBody() throws IORuntimeException {

        try {
            if (Method.POST.equals(method) || Method.PUT.equals(method) || Method.DELETE.equals(method) || jsonBody) {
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

    public HttpRequest setBody(Resource body) {
        if (body != null) {
            this.body = body;
        }

        return this;
    }

    /**
     * Following keeps a redirect limit already set, or allows 2 where none is; not following sets
     * it to 0, which turns redirects off.
     */
    public HttpRequest setFollowRedirects(boolean followRedirects) {
        config.setMaxRedirects(followRedirects ? (config.redirectLimit > 0 ? config.redirectLimit : 2) : 0);
        return this;
    }

    /**
     * Any raw body is dropped so the form fields are what gets sent. A File or Resource becomes a
     * part, and a File array goes through addFiles. An Iterable or other array is joined with
     * commas, so a List of "a" and "b" gives "a,b". Other values go through Convert.toStr, and
     * putParam ignores a null result.
     */
    public HttpRequest addParam(String key, Object value) {
        if (StrUtil.isBlank(key) || ObjectUtil.isNull(value)) {
            return this;
        }
        this.body = null;
        String text;
        if (value instanceof File) {
            return addFile(key, (File) value);
        } else if (value instanceof Resource) {
            return addPart(key, (Resource) value);
        } else {
            if (value instanceof Iterable) {
                Iterable<?> it = (Iterable<?>) value;
                text = CollUtil.join(it, ",");
            } else if (ArrayUtil.isArray(value)) {
                Class<?> type = ArrayUtil.getComponentType(value);
                if (File.class == type) {
                    return addFiles(key, (File[]) value);
                }
                final Object[] arr = (Object[]) value;
                text = ArrayUtil.join(arr, ",");
            } else {
                text = Convert.toStr(value, null);
            }

            return putParam(key, text);
        }
    }

    public HttpRequest setBodyText(String bodyText) {
        return setBodyString(bodyText, null);
    }

    public Method getMethod() {
        return method;
    }

    public HttpRequest setMethod(Method method) {
        this.method = method;

        return this;
    }

    public final boolean isMultipart() {
        if (multipart) {
            return true;
        } else {
            String contentType = header(Header.CONTENT_TYPE);
            return StrUtil.isNotBlank(contentType) && contentType.startsWith(ContentType.MULTIPART.getValue());
        }
    }

    public HttpRequest setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        config.setHostnameVerifier(hostnameVerifier);
        return this;
    }

    public String getUrlString() {
        return url.toString();
    }

    /**
     * Configures an HTTP proxy at this host and port; it does not change the target URL.
     */
    public HttpRequest setHost(String host, int port) {
        config.setHttpProxy(host, port);
        return this;
    }

    public HttpRequest setStreamHandler(URLStreamHandler streamHandler) {
        this.streamHandler = streamHandler;
        return this;
    }

    public HttpRequest setContentLength(int length) {
        super.header(Header.CONTENT_LENGTH, String.valueOf(length));
        return this;
    }

    public HttpRequest setContentType(String contentType) {
        header(Header.CONTENT_TYPE, contentType);
        return this;
    }

    /**
     * setRetryCount, setMaxRetries and setMaxRedirects all set the same redirect limit that
     * followRedirect reads.
     */
    public HttpRequest setRetryCount(int maxTries) {
        this.config.setMaxRedirects(maxTries);
        return this;
    }

    /**
     * An empty string is still non-null, so prepareConnection sends it as the cookie and skips the
     * global cookie manager. resetPath stores null, which brings the global manager back.
     */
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

    public HttpRequest method(Method method) {
        this.method = method;
        return this;
    }

    public HttpRequest setMaxRetries(int maxRetries) {
        config.setMaxRedirects(maxRetries);
        return this;
    }

    /**
     * HEAD, CONNECT and TRACE are passed to HttpResponse as head-like.
     */
    public final boolean isHeadLike() {
        return Method.HEAD == method || Method.CONNECT == method || Method.TRACE == method;
    }

    public HttpRequest setProxy(Proxy proxy) {
        config.setProxy(proxy);
        return this;
    }

    public HttpResponse executeAsyncPlain() {
        return execute(true);
    }

    public HttpResponse executeSync() {
        return execute(false);
    }

    /**
     * Uses the interceptors from config. Redirects reuse them only when interceptOnRedirect is
     * set.
     */
    public HttpResponse execute(boolean async) {
        return doExecute(async, this.config.requestInterceptors, this.config.responseInterceptors);
    }

    public String getContentLength() {
        return header(Header.CONTENT_LENGTH);
    }

    public HttpRequest setMaxRedirects(int maxRedirects) {
        config.setMaxRedirects(maxRedirects);
        return this;
    }

    /**
     * Asking for the response code is what sends the request and reads the status. Cookies are
     * stored first when configured. On a redirect status, the Location header becomes the new url
     * and doExecute runs again.
     */
    public final HttpResponse followRedirect(boolean async) {

        if (config.redirectLimit <= 0) {
            return null;
        }
        try {
            int code = connection.responseCode();
            if (this.config.storeRedirectCookies) {
                GlobalCookieManager.store(connection);
            }
            if (code != HttpURLConnection.HTTP_OK && HttpStatus.isRedirected(code)) {
                String location = connection.header(Header.LOCATION);

                UrlBuilder redirect;
                // A relative Location without a leading slash is appended to the current path,
                // with a "/" added if missing, and then split at the first "?". For example, path
                // "/a/b" with Location "c?x=1" gives path "/a/b/c" and query "x=1", keeping the
                // current scheme, host and port.
                if (!HttpUtil.isHttp(location) && !HttpUtil.isHttps(location)) {
                    if (!location.startsWith("/")) {
                        location = StrUtil.addSuffixIfNot(url.getPathStr(), "/") + location;
                    }

                    List<String> pathAndQuery = StrUtil.split(location, '?', 2);
                    String query = null;
                    if (pathAndQuery.size() == 2) {
                        location = pathAndQuery.get(0);
                        query = pathAndQuery.get(1);
                    }

                    redirect = UrlBuilder.of(url.getScheme(), url.getHost(), url.getPort(), location, query, null, charset);
                } else {
                    // An absolute Location is used as-is, without re-encoding.
                    redirect = UrlBuilder.ofHttpWithoutEncode(location);
                }

                // url is replaced before the limit check. When the limit is hit, url therefore
                // names a target that was never requested, while the response still comes from the
                // last connection.
                setUrl(redirect);

                // With a limit of 2: the first redirect is followed at count 0, leaving 1, and the
                // second at 1, leaving 2. At the third, 2 >= 2, so that redirect response is
                // returned without following it.
                if (redirectCount >= config.redirectLimit) {
                    return null;
                }
                redirectCount++;

                return this.doExecute(async, this.config.interceptOnRedirect ? this.config.requestInterceptors : null, this.config.interceptOnRedirect ? this.config.responseInterceptors : null);
            } else {
                return null;
            }
        } catch (IOException e) {
            connection.disconnect();
            throw new HttpException(e);
        }
    }

    public HttpRequest setJsonBody(boolean jsonBody) {
        this.jsonBody = jsonBody;
        return this;
    }

    public HttpRequest addCookieList(Collection<HttpCookie> cookies) {
        return addCookies(CollUtil.isEmpty(cookies) ? null : cookies.toArray(new HttpCookie[0]));
    }

    public HttpRequest setPath(String customPath) {
        this.customPath = customPath;
        return this;
    }

    public HttpRequest setCharset(String charset) {
        return charset(charset);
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

    /**
     * Content-Type is set to form-urlencoded with the request charset only when no Content-Type
     * was given. The header goes on the connection, not into this request's headers.
     */
    public final void writeFormBody() throws IOException {
        if (StrUtil.isBlank(header(Header.CONTENT_TYPE))) {
            this.connection.header(Header.CONTENT_TYPE, ContentType.FORM_URLENCODED.toString(charset), true);
        }

        getBody().write(connection.getOutputStream());
    }

    /**
     * A raw body always wins over formParams.
     */
    public final RequestBody getBody() {
        if (this.body != null) {
            return ResourceBody.create(this.body);
        } else {
            return FormUrlEncodedBody.create(formParams, charset);
        }
    }

    /**
     * true sets a limit of 2 only when the current limit is not positive. false sets 0 only when
     * the limit is negative. In every other case nothing changes.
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
     * The text becomes bytes in the current charset, and formParams is cleared. Without an
     * explicit type, one is guessed from the text and applied, with the charset appended, only if
     * the current Content-Type counts as the default. A type mentioning json or xml sets jsonBody
     * and sets Content-Length to the byte count.
     */
    public HttpRequest setBodyString(String text, String contentType) {
        byte[] data = StrUtil.bytes(text, charset);
        setBodyBytes(data);
        formParams = null;
        if (contentType != null) {
            setContentType(contentType);
        } else {
            contentType = HttpUtil.getContentTypeByRequestBody(text);
            if (contentType != null) {
                final String original = header(Header.CONTENT_TYPE);
                if (ContentType.isDefault(original)) {
                    if (null != charset) {
                        contentType = ContentType.build(contentType, charset);
                    }
                    setContentType(contentType);
                }
            }
        }

        if (StrUtil.containsAny(contentType, "json", "xml")) {
            jsonBody = true;
            setContentLength(data.length);
        }

        return this;
    }

    /**
     * params are read as alternating key and value, and each key is taken through toString.
     */
    public HttpRequest addParams(String key, Object value, Object... params) {
        addParam(key, value);
        for (int i = 0; i < params.length; i += 2) {
            addParam(params[i].toString(), params[i + 1]);
        }
        return this;
    }

    /**
     * Null or empty bytes are ignored, which leaves any earlier body in place.
     */
    public HttpRequest setBodyBytes(byte[] bytes) {
        if (ArrayUtil.isNotEmpty(bytes)) {
            return setBody(new BytesResource(bytes));
        }
        return this;
    }

    /**
     * If there are form fields, or no raw body, a multipart body is built from formParams, and its
     * own Content-Type, including the boundary, overwrites the header. Only a raw body with no
     * form fields is sent as-is.
     */
    public final void writeMultipartBody() throws IOException {
        RequestBody bodyWriter;
        if (null != formParams || null == this.body) {
            MultipartBody multipartBody = MultipartBody.create(formParams, charset);
            bodyWriter = multipartBody;
            connection.header(Header.CONTENT_TYPE, multipartBody.getContentType(), true);
        } else {
            bodyWriter = ResourceBody.create(body);
        }

        bodyWriter.write(connection.getOutputStream());
    }

    /**
     * Automatic redirects are turned off on the connection because followRedirect handles them
     * itself. The request headers are applied with replacement on.
     */
    public final void prepareConnection() {
        if (connection != null) {
            connection.disconnect();
        }

        connection = HttpConnection.create(url.setCharset(this.charset).toURL(streamHandler), config.proxy)
                .setConnectTimeout(config.connectTimeout)
                .setReadTimeout(config.readTimeout)
                .setMethod(method)
                .setHttpsInfo(config.hostnameVerifier, config.socketFactory)
                .setInstanceFollowRedirects(false)
                .setChunkedStreamingMode(config.blockSize)
                .header(headers, true);

        if (customPath != null) {
            connection.setCookie(customPath);
        } else {
            GlobalCookieManager.add(connection);
        }

        if (config.cacheDisabled) {
            connection.disableCache();
        }
    }

    /**
     * Lists the URL, each header with its values joined by commas, and the body that getBody would
     * send.
     */
    @Override
    public String toString() {
        StringBuilder builder = StrUtil.builder()
                .append("Request Url: ").append(url.setCharset(this.charset)).append("\r\n")
                .append("Request Headers: ").append("\r\n");
        Iterator<Map.Entry<String, List<String>>> entries = headers.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, List<String>> entry = entries.next();
            builder.append("    ").append(entry.getKey()).append(": ").append(CollUtil.join((entry.getValue()), ",")).append("\r\n");
        }

        builder.append("Request Body: ").append("\r\n");
        builder.append("    ").append(getBody()).append("\r\n");
        return builder.toString();
    }

    /**
     * With no Connection header, the connection is kept alive unless httpVersion is HTTP/1.0.
     * Otherwise any value except "close", in any case, counts as keep-alive.
     */
    public boolean isKeepAlive() {
        String v = header(Header.CONNECTION);
        return v == null ? !"HTTP/1.0".equalsIgnoreCase(httpVersion) : !"close".equalsIgnoreCase(v);
    }

}
