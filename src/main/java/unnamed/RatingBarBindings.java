package unnamed;

import android.widget.RatingBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.RxRatingBar;

import io.reactivex.functions.Consumer;

/**
 * Static factory methods for creating actions and observables for {@link RatingBar} instances.
 */
public final class RatingBarBindings {

  /**
   * Throws on every call, so the class is used only through its static methods.
   */
  public RatingBarBindings() {
    throw new AssertionError("No instances.");
  }

  /**
   * An action which applies the given boolean to
   * {@link RatingBar#setIsIndicator(boolean)}.
   * <p>
   * <em>Warning:</em> The created action keeps a strong reference to {@code view}.
   */
  @CheckResult
  @NonNull
  public static Consumer<? super Boolean> isIndicatorConsumer(
      @NonNull final RatingBar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<Boolean>() {
      @Override
      public void accept(Boolean newIsIndicator) {
          // Unboxing a null Boolean here throws NullPointerException.
          view.setIsIndicator(newIsIndicator);
      }
    };
  }

  /**
   * An action which applies the given rating value to
   * {@link RatingBar#setRating(float)}.
   * <p>
   * <em>Warning:</em> The created action keeps a strong reference to {@code view}.
   */
  @CheckResult
  @NonNull
  public static Consumer<? super Float> ratingConsumer(@NonNull final RatingBar view) {
    Preconditions.checkNotNull(view, "view == null");
    return new Consumer<Float>() {
      @Override
      public void accept(Float rating) {
          // Unboxing a null Float here throws NullPointerException.
          view.setRating(rating);
      }
    };
  }

  /**
   * Create an observable of rating change events on the specified {@link RatingBar} view.
   */
  @CheckResult
  @NonNull
  public static InitialValueObservable<RatingBarRatingChangeEvent> ratingChangeEvents(@NonNull RatingBar ratingBar) {
    // Each call returns a new observable bound to this RatingBar.
    Preconditions.checkNotNull(ratingBar, "view == null");
    return new RatingBarChangeObservable(ratingBar);
  }

  /**
   * Create an observable of rating values from the specified {@link RatingBar} view.
   */
  @CheckResult
  @NonNull
  public static InitialValueObservable<Float> ratingChanges(@NonNull RatingBar ratingBar) {
    Preconditions.checkNotNull(ratingBar, "view == null");
    return RxRatingBar.ratingChanges(ratingBar);
  }
}
