/*
 * Single-method interface that takes a request, a hutool server response and a filter chain, and
 * may throw IOException.
 */
package unnamed;

import cn.hutool.http.server.HttpServerResponse;

import com.sun.net.httpserver.Filter;

import java.io.IOException;

@FunctionalInterface
public interface HttpFilter {

  void handle(HttpRequest2 request, HttpServerResponse response, Filter.Chain chain)
      throws IOException;
}
