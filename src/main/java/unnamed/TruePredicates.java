package unnamed;

import java.util.concurrent.Callable;

@r65(r65.a.LIBRARY_GROUP)
public final class TruePredicates {
  /**
   * The constructor is public but always throws, so this holder class is never instantiated.
   */
  public TruePredicates() {
    throw new AssertionError("No instances.");
  }

  public static final class AlwaysTrue implements Callable<Boolean>, vm4<Object> {
    public final Boolean value;

    /**
     * Despite the name, AlwaysTrue returns whatever value it was given; only ALWAYS_TRUE is built
     * with true.
     */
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
   * All three constants are the same object.
   */
  public static final vm4<Object> ALWAYS_TRUE_PREDICATE = (vm4<Object>)(vm4) ALWAYS_TRUE_CALLABLE;
}
