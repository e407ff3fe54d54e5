package unnamed;

import java.io.InputStream;

/**
 * Reads the answer of a {@link ServiceRequest} as a T. A handler keeps state of one answer, so
 * each request gets its own from newInstance.
 */
public abstract class ResponseHandler<T> {

    public abstract void setHeaders(Headers headers);

    public abstract T parseRequest(ServiceRequest request) throws Throwable;

    public abstract T parseStream(InputStream is) throws Throwable;

    public abstract T parseBody(ResponseBody body) throws Throwable;

    public abstract ResponseHandler<T> newInstance();

    public abstract void onFailure(ServiceRequest request);

    /** Logs that request failed, with the answer's text as far as it was read. */
    public void onFailure(ServiceRequest request, String responseText) {
        Logger2.e(getClass().getSimpleName(), "request failed: " + request + ", answer: " + responseText);
    }
}
