/*
 * Concurrent map whose keys are held through weak references, so an entry can disappear once
 * nothing else strongly references its key.
 */
package unnamed;

import cn.hutool.core.map.ReferenceConcurrentMap;
import cn.hutool.core.map.SafeConcurrentHashMap;
import cn.hutool.core.util.ReferenceUtil;

import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentMap;

/**
 * 弱Key的Map
 */
public class WeakKeyMap<K, V> extends ReferenceConcurrentMap<K, V> {
    /**
     * 默认为使用普通的{@link SafeConcurrentHashMap}。
     */
    public WeakKeyMap() {
        this(new SafeConcurrentHashMap<Reference<K>, V>());
    }

    /**
     * 支持外层缓存的map，比如使用ConcurrentHashMap
     */
    public WeakKeyMap(ConcurrentMap<Reference<K>, V> map) {
        // WEAK makes the parent wrap each key in a weak reference before storing it in the given
        // backing map.
        super(map, ReferenceUtil.ReferenceType.WEAK);
    }
}
