/*
 * Java source file object for the compiler API whose text comes from a string, a stream or a URI.
 * The class name becomes a URI path, e.g. "a.b.C" becomes "a/b/C.java". readCharContent reads the
 * text as UTF-8 once and then caches it in content.
 */
package unnamed;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.URLUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;

import javax.tools.SimpleJavaFileObject;

public class SourceFileObject extends SimpleJavaFileObject {

    public String content;
    public InputStream stream;

    public SourceFileObject(URI uri) {
        super(uri, Kind.SOURCE);
    }

    public SourceFileObject(String className, String script, Charset cs) {
        this(className, IoUtil.toStream(script, cs));
        // The script is kept so that readCharContent returns it without reading the stream.
        content = script;
    }

    public SourceFileObject(String className, InputStream src) {
        this(URLUtil.getStringURI(className.replace('.', '/') + Kind.SOURCE.extension));
        stream = src;
    }

    public CharSequence readCharContent(boolean ignoreEncodingErrors) throws IOException {
        if (content == null) {
            try (InputStream input = openBufferedStream()) {
                content = IoUtil.readUtf8(input);
            }
        }
        return content;
    }

    public InputStream openBufferedStream() throws IOException {
        if (stream == null) {
            stream = toUri().toURL().openStream();
        }
        return new BufferedInputStream(stream);
    }
}
