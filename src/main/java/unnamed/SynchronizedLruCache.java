package unnamed;

import java.util.Iterator;
import java.util.concurrent.locks.StampedLock;

/**
 * Cache whose entry access is guarded by a {@link StampedLock}.
 */
public abstract class SynchronizedLruCache<K, V> extends f0<K, V> {
    private static final long serialVersionUID = 1L;
    public final StampedLock lock = new StampedLock();

    @Override
    public final int G0() {
        // Runs k() under the exclusive write lock.
        final long stamp = lock.writeLock();
        try {
            return k();
        } finally {
            lock.unlockWrite(stamp);
        }
    }

    @Override
    public void clear() {
        final long stamp = lock.writeLock();
        try {
            a.clear();
        } finally {
            lock.unlockWrite(stamp);
        }
    }

    @Override
    public Iterator<r30<K, V>> h1() {
        // The lock covers only creating the iterator. Walking it happens after the read lock is
        // released.
        final long stamp = lock.readLock();
        qr0 rawIterator;
        try {
            rawIterator = qr0.b(c());
        } finally {
            lock.unlockRead(stamp);
        }
        return new s30<>(rawIterator);
    }

    @Override
    public V a1(K k, boolean updateLastAccess) {
        return this.getInternal(k, updateLastAccess, true);
    }

    public final V getInternal(K k, boolean updateLastAccess, boolean isUpdateHitCount) {

        // The first lookup runs without a lock. If a write happened meanwhile, validate fails and
        // the lookup is repeated under a read lock.
        long stamp = lock.tryOptimisticRead();
        r30<K, V> co = f(k);
        if (!lock.validate(stamp)) {
            stamp = lock.readLock();
            try {
                co = f(k);
            } finally {
                lock.unlockRead(stamp);
            }
        }

        if (null == co) {
            // With isUpdateHitCount false, no counter is touched on any path.
            if (isUpdateHitCount) {
                this.g.increment();
            }
            return null;
        }

        if (false == co.h()) {
            if (isUpdateHitCount) {
                this.f.increment();
            }
            return co.a(updateLastAccess);
        }
        // The entry was read outside any write lock, so the removal path checks it again under the
        // write lock.
        return this.removeIfExpired(k, isUpdateHitCount);
    }

    @Override
    public boolean containsKey(K k) {
        // Both flags are false, so probing changes neither the access time nor any counter.
        return getInternal(k, false, false) != null;
    }

    @Override
    public void w2(K k, V v, long timeout) {
        final long stamp = lock.writeLock();
        try {
            l(k, v, timeout);
        } finally {
            lock.unlockWrite(stamp);
        }
    }

    @Override
    public void remove(K key) {
        r30<K, V> co = null;
        final long stamp = lock.writeLock();
        try {
            co = n(key);
        } finally {
            lock.unlockWrite(stamp);
        }

        // j runs only after the write lock is released, and only when an entry was actually
        // removed.
        if (null != co) {
            j(co.a, co.b);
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
        r30<K, V> co = null;
        final long stamp = lock.writeLock();
        try {
            // The entry may have been replaced since the unlocked read. A still-valid entry is
            // returned, not removed.
            r30<K, V> entry = f(key);
            if (entry == null) {
                return null;
            }
            if (false == entry.h()) {
                if (isUpdateHitCount) {
                    this.f.increment();
                }
                return entry.g();
            }
            co = this.n(key);
        } finally {
            lock.unlockWrite(stamp);
        }

        // Called outside the lock, the same as in remove.
        if (null != co) {
            j(co.a, co.b);
        }

        return null;
    }
}
