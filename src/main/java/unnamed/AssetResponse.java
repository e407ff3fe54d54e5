/*
 * Answers a request for a packaged asset as if it were an HTTP response, reading the file out of
 * the APK through the class loader. openStream opens the stream once and keeps it along with its
 * length, so getContentLength and getStatusCode both trigger the open, and the status is 200 or
 * 404. The cache check and the last-modified time both rest on the APK file's modification time,
 * so entries whose expiry falls before the current APK's modification time are ignored.
 */
package unnamed;

import android.util.Log;

import cn.hutool.core.io.IoUtil;

import com.jess.arms.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AssetResponse extends UriRequest {

    public long assetLength = 0;

    public InputStream assetStream;

    public AssetResponse(RequestParams config, Type resourceType) throws Throwable {
        super(config, resourceType);
    }

    @Override
    public void close() throws IOException {
        IoUtil.close(assetStream);
    }

    @Override
    public Object readCacheIfFresh() throws Throwable {
        // a cached entry is used only if it is not older than the installed APK
        DiskCacheEntry entry = DiskCache.getInstance(config.getCacheDir())
                .withNamespace(config.getCacheKey())
                .get(getPath());
        if (entry != null) {
            Date expiry = entry.getExpiry();
            // The expiry is compared with the APK's modification time rather than with the current
            // time, so an entry stays usable until a newer APK replaces the installed one. A null
            // expiry counts as stale.
            if (expiry != null && expiry.getTime() >= getApkModifiedTime()) {
                return codec.decode(entry);
            }
        }
        return null;
    }

    @Override
    public long getContentLength() {
        // Any failure while opening is logged and reported as length 0 instead of being thrown.
        try {
            openStream();
        } catch (Throwable e) {
            Log.e("AssetResponse", e.getMessage(), e);
            return 0;
        }
        return assetLength;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public long getMaxLength() {
        return Long.MAX_VALUE;
    }

    @Override
    public long getHeaderLong(String name, long defValue) {
        return defValue;
    }

    @Override
    public InputStream openStream() throws IOException {
        // The stream is opened only on the first call, and later calls return the same stream.
        // With no class loader the result stays null, which getStatusCode reports as 404.
        if (assetStream == null && classLoader != null) {
            // drop the 9-character URI prefix to get the path inside the APK
            String assetPath = "assets/" + path.substring(9);
            assetStream = classLoader.getResourceAsStream(assetPath);
            if (assetStream != null) {
                // The length is taken from available() right after the stream is opened.
                assetLength = assetStream.available();
            }
        }
        return assetStream;
    }

    @Override
    public String getContentEncoding() throws IOException {
        return null;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Object loadObject() throws Throwable {
        return codec.read(this);
    }

    @Override
    public void prepare() throws IOException {
    }

    public long getApkModifiedTime() {
        return new File(BaseApplication.d().getApplicationInfo().sourceDir).lastModified();
    }

    @Override
    public void reset() {

    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long getLastModified() {
        return getApkModifiedTime();
    }

    @Override
    public int getStatusCode() throws IOException {
        return openStream() != null ? 200 : 404;
    }

    @Override
    public String getHeader(String name) {
        return null;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return null;
    }
}
