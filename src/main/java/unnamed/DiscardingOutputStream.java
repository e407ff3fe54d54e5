/*
 * An OutputStream that accepts and drops every byte because all three write overloads do nothing.
 * INSTANCE is one shared copy, since the class keeps no state.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes to nowhere.
 */
public class DiscardingOutputStream extends OutputStream {
    public static final DiscardingOutputStream INSTANCE = new DiscardingOutputStream();

    @Override
    public void write(final int b) {
    }

    @Override
    public void write(final byte[] buffer) throws IOException {
    }

    /**
     * There is no range check on off and len, so out-of-range arguments are ignored instead of
     * throwing.
     */
    @Override
    public void write(final byte[] b, final int off, final int len) {
    }
}
