package unnamed;

import cn.hutool.crypto.SecureUtil;

import java.io.File;

/**
 * Answers kept on disk, one file per key (named by the key's MD5) in a folder per namespace.
 */
public final class DiskCache {
    public final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }

    public static DiskCache getInstance(File dir) {
        return new DiskCache(dir);
    }

    public DiskCache withNamespace(String namespace) {
        return new DiskCache(new File(dir, namespace));
    }

    /** The entry stored under key, or null when there is none. */
    public DiskCacheEntry get(String key) {
        File file = new File(dir, SecureUtil.md5(key));
        return file.isFile() ? new DiskCacheEntry(file) : null;
    }
}
