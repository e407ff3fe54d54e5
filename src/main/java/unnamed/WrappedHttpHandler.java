package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class WrappedHttpHandler implements HttpHandler
{
    public final RequestHandler delegate;

	public WrappedHttpHandler(RequestHandler delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
        HttpRequest2 request;
        HttpResponse response;
		// Reuses the request and response already held by a WrappedExchange, so state from earlier
		// handlers is kept rather than rebuilt.
		if (exchange instanceof WrappedExchange) {
			WrappedExchange rex = (WrappedExchange) exchange;
			request = rex.getRequest();
			response = rex.getResponse();
		}
		else {
			request = new HttpRequest2(exchange);
			response = new HttpResponse(exchange);
		}

		delegate.handle(request, response);
		// The exchange is closed only if the delegate returns without throwing.
		exchange.close();
	}
}
