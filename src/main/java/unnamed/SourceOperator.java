package unnamed;

public abstract class SourceOperator<T, R> extends Single2<R> implements SourceAccessor<T> {
  public final qd3<T> source;

  public SourceOperator(qd3<T> source) {
    this.source = source;
  }

  @Override
  public final qd3<T> source() {
    return source;
  }
}
