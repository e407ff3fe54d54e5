/*
 * Closeable archive extractor whose only abstract extraction method, extractEntries, takes a count
 * of leading path segments to drop and an optional entry filter. The default methods fill these in
 * with 0 or null.
 */
package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.util.StrUtil;

import java.io.Closeable;
import java.io.File;
import java.util.List;

import org.apache.commons.compress.archivers.ArchiveEntry;

public interface ArchiveExtractor extends Closeable {
    /**
     * Drops the first i "/"-separated segments. For example, "a/b/c" with i=1 gives "b/c", with
     * i=3 gives null because nothing is left, and with i<=0 comes back unchanged.
     */
    default String skipPathSegments(String str, int i) {
        if (i <= 0) {
            return str;
        }
        List<String> segments = StrUtil.split(str, "/");
        int size = segments.size();
        if (size > i) {
            return CollUtil.join(CollUtil.sub(segments, i, size), "/");
        }
        return null;
    }

    @Override
    void close();


    default void extractFiltered(File file, Filter<ArchiveEntry> filter) {
        extractEntries(file, 0, filter);
    }

    default void extract(File file) {
        extractFiltered(file, null);
    }

    default void extractFrom(File file, int i) {
        extractEntries(file, i, null);
    }


    void extractEntries(File file, int i, Filter<ArchiveEntry> filter);
}
