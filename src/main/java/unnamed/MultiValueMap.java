package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.map.MapWrapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Maps each key to a collection of values. Subclasses pick the collection type through
 * createCollection(), which must return a new empty one each call.
 */
public abstract class MultiValueMap<K, V, C extends Collection<V>> extends MapWrapper<K, C> {

    public static final int DEFAULT_VALUES_PER_KEY = 3;

    /**
     * Serialization version
     */
    private static final long serialVersionUID = 1L;

    public MultiValueMap() {
        // 16 and 0.75 match HashMap's own defaults.
        this(16);
    }

    /**
     * Index lookup is left to CollUtil.get. A key without a collection passes null to that
     * call.
     */
    public V getValueAt(final K key, final int index) {
        return CollUtil.get(get(key), index);
    }

    /**
     * Adds the value to the collection
     * associated with the specified key, creating the collection if the key has none.
     *
     * @param key   the key to store against
     * @param value the value to add to the collection at the key
     */
    public void putValue(final K key, final V value) {
        Collection<V> valuesForKey = get(key);
        if (valuesForKey == null) {
            // A key gets its collection on its first value. Whether duplicates are kept depends on
            // the collection type createCollection() returns.
            valuesForKey = createCollection();
            put(key, (C) valuesForKey);
        }
        valuesForKey.add(value);
    }

    /**
     * Removes a specific value from map.
     * <p>
     * The item is removed from the collection associated with the specified key.
     * Other values attached to that key are unaffected.
     *
     * @param key   the key to remove from
     * @param value the value to remove
     * @return {@code true} if the mapping was removed, {@code false} otherwise
     */
    public boolean removeValue(final K key, final V value) {
        final Collection<V> valuesForKey = get(key);
        // Removing the last value leaves an empty collection under the key. The key itself is not
        // removed.
        return valuesForKey != null && valuesForKey.remove(value);
    }

    /**
     * Removes all values from map that are in the given collection.
     * <p>
     * The removed values are removed from the collection associated with the specified key.
     * Other values attached to that key are unaffected.
     *
     * @param key    the key to remove from
     * @param values the values to remove
     * @return {@code true} if the mapping was removed,
     * {@code false} otherwise
     */
    public boolean removeAllValues(final K key, final Collection<V> values) {
        final Collection<V> valuesForKey = get(key);
        // False both for an unknown key and when none of the values were present.
        return valuesForKey != null && valuesForKey.removeAll(values);
    }

    /**
     * Override to use a specific Collection subclass.
     *
     * @return an empty collection subclass
     */
    public abstract C createCollection();

    public MultiValueMap(int initialCapacity) {
        this(initialCapacity, 0.75f);
    }

    public MultiValueMap(Map<? extends K, C> map) {
        this(0.75f, map);
    }

    /**
     * A null map throws NullPointerException at map.size(). The HashMap is sized to the entry
     * count before copying.
     */
    public MultiValueMap(float loadFactor, Map<? extends K, C> map) {
        this(map.size(), loadFactor);
        putAll(map);
    }

    public MultiValueMap(int initialCapacity, float loadFactor) {
        super(new HashMap<K, C>(initialCapacity, loadFactor));
    }

    /**
     * Calls {@link #putValue(Object, Object)} with an unchecked key and value.
     * @param key the key
     * @param value the value
     */
    private void putValueUnchecked(Object key, Object value) {
        putValue((K) key, (V) value);
    }

    /**
     * Adds every value of the collection under the key; a null collection is ignored.
     * @param key the key
     * @param values the values to add
     */
    private void putAllValuesUnchecked(Object key, Collection values) {
        // Values are added one at a time through putValue, so they join any collection the key
        // already has.
        if(values != null) {
            final MultiValueMap<K, V, C> finalMap = this;
            values.forEach(new Consumer() {
                @Override
                public void accept(Object value) {
                    finalMap.putValueUnchecked(key, value);
                }
            });
        }
    }


    /**
     * Calls {@link #putValue(Object, Object)} for each value of each entry.
     * A null map or a null value collection is ignored.
     * @param map the entries to add
     */
    public void putAllEntries(Map<? extends K, ? extends Collection<V>> map) {
        // Unlike putAll, existing collections are extended rather than replaced. Keys whose value
        // collection is null are skipped.
        if(map != null) {
            final MultiValueMap<K, V, C> finalMap = this;

            map.forEach(new BiConsumer< K, Collection<V> >() {
                @Override
                public void accept(K key,  Collection<V> value) {
                    finalMap.putAllValuesUnchecked(key, value);
                }
            });
        }
    }

}
