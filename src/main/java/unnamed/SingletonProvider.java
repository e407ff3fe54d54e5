package unnamed;

import dagger.internal.Factory;

/**
 * A {@link Factory} that creates a new {@link ExpiryChecker} on each call.
 */
public final class SingletonProvider implements Factory<ExpiryChecker> {
  /**
   * The factory keeps no state and is shared, but every get still returns a new, unshared
   * ExpiryChecker.
   */
  public static final SingletonProvider INSTANCE = new SingletonProvider();

  /**
   * Returns the shared factory instance.
   */
  public static Factory<ExpiryChecker> getInstance() {
    return INSTANCE;
  }

  @Override
  public ExpiryChecker get() {
    return new ExpiryChecker();
  }
}
