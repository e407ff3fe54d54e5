/*
 * Wraps a JDK HttpExchange and reads request details from it: method, URI, headers, cookies,
 * client IP, charset, body and parameters. Values that need parsing or I/O are computed on first
 * use and kept in the public fields charset, cookies, params, bodyBytes and form, which stay null
 * until then. getParams merges query parameters with either multipart fields from getForm or a
 * URL-encoded body from getBodyBytes; both of those read the same request body stream, so on one
 * request the first to run consumes it. getCharset feeds every body and parameter decode.
 */
package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.LimitedInputStream;
import cn.hutool.core.map.CaseInsensitiveMap;
import cn.hutool.core.map.multi.ListValueMap;
import cn.hutool.core.net.NetUtil;
import cn.hutool.core.net.multipart.MultipartFormData;
import cn.hutool.core.net.multipart.UploadSetting;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.Header;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;
import cn.hutool.http.server.HttpServerBase;
import cn.hutool.http.useragent.UserAgent;
import cn.hutool.http.useragent.UserAgentUtil;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 扩展的 HTTP 请求对象
 */
public class HttpRequest2 extends HttpServerBase {

  /**
   * Lazy caches; a null value means the matching getter has not run yet.
   */
  public Charset charset;
  public Map<String, HttpCookie> cookies;
  public ListValueMap<String, String> params;
  public byte[] bodyBytes;
  public MultipartFormData form;

  public HttpRequest2(HttpExchange exchange) {
    super(exchange);
  }

  public Headers getHeaders() {
    return getHttpExchange().getRequestHeaders();
  }

  public URI getUri() {
    return getHttpExchange().getRequestURI();
  }

  public String getPath() {
    return getUri().getPath();
  }

  public String getMethod() {
    return getHttpExchange().getRequestMethod();
  }

  /**
   * Method names compare case-insensitively, so a request method of get also matches.
   */
  public boolean isGet() {
    return Method.GET.name().equalsIgnoreCase(getMethod());
  }

  public boolean isPost() {
    return Method.POST.name().equalsIgnoreCase(getMethod());
  }

  public boolean isMultipart() {
    // Only POST counts; the Content-Type is lowercased first, so Multipart/Form-Data matches too.
    if (!isPost()) {
      return false;
    }
    final String contentType = getContentType();
    if (StrUtil.isBlank(contentType)) {
      return false;
    }
    return contentType.toLowerCase().startsWith("multipart/");
  }

  /**
   * 获取 client ip，依次检查常见代理请求头和自定义请求头
   */
  public String getClientIp(String... customHeaders) {
    final String[] commonHeaders = {
      "X-Forwarded-For",
      "X-Real-IP",
      "Proxy-Client-IP",
      "WL-Proxy-Client-IP",
      "HTTP_CLIENT_IP",
      "HTTP_X_FORWARDED_FOR"
    };
    // Custom headers go after the common ones, so a usable common proxy header wins over any
    // custom one; with no custom headers the common list is used alone.
    final String[] headers =
        ArrayUtil.isNotEmpty(customHeaders)
            ? ArrayUtil.addAll(new String[][] {commonHeaders, customHeaders})
            : commonHeaders;
    return resolveIp(headers);
  }

  public String getContentType() {
    return getHeader(Header.CONTENT_TYPE);
  }

  /**
   * The first header whose value NetUtil.isUnknown rejects not wins. With none, it falls back to
   * the peer socket address host name, which may need a reverse DNS lookup.
   */
  public String resolveIp(String... headers) {
    for (String header : headers) {
      String ip = getFirstHeader(header);
      if (!NetUtil.isUnknown(ip)) return NetUtil.getMultistageReverseProxyIp(ip);
    }
    return NetUtil.getMultistageReverseProxyIp(getHttpExchange().getRemoteAddress().getHostName());
  }

  public String getQueryString() {
    // Null when the URI has no query part; getParams skips a blank or missing query.
    return getUri().getQuery();
  }

  public UserAgent getUserAgentInfo() {
    return UserAgentUtil.parse(getUserAgent());
  }

  public String getUserAgent() {
    return getHeader(Header.USER_AGENT);
  }

  /**
   * 获取 cookie
   *
   * @param name cookie 名称
   * @return 对应 cookie 或者 null 不存在
   */
  public HttpCookie getCookie(String name) {
    // Lookup ignores case because the cookie map is case-insensitive; null when no such cookie
    // exists.
    return getCookieMap().get(name);
  }

  /**
   * 获取完整的 Cookie Map
   */
  public Map<String, HttpCookie> getCookieMap() {
    // Built once from the Cookie header, keyed by cookie name, and wrapped read-only so callers
    // cannot change the cache.
    if (cookies == null) {
      cookies =
          Collections.unmodifiableMap(
              CollUtil.toMap(
                  NetUtil.parseCookies(getCookieHeader()),
                  new CaseInsensitiveMap<>(),
                  (cookie) -> cookie.getName())
          );
    }
    return cookies;
  }

