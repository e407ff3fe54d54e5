/*
 * Base for Maybe operators that wrap one upstream MaybeSource, fixed at construction and exposed
 * through source() as HasUpstreamMaybeSource requires.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

public abstract class SourceOperator<T, R> extends Maybe<R> implements HasUpstreamMaybeSource<T> {
  public final MaybeSource<T> source;

  public SourceOperator(MaybeSource<T> source) {
    this.source = source;
  }

  @Override
  public final MaybeSource<T> source() {
    return source;
  }
}
