/*
 * Serializable result with a code, writable to a stream, checkable against a code, releasable.
 */
package unnamed;

import java.io.OutputStream;
import java.io.Serializable;

public interface ResultPayload extends Serializable {
    String getCode();

    void write(OutputStream outputStream);

    boolean isValid(String code);

    void release();
}
