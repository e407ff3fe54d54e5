package unnamed;

import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import com.jakewharton.rxbinding2.widget.RxToolbar;

import io.reactivex.Observable;

/**
 * Static factories for creating observables of view click events.
 */
public final class RxViews {
  /**
   * Create an observable which emits an {@code Object} for each click
   * on {@code view}.
   *
   * @param view The view to observe.
   * @return An {@link Observable}.
   * @throws NullPointerException if {@code view == null}
   */
  @CheckResult @NonNull
  public static Observable<Object> clicks(@NonNull Toolbar view) {
    // Fails fast on null with the message "view == null", before any observable is built.
    Preconditions.checkNotNull(view, "view == null");
    // Each call returns a new observable bound to this view.
    return RxToolbar.navigationClicks(view);
  }

  /**
   * Create an observable which emits the clicked {@link MenuItem} for each
   * menu item click on {@code view}.
   *
   * @param view The view to observe.
   * @return An {@link Observable}.
   * @throws NullPointerException if {@code view == null}
   */
  @CheckResult @NonNull
  public static Observable<MenuItem> menuItemClicks(@NonNull Toolbar view) {
    Preconditions.checkNotNull(view, "view == null");
    return RxToolbar.itemClicks(view);
  }

  /**
   * Always throws, so only the static factories are usable.
   */
  public RxViews() {
    throw new AssertionError("No instances.");
  }
}
