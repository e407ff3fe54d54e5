package unnamed;

import java.io.File;

/**
 * What a {@link UriRequest} asks for: the resource's URI, and where and under which key its
 * answers are cached.
 */
public class RequestParams {
    public final String uri;

    public final File cacheDir;

    public final String cacheKey;

    public RequestParams(String uri, File cacheDir, String cacheKey) {
        this.uri = uri;
        this.cacheDir = cacheDir;
        this.cacheKey = cacheKey;
    }

    public String getUri() {
        return uri;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
