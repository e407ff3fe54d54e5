package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Utilities for dealing with arrays
 */

public class ArrayUtils3 {

  /** Returns a List containing all elements in the array. */
  public static <T> List<T> asList(T[] array) {
    // The list is backed by the array: writes pass through and its size is fixed.
    return Arrays.asList(array);
  }
}
