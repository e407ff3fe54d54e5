/*
 * Adapts a hutool Action to the JDK HttpServer HttpHandler interface. Each exchange gets request
 * and response objects, the action runs with them, and the exchange is then closed.
 */
package unnamed;

import cn.hutool.http.server.HttpExchangeWrapper;
import cn.hutool.http.server.HttpServerRequest;
import cn.hutool.http.server.HttpServerResponse;
import cn.hutool.http.server.action.Action;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class WrappedHttpHandler implements HttpHandler
{
    public final Action delegate;

	public WrappedHttpHandler(Action delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
        HttpServerRequest request;
        HttpServerResponse response;
		// Reuses the request and response already held by a HttpExchangeWrapper, so state from earlier
		// handlers is kept rather than rebuilt.
		if (exchange instanceof HttpExchangeWrapper) {
			HttpExchangeWrapper rex = (HttpExchangeWrapper) exchange;
			request = rex.getRequest();
			response = rex.getResponse();
		}
		else {
			request = new HttpServerRequest(exchange);
			response = new HttpServerResponse(exchange);
		}

		delegate.doAction(request, response);
		// Reached only when doAction returns normally, ending the exchange after the action has
		// written its response.
		exchange.close();
	}
}
