package unnamed;

import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public abstract class TextChangeEvent {

  @NonNull
  public abstract TextView view();

  @NonNull
  public abstract CharSequence text();

  public abstract int start();

  public abstract int before();

  public abstract int count();

  /**
   * Create a new {@link TextChangeEvent}.
   */
  @CheckResult
  @NonNull
  public static TextChangeEvent create(@NonNull TextView view,
      @NonNull CharSequence text,
      int start,
      int before,
      int count) {
    // Arguments pass through in the same order, so create and the AutoValue_TextChangeEvent constructor must stay
    // aligned.
    return new AutoValue_TextChangeEvent(view, text, start, before, count);
  }
}
