package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.annotations.Experimental;

/**
 * Function that takes a source with a value and transforms it to a new value.
 *
 * @param <T> the incoming value type
 * @param <R> the outgoing value type
 * @see Single
 */
@Experimental
public interface Transformer3<T, R> {
  /**
   * Transforms a source into an object.
   *
   * @param source the incoming source
   * @return the transformed value
   */
  @NonNull R transform(@NonNull Single<T> source);
}
