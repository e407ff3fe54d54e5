/*
 * Retypes collections, maps, sets and lists through unchecked generic casts; each method returns
 * the same object it was given, never a copy, and null passes through as null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UncheckedCasts {
    /**
     * The extends forms are sound for reading; writing through the result can add elements the
     * original element type does not admit, and these fail later where the original reference
     * reads them.
     */
    public static <T> Collection<T> castCollection(Collection<? extends T> collection) {
        Collection<T> result = (Collection<T>) collection;
        return result;
    }

    public static <K, V> Map<K, V> castMap(Map<? extends K, ? extends V> map) {
        Map<K, V> result = (Map<K, V>) map;
        return result;
    }

    public static <T> Set<T> castSet(Set<? extends T> set) {
        Set<T> result = (Set<T>) set;
        return result;
    }

    /**
     * The super forms can hand back elements that are not T, so a ClassCastException appears where
     * the caller uses an element as T, not here.
     */
    public static <T> Collection<T> castCollectionSuper(Collection<? super T> collection) {
        Collection<T> result = (Collection<T>) collection;
        return result;
    }

    public static <K, V> Map<K, V> castMapSuper(Map<? super K, ? super V> map) {
        Map<K, V> result = (Map<K, V>) map;
        return result;
    }

    public static <T> Set<T> castSetSuper(Set<? super T> set) {
        Set<T> result = (Set<T>) set;
        return result;
    }

    public static <T> List<T> castListSuper(List<? super T> list) {
        List<T> result = (List<T>) list;
        return result;
    }

    public static <T> List<T> castList(List<? extends T> list) {
        List<T> result = (List<T>) list;
        return result;
    }
}
