package unnamed;

import android.widget.RatingBar;

public final class RatingBarChangeObservable extends AbstractObservable<RatingBarRatingChangeEvent> {
  private final RatingBar ratingBar;

  public RatingBarChangeObservable(RatingBar ratingBar) {
    this.ratingBar = ratingBar;
  }

  @Override
  public void subscribeActual(Observer2<? super RatingBarRatingChangeEvent> observer) {
    // Off the main thread, no listener is installed and onSubscribe is not called here.
    if (!ViewPreconditions.isMainThread(observer)) {
      return;
    }
    RatingChangeListener listener =
        new RatingChangeListener(ratingBar, observer);
    // This replaces any earlier rating listener, so only the most recent subscriber gets events.
    ratingBar.setOnRatingBarChangeListener(listener);
    observer.onSubscribe(listener);
  }

  @Override
  public RatingBarRatingChangeEvent getValue() {
    // The current value is reported with fromUser false, since it does not come from a user
    // change.
    return RatingBarRatingChangeEvent.create(ratingBar, ratingBar.getRating(), false);
  }

  public static final class RatingChangeListener extends AbstractDisposable
      implements RatingBar.OnRatingBarChangeListener {
    private final RatingBar ratingBar;
    private final Observer2<? super RatingBarRatingChangeEvent> observer;

    public RatingChangeListener(RatingBar ratingBar, Observer2<? super RatingBarRatingChangeEvent> observer) {
      this.ratingBar = ratingBar;
      this.observer = observer;
    }

    @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      // Unlike the radio group version, equal consecutive ratings are not filtered. Every callback
      // is forwarded.
      if (!isDisposed()) {
        observer.onNext(RatingBarRatingChangeEvent.create(ratingBar, rating, fromUser));
      }
    }

    @Override public void onDispose() {
      // Clears whichever rating listener is set at the time, even one installed by a later
      // subscriber.
      ratingBar.setOnRatingBarChangeListener(null);
    }
  }
}
