/*
 * Lets template engines treat a resource name as the template text itself. For jetbrick, load
 * wraps the path in a PathResource whose stream is the path encoded with the loader's charset; for
 * Velocity, VelocityLoader hands back the name as a stream or reader. Both report fixed
 * modification values, so neither marks a template as changed.
 */
package unnamed;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;

import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.Charset;

import jetbrick.io.resource.AbstractResource;
import jetbrick.io.resource.Resource;
import jetbrick.io.resource.ResourceNotFoundException;
import jetbrick.template.loader.AbstractResourceLoader;

import org.apache.velocity.runtime.resource.loader.ResourceLoader;
import org.apache.velocity.util.ExtProperties;

public class TemplateResourceLoader extends AbstractResourceLoader {
    /**
     * Set through setCharset; load copies the current value into each new PathResource, so a later
     * change does not affect resources already made.
     */
    public Charset charset;

    // the path itself is used as the template text
    public Resource load(String path) {
        return new PathResource(path, charset);
    }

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

        public boolean exist() {
            // An empty or null path counts as missing; load("") gives a resource whose exist
            // returns false.
            return StrUtil.isNotEmpty(path);
        }

        public long lastModified() {
            // Constant, so the same text never looks newer than a copy already loaded.
            return 1L;
        }

        public URL getURL() {
            // No location stands behind the text, so asking for one fails.
            throw new UnsupportedOperationException();
        }

        public InputStream openStream() throws ResourceNotFoundException {
            return IoUtil.toStream(path, charset);
        }

        @Override
        public String toString() {
            return path;
        }
    }

    /**
     * 模板加载器，资源名即模板内容. The same loader for Velocity: the resource name is the template
     * text.
     */
    public static class VelocityLoader extends ResourceLoader {

        @Override
        public void init(ExtProperties configuration) {
        }

        public InputStream getResourceStream(String name) throws org.apache.velocity.exception.ResourceNotFoundException {
            return IoUtil.toStream(name, CharsetUtil.CHARSET_UTF_8);
        }

        @Override
        public Reader getResourceReader(String template, String encoding) throws org.apache.velocity.exception.ResourceNotFoundException {
            // The encoding argument is ignored: the text is already a Java String and is read as
            // is.
            return new StringReader(template);
        }

        @Override
        public boolean isSourceModified(org.apache.velocity.runtime.resource.Resource resource) {
            // The text is the name itself and cannot change under it, so it is never reported
            // modified and its time is 0.
            return false;
        }

        @Override
        public long getLastModified(org.apache.velocity.runtime.resource.Resource resource) {
            return 0;
        }
    }
}
