package unnamed;

import cn.hutool.bloomfilter.filter.AbstractFilter;
import cn.hutool.bloomfilter.filter.FuncFilter;
import cn.hutool.core.util.HashUtil;

/**
 * 扩展FuncFilter以使用默认的Hash函数
 */
public class DefaultLongMap extends FuncFilter {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an empty instance.
     *
     * @param initialCapacity The initial capacity of the map.
     */
    public DefaultLongMap(long initialCapacity) {
        // Uses AbstractFilter.DEFAULT_MACHINE_NUM when no load factor is given.
        this(initialCapacity, AbstractFilter.DEFAULT_MACHINE_NUM);
    }

    /**
     * Constructs an empty instance.
     *
     * @param initialCapacity The initial capacity of the map.
     * @param loadFactor The load factor of the map.
     */
    public DefaultLongMap(long initialCapacity, int loadFactor) {
        // Both constructors fix hashing to HashUtil::javaDefaultHash; only capacity and load factor
        // vary.
        super(initialCapacity, loadFactor, HashUtil::javaDefaultHash);
    }
}
