/*
 * Indexed read access: size, item at a position, position of an item.
 */
package unnamed;

public interface IndexedList<T> {

    int size();

    T getItem(int idx);

    int indexOf(T item);
}
