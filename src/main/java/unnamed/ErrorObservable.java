package unnamed;

/**
 * Source that calls {@link Observer#onError(Throwable)} when subscribed.
 */
public final class ErrorObservable<T> extends Single2<T> {
  public final Throwable error;

  public ErrorObservable(Throwable error) {
    // Hands over an already-disposed handle first, so onSubscribe always precedes onError, even
    // for a null error.
    this.error = error;
  }

  @Override public void subscribeActual(Observer<? super T> observer) {
    observer.onSubscribe(Disposables.disposed());
    observer.onError(error);
  }
}
