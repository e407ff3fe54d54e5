package unnamed;

import androidx.annotation.NonNull;

/**
 * Function that takes a source with a value and transforms it to a new value.
 *
 * @param <T> the incoming value type
 * @param <R> the outgoing value type
 * @see Source2
 */
@Functional
public interface Transformer3<T, R> {
  /**
   * Transforms a source into an object.
   *
   * @param source the incoming source
   * @return the transformed value
   */
  @NonNull R transform(@NonNull Source2<T> source);
}
