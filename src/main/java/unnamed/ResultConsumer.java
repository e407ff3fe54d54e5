/*
 * Callback that takes one value of type T and returns nothing.
 */
package unnamed;

public interface ResultConsumer<T> {

    void accept(T t);
}