  /**
   * 返回全部的 Cookie
   */
  public Collection<HttpCookie> getCookies() {
    return getCookieMap().values();
  }

  /**
   * 获取 cookie 字符串
   */
  public String getCookieHeader() {
    return getHeader(Header.COOKIE);
  }

  /**
   * 返回指定名称的第一个请求头
   */
  public String getFirstHeader(String name) {
    return getHeaders().getFirst(name);
  }

  /**
   * 返回指定请求头的第一个值
   */
  public String getHeader(Header header) {
    return getFirstHeader(header.toString());
  }

  /**
   * 通过指定的字符集解码请求头
   *
   * @param name    Header 名称
   * @param charset 字符集
   * @return 有可能为 null
   */
  public String getDecodedHeader(String name, Charset charset) {
    String value = getFirstHeader(name);
    if (null != value) {
      // The header is re-decoded from ISO-8859-1 into the given charset. A missing
      // header returns null.
      return CharsetUtil.convert(value, CharsetUtil.CHARSET_ISO_8859_1, charset);
    }
    return null;
  }

  public String getParam(String name) {
    return getParams().get(name, 0);
  }

  /**
   * 获取查询参数和表单字段参数的合集。
   */
  public ListValueMap<String, String> getParams() {
    if (params == null) {
      params = new ListValueMap<>();
      Charset charset = getCharset();
      final String queryString = getQueryString();
      // Query pairs go in first; the body is then added from the multipart form or, otherwise,
      // decoded as form-urlencoded text (flag true), while the query string uses false.
      if (StrUtil.isNotBlank(queryString)) {
        params.putAll(HttpUtil.decodeParams(queryString, charset, false));
      }
      if (isMultipart()) {
        final MultipartFormData form = getForm();
        params.putAll(form.getParamListMap());
      } else {
        final String bodyText = getBodyText();
        if (StrUtil.isNotBlank(bodyText)) {
          params.putAll(HttpUtil.decodeParams(bodyText, charset, true));
        }
      }
    }
    return params;
  }

  public String getBodyText() {
    // Decodes with getCharset, that is the Content-Type charset or UTF-8.
    return getBodyText(getCharset());
  }

  public byte[] getBodyBytes() {
    if (bodyBytes == null) {
      // The true flag closes the stream after reading; later calls return the cached bytes without
      // touching the exchange.
      bodyBytes = IoUtil.readBytes(getBodyStream(), true);
    }
    return bodyBytes;
  }

  public String getBodyText(Charset charset) {
    return StrUtil.str(getBodyBytes(), charset);
  }

  public List<String> getParamValues(String name) {
    // The full list of values for the name from the merged parameter map.
    return getParams().get(name);
  }

  /**
   * 从客户端获取请求体，有 Content-Length 时按其长度截断
   */
  public InputStream getBodyStream() {
    InputStream stream = getHttpExchange().getRequestBody();
    String lengthHeader = getHeader(Header.CONTENT_LENGTH);
    // A missing, blank, non-numeric, zero or negative Content-Length leaves length at 0 and
    // returns the raw stream; e.g. a header of 120 caps reads at 120 bytes.
    long length = 0;
    if (StrUtil.isNotBlank(lengthHeader)) {
      try {
        length = Long.parseLong(lengthHeader);
      } catch (NumberFormatException ignore) {
      }
    }
    return (length > 0) ? new LimitedInputStream(stream, length) : stream;
  }

  /**
   * 获取请求编码 所选顺序：Content-Type 请求头 > UTF-8
   *
   * @return 请求编码
   */
  public Charset getCharset() {
    // Taken from the Content-Type charset parameter, else UTF-8. It is cached, so it
    // stays fixed after the first body or parameter read.
    if (charset == null) {
      this.charset = CharsetUtil.parse(HttpUtil.getCharset(getContentType()), CharsetUtil.CHARSET_UTF_8);
    }
    return charset;
  }

  /**
   * Parsed once with a default UploadSetting. parseForm with another config does not store its
   * result here.
   */
  public MultipartFormData getForm() throws IORuntimeException {
    if (form == null) form = parseForm(new UploadSetting());
    return form;
  }

  /**
   * 解析请求上传表单
   */
  public MultipartFormData parseForm(UploadSetting fileUploadConfig) throws IORuntimeException {
    // Reads whatever remains of the request body stream, which getForm, getBodyBytes or an earlier
    // parse may already have consumed.
    MultipartFormData form = new MultipartFormData(fileUploadConfig);
    try {
      // Any IOException from parsing is rethrown wrapped in IORuntimeException.
      form.parseRequestStream(getBodyStream(), getCharset());
    } catch (IOException cause) {
      throw new IORuntimeException(cause);
    }
    return form;
  }

}
