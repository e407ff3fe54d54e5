/*
 * Iterates a cache's entries one step ahead. The constructor and each next() call nextValue, which
 * skips expired entries, so hasNext only checks the buffered one.
 */
package unnamed;

import cn.hutool.cache.impl.CacheObj;

import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks cache entries, skipping the expired ones; it cannot remove. */
public class CacheObjIterator<K, V> implements Iterator<CacheObj<K, V>>, Serializable {
    private static final long serialVersionUID = 1L;

    public final Iterator<CacheObject<K, V>> iterator;
    /**
     * The entry next() will return; null means the walk is over.
     */
    public CacheObject<K, V> nextValue;

    public CacheObjIterator(Iterator<CacheObject<K, V>> iterator) {
        this.iterator = iterator;
        nextValue();
    }

    @Override
    public boolean hasNext() {
        return nextValue != null;
    }

    @Override
    public CacheObj<K, V> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Expiry was checked when this entry was buffered, so one that expires before next() is
        // still returned.
        final CacheObject<K, V> cachedObject = nextValue;
        nextValue();
        return cachedObject;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Cache values Iterator is not support to modify.");
    }

    /** Moves to the next entry that has not expired, or to null at the end. */
    public void nextValue() {
        while (iterator.hasNext()) {
            nextValue = iterator.next();
            if (!nextValue.isExpired()) {
                return;
            }
        }
        // Reached when the source runs out, including when every remaining entry had expired.
        nextValue = null;
    }
}
