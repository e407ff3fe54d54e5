package unnamed;

import android.widget.TextView;

public abstract class TextChangeEvent {

  @yx3
  public abstract TextView view();

  @yx3
  public abstract CharSequence text();

  public abstract int start();

  public abstract int before();

  public abstract int count();

  /**
   * Create a new {@link TextChangeEvent}.
   */
  @pa0
  @yx3
  public static TextChangeEvent create(@yx3 TextView view,
      @yx3 CharSequence text,
      int start,
      int before,
      int count) {
    // Arguments pass through in the same order, so create and the un constructor must stay
    // aligned.
    return new un(view, text, start, before, count);
  }
}
