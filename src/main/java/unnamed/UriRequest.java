package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * A request for one resource named by its URI: a subclass says where the bytes come from and what
 * the answer's status and headers are; the codec turns the answer, or a cached copy, into the
 * requested type.
 */
public abstract class UriRequest implements Closeable {
    public final RequestParams config;

    public final String path;

    public final ResultCodec codec;

    /** Loads resources packaged with the app; this class's own loader unless a caller sets another. */
    public ClassLoader classLoader = UriRequest.class.getClassLoader();

    public UriRequest(RequestParams config, Type resourceType) throws Throwable {
        this.config = config;
        this.path = config.getUri();
        this.codec = new ResultCodec(resourceType);
    }

    public abstract void prepare() throws IOException;

    public abstract InputStream openStream() throws IOException;

    public abstract Object loadObject() throws Throwable;

    /** The cached answer while it is still fresh, else null. */
    public abstract Object readCacheIfFresh() throws Throwable;

    public abstract boolean isCacheable();

    public abstract void reset();

    public abstract String getPath();

    public abstract int getStatusCode() throws IOException;

    public abstract long getContentLength();

    public abstract String getContentType();

    public abstract String getContentEncoding() throws IOException;

    public abstract long getMaxLength();

    public abstract long getLastModified();

    public abstract String getHeader(String name);

    public abstract long getHeaderLong(String name, long defValue);

    public abstract Map<String, List<String>> getHeaders();
}
