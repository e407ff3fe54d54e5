/*
 * Thread-safe layer over AbstractCache that puts each entry-map access under one StampedLock. put,
 * remove, clear and prune take the write lock. get reads optimistically and falls back to a read
 * lock only when a write raced with it. An expired entry found by get is removed under the write
 * lock. remove and removeIfExpired call notifyRemoval only after the lock is released.
 */
package unnamed;

import cn.hutool.cache.impl.CacheObj;
import cn.hutool.core.collection.CopiedIter;

import java.util.Iterator;
import java.util.concurrent.locks.StampedLock;

/**
 * Cache whose entry access is guarded by a {@link StampedLock}.
 */
public abstract class SynchronizedLruCache<K, V> extends AbstractCache<K, V> {
    private static final long serialVersionUID = 1L;
    public final StampedLock lock = new StampedLock();

    @Override
    public final int prune() {
        // Runs evict() under the exclusive write lock.
        final long stamp = lock.writeLock();
        try {
            return evict();
        } finally {
            lock.unlockWrite(stamp);
        }
    }

    @Override
    public void clear() {
        final long stamp = lock.writeLock();
        try {
            entries.clear();
        } finally {
            lock.unlockWrite(stamp);
        }
    }

    @Override
    public Iterator<CacheObj<K, V>> cacheObjIterator() {
        // Entries are copied under the read lock, so the returned iterator walks a snapshot, needs
        // no lock and does not reflect later changes.
        final long stamp = lock.readLock();
        CopiedIter<CacheObject<K, V>> rawIterator;
        try {
            rawIterator = CopiedIter.copyOf(entryIterator());
        } finally {
            lock.unlockRead(stamp);
        }
        return new CacheObjIterator<>(rawIterator);
    }

    @Override
    public V get(K k, boolean updateLastAccess) {
        return this.getInternal(k, updateLastAccess, true);
    }

    /**
     * With isUpdateHitCount false, as containsKey passes, the hit and miss counters stay
     * unchanged.
     */
    public final V getInternal(K k, boolean updateLastAccess, boolean isUpdateHitCount) {

        // tryOptimisticRead takes no lock. validate fails if a write lock was taken since the
        // stamp, and the lookup is then repeated under a real read lock.
        long stamp = lock.tryOptimisticRead();
        CacheObject<K, V> co = getEntry(k);
        if (!lock.validate(stamp)) {
            stamp = lock.readLock();
            try {
                co = getEntry(k);
            } finally {
                lock.unlockRead(stamp);
            }
        }

        if (null == co) {
            if (isUpdateHitCount) {
                this.missCount.increment();
            }
            return null;
        }

        if (false == co.isExpired()) {
            if (isUpdateHitCount) {
                this.hitCount.increment();
            }
            return co.getValue(updateLastAccess);
        }
        // No lock is held here, so removeIfExpired takes the write lock and looks the key up
        // again, because another thread may have replaced or removed the entry meanwhile.
        return this.removeIfExpired(k, isUpdateHitCount);
    }

    @Override
    public boolean containsKey(K k) {
        return getInternal(k, false, false) != null;
    }

    @Override
    public void put(K k, V v, long timeout) {
        final long stamp = lock.writeLock();
        try {
            insert(k, v, timeout);
        } finally {
            lock.unlockWrite(stamp);
        }
    }

    @Override
    public void remove(K key) {
        CacheObject<K, V> co = null;
        final long stamp = lock.writeLock();
        try {
            co = removeEntry(key);
        } finally {
            lock.unlockWrite(stamp);
        }

        // notifyRemoval runs only after the write lock is released, and only when an entry was actually
        // removed.
        if (null != co) {
            notifyRemoval(co.key, co.value);
        }
    }

    /**
     * 移除key对应的值，如果这个值已经过期，则丢弃<br>
     * 如果未过期，则返回值
     *
     * @param key 键
     * @return 如果未过期返回值，否则返回null
     */
    public final V removeIfExpired(K key, boolean isUpdateHitCount) {
        CacheObject<K, V> co = null;
        final long stamp = lock.writeLock();
        try {
            // Re-checked under the write lock. A key already gone returns null without counting a
            // miss. An entry that is no longer expired is returned through peekValue and counted
            // as a hit.
            CacheObject<K, V> entry = getEntry(key);
            if (entry == null) {
                return null;
            }
            if (false == entry.isExpired()) {
                if (isUpdateHitCount) {
                    this.hitCount.increment();
                }
                return entry.peekValue();
            }
            co = this.removeEntry(key);
        } finally {
            lock.unlockWrite(stamp);
        }

        if (null != co) {
            notifyRemoval(co.key, co.value);
        }

        return null;
    }
}
