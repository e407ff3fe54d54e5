/*
 * Maybe that, for each subscriber, hands over an already disposed Disposable and then signals the
 * stored error, never a value or completion.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

/**
 * Source that calls {@link MaybeObserver#onError(Throwable)} when subscribed.
 */
public final class ErrorObservable<T> extends Maybe<T> {
  public final Throwable error;

  public ErrorObservable(Throwable error) {
    this.error = error;
  }

  @Override public void subscribeActual(MaybeObserver<? super T> observer) {
    observer.onSubscribe(Disposables.disposed());
    observer.onError(error);
  }
}
