/*
 * Reads a response body into a String, using the charset from the headers when they give one and
 * UTF-8 otherwise. processHeaders must run before readStream for a header charset to take effect.
 * handleResponse connects the request and reads the whole stream. The text is kept in content so
 * deliverResult can pass it on later. newInstance yields a fresh handler with the default charset
 * and no content.
 */
package unnamed;

import android.text.TextUtils;

import cn.hutool.core.io.IoUtil;

import java.io.InputStream;

public class StringResponseHandler extends AbstractResponseHandler<String> {
    public String charset = "UTF-8";
    public String content = null;

    @Override
    public void processHeaders(Headers headers) {
        if (headers != null) {
            String temp = headers.getCharset();
            if (!TextUtils.isEmpty(temp)) {
                charset = temp;
            }
        }
    }

    @Override
    public String handleResponse(ServiceRequest loader) throws Throwable {
        loader.connect();
        return readStream(loader.getInputStream());
    }

    @Override
    public AbstractResponseHandler<String> newInstance() {
        return new StringResponseHandler();
    }

    @Override
    public void deliverResult(ServiceRequest loader) {
        deliver(loader, content);
    }

    @Override
    public String readStream(InputStream input) throws Throwable {
        content = IoUtil.read(input, charset);
        return content;
    }

    @Override
    public String getBody(ResponseBody body) throws Throwable {
        if (body != null) {
            return body.getContent();
        }
        return null;
    }

}
