package unnamed;

import java.io.InputStream;

/**
 * Reads the answer of a {@link ServiceRequest} as a T. A handler keeps state of one answer, so
 * each request gets its own from newInstance.
 */
public abstract class AbstractResponseHandler<T> {

    public abstract void processHeaders(Headers headers);

    public abstract T handleResponse(ServiceRequest loader) throws Throwable;

    public abstract AbstractResponseHandler<T> newInstance();

    public abstract void deliverResult(ServiceRequest loader);

    public abstract T readStream(InputStream input) throws Throwable;

    public abstract T getBody(ResponseBody body) throws Throwable;

    /** Hands text, the answer as read, to loader. */
    public void deliver(ServiceRequest loader, String text) {
        loader.deliver(text);
    }
}
