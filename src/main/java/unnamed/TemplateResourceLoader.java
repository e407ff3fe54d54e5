package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

import jetbrick.io.resource.AbstractResource;
import jetbrick.io.resource.Resource;
import jetbrick.io.resource.ResourceNotFoundException;
import jetbrick.template.loader.AbstractResourceLoader;

public class TemplateResourceLoader extends AbstractResourceLoader {
    public Charset charset;

    // the path itself is used as the template text
    public Resource a(String path) {
        return new PathResource(path, charset);
    }

    /**
     * This only affects resources created after the call. Earlier ones keep the charset they were
     * given.
     */
    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    public static class PathResource extends AbstractResource {
        public final String path;
        public final Charset charset;

        public PathResource(String path, Charset charset) {
            this.path = path;
            this.charset = charset;
        }

        public boolean a() {
            return aa0.H0(path);
        }

        /**
         * Fixed at 1 for every path.
         */
        public long c() {
            return 1L;
        }

        public URL b() {
            // A path used as text has no URL, so this always throws.
            throw new UnsupportedOperationException();
        }

        public InputStream d() throws ResourceNotFoundException {
            // The stream is built from the path text and charset. charset is null if setCharset
            // was never called.
            return uo2.E0(path, charset);
        }

        @Override
        public String toString() {
            return path;
        }
    }
}
