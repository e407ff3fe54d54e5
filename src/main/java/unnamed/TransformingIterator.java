/*
 * Lazy view over another iterator that applies function to each element as next returns it;
 * hasNext and remove pass straight through to the source, and the constructor rejects null
 * arguments via checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

import java.util.Iterator;
import java.util.function.Function;

public class TransformingIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> iterator;
  public final Function<? super F, ? extends T> function;

  public TransformingIterator(
      Iterator<? extends F> iterator, Function<? super F, ? extends T> function) {
    this.iterator = Preconditions.checkNotNull(iterator);
    this.function = Preconditions.checkNotNull(function);
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final T next() {
    return function.apply(iterator.next());
  }

  @Override
  public final void remove() {
    iterator.remove();
  }
}
