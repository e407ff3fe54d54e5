package unnamed;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.util.Date;

/**
 * One answer in a {@link DiskCache}: the file's text, fresh until the time the file was last written.
 */
public final class DiskCacheEntry {
    public final File file;

    public DiskCacheEntry(File file) {
        this.file = file;
    }

    public Date getExpiry() {
        return new Date(file.lastModified());
    }

    public String getText() {
        return FileUtil.readUtf8String(file);
    }
}
