package unnamed;

/**
 * 扩展LongMapBase以使用默认的HashStrategy
 */
public class DefaultLongMap extends LongMapBase {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an empty instance.
     *
     * @param initialCapacity The initial capacity of the map.
     */
    public DefaultLongMap(long initialCapacity) {
        // Uses Defaults.LOAD_FACTOR when no load factor is given.
        this(initialCapacity, Defaults.LOAD_FACTOR);
    }

    /**
     * Constructs an empty instance.
     *
     * @param initialCapacity The initial capacity of the map.
     * @param loadFactor The load factor of the map.
     */
    public DefaultLongMap(long initialCapacity, int loadFactor) {
        // Both constructors fix hashing to LongHashStrategy::hash; only capacity and load factor
        // vary.
        super(initialCapacity, loadFactor, LongHashStrategy::hash);
    }
}
