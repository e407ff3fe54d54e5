/*
 * Collects key-value pairs into a hutool HashMap through chained put calls; build returns a
 * read-only view, or an empty map if nothing was put.
 */
package unnamed;

import cn.hutool.core.map.MapUtil;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int size) {
        map = MapUtil.newHashMap(size);
    }

    public Map<K, V> build() {
        if (map.size() == 0) {
            return Collections.emptyMap();
        } else {
            // This view wraps the live map, so later puts still show through it.
            return Collections.<K, V>unmodifiableMap(map);
        }
    }

    public static <K, V> MapBuilder<K, V> newBuilder(int size) {
        return new MapBuilder<K, V>(size);
    }

    public MapBuilder<K, V> put(K k, V v) {
        map.put(k, v);
        return this;
    }

}
