/*
 * Wraps an object array as a value with deep equality, deep hashing and an optional cached hash.
 * It exposes the array through iteration, streams, a list and sub-arrays. The array passed in is
 * stored as it is, so the wrapper and the caller share it.
 */
package unnamed;

import cn.hutool.core.clone.CloneSupport;
import cn.hutool.core.collection.ArrayIter;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.util.ArrayUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class ObjectArray extends CloneSupport<ObjectArray> implements Iterable<Object>, Serializable {

    private static final long serialVersionUID = -7689304393482182157L;

    public boolean hashCacheEnabled;

    public int cachedHash;

    public final Object[] elements;

    public ObjectArray(Object...elements) {
        this.elements = elements;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance never equals a plain ObjectArray.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ObjectArray other = (ObjectArray) obj;
        return Arrays.deepEquals(elements, other.elements);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet cached. Once it is cached, later changes
        // to the elements do not change the returned hash.
        if (hashCacheEnabled && cachedHash != 0)
            return cachedHash;
        final int prime = 31;
        int result = 1;
        // With prime 31 and a start of 1, the result is 31 plus deepHashCode. For a single null
        // element, deepHashCode is 31*1+0 = 31, so the result is 62.
        result = prime * result + Arrays.deepHashCode(elements);
        if (hashCacheEnabled)
            cachedHash = result;
        return result;
    }

    public Object[] getElements() {
        return elements;
    }

    public boolean contains(Object obj) {
        return ArrayUtil.contains(elements, obj);
    }

    public ObjectArray setHashCacheEnabled(boolean hashCacheEnabled) {
        this.hashCacheEnabled = hashCacheEnabled;
        return this;
    }

    public final ObjectArray subArray(int fromIndex, int toIndex) {
        return new ObjectArray(ArrayUtil.sub(elements, fromIndex, toIndex));
    }

    public final List<Object> asList() {
        return ListUtil.toList(elements);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        return (T) elements[index];
    }

    @Override
    public Iterator<Object> iterator() {
        return new ArrayIter<Object>(elements);
    }

    public final Stream<Object> parallelStream() {
        return StreamSupport.stream(spliterator(), true);
    }

    public int size() {
        return elements.length;
    }

    @Override
    public final Spliterator<Object> spliterator() {
        // parallelStream builds on this ordered spliterator, while stream goes through
        // Arrays.stream instead.
        return Spliterators.spliterator(elements, Spliterator.ORDERED);
    }

    public final Stream<Object> stream() {
        return Arrays.stream(elements);
    }

    @Override
    public String toString() {
        return Arrays.toString(elements);
    }

}
