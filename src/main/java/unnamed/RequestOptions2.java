/*
 * Mutable, serializable set of options for one request: url, port, method, body, charset, header,
 * token, timeout and expiry. It can be filled by a constructor, or by create() followed by setters
 * that each return this, for example create().url(u).port(8080).method("POST"). The getters return
 * the fields unchanged.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * 功能作用：请求配置
 */
public class RequestOptions2 implements Serializable {


    /**
     * Kept fixed so serialized copies stay readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public String url, method, body;

    public int port;

    /**
     * No constructor sets these, so they stay 0 unless timeout() or expireTime() is called.
     */
    public long timeout, expireTime;

    public Charset charset;

    public String header, token;

    public RequestOptions2() {
    }

    /**
     * header and token are left null.
     */
    public RequestOptions2(String url, int port, String method, String body, Charset charset) {
        this(url, port, method, body, charset, null, null);
    }

    public RequestOptions2(String url, int port, String method, String body,
                           Charset charset, String header, String token) {
        this.url = url;
        this.port = port;
        this.method = method;
        this.body = body;
        this.charset = charset;
        this.header = header;
        this.token = token;
    }

    /**
     * Every field starts at its default: null strings and charset, port 0, and timeout and
     * expireTime 0.
     */
    public static RequestOptions2 create() {
        return new RequestOptions2();
    }

    /**
     * Setters overwrite without checks, so a null or 0 replaces an earlier value.
     */
    public RequestOptions2 charset(Charset charset) {
        this.charset = charset;
        return this;
    }

    public RequestOptions2 expireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public RequestOptions2 url(String url) {
        this.url = url;
        return this;
    }

    public RequestOptions2 body(String body) {
        this.body = body;
        return this;
    }

    public RequestOptions2 port(int port) {
        this.port = port;
        return this;
    }

    public RequestOptions2 header(String header) {
        this.header = header;
        return this;
    }

    public RequestOptions2 timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestOptions2 token(String token) {
        this.token = token;
        return this;
    }

    public RequestOptions2 method(String method) {
        this.method = method;
        return this;
    }

    public Charset getCharset() {
        return charset;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public int getPort() {
        return port;
    }

    public String getHeader() {
        return header;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getToken() {
        return token;
    }

    public String getMethod() {
        return method;
    }
}
