package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every request before it is sent and every answer with its body text.
 */
public interface ResponseInterceptor {
    Response onResponse(String body, Interceptor.Chain chain, Response response);

    Request onRequest(Interceptor.Chain chain, Request request);
}
