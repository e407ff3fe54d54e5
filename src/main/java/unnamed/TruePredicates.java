/*
 * Holds one shared object that acts both as a Callable and as a Predicate, each returning the
 * Boolean it was built with.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TruePredicates {
  public TruePredicates() {
    throw new AssertionError("No instances.");
  }

  public static final class AlwaysTrue implements Callable<Boolean>, Predicate<Object> {
    public final Boolean value;

    public AlwaysTrue(Boolean value) {
      this.value = value;
    }

    @Override
    public Boolean call() {
      return this.value;
    }

    @Override
    public boolean test(Object o) throws Exception {
      return this.value;
    }
  }

  public static final AlwaysTrue ALWAYS_TRUE = new AlwaysTrue(true);
  public static final Callable<Boolean> ALWAYS_TRUE_CALLABLE = ALWAYS_TRUE;
  /**
   * The raw cast lets the same AlwaysTrue object be typed as Predicate<Object>, so all three
   * constants refer to one instance.
   */
  public static final Predicate<Object> ALWAYS_TRUE_PREDICATE = (Predicate<Object>)(Predicate) ALWAYS_TRUE_CALLABLE;
}
