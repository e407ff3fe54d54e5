package unnamed;

/**
 * Represents a function that changes values.
 *
 * @param <T> Any type that needs to be changed.
 */
public interface Transformer<T> {

  /**
   * Apply some operation to the given value.
   *
   * @param value the value to apply the operation
   * @return The result of the operation.
   */
  T apply(final T value);
}
