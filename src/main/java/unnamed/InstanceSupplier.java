package unnamed;

public class InstanceSupplier<T> implements ValueSource<T> {

  public final Class<T> type;

  public InstanceSupplier(Class<T> type) {
    this.type = type;
  }

  /**
   * Every call returns a new instance via ReflectionUtils. Nothing is cached.
   */
  @Override
  public T next() {
    return ReflectionUtils.newInstance(type);
  }
}
