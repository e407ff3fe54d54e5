package unnamed;

import java.io.InputStream;

/**
 * A request to a service whose answer is read as a stream.
 */
public interface ServiceRequest {

    /** Sends the request. */
    void connect() throws Throwable;

    /** The answer's body; read after connect. */
    InputStream getInputStream() throws Throwable;

    /** Receives the answer's text once it was read. */
    void deliver(String text);
}
