/*
 * Rx Observable of RatingBar changes. A subscriber first gets an event for the current rating
 * marked as not from the user, then one RatingBarRatingChangeEvent per rating callback through
 * RatingChangeListener. Disposing the subscription detaches the listener from the bar.
 */
package unnamed;

import android.widget.RatingBar;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RatingBarChangeObservable extends InitialValueObservable<RatingBarRatingChangeEvent> {
  private final RatingBar ratingBar;

  public RatingBarChangeObservable(RatingBar ratingBar) {
    this.ratingBar = ratingBar;
  }

  @Override
  public void subscribeListener(Observer<? super RatingBarRatingChangeEvent> observer) {
    // Off the main thread, the observer gets an error and no listener is attached.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    RatingChangeListener listener =
        new RatingChangeListener(ratingBar, observer);
    // This replaces any listener already on the bar, so only the latest subscription receives
    // callbacks.
    ratingBar.setOnRatingBarChangeListener(listener);
    observer.onSubscribe(listener);
  }

  @Override
  public RatingBarRatingChangeEvent getInitialValue() {
    return RatingBarRatingChangeEvent.create(ratingBar, ratingBar.getRating(), false);
  }

  public static final class RatingChangeListener extends MainThreadDisposable
      implements RatingBar.OnRatingBarChangeListener {
    private final RatingBar ratingBar;
    private final Observer<? super RatingBarRatingChangeEvent> observer;

    public RatingChangeListener(RatingBar ratingBar, Observer<? super RatingBarRatingChangeEvent> observer) {
      this.ratingBar = ratingBar;
      this.observer = observer;
    }

    @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      // Nothing is de-duplicated here: every callback emits, including a repeat of the same
      // rating.
      if (!isDisposed()) {
        observer.onNext(RatingBarRatingChangeEvent.create(ratingBar, rating, fromUser));
      }
    }

    @Override public void onDispose() {
      ratingBar.setOnRatingBarChangeListener(null);
    }
  }
}
