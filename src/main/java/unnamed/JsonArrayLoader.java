/*
 * Reads an HTTP response and parses it into a JSONArray. Reading uses the charset taken from
 * response headers, falling back to UTF-8. The raw text is kept so failure reporting can include
 * it. setHeaders must run before parseStream for a header charset to take effect.
 */
package unnamed;

import android.text.TextUtils;

import cn.hutool.core.io.IoUtil;

import java.io.InputStream;

import org.json.JSONArray;

/**
 * 返回jsonArray 的 ResponseHandler 实现
 */
public class JsonArrayLoader extends ResponseHandler<JSONArray> {

    public String charset = "UTF-8";
    public String responseText = null;

    @Override
    public void setHeaders(Headers headers) {
        // Null headers, or a missing or empty charset, leave the current value unchanged.
        if (headers != null) {
            String charsetStr = headers.getCharset();
            if (!TextUtils.isEmpty(charsetStr)) {
                this.charset = charsetStr;
            }
        }
    }

    @Override
    public JSONArray parseRequest(ServiceRequest request) throws Throwable {
        request.connect();
        InputStream is = request.getInputStream();
        return parseStream(is);
    }

    @Override
    public JSONArray parseStream(InputStream is) throws Throwable {
        // The text is stored before parsing, so if the JSONArray constructor throws, onFailure
        // still receives the body that failed.
        this.responseText = IoUtil.read(is, charset);
        return new JSONArray(this.responseText);
    }

    @Override
    public JSONArray parseBody(ResponseBody body) throws Throwable {
        // A null body or empty content yields null rather than an exception.
        if (body != null) {
            String json = body.getContent();
            if (! TextUtils.isEmpty(json)) {
                return new JSONArray(json);
            }
        }
        return null;
    }

    @Override
    public ResponseHandler<JSONArray> newInstance() {
        // A fresh loader starts over with the UTF-8 default and no stored text.
        return new JsonArrayLoader();
    }

    @Override
    public void onFailure(ServiceRequest request) {
        onFailure(request, this.responseText);
    }
}
