package unnamed;

import cn.hutool.core.io.IoUtil;

import java.lang.reflect.Type;

/**
 * Turns an answer's text, read from a request or from a cached copy, into the requested type:
 * text stays text, any other type is read from JSON.
 */
public final class ResultCodec {
    public final Type type;

    public ResultCodec(Type type) {
        this.type = type;
    }

    public Object read(UriRequest request) throws Throwable {
        return parse(IoUtil.readUtf8(request.openStream()));
    }

    public Object decode(DiskCacheEntry entry) {
        return parse(entry.getText());
    }

    public Object parse(String text) {
        return type == String.class ? text : GsonUtils.getGson().fromJson(text, type);
    }
}
