package unnamed;

import android.widget.RatingBar;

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
  @pa0
  @yx3
  public static aq0<? super Boolean> isIndicatorConsumer(
      @yx3 final RatingBar view) {
    mm4.b(view, "view == null");
    return new aq0<Boolean>() {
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
  @pa0
  @yx3
  public static aq0<? super Float> ratingConsumer(@yx3 final RatingBar view) {
    mm4.b(view, "view == null");
    return new aq0<Float>() {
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
  @pa0
  @yx3
  public static nl2<zy4> ratingChangeEvents(@yx3 RatingBar ratingBar) {
    // Each call returns a new observable bound to this RatingBar.
    mm4.b(ratingBar, "view == null");
    return new az4(ratingBar);
  }

  /**
   * Create an observable of rating values from the specified {@link RatingBar} view.
   */
  @pa0
  @yx3
  public static nl2<Float> ratingChanges(@yx3 RatingBar ratingBar) {
    mm4.b(ratingBar, "view == null");
    return new bz4(ratingBar);
  }
}
