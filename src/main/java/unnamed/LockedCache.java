package unnamed;

import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.mutable.Mutable;
import cn.hutool.core.lang.mutable.MutableObj;
import cn.hutool.core.map.SafeConcurrentHashMap;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;

/**
 * A map-like data structure where each key that has been provided to this cache can acquire a
 * unique lock and then update the cache contents that is tied to this key.
 * This way, multiple threads can block on a key, but this will not prevent
 * other threads or this map structure from reading and mutating the data for other keys (almost) in parallel.
 */
public class LockedCache<K, V> implements Iterable<Map.Entry<K, V>>, Serializable {


    /** Version id for Serializable */
    private static final long serialVersionUID = 1L;
    /** Read/Write lock for the map */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** The locks associated with each key */
    public final Map<K, Lock> locks = new SafeConcurrentHashMap<>();
    /** The backing map */
    public final Map<Mutable<K>, V> backingMap;

    /**
     * Create a new empty LockedCache backed by a WeakKeyMap
     */
    public LockedCache() {
        // The default instance gets a WeakKeyMap as its backing map.
        this(new WeakKeyMap());
    }

    public void clear() {
        // While the map is emptied, the write lock keeps out every get, put and remove. Per-key
        // locks in locks are not touched.
        lock.writeLock().lock();
        try {
            backingMap.clear();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Like {@link #getOrLoad(Object, Func0)}, but a cached value rejected by {@code isValid}
     * is treated as missing and loaded again.
     *
     * @param key         The key to look up data for
     * @param isValid     Optional check for cached values, may be {@code null}
     * @param valueLoader Func0 for missing values, may be {@code null}
     * @return The value associated with {@code key} in this cache
     */
    public V getOrLoadFiltered(K key, Predicate<V> isValid, Func0<V> valueLoader) {
        // This first lookup does not take the key lock, so a cache hit never waits on a load in
        // progress for the same key.
        V value = get(key);

        // A cached value that isValid rejects is handled exactly like a missing one.
        if (isValid != null && value != null && !isValid.test(value)) {
            value = null;
        }

        if (value == null && valueLoader != null) {
            // If the values requires loading, we need to acquire a lock so that
            //  we only load the value from the external source once
            final Lock keyLock = locks.computeIfAbsent(key, LockedCache::newLock);
            keyLock.lock();
            try {
                // Check cache again
                value = get(key);
                // Re-check under the key lock. A thread that waited while another thread loaded
                // finds the fresh value here and skips loading. The predicate is applied again
                // because the stored value may have changed meanwhile.
                if (value == null || (isValid != null && !isValid.test(value))) {
                    try {
                        // The loader runs holding only the key lock, not the map lock, so other
                        // keys stay readable and writable during a load.
                        value = valueLoader.call();
                    } catch (Exception e) {
                        // If the loader throws, nothing is stored. The wrapped exception
                        // propagates, and the next caller loads again.
                        throw ExceptionUtil.wrapRuntime(e);
                    }
                    // A null result is returned as is. Later calls see null from get and load
                    // again.
                    put(key, value);
                }
            } finally {
                keyLock.unlock();
                locks.remove(key);
            }
        }
        // The result is null when nothing valid is cached and valueLoader is null.
        return value;
    }

    /**
     * Associate given {@code value} with the {@code key} in this cache
     *
     * @param key   The key to insert data for
     * @param value The value to store for {@code key}
     * @return The supplied {@code value}
     */
    public V put(K key, V value) {
        // The write lock is held only for the map update itself, never for a load.
        lock.writeLock().lock();
        try {
            backingMap.put(MutableObj.of(key), value);
        } finally {
            lock.writeLock().unlock();
        }

        return value;
    }

    /**
     * Lookup existing data for key if any exists.
     * If key-value association has already been added to this cache, that data
     * will be provided.
     * If no such association exists, {@code null} will be provided
     *
     * @param key The key to retrieve data for
     * @return The key-associated data if any, {@code null} otherwise
     */
    public V get(K key) {
        // Many get calls can share the read lock. They wait only while put, remove or clear holds
        // the write lock.
        lock.readLock().lock();
        try {
            return backingMap.get(MutableObj.of(key));
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Remove key-associate data for given {@code key}
     *
     * @param key The key of the data to remove
     * @return The data (if any) that was associated with {@code key}
     */
    public V remove(K key) {
        lock.writeLock().lock();
        try {
            return backingMap.remove(MutableObj.of(key));
        } finally {
            lock.writeLock().unlock();
        }
    }


    /**
     * Create a new LockedCache backed by the supplied map
     *
     * @param backingMap The map instance to be used to back this cache
     */
    public LockedCache(Map<Mutable<K>, V> backingMap) {
        // Keys reach this map only as MutableObj.of(key), so the supplied map must accept
        // Mutable keys.
        this.backingMap = backingMap;
    }

    /**
     * Create a new lock for a given key.
     *
     * @param key The key the lock is created for (not used)
     * @return A new Lock
     */
    public static Lock newLock(Object key) {
        // The signature fits computeIfAbsent's mapping function, hence the unused key. Because the
        // lock is reentrant, a loader that calls getOrLoad for the same key on the same thread
        // does not block on its own key lock.
        return new ReentrantLock();
    }


    /**
     * An iterator over the data of this cache.
     *
     * @return An {@link Iterator} over the data of this cache
     * @see Iterable#iterator()
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new TransformingIterator<>(backingMap.entrySet().iterator(), this::wrapEntry);
    }

    /**
     * Adapt the backend-entry to an entry whose key is the unwrapped key
     *
     * @param entry The entry of the backing map
     * @return An entry view with the unwrapped key
     */
    private Map.Entry wrapEntry(Map.Entry<Mutable<K>, V> entry) {
        return new Map.Entry<K, V>() {
            @Override
            public K getKey() {
                return entry.getKey().get();
            }

            @Override
            public V getValue() {
                return entry.getValue();
            }

            @Override
            public V setValue(V value) {
                // This writes straight into the backing map's entry.
                return entry.setValue(value);
            }
        };
    }

    /**
     * Get the data associated with {@code key} if any was previously added to this cache.
     * If such data does not yet exist, the data will be loaded using {@code valueLoader}.
     * If the {@code valueLoader} returned successfully, the returned data will be associated
     * with {@code key}.
     * The {@code valueLoader} will be invoked under an acquired lock that has been provided to
     * {@code key}. <b>Therefore, {@code valueLoader} should not block waiting on the completion
     * of another thread since the mapping of that other thread could possible also need to acquire
     * the single lock provided by this map for {@code key}</b>.
     *
     * @param key         The key to look up data for.
     * @param valueLoader A value loader that will be invoked if no data has already been
     *                    associated with {@code key}. May be {@code null}, in which case
     *                    {@code null} is returned for a missing value.
     * @return The value associated with {@code key} in this cache
     */
    public V getOrLoad(K key, Func0<V> valueLoader) {
        // With no predicate, any non-null cached value is returned unchanged.
        return getOrLoadFiltered(key, null, valueLoader);
    }
}
